/*
 * Builds a form row by inflating a layout into this RelativeLayout: a title, a value shown in
 * either an editable EditText or a read-only TextView, an optional clickable trailing text, and an
 * arrow icon. The constructors copy attribute values into fields and then call initViews, which
 * wires the listeners and sets each view's visibility from those fields. Because enableEdit
 * decides which value view is shown, clearText, getText, setDescHint and setEditText each check it
 * again and act on that same view.
 */
package com.ralvonia.widgetlibrary.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ralvonia.widgetlibrary.R;
import com.altato.DoubleCheckCallback;
import com.altato.Callback;

/**
 * 描述：信息编辑控件
 */
public class EditInfoView extends RelativeLayout implements View.OnClickListener {

    /**
     * Layout inflated into this view; it must contain tv_title, edit_desc, tv_desc, img_end and
     * tv_end, because initViews looks up each of them by id and uses them without null checks.
     */
    private int layoutId;
    private String titleText;
    private String descText;
    /**
     * Fixed at construction; it chooses between editView and descView for display and for every
     * text accessor below.
     */
    private boolean enableEdit;
    private String endText;
    private int endTextColor;
    private Context context;

    private TextView titleView, descView, endView;
    private EditText editView;
    private ImageView arrowView;

    /**
     * Called with no arguments when tv_end is clicked; while null, clicks do nothing.
     */
    private DoubleCheckCallback endClickListener;
    private Callback editListener;
    private Callback focusListener;
    /**
     * Only the value 1 has an effect, switching editView to numeric entry, and only when editing
     * is enabled.
     */
    private int inputType;
    /**
     * Applied as a length cap only when editing is enabled; it defaults to 10 when the attribute
     * is absent.
     */
    private int maxLength;
    private boolean showArrow;


    /**
     * The code-only constructor reads no attributes, so enableEdit is false and endText is null,
     * which leaves the read-only value view and the arrow shown.
     */
    public EditInfoView(Context context) {
        super(context);
        this.context = context;
        layoutId = R.layout.widget_edit_info_view;
        initViews();
    }

    public EditInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Attributes must be read before initViews, since that method applies them; the TypedArray is
     * recycled only after every value is copied into a field.
     */
    public EditInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.EditInfoView, defStyleAttr, 0);
        layoutId = typedArray.getResourceId(R.styleable.EditInfoView_eiv_layout, R.layout.widget_edit_info_view);
        titleText = typedArray.getString(R.styleable.EditInfoView_eiv_titleText);
        descText = typedArray.getString(R.styleable.EditInfoView_eiv_descText);
        enableEdit = typedArray.getBoolean(R.styleable.EditInfoView_eiv_enableEdit, false);
        endText = typedArray.getString(R.styleable.EditInfoView_eiv_endText);
        endTextColor = typedArray.getColor(R.styleable.EditInfoView_eiv_endTextColor, ContextCompat.getColor(context, R.color.text_title_info));
        // Without the attribute, inputType stays 0 and editView keeps the input type set in the
        // layout.
        inputType = typedArray.hasValue(R.styleable.EditInfoView_eiv_input_type)
                ? typedArray.getInt(R.styleable.EditInfoView_eiv_input_type, 0) : 0;
        maxLength = typedArray.getInt(R.styleable.EditInfoView_eiv_max_length, 10);
        showArrow = typedArray.getBoolean(R.styleable.EditInfoView_eiv_show_arrow, false);
        typedArray.recycle();
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(context).inflate(layoutId, this);
        titleView = findViewById(R.id.tv_title);
        editView = findViewById(R.id.edit_desc);
        descView = findViewById(R.id.tv_desc);
        arrowView = findViewById(R.id.img_end);
        endView = findViewById(R.id.tv_end);
        titleView.setText(titleText);
        editView.setHint(descText);
        descView.setHint(descText);
        endView.setOnClickListener(this);
        // Only focus gain is reported, so focusListener always receives true.
        editView.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus && focusListener != null) {
                    focusListener.callback(hasFocus);
                }
            }
        });
        editView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Fires after every edit but skips text that is blank once trimmed, so clearing the
            // field or typing only spaces never notifies editListener; the untrimmed text is what
            // gets passed.
            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().trim().length() > 0 && editListener != null) {
                    editListener.callback(s.toString());
                }
            }
        });

        //自定义是否可以编辑的根本逻辑在于让两个View相互替换
        if (enableEdit) {
            editView.setVisibility(VISIBLE);
            descView.setVisibility(GONE);
            //inputType为1时使用数字输入
            if (inputType == 1) {
                editView.setInputType(android.text.InputType.TYPE_CLASS_NUMBER);
            }
            // Replaces any filters from the layout with a single length cap; for example,
            // maxLength 10 stops input at ten characters.
            InputFilter[] filters = {new InputFilter.LengthFilter(maxLength) {}};
            editView.setFilters(filters);
        } else {
            editView.setVisibility(GONE);
            descView.setVisibility(VISIBLE);
        }

        // The end text is hidden when null or empty; otherwise it is shown in the attribute color,
        // which defaults to the text_title_info color.
        if (TextUtils.isEmpty(endText)) {
            endView.setVisibility(GONE);
        } else {
            endView.setTextColor(endTextColor);
            endView.setText(endText);
            endView.setVisibility(VISIBLE);
        }
        // The arrow is forced on for a read-only row that has no end text; in every other case the
        // eiv_show_arrow attribute decides.
        if (!enableEdit && TextUtils.isEmpty(endText)) {
            arrowView.setVisibility(VISIBLE);
        } else {
            if (showArrow) {
                arrowView.setVisibility(VISIBLE);
            } else {
                arrowView.setVisibility(GONE);
            }
        }
    }

    /**
     * 清除当前显示View的text
     */
    public void clearText() {
        if (enableEdit) {
            editView.setText("");
        } else {
            descView.setText("");
        }
    }

    /**
     * Returns the text of the shown value view with surrounding whitespace trimmed, or an empty
     * string when it holds nothing.
     */
    public String getText() {
        String info = "";
        if (enableEdit) {
            info = editView.getText().toString().trim();
        } else {
            info = descView.getText().toString().trim();
        }
        return info;
    }

    public EditText getEditView() {
        return editView;
    }

    @Override
    public void onClick(View v) {
        // tv_end is the only view given this listener, and a missing endClickListener turns the
        // click into a no-op.
        int viewId = v.getId();
        if (viewId == R.id.tv_end) {
            if (endClickListener != null) {
                endClickListener.onClick();
            }
        }
    }

    public void setDescHint(String hint) {
        if (enableEdit) {
            editView.setHint(hint);
        } else {
            descView.setHint(hint);
        }
    }

    public void setEditListener(Callback editListener) {
        this.editListener = editListener;
    }

    /**
     * In editable mode this also runs afterTextChanged, so editListener hears non-blank values set
     * from code as well as typed ones.
     */
    public void setEditText(String value) {
        if (enableEdit) {
            editView.setText(value);
        } else {
            descView.setText(value);
        }
    }

    public void setEndClickListener(DoubleCheckCallback endClickListener) {
        this.endClickListener = endClickListener;
    }

    public void setFocusListener(Callback focusListener) {
        this.focusListener = focusListener;
    }

    //设置title
    public void setTitleText(String title) {
        titleView.setText(title);
    }
}
