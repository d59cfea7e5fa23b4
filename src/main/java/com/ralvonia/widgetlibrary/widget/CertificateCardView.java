/*
 * Shows a card with a logo, a title, a number and an edit button, inflated from a layout that an
 * attribute can replace. Only the two-argument constructor reads the card_* XML attributes; the
 * other constructors keep the defaults, where -1 means no resource. initView inflates the layout
 * into this view, applies whatever values were read, and passes taps on the edit button to the
 * DoubleCheckCallback set by setOnEditClickListener.
 */
package com.ralvonia.widgetlibrary.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvonia.widgetlibrary.R;
import com.altato.DoubleCheckCallback;

public class CertificateCardView extends RelativeLayout implements View.OnClickListener
{
    private ImageView logoView;
    private TextView titleView;
    private TextView numberView;
    private TextView editView;
    private Context context;
    /**
     * -1 marks a resource as not set, so initView leaves the layout's own logo, background or edit
     * background untouched.
     */
    private int logoRes = -1;
    private String title;
    private String number;
    private int backgroundRes = -1;
    private int layoutRes = R.layout.widget_certificate_card_view;
    private int editBackgroundRes = -1;
    private DoubleCheckCallback editListener;

    public CertificateCardView(Context context)
    {
        super(context);
        this.context = context;
        initView();
    }

    public CertificateCardView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CertificateCardView);
        logoRes = typedArray.getResourceId(R.styleable.CertificateCardView_card_logo, -1);
        title = typedArray.getString(R.styleable.CertificateCardView_card_title);
        number = typedArray.getString(R.styleable.CertificateCardView_card_number);
        backgroundRes = typedArray.getResourceId(R.styleable.CertificateCardView_card_bg, -1);
        editBackgroundRes = typedArray.getResourceId(R.styleable.CertificateCardView_card_editButtonBackground, -1);
        // The card_layout attribute can replace the default layout, but the new layout must still
        // contain iv_logo, tv_title, tv_num and tv_edit, because initView looks up and uses each
        // of them.
        layoutRes = typedArray.getResourceId(R.styleable.CertificateCardView_card_layout, R.layout.widget_certificate_card_view);
        // Values are copied into fields before recycle because initView runs after the TypedArray
        // has been released.
        typedArray.recycle();
        this.context = context;
        initView();
    }

    public CertificateCardView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView()
    {
        // Inflating with this as the root attaches the layout's views directly under the card.
        LayoutInflater.from(context).inflate(layoutRes, this);

        logoView = findViewById(R.id.iv_logo);
        titleView = findViewById(R.id.tv_title);
        numberView = findViewById(R.id.tv_num);
        editView = findViewById(R.id.tv_edit);
        editView.setOnClickListener(this);
        if (backgroundRes != -1)
        {
            setBackgroundResource(backgroundRes);
        }
        if (logoRes != -1)
        {
            logoView.setImageResource(logoRes);
        }
        if (editBackgroundRes != -1)
        {
            editView.setBackgroundResource(editBackgroundRes);
        }
        // title and number stay null when no attribute supplied them, which gives empty text.
        titleView.setText(title);
        numberView.setText(number);
    }

    @Override
    public void onClick(View view)
    {
        // Only the edit button has this view as its click listener, and a null editListener makes
        // the tap do nothing.
        if (view.getId() == R.id.tv_edit)
        {
            if (editListener != null)
            {
                editListener.onClick();
            }
        }
    }

    public void setEditVisible(boolean visible)
    {
        editView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setNumber(String number)
    {
        numberView.setText(number);
    }

    public void setOnEditClickListener(DoubleCheckCallback editListener)
    {
        this.editListener = editListener;
    }
}
