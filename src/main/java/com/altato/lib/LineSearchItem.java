/*
 * Shows a centred horizontal item with a title and an arrow icon inflated from a layout. setStatus
 * switches the title colour and arrow image between a selected and an unselected look. setText
 * falls back to a stored initial text when it is given empty text.
 */
package com.altato.lib;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvonia.utillibrary.StringUtil;
import com.ixnotro.jkzhaopin.R;

public class LineSearchItem extends LinearLayout {
    Context context;
    TextView titleView;
    ImageView iconView;
    int selectedColor = Color.parseColor("#00BCD4");
    int unselectedColor = Color.parseColor("#4D6072");
    String initText = "";

    public LineSearchItem(Context context) {
        super(context);
        init(context);
    }

    public LineSearchItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public void init(Context context) {
        this.context = context;
        // Inflates into this view itself, so txtTitle and imgTitle are found directly on it.
        LayoutInflater.from(context).inflate(R.layout.user_index_search_item2, this);
        this.titleView = findViewById(R.id.txtTitle);
        this.iconView = findViewById(R.id.imgTitle);

        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void setInitText(String txt) {
        // Stored before being shown, so any later empty setText call restores this text.
        this.initText = txt;
        setText(initText);
    }

    public void setStatus(boolean setted) {
        if (setted == true) {
            this.titleView.setTextColor(this.selectedColor);
            this.iconView.setImageResource(R.drawable.arrow_drop_up_main1);
        } else {
            this.titleView.setTextColor(this.unselectedColor);
            this.iconView.setImageResource(R.drawable.arrow_drop_up_main2);
        }
    }

    public void setText(String txt) {

        // When txt is empty and initText is not, the method calls itself with initText instead; if
        // both are empty, txt is shown as given.
        if (StringUtil.isEmpty(txt) == true
                && StringUtil.isNotEmpty(this.initText) == true) {
            setText(initText);
            return;
        }
        titleView.setText(txt);
    }
}
