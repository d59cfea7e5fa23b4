/*
 * The top or bottom indicator for pulling to the previous or next entry. init inflates a 60 dp
 * tall, full-width layout. setDirectionTop must run before setStatus: it loads the two rotation
 * animations and chooses which description shows. setStatus maps each RefreshState to an icon
 * animation, a text change or the loading spinner.
 */
package com.altato.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixnotro.jkzhaopin.R;
import com.altato.AppUtils;
import com.altato.RefreshState;

/**
 * @Description: 上下滑动加载Layout
 */
public class PullScrollTopAndBottomView extends LinearLayout {
    Context context;
    TextView topDesc;
    TextView bottomDesc;
    ProgressBar progressBar;
    Animation pullTopAnim;
    Animation pullBottomAnim;
    ImageView topIcon;
    ImageView bottomIcon;
    RefreshState state;
    boolean isTop;

    public PullScrollTopAndBottomView(Context context) {
        super(context);
        init(context);
    }

    public PullScrollTopAndBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        inflate(context, R.layout.pull_sv_top_and_bottom, this);
        // Size and gravity are set before the edit-mode check, so the preview keeps the real
        // height.
        int height = AppUtils.dpToPx(this.context, 60);
        this.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        this.setOrientation(VERTICAL);
        this.setGravity(Gravity.CENTER);

        if (isInEditMode())
            return;
        topDesc = this.findViewById(R.id.txtPullTopDesc);
        bottomDesc = this.findViewById(R.id.txtPullBottomDesc);
        progressBar = this.findViewById(R.id.pPullBar);
        topIcon = this.findViewById(R.id.imgPullTopIcon);
        bottomIcon = this.findViewById(R.id.imgPullBottomIcon);
    }

    public void setDirectionTop(boolean isTop) {
        if (isInEditMode())
            return;

        // Fill-after keeps each icon at its end rotation, so switching between the two animations
        // swings the arrow between two poses.
        pullTopAnim = AnimationUtils.loadAnimation(this.context, R.anim.pull_rotate_start);
        pullTopAnim.setFillAfter(true);
        pullTopAnim.setInterpolator(new LinearInterpolator());// 不停顿
        pullBottomAnim = AnimationUtils.loadAnimation(this.context, R.anim.pull_rotate_end);
        pullBottomAnim.setFillAfter(true);
        pullBottomAnim.setInterpolator(new LinearInterpolator());// 不停顿
        if (isTop) {
            topDesc.setVisibility(View.VISIBLE);
            bottomDesc.setVisibility(View.GONE);
        } else {
            topDesc.setVisibility(View.GONE);
            bottomDesc.setVisibility(View.VISIBLE);
        }
        // The icons and progress stay hidden until setStatus reports a pull state.
        progressBar.setVisibility(View.GONE);
        topIcon.setVisibility(View.GONE);
        bottomIcon.setVisibility(View.GONE);

        this.isTop = isTop;
    }

    public void setStatus(RefreshState newState) {
        // Repeating a state is ignored, so the arrow animation does not restart on every move
        // event during a pull.
        if (newState == null || state == newState)
            return;
        this.state = newState;
        if (RefreshState.REST == newState) {
            // REST hides the icons and spinner but keeps the last description text.
            progressBar.setVisibility(View.GONE);
            topIcon.setVisibility(View.GONE);
            bottomIcon.setVisibility(View.GONE);
        } else if (RefreshState.NOT_FULLY_DISPLAYED == newState) {
            if (isTop) {
                topDesc.setText("继续拉，浏览上一条");
                topIcon.setVisibility(View.VISIBLE);
                topIcon.startAnimation(pullBottomAnim);
            } else {
                bottomDesc.setText("继续拉，浏览下一条");
                bottomIcon.setVisibility(View.VISIBLE);
                bottomIcon.startAnimation(pullBottomAnim);
            }
        } else if (RefreshState.FULLY_DISPLAYED == newState) {
            if (isTop) {
                topDesc.setText("松开吧");
                topIcon.startAnimation(pullTopAnim);
            } else {
                bottomDesc.setText("松开吧");
                bottomIcon.startAnimation(pullTopAnim);
            }
        } else if (RefreshState.ON_REFRESH == newState) {
            // Animations are cleared before hiding the icons so their kept end rotation does not
            // carry into the next pull.
            topIcon.clearAnimation();
            bottomIcon.clearAnimation();
            topIcon.setVisibility(View.GONE);
            bottomIcon.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);

            if (isTop) {
                topDesc.setText("数据加载中...");
            } else {
                bottomDesc.setText("数据加载中...");
            }
        }
    }
}
