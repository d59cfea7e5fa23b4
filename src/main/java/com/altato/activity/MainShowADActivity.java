/*
 * Shows a full-screen start-up advert and then hands over to MainAppActivityNew, either 3 seconds
 * after init, at once when the skip text is tapped, or on returning after the banner was tapped.
 * Every route ends in skipRunnable, which cancels any pending copy of itself, opens the main
 * screen and finishes this activity. Tapping the banner stops the countdown, passes the first
 * start-front advert from GlobalState to ShareAdHelper, and sets clickedBanner so that onResume
 * finishes the hand-over.
 */
package com.altato.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvonia.utillibrary.ImageLoader;
import com.ralvonia.utillibrary.StatusBarUtil;
import com.ralvonia.widgetlibrary.widget.MyImageView;
import com.ixnotro.jkzhaopin.R;
import com.altato.AppUtils;
import com.altato.GlobalState;
import com.altato.ShareAdHelper;
import com.altato.UserPrefs;
import com.altato.user.entity.AdvertisementEntity;
import com.altato.user.entity.AppConfig;

import java.util.List;

public class MainShowADActivity extends BaseActivity implements View.OnClickListener {
    private TextView tvSkip;
    /**
     * Set only by a banner tap and cleared in onResume, so returning from the advert moves on to
     * the main screen just once.
     */
    private boolean clickedBanner = false;

    private void init() {
        tvSkip = findViewById(R.id.tv_jump);
        int statusBarHeight = StatusBarUtil.INSTANCE.getStatusBarHeight(this);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvSkip.getLayoutParams();
        // Pushes the skip text below the status bar plus 15dp; for example a 72px status bar and
        // 15dp at 3x density (45px) give a 117px top margin.
        layoutParams.topMargin = statusBarHeight + AppUtils.dpToPx(mContext, 15);
        tvSkip.setLayoutParams(layoutParams);
        ImageView imageView = (MyImageView) findViewById(R.id.imgBanner_or_bg);
        int width = 720;
        int height = 1280;
        // The banner image is requested at a fixed 720 by 1280 size.
        ImageLoader.displaySized(imageView, UserPrefs.getLoadingBanner(mContext), mContext, width, height);
        imageView.setOnClickListener(this);
        findViewById(R.id.tv_jump).setOnClickListener(this);
        //广告页停留3秒消失
        handler.postTaskDelayed(skipRunnable, 3000);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgBanner_or_bg:
                clickedBanner = true;
                // 点击广告时停止倒计时
                handler.removeCallbacks(skipRunnable);
                AppConfig config = GlobalState.currentUserInfo;
                if (config != null) {
                    List<AdvertisementEntity> adList = config.start_front_ad_list;
                    if (adList != null && adList.size() > 0) {
                        // Only the first advert in the list is handled; the size check above keeps
                        // an empty list from reaching get(0).
                        ShareAdHelper.handleAdClick(mContext, handler, GlobalState.currentUserInfo.start_front_ad_list.get(0), 0, 4);
                    }
                }
                break;
            case R.id.tv_jump:
                //立即跳转
                handler.post(skipRunnable);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.closeAnimation();
        super.onCreate(savedInstanceState);
        super.setEnableGesture(false);
        setContentView(R.layout.activity_main_ad);
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reached after the user comes back from whatever the advert tap opened; the countdown was
        // cancelled on the tap, so this is what moves the app on.
        if (clickedBanner) {
            clickedBanner = false;
            handler.postTask(skipRunnable);
        }
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.INSTANCE.setColor(this, 0, 0);
        StatusBarUtil.INSTANCE.setDarkMode(this);
    }

    @Override
    protected void refreshMet() {}

    private Runnable skipRunnable = new Runnable() {

        @Override
        public void run() {
            // Clears any queued copy, for example the 3 second delayed post after a skip tap, so
            // the main screen is never started twice.
            handler.removeCallbacks(skipRunnable);
            Intent intent = new Intent(mContext, MainAppActivityNew.class);
            startActivity(intent);
            finish();
            // Zero resources turn off the enter and exit animations for this switch.
            overridePendingTransition(0, 0);
        }
    };
}
