/*
 * An edit box that draws its own vertical line cursor and does not draw its text in onDraw. The
 * width is split into maxLength equal cells, and the cursor is centred in the cell after the last
 * trimmed character. A blink task is posted when the view is attached and removed when it is
 * detached. It toggles the paint's alpha and reposts itself each cursorDuration milliseconds.
 */
package com.ralvonia.widgetlibrary.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.InflateException;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.ralvonia.widgetlibrary.R;

import java.lang.reflect.Field;

/**
 * Title:自定义光标编辑框
 */

public class CursorEditText extends AppCompatEditText {
    private Paint cursorPaint;
    private int cursorColor;
    private int cursorHeight;
    private float cursorWidth;
    /**
     * Sets both the cell count used for layout and the length limit that init applies through a
     * LengthFilter.
     */
    private int maxLength = 6;
    private float charSpacing = dpToPx(16);
    private Float cellPadding = dpToPx(1);
    private int cursorDuration;
    private CursorBlinkTask blinkTask;

    public CursorEditText(Context context) {
        this(context, null);
    }

    public CursorEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CursorEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    private float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    private void drawCursor(Canvas canvas) {
        if (cursorHeight > getHeight()) {
            throw new InflateException("cursor height must smaller than view height");
        }

        // The trimmed length picks the cell, so surrounding spaces do not move the cursor.
        String inputStr = getText().toString().trim();
        float startX = getCursorX(inputStr.length());
        float startY;
        // A height of zero means the attribute was not set. It becomes half the view height and is
        // stored for later draws.
        if (cursorHeight == 0) {
            cursorHeight = getHeight() / 2;
        }
        // Integer division centres the line vertically, leaving equal gaps above and below.
        startY = (getHeight() - cursorHeight) / 2;

        float stopX = startX;
        float stopY = getHeight() - startY;

        canvas.drawLine(startX, startY, stopX, stopY, cursorPaint);
    }

    /**
     * 每个格子的宽度
     */
    private float getCellWidth() {
        // For example, width 600px, charSpacing 48px, cellPadding 3px and maxLength 6 give (600 -
        // 240 - 36) / 6 = 54px per cell.
        return (getWidth() - charSpacing * (maxLength - 1) - 2 * maxLength * cellPadding) / maxLength;
    }

    private float getCursorX(int inputSize) {
        // With the numbers above, inputSize 0 gives 27 + 3 = 30px, and inputSize 2 gives 27 + 108
        // + 96 + 15 = 246px, the centre of the third cell.
        return getCellWidth() / 2 + getCellWidth() * inputSize + inputSize * charSpacing + (inputSize * 2 + 1) * cellPadding;
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CursorEditText);
        cursorColor = array.getColor(R.styleable.CursorEditText_cursorColor, getResources().getColor(R.color.colorPrimary));
        cursorDuration = array.getInt(R.styleable.CursorEditText_cursorDuration, 500);
        cursorWidth = array.getDimension(R.styleable.CursorEditText_cursorWidth, dpToPx(2));
        cursorHeight = (int) array.getDimension(R.styleable.CursorEditText_cursorHeight, 0);
        array.recycle();
        init();
    }

    private void init() {
        cursorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        cursorPaint.setStrokeWidth(cursorWidth);
        cursorPaint.setColor(cursorColor);

        setSingleLine();
        setFocusableInTouchMode(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            setTextSelectHandle(android.R.color.transparent);
        } else {
            // Before Android Q there is no setter, so the private TextView field is written by
            // reflection. Any failure is printed and ignored.
            try {
                Field field = TextView.class.getDeclaredField("mTextSelectHandleRes");
                field.setAccessible(true);
                field.set(this, android.R.color.transparent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The first toggle comes one period after attaching.
        blinkTask = new CursorBlinkTask();
        postDelayed(blinkTask, cursorDuration);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removing the pending task stops it from reposting itself after detach.
        removeCallbacks(blinkTask);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Without a call to super, this method draws nothing but the cursor line.
        drawCursor(canvas);
    }

    /**
     * 光标闪动效果
     */
    private class CursorBlinkTask implements Runnable {

        @Override
        public void run() {
            int alpha = cursorPaint.getAlpha();
            // Alpha alternates between 255 and 0, so a 500 ms duration gives a one-second blink
            // cycle.
            cursorPaint.setAlpha(alpha == 0 ? 255 : 0);
            invalidate();
            postDelayed(this, cursorDuration);
        }
    }
}
