/*
 * Shows a title above two selectable sides, left and right, and keeps the choice in an int state:
 * 0 none, 1 left, 2 right. The constructors load labels and image resources. initView then
 * inflates one of two layouts, wires the six clickable children to onClick and starts at 0. A
 * click on either side switches the state, the images and the backgrounds, and in the zhuBao
 * layout the text colors too. It then fires the callback with no argument, so listeners read the
 * result through getIdentity or getSex. Those getters and the two setters swap 0 and 2 at the
 * public boundary, so outside callers see 1 left, 0 right, 2 none.
 */
package com.ralvonia.widgetlibrary.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ralvonia.widgetlibrary.R;
import com.altato.DoubleCheckCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 双选控件
 */
public class DoubleCheckView extends RelativeLayout implements View.OnClickListener {
    /**
     * Picks the alternate layout in initView and turns on the text color changes. Of the
     * constructors only the attribute one sets it, and it has to be set before initView runs,
     * because the layout is inflated once.
     */
    boolean zhuBao = false;
    /**
     * Used for inflation and for resolving colors with ContextCompat; each constructor assigns it
     * before initView.
     */
    private Context context;
    private TextView titleView;
    private LinearLayout leftLayout;
    private LinearLayout rightLayout;
    private TextView leftTextView;
    private ImageView leftImage;
    private TextView rightTextView;
    private ImageView rightImage;
    private String title;
    private String leftLabel;
    private String rightLabel;
    private int leftDefaultRes;
    private int leftSelectedRes;
    private int rightDefaultRes;
    private int rightSelectedRes;
    /**
     * Internal selection: 0 none, 1 left, 2 right. The public getters and setters swap 0 and 2, so
     * never compare this field directly with their values.
     */
    private int identity;
    /**
     * Notified after every left or right click; null means no one listens.
     */
    private DoubleCheckCallback callback;

