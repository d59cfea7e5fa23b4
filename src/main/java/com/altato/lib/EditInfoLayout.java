/*
 * Form row widget: a title, a required-field marker, either a trailing text or a trailing icon,
 * and an input that is an EditText when editable and a plain TextView otherwise. The constructors
 * fill the configuration fields and then call initView, which inflates widget_edit_info and
 * applies them once. The public setters afterwards send text and hint to whichever input view the
 * editable flag chose, and getText reads back from that same view, trimmed.
 */
package com.altato.lib;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.ixnotro.jkzhaopin.R;

public class EditInfoLayout extends FrameLayout {

    private String title;//标题
    private int titleColor;//标题颜色
    /**
     * 0 shows the marker as INVISIBLE so it keeps its space; any other value makes it VISIBLE.
     */
    private int starTipVisibility;//必填选项标识
    private boolean endIconVisible;//右侧图标是否显示
    private String endText;//右侧文字
    private int endIconRes;//右侧图标资源
    private int inputType;//输入类型
    private String hint;//占位符号
    private boolean editable = true;//是否可编辑
    private Context context;
    private EditText inputEdit;
    private TextView textView;
    private TextView titleView;
    private TextView endTextView;
    private ImageView endIconView;
    private TextView starTipView;
    private int maxLength = 10;

    /**
     * Without attributes the fields keep their defaults: no title, marker hidden, endIconVisible
     * false so no end icon, editable true, input type as the layout sets it, and a 10-character
     * limit.
     */
    public EditInfoLayout(@NonNull Context context) {
        super(context);
        this.context=context;
        titleColor = ContextCompat.getColor(context, R.color.text_content);
        initView();
    }

    public EditInfoLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        // Only this constructor reads XML attributes; the other two use the defaults. The
        // numeric indexes address R.styleable.EditInfoLayout in its declared order.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.EditInfoLayout);
        title = typedArray.getString(8);
        titleColor = typedArray.getColor(9, ContextCompat.getColor(context, R.color.text_content));
        starTipVisibility = typedArray.hasValue(0) ? typedArray.getInt(0, 0) : 0;
        endIconVisible = typedArray.getBoolean(7, true);
        endText = typedArray.getString(3);
        hint = typedArray.getString(4);
        inputType = typedArray.hasValue(5) ? typedArray.getInt(5, 0) : 0;
        editable = typedArray.getBoolean(1, true);
        maxLength = typedArray.getInt(6, 10);
        endIconRes = typedArray.getResourceId(2, 0);
        typedArray.recycle();
        initView();
    }

    /**
     * Same defaults as the one-argument constructor; defStyleAttr only reaches the superclass.
     */
    public EditInfoLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
        titleColor = ContextCompat.getColor(context, R.color.text_content);
        initView();
    }

    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.widget_edit_info, this);
        titleView = findViewById(R.id.tv_title);
        starTipView = findViewById(R.id.tv_status);
        endTextView = findViewById(R.id.tv_end);
        endIconView = findViewById(R.id.img_end);
        inputEdit = findViewById(R.id.edit_text);
        textView = findViewById(R.id.tv_text);

        titleView.setText(title);
        titleView.setTextColor(titleColor);
        starTipView.setVisibility(starTipVisibility == 0 ? INVISIBLE : VISIBLE);

        // A non-empty end text wins and hides the icon even when endIconVisible is true; with no
        // text, endIconRes 0 leaves whatever image the layout sets.
        if (TextUtils.isEmpty(endText)) {
            endTextView.setVisibility(GONE);
            if (endIconRes != 0) {
                endIconView.setImageResource(endIconRes);
            }
            endIconView.setVisibility(endIconVisible ? VISIBLE : GONE);
        } else {
            endIconView.setVisibility(GONE);
            endTextView.setVisibility(VISIBLE);
            endTextView.setText(endText);
        }

        // editable is fixed once construction ends, and every later setter and getText branch on
        // it, so the view not chosen here never receives text.
        if (editable) {
            inputEdit.setVisibility(VISIBLE);
            textView.setVisibility(GONE);
            inputEdit.setHint(hint);
            // Only the value 1 switches to number entry; any other value keeps the layout's input
            // type.
            if (inputType == 1) {
                inputEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
            }
            // setFilters replaces any filters from the layout with this one alone; with the
            // default of 10, an eleventh character is rejected.
            InputFilter lengthFilter = new InputFilter.LengthFilter(maxLength) {
            };
            inputEdit.setFilters(new InputFilter[]{lengthFilter});
        } else {
            inputEdit.setVisibility(GONE);
            textView.setVisibility(VISIBLE);
            textView.setHint(hint);
        }
    }

    /**
     * "  abc " comes back as "abc"; an empty field gives an empty string.
     */
    public String getText() {
        String content = editable ? inputEdit.getText().toString() : textView.getText().toString();
        return content.trim();
    }

    public void setStarTipVisible(boolean isShow) {
        starTipView.setVisibility(isShow ? VISIBLE : INVISIBLE);
    }

    /**
     * Writes into the title view, not the end text view.
     */
    public void setRightText(String str) {
        titleView.setText(str);
    }

    /**
     * Affects only the EditText: enabled and focusability change together, and the text color is
     * set to text_content in both cases whatever color it had before.
     */
    public void setIsEnable(boolean isEnable) {
        inputEdit.setEnabled(isEnable);
        inputEdit.setFocusableInTouchMode(isEnable);
        inputEdit.setFocusable(isEnable);
        inputEdit.setTextColor(ContextCompat.getColor(
                context, R.color.text_content));
    }

    public void setEditText(String str) {
        if (editable) {
            inputEdit.setText(str);
        } else {
            textView.setText(str);
        }
    }

    public void setDescHintText(String descHintStr) {
        if (editable) {
            inputEdit.setHint(descHintStr);
        } else {
            textView.setHint(descHintStr);
        }
    }


    public void clearText() {
        if (editable) {
            inputEdit.setText("");
        } else {
            textView.setText("");
        }
    }
}
