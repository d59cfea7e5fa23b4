/*
 * Shows a vertically centered placeholder of an optional image above a text, built in code rather
 * than inflated. Attributes are read into fields first, then initView creates both children from
 * them. Without attributes it falls back to the default text, a 13dp text size, the text_title
 * color and a 34dp gap.
 */
package com.ralvonia.widgetlibrary.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.ralvonia.widgetlibrary.R;

/**
 * 无数据公用 View
 */
public class EmptyView extends LinearLayout {

    private ImageView imageView;

    private TextView textView;

    /**
     * -1 means no image; initView then skips both the image resource and the top margin on the
     * text.
     */
    private int imageResId = -1;
    private String text = "暂无数据";
    /**
     * Both getDimension and dpToPx return pixels, so this value never holds dp.
     */
    private float textSize;
    private int textColor;
    /**
     * Gap in pixels between the image and the text; it is cut down to an int when applied.
     */
    private float marginTop;

    public EmptyView(Context context) {
        this(context, null);
    }

    public EmptyView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initAttrs must run before initView, because initView reads every field that initAttrs sets.
     */
    public EmptyView(Context context,
                     @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
        initView(context);
    }

    /**
     * Scales by screen density; for example, 13dp on a density-2 screen gives 26px.
     */
    private float dpToPx(float dp) {
        return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    private void initView(Context context) {
        //竖直向中心布局
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);

        //初始化图片
        imageView = new ImageView(getContext());
        addView(imageView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (imageResId != -1) {
            imageView.setImageResource(imageResId);
        }

        // 初始化文案
        textView = new TextView(getContext());
        textView.setText(text);
        // textSize 已是像素值
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        textView.setTextColor(textColor);
        addView(textView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        if (imageResId != -1) {
            // 有图片时，文案与图片之间的间距
            MarginLayoutParams marginLayoutParams
                    = (MarginLayoutParams) textView.getLayoutParams();
            marginLayoutParams.topMargin = (int) marginTop;
        }

    }

    private void initAttrs(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs,
                    R.styleable.EmptyView);
            imageResId = typedArray.getResourceId(R.styleable.EmptyView_emptyView_imgSrc,
                    -1);
            // The hasValue check falls back to the default text only when the attribute is absent.
            text = typedArray.hasValue(R.styleable.EmptyView_emptyView_text)
                    ? typedArray.getString(R.styleable.EmptyView_emptyView_text)
                    : "暂无数据";
            textSize = typedArray.getDimension(R.styleable.EmptyView_emptyView_textSize,
                    dpToPx(13));
            textColor = typedArray.getColor(R.styleable.EmptyView_emptyView_textColor,
                    ContextCompat.getColor(context, R.color.text_title));
            marginTop = typedArray.getDimension(R.styleable.EmptyView_emptyView_marginTop,
                    dpToPx(34));
            typedArray.recycle();
        } else {
            imageResId = -1;
            text = "暂无数据";
            textSize = dpToPx(13);
            textColor = ContextCompat.getColor(context, R.color.text_title);
            marginTop = dpToPx(34);
        }
    }

    /**
     * 设置图片和文字
     * @param resId 图片id
     * @param desc  文字
     */
    public void setImageAndText(int resId, String desc) {
        // Replaces the image and the text after construction; the text's top margin stays as
        // initView left it.
        this.imageView.setImageResource(resId);
        this.textView.setText(desc);
    }

    /**
     * 设置上边距
     */
    public void setMarginTop(int top) {
        // Switches the content from centered to top-aligned and pushes it down by top pixels;
        // left, right and bottom padding become zero.
        setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        setPadding(0, top, 0, 0);
    }
}
