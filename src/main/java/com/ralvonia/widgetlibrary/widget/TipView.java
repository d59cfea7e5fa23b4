/*
 * Rotates a list of text tips through two stacked TextViews. The hidden view is filled with the
 * next tip while a translate animation slides the visible one up and out and the other up from
 * below. The slide-in animation's end callback calls advanceTip, which calls showNextTip again, so
 * with more than one tip the cycle keeps going once setTipList starts it. tipIndex is shared by
 * nextTip and showNextTip: its parity picks which view is replaced. Text size and alignment come
 * from XML attributes read in the constructor.
 */
package com.ralvonia.widgetlibrary.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvonia.utillibrary.CommonUtil;
import com.ralvonia.widgetlibrary.R;

import java.util.List;

/**
 * 跑马灯封装
 */
public class TipView extends RelativeLayout {
    /**
     * 提示语文字大小
     */
    private float tipTextSize = 16f;

    /**
     * 跑马灯滑出动画
     */
    private Animation slideOutAnimation;

    /**
     * 跑马灯滑入动画
     */
    private Animation slideInAnimation;

    /**
     * The two views swap roles on every switch; which one is in front depends on the parity of
     * tipIndex.
     */
    private TextView firstTextView;
    private TextView secondTextView;

    /**
     * 用于传递外部CreateTipViewTextViewCallback闭包
     */
    TextViewFactory textViewFactory;

    /**
     * 上次切换的时间戳
     */
    private long lastSwitchTime;

    /**
     * 跑马灯列表数据
     */
    private List<CharSequence> tipList;

    /**
     * 当前默认显示的跑马灯Text
     */
    CharSequence currentTip = "";

    /**
     * 跑马灯数据下标
     */
    private int tipIndex = 0;

    /**
     * 跑马灯显示位置
     */
    private int tipGravity = Gravity.CENTER_HORIZONTAL;

    /**
     * 获取下一个要显示的跑马灯文字
     *
     * @return 下一个跑马灯文字
     */
    private CharSequence nextTip() {
        if (isEmpty(tipList)) {
            return null;
        }
        // Maps tipIndex to 1..size so that currentTip is the tip returned on the previous call.
        // Example with 3 tips: tipIndex 0 gives selectIndex 3, so currentTip is list[2] and
        // list[0] is returned; tipIndex 1 gives currentTip list[0] and returns list[1].
        int selectIndex = tipIndex % tipList.size() == 0 ? tipList.size() : tipIndex % tipList.size();
        currentTip = tipList.get(selectIndex - 1);
        // The post-increment returns the tip at the old index and advances the index for the next
        // call.
        return tipList.get(tipIndex++ % tipList.size());
    }

    public TipView(Context context) {
        this(context, null);
    }

