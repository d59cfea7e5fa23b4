/*
 * Implements HostBridge with the app's own services: Glide for images, ApiClient2 for server
 * calls, ARouter and in-app web pages for navigation, and GlobalState, UserPrefs and LoginHelper
 * for user and login data. In asyncPost a request runs on the io scheduler and its result comes
 * back on the main thread. There PostResult reads the callback's generic type through reflection
 * to decide which object to hand it. Requests in this class carry the sign params from getHeaders.
 */
package com.altato;

import com.alibaba.android.arouter.launcher.ARouter;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import autodispose2.AutoDisposeConverter;

import com.albevan.nim.uikit.IMFacade;
import com.albevan.nim.uikit.ralvonia.common.base.SafeMainHandler;
import com.altato.user.entity.AdvertisementEntity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.jalnovel.platform.stackclient.bean.ApiResponse;
import com.qiyukf.unicorn.api.Unicorn;
import com.ralvonia.utillibrary.MainThreadPoster;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.OutputStream;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

import org.json.JSONObject;

/**
 * What the app does for the IM part (IMFacade's host): its server requests, pages, images, login state and ads.
 */
public class ImHostBridge implements HostBridge {
    /**
     * One shared Gson instance, used for response content and for ad JSON; Gson instances are
     * thread-safe.
     */
    private static final Gson GSON = new Gson();

