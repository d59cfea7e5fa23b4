/*
 * Shows a share row with an image, a title and a description, inflated from line_share_item.
 * setData fills all three views. setTextColor switches between one selected colour for both text
 * lines and separate title and content colours.
 */
package com.altato.lib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvonia.utillibrary.ImageLoader;
import com.ralvonia.widgetlibrary.widget.MyImageView;
import com.ixnotro.jkzhaopin.R;

public class LineShareItem extends LinearLayout {
    Context context;
    MyImageView imageView;
    TextView titleView;
    TextView contentView;
    private int selectedTextColor = Color.parseColor("#FFFFFF");
    private int titleColor = Color.parseColor("#485264");
    private int contentColor = Color.parseColor("#939393");

    public LineShareItem(Context context) {
        super(context);
        init(context);
    }

    public LineShareItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        // Inflates into this view itself, so the image and both text views are found directly on
        // it.
        LayoutInflater.from(context).inflate(R.layout.line_share_item, this);

        this.imageView = this.findViewById(R.id.imgSharePho);
        this.titleView = this.findViewById(R.id.txtShareTitle);
        this.contentView = this.findViewById(R.id.txtShareContent);

        if (this.isInEditMode()) {
        }
    }

    public void setData(Bitmap bitmap, String url, String title, String desc) {
        // The bitmap is set first, and ImageLoader.display is then given url for the same image
        // view.
        this.imageView.setImageBitmap(bitmap);
        ImageLoader.display(this.imageView, url, this.context);
        this.titleView.setText(title);
        this.contentView.setText(desc);
    }

    // 设置字体颜色
    public void setTextColor(boolean s) {
        // true gives both lines selectedTextColor, and false restores titleColor and contentColor,
        // which differ from each other.
        if (s == true) {
            this.titleView.setTextColor(selectedTextColor);
            this.contentView.setTextColor(selectedTextColor);
        } else {
            this.titleView.setTextColor(titleColor);
            this.contentView.setTextColor(contentColor);
        }
    }
}
