/*
 * Gives the IM module static access to host-app services. Most methods forward to a HostBridge
 * installed with setImManager and throw a RuntimeException while none is set, and a few fall back
 * or do nothing instead. init must run first: it stores the application context, the numeric app
 * type read by the isMode checks, and the enterprise/personal flags that getSessionTypeCode turns
 * into "1" or "2". The post methods wrap the bridge's callback-based asyncPost or asyncImPost in
 * single-item Observables. reportUserLastMessage ties these together: it caches enterprise account
 * ids per session and sends a report through postRegisterTask.
 */
package com.albevan.nim.uikit;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;
import autodispose2.AutoDispose;
import autodispose2.AutoDisposeConverter;

import com.google.gson.reflect.TypeToken;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.albevan.nim.uikit.business.session.activity.P2PMessageActivity;
import com.albevan.nim.uikit.ralvonia.common.entity.IMEntAndStuJobRelationEntity;
import com.albevan.nim.uikit.ralvonia.common.entity.IMEntQuickCommunicationDisplayEntity;
import com.albevan.nim.uikit.ralvonia.common.entity.IMMessagePageBannerAd;
import com.albevan.nim.uikit.ralvonia.common.entity.IMQuickCommunicationDisplayEntity;
import com.albevan.nim.uikit.ralvonia.common.entity.IMRegisterTaskEntity;
import com.albevan.nim.uikit.ralvonia.common.event.IMUserSendMessageEvent;
import com.albevan.nim.uikit.ralvonia.common.util.CommonUtil;
import com.albevan.nim.uikit.ralvonia.common.util.GsonUtil;
import com.albevan.nim.uikit.ralvonia.common.util.ToastUtil;
import com.ralvonia.utillibrary.EventBusHelper;
import com.altato.ActionResult;
import com.altato.ApiCallback;
import com.altato.ApiClient2;
import com.altato.ApiErrorHelper;
import com.altato.ChatFacade;
import com.altato.GsonHelper;
import com.altato.HostBridge;
import com.altato.UserPrefs;
import com.jalnovel.platform.stackclient.bean.ApiResponse;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class IMFacade {

    /**
     * Local flag read by isHijackingPreventPermission and written only by
     * setHijackingPreventPermission; setHijackingPreventPermissionStatus goes to the bridge
     * instead and leaves this untouched.
     */
    private static boolean hijackingPreventPermission;

    /**
     * Application-level context stored by init and null until then, so getContext, getApplication,
     * getChannelCode's fallback and the clipboard, dial and preference calls depend on init having
     * run.
     */
    private static Context appContext;

    /**
     * Optional filter consulted by shouldShowMessage; while it is null every message is shown.
     */
    private static MessageFilter             messageFilter;

    /**
     * Host bridge that most calls forward to; set through setImManager and null until then.
     */
    private static HostBridge                imManager;

    /**
     * Plain flag exposed through setMessageBlocked and isMessageBlocked; nothing else here reads
     * it.
     */
    private static boolean messageBlocked;

    private static PublishSubject<String> messageSubject = PublishSubject.create();

    /**
     * Per-session caches filled by reportUserLastMessage and keyed by NIM session id:
     * entAccountIds holds the peer's account_id and originalEntAccountIds its originalEntAccountId
     * or "". Both are written together, and only when the account_id is non-empty.
     */
    public static Map<String, String> entAccountIds = new HashMap<>();
    public static Map<String, String> originalEntAccountIds = new HashMap<>();

    /**
     * Like every isMode check, compares the appType stored by init; before init it is -1, so all
     * of them return false.
     */
    public static boolean isMode2Or14() {
        return appType == 2 || appType == 14;
    }

    /**
     * Asks the bridge using the application context and throws when no bridge is set; isLoggedOut
     * only negates this, so it throws in the same case.
     */
    public static boolean isLogin() {
        if (imManager == null) {
            throw new RuntimeException("Not set yet IMManager");
        }
        return imManager.isLogin(appContext);
    }

    public static boolean isLoggedOut() {
        return !isLogin();
    }

    /**
     * With no filter installed, every message passes.
     */
    public static boolean shouldShowMessage(IMMessage message) {
        if (messageFilter == null) {
            return true;
        }
        return messageFilter.shouldShow(message);
    }

    /**
     * Reads the flags set by init: init(5, app) makes isEnterpriseMode true and gives "1", and any
     * other type gives "2". Before init, the default isEnterpriseMode of true also gives "1". The
     * isPersonalMode branch returns the same "2" as the fallback.
     */
    public static String getSessionTypeCode() {
        if(isEnterpriseMode){
            return "1";
        }else if(isPersonalMode){
            return "2";
        }
        return "2";
    }

    /**
     * Does nothing when the context is an Activity that is finishing, so no image load starts for
     * a closing screen; any other context goes to the bridge.
     */
    public static void loadCircleImage(Context context, String url, ImageView imageView) {
        if (imManager == null) {
            throw new RuntimeException("Not set yet IMManager");
        }
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        imManager.loadCircleImage(context, url, imageView);
    }

    /**
     * Same finishing-Activity guard as loadCircleImage; the url is passed through untyped, as an
     * Object.
     */
    public static void loadImage(Context context, Object url, ImageView imageView) {
        if (imManager == null) {
            throw new RuntimeException("Not set yet IMManager");
        }
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        imManager.loadImage(context, url, imageView);
    }

    /**
     * Maps job types 1, 2 and 3 to their drawables; any other value, such as 0, throws
     * IllegalStateException, so callers must pass only these three.
     */
    public static int getJobTypeIcon(int jobType) {
        switch (jobType) {
            case 1:
                return R.drawable.im_ic_job_type_online;
            case 2:
                return R.drawable.im_ic_job_type_part_time;
            case 3:
                return R.drawable.im_ic_job_type_full_time;
            default:
                throw new IllegalStateException("Unexpected value: " + jobType);
        }
    }

public static boolean saveImageToGallery(Context context, Bitmap bmp, Bitmap.CompressFormat format) {
        if (imManager == null) {
            throw new RuntimeException("Not set yet IMManager");
        }
        return imManager.saveImageToGallery(context, bmp, format);
    }

    public static void showStoragePermissionTipDialog(boolean outSize) {
        if (imManager == null) {
            throw new RuntimeException("Not set yet IMManager");
        }
        imManager.showStoragePermissionTipDialog(outSize);
    }

    public static void dismissStoragePermissionTipDialog() {
        if (imManager == null) {
            throw new RuntimeException("Not set yet IMManager");
        }
        imManager.dismissStoragePermissionTipDialog();
    }

    /**
     * Installs the bridge that most methods depend on; passing null makes those methods throw
     * again.
     */
    public static void setImManager(HostBridge imManager) {
        IMFacade.imManager = imManager;
    }

    /** The login type the system notices are stored under: the session type code. */
    public static String getAccountLoginType() {
        return getSessionTypeCode();
    }

    public static Context getContext() {
        return appContext;
    }

    /** Whether a blocked account's messages are lifted by three rounds of chat; not offered here. */
    public static boolean hasThreeRound() {
        return false;
    }

    public static void setMessageBlocked(boolean blocked) {
        messageBlocked = blocked;
    }

    public static boolean isMessageBlocked() {
        return messageBlocked;
    }

    /** This app has neither the Ej nor the Et flavour, shows income, 精选 and the plain list style. */
    public static boolean isEjApp() {
        return false;
    }

    public static boolean isEtApp() {
        return false;
    }

    public static boolean isIncomeEnabled() {
        return true;
    }

    public static boolean isNimStyle() {
        return false;
    }

    public static boolean isElaborateRecommendEnabled() {
        return true;
    }

    public static boolean shouldCheckNotificationPermission() {
        return true;
    }

    /**
     * Opens the page with the top bar shown through openUrlByApp, which throws when no bridge is
     * set.
     */
    public static void openUrl(Context context, String url, String title) {
        openUrlByApp(context, url, true);
    }

    public static HostBridge getImManager() {
        return imManager;
    }


    public static ApiClient2.ApiResult login(Context actContext) {
        if (imManager == null) {
            throw new RuntimeException("Not set yet IMManager");
        }
        return imManager.login(actContext);
    }

    public static void openUrlByApp(Context actContext, String url, boolean showTopBar) {
        if (imManager == null) {
            throw new RuntimeException("Not set yet IMManager");
        }
        imManager.openUrlByApp(actContext, url, showTopBar);
    }

/**
 * Unlike most forwards, silently does nothing when no bridge is set.
 */
public static void openNotificationSettings(FragmentActivity fragment) { if (imManager != null) { imManager.openNotificationSettings(fragment); } }

    
    public static void openUrlByApp(Context actContext, String nativeInfo, String url) {
        if (imManager == null) {
            throw new RuntimeException("Not set yet IMManager");
        }
        imManager.openUrlByApp(actContext, nativeInfo, url);
    }



    /**
     * Returns the bridge's ApiResult directly to the caller, as login does.
     */
    public static ApiClient2.ApiResult setSessionId(Context actContext) {
        if (imManager == null) {
            throw new RuntimeException("Not set yet IMManager");
        }
        return imManager.setSessionId(actContext);
    }

    /**
     * Serializes the ad to JSON with GsonUtil first, so the bridge receives only the string.
     */
    public static void onAdClick(Context actContext, IMMessagePageBannerAd ad) {
        if (imManager == null) {
            throw new RuntimeException("Not set yet IMManager");
        }
        imManager.adClick(actContext, GsonUtil.toJson(ad));
    }

    /**
     * Returns a new empty map instead of throwing when no bridge is set, so request-building
     * callers can still run before setImManager.
     */
    public static Map<String, String> getHeaders() {
        if (imManager == null) {
            return new HashMap<>();
        }
        return imManager.getHeaders();
    }

    /**
     * The bridge supplies the ads as a JSON array string. A null from the bridge gives null here;
     * otherwise the string is parsed into IMMessagePageBannerAd objects through GsonHelper, with a
     * TypeToken for the list type.
     */
    public static List<IMMessagePageBannerAd> getMessagePageBannerAdList(Context context) {
        if (imManager == null) {
            throw new RuntimeException("Not set yet IMManager");
        }
        String messagePageBannerAdList = imManager.getMessagePageBannerAdList(context);
        if (messagePageBannerAdList == null) {
            return null;
        }
        return new GsonHelper<IMMessagePageBannerAd>().fromJsonList(messagePageBannerAdList,
                new TypeToken<List<IMMessagePageBannerAd>>() {}.getType());
    }

    // Caches the session's enterprise account ids; when the current user sent the message in
    // personal mode, broadcasts the event and reports it to the server. Always returns false.
    public static boolean reportUserLastMessage(Context context, IMMessage message) {
        // Recreates both caches if a caller has set entAccountIds to null; originalEntAccountIds
        // is replaced too, so the two maps stay in step.
        if (entAccountIds == null) {
            entAccountIds = new HashMap<>();
            originalEntAccountIds = new HashMap<>();
        }
        // A cached session skips the user-info lookup. Only non-empty ids are ever cached, so a
        // session whose lookup gave no account_id is looked up again on every call.
        boolean containsKey = entAccountIds.containsKey(message.getSessionId());
        String entAccountId = "";
        String originalEntAccountId;
        if (containsKey) {
            entAccountId = entAccountIds.get(message.getSessionId());
            originalEntAccountId = originalEntAccountIds.get(message.getSessionId());
        } else {
            // Reads the peer's info from the NIM UserService; a null info, a null extension map or
            // a missing account_id leaves entAccountId empty.
            NimUserInfo userInfo = NIMClient.getService(UserService.class).getUserInfo(message.getSessionId());
            if (userInfo != null && userInfo.getExtensionMap() != null
                    && userInfo.getExtensionMap().containsKey("account_id")) {
                // Concatenating with "" turns whatever value is stored into a string; a number
                // 1024, for example, becomes "1024".
                entAccountId = "" + userInfo.getExtensionMap().get("account_id");
                // A missing "originalEntAccountId" becomes "", which is what gets cached and posted
                // in the event.
                Object originalId = userInfo.getExtensionMap().get("originalEntAccountId");
                originalEntAccountId = originalId == null ? "" : "" + originalId;
            } else {
                originalEntAccountId = "";
            }
        }
        // Without an enterprise account id, nothing is cached or reported.
        if (TextUtils.isEmpty(entAccountId)) {
            return false;
        }
        entAccountIds.put(message.getSessionId(), entAccountId);
        originalEntAccountIds.put(message.getSessionId(), originalEntAccountId);
        // Reports only in personal mode (session type "2", i.e. init with a type other than 5) and
        // only for messages sent by the logged-in chat account; in enterprise mode the ids are
        // cached but nothing is sent.
        if (isTypeTwo() && TextUtils.equals(ChatFacade.getAccountId(), message.getFromAccount())) {
            // Event subscribers receive the original enterprise id, while the server request below
            // carries the current account_id instead.
            EventBusHelper.getInstance().post(new IMUserSendMessageEvent(originalEntAccountId));
            JSONObject params = new JSONObject();
            try {
                // The user id comes from stored preferences read with the application context, not
                // from the message.
                params.put("account_id", UserPrefs.getUserId(appContext));
                params.put("ent_account_id", entAccountId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // createAutoDisposeScope gives null unless the context is a LifecycleOwner, and its
            // result goes to the bridge's asyncPost rather than to this Observable. The consumer
            // ignores the response; with no error consumer, RxJava routes a failure to the global
            // handler installed in init, which prints it.
            postRegisterTask(context, "shijianke_postUserLastMessage", params, createAutoDisposeScope(context))
                    .subscribe(new Consumer<ApiResponse<IMRegisterTaskEntity>>() {
                @Override
                public void accept(ApiResponse<IMRegisterTaskEntity> response) throws Throwable {}
            });
        }
        // Every path returns false, so callers cannot use the result to tell whether a report was
        // sent.
        return false;
    }

    public static void copyContactToClipboard(Context actContext, int sessionType, String content, boolean isLinkman) {
        // Posting to a main-looper Handler lets callers use this from any thread; the method
        // returns before the copy, toast or dial happens.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Types 1 to 4 copy the text and type 5 dials it; any other sessionType does
                // nothing. In each case the bridge may take the action itself, and only a false
                // result or a missing bridge triggers the local fallback.
                switch (sessionType) {
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                        if (imManager != null) {
                            boolean  result= imManager.toContactEnt(actContext, sessionType, content, isLinkman);
                            if(!result){
                                ToastUtil.showToast("复制成功");
                                CommonUtil.copyToClipboard(appContext, content);
                            }

                        } else {
                            ToastUtil.showToast("复制成功");
                            CommonUtil.copyToClipboard(appContext, content);
                        }
                        break;
                    case 5:
                        if (imManager != null) {
                            boolean result = imManager.toContactEnt(actContext, sessionType, content, isLinkman);

                            if(!result){
                                // For type 5 the content is treated as a phone number and handed
                                // to the dialer through the application context.
                                CommonUtil.dialPhone(appContext, content);
                            }

                        } else {
                            CommonUtil.dialPhone(appContext, content);
                        }
                        break;
                }

            }
        });
    }

    public static void contactEntWithQRCode(Context actContext, int sessionType, String content, String qrCode) {
        if (imManager == null) {
            throw new RuntimeException("Not set yet IMManager");
        }
        imManager.toContactEntWithQRCode(actContext, sessionType, content, qrCode);

    }

    public static void cardToJobDetail(Context actContext, int jobId) {
        if (imManager == null) {
            throw new RuntimeException("Not set yet IMManager");
        }
        imManager.cardToJobDetail(actContext, jobId);
    }

    /**
     * Binds disposal to the owner's ON_DESTROY event. For a context that is not a LifecycleOwner,
     * such as an Application, it returns null, which the callers here pass on to the bridge as the
     * scope.
     */
    public static <T> AutoDisposeConverter<T> createAutoDisposeScope(Context context) {
        if (context instanceof LifecycleOwner) {
            return AutoDispose.autoDisposable(
                AndroidLifecycleScopeProvider.from((LifecycleOwner)context, Lifecycle.Event.ON_DESTROY));
        }
        return null;
    }

    /**
     * Wraps one bridge asyncPost in an Observable: each subscription sends a new request and
     * either emits the single response and completes, or errors with the throwable converted by
     * ApiErrorHelper.toApiError. The disposed checks drop callbacks that arrive after the
     * subscriber has gone. Because of subscribeOn, asyncPost is started on the Android main thread
     * whichever thread subscribes.
     */
    public static Observable<ApiResponse<IMRegisterTaskEntity>> postRegisterTask(Context activity,
        String api, JSONObject params, AutoDisposeConverter<ActionResult> scopeProvider) {
        if (imManager == null) {
            throw new RuntimeException("Not set yet IMManager");
        }
        return Observable.create(new ObservableOnSubscribe<ApiResponse<IMRegisterTaskEntity>>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<ApiResponse<IMRegisterTaskEntity>> emitter) throws Throwable {
                imManager.asyncPost(activity, api, params, new ApiCallback<ApiResponse<IMRegisterTaskEntity>>() {
                    @Override
                    public void onFailure(Throwable throwable) {
                        if (!emitter.isDisposed()) {
                            emitter.onError(ApiErrorHelper.toApiError(throwable));
                        }
                    }

                    @Override
                    public void onSuccess(ApiResponse<IMRegisterTaskEntity> result) {
                        if (!emitter.isDisposed()) {
                            emitter.onNext(result);
                            emitter.onComplete();
                        }
                    }
                }, scopeProvider);
            }
        }).subscribeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same request wrapping as postRegisterTask, with the response typed as
     * IMQuickCommunicationDisplayEntity.
     */
    public static Observable<ApiResponse<IMQuickCommunicationDisplayEntity>> postQuickCommunication(Context activity,
                                                                                                     String api, JSONObject params, AutoDisposeConverter<ActionResult> scopeProvider) {
        if (imManager == null) {
            throw new RuntimeException("Not set yet IMManager");
        }
        return Observable.create(new ObservableOnSubscribe<ApiResponse<IMQuickCommunicationDisplayEntity>>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<ApiResponse<IMQuickCommunicationDisplayEntity>> emitter) throws Throwable {
                imManager.asyncPost(activity, api, params, new ApiCallback<ApiResponse<IMQuickCommunicationDisplayEntity>>() {
                    @Override
                    public void onFailure(Throwable throwable) {
                        if (!emitter.isDisposed()) {
                            emitter.onError(ApiErrorHelper.toApiError(throwable));
                        }
                    }

                    @Override
                    public void onSuccess(ApiResponse<IMQuickCommunicationDisplayEntity> result) {
                        if (!emitter.isDisposed()) {
                            emitter.onNext(result);
                            emitter.onComplete();
                        }
                    }
                }, scopeProvider);
            }
        }).subscribeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Same wrapping again, for an IMEntQuickCommunicationDisplayEntity response.
     */
    public static Observable<ApiResponse<IMEntQuickCommunicationDisplayEntity>> postEntQuickCommunication(Context activity,
                                                                                                     String api, JSONObject params, AutoDisposeConverter<ActionResult> scopeProvider) {
        if (imManager == null) {
            throw new RuntimeException("Not set yet IMManager");
        }
        return Observable.create(new ObservableOnSubscribe<ApiResponse<IMEntQuickCommunicationDisplayEntity>>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<ApiResponse<IMEntQuickCommunicationDisplayEntity>> emitter) throws Throwable {
                imManager.asyncPost(activity, api, params, new ApiCallback<ApiResponse<IMEntQuickCommunicationDisplayEntity>>() {
                    @Override
                    public void onFailure(Throwable throwable) {
                        if (!emitter.isDisposed()) {
                            emitter.onError(ApiErrorHelper.toApiError(throwable));
                        }
                    }

                    @Override
                    public void onSuccess(ApiResponse<IMEntQuickCommunicationDisplayEntity> result) {
                        if (!emitter.isDisposed()) {
                            emitter.onNext(result);
                            emitter.onComplete();
                        }
                    }
                }, scopeProvider);
            }
        }).subscribeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Same request wrapping, except that failures never reach onError: a live subscriber gets one
     * item and completion in every case, and must check the error code to tell a failure apart.
     */
    public static Observable<ApiResponse<IMEntAndStuJobRelationEntity>> postEntAndStuJobRelation(Context activity,
                                                                                                          String api, JSONObject params, AutoDisposeConverter<ActionResult> scopeProvider) {
        if (imManager == null) {
            throw new RuntimeException("Not set yet IMManager");
        }
        return Observable.create(new ObservableOnSubscribe<ApiResponse<IMEntAndStuJobRelationEntity>>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<ApiResponse<IMEntAndStuJobRelationEntity>> emitter) throws Throwable {
                imManager.asyncPost(activity, api, params, new ApiCallback<ApiResponse<IMEntAndStuJobRelationEntity>>() {
                    @Override
                    public void onFailure(Throwable throwable) {
                        // Failures are delivered as an error response instead of an error signal
                        if (!emitter.isDisposed()) {
                            ApiResponse resp = new ApiResponse();
                            if (throwable!=null) {
                                resp.setErrMsg(throwable.getMessage());
                            }else {
                                resp.setErrMsg("接口发生错误");
                            }
                            // A failure becomes an item with errCode -1 and the throwable's
                            // message, or the fixed message when the throwable is null; a timeout
                            // exception's message, for example, ends up in errMsg.
                            resp.setErrCode(-1);
                            emitter.onNext(resp);
                            emitter.onComplete();
                        }
                    }

                    @Override
                    public void onSuccess(ApiResponse<IMEntAndStuJobRelationEntity> result) {
                        if (!emitter.isDisposed()) {
                            emitter.onNext(result);
                            emitter.onComplete();
                        }
                    }
                }, scopeProvider);
            }
        }).subscribeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Generic variant built on asyncImPost, which is given clz along with the request. Unlike the
     * post methods above, it takes no scope and has no subscribeOn, so the bridge call starts on
     * whichever thread subscribes.
     */
    public static <T> Observable<T> postImRequest(Context context, String api, JSONObject params, Class<T> clz) {
        if (imManager == null) {
            throw new RuntimeException("Not set yet IMManager");
        }
        return Observable.create(new ObservableOnSubscribe<T>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<T> emitter) throws Throwable {
                imManager.asyncImPost(context, api, params, clz, new ApiCallback<T>() {
                            @Override
                            public void onFailure(Throwable throwable) {
                                if (!emitter.isDisposed()) {
                                    // A null throwable is replaced by a plain Exception, so
                                    // onError is never called with null.
                                    if (throwable != null) {
                                        emitter.onError(throwable);
                                    } else {
                                        emitter.onError(new Exception("接口发生错误"));
                                    }
                                }
                            }
                            @Override
                            public void onSuccess(T result) {
                                if (!emitter.isDisposed()) {
                                    emitter.onNext(result);
                                    emitter.onComplete();
                                }
                            }
                        });
                    }
                });
    }


    public static Bitmap getQRCode(Context context, String content, int imgWidth) {
        if (imManager == null) {
            throw new RuntimeException("Not set yet IMManager");
        }
        return imManager.getQRCode(context, content, imgWidth);
    }

    /**
     * Hook separate from the bridge, set through setStoragePermissionDialogHandler;
     * showStoragePermissionDialog does nothing while it is null.
     */
    private static StoragePermissionDialogHandler storagePermissionDialogHandler;

    public static boolean isMode5() {
        return appType == 5;
    }
    public static boolean isMode6() {
        return appType == 6;
    }
    public static boolean isMode13() {
        return appType == 13;
    }

    public static  boolean isMode15() {
        return appType == 15;
    }

    public static boolean isMode10() {
        return appType == 10;
    }

    public static boolean isMode16() {
        return appType == 16;
    }

    public static void showStoragePermissionDialog(FragmentManager fragmentManager, String title, String content,
                                                   String startBtnText, String endBtnText, DialogClickListener dialogClickListener) {
        if (storagePermissionDialogHandler != null) {
            storagePermissionDialogHandler.showDialog(fragmentManager, title, content, startBtnText, endBtnText, dialogClickListener);
        }
    }

    public static void setStoragePermissionDialogHandler(StoragePermissionDialogHandler storagePermissionDialogHandler) {
        IMFacade.storagePermissionDialogHandler = storagePermissionDialogHandler;
    }

    /**
     * Prefers the bridge's channel code; with no bridge, it reads the stored exchange id from
     * preferences through the application context, which needs init to have run.
     */
    public static String getChannelCode() {
        return imManager == null ? UserPrefs.getChannelExchangeId(appContext) : imManager.getChannelCode();
    }

    public static String getUserId(Context context) {
        if (imManager == null) {
            throw new RuntimeException("Not set yet IMManager");
        }
        return imManager.getUserID(context);
    }

    /**
     * Forwards the activity, the account id and the callback to the bridge; the result comes back
     * through ResumeInfoCallback rather than as a return value.
     */
    public static void getResumeInfo(P2PMessageActivity p2PMessageActivity,
                                     int clientId,
                                     String accountId,
                                     ResumeInfoCallback resumeInfoCallback) {
        if (imManager == null) {
            throw new RuntimeException("Not set yet IMManager");
        }
        imManager.getResumeInfo(p2PMessageActivity, accountId,
                resumeInfoCallback);
    }

    public static void openServicePage(Context actContext, String title, String nId) {
        if (imManager == null) {
            throw new RuntimeException("Not set yet IMManager");
        }
        imManager.openServicePage(actContext, title, nId);
    }

    /**
     * Untyped pass-through to the bridge's asyncPost, for callers that want the raw callback
     * instead of an Observable.
     */
    public static void asyncPost(Context activity,
                                 String api,
                                 JSONObject params,
                                 ApiCallback callback,
                                 AutoDisposeConverter<ActionResult> scopeProvider) {
        if (imManager == null) {
            throw new RuntimeException("Not set yet IMManager");
        }
        imManager.asyncPost(activity, api, params, callback, scopeProvider);
    }

    public static void enroll(Context context, FragmentManager requireFragmentManager, long companyId) {
        imManager.enroll(context, requireFragmentManager, companyId);
    }

    public static void logout() {
        if (imManager == null) {
            throw new RuntimeException("Not set yet IMManager");
        }
        imManager.userLoginOut();
    }

    /**
     * Implemented by the host to show the storage-permission dialog with the given texts and to
     * report button taps to the DialogClickListener.
     */
    public interface StoragePermissionDialogHandler {
        void showDialog(FragmentManager fragmentManager, String title, String content, String startBtnText, String endBtnText, DialogClickListener dialogClickListener);
    }

    /**
     * Forwards the status to the bridge; the local flag read by isHijackingPreventPermission is
     * set only through setHijackingPreventPermission.
     */
    public static void setHijackingPreventPermissionStatus(boolean status) {
        if (imManager == null) {
            throw new RuntimeException("Not set yet IMManager");
        }
        imManager.setHijackingPreventPermissionStatus(status);
    }

    /**
     * Receives the resume data looked up through getResumeInfo; the data arrives typed as Object.
     */
    public interface ResumeInfoCallback {
        void onResumeInfo(Context context, String accountId, Object resumeInfo);
    }

    public interface DialogClickListener {
        void onEndBtnDefaultConfirmClick();
        void onStartBtnDefaultCancelClick();
    }

    /**
     * Installed with setMessageFilter; returning false makes shouldShowMessage report that message
     * as hidden.
     */
    public interface MessageFilter {
        boolean shouldShow(IMMessage message);
    }

    public static void setMessageFilter(MessageFilter messageFilter) {
        IMFacade.messageFilter = messageFilter;
    }

    public static boolean isHijackingPreventPermission() {
        return hijackingPreventPermission;
    }

    public static void setHijackingPreventPermission(boolean hijackingPreventPermission) {
        IMFacade.hijackingPreventPermission = hijackingPreventPermission;
    }

    /**
     * Casts the context stored by init; before init this returns null.
     */
    public static Application getApplication(){
        return (Application) appContext;
    }

    /**
     * The defaults give session type "1" before init, and init overwrites both. In both cases
     * exactly one of the two flags is true.
     */
    private static boolean isEnterpriseMode = true;

    private static boolean isPersonalMode = false;

    /**
     * App type passed to init; -1 until then, which matches none of the isMode checks.
     */
    private static int appType = -1;
    /**
     * True when the session type code is "1", i.e. in enterprise mode: after init with type 5, or
     * before init.
     */
    public static boolean isTypeOne() {
        String typeCode = IMFacade.getSessionTypeCode();
        if ("1".equals(typeCode)) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * True for session type code "2", the personal mode that gates the report in
     * reportUserLastMessage.
     */
    public static boolean isTypeTwo() {
        String typeCode = IMFacade.getSessionTypeCode();
        if ("2".equals(typeCode)) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isMode12() {
        return appType == 12;
    }

    public static boolean isMode9() {
        return appType == 9;
    }

    public static boolean isMode3Or15() {
        return appType == 3 || appType == 15;
    }

    /**
     * Checks the same value, 13, as isMode13.
     */
    public static boolean isModeThirteenAgain() {
        return appType == 13;
    }


    public static boolean isMode1() {
        return appType == 1;
    }

    public static boolean isMode7() {
        return appType == 7;
    }

    public static boolean isMode11() {
        return appType == 11;
    }

    public static boolean isMode18() {
        return appType == 18;
    }

    public static  boolean isMode17() {
        return appType == 17;
    }

    /**
     * True for either 16 or 19, so it overlaps with both isMode16 and isMode19.
     */
    public static  boolean isMode16Or19(){
        return  appType == 16 || appType == 19;
    }

    public static boolean isMode8() {
        return appType == 8;
    }

    public static boolean isMode14() {
        return appType == 14;
    }

    public static boolean isMode19() {
        return appType == 19;
    }


    /**
     * Must run before any call that needs the context or the mode. It stores the type, derives the
     * two mode flags and keeps the application context rather than the object passed in.
     */
    public static void init(int type, Application application) {

        if(application == null){
            throw  new RuntimeException("Application is null");
        }

        IMFacade.appType = type;

        // Only type 5 is enterprise: init(5, app) yields session type "1", while init(2, app)
        // yields "2" and also makes isMode2Or14 true.
        isEnterpriseMode = type == 5;

        isPersonalMode = !isEnterpriseMode;

        // getApplication later casts this stored context back to Application.
        appContext = application.getApplicationContext();

        // Installs a process-wide RxJava error handler that only prints stack traces, replacing
        // any handler set earlier. Without one, errors RxJava cannot deliver, such as failures of
        // subscriptions with no error consumer, go to the thread's uncaught-exception handler.
        RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                throwable.printStackTrace();
            }
        });
    }

}
