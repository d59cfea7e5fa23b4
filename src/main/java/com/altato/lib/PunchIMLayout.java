package com.altato.lib;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.altato.Callback;

/**
 * Punch button of a punch-notice chat message. Only the "punch now" state is clickable; a click
 * hands the listener this view's tag, the message the row is bound to.
 */
public class PunchIMLayout extends LinearLayout implements View.OnClickListener {
    private TextView textView;
    private Callback listener;
    private boolean clickable;

    public PunchIMLayout(Context context) {
        this(context, null);
    }

    public PunchIMLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setOnClickListener(this);
    }

    public void setOnEntAnswerClickLisner(Callback listener) {
        this.listener = listener;
    }

    /**
     * @param text      button text
     * @param clickable whether a click is passed on to the listener
     * @param done      the punch was made: shown in green, otherwise gray when not clickable
     */
    public void setData(String text, boolean clickable, boolean done) {
        this.clickable = clickable;
        textView.setText(text);
        if (clickable)
            textView.setTextColor(Color.parseColor("#2A90FF"));
        else if (done)
            textView.setTextColor(Color.parseColor("#00C27C"));
        else
            textView.setTextColor(Color.parseColor("#999999"));
    }

    @Override
    public void onClick(View v) {
        if (clickable && listener != null)
            listener.callback(getTag());
    }
}
