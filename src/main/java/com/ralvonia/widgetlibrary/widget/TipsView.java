/*
 * Badge view that inflates view_tips into itself and finds three text views: a count, a circle dot
 * and a second circle. setData shows a number capped at "99+", or hides all three when the count
 * is below 1. showDot swaps the number for the dot. The other setters size the dot in dp and the
 * number text in sp.
 */
package com.ralvonia.widgetlibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvonia.utillibrary.CommonUtil;
import com.ralvonia.widgetlibrary.R;

/**
 * Description：
 * <p>1.显示通用TipsView</p>
 * <p>2.设置大小</p>
 * <p>3.记数功能</p>
 */
public class TipsView extends LinearLayout{
    /**
     * Kept for inflating the layout and for the dp-to-pixel conversion in setShowTipsWidth.
     */
    Context context;
    TextView countText,circleText,circleText2;

    public TipsView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public TipsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public TipsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView();
    }

    private void initView() {
        // Passing this as root attaches the inflated children to this layout; the findViewById
        // calls below depend on it.
        LayoutInflater.from(context).inflate(R.layout.view_tips, this);
        setOrientation(LinearLayout.VERTICAL);
        countText = findViewById(R.id.txtCount);
        circleText = findViewById(R.id.txtCircle);
        circleText2 = findViewById(R.id.txtCircle2);
    }

    public void hideAll(){
        countText.setVisibility(GONE);
        circleText.setVisibility(GONE);
        circleText2.setVisibility(GONE);
    }

    public void showDot(){
        countText.setVisibility(GONE);
        // circleText2 keeps whatever visibility it had.
        circleText.setVisibility(View.VISIBLE);
    }
    public void setData(int count){
        String value = count +"";
        // Example: 150 becomes "99+"; 0 or a negative value hides everything and returns before
        // any text is set.
        if (count>99) {
            value ="99+";
        }
        if(count <1 ){
            hideAll();
            return;
        }
        // Hides the dot so only the number badge shows.
        circleText.setVisibility(GONE);
        countText.setVisibility(View.VISIBLE);
        countText.setText(value);
    }

    public void setShowTipsWidth(int dps){
        // The same pixel value is used for width and height, which keeps the dot square.
        int w = CommonUtil.dp2px(context, dps);
        circleText.setWidth(w);
        circleText.setHeight(w);
    }
    /**
     * 设置文字数字字体大小
     * @param txtSize sp
     */
    public void setTxtCountSize(int txtSize){
        countText.setTextSize(TypedValue.COMPLEX_UNIT_SP,txtSize);
    }
}
