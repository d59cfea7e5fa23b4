/*
 * An ImageView that clips its drawing to a rounded rectangle the size of the view. The radius is
 * stored in pixels, converted from dp by setCornerNew, and starts at 5dp. Each draw rebuilds the
 * path from the current width and height, so resizing needs no extra call.
 */
package com.ralvonia.widgetlibrary.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;

/**
 * 圆角矩形图片，圆角半径 setCornerNew（dp）。
 */
public class XCRoundRectImageView extends ImageView {
	/**
	 * The radius in pixels, used for both the x and y radius of each corner.
	 */
	private float cornerPx;
	private final Path path = new Path();
	private final RectF rect = new RectF();

	public XCRoundRectImageView(Context context) {
		this(context, null);
	}

	public XCRoundRectImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// 5dp is the default radius until a caller sets another.
		setCornerNew(5);
	}

	public void setCornerNew(int cornerDp) {
		// Converted with the screen density; for example, 5dp at density 2 gives 10px. invalidate
		// redraws with the new radius.
		cornerPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, cornerDp, getResources().getDisplayMetrics());
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		path.reset();
		// The rect covers the whole view, so padding is not inset from the rounded clip.
		rect.set(0, 0, getWidth(), getHeight());
		path.addRoundRect(rect, cornerPx, cornerPx, Path.Direction.CW);
		canvas.clipPath(path);
		// Only the drawable is clipped; the background, drawn before onDraw, keeps square corners.
		super.onDraw(canvas);
	}
}
