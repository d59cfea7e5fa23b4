/*
 * Draws a horizontal progress bar: an optional rounded track, a rounded progress rectangle filled
 * with a start-to-end LinearGradient, and an optional "N%" label. Values come from styled
 * attributes in initAttributes, and public setters change them later, converting dp/sp to pixels.
 * The gradient is rebuilt in onSizeChanged and in both color setters. onDraw recomputes both
 * rectangles from the current size, padding, trackWidth, startProgress and progress before
 * painting the track, the bar and then the text. Progress is a percentage, and the bar's right
 * edge is scaled by progress / 100.
 */
package com.ralvonia.widgetlibrary.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;

import androidx.annotation.AttrRes;
import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.ralvonia.utillibrary.CommonUtil;
import com.ralvonia.widgetlibrary.R;

public class HorizontalProgressView extends View
{
    /*动画插值器类型*/
    private int animateType = 0;

    /*上下文信息*/
    private Context context;

    /*开始和结束默认进度*/
    private float startProgress = 0.0f, endProgress = 60.0f;

    /*开启的默认颜色*/
    private int startColor = getResources().getColor(R.color.xui_config_color_light_orange);

    /*结束的默认颜色*/
    private int endColor = getResources().getColor(R.color.xui_config_color_dark_orange);

    /*轨道*/
    private int trackWidth = 6;

    /*进度条文字*/
    private int progressTextSize = 48;

    /*轨道颜色*/
    private int trackColor = getResources().getColor(R.color.default_pv_track_color);

    /*起始和结束之间动画的时间*/
    private int progressDuration = 1200;

    /*进度条文字是否显示*/
    private boolean progressTextVisible = true;

    /*进度条文字颜色*/
    private int progressTextColor;

    /*进度条文字是否跟随进度移动*/
    private boolean progressTextMoved = true;

    /**
     * 是否划轨道
     */
    private boolean trackEnabled = false;

    /**
     * 渐变
     */
    private LinearGradient gradient;

    /*圆角大小*/
    private int cornerRadius = 30;

    /**
     * Replaced by createInterpolator whenever setAnimateType runs.
     */
    private Interpolator interpolator;

    /*画笔*/
    private Paint paint;

    /*当前进度*/
    private float progress = 0;

    /*进度条的矩形*/
    private RectF progressRect;

    /*轨道矩形*/
    private RectF trackRect;

    /*文字底部间距*/
    private int progressTextPaddingBottom = 5;

    /*更新监听器*/
    private ProgressViewUpdateListener updateListener;

    public HorizontalProgressView(Context context)
    {
        // Passes null attrs, so the values come from the default style attribute and the fallbacks
        // in initAttributes.
        this(context, null);
    }

    public HorizontalProgressView(Context context, @Nullable AttributeSet attrs)
    {
        // Uses the theme attribute HorizontalProgressViewStyle as the default style, so a theme
        // can give every instance its defaults.
        this(context, attrs, R.attr.HorizontalProgressViewStyle);
    }

