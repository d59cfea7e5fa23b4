/*
 * A label/value row: it inflates job_detail_item and fills its left label and content text, with
 * their colours, from the JobTextLayout XML attributes. Code can then replace either text or read
 * the content back. Only the XML constructor exists, so the view is meant to be declared in
 * layouts.
 */
package com.altato.lib;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnotro.jkzhaopin.R;

@SuppressLint("Recycle")
public class JobTextLayout extends RelativeLayout {
    private Context context;

    public JobTextLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private TextView leftView;
    private TextView contentView;
    private int leftColor;
    private int contentColor;

    /**
     * Returns the content text, or "" when it is empty.
     */
    public String getText() {
        String text = "";
        if (contentView.getText().toString().length() > 0) {
            text = contentView.getText().toString();
        }
        return text;
    }

    public void init(Context context, AttributeSet attrs) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.job_detail_item, this);
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.JobTextLayout);
        // Attributes are read by their position in the R.styleable.JobTextLayout array, so
        // reordering that declaration shifts which value lands in each field.
        String contentStr = typedArray.getString(2);
        String leftStr = typedArray.getString(4);
        // The default left colour has the same RGB as the content default, with 0x7a alpha.
        leftColor = typedArray.getColor(3,
                Color.parseColor("#7a223a50"));
        contentColor = typedArray
                .getColor(0,
                        Color.parseColor("#223a50"));
        typedArray.recycle();
        contentView = findViewById(R.id.txtcontent);
        contentView.setText(contentStr);
        contentView.setTextColor(contentColor);

        leftView = findViewById(R.id.txtleft);
        leftView.setText(leftStr);
        leftView.setTextColor(leftColor);
    }

    public void setLeftText(String str) {
        leftView.setText(str);
    }

    public void setText(String str) {
        contentView.setText(str);
    }
}
