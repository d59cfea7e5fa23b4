/*
 * Plays a card-flip animation on a role icon while the user's role switches between part-timer and
 * employer, then slides the icon down and closes the page. initView picks the starting role text
 * and icon, and after a short delay startPostLoginFlow runs the first half-flip. In post mode it
 * also asks the server to switch, on a background thread. flipListener chains the half-flips,
 * swaps the icon between them once the switch is done, and calls exitPage after a full
 * back-to-front turn. The listener and the server thread share the flags frontShown, loginDone,
 * switchedOnce, partTimeMode and errorMessage.
 */
package com.altato.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvonia.utillibrary.BitmapUtil;
import com.ralvonia.utillibrary.StringUtil;
import com.ixnotro.jkzhaopin.R;
import com.altato.AppUtils;
import com.altato.LoginHelper;
import com.altato.Rotate3dAnimation;
import com.altato.ServerApi;
import com.altato.user.entity.ResultData;

/**
 * 兼客/雇主身份切换 视图类
 */
public class SwitchingLoginActivity extends BaseActivity {
    /**
     * 动画执行主体
     */
    ImageView mainImage;
    /**
     * 切换提示
     */
    TextView switchText;
    /**
     * 当前执行的动画
     */
    Animation currentAnimation = null;
    /**
     * 目前是否显示正面
     */
    boolean frontShown = true;
    /**
     * 是否已完成登录
     */
    boolean loginDone = false;
    /**
     * 是否切换到兼客模式
     */
    boolean partTimeMode;
    /**
     * 是否需要向服务器提交身份切换
     */
    boolean postMode = false;
    /**
     * 是否已切换过
     */
    boolean switchedOnce = false;
    /**
     * 当前的报错信息
     */
    String errorMessage = "";
    /**
     * 兼客图标bitmap
     */
    private Bitmap userIconBitmap;
    /**
     * 雇主图标bitmap
     */
    private Bitmap entIconBitmap;

    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        closeAnimation();
        super.onCreate(savedInstanceState);

        super.setEnableGesture(false);

        // In post mode the role change is sent to the server; otherwise the switch is only
        // animated and is marked done at the first half-flip.
        postMode = getIntent().getBooleanExtra("isPost", false);

        setContentView(R.layout.switching_login);

        // Both icons are decoded once here, swapped by the flip and recycled in onDestroy.
        userIconBitmap = BitmapUtil.decodeResource(mContext, R.drawable.switch_role_user_icon);
        entIconBitmap = BitmapUtil.decodeResource(mContext, R.drawable.switch_role_ent_icon);

