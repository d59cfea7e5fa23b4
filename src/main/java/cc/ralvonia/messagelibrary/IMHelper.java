/*
 * Connects the app to a NetEase IM SDK and its UI kit, and runs the job-application chat flows on
 * top of them. init stores the application context, starts the SDK and UI managers and installs a
 * message filter. registerIm fetches IM credentials over HTTP, logs in to the SDK and reports the
 * result through the login-state subject. logout clears that state on the main thread. enrollJob,
 * sendApplyJobNotice and openChatWithEnt each look up the other party's public IM info, then call
 * pushApplyJobIm, which posts the push request and can open a one-to-one chat. The static block
 * sets global SmartRefreshLayout defaults when the class is loaded.
 */
package cc.ralvonia.messagelibrary;

import android.app.Application;
import android.content.Context;
import android.widget.ImageView;

import autodispose2.AutoDisposeConverter;

import cc.ralvonia.messagelibrary.nim.session.extension.attachment.CheatGuideAttachment;
import cc.ralvonia.messagelibrary.nim.session.extension.attachment.CustomTipAttachment;

import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.util.NIMUtil;
import com.albevan.nim.uikit.IMFacade;
import com.albevan.nim.uikit.business.session.activity.P2PMessageActivity;
import com.albevan.nim.uikit.ralvonia.common.base.SafeMainHandler;
import com.albevan.nim.uikit.ralvonia.common.dialog.LoadingDialogs;
import com.albevan.nim.uikit.ralvonia.common.entity.IMEntEntity;
import com.albevan.nim.uikit.ralvonia.common.entity.IMTokenEntity;
import com.albevan.nim.uikit.ralvonia.common.event.IMEnrollSuccessEvent;
import com.albevan.nim.uikit.ralvonia.common.util.ToastUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.altato.ActionResult;
import com.altato.ApiCallback;
import com.altato.ApiClient2;
import com.altato.AppGlobals;
import com.altato.ChatFacade;
import com.altato.EventTracker;
import com.altato.ImCredentials;
import com.altato.ImSdkManager;
import com.altato.ImStateNotifier;
import com.altato.SessionManager;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.altato.UiKitManager;
import com.altato.UserPrefs;
import com.jalnovel.platform.stackclient.bean.ApiResponse;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public final class IMHelper {
    /**
     * Assigned only in init and null before it runs; initInMainProcess and logout read it, so init
     * must be called first.
     */
    private static Context appContext;
    // IM 登录状态
    private static PublishSubject<Boolean> loginStateSubject = PublishSubject.create();

    static {
        // 全局默认的刷新头和加载尾
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                return new ClassicsHeader(context);
            }
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                // The footer's drawable size is set to 20 before the creator returns it.
                return new ClassicsFooter(context).setDrawableSize(20.0F);
            }
        });
    }

    /**
     * Looks up the public info for accountId. The request method depends on IMFacade.isTypeOne().
     * The returned wyyx_uuid is handed to pushApplyJobIm as the chat account. Unlike enrollJob, it
     * does not check for a logged-out state first.
     */
    public static void sendApplyJobNotice(Context context, int jobId, int pushType, String accountId, boolean openChat, AutoDisposeConverter converter) {
        JSONObject object = new JSONObject();
        try {
            object.put("accountId", accountId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        IMFacade.postImRequest(context,
                IMFacade.isTypeOne() ? "shijianke_im_getEntPublicInfo" : "shijianke_im_getStuPublicInfo",
                object, IMEntEntity.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<IMEntEntity>() {
            @Override
            public void accept(IMEntEntity entity) throws Throwable {
                IMHelper.pushApplyJobIm(context, entity.getWyyx_uuid(), jobId, pushType, accountId, openChat, converter);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Throwable {
                // Concatenating with "" turns a null message into the text "null" rather than
                // passing null to the toast.
                ToastUtil.showToast("" + e.getMessage());
            }
        });
    }

    /**
     * Delegates directly to IMFacade.asyncPost; the converter ties the request's lifetime to the
     * caller.
     */
    public static void postRequest(Context context, String method, JSONObject params, ApiCallback callback, AutoDisposeConverter converter) {
        IMFacade.asyncPost(context, method, params, callback, converter);
    }

    /**
     * Shortcut that passes enabled = true to the four-argument overload.
     */
    public static void init(int appType, Application application, SDKOptions options) {
        init(appType, application, options, true);
    }

    /**
     * A null application is rejected before any manager is touched. appContext is assigned inside
     * the AppGlobals.init call, so the later managers and static methods see the same application
     * context.
     */
    public static void init(int appType, Application application, SDKOptions options, boolean enabled) {
        if (application == null) {
            throw new RuntimeException("Application is null");
        }
        AppGlobals.init(appContext = application.getApplicationContext());
        ImSdkManager.init(application, appType, options, enabled);
        UiKitManager.setAppContext(appContext);
        IMFacade.init(appType, application);
        // 提示类消息不参与过滤
        IMFacade.setMessageFilter(new IMFacade.MessageFilter() {
            @Override
            public boolean shouldShow(IMMessage message) {
                if (message == null) {
                    return false;
                }
                if (message.getAttachment() instanceof CustomTipAttachment) {
                    return false;
                }
                if (message.getAttachment() instanceof CheatGuideAttachment) {
                    return false;
                }
                return message.getMsgType() != MsgTypeEnum.tip;
            }
        });
    }

    /**
     * A PublishSubject replays nothing, so a subscriber only sees login states emitted after it
     * subscribes. Values may arrive on a background thread, because registerIm emits from its
     * observer.
     */
    public static PublishSubject<Boolean> getLoginState() {
        return loginStateSubject;
    }

    /**
     * Relies on appContext from init to decide whether this is the main process; in any other
     * process it does nothing.
     */
    public static void initInMainProcess(Application application) {
        if (NIMUtil.isMainProcess(appContext)) {
            ImSdkManager.initInMainProcess(application);
        }
    }

    /**
     * Returns early with a toast when IMFacade reports a logged-out state. type becomes 1 for a
     * direct application and 5 otherwise, and is later sent as push_type. For example, directApply
     * = false skips the apply call and pushes with push_type 5.
     */
    public static void enrollJob(Context context, int jobId, boolean directApply, String accountId, boolean openChat, AutoDisposeConverter applyConverter, AutoDisposeConverter pushConverter) {
        if (IMFacade.isLoggedOut()) {
            ToastUtil.postToast(context, "\u8bf7\u91cd\u65b0\u767b\u5f55", new SafeMainHandler());
            return;
        }
        JSONObject object = new JSONObject();
        try {
            object.put("accountId", accountId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        int type = directApply ? 1 : 5;
        String method = IMFacade.isTypeOne() ? "shijianke_im_getEntPublicInfo" : "shijianke_im_getStuPublicInfo";
        int pushType = type;
        // The public-info lookup comes first because its wyyx_uuid is needed for the push and the
        // chat that follow.
        IMFacade.postImRequest(context, method, object, IMEntEntity.class)
                .flatMap(new Function<IMEntEntity, ObservableSource<IMEntEntity>>() {
            @Override
            public ObservableSource<IMEntEntity> apply(IMEntEntity entity) throws Throwable {
                // 直接报名后再发起会话
                if (directApply) {
                    JSONObject applyParams = new JSONObject();
                    try {
                        applyParams.put("job_id", jobId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The entity is re-emitted only after the apply call responds. If that call
                    // errors, the error reaches the toast consumer, and no event, tracking or push
                    // happens.
                    return IMFacade.postRegisterTask(context, "shijianke_candidateDirectApplyJob", applyParams, applyConverter)
                            .flatMap(new Function<ApiResponse, ObservableSource<IMEntEntity>>() {
                        @Override
                        public ObservableSource<IMEntEntity> apply(ApiResponse response) throws Throwable {
                            return Observable.just(entity);
                        }
                    });
                }
                return Observable.just(entity);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<IMEntEntity>() {
            @Override
            public void accept(IMEntEntity entity) throws Throwable {
                // The enroll event and tracking fire only for direct applications. The push below
                // runs in both cases.
                if (directApply) {
                    EventBus.getDefault().post(new IMEnrollSuccessEvent(jobId, accountId));
                    // A raw map carries the tracking fields. The event is recorded with the code
                    // "6" and the chat activity's simple name.
                    Map map = new HashMap<>();
                    map.put("apply", "\u62a5\u540d\u6210\u529f");
                    map.put("jobId", jobId);
                    map.put("applySourceType", "IM\u62a5\u540d");
                    map.put("registrationMethod", "\u8be6\u60c5\u9875\u62a5\u540d");
                    EventTracker.trackEvent(context, map, String.valueOf(6), P2PMessageActivity.class.getSimpleName());
                }
                IMHelper.pushApplyJobIm(context, entity.getWyyx_uuid(), jobId, pushType, accountId, openChat, pushConverter);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Throwable {
                ToastUtil.showToast("" + e.getMessage());
            }
        });
    }

    public static void loadImage(Context context, String url, ImageView view) {
        IMFacade.loadImage(context, url, view);
    }

    public static void loadImage(Context context, Object source, ImageView view) {
        IMFacade.loadImage(context, source, view);
    }

    /**
     * All the clearing steps run later on the main thread through SafeMainHandler. The try block
     * only covers posting the Runnable, not exceptions thrown inside run().
     */
    public static void logout() {
        try {
            new SafeMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    ImSdkManager.setLoggedIn(false);
                    NIMClient.getService(AuthService.class).logout();
                    // The stored token is replaced with an empty string, and the stored user info
                    // is set to null on the next line.
                    ImCredentials.setToken("");
                    UserPrefs.setUserInfo(IMHelper.appContext, null);
                    ChatFacade.logout();
                    AppGlobals.clearToken();
                    SessionManager.getInstance().setContactUnreadCount(0);
                    // Emitted last, after every stored credential and the unread count have been
                    // reset, so subscribers see an already cleared state.
                    IMHelper.getLoginState().onNext(Boolean.FALSE);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void openUrl(Context context, String url, String title) {
        IMFacade.openUrl(context, url, title);
    }

    public static void openCheatGuide(Context context) {
        IMFacade.openUrl(context, "/m/stuCheatGuide", "");
    }

    public static void openPage(Context context, String path, String title) {
        IMFacade.openUrl(context, path, title);
    }

    /**
     * Sends job_id, push_type and the counterpart's account as stu_account_id. imAccount is not
     * sent; it is only used to open the chat.
     */
    public static void pushApplyJobIm(Context context, String imAccount, int jobId, int pushType, String accountId, boolean openChat, AutoDisposeConverter converter) {
        JSONObject object = new JSONObject();
        try {
            object.put("job_id", jobId);
            object.put("push_type", pushType);
            IMFacade.isTypeOne();
            object.put("stu_account_id", accountId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The chat opens only after the push succeeds and only when openChat is true. A failure
        // just prints the stack trace, so the user gets no feedback.
        IMFacade.asyncPost(context, "shijianke_pushApplyJobIm", object, new ApiCallback<ApiResponse>() {
            @Override
            public void onSuccess(ApiResponse response) {
                if (openChat) {
                    P2PMessageActivity.start(context, imAccount, UiKitManager.getSessionOptions(), null, accountId, true, "");
                }
            }

            @Override
            public void onFailure(Throwable e) {
                if (e != null) {
                    e.printStackTrace();
                }
            }
        }, converter);
    }

    /**
     * retry(2) resubscribes up to twice after an error, so there are at most three attempts. Each
     * attempt repeats both the HTTP credential request and the SDK login. latch is counted down on
     * success and on final failure, so a thread waiting on it is released either way.
     */
    public static void registerIm(Context context, CountDownLatch latch) {
        LoadingDialogs.showProgressSafely(context, "", new SafeMainHandler());
        // Results are observed on the io scheduler. That is why the dialog and toast calls go
        // through SafeMainHandler rather than touching the UI directly.
        loginImObservable(context).retry(2L).observeOn(Schedulers.io()).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean success) throws Throwable {
                LoadingDialogs.dismissSafely(new SafeMainHandler());
                ImSdkManager.setLoggedIn(true);
                IMHelper.getLoginState().onNext(Boolean.TRUE);
                ImStateNotifier.getInstance().notifyLoggedIn();
                latch.countDown();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Throwable {
                LoadingDialogs.dismissSafely(new SafeMainHandler());
                IMHelper.getLoginState().onNext(Boolean.FALSE);
                ToastUtil.postToast(context, "\u6ce8\u518cIM\u5931\u8d25\uff0c\u8bf7\u91cd\u65b0\u767b\u5f55",
                        new SafeMainHandler());
                latch.countDown();
            }
        }, new Action() {
            @Override
            public void run() throws Throwable {}
        });
    }

    // 先获取 IM 账号和 token，再登录云信
    private static Observable<Boolean> loginImObservable(Context context) {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<Boolean> emitter) throws Throwable {
                ApiClient2 client = new ApiClient2(false);
                JSONObject object = new JSONObject();
                // account_type comes from IMFacade.getSessionTypeCode().
                object.put("account_type", IMFacade.getSessionTypeCode());
                IMTokenEntity entity = (IMTokenEntity) client.request(context, "shijianke_im_openWangYiYunXinImFunction",
                        IMFacade.getHeaders(), object, IMTokenEntity.class,
                        new SafeMainHandler());
                // The request counts as a success only when the error code is 0 and a parsed
                // entity came back; otherwise the else branch errors with the client's message.
                if (client.getErrorCode() == 0 && entity != null) {
                    // Account and token are stored, and the lowercased account is set as the
                    // global token, before ChatFacade.login is called.
                    IMHelper.saveCredentials(entity.getImUUID(), entity.getIMToken());
                    AppGlobals.setToken(entity.getImUUID().toLowerCase());
                    ChatFacade.login(ImSdkManager.getLoginInfo(), new RequestCallback() {
                        @Override
                        public void onException(Throwable e) {
                            String log = "IM\u767b\u5f55\u5f02\u5e38" + e.toString();
                            // Both SDK failure callbacks end in onError, which triggers the retry
                            // in registerIm.
                            emitter.onError(e);
                        }

                        @Override
                        public void onFailed(int code) {
                            String log = "IM\u767b\u5f55\u5931\u8d25 code:" + code;
                            // The numeric code is dropped, and registerIm receives an exception
                            // with a fixed message instead.
                            emitter.onError(new Exception("\u6ce8\u518cIM\u5931\u8d25\uff0c\u8bf7\u91cd\u65b0\u767b\u5f55"));
                        }

                        @Override
                        public void onSuccess(Object result) {
                            // This single emission drives registerIm's success handler.
                            emitter.onNext(Boolean.TRUE);
                        }
                    });
                } else {
                    String log = "IM\u63a5\u53e3\u767b\u5f55\u5f02\u5e38" + client.getErrorMessage();
                    // An empty or missing error message still produces an error, which triggers
                    // another retry.
                    emitter.onError(new Exception(client.getErrorMessage()));
                }
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Uses the same logged-out check and public-info lookup as enrollJob, but always pushes with
     * push_type 2.
     */
    public static void openChatWithEnt(Context context, int jobId, String accountId, AutoDisposeConverter converter, AutoDisposeConverter pushConverter) {
        if (IMFacade.isLoggedOut()) {
            ToastUtil.postToast(context, "\u8bf7\u91cd\u65b0\u767b\u5f55", new SafeMainHandler());
            return;
        }
        JSONObject object = new JSONObject();
        try {
            object.put("accountId", accountId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        IMFacade.postImRequest(context,
                IMFacade.isTypeOne() ? "shijianke_im_getEntPublicInfo" : "shijianke_im_getStuPublicInfo",
                object, IMEntEntity.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<IMEntEntity>() {
            @Override
            public void accept(IMEntEntity entity) throws Throwable {
                // openChat is false here so pushApplyJobIm does not open a chat. The next line
                // opens it immediately without waiting for the push result, so the chat starts
                // even if the push fails.
                IMHelper.pushApplyJobIm(context, entity.getWyyx_uuid(), jobId, 2, accountId, false, pushConverter);
                P2PMessageActivity.start(context, entity.getWyyx_uuid(), UiKitManager.getSessionOptions(), null, accountId);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Throwable {
                ToastUtil.showToast("" + e.getMessage());
            }
        });
    }

    /**
     * Writes both values to ImCredentials; logout later resets the token to an empty string.
     */
    private static void saveCredentials(String account, String token) {
        ImCredentials.setAccount(account);
        ImCredentials.setToken(token);
    }
}
