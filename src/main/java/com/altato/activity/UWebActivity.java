/*
 * Hosts a WebView page and bridges it to native screens. onCreate reads the url and flags from the
 * Intent and derives shareUrl; checkLoginThenInit then verifies the login (unless isNotLogin),
 * loadUrlWithParams appends token, account and city query parameters, and initView configures the
 * WebView, installs the JKAPP JavaScript interface and loads the page. Page scripts call
 * JKAPPClass to pick, crop and upload images or videos, share, or open native activities; picker
 * results come back through onActivityResult, and upload results return to the page as a
 * "javascript:fn(...)" URL naming callbackJsName. shouldOverrideUrlLoading keeps the app's own
 * pages in place, hands payment URLs to PayTask and sends other schemes or sites to external apps,
 * while long-pressing an image offers QR recognition or saving. onDestroy wipes cookies, web
 * storage, cache and history.
 */
package com.altato.activity;

import com.ralvonia.utillibrary.DeviceInfo;
import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alipay.sdk.app.H5PayCallback;
import com.alipay.sdk.app.PayTask;
import com.alipay.sdk.util.H5PayResultModel;
import com.ralvonia.utillibrary.BackgroundTask;
import com.ralvonia.utillibrary.BitmapUtil;
import com.ralvonia.utillibrary.Paging;
import com.ralvonia.utillibrary.StatusBarUtil;
import com.ralvonia.utillibrary.StringUtil;
import com.ralvonia.utillibrary.ToastUtils;
import com.ralvonia.widgetlibrary.widget.LineTop;
import com.ralvonia.widgetlibrary.widget.MyWebView;
import com.solnenia.sffmpegandroidtranscoder.MainActivity;
import com.ralvonia.utillibrary.EventBusHelper;
import com.ixnotro.jkzhaopin.R;
import com.google.zxing.BinaryBitmap;
import com.altato.BitmapLuminanceSource;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.common.HybridBinarizer;
import com.altato.ImageCaptureHelper;
import com.altato.IntegralType;
import com.altato.JsAction;
import com.google.zxing.NotFoundException;
import com.altato.PermissionHelper;
import com.google.zxing.qrcode.QRCodeReader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.altato.ServerEnv;
import com.altato.ShareInfo;
import com.altato.ApiRequest2;
import com.altato.TaskExecutor;
import com.altato.UserPrefs;
import com.altato.Callback;
import com.altato.Placeholder;
import com.altato.PhotoSource;
import com.altato.StaffType;
import com.altato.MainTabEvent;
import com.altato.FileUriHelper;
import com.altato.AppUtils;
import com.altato.SimpleCallback;
import com.altato.LifecycleCallback;
import com.altato.LineLoadingClickListener;
import com.altato.ActionCallback;
import com.altato.ServerAddress;
import com.altato.LoginHelper;
import com.altato.GlobalState;
import com.altato.ApiRequests;
import com.altato.enterprise.dialog.InstallmentTipDialog;
import com.altato.enterprise.dialog.MessageDialog;
import com.altato.lib.LineLoading;
import com.altato.user.activity.PersonalServiceListMainActivity;
import com.altato.user.activity.TaskActivity;
import com.altato.user.activity.UserAuthenticationActivity;
import com.altato.user.dialog.ConfirmDialog;
import com.altato.user.dialog.DealDialog;
import com.altato.user.dialog.ShareDialog;
import com.altato.user.entity.BaseResponse;
import com.jalnovel.platform.stackclient.bean.UploadImgBean;

import java.io.File;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

@SuppressLint("SetJavaScriptEnabled")
public class UWebActivity extends BaseActivity {
  /**
   * Taken from the "source" Intent extra; when it equals IntegralType.IntegralDetail's code, both
   * the top bar and the status bar get a fixed colour.
   */
  private int source;
  MyWebView webView;
  LineLoading loadingView;
  LineTop topBar;

  /**
   * Page function that receives upload results; when it is null or empty, uploadSelectedImage
   * falls back to calling SetZhongBaoPhotoUrl, and handleVideoResult uses it for the video
   * callback.
   */
  String callbackJsName;// 回调JS

  ShareInfo shareInfo;// 分享信息
  /**
   * Grows as loadUrlWithParams appends query parameters, so after loading it no longer equals
   * origUrl; refreshLogin restores it from origUrl.
   */
  String url = "";
  private String origUrl = "";// 原始url
  /**
   * From the "isDealUrl" extra; false makes loadUrlWithParams load the url untouched, with no
   * token or city parameters.
   */
  boolean dealUrl = true;
  /**
   * Starts as the Intent url plus is_share=1 and is replaced by each own-site link loaded in
   * shouldOverrideUrlLoading; the share button uses it when the page has supplied no shareInfo.
   */
  String shareUrl = "";
  String pageTitle = "";
  boolean isShared = false;
  /**
   * True for task-list or server-host urls; together with isTaskUrl it chooses which link the
   * share button sends.
   */
  boolean isTaskPage = false;
  boolean isTaskUrl = false;// 是否是任务详情页
  boolean firstFenqileFlag;// 是否是首次来分期乐

  /**
   * 上传的照片
   */
  Bitmap pendingBitmap;
  /**
   * Carries the cropped-image uri from the request-1 result to the request-79 result, where
   * uploadSelectedImage reads it.
   */
  Uri cameraImageUri;

  // 裁剪后图片的宽(X)和高(Y)
  int cutSizeX;
  /**
   * Both sizes must be non-zero for a picked image to go through cropping; DelegationAppUpPhoto
   * and GetZhongBaoPhotoUrl reset them to 0 so their picks upload uncropped.
   */
  int cutSizeY;

  /**
   * 上传后返回的图片url
   */
  private String uploadedImgUrl;
  /**
   * 是否是从广告页面跳转的
   */
  private boolean fromAdActivity;

