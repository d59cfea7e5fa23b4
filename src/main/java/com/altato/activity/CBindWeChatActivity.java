/*
 * Screen that fetches a QR code address from the server, draws it into a bitmap, and lets the user
 * save that bitmap to the gallery or jump to the WeChat app. loadQrCode drives the loading view:
 * it shows the spinner, runs the request through startThread, posts the bitmap swap through
 * handler, and then reports success or an error. A tap on the loading view retries. The one
 * qrBitmap is replaced on each successful load and recycled in onDestroy. Both the top-bar back
 * action and the system back key end through finishWithResult.
 */
package com.altato.activity;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.ralvonia.utillibrary.BitmapUtil;
import com.ralvonia.utillibrary.ToastUtils;
import com.ralvonia.widgetlibrary.widget.LineTop;
import com.ralvonia.widgetlibrary.widget.MyImageView;
import com.ixnotro.jkzhaopin.R;
import com.altato.ActionCallback;
import com.altato.ApiRequest2;
import com.altato.AppUtils;
import com.altato.LoginHelper;
import com.altato.PermissionCallback;
import com.altato.lib.LineLoading;
import com.altato.LineLoadingClickListener;
import com.altato.user.entity.ServicePaymentInfo;

import org.json.JSONObject;

/**
 * 绑定微信公众号
 */
public class CBindWeChatActivity extends BaseActivity implements View.OnClickListener {

    private MyImageView qrImageView;
    /**
     * Owned by this activity: recycled before each replacement and in onDestroy, and handed as is
     * to the gallery save.
     */
    private Bitmap qrBitmap;
    /**
     * Side length in pixels for the generated code, set once from 250 dp.
     */
    private int qrSize;
    private LineLoading loadingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bind_wechat_layout);
        initView();
    }

    private void initView() {
        LineTop lineTop = findViewById(R.id.lib_top);
        lineTop.setTopStyle("即时通知");
        lineTop.initStyle();
        lineTop.setLOrRClick(new ActionCallback() {

            @Override
            public void onStop() {
                finishWithResult();
            }

            @Override
            public void onStart() {

            }
        });
        findViewById(R.id.tv_saveQr).setOnClickListener(this);
        findViewById(R.id.tv_open).setOnClickListener(this);

        qrImageView = findViewById(R.id.qr_code);
        qrSize = AppUtils.dpToPx(mContext, 250.0F);
        loadingView = findViewById(R.id.lineLoading);
        loadingView.setLineLoadingClick(new LineLoadingClickListener() {
            @Override
            public void onClick() {
                loadQrCode();
            }
        });
        loadQrCode();
    }

    private void loadQrCode() {
        // Each call, including a retry from the loading view, starts again from the spinner.
        loadingView.setShowLoadding();
        startThread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject paramObj = new JSONObject();
                    ApiRequest2 req = new ApiRequest2();
                    final ServicePaymentInfo info = req.requestSync(
                            mContext, "shijianke_getBindWechatPublicQrCode",
                            paramObj, ServicePaymentInfo.class, handler);
                    // A null result means the request failed; the request's error message is shown
                    // with a refresh button so the user can retry, and the current image stays.
                    if (info == null) {
                        showLoadError(req.getErrMsg(), true);
                        return;
                    }

                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // The old bitmap is recycled and dropped before the new one is
                            // created, so only one generated code is held at a time.
                            if (qrBitmap != null) {
                                qrBitmap.recycle();
                                qrBitmap = null;
                            }

                            qrBitmap = AppUtils.createQrCode(mContext,
                                    info.QrCodeUrl, qrSize);
                            qrImageView.setImageBitmap(qrBitmap);
                        }
                    });
                    // Reports success to the loading view, with no message and no refresh button;
                    // it runs right after the bitmap swap is posted.
                    showLoadError(null, false);
                } catch (Exception ex) {
                    ToastUtils.showShortToastAsync(mContext, ex.getMessage(), handler);
                    showLoadError(ex.getMessage(), true);
                }
            }
        });
    }

    private void showLoadError(final String err, final boolean showRefreshBtn) {
        loadingView.setError(handler, err, showRefreshBtn);
    }

    @Override
    protected void refreshMet() {
    }

    private void openWeChat() {
        Intent intent = new Intent();
        // Explicit component for WeChat's launcher activity; onClick only calls this after
        // isWeChatInstalled passes, since starting a missing component throws
        // ActivityNotFoundException.
        ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setComponent(cmp);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        finishWithResult();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_saveQr: {
                // The save runs only after performCodeWithPermission reports
                // WRITE_EXTERNAL_STORAGE as granted; noPermission does nothing.
                performCodeWithPermission(
                        "为了不影响您的正常使用，请您去设置中开启 允许程序读取相册 权限",
                        new PermissionCallback() {
                            @Override
                            public void hasPermission() {
                                if (BitmapUtil.saveImageToGallery(mContext, qrBitmap,
                                        handler)) {
                                    ToastUtils.showLongToastAsync(mContext, "保存成功", handler);
                                } else {
                                    ToastUtils.showLongToastAsync(mContext, "保存失败", handler);
                                }
                            }

                            @Override
                            public void noPermission() {

                            }
                        }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            break;
            case R.id.tv_open: {
                // Opening WeChat needs a logged-in user; otherwise the login dialog is shown
                // instead.
                if (LoginHelper.needLogin(mContext)) {
                    LoginHelper.showLoginDialog(handler, mContext);
                } else {
                    if (AppUtils.isWeChatInstalled(mContext)) {
                        openWeChat();
                    } else {
                        ToastUtils.showShortToastAsync(mContext, "您还没有安装微信，请先安装微信！", handler);
                    }
                }
            }
            break;
        }
    }

    @Override
    protected void onDestroy() {
        // The isRecycled check keeps the bitmap from being recycled twice.
        if (qrBitmap != null && !qrBitmap.isRecycled()) {
            qrBitmap.recycle();
            qrBitmap = null;
        }
        super.onDestroy();
    }

    /**
     * Sets result code 59 before finishing, so the caller gets the same code from the top-bar
     * action and from the back key.
     */
    public void finishWithResult() {
        setResult(59);
        finish();
    }

}
