package com.fenletro.app.zxingx.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.ixnotro.jkzhaopin.R;
import com.altato.CameraManager;
import com.google.zxing.ResultPoint;

import java.util.Collection;
import java.util.HashSet;

/**
 * This view is overlaid on top of the camera preview. It adds the viewfinder rectangle and partial
 * transparency outside it, as well as the laser scanner animation and result points.
 *
 */
public final class ViewfinderView extends View {

	/**
	 * Static, so every new instance overwrites it for all views.
	 */
	private static float density;
	private static final long ANIMATION_DELAY = 10L;
	private static final int OPAQUE = 0xFF;

	private int scanLineY;
	private int scanLineBottom;
	private Paint paint;
	private Bitmap resultBitmap;
	private final int maskColor;
	private final int resultColor;
	private final int pointColor;
	private Collection<ResultPoint> possibleResultPoints;
	private Collection<ResultPoint> lastPossibleResultPoints;
	boolean scanInitialized = false;
	private int cornerLength;

	// This constructor is used when the class is built from an XML resource.
	public ViewfinderView(Context context, AttributeSet attrs) {
		super(context, attrs);

		density = context.getResources().getDisplayMetrics().density;
		cornerLength = (int) (20.0f * density);

		// Initialize these once for performance rather than calling them every time in onDraw().
		paint = new Paint();
		Resources resources = getResources();
		maskColor = resources.getColor(R.color.viewfinder_mask);
		resultColor = resources.getColor(R.color.result_view);
		pointColor = resources.getColor(R.color.possible_result_points);
		possibleResultPoints = new HashSet<>(5);

	}

	public void addPossibleResultPoint(ResultPoint point) {
		possibleResultPoints.add(point);
	}

	/**
	 * onDraw reschedules itself again once the bitmap is cleared, which resumes the animation.
	 */
	public void clearResultBitmap() {
		resultBitmap = null;
		invalidate();
	}

	@Override
	public void onDraw(Canvas canvas) {
		Rect frame = CameraManager.get().getFramingRect();
		// Without a framing rect nothing is drawn and no redraw is scheduled, so the animation
		// waits for an outside invalidate.
		if (frame == null) {
			return;
		}
		// The frame is only read here, so the scan line starts at the frame top on the first draw
		// that has a frame.
		if (!scanInitialized) {
			scanInitialized = true;
			scanLineY = frame.top;
			scanLineBottom = frame.bottom;
		}
		int width = canvas.getWidth();
		int height = canvas.getHeight();

		// Draw the exterior (i.e. outside the framing rect) darkened
		paint.setColor(resultBitmap != null ? resultColor : maskColor);

		//扫描框框外半透明区域
		canvas.drawRect(0, 0, width, frame.top, paint);
		// The +1 leaves the frame's bottom row and right column out of the mask.
		canvas.drawRect(0, frame.top, frame.left, frame.bottom + 1, paint);
		canvas.drawRect(frame.right + 1, frame.top, width, frame.bottom + 1,
				paint);
		canvas.drawRect(0, frame.bottom + 1, width, height, paint);

		// A redraw is scheduled only in the else branch, so the animation stops while a result
		// bitmap is shown.
		if (resultBitmap != null) {
			// Draw the opaque result bitmap over the scanning rectangle
			paint.setAlpha(OPAQUE);
			canvas.drawBitmap(resultBitmap, frame.left, frame.top, paint);
		} else {
			//画扫描框边上的角
			paint.setColor(getResources().getColor(R.color.green_home));
			//左上角
			canvas.drawRect(frame.left, frame.top, frame.left + cornerLength, frame.top + 5, paint);
			// Corner bars are 5 px thick, not density-scaled, and cornerLength long, for example
			// 60 px at density 3.
			canvas.drawRect(frame.left, frame.top, frame.left + 5, frame.top + cornerLength, paint);
			//右上角
			canvas.drawRect(frame.right - cornerLength, frame.top, frame.right, frame.top + 5, paint);
			canvas.drawRect(frame.right - 5, frame.top, frame.right, frame.top + cornerLength, paint);
			//左下角
			canvas.drawRect(frame.left, frame.bottom - 5, frame.left + cornerLength, frame.bottom, paint);
			canvas.drawRect(frame.left, frame.bottom - cornerLength, frame.left + 5, frame.bottom, paint);
			//右下角
			canvas.drawRect(frame.right - cornerLength, frame.bottom - 5, frame.right, frame.bottom, paint);
			canvas.drawRect(frame.right - 5, frame.bottom - cornerLength, frame.right, frame.bottom, paint);
			//绘制中间的线,每次刷新界面，中间的线往下移动
			scanLineY += 5;
			// The line moves 5 px per draw and wraps. A 300 px frame takes 60 draws per sweep.
			if (scanLineY >= frame.bottom) {
				scanLineY = frame.top;
			}
			canvas.drawRect(frame.left + 5, scanLineY - 1, frame.right - 5, scanLineY + 1, paint);

			//画扫描框下面的字
			paint.setColor(Color.WHITE);
			paint.setTextSize(14 * density);
			// setColor also resets alpha, so setAlpha must come after it.
			paint.setAlpha(0x90);
			paint.setTypeface(Typeface.create("System", Typeface.NORMAL));
			paint.setTextAlign(Paint.Align.CENTER);
			canvas.drawText("将扫码框对准二维码, 即可自动识别", frame.exactCenterX(),
					frame.bottom + (50 * density), paint);


			// Points added since the last draw are drawn large once. That set is then kept as
			// lastPossibleResultPoints and drawn small and faded on the next draw. A fresh set
			// takes new additions.
			Collection<ResultPoint> currentPossible = possibleResultPoints;
			Collection<ResultPoint> currentLast = lastPossibleResultPoints;

			if (currentPossible.isEmpty()) {
				lastPossibleResultPoints = null;
			} else {
				possibleResultPoints = new HashSet<>(5);
				lastPossibleResultPoints = currentPossible;
				paint.setAlpha(OPAQUE);
				paint.setColor(pointColor);
				for (ResultPoint point : currentPossible) {
					canvas.drawCircle(frame.left + point.getX(), frame.top
							+ point.getY(), 6.0f, paint);
				}
			}
			if (currentLast != null) {
				paint.setAlpha(127);
				paint.setColor(pointColor);
				for (ResultPoint point : currentLast) {
					canvas.drawCircle(frame.left + point.getX(), frame.top
							+ point.getY(), 3.0f, paint);
				}
			}

			// Request another update at the animation interval, but only
			// repaint the laser line,
			// not the entire viewfinder mask.
			postInvalidateDelayed(ANIMATION_DELAY, frame.left, frame.top,
					frame.right, frame.bottom);
		}
	}
}
