/*
 * On/off switch built from choose_layout. A click on the image or on the outer layout flips
 * selected and swaps the image between switch_off and switch_on_blue. setSeled sets the state from
 * an int, where 0 means off and any other value means on. The state starts off, matching the image
 * set in initView.
 */
package com.ralvonia.widgetlibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralvonia.utillibrary.LogUtil;
import com.ralvonia.widgetlibrary.R;

public class UserChooseLayout extends LinearLayout implements View.OnClickListener {
    private Context context;
    private ImageView chooseImage;
    private LinearLayout allLayout;
    /**
     * Must stay in step with the image; onClick and setSeled each update both.
     */
    boolean selected = false;

    public UserChooseLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public UserChooseLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context ctx) {
        this.context = ctx;
        LogUtil.log("UserChooseLayout init");
        LayoutInflater.from(context).inflate(R.layout.choose_layout, this);
        chooseImage = findViewById(R.id.img_choose);
        chooseImage.setImageResource(R.drawable.switch_off);
        chooseImage.setOnClickListener(this);
        allLayout = findViewById(R.id.ll_all);
        // Both views share one listener; a tap on the image is handled by the image itself, so
        // each tap toggles once.
        allLayout.setOnClickListener(this);
        LogUtil.log("UserChooseLayout init end");
    }

    public UserChooseLayout(Context context) {
        super(context);
        initView(context);
    }

    @Override
    public void onClick(View v) {
        // The image is chosen from the old value, and the flag is flipped afterwards.
        if (selected) {
            chooseImage.setImageResource(R.drawable.switch_off);
        } else {
            chooseImage.setImageResource(R.drawable.switch_on_blue);
        }
        selected = !selected;
    }

    public void setSeled(int manner){
        // Example: setSeled(2) turns the switch on, and only setSeled(0) turns it off.
        selected = (manner == 0 ? false :true);
        if (selected) {
            chooseImage.setImageResource(R.drawable.switch_on_blue);
        } else {
            chooseImage.setImageResource(R.drawable.switch_off);
        }
    }

}
