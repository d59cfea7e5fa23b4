/*
 * Clips a WebView's drawing to a rounded rectangle whose four corner radii come from the cw_* XML
 * attributes or from setRadius. readAttributes turns the attributes into the radii array, and
 * onMeasure records the view size. onDraw then builds a path from that size, the current scroll
 * offset and radii, and clips the canvas to it before the page is drawn.
 */
package com.ralvonia.widgetlibrary.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.ralvonia.widgetlibrary.R;

public class CornersWebView extends WebView
{
    private int viewWidth, viewHeight;
    private int scrollX, scrollY;
    private float topLeftRadius = 0, topRightRadius = 0, bottomLeftRadius = 0, bottomRightRadius = 0;
    /**
     * Holds eight values, an x and a y radius for each corner in the order top-left, top-right,
     * bottom-right, bottom-left, which is the layout Path.addRoundRect expects. All start at 0, so
     * the corners stay square until setRadius fills them.
     */
    private float[] radii = new float[] { topLeftRadius, topLeftRadius, topRightRadius, topRightRadius, bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius };
    private Paint maskPaint, drawPaint;

    public CornersWebView(Context context, AttributeSet attributeSet)
    {
        super(context, attributeSet);
        readAttributes(context, attributeSet);
    }

    public CornersWebView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs)
    {
        maskPaint = new Paint();
        maskPaint.setColor(Color.WHITE);
        maskPaint.setAntiAlias(true);
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

        drawPaint = new Paint();
        drawPaint.setXfermode(null);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CornersWebView);
        topLeftRadius = a.getDimension(R.styleable.CornersWebView_cw_top_left, 0);
        topRightRadius = a.getDimension(R.styleable.CornersWebView_cw_top_right, 0);
        bottomLeftRadius = a.getDimension(R.styleable.CornersWebView_cw_bottom_left, 0);
        bottomRightRadius = a.getDimension(R.styleable.CornersWebView_cw_bottom_right, 0);
        a.recycle();
        // The attribute values are passed in setRadius's clockwise parameter order.
        setRadius(topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius);
    }

    @Override
    public void onDraw(Canvas canvas)
    {
        scrollX = getScrollX();
        scrollY = getScrollY();

        Path path = new Path();
        // The canvas is in scrolled content coordinates, so the rectangle is shifted by the scroll
        // offset to stay over the visible area; scrolled 500px down, it spans y 500 to 500 +
        // viewHeight.
        path.addRoundRect(new RectF(scrollX, scrollY, scrollX + viewWidth, scrollY + viewHeight), radii, Path.Direction.CW);
        canvas.clipPath(path);

        super.onDraw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Stored for onDraw, which needs the visible size to build the clip rectangle.
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
    }

    /**
     * Only updates the array; the new corners appear the next time onDraw runs.
     */
    public void setRadius(float topLeftRadius, float topRightRadius, float bottomRightRadius, float bottomLeftRadius)
    {
        radii[0] = topLeftRadius;
        radii[1] = topLeftRadius;
        radii[2] = topRightRadius;
        radii[3] = topRightRadius;
        radii[4] = bottomRightRadius;
        radii[5] = bottomRightRadius;
        radii[6] = bottomLeftRadius;
        radii[7] = bottomLeftRadius;
    }
}
