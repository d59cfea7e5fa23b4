/*
 * LinearLayout that, when constructed, opens a private SharedPreferences file, fixes its sizing
 * values, inflates the canvas layout and looks up that layout's text views. setData and
 * setListener only store their arguments in fields, and nothing shown here draws them.
 */
package com.altato.utils.draw;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ixnotro.jkzhaopin.R;
import com.altato.ApplyJobInfo;
import com.altato.AppUtils;

public class DrawLongPictureUtil extends LinearLayout {

    private final String TAG = "DrawLongPictureUtil";
    private Context context;
    private View rootView;
    private LinearLayout contentLayout;
    private TextView titleView;
    private TextView countView;
    private TextView salaryView;
    private TextView dateView;
    private TextView timeView;

    private OnLongPictureListener listener;
    private int spanCount;
    private int selectedIndex=0;
    private int currentIndex=0;

    private int padding;
    private int imageWidth;

    private SharedPreferences prefs;

    private ApplyJobInfo posterData;

    public interface OnLongPictureListener{

    }



    public DrawLongPictureUtil(Context context) {
        super(context);
        initView(context);
    }

    public DrawLongPictureUtil(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DrawLongPictureUtil(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Every constructor ends here after super, so all three share one setup; the preferences file
     * is named after TAG, which gives one file for all instances.
     */
    private void initView(Context context) {
        this.context = context;
        prefs = context.getApplicationContext().getSharedPreferences(TAG,Context.MODE_PRIVATE);
        // 226 dp is converted to pixels for the screen density, while padding below stays a raw 40
        // with no conversion.
        imageWidth = AppUtils.dpToPx(context,226);
        spanCount = 3;
        padding = 40;
        // attachToRoot is false, so the inflated tree is returned but not added as a child; this
        // view only supplies its layout params.
        rootView = LayoutInflater.from(context).inflate(R.layout.widget_draw_canvas,this,false);
        bindViews();
    }

    private void bindViews() {
        // Lookups go through rootView rather than this, because the inflated views are not
        // children of this layout.
        contentLayout = rootView.findViewById(R.id.ll_content);
        titleView = rootView.findViewById(R.id.tv_title);
        countView = rootView.findViewById(R.id.tv_count);
        salaryView = rootView.findViewById(R.id.tv_salary);
        dateView = rootView.findViewById(R.id.tv_date);
        timeView = rootView.findViewById(R.id.tv_time);
    }

    /**
     * Stores the reference only; no view is updated.
     */
    public void setData(ApplyJobInfo data){
        posterData = data;
    }

    public void setListener(OnLongPictureListener listener) {
        this.listener = listener;
    }
}
