/*
 * Clips the image to the largest circle centred in the view and, when setBorder gave a width above
 * 0, strokes a ring over it in the border colour; setBorder keeps width and colour in the one
 * shared paint and redraws.
 */
package com.altato.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆形图片，可带描边（setBorder 宽度 px、颜色；宽度 0 = 无描边）。
 */
public class CircleImageView extends ImageView {
	private final Path path = new Path();
	private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private int borderWidth;

	public CircleImageView(Context context) {
		this(context, null);
	}

	public CircleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		borderPaint.setStyle(Paint.Style.STROKE);
	}

	public void setBorder(int width, int color) {
		borderWidth = width;
		borderPaint.setStrokeWidth(width);
		borderPaint.setColor(color);
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float radius = Math.min(getWidth(), getHeight()) / 2f;
		path.reset();
		path.addCircle(getWidth() / 2f, getHeight() / 2f, radius, Path.Direction.CW);
		canvas.save();
		canvas.clipPath(path);
		super.onDraw(canvas);
		canvas.restore();
		// The stroke is centred on its circle, so the radius is inset by half the width to keep
		// the ring inside the clip; e.g. a 100px view with width 4 draws at radius 48, covering 46
		// to 50.
		if (borderWidth > 0)
			canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius - borderWidth / 2f, borderPaint);
	}
}
