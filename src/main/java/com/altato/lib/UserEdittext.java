/*
 * An EditText that recolours its parent view when focus changes, using one colour on gaining focus
 * and another on losing it. All three constructors install this behaviour.
 */
package com.altato.lib;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

public class UserEdittext extends EditText {

	public UserEdittext(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initFocusListener();
	}

	public UserEdittext(Context context, AttributeSet attrs) {
		super(context, attrs);
		initFocusListener();
	}

	public UserEdittext(Context context) {
		super(context);
		initFocusListener();
	}
	
	/**
	 * This replaces any focus listener set earlier, and a later setOnFocusChangeListener call
	 * removes this recolouring.
	 */
	private void initFocusListener(){
		setOnFocusChangeListener(new OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// The parent is cast to View and recoloured rather than the field itself, so the
				// EditText must sit inside a parent view.
				View bottbar = (View) v.getParent();
				if (hasFocus == true) {
					bottbar.setBackgroundColor(Color.parseColor("#38AE8B"));
				} else {
					bottbar.setBackgroundColor(Color.parseColor("#BFBFBF"));
				}
			}
		});
	}

}
