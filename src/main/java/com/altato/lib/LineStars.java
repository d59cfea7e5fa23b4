/*
 * Shows a rating as a row of star images, configured from the LineStarsRes attributes with
 * defaults of 5 stars, value 0, 15x15 px stars, a 5 px margin and slide mode off. setVal creates
 * the star views on its first call and paints stars below the value full and the rest empty. In
 * slide mode, touch moves, releases and cancels turn the finger's screen x into a value of
 * 1..starCount through updateFromTouch and showStars. The update listener receives the value on
 * release.
 */
package com.altato.lib;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralvonia.utillibrary.BitmapUtil;
import com.ixnotro.jkzhaopin.R;
import com.altato.Callback;

import java.util.ArrayList;
import java.util.List;

public class LineStars extends LinearLayout {
    Context context;
    /**
     * Star image views in index order, rebuilt by every setVal; showStars repaints these.
     */
    List<ImageView> starViews = new ArrayList<ImageView>();
    int starCount;
    /**
     * Current rating, written by both setVal and showStars; setVal caps it only from above at
     * starCount.
     */
    int value = 0;
    Callback updateListener;
    // 每个星规格
    int starWidth;
    int starHeight;
    // 星星间的margin
    int starMargin;
    // 是否使用滑动模式填写滑动值
    boolean slide;

    Bitmap fullStarBitmap;
    Bitmap emptyStarBitmap;

    /**
     * Stays null until the first setVal, which fills it with starCount inflated star containers
     * that are then reused.
     */
    List<View> starLayouts = null;

    public LineStars(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // In edit mode nothing is read or created, so the layout editor shows an empty row.
        if (isInEditMode()) {
            return;
        }

        this.context = context;
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.LineStarsRes);
        starCount = a.getInt(2, 5);
        value = a.getInt(0, 0);
        starWidth = a.getDimensionPixelSize(5, 15);
        starHeight = a.getDimensionPixelSize(3, 15);
        starMargin = a.getDimensionPixelSize(4, 5);
        this.slide = a.getBoolean(1, false);
        a.recycle();

        // If decoding throws, the exception is swallowed and the affected bitmap stays null, which
        // setImageBitmap then receives.
        try {
            this.fullStarBitmap = BitmapUtil.decodeResource(context,
                    R.drawable.xingxing);
            this.emptyStarBitmap = BitmapUtil.decodeResource(context,
                    R.drawable.xingxing2);
        } catch (Exception ex) {
        }
        // Runs before any star view exists, so this first setVal also inflates and adds the
        // starCount star containers.
        this.setVal(value);
    }

    private void showStars(int val) {
        // Returns early when the value is unchanged, so repeated moves over the same star repaint
        // nothing; existing views are repainted but never resized.
        if (value == val) {
            return;
        }
        value = val;
        for (int i = 0; i < starViews.size(); ++i) {
            ImageView imgView = starViews.get(i);
            if (i < value) {
                imgView.setImageBitmap(fullStarBitmap);
            } else {
                imgView.setImageBitmap(emptyStarBitmap);
            }
        }
    }

    /**
     * Turns a raw screen x into a 1-based star index relative to this view, clamped to
     * 1..starCount. With 15px stars, a 5px margin and 5 stars, the step is 15 + 5*4/5 = 19, so localX
     * = 40 gives 40/19 = 2, plus 1, which is 3.
     */
    private void updateFromTouch(float screenX) {
        int[] location = new int[2];
        // getLocationOnScreen gives this view's left edge in screen coordinates, the same space as
        // getRawX.
        this.getLocationOnScreen(location);
        float localX = screenX - location[0];
        // starMargin * (starCount - 1) / starCount is integer arithmetic and rounds down before
        // the float division: a 3 px margin with 5 stars gives 12 / 5 = 2.
        int newVal = (int) (localX / (starWidth + starMargin * (starCount - 1) / starCount)) + 1;
        if (newVal < 1) {
            newVal = 1;
        } else if (newVal > starCount) {
            newVal = starCount;
        }
        showStars(newVal);
    }

    public int getValue() {
        return value;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (this.slide == false) {
            return super.onTouchEvent(event);
        }
        // ACTION_DOWN has no case, so the stars change only once the finger moves, lifts or the
        // gesture is cancelled; returning true keeps the rest of the gesture coming to this view.
        switch (event.getAction()) {
            case android.view.MotionEvent.ACTION_UP:
            case android.view.MotionEvent.ACTION_MOVE:
            case android.view.MotionEvent.ACTION_CANCEL:
                updateFromTouch(event.getRawX());
                break;
        }

        // Only ACTION_UP notifies, after updateFromTouch has applied the lift position; a cancel
        // updates the stars without notifying.
        if (this.updateListener != null
                && event.getAction() == android.view.MotionEvent.ACTION_UP) {
            updateListener.callback(this.getValue());
        }
        return true;
    }

    public void setSlide(boolean slide) {
        this.slide = slide;
    }

    public void setUpdateListener(Callback listener) {
        this.updateListener = listener;
    }

    public void setVal(Float val) {
        // null becomes 1; otherwise intValue truncates toward zero, so 3.7 shows 3 full stars.
        if (val == null) {
            this.setVal(1);
        } else {
            Integer val2 = val.intValue();
            this.setVal(val2);
        }
    }

    public void setVal(int val) {
        // Example: with starCount 5, val 7 becomes 5 and all five stars are full; values below 0
        // are not raised.
        if (val > starCount) {
            val = starCount;
        }

        value = val;
        // Refilled below in index order, which showStars relies on to match star i against the
        // value.
        starViews.clear();
        if (this.starLayouts == null) {
            // 没有初始化的 初始化
            this.starLayouts = new ArrayList<View>();
            for (int i = 0; i < starCount; ++i) {
                View view = LayoutInflater.from(context).inflate(R.layout.stars, null);
                this.starLayouts.add(view);
                this.addView(view);
            }
        }
        // 获得每个imgview的时候 需要重新set大小
        for (int i = 0; i < starCount; ++i) {
            View starLayout = this.starLayouts.get(i);
            ImageView imgView = (ImageView) starLayout
                    .findViewById(R.id.imgMain);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imgView
                    .getLayoutParams();
            params.width = starWidth;
            params.height = this.starHeight;
            if (i != 0) {
                params.leftMargin = starMargin;
            }

            if (i < val) {
                imgView.setImageBitmap(fullStarBitmap);
            } else {
                imgView.setImageBitmap(emptyStarBitmap);
            }
            this.starViews.add(imgView);
        }
    }
}
