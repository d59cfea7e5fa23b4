/*
 * Inflates a row with a percentage label, an edit label and a switch, and forwards taps on the
 * edit label and switch changes to listeners the host registers. The listeners live in fields and
 * are null-checked when the event fires. They can therefore be set at any time, and an event with
 * no listener is dropped.
 */
package com.altato.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.ixnotro.jkzhaopin.R;

public class ResumeCompletionDegreeLayout extends RelativeLayout {
    private TextView percentText;
    private TextView editText;
    private Switch resumeSwitch;

    private CheckedChangeListener switchChangeListener;
    private ClickListener layoutClickListener;

    private Context context;

    public ResumeCompletionDegreeLayout(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public ResumeCompletionDegreeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public ResumeCompletionDegreeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(context).inflate(R.layout.layout_resume_completion_degree, this);
        percentText = findViewById(R.id.tv_percent);
        editText = findViewById(R.id.tv_edit);
        resumeSwitch = findViewById(R.id.switch_resume);

        editText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (layoutClickListener != null) {
                    layoutClickListener.onEditClick();
                }
            }
        });
        resumeSwitch.setOnCheckedChangeListener(new Switch.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (switchChangeListener != null) {
                    switchChangeListener.onSwitchChanged(buttonView, isChecked);
                }
            }
        });
    }

    /**
     * Switch.setChecked fires the OnCheckedChangeListener when the state actually changes, so with
     * a listener registered this call also reaches onSwitchChanged.
     */
    public void setChecked(boolean isChecked) {
        resumeSwitch.setChecked(isChecked);
    }

    public void setOnResumeLayoutClick(ClickListener listener) {
        layoutClickListener = listener;
    }

    public void setOnResumeSwitchClick(CheckedChangeListener listener) {
        switchChangeListener = listener;
    }

    /**
     * Puts the given text after a fixed label and two spaces as-is; no percent sign is added, so
     * callers pass something like "80%".
     */
    public void setPercent(String percent) {
        percentText.setText(String.format("简历完成度  %s", percent));
    }

    /**
     * Receives taps on the edit label only, not on the whole layout.
     */
    public interface ClickListener {
        void onEditClick();
    }

    /**
     * Receives the switch view itself and its new checked state.
     */
    public interface CheckedChangeListener {
        void onSwitchChanged(CompoundButton buttonView, boolean isChecked);
    }
}
