/*
 * Two-choice row: a title with a left and a right option, each made of a label and an icon, where
 * clicking either the label or the icon of a side runs the same branch. selectedState holds the
 * last choice as 1 or 2 and decides which icon resources are shown, and every handled click then
 * calls the optional ItemClickListener.
 */
package com.altato.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnotro.jkzhaopin.R;

public class DoubleCheckView extends RelativeLayout implements View.OnClickListener {
    private Context context;

    private TextView titleView;
    private TextView leftText;
    private TextView rightText;

    private ImageView leftIcon;
    private ImageView rightIcon;

    private ItemClickListener callback;

    private int selectedState;//1:left ;2:right

    private String titleText;
    private String leftLabel;
    private String rightLabel;

    /**
     * Drawable resource ids, which stay 0 when they are not read from attributes.
     */
    private int leftIconOn;
    private int leftIconOff;
    private int rightIconOn;
    private int rightIconOff;

    /**
     * Only the two-argument constructor reads attributes; the others leave the labels null and the
     * icon ids 0.
     */
    public DoubleCheckView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public DoubleCheckView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Values are read by their position in the DoubleCheckView styleable array, so these
        // numbers follow that array's order.
        TypedArray array = context.obtainStyledAttributes(attrs,R.styleable.DoubleCheckView);
        titleText = array.getString(7);
        leftLabel = array.getString(3);
        rightLabel = array.getString(6);
        leftIconOn = array.getResourceId(1,0);
        leftIconOff = array.getResourceId(2,0);
        rightIconOff = array.getResourceId(4,0);
        rightIconOn = array.getResourceId(5,0);
        // The TypedArray is recycled once read, and context must be stored before initView
        // inflates.
        array.recycle();
        this.context = context;
        initView();
    }

    public DoubleCheckView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.widget_sex_view,this);
        titleView = findViewById(R.id.tv_title);
        leftText = findViewById(R.id.tv_left);
        rightText = findViewById(R.id.tv_right);
        leftIcon = findViewById(R.id.img_left);
        rightIcon = findViewById(R.id.img_right);
        // Text and icon of each side share this listener, so onClick tells them apart by view id.
        leftText.setOnClickListener(this);
        rightText.setOnClickListener(this);
        leftIcon.setOnClickListener(this);
        rightIcon.setOnClickListener(this);
        titleView.setText(titleText);
        leftText.setText(leftLabel);
        rightText.setText(rightLabel);
        leftIcon.setImageResource(leftIconOn);
        rightIcon.setImageResource(rightIconOff);
        // State 0 means no click yet, shown as left on and right off.
        selectedState = 0;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_left:
            case R.id.img_left:
                // From state 1 this moves to 2 and shows both on icons; from 0 or 2 it moves to 1
                // and shows both off icons.
                if(selectedState == 1) {
                    leftIcon.setImageResource(leftIconOn);
                    rightIcon.setImageResource(rightIconOn);
                    selectedState = 2;
                }else {
                    leftIcon.setImageResource(leftIconOff);
                    rightIcon.setImageResource(rightIconOff);
                    selectedState = 1;
                }
                // The callback receives no argument, so listeners get no state from it.
                if(callback!=null)
                callback.onClick();
                break;
            case R.id.tv_right:
            case R.id.img_right:
                // From state 2 this moves to 1 with both off icons, otherwise to 2 with both on;
                // for example, 0 then right then left gives 2, then 1.
                if(selectedState == 2) {
                    leftIcon.setImageResource(leftIconOff);
                    rightIcon.setImageResource(rightIconOff);
                    selectedState = 1;
                }else {
                    leftIcon.setImageResource(leftIconOn);
                    rightIcon.setImageResource(rightIconOn);
                    selectedState = 2;
                }
                if(callback!=null)
                    callback.onClick();
                break;
            default:
                break;
        }
    }

    public void setCallback(ItemClickListener callback) {
        this.callback = callback;
    }
}