  private WebChromeClient webChromeClient = new WebChromeClient() {
    @Override
    public Bitmap getDefaultVideoPoster() {
      // When the WebView supplies no default poster, the launcher icon is decoded and used in its
      // place.
      if (super.getDefaultVideoPoster() == null)
        return BitmapFactory.decodeResource(
            mContext.getResources(), R.drawable.ic_launcher);

      return super.getDefaultVideoPoster();
    }

    @Override
    public void onExceededDatabaseQuota(String url,
                                        String databaseIdentifier, long quota,
                                        long estimatedSize, long totalQuota,
                                        WebStorage.QuotaUpdater quotaUpdater) {
      // Grants twice the estimated size, so an estimate of 5 MB receives a 10 MB quota and leaves
      // headroom before the next request.
      quotaUpdater.updateQuota(estimatedSize * 2);
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin,
                                                   GeolocationPermissions.Callback callback) {
      super.onGeolocationPermissionsShowPrompt(origin, callback);
      // Every origin is granted location access; the final false means the grant is not remembered
      // for later requests.
      callback.invoke(origin, true, false);
    }

    @Override
    public boolean onJsAlert(WebView view, String url, final String message, final JsResult result) {
      // The alert is only displayed: the JsResult is confirmed at once, so the page script carries
      // on without waiting for the user to close the dialog.
      new MessageDialog(mContext, "确定", "提示", message);
      result.confirm();
      return true;
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message,
                               final JsResult result) {
      // Unlike the alert, the confirm stays pending until a button answers the JsResult, and
      // returning true tells the WebView the app will answer it.
      final ConfirmDialog dialog = new ConfirmDialog(mContext, "确定", "取消", message);
      dialog.setOkListener(new com.altato.user.dialog.ConfirmDialog.OnOkListener() {
        @Override
        public void onOk() {
          result.confirm();
        }
      });
      dialog.setCancelListener(new com.altato.user.dialog.ConfirmDialog.OnCancelListener() {

        @Override
        public void onCancel() {
          result.cancel();
        }
      });
      // The dialog cannot be dismissed without a button press, which keeps the JsResult from being
      // left unanswered.
      dialog.setCancelable(false);
      return true;
    }

    // Same doubling rule as the database quota, applied to the application cache: a need of 2 MB
    // is granted 4 MB.
    public void onReachedMaxAppCacheSize(long spaceNeeded,
                                         long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
      quotaUpdater.updateQuota(spaceNeeded * 2);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
      super.onReceivedTitle(view, title);
      // Blank titles are ignored, so the bar keeps showing the previous page title.
      if (AppUtils.isNotBlank(title)) {
        topBar.setTopStyle(title);
        pageTitle = title;
        lastTitle = pageTitle;
      }
      // Any title arriving means the page is loading, so the loading view's error state is
      // cleared.
      loadingView.setError(handler, null);
    }

    // The three openFileChooser overloads carry no @Override; each stores a single-Uri callback
    // and opens an image picker under request 101, which onActivityResult answers.
    public void openFileChooser(ValueCallback<Uri> uploadMsg,
                                String acceptType, String capture) {
      AppUtils.logError("openFileChoose(ValueCallback<Uri> uploadMsg, String acceptType, String capture)");
      UWebActivity.this.uploadMsg = uploadMsg;
      Intent i = new Intent(Intent.ACTION_GET_CONTENT);
      i.addCategory(Intent.CATEGORY_OPENABLE);
      i.setType("image/*");
      startActivityForResult(Intent.createChooser(i, "File Browser"), 101);
    }

    public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
      AppUtils.logError("openFileChoose( ValueCallback uploadMsg, String acceptType )");
      UWebActivity.this.uploadMsg = uploadMsg;
      Intent i = new Intent(Intent.ACTION_GET_CONTENT);
      i.addCategory(Intent.CATEGORY_OPENABLE);
      i.setType("image/*");
      startActivityForResult(Intent.createChooser(i, "File Browser"), 101);
    }

    public void openFileChooser(ValueCallback<Uri> uploadMsg) {
      AppUtils.logError("openFileChoose(ValueCallback<Uri> uploadMsg)");
      UWebActivity.this.uploadMsg = uploadMsg;
      Intent i = new Intent(Intent.ACTION_GET_CONTENT);
      i.addCategory(Intent.CATEGORY_OPENABLE);
      i.setType("image/*");
      startActivityForResult(Intent.createChooser(i, "File Chooser"), 101);
    }

