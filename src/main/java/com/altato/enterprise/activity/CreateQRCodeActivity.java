/*
 * Shows a job's QR code fetched from the server by job_id, draws it into a small and an enlarged
 * image view, and refreshes it both on demand and on a timer. loadQrCode sends the request on a
 * worker thread and posts the UI changes through handler. After a success, autoRefreshTask is
 * scheduled for the server's expire_time, and it calls loadQrCode again, so the refresh repeats
 * until a request fails. The flags initialLoad, manualUpdate and updateEnabled are shared between
 * the click handler and the posted tasks. They decide whether a failure takes over the page or
 * only restyles the update row. qrBitmap keeps the latest generated image so it can be recycled
 * when it is replaced or the page is destroyed.
 */
package com.altato.enterprise.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ralvonia.utillibrary.StringUtil;
import com.ralvonia.utillibrary.ToastUtils;
import com.ralvonia.widgetlibrary.widget.LineTop;
import com.ixnotro.jkzhaopin.R;
import com.altato.activity.BaseActivity;
import com.altato.ApiRequest2;
import com.altato.AppUtils;
import com.altato.ActionCallback;
import com.google.zxing.BarcodeFormat;
import com.altato.LineLoadingClickListener;
import com.altato.MakeupInfo;
import com.altato.QrCodeEncoder;
import com.google.zxing.WriterException;
import com.altato.lib.LineLoading;

import org.json.JSONObject;

public class CreateQRCodeActivity extends BaseActivity implements View.OnClickListener {
    // 控件
    FrameLayout codeFrame;
    ImageView codeImage;
    LinearLayout detailLayout;
    ImageView detailImage;
    /**
     * codeWidth is the screen width minus a 25 dp margin on each side, the same size given to
     * codeFrame, and it is the size the QR code is encoded at.
     */
    int codeWidth, codeHeight;
    int jobId;

    LinearLayout updateLayout;
    ImageView updateIcon;
    TextView updateText;
    LineLoading loadingView;
    MakeupInfo qrCodeInfo;
    /**
     * Set by a tap on the update row and consumed by the next successful load to show the
     * "updated" style.
     */
    boolean manualUpdate = false;
    /**
     * Gates taps on the update row: cleared on tap, restored after a failed refresh or 2 seconds
     * after a manual success.
     */
    boolean updateEnabled = true;
    /**
     * While true, a failed load shows the full-page error; after the first success, failures only
     * restyle the update row.
     */
    boolean initialLoad = true; // 第一次加载标记

