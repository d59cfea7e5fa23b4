/*
 * Lets the user pick job labels. A LabLayout of common labels sends clicks into selectLab, which
 * adds each new label to selectedLabs and passes that list to an EditLabLayout. The hint view is
 * shown while there is nothing to show, and the change Callback is called with null when the
 * selection changes.
 */
package com.altato.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnotro.jkzhaopin.R;
import com.altato.Callback;
import com.altato.user.entity.JobLabel;

import java.util.ArrayList;
import java.util.List;

public class JobLabsLayout extends LinearLayout {
    Context context;
    LabLayout commonLabs;
    EditLabLayout editLabs;
    List<JobLabel> selectedLabs = new ArrayList<JobLabel>();
    TextView hintView;
    Callback changeListener;

    public JobLabsLayout(Context c) {
        super(c);
        init(c);
    }

    public JobLabsLayout(Context c, AttributeSet attr) {
        super(c, attr);
        init(c);
    }

    /**
     * The label is marked selected even when it is already in the list; the duplicate test uses
     * the list's equals-based contains.
     */
    public void selectLab(JobLabel label) {
        label.isSel = true;
        if (selectedLabs.contains(label)) {
            return;
        }
        if (changeListener != null) {
            // Called before the label is added, so the listener cannot see the new selection
            // during this call.
            changeListener.callback(null);
        }
        hintView.setVisibility(View.GONE);
        selectedLabs.add(label);
        // When editLabs calls back, the hint is shown again only if the shared list is empty, and
        // the change listener is told.
        editLabs.setData(selectedLabs, new Callback() {
            @Override
            public void callback(Object result) {
                if (selectedLabs == null || selectedLabs.size() < 1) {
                    hintView.setVisibility(View.VISIBLE);
                } else {
                    hintView.setVisibility(View.GONE);
                }
                if (changeListener != null) {
                    changeListener.callback(null);
                }
            }
        });
    }

    public void init(Context c) {
        context = c;
        LayoutInflater inflater = LayoutInflater.from(c);
        inflater.inflate(R.layout.job_labs_layout, this);
        editLabs = this.findViewById(R.id.labs_select);
        hintView = this.findViewById(R.id.tv_job_labs_hint);
        commonLabs = this.findViewById(R.id.labs_commonly);
        commonLabs.setMyListener(new Callback() {
            @Override
            public void callback(Object obj) {
                JobLabel lab = (JobLabel) obj;
                selectLab(lab);
            }
        });
    }

    /**
     * Only the first non-null listener is kept, and later ones are ignored. A null or empty list
     * shows the hint, but a non-empty one does not hide it.
     */
    public void setNormolData(List<JobLabel> normalDatas, Callback chgListener) {
        if (changeListener == null) {
            changeListener = chgListener;
        }
        if (normalDatas == null || normalDatas.size() < 1) {
            hintView.setVisibility(View.VISIBLE);
        }
        commonLabs.setData(normalDatas, true);
    }
}