    /**
     * Reads no attributes, so the default layout is used, the title and labels stay null and every
     * image resource id stays 0.
     */
    public DoubleCheckView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public DoubleCheckView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Every attribute is read before initView, because initView picks the layout from zhuBao
        // and copies the labels and default images into the views; the array is recycled right
        // after.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DoubleCheckView);
        zhuBao = typedArray.getBoolean(R.styleable.DoubleCheckView_dcv_isZhuBao, false);
        title = typedArray.getString(R.styleable.DoubleCheckView_dcv_title);
        leftLabel = typedArray.getString(R.styleable.DoubleCheckView_dcv_leftText);
        rightLabel = typedArray.getString(R.styleable.DoubleCheckView_dcv_rightText);
        leftDefaultRes = typedArray.getResourceId(R.styleable.DoubleCheckView_dcv_leftDefaultResource, 0);
        leftSelectedRes = typedArray.getResourceId(R.styleable.DoubleCheckView_dcv_leftSelectedResource, 0);
        rightDefaultRes = typedArray.getResourceId(R.styleable.DoubleCheckView_dcv_rightDefaultResource, 0);
        rightSelectedRes = typedArray.getResourceId(R.styleable.DoubleCheckView_dcv_rightSelectedResource, 0);
        typedArray.recycle();
        this.context = context;
        initView();
    }

    /**
     * Passes attrs and defStyleAttr only to RelativeLayout and reads none of them, so zhuBao stays
     * false and the labels stay null, as in the one-argument form.
     */
    public DoubleCheckView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        // Both layouts must contain all seven ids looked up below; a missing one leaves its field
        // null and the first call on it throws NullPointerException.
        if (zhuBao) {
            LayoutInflater.from(context).inflate(R.layout.zhubao_widget_double_check_view, this);
        } else {
            LayoutInflater.from(context).inflate(R.layout.widget_double_check_view, this);
        }
        titleView = findViewById(R.id.tv_title);
        leftLayout = findViewById(R.id.ll_left);
        leftTextView = findViewById(R.id.tv_left);
        rightLayout = findViewById(R.id.ll_right);
        rightTextView = findViewById(R.id.tv_right);
        leftImage = findViewById(R.id.img_left);
        rightImage = findViewById(R.id.img_right);
        // The text and image get listeners as well as their row, so a tap anywhere on a side
        // reaches onClick; the view id then decides the side.
        leftLayout.setOnClickListener(this);
        leftTextView.setOnClickListener(this);
        rightLayout.setOnClickListener(this);
        rightTextView.setOnClickListener(this);
        leftImage.setOnClickListener(this);
        rightImage.setOnClickListener(this);
        titleView.setText(title);
        leftTextView.setText(leftLabel);
        rightTextView.setText(rightLabel);
        leftImage.setImageResource(leftDefaultRes);
        rightImage.setImageResource(rightDefaultRes);
        // Starts with nothing chosen; the text colors stay as the layout defines them until the
        // first selection.
        identity = 0;
    }

    /**
     * States 0, 1 and 2 redraw the views. For any other value the views keep what they showed
     * before.
     */
    private void refreshSelection() {
        // In states 1 and 2 the row backgrounds and text colors change only in the zhuBao layout,
        // while state 0 resets both backgrounds in either layout. onClick, by contrast, sets the
        // backgrounds in every layout.
        if (identity == 1) {
            leftImage.setImageResource(leftSelectedRes);
            rightImage.setImageResource(rightDefaultRes);
            if (zhuBao) {
                leftTextView.setTextColor(ContextCompat.getColor(context, R.color.color_5162ff));
                rightTextView.setTextColor(ContextCompat.getColor(context, R.color.color_aaaaaa));
                leftLayout.setBackgroundResource(R.drawable.ic_zhubao_check_man_set);
                rightLayout.setBackgroundResource(R.drawable.rect_8_f9f9fb);
            }
        } else if (identity == 2) {
            leftImage.setImageResource(leftDefaultRes);
            rightImage.setImageResource(rightSelectedRes);
            if (zhuBao) {
                rightTextView.setTextColor(ContextCompat.getColor(context, R.color.color_fc5d5d));
                leftTextView.setTextColor(ContextCompat.getColor(context, R.color.color_aaaaaa));
                rightLayout.setBackgroundResource(R.drawable.ic_zhubao_check_woman_set);
                leftLayout.setBackgroundResource(R.drawable.rect_8_f9f9fb);
            }
        } else if (identity == 0) {
            leftImage.setImageResource(leftDefaultRes);
            rightImage.setImageResource(rightDefaultRes);
            leftLayout.setBackgroundResource(R.drawable.rect_8_f9f9fb);
            rightLayout.setBackgroundResource(R.drawable.rect_8_f9f9fb);
            if (zhuBao) {
                leftTextView.setTextColor(ContextCompat.getColor(context, R.color.color_aaaaaa));
                rightTextView.setTextColor(ContextCompat.getColor(context, R.color.color_aaaaaa));
            }
        }

    }

    /**
     * Maps the internal state to the public one: internal 1 (left) stays 1, internal 2 (right)
     * becomes 0, internal 0 (none) becomes 2. Any other stored value comes back unchanged.
     */
    public int getIdentity() {
        if (identity == 0) {
            return 2;
        } else if (identity == 2) {
            return 0;
        }
        return identity;
    }

    /**
     * 返回1：男， 0：女
     */
    public int getSex() {
        // Same mapping as getIdentity; for example, after a click on the right side the state is 2
        // and this returns 0.
        if (identity == 0) {
            return 2;
        } else if (identity == 2) {
            return 0;
        }
        return identity;
    }

    @Override
    public void onClick(View v) {
        Map<String, String> map = new HashMap<>();
        int id = v.getId();
        // Left-side click: from 0 or 2 it selects left, and if left is already selected it selects
        // right. A repeated tap on one side therefore alternates the choice, and a click never
        // returns the state to 0.
        if (id == R.id.img_left || id == R.id.tv_left || id == R.id.ll_left) {
            if (identity != 1) {
                leftLayout.setBackgroundResource(R.drawable.ic_zhubao_check_man_set);
                rightLayout.setBackgroundResource(R.drawable.rect_8_f9f9fb);
                leftImage.setImageResource(leftSelectedRes);
                rightImage.setImageResource(rightDefaultRes);
                identity = 1;
                if (zhuBao) {
                    leftTextView.setTextColor(ContextCompat.getColor(context, R.color.color_5162ff));
                    rightTextView.setTextColor(ContextCompat.getColor(context, R.color.color_aaaaaa));
                }
            } else {
                rightLayout.setBackgroundResource(R.drawable.ic_zhubao_check_woman_set);
                leftLayout.setBackgroundResource(R.drawable.rect_8_f9f9fb);
                leftImage.setImageResource(leftDefaultRes);
                rightImage.setImageResource(rightSelectedRes);
                identity = 2;
                if (zhuBao) {
                    rightTextView.setTextColor(ContextCompat.getColor(context, R.color.color_fc5d5d));
                    leftTextView.setTextColor(ContextCompat.getColor(context, R.color.color_aaaaaa));
                }
            }
            // Fires after the state is updated, so the callback can read the new value through
            // getIdentity or getSex.
            if (callback != null) {
                callback.onClick();
            }
        } else if (id == R.id.img_right || id == R.id.tv_right || id == R.id.ll_right) {
            // Mirror of the left branch: from 0 or 1 it selects right, and a tap on an already
            // selected right switches to left.
            if (identity != 2) {
                rightLayout.setBackgroundResource(R.drawable.ic_zhubao_check_woman_set);
                leftLayout.setBackgroundResource(R.drawable.rect_8_f9f9fb);
                leftImage.setImageResource(leftDefaultRes);
                rightImage.setImageResource(rightSelectedRes);
                identity = 2;
                if (zhuBao) {
                    rightTextView.setTextColor(ContextCompat.getColor(context, R.color.color_fc5d5d));
                    leftTextView.setTextColor(ContextCompat.getColor(context, R.color.color_aaaaaa));
                }
            } else {
                leftImage.setImageResource(leftSelectedRes);
                rightImage.setImageResource(rightDefaultRes);
                leftLayout.setBackgroundResource(R.drawable.ic_zhubao_check_man_set);
                rightLayout.setBackgroundResource(R.drawable.rect_8_f9f9fb);
                identity = 1;
                if (zhuBao) {
                    leftTextView.setTextColor(ContextCompat.getColor(context, R.color.color_5162ff));
                    rightTextView.setTextColor(ContextCompat.getColor(context, R.color.color_aaaaaa));
                }
            }
            if (callback != null) {
                callback.onClick();
            }
        }
    }

    /**
     * Replaces any earlier callback; passing null stops notifications.
     */
    public void setCallback(DoubleCheckCallback callback) {
        this.callback = callback;
    }

    /**
     * 根据接口颠倒给出的身份,1男0女
     */
    public void setIdentity(int identity) {
        // Inverse of getIdentity. 1 selects left and 0 selects right. 2 sets the state to none
        // and shows both sides unselected. Any other value is stored as is and draws nothing.
        if (identity == 0) {
            this.identity = 2;
        } else if (identity == 2) {
            this.identity = 0;
        } else {
            this.identity = identity;
        }
        refreshSelection();
    }

    /**
     * 根据直接给出的性别,1男0女
     */
    public void setSex(int sex) {
        // Same mapping as setIdentity: setSex(1) selects left, setSex(0) stores 2 and selects
        // right, and setSex(2) stores 0 and clears both. No callback fires for changes made here
        // or in setIdentity.
        if (sex == 0) {
            this.identity = 2;
        } else if (sex == 2) {
            this.identity = 0;
        } else {
            this.identity = sex;
        }
        refreshSelection();
    }

    public void setViewEnable(boolean enable) {
        // Only the six clickable children change; the title and this view keep their state.
        // Disabled views deliver no clicks, so while disabled the selection changes only through
        // the setters.
        leftTextView.setEnabled(enable);
        rightTextView.setEnabled(enable);
        leftImage.setEnabled(enable);
        rightImage.setEnabled(enable);
        leftLayout.setEnabled(enable);
        rightLayout.setEnabled(enable);
    }
}