    public TipView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TipView, defStyleAttr, 0);
        // The fallback of 16sp is converted to pixels, matching the pixel unit used later in
        // setTextSize.
        tipTextSize = a.getDimension(R.styleable.TipView_tipTextSize, CommonUtil.sp2px(context, 16f));
        tipGravity = a.getInteger(R.styleable.TipView_tipGravity, 1);
        a.recycle();
        //初始化view
        initViews();
        //初始化动画
        initAnimations();
    }

    /**
     * 初始化动画实例
     */
    private void initAnimations() {
        // Both offsets are fractions of the view's own height: out moves from rest to one height
        // above, and in moves from one height below to rest.
        slideOutAnimation = createAnimation(0.0f, -1.0f);
        slideInAnimation = createAnimation(1.0f, 0.0f);

        slideInAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // This callback is what chains one switch to the next; nothing else schedules the
                // rotation.
                advanceTip();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        //动画停止
        if (slideOutAnimation != null) {
            // Cancelling before removeAllViews stops an old animation from ending later and
            // driving a switch on detached views.
            slideOutAnimation.cancel();
        }
        if (slideInAnimation != null) {
            slideInAnimation.cancel();
        }
        //移除所有view
        removeAllViews();
        //创建textView实例
        firstTextView = createDefaultTextView();
        // During construction textViewFactory is still null, so the default views are used; a
        // factory only takes effect when setTipList2 rebuilds the views.
        secondTextView = createDefaultTextView();
        //如果是右对齐 则重新处理下布局大小
        if (tipGravity == 2) {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) secondTextView.getLayoutParams();
            lp.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            secondTextView.setLayoutParams(lp);
            secondTextView.setGravity(Gravity.RIGHT);

            lp = (RelativeLayout.LayoutParams) firstTextView.getLayoutParams();
            lp.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            firstTextView.setLayoutParams(lp);
            firstTextView.setGravity(Gravity.RIGHT);
        }
        //添加view
        addView(secondTextView);
        // The view added last is drawn on top, so firstTextView starts in front.
        addView(firstTextView);
    }

    public static boolean isEmpty(List list) {
        return (list == null || list.isEmpty()) ? true : false;
    }

    /**
     * 创建一个tipView动画
     *
     * @param start Y轴起始偏移比例
     * @param end   Y轴结束偏移比例
     */
    private Animation createAnimation(float start, float end) {
        Animation slide = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, start,
                Animation.RELATIVE_TO_SELF, end);
        slide.setDuration(1000L);
        // Each switch waits 3000 ms and then slides for 1000 ms, so a tip rests about three
        // seconds before it moves.
        slide.setStartOffset(3000L);
        slide.setInterpolator(new DecelerateInterpolator());
        return slide;
    }

    /**
     * 创建一个默认的TextView
     * 如果有指定闭包方法 则使用闭包生成的textView
     * @return 生成的TextView
     */
    private TextView createDefaultTextView() {
        // 闭包
        if (textViewFactory != null) {
            TextView tv = textViewFactory.createTextView();
            if (tv != null) {
                return tv;
            }
        }
        TextView result = new TextView(getContext());
        result.setLayoutParams(new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        result.setCompoundDrawablePadding(10);
        result.setGravity(Gravity.CENTER_VERTICAL);
        // Default tips show at most two lines, with an ellipsis at the end when the text is
        // longer.
        result.setLines(2);
        result.setEllipsize(TextUtils.TruncateAt.END);
        result.setTextColor(Color.parseColor("#999999"));
        result.setTextSize(TypedValue.COMPLEX_UNIT_PX, tipTextSize);
        return result;
    }

    /**
     * 获取下一个要显示的跑马灯并替换掉要隐藏的跑马灯
     *
     * @param tipTextView 要替换显示的tipTextView
     */
    private void updateText(TextView tipTextView) {
        CharSequence tip = nextTip();
        // A null or empty tip, including an empty list, leaves the view's previous text in place.
        if (!TextUtils.isEmpty(tip)) {
            tipTextView.setText(tip);
        }
    }

    /**
     * 跑马灯数据显示 交叉显示跑马灯数据
     */
    private void showNextTip() {
        // With one tip no animation starts, so the end callback never fires and the single tip
        // stays still.
        if (tipList.size() == 1) {
            updateText(secondTextView);
            bringChildToFront(secondTextView);
        } else {
            // Example with 3 tips from setTipList: updateText already moved tipIndex to 1, so the
            // odd branch fills secondTextView with list[1] and tipIndex becomes 2.
            if (tipIndex % 2 == 0) {
                updateText(firstTextView);
                secondTextView.startAnimation(slideOutAnimation);
                firstTextView.startAnimation(slideInAnimation);
                bringChildToFront(secondTextView);
            } else {
                updateText(secondTextView);
                firstTextView.startAnimation(slideOutAnimation);
                secondTextView.startAnimation(slideInAnimation);
                bringChildToFront(firstTextView);
            }
        }
    }

    /**
     * 跑马灯切换
     * slideInAnimation 的完成之后触发
     */
    private void advanceTip() {
        // Ignores a call that arrives less than 1000 ms after the previous switch.
        if (System.currentTimeMillis() - lastSwitchTime < 1000) {
            return;
        }
        lastSwitchTime = System.currentTimeMillis();
        showNextTip();
    }

    /**
     * 用于传递外部CreateTipViewTextViewCallback闭包
     */
    public void setCreateTipViewTextViewCallback(TextViewFactory textViewFactory) {
        this.textViewFactory = textViewFactory;
    }

    /**
     * 传入跑马灯数据 并开启显示
     * 不重新创建View 使用setAnimationListener触发动画
     */
    public void setTipList(List<CharSequence> tipList) {
        // The list is kept by reference and indexed on every switch.
        this.tipList = tipList;
        tipIndex = 0;

        // Fills the front view with the first tip at once, so something shows during the 3 s start
        // offset.
        updateText(firstTextView);
        //动画如果在播  取消之
        if (slideOutAnimation != null) {
            // Cancelling lets showNextTip restart both animations from the beginning for the new
            // list.
            slideOutAnimation.cancel();
        }
        if (slideInAnimation != null) {
            slideInAnimation.cancel();
        }
        //显示
        showNextTip();
    }

    /**
     * 传入跑马灯数据 并开启显示
     * 每次重新创建View和动画
     */
    public void setTipList2(List<CharSequence> tipList) {
        // Rebuilds the views, so a factory set with setCreateTipViewTextViewCallback is used here,
        // and builds new animations with a fresh end callback.
        initViews();
        initAnimations();
        this.tipList = tipList;
        tipIndex = 0;

        updateText(firstTextView);
        showNextTip();
    }

    /**
     * If createTextView returns null, createDefaultTextView falls back to its own styled TextView.
     */
    public interface TextViewFactory {
        TextView createTextView();
    }
}
