/*
 * An ImageView that draws its content clipped to the largest circle centred in the view, for round
 * avatars. The clip path is rebuilt on each draw, so it follows size changes.
 */
package com.ralvonia.widgetlibrary.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆形图片（头像）。
 */
public class RoundImageView2 extends ImageView {
	/**
	 * The path is reused across draws to avoid a new allocation each frame.
	 */
	private final Path path = new Path();

	public RoundImageView2(Context context) {
		this(context, null);
	}

	public RoundImageView2(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		path.reset();
		// For a 100x60 view, the circle has centre (50, 30) and radius 30, so the extra width is
		// cut off on both sides.
		path.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
		canvas.clipPath(path);
		// The clip is set before super draws, so only the image is clipped. The background is
		// drawn before onDraw and stays square.
		super.onDraw(canvas);
	}
}
