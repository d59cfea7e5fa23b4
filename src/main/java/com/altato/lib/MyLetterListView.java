/*
 * A vertical index bar of "#" and A to Z. A touch's y position picks a letter, and the listener is
 * told each time the touched letter changes. onDraw spaces the letters evenly and colours them as
 * normal, pressed (while a finger is down) or selected. Lifting the finger clears the selection.
 */
package com.altato.lib;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.ixnotro.jkzhaopin.R;
import com.altato.AppUtils;
import com.altato.KeyboardHiddenCallback;

@SuppressLint("Recycle")
public class MyLetterListView extends View {
	public interface OnTouchingLetterChangedListener {
		void onTouchingLetterChanged(String s);
	}

	/**
	 * 27 entries; touch mapping and drawing both divide the height by this length.
	 */
	String[] letters = { "#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q",
			"R", "S", "T", "U", "V", "W", "X", "Y", "Z", };

	OnTouchingLetterChangedListener listener;
	KeyboardHiddenCallback keyboardHiddenCallback;
	/**
	 * -1 means no letter is selected.
	 */
	int selectedIndex = -1;
	Paint paint = new Paint();
	boolean touching = false;
	int textSize = 0;
	public MyLetterListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Styleable indexes: 2 is normal, 1 is selected and 0 is pressed colour. Only this
		// constructor reads them; the others leave all three colours at 0.
		TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MyLetterListView);
		this.normalColor = array.getInt(2, Color.parseColor("#474747"));
		this.selectedColor = array.getInt(1, Color.parseColor("#007AFF"));
		this.pressedColor = array.getInt(0, Color.parseColor("#BDBDBD"));
		array.recycle();
		init(context);
	}

	public MyLetterListView(Context context) {
		super(context);
		init(context);
	}

	public MyLetterListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	Context context;

	private void init(Context context) {
		this.context = context;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		final int action = event.getAction();
		final float y = event.getY();
		int old = this.selectedIndex;
		final OnTouchingLetterChangedListener listener = this.listener;
		// Example: height 540, y 100 gives 100/540*27 = 5, which is "E". A touch at or below the
		// bottom gives 27 or more and is dropped by the range check.
		final int index = (int) ((y / this.getHeight()) * this.letters.length);
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			this.touching = true;
			// The selection only changes when a listener is set, so without one the bar never
			// highlights a letter.
			if (old != index) {
				if (listener != null && index >= 0 && index < this.letters.length) {
					listener.onTouchingLetterChanged(this.letters[index]);
					this.selectedIndex = index;
					this.invalidate();
				}
			}
			break;

		case MotionEvent.ACTION_MOVE:
			if (old != index) {
				if (listener != null && index >= 0 && index < this.letters.length) {
					listener.onTouchingLetterChanged(this.letters[index]);
					this.selectedIndex = index;
					this.invalidate();
				}
			}
			break;
		case MotionEvent.ACTION_UP:
			this.touching = false;
			this.selectedIndex = -1;
			invalidate();
			break;
		}
		// Every event is consumed, so parents never receive touches that start on this bar.
		return true;
	}

	int normalColor;
	int selectedColor;
	int pressedColor;

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int height = this.getHeight();
		int width = this.getWidth();

		// Computed once on the first draw from screen width and view height, then cached while it
		// is at least 1.
		if (textSize < 1)
			textSize = AppUtils.scaleForScreen(AppUtils.getScreenWidth(this.getContext()), height, 22);
		// Integer slots: height 540 gives 20 px per letter, and each letter's baseline sits at the
		// slot's bottom, 20*i+20.
		int singleHeight = height / this.letters.length;
		for (int i = 0; i < this.letters.length; i++) {
			paint.setTextSize(textSize);
			if (this.touching)
				paint.setColor(this.pressedColor);
			else
				paint.setColor(normalColor);

			paint.setTypeface(Typeface.DEFAULT_BOLD);
			paint.setAntiAlias(true);
			if (i == selectedIndex) {
				paint.setColor(this.selectedColor);
				paint.setFakeBoldText(true);
			}
			float xPos = width / 2 - paint.measureText(this.letters[i]) / 2;
			float yPos = singleHeight * i + singleHeight;
			canvas.drawText(this.letters[i], xPos, yPos, paint);
			// reset clears colour, typeface and bold, which is why size, colour and typeface are
			// set again for each letter.
			paint.reset();
		}

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return super.onTouchEvent(event);
	}

	public void setKeyboardHiddenShowCallback(KeyboardHiddenCallback kb)
	{
		this.keyboardHiddenCallback = kb;
	}

	public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener onTouchingLetterChangedListener) {
		this.listener = onTouchingLetterChangedListener;
	}
}