    // 二维码Bitmap（需要在onDestroy中释放）
    Bitmap qrBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.create_code);
        // -1 when the intent has no job_id extra; the value is sent in the request unchanged.
        jobId = getIntent().getIntExtra("job_id", -1);
        // 初始化对象
        init();
    }

    @Override
    protected void refreshMet() {

    }

    // 初始化控件
    public void init() {
        // 顶部
        LineTop topView = findViewById(R.id.lib_top);
        topView.initStyle();
        topView.setTopStyle("职位二维码");
        topView.setLOrRClick(new ActionCallback() {
            @Override
            public void onStop() {
                finish();
            }

            @Override
            public void onStart() {
            }
        });
        // 获取
        codeFrame = findViewById(R.id.fl_code);
        codeImage = findViewById(R.id.img_code);
        codeImage.setOnClickListener(this);
        detailLayout = findViewById(R.id.ll_code2);
        detailLayout.setOnClickListener(this);
        detailImage = findViewById(R.id.img_code2);

        updateLayout = findViewById(R.id.ll_update);
        updateLayout.setOnClickListener(this);
        updateIcon = findViewById(R.id.img_update);
        updateText = findViewById(R.id.tv_update);
        LinearLayout.LayoutParams codeFrameParams = (LinearLayout.LayoutParams) codeFrame.getLayoutParams();
        // Example: a 1080 px wide screen at density 3 gives 25 dp = 75 px, so the frame is 1080 -
        // 150 = 930 px square.
        codeFrameParams.height = codeFrameParams.width = AppUtils.getScreenWidth(mContext) - AppUtils.dpToPx(mContext, 25.0F) * 2;

        codeFrame.setLayoutParams(codeFrameParams);

        // 计算宽高
        codeWidth = AppUtils.getScreenWidth(mContext) - AppUtils.dpToPx(mContext, 25.0F) * 2;
        // With the same screen, 15 dp = 45 px gives 1080 - 90 = 990 px.
        codeHeight = AppUtils.getScreenWidth(mContext) - AppUtils.dpToPx(mContext, 15.0F) * 2;

        loadingView = findViewById(R.id.lineLoading);
        loadingView.setLineLoadingClick(new LineLoadingClickListener() {
            @Override
            public void onClick() {
                // Retry from the error view shows the loader again and waits 500 ms before
                // requesting.
                loadQrCode(true, true);
            }
        });
        // 初始化加载二维码
        loadQrCode(true, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 释放二维码Bitmap防止内存泄漏
        if (qrBitmap != null) {
            // Frees the pixel memory of the last code; the reference is cleared so nothing reuses
            // it.
            qrBitmap.recycle();
            qrBitmap = null;
        }
    }

    // 显示二维码
    public void showQrCode(String qrContent, int resultWidth, int resultHeight) {
        try {
            // Empty content only shows a toast, and the current image stays on screen.
            if (StringUtil.isNotEmpty(qrContent)) {
                // 生成二维码
                Bitmap newBitmap = QrCodeEncoder.encode(qrContent, getBitmapFromDrawable(getResources().getDrawable(R.drawable.app_logo_64)), BarcodeFormat.QR_CODE, resultWidth);

                // Both views show the same Bitmap, so only one reference needs tracking in
                // qrBitmap.
                codeImage.setImageBitmap(newBitmap);
                detailImage.setImageBitmap(newBitmap);
                // 释放上一个Bitmap
                if (qrBitmap != null) {
                    // The old image is recycled only after both views have switched to the new
                    // one, so neither view is still drawing it.
                    qrBitmap.recycle();
                }
                qrBitmap = newBitmap;
            } else {
                Toast.makeText(this, "Text can not be empty", Toast.LENGTH_SHORT).show();
            }
        } catch (WriterException e) {
            // An encoding failure is only logged, and the previous image stays.
            e.printStackTrace();
        }
    }

    public Bitmap getBitmapFromDrawable(Drawable drawable) {
        // The cast throws ClassCastException if the resource does not decode to a BitmapDrawable.
        BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
        return bitmapDrawable.getBitmap();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_code:
                // Tapping the small code opens the enlarged layout, and tapping that layout closes
                // it again.
                detailLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_code2:
                detailLayout.setVisibility(View.GONE);
                break;
            case R.id.ll_update:
                if (updateEnabled) {
                    updateEnabled = false; // 立即锁定，防止连续点击
                    // Tells the success handler to show the "updated" style instead of only the
                    // normal one.
                    manualUpdate = true;
                    loadQrCode(false, false);
                }
                break;
        }

    }

    /**
     * showLoading shows the full-page loader. delayRequest delays the request by 500 ms on the
     * worker thread. Each call cancels any pending automatic refresh, and only a success schedules
     * a new one.
     */
    private void loadQrCode(final boolean showLoading, final boolean delayRequest) {
        if (showLoading) {
            loadingView.setShowLoadding();
        }
        //取消之前的
        handler.removeCallbacks(autoRefreshTask);
        // requestSync returns its result directly, so the call is made on a worker thread and
        // every view change is posted back through handler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (delayRequest) {
                        Thread.sleep(500);
                    }
                    JSONObject args = new JSONObject();
                    args.put("job_id", jobId);
                    ApiRequest2 bl = new ApiRequest2();
                    MakeupInfo info = (MakeupInfo) bl.requestSync(mContext, "shijianke_entRefreshJobQrCode", args, MakeupInfo.class, handler);
                    // When a re-login is needed, nothing on this page is updated and no auto
                    // refresh is scheduled.
                    if (bl.isNeedRelogin()) {
                        return;
                    }
                    // A null result means the request failed, and its message comes from
                    // getErrMsg.
                    if (info == null) {
                        if(initialLoad) {
                            // 第一次加载失败，显示错误
                            showError(bl.getErrMsg(), true);
                        } else {
                            // 非首次加载失败不占用页面，只改变按钮样式
                            handler.postTask(new Runnable() {
                                @Override
                                public void run() {
                                    // Unlocks the update row so the user can retry by tapping it.
                                    updateEnabled = true;
                                    updateText.setText("更新失败，请检查网络连接！");
                                    updateText.setTextColor(Color.parseColor("#ff4851"));
                                    updateIcon.setImageResource(R.drawable.update_no_icon);
                                }
                            });
                        }
                        return;
                    }
                    // Kept in a field so the posted runnables, including the delayed one, read the
                    // latest response.
                    qrCodeInfo = info;

                    // 更新UI
                    handler.postTask(new Runnable() {
                        @Override
                        public void run() {
                            // 绘制新的二维码
                            showQrCode(qrCodeInfo.qr_code, codeWidth, codeHeight);
                            // 第一次成功后设置普通样式
                            if(initialLoad) {
                                initialLoad = false;
                                // expire_time is in milliseconds; for example, 300000 / 60000
                                // shows 5 minutes.
                                updateText.setText("每" + (qrCodeInfo.expire_time / 60000L) + "分钟自动更新");
                                updateText.setTextColor(getResources().getColor(R.color.text_gray));
                                updateIcon.setImageResource(R.drawable.code_refresh_icon);
                            }
                            // 手动点击过更新后显示"已更新"样式
                            if(manualUpdate) {
                                manualUpdate = false;
                                // Keeps the row locked for the 2 seconds that the "updated" style
                                // is shown.
                                updateEnabled = false;
                                updateText.setText("已更新");
                                updateText.setTextColor(getResources().getColor(R.color.blue));
                                updateIcon.setImageResource(R.drawable.update_ok_icon);
                                handler.postTaskDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        updateEnabled = true;
                                        updateText.setText("每" + (qrCodeInfo.expire_time / 60000L) + "分钟自动更新");
                                        updateText.setTextColor(getResources().getColor(R.color.text_gray));
                                        updateIcon.setImageResource(R.drawable.code_refresh_icon);
                                    }
                                }, 2000L);
                            }

                            // 启动自动刷新任务
                            handler.postTaskDelayed(autoRefreshTask, qrCodeInfo.expire_time);
                        }
                    });
                    // Hides the loader; it runs right after posting the update, because setError
                    // is handed the handler to post with.
                    showError(null, false);
                } catch (Exception e) {
                    // Any other exception, including JSON errors or an interrupted sleep, only
                    // shows a toast of its message, and no auto refresh is scheduled.
                    ToastUtils.showShortToastAsync(mContext, e.getMessage(), handler);
                }
            }
        }).start();
    }

    /**
     * Runs on the handler after expire_time with no loader and no delay. Because initialLoad is
     * already false by then, a failure here only restyles the update row.
     */
    Runnable autoRefreshTask = new Runnable() {
        @Override
        public void run() {
            loadQrCode(false, false);
        }
    };

    // 显示错误信息
    private void showError(String errMsg, boolean isShowError) {
        // With isShowError true the loader shows errMsg as an error page; with false the loader is
        // hidden.
        loadingView.setError(handler, errMsg, isShowError);
    }
}