    // Returning true commits the app to answering valueCallback later; onActivityResult routes
    // request 101 to handleFileChooserResultAboveL, which invokes it and then clears it.
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
      uploadMsgAboveL = valueCallback;
      Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
      intent.addCategory(Intent.CATEGORY_OPENABLE);
      intent.setType("image/*");
      startActivityForResult(Intent.createChooser(intent, "File Browser"), 101);
      return true;
    }
  };

  private void openJobDetailById(String jobId) {
    try {
      // Registers a reload so the page refreshes when the job detail screen reports back through
      // the activity-interface callback.
      setActivityInterface(PJobDetailActivity.class, new Callback() {

        @Override
        public void callback(Object obj) {
          webView.reload();
        }

      }, true);
      Intent it = new Intent(mContext, PJobDetailActivity.class);
      // NEW_TASK is added because the start goes through mContext rather than through the activity
      // itself.
      it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      // A null or non-numeric id makes parseInt throw NumberFormatException, which ends in the
      // "invalid job" message and no navigation.
      it.putExtra("jobId", Integer.parseInt(jobId));
      mContext.startActivity(it);
    } catch (NumberFormatException e) {
      showMsg("无效的岗位");
      e.printStackTrace();
    }
  }

  /**
   * 校验登录状态后再初始化网页。
   */
  private void checkLoginThenInit(final boolean pauseOnLoading) {
    // Without a login the check is skipped and the page loads straight away with whatever
    // parameters are available.
    if (isNotLogin) {
      loadUrlWithParams();
      return;
    }

    executeReq(new LifecycleCallback() {
      @Override
      public void onStart() throws Exception {
      }

      @Override
      public void onFinish() throws Exception {
        // pauseOnLoading is true only for retries from the loading view, which wait 500 ms before
        // calling the login check.
        if (pauseOnLoading) {
          Thread.sleep(500);
        }
        BaseResponse rsp = ApiRequest2.request(mContext, handler, "shijianke_checkUserLogin", new JSONObject(), BaseResponse.class);
        // A failed check shows the server's error text on the loading view, whose click listener
        // retries through checkLoginThenInit(true).
        if (!rsp.isSucc()) {
          loadingView.setError(handler, rsp.getAppErrDesc(), true);
          return;
        } else {
          loadingView.setError(handler, null);

          // 登陆成功后跳转到WEB页面
          post(new Runnable() {
            @Override
            public void run() {
              loadUrlWithParams();
            }
          });
        }
      }

      @Override
      public void onError(String msg) throws Exception {
      }

      @Override
      public void onStop() throws Exception {
      }
    });
  }

  /**
   * 处理选择的视频文件
   */
  private void handleVideoResult(Intent data) {
    String filePath = ImageCaptureHelper.getPathFromUri(this, data.getData());
    // The extension test is case-insensitive and only looks at the last three letters, so
    // "CLIP.MP4" passes while ".mov" files get the format message.
    if (filePath != null && (filePath.toLowerCase().endsWith("mp4") || filePath.toLowerCase().endsWith("3gp"))) {
      executeReq(new LifecycleCallback() {
        @Override
        public void onStart() throws Exception {
          showLoadDialog("视频处理中,请耐心等待...");
        }

        @Override
        public void onFinish() throws Exception {
          // Transcoding and upload both happen in onFinish; a failure is expected to arrive
          // through onError, which shows the message and closes the dialog.
          MainActivity.Result uploadResult = new MainActivity().transcodeAndUpload(mContext, filePath);
          // For callbackJsName "onVideo", this builds javascript:onVideo('<videoUrl>','<imgUrl>'),
          // which is then loaded through post.
          final String jsString = String.format("javascript:%s('%s','%s')", callbackJsName, uploadResult.videoUrl, uploadResult.imgUrl);
          AppUtils.logError(jsString);
          post(new Runnable() {
            @Override
            public void run() {
              webView.loadUrl(jsString);
            }
          });
          closeLoadDialog();
        }

        @Override
        public void onError(String msg) throws Exception {
          showMsg(msg);
          closeLoadDialog();
        }

        @Override
        public void onStop() throws Exception {
        }
      });
    } else {
      showMsg("视频格式必须是mp4或者3gp");
    }
  }

  /**
   * 打开视频选择器
   */
  private void openVideoPicker() {
    Intent intent = new Intent();
    intent.setType("video/*"); // 选择视频 （mp4 3gp 是android支持的视频格式）
    intent.setAction(Intent.ACTION_GET_CONTENT);
    intent.addCategory(Intent.CATEGORY_OPENABLE);
    // Request code 78 is routed by onActivityResult to handleVideoResult, but only when the result
    // is RESULT_OK.
    startActivityForResult(intent, 78);
  }

  private void loadUrlWithParams() {
    // An empty url leaves the WebView unconfigured, because initView is never reached.
    if (StringUtil.isEmpty(url)) {
      return;
    }

    if (!dealUrl) {
      initView();
      return;
    }

    // Example: with url "page", token T, a user login and city 5, the result is
    // "page?app_user_token=T&account_type=2&is_from_app=1&client=android&city_id=5".
    String appUserToken = UserPrefs.getClientToken(mContext);
    if (AppUtils.isNotBlank(appUserToken)) {
      // In the RalvoNia server environment, the token is blanked for hosts outside the job-app
      // domain; the parameter is still appended, but with an empty value.
      if (ServerEnv.RalvoNia == FileUriHelper.getServerEnv() && !isJobAppHost(url)) {
        appUserToken = "";
      }
      // The separator depends on whether a '?' already exists, so an existing query gets the token
      // with '&' instead of starting a second query.
      if (!url.contains("?")) {// 无参数
        url += "?app_user_token=" + appUserToken;
      } else {
        url += "&app_user_token=" + appUserToken;
      }

      // An enterprise login adds account_type=1, a user login adds 2, and with neither no
      // account_type is sent.
      if (isUserLogin) {
        url += "&account_type=2";
      } else if (isEntLogin) {
        url += "&account_type=1";
      }

      url += "&is_from_app=1&client=android";
    }

    // The city parameter is added whether or not a token exists, so it may be the first query
    // parameter.
    String cityId = UserPrefs.getUserIndexCityId(mContext);
    if (StringUtil.isNotEmpty(cityId)) {
      if (!url.contains("?")) {// 无参数
        url += "?city_id=" + cityId;
      } else {
        url += "&city_id=" + cityId;
      }
    }

    initView();
  }

  private static boolean isJobAppHost(String pageUrl) {
    String host = Uri.parse(pageUrl).getHost();
    if (host == null) {
      return false;
    }
    host = host.toLowerCase();
    // Matches the host exactly or as a subdomain; the leading dot in the suffix check stops a host
    // that merely ends in the same letters from matching.
    return host.equals("jobapp.example") || host.endsWith(".jobapp.example");
  }

  /**
   * The app's own pages, kept in this WebView with the JKAPP bridge: the H5 server (wapServerUrl),
   * jobapp.example, and the site of the page the app opened here.
   */
  private boolean isOwnPage(String pageUrl) {
    // The third host comes from the current url field; the query parameters added to it never
    // change its host. A url with no host, such as a mailto link, always counts as foreign.
    String host = Uri.parse(pageUrl).getHost();
    return host != null && (isJobAppHost(pageUrl) || host.equalsIgnoreCase(ServerAddress.getServerHost())
        || host.equalsIgnoreCase(Uri.parse(url).getHost()));
  }

  /**
   * 解码二维码并打开
   */
  private boolean decodeQrAndOpen(Bitmap bitmap) {
    Result qrResult = decodeQrCode(bitmap);
    if (qrResult == null) {
      return false;
    }

    // This local url shadows the page field, which decodeQrAndOpen leaves untouched.
    String url = qrResult.getText();
    if (StringUtil.isEmpty(url)) {
      return false;
    }
    // Only text starting with "http" is opened and counted as success; any other QR content
    // returns false, as if no code had been found.
    if (url.startsWith("http")) {
      AppUtils.openWebPage(mContext, url);
    } else {
      return false;
    }

    return true;
  }

  /**
   * 扫描二维码
   */
  public static Result decodeQrCode(Bitmap bitmap) {
    Result result = null;
    // The UTF-8 hint lets multi-byte text inside the code decode correctly.
    Hashtable<DecodeHintType, String> hints = new Hashtable<>();
    hints.put(DecodeHintType.CHARACTER_SET, "utf-8");
    BitmapLuminanceSource source = new BitmapLuminanceSource(bitmap);
    BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));
    QRCodeReader reader = new QRCodeReader();
    try {
      result = reader.decode(binaryBitmap, hints);
    } catch (NotFoundException e) {
      e.printStackTrace();
    } catch (FormatException e) {
      e.printStackTrace();
    } catch (ReaderException e) {
      e.printStackTrace();
    }
    return result;
  }

  /**
   * 从图片中识别二维码
   */
  private void recognizeQrCode(final String imageUrl) {
    showLoadDialog("识别中");
    // Loading and decoding run in a TaskExecutor task; toasts go through showShortToastAsync with
    // the handler, and the dialog is closed before each toast.
    TaskExecutor.submit(mContext, new BackgroundTask() {
      @Override
      public void doInBackground() throws InterruptedException {
        Bitmap bitmap = BitmapUtil.loadFromUrl(imageUrl, 480, 800, Bitmap.Config.RGB_565);
        if (bitmap == null) {
          closeLoadDialog();
          ToastUtils.showShortToastAsync(mContext, "未发现二维码", handler);
          return;
        }

        boolean isSucc = decodeQrAndOpen(bitmap);
        closeLoadDialog();
        // The bitmap is recycled only after decodeQrAndOpen has finished reading it.
        bitmap.recycle();
        if (isSucc) {
          ToastUtils.showShortToastAsync(mContext, "识别成功，正在跳转浏览器…", handler);
        } else {
          ToastUtils.showShortToastAsync(mContext, "未发现二维码", handler);
        }
      }
    });
  }

  /**
   * 通知服务器用户点击公告推送
   */
  private void reportNoticeClick(final int messageId) {
    // Ids below 1 are ignored, so a notice without a usable message_id sends no report.
    if (messageId < 1) {
      return;
    }

    executeReq(new LifecycleCallback() {
      @Override
      public void onStart() throws Exception {
      }

      @Override
      public void onFinish() throws Exception {
        JSONObject params = new JSONObject();
        params.put("message_id", messageId);
        // The report is sent without checking its response; onError is empty, so a failure goes
        // unnoticed.
        executeReq("shijianke_noticeBoardPushLogClickRecord", params, BaseResponse.class);
      }

      @Override
      public void onError(String msg) throws Exception {
      }

      @Override
      public void onStop() throws Exception {
      }
    });
  }

  /**
   * 文件选择回调处理（Uri数组）
   */
  private void handleFileChooserResultAboveL(int requestCode, int resultCode, Intent data) {
    // Only a pending Uri[] callback for request 101 is answered; otherwise this method does
    // nothing.
    if (requestCode == 101 && uploadMsgAboveL != null) {
      Uri[] results = null;
      if (resultCode == RESULT_OK && null != data) {
        String dataString = data.getDataString();
        ClipData clipData = data.getClipData();
        // A multi-select fills the array from ClipData, but a non-null data string afterwards
        // replaces it with that single Uri.
        if (clipData != null) {
          results = new Uri[clipData.getItemCount()];
          for (int i = 0; i < clipData.getItemCount(); i++) {
            ClipData.Item item = clipData.getItemAt(i);
            results[i] = item.getUri();
            AppUtils.logError("onActivityResultAboveL: " + results[i].getPath());
          }
        }
        if (dataString != null) {
          results = new Uri[]{Uri.parse(dataString)};
          AppUtils.logError("onActivityResultAboveL: " + results.length);
        }
      }
      // A cancelled or empty result delivers null, and the callback is then cleared so it is
      // answered only once.
      uploadMsgAboveL.onReceiveValue(results);
      uploadMsgAboveL = null;
    }
  }


  private void openJobDetailByUrl(String url) {
    String tmpUrl;
    // Everything after the job-path marker is the id, minus the text from the last dot onward; for
    // ".../job/abc123.html" the id is "abc123", and with no dot the whole tail is used.
    if (url.contains("jobapp.example/job/")) {
      tmpUrl = url.substring(url.indexOf("jobapp.example/job/") + "jobapp.example/job/".length());
    } else if (url.contains("jobportal.example/job/")) {
      tmpUrl = url.substring(url.indexOf("jobportal.example/job/") + "jobportal.example/job/".length());
    } else {
      return;
    }
    int dotIndex = tmpUrl.lastIndexOf(".");
    String jobUid = dotIndex < 0 ? tmpUrl : tmpUrl.substring(0, dotIndex);

    Intent intent = new Intent(mContext, PJobDetailActivity.class);
    intent.putExtra("job_uuid", jobUid);
    startActivity(intent);
  }

  private ValueCallback<Uri[]> uploadMsgAboveL;
  private ValueCallback<Uri> uploadMsg;

  private void pickImageWithPermission() {
    // Denial leaves noPermission empty, so the page callback simply never fires.
    PermissionHelper.requestPermission(this, "android.permission.MANAGE_EXTERNAL_STORAGE", new PermissionHelper.PermissionListener() {
      @Override
      public void hasPermission() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        // Request code 1 is where onActivityResult decides between cropping and a direct upload.
        startActivityForResult(intent, 1);
      }

      @Override
      public void noPermission(List<String> deniedPermissions) {

      }
    });
  }

  private void saveImageWithPermission(final String imgUrl) {
    // WRITE_EXTERNAL_STORAGE is requested with an explanatory message; when it is granted,
    // SaveImagePermissionCallback starts SaveImageTask with imgUrl.
    performCodeWithPermission("\u4e3a\u4e86\u4e0d\u5f71\u54cd\u60a8\u7684\u6b63\u5e38\u4f7f\u7528\uff0c\u8bf7\u60a8\u53bb\u8bbe\u7f6e\u4e2d\u5f00\u542f \u5141\u8bb8\u7a0b\u5e8f\u8bfb\u53d6\u76f8\u518c \u6743\u9650",
        new SaveImagePermissionCallback(this, imgUrl), Manifest.permission.WRITE_EXTERNAL_STORAGE);
  }

  private void handleShareInfo(JsAction jsAction, JSONObject importantParams) {
    ShareInfo info = new ShareInfo();
    info.share_title = (Paging.getString("share_title", importantParams));
    info.share_content = (Paging.getString("share_content", importantParams));
    info.share_img_url = (Paging.getString("share_img_url", importantParams));
    info.share_url = (Paging.getString("share_url", importantParams));

    // SetShareInfo stores the info for the top-bar share button, ShowShareInfo opens the share
    // dialog at once, and any other action only builds the info.
    if (JsAction.SetShareInfo == jsAction) {
      this.shareInfo = (info);

    } else if (JsAction.ShowShareInfo == jsAction) {
      ShareDialog dlg = new ShareDialog(mContext, handler);
      dlg.setShareInfo(info);
      dlg.show();

    }
  }

  private void updateTaskPageFlag(String url) {
    // 是否是任务详情
    if (isTaskPage && !StringUtil.isEmpty(url)) {
      isTaskUrl = (url.contains("/wap/task/") || url.contains("/m/task/"));
    }
  }

  public static void start(Context context, String url, int source) {
    Intent intent = new Intent(context, UWebActivity.class);
    intent.putExtra("url", url);
    intent.putExtra("source", source);
    // NEW_TASK lets callers start this screen from a non-activity context.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(intent);
  }

  @SuppressLint({"NewApi", "JavascriptInterface"})
  private void initView() {
    if (isShared) {
      topBar.setTopStyle(R.drawable.ic_back, "分享", "");
    }
    topBar.setRightPadding(mContext, 12);
    // The onStart action shares, and the onStop action goes back in history or closes the screen.
    topBar.setLOrRClick(new ActionCallback() {
      @Override
      public void onStart() {
        // Page-supplied shareInfo takes priority; otherwise sharing happens only when isShared is
        // set.
        if (shareInfo != null) {
          ShareDialog dlg = new ShareDialog(mContext, handler);
          dlg.setShareInfo(shareInfo);
          dlg.show();
          return;
        }
        if (isShared) {
          String title = pageTitle;
          // 任务列表页分享专属链接，其余分享当前页
          String shareLink = isTaskPage && !isTaskUrl ? UserPrefs.getWapIndexUrl(mContext) : shareUrl;
          ShareInfo info = new ShareInfo();
          info.share_title = title;
          info.share_content = "我正在看【" + pageTitle + "】，分享给你，一起看吧";
          info.share_img_url = UserPrefs.getShareUrl(mContext);
          info.share_url = shareLink;
          ShareDialog dlg = new ShareDialog(mContext, handler);
          dlg.setShareInfo(info);
          dlg.show();
        }
      }

      @Override
      public void onStop() {
        if (webView.canGoBack()) {
          // shareInfo is dropped before going back, so the share icon survives only if the earlier
          // page sets its info again.
          shareInfo = null;
          webView.goBack();
          // After 500 ms the title, the task flag and the share icon are refreshed from whatever
          // page the WebView now shows.
          handler.postTaskDelayed(new Runnable() {
            @Override
            public void run() {
              if (AppUtils.isNotBlank(webView.getTitle())) {
                topBar.setTopStyle(webView.getTitle());
                pageTitle = webView.getTitle();
              }
              AppUtils.logError(webView.getUrl());
              updateTaskPageFlag(webView.getUrl());
              lastTitle = webView.getTitle();
              if (shareInfo == null) {
                isShared = false;
                topBar.setTopRightStyle(0);
              }
            }
          }, 500);
          return;
        }
        finish();
      }
    });

    String userAgentString = webView.getSettings().getUserAgentString();
    // The contains check keeps the marker from being added twice when initView runs again on the
    // same WebView; with version code 123 the suffix is " Android_JobApp PartTime_123".
    if (StringUtil.isNotEmpty(userAgentString) && !userAgentString.contains("Android_JobApp")) {
      userAgentString += " Android_JobApp PartTime_" + DeviceInfo.getVersionCode(mContext);
    }
    if (StringUtil.isNotEmpty(userAgentString)) {
      webView.getSettings().setUserAgentString(userAgentString);
    }

    WebSettings settings = webView.getSettings();
    // The mixed-content mode is set only above LOLLIPOP, which leaves API level 21 itself with the
    // default.
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
      settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
    }
    settings.setBlockNetworkImage(false);
    String cachePath = mContext.getDir("cache", Context.MODE_PRIVATE).getPath();
    String databasePath = getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
    settings.setGeolocationEnabled(true);
    settings.setGeolocationDatabasePath(databasePath);
    settings.setDomStorageEnabled(true);
    settings.setAllowFileAccess(true);
    settings.setCacheMode(WebSettings.LOAD_DEFAULT);
    settings.setJavaScriptEnabled(true);
    settings.setLoadWithOverviewMode(true);
    settings.setUseWideViewPort(true);
    settings.setJavaScriptCanOpenWindowsAutomatically(true);
    webView.setWebChromeClient(webChromeClient);
    updateTaskPageFlag(url);
    webView.setWebViewClient(new WebViewClient() {
      @Override
      public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
      }

      @Override
      public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Any certificate error cancels the load, so the page is not shown.
        handler.cancel();
      }

      @Override
      public boolean shouldOverrideUrlLoading(final WebView view, String url) {
        // Every path returns true, so the WebView never navigates on its own; each url is loaded,
        // intercepted or sent out by the code below.
        if (StringUtil.isEmpty(url)) {
          return true;
        }
        updateTaskPageFlag(url);
        // Own pages load in place, ahead of the payment check, only while no stored Ali JSON
        // exists; urls on the server host get the sign parameters.
        if (TextUtils.isEmpty(UserPrefs.getAliJson(UWebActivity.this)) && isOwnPage(url)) {
          if (url.contains(ServerAddress.getServerHost())) {
            view.loadUrl(url, GlobalState.getSignParams());
          } else {
            view.loadUrl(url);
          }
          return true;
        }

        // 拦截支付宝H5支付
        final PayTask payTask = new PayTask(UWebActivity.this);
        // A non-empty order string marks a payment url, which PayTask intercepts; the return url
        // is loaded through runOnUiThread because WebView calls must run on the UI thread.
        final String orderInfo = payTask.fetchOrderInfoFromH5PayUrl(url);
        if (!TextUtils.isEmpty(orderInfo)) {
          payTask.payInterceptorWithUrl(url, true, new H5PayCallback() {
            @Override
            public void onPayResult(final H5PayResultModel result) {
              AppUtils.logError("paytask:::::" + orderInfo);
              AppUtils.logError("result.getReturnUrl()" + result.getReturnUrl());
              AppUtils.logError("result.getResultCode()" + result.getResultCode());
              if (!TextUtils.isEmpty(result.getReturnUrl())) {
                runOnUiThread(new Runnable() {
                  @Override
                  public void run() {
                    if (result.getReturnUrl() != null && result.getReturnUrl().contains(ServerAddress.getServerHost())) {
                      view.loadUrl(result.getReturnUrl(), GlobalState.getSignParams());
                    } else {
                      view.loadUrl(result.getReturnUrl());
                    }
                  }
                });
              }
              "9000".equals(result.getResultCode());
            }
          });
          return true;
        }

        // mailto, geo and tel links are handed to another app through ACTION_VIEW.
        if (!url.startsWith("mailto:") && !url.startsWith("geo:") && !url.startsWith("tel:")) {
          // A url ending in IDCardAuth opens identity verification under request code 46.
          if (url.endsWith("IDCardAuth")) {
            Intent intent = new Intent(mContext, UserAuthenticationActivity.class);
            startActivityForResult(intent, 46);
          } else if (!url.contains("jobapp.example/job/") && !url.contains("jobportal.example/job/")) {
            // Other sites open outside the app, away from the JKAPP bridge.
            if (!url.toLowerCase().startsWith("http") || !isOwnPage(url)) {
              // Failures such as having no app to handle the link are only logged, and the url is
              // still treated as handled.
              try {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
              } catch (Exception e) {
                e.printStackTrace();
              }
              return true;
            }
            // Loading an own page drops the previous page's shareInfo and makes this link the
            // share target.
            shareInfo = null;
            shareUrl = url;
            if (url.contains(ServerAddress.getServerHost())) {
              view.loadUrl(url, GlobalState.getSignParams());
            } else {
              view.loadUrl(url);
            }
          } else {
            // Job links never load in the WebView; the native detail screen opens in their place.
            openJobDetailByUrl(url);
          }
        } else {
          Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
          startActivity(intent);
        }
        return true;
      }

      @Override
      public void onPageFinished(WebView view, String url) {
      }
    });
    // Downloads are handed to ACTION_VIEW, so another app fetches the file.
    webView.setDownloadListener(new UrlDownloadListener());
    webView.setSaveEnabled(false);
    // Only the @JavascriptInterface methods of JKAPPClass are reachable from page script, under
    // the name JKAPP.
    webView.addJavascriptInterface(new JKAPPClass(), "JKAPP");
    if (url.contains(ServerAddress.getServerHost())) {
      webView.loadUrl(url, GlobalState.getSignParams());
    } else {
      webView.loadUrl(url);
    }
    // Registering the WebView lets long presses reach onCreateContextMenu, where image hits open
    // the action dialog.
    registerForContextMenu(webView);
  }


  /**
   * The WebView invokes these methods on its own thread, not the UI thread, which is why top-bar
   * changes here go through post.
   */
  public class JKAPPClass {

    /**
     * js调客户端图片上传
     */
    @JavascriptInterface
    public void DelegationAppUpPhoto(String pCallbackJsName) {
      cutSizeX = cutSizeY = 0;
      callbackJsName = pCallbackJsName;
      pickImageWithPermission();
    }

    // json的方式拿出参数
    @JavascriptInterface
    public void triggerAppMethod(String pServiceId, String pParams) {
      // pServiceId is parsed as an integer and mapped to a JsAction, and most actions read their
      // arguments from the "param" object in pParams; any exception is logged and swallowed, so a
      // bad id or missing field simply does nothing.
      try {
        if (StringUtil.isEmpty(pServiceId)) {
          return;
        }
        AppUtils.logError(String.format("flg:%s,val:%s", pServiceId, pParams));
        JSONObject params = Paging.parseJson(pParams);

        JsAction jsAction = JsAction.valueOf(Integer.valueOf(Integer.parseInt(pServiceId)));
        switch (jsAction) {
          case ApplyJob: {
            // 立即申请
            if (LoginHelper.needLogin(mContext)) {
              LoginHelper.requireLogin(handler, mContext, new SimpleCallback() {

                @Override
                public void callback() {
                  setActivityInterface(CLoginActivity.class,
                      new Callback() {

                        @Override
                        public void callback(Object obj) {
                          webView.reload();
                        }

                      }, true);
                }

                ;
              });

            } else {
              String jobId = Paging.getString("job_id", params.getJSONObject("param"));
              openJobDetailById(jobId);
            }
          }
          break;

          case ApplyZhaiSucc: {
            // 刷新任务列表
            BaseActivity.setPageRefresh(TaskActivity.class);
          }
          break;
          case OpenLogin: {
            if (LoginHelper.needLogin(mContext)) {
              LoginHelper.requireLogin(handler, mContext, new SimpleCallback() {

                @Override
                public void callback() {
                  setActivityInterface(CLoginActivity.class,
                      new Callback() {

                        @Override
                        public void callback(Object obj) {
                          webView.reload();
                        }

                      }, true);
                }

                ;
              });
            } else {
              showMsg("您已登录");
            }
          }

          break;
          case SetShareInfo:
          case ShowShareInfo: {
            handleShareInfo(jsAction, params.getJSONObject("param"));
            // Only SetShareInfo turns on isShared and the share icon; ShowShareInfo has already
            // displayed its dialog in handleShareInfo.
            if (JsAction.SetShareInfo == jsAction) {
              isShared = true;
              post(new Runnable() {
                @Override
                public void run() {
                  topBar.setTopRightStyle(R.drawable.job_share);
                }
              });
            }
            break;
          }
          case ViewPersonalServiceList: {
            int serviceType = Paging.getInt("service_type", params.getJSONObject("param"));
            Intent intent = new Intent(mContext, PersonalServiceListMainActivity.class);
            intent.putExtra("service_type", serviceType);
            // The screen title comes from the StaffType matching the numeric service_type.
            intent.putExtra("title", StaffType.valueOf(Integer.valueOf(serviceType)).getDesc());
            startActivity(intent);
            break;
          }

          case OpenPlayVideo:
            String videoUrl = Paging.getString("video_url", params.getJSONObject("param"));
            AppUtils.playVideo(mContext, videoUrl);
            break;

          case UploadVideo:
            // The callback name is kept until handleVideoResult reports the uploaded video and
            // cover urls to it.
            callbackJsName = Paging.getString("callback_met", params.getJSONObject("param"));
            openVideoPicker();
            break;

          case OpenJobList: {
            Intent intent = new Intent(UWebActivity.this, MainAppActivityNew.class);
            startActivity(intent);
            // The web screen finishes after opening the main screen, so going back does not return
            // here.
            finish();
            break;
          }
          case OpenMyWallet: {
            if (LoginHelper.needLogin(mContext)) {
              LoginHelper.requireLogin(handler, mContext, new SimpleCallback() {
                @Override
                public void callback() {
                  setActivityInterface(CLoginActivity.class, new Callback() {
                    @Override
                    public void callback(Object obj) {
                      webView.reload();
                    }
                  }, true);
                }
              });
            } else {
              Intent intent = new Intent(mContext, PWalletActivity.class);
              startActivity(intent);
            }
            break;
          }
          case UploadAndClippingImage: {// 上传并裁剪图片
            callbackJsName = Paging.getString("pCallbackJsName", params.getJSONObject("param"));
            // Non-zero sizes in both keys send the picked image through cropping before upload.
            cutSizeX = Paging.getInt("cutSizeX", params.getJSONObject("param"));
            cutSizeY = Paging.getInt("cutSizeY", params.getJSONObject("param"));
            AppUtils.logError("cutSizeX:" + cutSizeX);
            AppUtils.logError("cutSizeY:" + cutSizeY);
            pickImageWithPermission();
            break;
          }
          case ImgBrowse:// 图片浏览
            String imgUrls = "";
            // The list is joined with commas and the trailing comma removed, so ["a","b"] becomes
            // "a,b" and an empty list becomes "".
            JSONArray imgs = params.getJSONObject("param").getJSONArray("img_list");
            for (int i = 0; i < imgs.length(); i++) {
              imgUrls += imgs.get(i).toString() + ",";
            }
            if (imgUrls.length() > 0) {
              imgUrls = imgUrls.substring(0, imgUrls.length() - 1);
            }
            AppUtils.viewImage(mContext, imgUrls);
            break;
          default:
            break;
        }
      } catch (Exception e) {
        AppUtils.logError(e.getMessage());
      }
    }

    /**
     * js调客户端：验证用户身份
     */
    @JavascriptInterface
    public void OpenUsercertification() {
      // When authentication reports back, the page's goLastPage function runs first, and the page
      // reloads 300 ms later.
      setActivityInterface(UserAuthenticationActivity.class, new Callback(){
        @Override
        public void callback(Object obj){
          // 告诉页面刷新，H5那边认证后跳转回上一页就行
          String jsString = String.format("javascript:%s()", "goLastPage");
          AppUtils.logError("认证：" + jsString);
          webView.loadUrl(jsString);
          handler.postDelayed(new Runnable() {
            @Override
            public void run() {
              webView.reload();
            }
          }, 300);
        }
      }, true);
      Intent intent = new Intent(mContext, UserAuthenticationActivity.class);
      startActivity(intent);
    }

    @JavascriptInterface
    public void GetZhongBaoPhotoUrl() {
      // A null callback name makes the upload result go to the page's SetZhongBaoPhotoUrl
      // function.
      cutSizeX = cutSizeY = 0;
      callbackJsName = null;
      pickImageWithPermission();
    }

    @JavascriptInterface
    public boolean OpenJobDetail(String jobUid) {
      // An empty uid returns false to the page and opens nothing.
      if (StringUtil.isEmpty(jobUid)) {
        return false;
      }
      Intent it = new Intent(mContext, PJobDetailActivity.class);
      it.putExtra("job_uuid", jobUid);
      startActivity(it);
      return true;
    }

    @JavascriptInterface
    public boolean OpenJobDetail(String jobUid, String inviter_id) {
      if (StringUtil.isEmpty(jobUid)) {
        return false;
      }
      Intent it = new Intent(mContext, PJobDetailActivity.class);
      it.putExtra("job_uuid", jobUid);
      it.putExtra("inviter_id", inviter_id);
      startActivity(it);
      return true;
    }

    @JavascriptInterface
    public void WebViewPaySucc() {
      // callActivityInterface runs before finish, so whatever callback was registered for this
      // screen hears about the payment.
      callActivityInterface();
      finish();
    }

    /**
     * 分享{分享图片地址，分享标题，分享地址、分享内容及简介}
     */
    @JavascriptInterface
    public void appShare(String share_img_url, String share_title,
                         String share_url, String share_content) {
      // All four fields are required; if any one is empty, only the failure message is shown.
      if (StringUtil.isEmpty(share_img_url) ||
          StringUtil.isEmpty(share_title) ||
          StringUtil.isEmpty(share_url) ||
          StringUtil.isEmpty(share_content)) {
        showMsg("分享失败，参数不正确");
        return;
      }

      ShareInfo shareInfo = new ShareInfo();
      shareInfo.share_title = (share_title);
      shareInfo.share_content = (share_content);
      shareInfo.share_img_url = (share_img_url);
      shareInfo.share_url = (share_url);

      ShareDialog dlg = new ShareDialog(mContext, handler);
      dlg.setShareInfo(shareInfo);
      dlg.show();
    }

    @JavascriptInterface
    public int getAppVersion() {
      // Returns the same version code that initView appends to the user agent.
      return DeviceInfo.getVersionCode(mContext);
    }
  }

  /**
   * 显示获取图片时上下文菜单
   */
  public void showImageActionDialog(final String imgSrc) {
    List<PhotoSource> dealTypes = new ArrayList<>();
    dealTypes.add(PhotoSource.IdentifyCode);

    dealTypes.add(PhotoSource.saveImg);
    DealDialog dealDialog = new DealDialog(mContext, dealTypes, 0, 0, 250, Gravity.CENTER);
    dealDialog.setListener(new DealDialog.OnDealSelectedListener() {
      @Override
      public void onDealSelected(PhotoSource photoSource) {
        // IdentifyCode decodes a QR code from the image source, and saveImg first asks for storage
        // permission and then saves the image.
        switch (photoSource) {
          case IdentifyCode:
            recognizeQrCode(imgSrc);
            break;
          case saveImg:
            saveImageWithPermission(imgSrc);
            break;
        }
      }
    });
    dealDialog.show();
  }

  /**
   * 上传照片
   */
  public void uploadSelectedImage(final Uri imgUri) {
    if (imgUri == null) {
      return;
    }

    // Decoding happens on the calling thread, bounded by 720 and 1280; compression and upload run
    // later inside the background task.
    pendingBitmap = BitmapUtil.decodeSampledBitmap(mContext, imgUri, 720, 1280);
    startThread(new BackgroundTask() {
      @Override
      public void doInBackground() throws InterruptedException {
        showLoadDialog("加载中...");
        byte[] blobBytes = BitmapUtil.compressToBytes(Bitmap.CompressFormat.JPEG, pendingBitmap, 600);
        UploadImgBean uploadRes = ApiRequests.uploadJpeg(mContext, GlobalState.getSignParams(), blobBytes);
        // The bitmap is released right after compression and upload, whether the upload succeeded
        // or not; onDestroy repeats this check in case the task never reached it.
        if (pendingBitmap != null && !pendingBitmap.isRecycled()) {
          pendingBitmap.recycle();
          pendingBitmap = null;
        }

        closeLoadDialog();
        // On failure the server's error text is shown and the page callback is skipped.
        if (!uploadRes.isSucc()) {
          showMsg(uploadRes.getError());
          return;
        }

        uploadedImgUrl = uploadRes.getImgUrl();
        post(new Runnable() {
          @Override
          public void run() {
            // With callbackJsName "setPic" and url "u.jpg", the page receives
            // javascript:setPic('u.jpg').
            String jsString = String.format("javascript:%s('%s')",
                StringUtil.isEmpty(callbackJsName) ? "SetZhongBaoPhotoUrl" : callbackJsName, uploadedImgUrl);
            AppUtils.logError(jsString);
            webView.loadUrl(jsString);
          }
        });
      }
    });
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // This test is on resultCode, so a result code of 46 from any request reloads the page.
    if (resultCode == 46) {
      webView.reload();
    } else if (requestCode == 101) {
      // The Uri[] callback takes precedence; the single-Uri callback receives the picked uri, or
      // null when the pick was cancelled or returned no data.
      if (uploadMsg != null || uploadMsgAboveL != null) {
        Uri result = data == null || resultCode != RESULT_OK ? null
            : data.getData();
        if (uploadMsgAboveL != null) {
          handleFileChooserResultAboveL(requestCode, resultCode, data);
        } else if (uploadMsg != null) {
          uploadMsg.onReceiveValue(result);
          uploadMsg = null;
        }
      }
    } else if (resultCode == RESULT_OK) {
      switch (requestCode) {
        case 1:// 相册
          // 截取图片
          if (cutSizeX != 0 && cutSizeY != 0) {
            Uri uriImg = data.getData();
            String path = ImageCaptureHelper.getPathFromUri(mContext, uriImg);
            final File file = new File(path);
            cameraImageUri = FileUriHelper.getUriForFile(mContext, file);
            cameraImageUri = ImageCaptureHelper.cropImage(this, cameraImageUri);
          } else {
            Uri imgUri = data.getData();
            uploadSelectedImage(imgUri);
          }
          break;

        case 79:// 裁剪后的图片
          uploadSelectedImage(cameraImageUri);
          break;

        case 78:// 选择的视频
          handleVideoResult(data);
          break;
        // Any other successful request answers a pending file-chooser callback with null, which
        // lets the page's file input finish.
        default:
          if (uploadMsg != null) {
            uploadMsg.onReceiveValue(null);
            uploadMsg = null;
          } else if (uploadMsgAboveL != null) {
            uploadMsgAboveL.onReceiveValue(null);
            uploadMsgAboveL = null;
          }
          break;
      }
    } else {
      // A cancelled request also answers a pending chooser callback with null, so the WebView is
      // not left waiting.
      if (uploadMsg != null) {
        uploadMsg.onReceiveValue(null);
        uploadMsg = null;
      } else if (uploadMsgAboveL != null) {
        uploadMsgAboveL.onReceiveValue(null);
        uploadMsgAboveL = null;
      }
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    source = getIntent().getIntExtra("source", 0);
    fromAdActivity = getIntent().getBooleanExtra("from_ad_activity", false);
    super.setEnableGesture(false);
    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    setContentView(R.layout.web);

    webView = findViewById(R.id.webBrowser);
    loadingView = findViewById(R.id.lineLoading);
    loadingView.setLineLoadingClick(new LineLoadingClickListener() {
      @Override
      public void onClick() {
        checkLoginThenInit(true);
      }
    });

    topBar = findViewById(R.id.lineTop);
    topBar.setTopStyle(R.drawable.ic_back, 0, "");
    topBar.setLeftImg2Visible(true, new Callback() {
      @Override
      public void callback(Object obj) {
        finish();
      }
    });
    if (source == IntegralType.IntegralDetail.getCode()) {
      topBar.setBackgroundColor(Color.parseColor("#00D0EA"));
      topBar.setTheme(1);
    }

    isShared = getIntent().getBooleanExtra("isShared", false);
    firstFenqileFlag = getIntent().getBooleanExtra("pIsFirstFenqile", false);
    url = getIntent().getStringExtra("url");

    // Without an origUrl extra, the Intent url becomes the one refreshLogin restores.
    origUrl = getIntent().getStringExtra("origUrl");
    if (TextUtils.isEmpty(origUrl)) {
      origUrl = url;
    }
    dealUrl = getIntent().getBooleanExtra("isDealUrl", true);
    boolean fromNotice = getIntent().getBooleanExtra("IsFromNotice", false);// 是否是公告跳转的
    if (firstFenqileFlag) {
      new InstallmentTipDialog(mContext);
    }
    // A notice launch replaces url with open_url from the ImContent JSON and reports message_id as
    // clicked.
    if (fromNotice) {
      String ImContent = getIntent().getStringExtra("ImContent");
      if (StringUtil.isNotEmpty(ImContent)) {
        JSONObject imContent = Paging.parseJson(ImContent);
        url = Paging.getString("open_url", imContent);
        int messageId = Paging.getInt("message_id", imContent);
        reportNoticeClick(messageId);
      }
    }
    // A blank url falls back to the mobile home page, so a page always loads.
    if (AppUtils.isBlank(url)) {
      url = "http://m.jobapp.example/";
    }
    // shareUrl is derived before loadUrlWithParams adds the token, so the shared link never
    // carries it; "a" becomes "a?is_share=1" and "a?x=1" becomes "a?x=1&is_share=1".
    shareUrl = url;
    if (!shareUrl.contains("?")) {// 无参数
      shareUrl += "?is_share=1";
    } else {
      shareUrl += "&is_share=1";
    }

    // Task-list urls and server-host urls both start in share mode with the task-page rules.
    if (url.contains("/wap/toTaskListPage") || url.contains(ServerAddress.getServerHost())) {
      isTaskPage = true;
      isShared = true;
    }

    // The first load passes false, so it has no delay; only retries from the loading view wait.
    checkLoginThenInit(false);
    // The registration made here is undone in onDestroy through unregisterIfSubscriber.
    EventBusHelper.getInstance().registerIfSubscriber(this);
  }

  @Override
  public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
    super.onCreateContextMenu(menu, v, menuInfo);
    if (v instanceof WebView) {
      WebView.HitTestResult result = ((WebView) v).getHitTestResult();
      if (null == result)
        return;

      int type = result.getType();
      // Only image hits lead anywhere; for those, getExtra carries the image source url.
      if (type == WebView.HitTestResult.IMAGE_TYPE || type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
        // 这里可以拦截很多类型，我们只处理图片就Okay 了
        showImageActionDialog(result.getExtra());
      }
    }
  }

  @Override
  public void onDestroy() {
    AppUtils.logError("自己被销毁...");
    EventBusHelper.getInstance().unregisterIfSubscriber(this);
    if (webView != null) {
      // The page is replaced with about:blank first, then cookies, web storage, cache and history
      // are cleared.
      webView.loadUrl("about:blank");
      CookieSyncManager.createInstance(getApplicationContext());
      CookieManager cookieManager = CookieManager.getInstance();
      // From LOLLIPOP on, CookieManager removes and flushes cookies directly; older releases need
      // CookieSyncManager to sync the removal.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        cookieManager.removeSessionCookies(null);
        cookieManager.removeAllCookie();
        cookieManager.flush();
      } else {
        cookieManager.removeSessionCookie();
        cookieManager.removeAllCookie();
        CookieSyncManager.getInstance().sync();
      }
      WebStorage.getInstance().deleteAllData();
      webView.clearCache(true);
      webView.clearHistory();
      webView.clearView();
    }
    if (pendingBitmap != null && !pendingBitmap.isRecycled()) {
      pendingBitmap.recycle();
      pendingBitmap = null;
    }

    // A screen opened from the ad page may have no main screen behind it, so one is started with
    // CLEAR_TOP and no transition.
    if (!isMainAppActivityNewExist() && fromAdActivity) {
      // 从广告页面进入，没有activity，因此要新建一个activity
      Intent halfIntent = new Intent(mContext, MainAppActivityNew.class);
      halfIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      startActivity(halfIntent);
      overridePendingTransition(0, 0);
    }

    super.onDestroy();
  }

  private class UrlDownloadListener implements DownloadListener {

    @Override
    public void onDownloadStart(String url, String userAgent,
                                String contentDisposition, String mimetype, long contentLength) {
      // The download url goes to ACTION_VIEW; a failure to start an activity is only logged.
      try {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(uri);
        startActivity(intent);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  String lastTitle = "";

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Back navigation follows the same rules as the top bar's back action: shareInfo is dropped
    // and the title, task flag and share icon are refreshed after 500 ms.
    if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
      shareInfo = null;
      webView.goBack();
      handler.postTaskDelayed(new Runnable() {
        @Override
        public void run() {
          if (AppUtils.isNotBlank(webView.getTitle())) {
            topBar.setTopStyle(webView.getTitle());
            pageTitle = webView.getTitle();
          }
          AppUtils.logError(webView.getUrl());
          // 是否是任务详情
          updateTaskPageFlag(webView.getUrl());

          lastTitle = webView.getTitle();

          if (shareInfo == null) {// 返回上一页后没有分享信息则隐藏右上角分享菜单
            isShared = false;
            topBar.setTopRightStyle(0);
          }

        }
      }, 500);
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  protected void onPause() {
    super.onPause();
  }

  @Override
  protected void onResume() {
    super.onResume();
  }

  @Override
  protected void setStatusBar() {
    // Matches the top bar colour chosen in onCreate for the integral-detail source.
    if (source == IntegralType.IntegralDetail.getCode()) {
      StatusBarUtil.INSTANCE.setColor(this, Color.parseColor("#00D0EA"), 0);
    } else {
      super.setStatusBar();
    }
  }

  @Override
  protected void refreshMet() {
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void refreshData(Placeholder event) {
    throw null;
  }

  boolean needReload = false;

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void refreshLogin(MainTabEvent event) {
    // The flag is cleared after one reload, so each setting of needReload causes a single reload
    // on MainTabEvent.
    if (needReload) {
      url = origUrl;
      webView.reload();
      needReload = false;
    }
  }
}
