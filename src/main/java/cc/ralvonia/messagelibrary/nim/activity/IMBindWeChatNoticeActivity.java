/*
 * Screen that shows a QR code for linking WeChat notices and lets the user save it. initView asks
 * BindWeChatPresenter for the code. showQrCode turns the code into a bitmap sized to the ImageView
 * and records the time, and tapping the image reloads it at most once per five minutes. Save taps
 * go through a throttled signal to saveQrToGallery, which opens the WeChat launcher screen when
 * the save succeeds.
 */
package cc.ralvonia.messagelibrary.nim.activity;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.ralvonia.messagelibrary.R;
import cc.ralvonia.messagelibrary.R2;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albevan.nim.uikit.IMFacade;
import com.albevan.nim.uikit.ralvonia.common.base.BaseMvpActivity;
import com.altato.BindWeChatPresenter;
import com.altato.BindWeChatView;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.concurrent.TimeUnit;

/**
 * 绑定微信通知
 */
@Route( path = "/IM/IMBindWeChatNoticeActivity")
public class IMBindWeChatNoticeActivity extends BaseMvpActivity<BindWeChatPresenter> implements BindWeChatView {

    @BindView(R2.id.iv_qr)
    ImageView ivQr;

    /**
     * Static, so it is shared by every instance of this screen; each instance subscribes in
     * initEvent through bindAutoDispose.
     */
    private static PublishSubject<String> saveSignal = PublishSubject.create();

    private Bitmap qrBitmap;

    private long qrRefreshTime;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_im_bind_wechat_notice;
    }

    @Override
    public void initData() {
        super.initData();
    }

    @OnClick({R2.id.iv_qr,R2.id.tv_save_qr_code})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_qr) {
            // 300000 ms is five minutes, so a tap 4 minutes 59 seconds after the last load is
            // ignored. Until showQrCode has run, qrRefreshTime is 0, so a tap then always reloads.
            if ((System.currentTimeMillis() - qrRefreshTime) > 300000) { //只允许 用户每5分钟手动刷新二维码
                presenter.loadQrCode(this);
            }
        } else if (view.getId() == R.id.tv_save_qr_code) {
            saveSignal.onNext("");
        }
    }

    @SuppressLint("WrongConstant")
    public static void openWeChatLauncher(Context context) {
        try {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI"));
            intent.putExtra("LauncherUI.From.Scaner.Shortcut", true);
            intent.setFlags(335544320);
            intent.setAction("android.intent.action.VIEW");
            context.startActivity(intent);
        } catch (Exception e) {

        }
    }

    @Override
    public void initEvent() {
        super.initEvent();

        //将二维码保存到相册
        saveSignal.throttleFirst(1000, TimeUnit.MILLISECONDS)
                .to(bindAutoDispose())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Throwable {
                        saveQrToGallery();
                    }
                });
    }

    private void saveQrToGallery() {
        // Before any code has been shown, qrBitmap is null and a save tap does nothing.
        if (qrBitmap != null) {
            boolean isSuccess = IMFacade.saveImageToGallery(this, qrBitmap, Bitmap.CompressFormat.JPEG);
            showMsg("已保存到相册！");
            if (isSuccess) {
                uiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        openWeChatLauncher(IMBindWeChatNoticeActivity.this);
                    }
                });
            }
        }
    }

    @Override
    public void initView() {
        super.initView();
        presenter = new BindWeChatPresenter(this);
        presenter.loadQrCode(this);
    }

    @Override
    public void showQrCode(String code) {
        qrRefreshTime = System.currentTimeMillis();
        qrBitmap = IMFacade.getQRCode(this,code,ivQr.getMeasuredWidth());
        if (qrBitmap != null) {
            ivQr.setImageBitmap(qrBitmap);
        }
    }
}