    public HorizontalProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initAttributes(context, attrs, defStyleAttr);
        initPaint();
    }

    private void drawProgressText(Canvas canvas)
    {
        if (progressTextVisible)
        {
            Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setStyle(Paint.Style.FILL);
            textPaint.setTextSize(progressTextSize);
            textPaint.setColor(progressTextColor);
            textPaint.setTextAlign(Paint.Align.CENTER);
            // The cast truncates, so 59.9 shows as "59%".
            String progressStr = (int) progress + "%";

            if (progressTextMoved)
            {
                // x is the padded width minus 28dp, scaled by progress and shifted 10dp. Example:
                // width 1000, no padding, 28dp as 84px and 10dp as 30px, progress 50 gives (1000 -
                // 84) * 0.5 + 30 = 488. The baseline sits progressTextPaddingBottom above the
                // vertical center, less paddingTop.
                canvas.drawText(progressStr, (getWidth() - getPaddingLeft() - getPaddingRight() - dpToPx(getContext(), 28f)) * (progress / 100f) + dpToPx(getContext(), 10f), getHeight() / 2.0f - getPaddingTop() - progressTextPaddingBottom, textPaint);
            }
            else
            {
                // Fixed label, centered horizontally on (width - paddingLeft) / 2.
                canvas.drawText(progressStr, (getWidth() - getPaddingLeft()) / 2f, getHeight() / 2f - getPaddingTop() - progressTextPaddingBottom, textPaint);
            }
        }
    }

    private void drawTrack(Canvas canvas)
    {
        if (trackEnabled)
        {
            // The paint is shared with the progress bar, so the gradient must be cleared or it
            // would override trackColor.
            paint.setShader(null);
            paint.setColor(trackColor);
            canvas.drawRoundRect(trackRect, cornerRadius, cornerRadius, paint);
        }
    }

    private void initPaint()
    {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
    }

    private void initAttributes(Context context, AttributeSet attrs, int defStyleAttr)
    {
        // Resolves attributes from XML, then from the defStyleAttr style; any value still missing
        // uses the fallback given in each read below.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HorizontalProgressView, defStyleAttr, 0);
        // Both progress bounds are read as integers.
        startProgress = a.getInt(R.styleable.HorizontalProgressView_hpv_start_progress, 0);
        endProgress = a.getInt(R.styleable.HorizontalProgressView_hpv_end_progress, 60);
        startColor = a.getColor(R.styleable.HorizontalProgressView_hpv_start_color, getResources().getColor(R.color.xui_config_color_light_orange));
        endColor = a.getColor(R.styleable.HorizontalProgressView_hpv_end_color, getResources().getColor(R.color.xui_config_color_dark_orange));
        trackEnabled = a.getBoolean(R.styleable.HorizontalProgressView_hpv_isTracked, false);
        // Falls back to the theme's colorAccent, or to 0 if the theme does not define it.
        progressTextColor = a.getColor(R.styleable.HorizontalProgressView_hpv_progress_textColor, getThemeColor(getContext(),R.attr.colorAccent));
        progressTextSize = a.getDimensionPixelSize(R.styleable.HorizontalProgressView_hpv_progress_textSize, getResources().getDimensionPixelSize(R.dimen.default_pv_horizontal_text_size));
        trackWidth = a.getDimensionPixelSize(R.styleable.HorizontalProgressView_hpv_track_width, getResources().getDimensionPixelSize(R.dimen.default_pv_trace_width));

        this.animateType = a.getInt(R.styleable.HorizontalProgressView_hpv_animate_type, 0);
        this.trackColor = a.getColor(R.styleable.HorizontalProgressView_hpv_track_color, getResources().getColor(R.color.default_pv_track_color));
        this.progressTextVisible = a.getBoolean(R.styleable.HorizontalProgressView_hpv_progress_textVisibility, true);
        this.progressDuration = a.getInt(R.styleable.HorizontalProgressView_hpv_progress_duration, 1200);
        this.cornerRadius = a.getDimensionPixelSize(R.styleable.HorizontalProgressView_hpv_corner_radius, getResources().getDimensionPixelSize(R.dimen.default_pv_corner_radius));
        this.progressTextPaddingBottom = a.getDimensionPixelSize(R.styleable.HorizontalProgressView_hpv_text_padding_bottom,
                getResources().getDimensionPixelSize(R.dimen.default_pv_corner_radius));
        this.progressTextMoved = a.getBoolean(R.styleable.HorizontalProgressView_hpv_text_movedEnable, true);

        // Recycled only after the last read; the TypedArray must not be used after this.
        a.recycle();
        // Drawing starts at startProgress.
        progress = startProgress;
        setAnimateType(animateType);
    }

    private void invalidateView()
    {
        invalidate();
    }

    /**
     * Maps types 0 to 4 to interpolators; any other value leaves the current interpolator in
     * place.
     */
    private void createInterpolator(int type)
    {
        switch (type)
        {
            case 0:
                if (interpolator != null)
                {
                    interpolator = null;
                }

                interpolator = new AccelerateDecelerateInterpolator();
                break;
            case 1:
                if (interpolator != null)
                {
                    interpolator = null;
                }

                interpolator = new LinearInterpolator();
                break;

            case 2:
                if (interpolator != null)
                {
                    interpolator = null;
                    interpolator = new AccelerateInterpolator();
                }
                break;

            case 3:
                if (interpolator != null)
                {
                    interpolator = null;
                }

                interpolator = new DecelerateInterpolator();
                break;

            case 4:
                if (interpolator != null)
                {
                    interpolator = null;
                }

                interpolator = new OvershootInterpolator();
                break;
        }
    }

    private void updateProgressRects()
    {
        // Left edge is paddingLeft + startProgress * (inner width + 60) / 100, and right edge is
        // (width - paddingRight) * progress / 100. Example: width 1000, no padding, startProgress
        // 0, progress 60 gives 0 to 600. With height 100 and trackWidth 12, the band runs from 44
        // to 56.
        progressRect = new RectF(
                getPaddingLeft() + startProgress * (getWidth() - getPaddingLeft() - getPaddingRight() + 60) / 100,
                (getHeight() - trackWidth) / 2.0f,
                (getWidth() - getPaddingRight()) * (progress / 100),
                (getHeight() + trackWidth) / 2.0f
        );
        // The track spans the whole padded width in the same vertical band as the bar.
        trackRect = new RectF(
                getPaddingLeft(),
                (getHeight() - trackWidth) / 2.0f,
                getWidth() - getPaddingRight(),
                (getHeight() + trackWidth) / 2.0f
        );
    }

    /**
     * Converts dp to whole pixels through CommonUtil.dp2px.
     */
    public int dpToPx(Context context, float dp)
    {
        return CommonUtil.dp2px(context, dp);
    }

    @ColorInt
    public int getThemeColor(Context themedContext, @AttrRes int resId) {
        return getThemeColorOrDefault(themedContext, resId, 0);
    }

    @ColorInt
    public int getThemeColorOrDefault(Context themedContext, @AttrRes int resId, int defColor) {
        // Resolves a single attribute from the theme. getColor returns defColor when the attribute
        // is unset, and finally recycles the array even if getColor throws.
        TypedArray a = themedContext.getTheme().obtainStyledAttributes(new int[]{resId});
        try {
            return a.getColor(0, defColor);
        } finally {
            a.recycle();
        }
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        // Rectangles are rebuilt on every draw, so size, padding and progress changes need no
        // separate bookkeeping.
        updateProgressRects();
        drawTrack(canvas);
        // Set after drawTrack, which left the shader null, so the bar gets the gradient back.
        paint.setShader(gradient);
        canvas.drawRoundRect(progressRect, cornerRadius, cornerRadius, paint);
        drawProgressText(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);
        // The gradient runs from (paddingLeft - 50, height - paddingTop - 50) to (width -
        // paddingRight, height / 2 + paddingTop + trackWidth). CLAMP repeats the end colors beyond
        // those points. It depends on size, so it is rebuilt here.
        gradient = new LinearGradient(getPaddingLeft() - 50, getHeight() - getPaddingTop() - 50,
                getWidth() - getPaddingRight(), getHeight() / 2.0f + getPaddingTop() + trackWidth,
                startColor, endColor,
                Shader.TileMode.CLAMP);
    }

    public void setAnimateType(int animateType)
    {
        this.animateType = animateType;
        createInterpolator(animateType);
    }

    public void setEndColor(@ColorInt int color)
    {
        endColor = color;
        // Uses the same geometry as onSizeChanged with the current size, so a color change keeps
        // the gradient's placement.
        gradient = new LinearGradient(
                getPaddingLeft() - 50,
                getHeight() - getPaddingTop() - 50,
                getWidth() - getPaddingRight(),
                getHeight() / 2.0f + getPaddingTop() + trackWidth,
                startColor,
                endColor,
                Shader.TileMode.CLAMP);
        invalidateView();
    }

    public void setEndProgress(float progress)
    {
        // Rejects values outside 0 to 100 before storing the value.
        if (progress < 0.0 || progress > 100.0)
        {
            throw new IllegalArgumentException("Illegal progress value, please change it!");
        }
        this.endProgress = progress;
        invalidateView();
    }

    public void setProgress(float progress)
    {
        // Accepts any value; onDraw scales the bar's right edge by progress / 100.
        this.progress = progress;
        invalidateView();
    }

    public void setProgressCornerRadius(int cornerRadiusInDp)
    {
        // The argument is in dp and is stored in pixels.
        this.cornerRadius = dpToPx(getContext(), cornerRadiusInDp);
        invalidateView();
    }

    public void setProgressDuration(int duration)
    {
        // No redraw is requested here.
        progressDuration = duration;
    }

    public void setProgressTextColor(@ColorInt int color)
    {
        // No invalidate; the new color shows on the next redraw.
        progressTextColor = color;
    }

    public void setProgressTextMoved(boolean move)
    {
        // No invalidate; the label moves on the next redraw.
        progressTextMoved = move;
    }

    public void setProgressTextPaddingBottom(int dp)
    {
        // The argument is in dp and is stored in pixels; there is no redraw until something else
        // invalidates the view.
        this.progressTextPaddingBottom = dpToPx(this.getContext(), dp);
    }

    public void setProgressTextSize(int progressTextSize)
    {
        // The argument is in sp and is stored in pixels through CommonUtil.sp2px.
        this.progressTextSize = CommonUtil.sp2px(getContext(), progressTextSize);
        invalidateView();
    }

    public void setProgressTextVisibility(boolean singleLine)
    {
        // Turns the percent label on or off.
        progressTextVisible = singleLine;
        invalidateView();
    }

    public void setProgressViewUpdateListener(ProgressViewUpdateListener progressViewUpdateListener)
    {
        updateListener = progressViewUpdateListener;
    }

    public void setStartColor(@ColorInt int color)
    {
        startColor = color;
        gradient = new LinearGradient(
                getPaddingLeft() - 50,
                getHeight() - getPaddingTop() - 50,
                getWidth() - getPaddingRight(),
                getHeight() / 2.0f + getPaddingTop() + trackWidth,
                startColor,
                endColor,
                Shader.TileMode.CLAMP);
        invalidateView();
    }

    public void setStartProgress(float progress)
    {
        if (progress < 0.0 || progress > 100.0)
        {
            throw new IllegalArgumentException("Illegal progress value, please change it!");
        }
        this.startProgress = progress;
        // Also resets the current progress, so the bar restarts from the new start value.
        this.progress = progress;
        invalidateView();
    }

    public void setTrackColor(@ColorInt int color)
    {
        trackColor = color;
        invalidateView();
    }

    public void setTrackEnabled(boolean enabled)
    {
        trackEnabled = enabled;
        invalidateView();
    }

    public void setTrackWidth(int widthInDp)
    {
        // The argument is in dp, stored in pixels, and sets the height of the bar and track band.
        trackWidth = dpToPx(getContext(), widthInDp);
        invalidateView();
    }

    public interface ProgressViewUpdateListener
    {

    }

}
