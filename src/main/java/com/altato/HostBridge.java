/*
 * Declares the calls the IM module makes back into the host app: image loading, HTTP posts with
 * callbacks, login and session setup, navigation, permission tip dialogs, QR code generation and
 * saving images to the gallery. Because it extends Serializable, any implementation, together with
 * the fields it holds, must be serializable through Java serialization.
 */
package com.altato;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import autodispose2.AutoDisposeConverter;

import java.io.Serializable;
import java.util.Map;

import org.json.JSONObject;

import com.albevan.nim.uikit.IMFacade;

/**
 * IM SDK调用主App函数。或开放由主App调用的网络请求
 */
public interface HostBridge extends Serializable {

    void loadCircleImage(Context context, String url, ImageView imageView);

    void loadImage(Context context, Object url, ImageView imageView);

    /**
     * The AutoDispose converter lets the caller bind the request's ActionResult stream to a
     * lifecycle scope, so the stream is disposed together with that scope.
     */
    void asyncPost(Context context, String url, JSONObject jsonObject, ApiCallback callback, AutoDisposeConverter<ActionResult> scopeProvider);

    /**
     * Unlike asyncPost, this variant takes a Class for the response and no disposal scope.
     */
    void asyncImPost(Context context, String url, JSONObject jsonObject, Class clazz, ApiCallback callback);

    /**
     * Returns an ApiResult directly rather than through a callback; setSessionId at the end
     * follows the same pattern.
     */
    ApiClient2.ApiResult login(Context context);

    void getResumeInfo(AppCompatActivity thisFragmentActivity, String accountId, IMFacade.ResumeInfoCallback resumeInfoCallback);

    void showStoragePermissionTipDialog(boolean isPrivate);

    void dismissStoragePermissionTipDialog();

    /***
     * 获取渠道参数
     */
    String getChannelCode();

    /**
     * Overloaded on its third argument: this one takes a boolean flag, and the other takes an
     * activity name.
     */
    void openUrlByApp(Context context, String url, boolean showChootserImageRecognition);

    //打开url链接
    void openUrlByApp(Context context, String url, String activityName);

    Bitmap getQRCode(Context context, String content, int width);

    /**
     * Takes the bitmap itself and a compress format, and reports the outcome as a boolean.
     */
    boolean saveImageToGallery(Context context, Bitmap iconLocalPath, Bitmap.CompressFormat format);

    void openServicePage(Context context, String text, String nId);

    boolean toContactEntWithQRCode(Context context, int fromEntId, String qrCode, String imDialogMessage);

    boolean toContactEnt(Context context, int entId, String im_dialog_message, boolean isFromLabel);

    boolean isLogin(Context context);

    void setHijackingPreventPermissionStatus(boolean authorized);

    void openNotificationSettings(FragmentActivity thisFragmentActivity);

    String getMessagePageBannerAdList(Context context);

    void adClick(Context context, String adScreenUrl);

    void cardToJobDetail(Context context, int jobId);

    //get userId
    String getUserID(Context context);

    void enroll(Context context, FragmentManager fragmentManager, long l);

    Map<String,String> getHeaders();
    void userLoginOut();

    public ApiClient2.ApiResult setSessionId(Context context);
}