        initView();
    }

    private void initView() {
        switchText = findViewById(R.id.txtOut);
        mainImage = findViewById(R.id.imgMain);

        // setRoleText also sets partTimeMode to whether the current role is employer, which picks
        // the first icon below.
        if (isNotLogin) {
            // 如果没有登录，根据用户登录角色改变提示和图标，兼客和雇主的切换
            setRoleText(LoginHelper.isEntUserByNotLoginType(mContext));
        } else {
            // 如果用户已经登录
            setRoleText(isEntLogin);
        }
        // true shows the employer icon first; the listener swaps to the other icon once the switch
        // is done.
        if (partTimeMode) {
            mainImage.setImageBitmap(entIconBitmap);
        } else {
            mainImage.setImageBitmap(userIconBitmap);
        }

        // 延迟100ms后开始动画
        handler.postTaskDelayed(new Runnable() {
            @Override
            public void run() {
                // flipImage reads its pivot from the image's width and height, which are 0 before
                // layout, so the flow starts from this delayed task rather than directly in
                // onCreate.
                startPostLoginFlow();
            }
        }, 100);
    }

    @Override
    protected void refreshMet() {

    }

    /**
     * 开始动画的正反面
     */
    private Animation.AnimationListener flipListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }

        // Each 400 ms half-flip ends here, and frontShown is toggled first. A false result means
        // the 0°→90° half just ended, so the icon may be swapped and the 270°→360° half started. A
        // true result means a full turn is complete. Non-post trace: the first end gives false,
        // sets loginDone, swaps the icon and starts the second half; the second end gives true
        // with switchedOnce and loginDone both set, so exitPage runs.
        @Override
        public void onAnimationEnd(Animation animation) {
            // 每次开始从正面开始动画过渡
            if ((frontShown ^= true)) {
                // If the server has not answered yet, switchedOnce is still false, so the icon
                // turns again after 800 ms (300 * 2 + 200) and the flips repeat until loginDone is
                // seen between two halves.
                if (switchedOnce && loginDone) {
                    // 关闭动画
                    exitPage();
                } else {
                    // 等一段时间继续执行
                    handler.postTaskDelayed(new Runnable() {
                        @Override
                        public void run() {
                            flipImage(frontShown);
                        }
                    }, 300 * 2 + 200);
                }
            } else {
                // 如果登录还没有完成，则什么都不做
                if (!loginDone && postMode) {
                } else {
                    // 标记一次切换完成
                    switchedOnce = true;
                    // 刷新图标
                    if (!postMode) {
                        // Without a server call the switch counts as done right here; in post mode
                        // the background thread has already set loginDone and, on success, toggled
                        // partTimeMode.
                        loginDone = true;
                        partTimeMode ^= true;
                    }
                    //刷新图标
                    if (partTimeMode) {
                        // After a failed server switch partTimeMode is unchanged, so the same icon
                        // is set again.
                        mainImage.setImageBitmap(entIconBitmap);
                    } else {
                        mainImage.setImageBitmap(userIconBitmap);
                    }
                    //fade out
                    fadeOutText();
                }
                // frontShown is false at this point, so this always runs the 270°→360° half,
                // whether or not the icon was swapped.
                flipImage(frontShown);
            }
        }
    };

    /**
     * flip 头像
     *
     * @param front true 时从 0° 转到 90°，否则从 270° 转到 360°
     */
    private void flipImage(boolean front) {
        //动画旋转的角度
        float flipStart, flipEnd;
        // The two quarter turns leave out 90°→270°; the listener swaps the icon between them.
        if (!front) {
            flipStart = 270.0f;
            flipEnd = 360.0f;
        } else {
            flipStart = 0.0f;
            flipEnd = 90.0f;
        }
        // The pivot is the image's centre in its own pixels, for example 60 and 60 for a 120×120
        // view.
        float centerX = mainImage.getWidth() / 2f;
        float centerY = mainImage.getHeight() / 2f;

        // Create a new 3D rotation with the supplied parameter
        Rotate3dAnimation rotation = new Rotate3dAnimation(flipStart, flipEnd, centerX, centerY, 0.0f, false);

        rotation.setDuration(400);
        // Fill-after holds the final angle until the next half-flip replaces it.
        rotation.setFillAfter(true);
        rotation.setInterpolator(new AccelerateInterpolator());
        // Every half-flip reports to flipListener, which decides the next step.
        rotation.setAnimationListener(flipListener);

        mainImage.startAnimation(rotation);

    }

    /**
     * 退出动画并关闭Activity
     */
    private void exitPage() {
        // 显示登录出错，直接返回，不执行动画
        if (StringUtil.isNotEmpty(errorMessage)) {
            // On a failed switch the error is shown and the page closes at once, with no result
            // set and no slide-out.
            showMsg(errorMessage);
            finish();
            overridePendingTransition(0, 0);
            return;
        }
        // The icon slides from its place to 66 dp (converted to pixels) below over 500 ms and
        // stays there.
        int height = AppUtils.dpToPx(mContext, 66.0f);
        currentAnimation = new TranslateAnimation(0, 0, 0.1f, height);
        currentAnimation.setDuration(500);
        currentAnimation.setFillAfter(true);
        mainImage.startAnimation(currentAnimation);
        currentAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // 关闭动画并返回执行结果
                setResult(57);
                // In non-post mode the server thread never runs, so this is the only place result
                // 57 is set.
                finish();
                overridePendingTransition(0, 0);
            }
        });
    }

    /**
     * 渐隐 切换提示
     */
    private void fadeOutText() {
        AlphaAnimation fadeOutAnim = new AlphaAnimation(1, 0);

        fadeOutAnim.setDuration(500);

        switchText.setAnimation(fadeOutAnim);

        fadeOutAnim.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            // The alpha animation does not keep its end state, so the text is hidden explicitly
            // when the fade ends.
            @Override
            public void onAnimationEnd(Animation animation) {
                // 隐藏切换提示
                switchText.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * 改变提示
     */
    private void setRoleText(boolean isEntLogin) {
        // partTimeMode starts equal to the current role being employer; it is toggled once the
        // switch succeeds.
        partTimeMode = isEntLogin;
        if (isEntLogin) {
            switchText.setText("切换至兼客");
            switchText.setTextColor(Color.parseColor("#3ECFFC"));
        } else {
            switchText.setText("切换至雇主");
            switchText.setTextColor(Color.parseColor("#8BBE4F"));
        }
    }

    /**
     * 开始翻转动画；需要提交时等待一会再请求切换身份
     */
    private void startPostLoginFlow() {
        // Resets the face so that the first listener call takes the swap branch.
        frontShown = true;
        flipImage(true);
        if (!postMode) {
            return;
        }
        // The server call runs off the main thread; loginDone is the signal the flip loop checks
        // after each 0°→90° half.
        startThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // 页面等待300ms
                    Thread.sleep(300);
                    ResultData resultData = ServerApi.switchUserType(
                            mContext, handler, isEntLogin);
                    // On failure loginDone is still set so the loop can end; errorMessage then
                    // makes exitPage show the message and close without a result.
                    if (!resultData.isSucc) {
                        errorMessage = resultData.err;
                        loginDone = true;
                        return;
                    }
                    // On success the flags and the result are set on the main thread, where
                    // flipListener reads them.
                    post(new Runnable() {
                        @Override
                        public void run() {
                            loginDone = true;
                            partTimeMode ^= true;
                            setResult(57);
                        }
                    });
                } catch (Exception e) {
                    // 出现异常时记录报错信息并结束等待
                    errorMessage = "身份切换失败";
                    // Any exception ends the loop the same way as a server failure, but with a
                    // fixed message.
                    loginDone = true;
                    return;
                }
            }
        });
    }

    /**
     * Called when the Activity is destroyed
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mainImage != null) {
            // The animation is cleared and the bitmap detached before recycling, so the view no
            // longer holds a recycled bitmap.
            mainImage.clearAnimation();
            mainImage.setImageBitmap(null);
        }
        if (entIconBitmap != null) {
            entIconBitmap.recycle();
            entIconBitmap = null;
        }
        if (userIconBitmap != null) {
            userIconBitmap.recycle();
            userIconBitmap = null;
        }
        System.gc();
    }
}
