/*
 * Shows an empty-state panel with an image, a tip text and a refresh link, inflated from
 * R.layout.view_noresult into this layout. Callers pick a loading image, a no-result image or any
 * drawable resource, and imgType records which one is showing. setLoadding and setNoResult use
 * that record to skip decoding the bitmap again when the same image is already displayed. The
 * refresh link is made visible by setRefreshListener, and a click on it calls the listener with 0
 * only when a listener is set.
 */
package com.altato.lib;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvonia.utillibrary.BitmapUtil;
import com.ixnotro.jkzhaopin.R;
import com.altato.Callback;

/**
 * 共用无结果显示控件
 */
public class CommonNoResultView extends LinearLayout implements AdapterView.OnItemClickListener {

    TextView tipText;
    ImageView imageView;
    Context context;
    TextView refreshText;
    Callback refreshListener;
    /**
     * -1 means no image chosen yet; the setters store 0 for the loading image, 1 for the no-result
     * image and 2 for a caller-supplied resource.
     */
    int imgType = -1;

    public CommonNoResultView(Context context) {
        super(context);
        init(context);
    }

    public CommonNoResultView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as root attaches the inflated children to this layout, so findViewById on
        // the returned view finds them.
        View parentView = mInflater.inflate(R.layout.view_noresult, this);
        imageView = parentView.findViewById(R.id.img_noresult);
        tipText = parentView.findViewById(R.id.tv_noresult);
        refreshText = parentView.findViewById(R.id.tv_refresh);
        refreshText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (refreshListener != null)
                    refreshListener.callback(0);
            }
        });

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {

    }

    /**
     * 设置图片类型
     */
    public void setImgType(int type) {
        // Only changes the marker: setting 0 or 1 makes the next setLoadding or setNoResult keep
        // whatever bitmap is on screen.
        imgType = type;
    }

    /**
     * 设置图片_无结果_加载中 type = 0
     */
    public void setLoadding(String tip) {
        setTipText(tip);
        // The bitmap is decoded only when the current marker differs, so repeated loading calls
        // just update the text.
        if (imgType != 0) {
            setLoaddingTipImage();
        }
    }

    /**
     * 设置图片_无结果_加载中
     */
    public void setLoaddingTipImage() {
        Bitmap bitmap = BitmapUtil.decodeResource(context, R.drawable.user_net_no_data);
        imageView.setImageBitmap(bitmap);
        imgType = 0;
    }

    /**
     * 设置图片_无结果_关注 type = 1
     */
    public void setNoResult(String tip) {
        setTipText(tip);
        if (imgType != 1) {
            setNoResultTipImage();
        }
    }

    /**
     * 设置图片_无结果_关注
     */
    public void setNoResultTipImage() {
        Bitmap bitmap = BitmapUtil.decodeResource(context, R.drawable.user_subscribe_no_data);
        imageView.setImageBitmap(bitmap);
        imgType = 1;
    }

    /**
     * Unlike the two setters above, this one decodes the resource on every call, because marker 2
     * does not identify which resource is shown.
     */
    public void setOther(String tip, int resId) {
        setTipText(tip);
        setOtherTipImage(resId);
    }

    public void setOtherTipImage(int resId) {
        Bitmap bitmap = BitmapUtil.decodeResource(context, resId);
        imageView.setImageBitmap(bitmap);
        imgType = 2;
    }

    /**
     * 加载错误处理
     */
    public void setRefreshListener(Callback refreshListener) {
        this.refreshListener = refreshListener;
        refreshText.setVisibility(View.VISIBLE);
    }

    /**
     * 设置提示信息
     *
     * @param text
     */
    public void setTipText(String text) {
        tipText.setText(text);
    }

}
