/*
 * One removable label chip: shows a JobLabel's label_name and, when its clear icon is tapped,
 * hands that same JobLabel back to a listener. setContent binds the item that onClick later
 * reports, and EditLabLayout reuses these chips, rebinding item and listener on each refresh.
 */
package com.altato.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnotro.jkzhaopin.R;
import com.altato.user.entity.JobLabel;

public class EditLabItemLayout extends LinearLayout implements View.OnClickListener {

    TextView contentView;
    ImageView clearView;
    Context context;
    JobLabel labItem;
    OnClearListener clearListener;

    public EditLabItemLayout(Context context) {
        super(context);
        init(context);
    }

    public EditLabItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public void init(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.edit_lab_item_layout, this);
        contentView = findViewById(R.id.tv_content);

        clearView = findViewById(R.id.img_clear);
        clearView.setOnClickListener(this);

    }


    @Override
    public void onClick(View view) {
        // Before setContent has run, labItem is null and the listener receives null.
        if (view.getId() == R.id.img_clear) {
            if (clearListener != null) {
                clearListener.onClear(labItem);
            }
        }

    }

    public void setClearLisner(OnClearListener l) {
        clearListener = l;
    }

    /**
     * item must be non-null because its label_name is read directly.
     */
    public void setContent(JobLabel item) {
        labItem = item;
        contentView.setText(item.label_name);
    }

    public interface OnClearListener {
        void onClear(JobLabel item);
    }
}