    @Override
    public void loadCircleImage(Context context, String url, ImageView imageView) {
        // circleCropTransform crops the image to a circle before Glide sets it on the view.
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    @Override
    public void loadImage(Context context, Object url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * Posts to the server off the main thread; the callback gets an ApiResponse whose content has the type the
     * callback asks for (or the parsed content itself), or a failure when the server could not be reached.
     */
    @Override
    public void asyncPost(Context context, String url, JSONObject jsonObject, ApiCallback callback, AutoDisposeConverter<ActionResult> scopeProvider) {
        // fromCallable defers the request until subscription. The client is created for each call,
        // so its error code and message belong to this request alone.
        Observable<ActionResult> post = Observable.fromCallable(() -> {
            ApiClient2 client = new ApiClient2(false);
            // Content is kept as a raw JsonElement so that deliver can later convert it to
            // whatever type the callback declares.
            JsonElement content = client.request(context, url, getHeaders(), jsonObject, JsonElement.class, new SafeMainHandler());
            return new PostResult(client, content);
        }).cast(ActionResult.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        io.reactivex.rxjava3.functions.Consumer<ActionResult> onResult = r -> ((PostResult) r).deliver(callback);
        // An exception thrown by the request reaches the callback as onFailure instead of a
        // result.
        io.reactivex.rxjava3.functions.Consumer<Throwable> onError = callback::onFailure;
        // With a scope the subscription ends when the scope does; without one it runs until the
        // request finishes.
        if (scopeProvider != null) {
            post.to(scopeProvider).subscribe(onResult, onError);
        } else {
            post.subscribe(onResult, onError);
        }
    }

    /** One finished post: the client's error state and the response content. */
    private static class PostResult extends ActionResult {
        final int code;
        final String message;
        final JsonElement content;

        PostResult(ApiClient2 client, JsonElement content) {
            // Non-null content forces code 0; null content keeps the client's error code.
            this.code = content != null ? 0 : client.getErrorCode();
            this.message = client.getErrorMessage();
            this.content = content;
        }

        @SuppressWarnings("unchecked")
        void deliver(ApiCallback callback) {
            // Only null content with code -1 becomes onFailure. Any other error code still reaches
            // onSuccess, as an ApiResponse carrying that code and message with null content.
            if (content == null && code == -1) {
                callback.onFailure(new Exception(message));
                return;
            }
            Type wanted = callbackType(callback);
            // For ApiCallback<ApiResponse<Foo>>, wanted is ApiResponse<Foo> and raw is
            // ApiResponse; for ApiCallback<Foo>, raw is Foo.
            Type raw = wanted instanceof ParameterizedType ? ((ParameterizedType) wanted).getRawType() : wanted;
            // raw is null when callbackType finds no type argument, and then the ApiResponse
            // branch is used with content parsed as Object, which Gson turns into maps, lists,
            // strings or numbers.
            if (raw == null || raw == ApiResponse.class) {
                ApiResponse response = new ApiResponse();
                response.setErrCode(code);
                response.setErrMsg(message);
                // For example, ApiCallback<ApiResponse<JsonObject>> gives a contentType of
                // JsonObject, which is how IMMessagePresenter receives a JsonObject content.
                Type contentType = wanted instanceof ParameterizedType ? ((ParameterizedType) wanted).getActualTypeArguments()[0] : Object.class;
                response.setContent(content == null ? null : GSON.fromJson(content, contentType));
                callback.onSuccess(response);
            } else {
                // Any other T gets the content parsed straight into T, with no error code or
                // message.
                callback.onSuccess(content == null ? null : GSON.fromJson(content, wanted));
            }
        }

        /** The T of the callback's ApiCallback<T>, or null when it does not say. */
        private static Type callbackType(Object callback) {
            // Only the interfaces declared directly on the callback's own class are checked, so an
            // anonymous ApiCallback is found. A subclass of such a class, or a class that
            // implements a subinterface, gives null.
            for (Type t : callback.getClass().getGenericInterfaces()) {
                if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType() == ApiCallback.class) {
                    return ((ParameterizedType) t).getActualTypeArguments()[0];
                }
            }
            return null;
        }
    }

    @Override
    public void asyncImPost(Context context, String url, JSONObject jsonObject, Class clazz, ApiCallback callback) {
        // Runs on the calling thread and calls back before it returns. The result is parsed
        // straight into clazz, and a null result means failure with the client's message.
        ApiClient2 client = new ApiClient2(false);
        Object result = client.request(context, url, getHeaders(), jsonObject, clazz, new SafeMainHandler());
        if (result != null) {
            callback.onSuccess(result);
        } else {
            callback.onFailure(new Exception(client.getErrorMessage()));
        }
    }

    @Override
    public ApiClient2.ApiResult login(Context context) {
        boolean ok = new ApiRequest2().checkLogin(context, new MainThreadPoster(Looper.getMainLooper()));
        // Success maps to code 0 with an empty message; failure maps to code 15 with a message
        // asking the user to log in again.
        return new ApiClient2.ApiResult(ok, ok ? 0 : 15, ok ? "" : "请重新登录");
    }

    @Override
    public ApiClient2.ApiResult setSessionId(Context context) {
        // Failure maps to code 2 with an empty message.
        boolean ok = ServerApi.createSession(context, new MainThreadPoster(Looper.getMainLooper()), "").isSucc();
        return new ApiClient2.ApiResult(ok, ok ? 0 : 2, "");
    }

    @Override
    public void getResumeInfo(AppCompatActivity activity, String accountId, IMFacade.ResumeInfoCallback callback) {
        // Answers at once, with null resume info.
        callback.onResumeInfo(activity, accountId, null);
    }

    @Override
    public void showStoragePermissionTipDialog(boolean isPrivate) {
    }

    @Override
    public void dismissStoragePermissionTipDialog() {
    }

    @Override
    public String getChannelCode() {
        // The channel code is the channel exchange id stored in UserPrefs.
        return UserPrefs.getChannelExchangeId(AppGlobals.getAppContext());
    }

    /** Opens a web page in the app; a path is taken relative to the H5 server. */
    @Override
    public void openUrlByApp(Context context, String url, boolean showTopBar) {
        // Any url starting with http, https included, is used as it is. For a path, one leading
        // slash is dropped before it is joined, so /a/b becomes the server url followed by a/b.
        AppUtils.openWebPage(context, url.startsWith("http") ? url : ServerAddress.getServerUrl() + url.replaceFirst("^/", ""));
    }

    @Override
    public void openUrlByApp(Context context, String url, String activityName) {
        openUrlByApp(context, url, true);
    }

    @Override
    public Bitmap getQRCode(Context context, String content, int width) {
        return AppUtils.createQrCode(context, content, width);
    }

    @Override
    public boolean saveImageToGallery(Context context, Bitmap bitmap, Bitmap.CompressFormat format) {
        ContentValues values = new ContentValues();
        // The display name carries the current time in milliseconds.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "qr_" + System.currentTimeMillis());
        // PNG maps to image/png and every other format to image/jpeg.
        values.put(MediaStore.Images.Media.MIME_TYPE, format == Bitmap.CompressFormat.PNG ? "image/png" : "image/jpeg");
        // insert returns null when no row can be made, and then nothing is written.
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return false;
        }
        // Written at quality 100, and the stream is closed by try-with-resources. Any exception,
        // including one from a null stream, gives false.
        try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            return bitmap.compress(format, 100, out);
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public void openServicePage(Context context, String text, String nId) {
        Unicorn.openServiceActivity(context, text, null);
    }

    @Override
    public boolean toContactEntWithQRCode(Context context, int fromEntId, String qrCode, String imDialogMessage) {
        return false;
    }

    @Override
    public boolean toContactEnt(Context context, int entId, String imDialogMessage, boolean isFromLabel) {
        return false;
    }

    @Override
    public boolean isLogin(Context context) {
        // The user counts as logged in when LoginHelper says no login is needed.
        return !LoginHelper.needLogin(context);
    }

    @Override
    public void setHijackingPreventPermissionStatus(boolean authorized) {
        IMFacade.setHijackingPreventPermission(authorized);
    }

    @Override
    public void openNotificationSettings(FragmentActivity activity) {
        // Opens the system notification settings page for this app's own package.
        activity.startActivity(new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName()));
    }

    /** The message page's banner ads from the global config, as JSON. */
    @Override
    public String getMessagePageBannerAdList(Context context) {
        // Returns null rather than an empty JSON array when there is no user info or no ad list.
        if (GlobalState.currentUserInfo == null || GlobalState.currentUserInfo.message_page_banner_ad_list == null) {
            return null;
        }
        return GSON.toJson(GlobalState.currentUserInfo.message_page_banner_ad_list);
    }

    @Override
    public void adClick(Context context, String adJson) {
        AdvertisementEntity ad = GSON.fromJson(adJson, AdvertisementEntity.class);
        String cityId = UserPrefs.getUserIndexCityId(context);
        // An empty or missing city id gives 0; a non-numeric id makes parseInt throw
        // NumberFormatException.
        ShareAdHelper.handleAdClick(context, new MainThreadPoster(Looper.getMainLooper()), ad,
                cityId == null || cityId.isEmpty() ? 0 : Integer.parseInt(cityId), 0);
    }

    @Override
    public void cardToJobDetail(Context context, int jobId) {
        // The id goes to the job detail route as the int extra jobId.
        ARouter.getInstance().build("/other/JobDetailActivity").withInt("jobId", jobId).navigation(context);
    }

    @Override
    public String getUserID(Context context) {
        return UserPrefs.getUserId(context);
    }

    /** Applying starts from the job's page. */
    @Override
    public void enroll(Context context, FragmentManager fragmentManager, long jobId) {
        // The long id is cast to int for the route, so values beyond int range do not survive the
        // cast.
        cardToJobDetail(context, (int) jobId);
    }

    @Override
    public Map<String, String> getHeaders() {
        // The same sign params are used by every request in this class, both async paths included.
        return GlobalState.getSignParams();
    }

    @Override
    public void userLoginOut() {
        // The application context is used, so logout does not depend on a live activity.
        LoginHelper.logout(AppGlobals.getAppContext());
    }
}
