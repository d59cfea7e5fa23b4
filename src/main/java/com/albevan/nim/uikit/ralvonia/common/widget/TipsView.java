/*
 * A small badge inflated from im_view_tips into this layout, holding a count label and a plain dot
 * label; the methods leave at most one of them visible, with setData driving the count, showCircle
 * the dot, and hideTips hiding both.
 */
package com.albevan.nim.uikit.ralvonia.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.albevan.nim.uikit.R;
import com.albevan.nim.uikit.ralvonia.common.util.CommonUtil;

public class TipsView extends LinearLayout {

    TextView txtCount;
    TextView txtCircle;
    Context context;
    public TipsView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public TipsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(context).inflate(R.layout.im_view_tips,this);
        setOrientation(LinearLayout.VERTICAL);
        txtCount = findViewById(R.id.txtCount);
        txtCircle = findViewById(R.id.txtCircle);
    }

    public void hideTips(){
        txtCount.setVisibility(GONE);
        txtCircle.setVisibility(GONE);
    }
    public void showCircle(){
        txtCount.setVisibility(GONE);
        txtCircle.setVisibility(VISIBLE);
    }

    public void setData(int count){
        String showCount = count+"";
        // Counts above 99 display as "99+", so 100 and 5000 look the same; zero and negative
        // counts hide the badge entirely.
        if(count>99){
            showCount ="99+";
        }

       if(count<1){
            hideTips();
        }else {
           txtCircle.setVisibility(GONE);
           txtCount.setVisibility(VISIBLE);
           txtCount.setText(showCount);
       }
    }

    public void setShowTipsWidth(int width){
        // The width passes through CommonUtil.dpToPx and the result is set as both width and
        // height, so the dot stays square.
        int ws= CommonUtil.dpToPx(context,width);
        txtCircle.setWidth(ws);
        txtCircle.setHeight(ws);
    }

    public void setTxtCountSize(int txtCountSize){
        // The size is taken in sp, so it scales with the user's font setting.
        txtCount.setTextSize(TypedValue.COMPLEX_UNIT_SP,txtCountSize);
    }

}
