/*
 * Shows a line of detail text beside a more arrow, and setTextColor switches the arrow between a
 * white and a gray drawable so it follows the text color.
 */
package com.altato.lib;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvonia.widgetlibrary.widget.MyImageView;
import com.ixnotro.jkzhaopin.R;
import com.altato.SimpleCallback;

public class ChatSeeDetailLayout extends LinearLayout {
    Context context;
    SimpleCallback listener;
    TextView detailText;
    MyImageView moreIcon;

    public ChatSeeDetailLayout(Context context) {
        super(context);
        init(context);
    }

    public ChatSeeDetailLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public void init(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.layout_chat_see_detail, this);
        detailText = findViewById(R.id.tv_detail);
        moreIcon = findViewById(R.id.img_more);
    }

    public void setMyListener(SimpleCallback listener) {
        this.listener = listener;
    }

    public void setText(String text) {
        detailText.setText(text);
    }

    public void setTextColor(int color) {
        detailText.setTextColor(color);
        // Only an exact match with opaque white, 0xFFFFFFFF, picks the white arrow; any other
        // value, including white with partial alpha such as 0x80FFFFFF, falls back to the gray
        // one.
        if(color == Color.parseColor("#FFFFFF"))
            moreIcon.setImageResource(R.drawable.icon_more_white_right);
        else
            moreIcon.setImageResource(R.drawable.icon_more_gray_right);
    }
}
