/*
 * Displays one time-range label with a clear icon. init inflates the layout into this view,
 * setTime sets the label, and a tap on the clear icon calls the single ClearTimeListener if one is
 * set. EntShowTimeLayout creates one of these per range and re-sets its listener on each refresh.
 */
package com.altato.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnotro.jkzhaopin.R;

public class EntChooseTimeLayout extends LinearLayout implements View.OnClickListener {
    Context context;
    TextView timeText;
    ImageView clearButton;

    ClearTimeListener clearListener;

    public EntChooseTimeLayout(Context context) {
        super(context);
        init(context);
    }

    public EntChooseTimeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public void init(Context context){
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.ent_choose_time_layout, this);
        timeText = findViewById(R.id.tv_time);
        clearButton = findViewById(R.id.img_clear);
        clearButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Clicks from other views are ignored; without a listener the tap does nothing.
        if (v.getId() == R.id.img_clear) {
            if (clearListener != null) {
                clearListener.clear();
            }
        }
    }

    public void setClearTimeLisner(ClearTimeListener listener) {
        this.clearListener = listener;
    }

    public interface ClearTimeListener{
        void clear();
    }

    public void setTime(String time) {
        timeText.setText(time);
    }
}
