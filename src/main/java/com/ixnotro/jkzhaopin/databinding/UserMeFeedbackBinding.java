/*
 * Gives typed access to the views of the user_me_feedback layout under a LinearLayout root. The
 * root holds a submit TextView, an EditText, a ScrollGridView, a LineTop header and two more
 * TextViews. Both inflate overloads funnel into bind, which looks each view up by id and builds
 * the holder only when every one is found, so callers can use the public fields without null
 * checks. A missing view, or a root that is not a LinearLayout, fails inside bind rather than at a
 * later use.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvonia.widgetlibrary.widget.LineTop;
import com.ixnotro.jkzhaopin.R;
import com.altato.lib.ScrollGridView;

public final class UserMeFeedbackBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnSubmit;

    @NonNull
    public final EditText editContent;

    @NonNull
    public final ScrollGridView gvData;

    @NonNull
    public final LineTop libTop;

    @NonNull
    public final TextView tvService;

    @NonNull
    public final TextView tvTip;

    private UserMeFeedbackBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSubmit,
            @NonNull EditText editContent, @NonNull ScrollGridView gvData, @NonNull LineTop libTop,
            @NonNull TextView tvService, @NonNull TextView tvTip) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.editContent = editContent;
        this.gvData = gvData;
        this.libTop = libTop;
        this.tvService = tvService;
        this.tvTip = tvTip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserMeFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a container, so the root gets no layout params from a parent and is
        // left detached for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserMeFeedbackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach false, so parent only supplies layout params and the addView
        // below does the attaching exactly once; parent must be non-null whenever attachToParent
        // is true, or addView throws.
        View root = inflater.inflate(R.layout.user_me_feedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserMeFeedbackBinding bind(@NonNull View rootView) {
        // Looks up each required view; the id of the first missing one is reported.
        int id;
        // Each lookup sets id before calling findViewById, so a break out of this block leaves id
        // naming the failing view; e.g. if gv_data is absent, id equals R.id.gv_data and lib_top,
        // tv_service and tv_tip are never looked up.
        missingId: {
            id = R.id.btnSubmit;
            TextView btnSubmit = rootView.findViewById(id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.editContent;
            EditText editContent = rootView.findViewById(id);
            if (editContent == null) {
                break missingId;
            }

            id = R.id.gv_data;
            ScrollGridView gvData = rootView.findViewById(id);
            if (gvData == null) {
                break missingId;
            }

            id = R.id.lib_top;
            LineTop libTop = rootView.findViewById(id);
            if (libTop == null) {
                break missingId;
            }

            id = R.id.tv_service;
            TextView tvService = rootView.findViewById(id);
            if (tvService == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            TextView tvTip = rootView.findViewById(id);
            if (tvTip == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the view given to bind is not a LinearLayout.
            return new UserMeFeedbackBinding((LinearLayout) rootView, btnSubmit, editContent,
                    gvData, libTop, tvService, tvTip);
        }
        // getResourceName returns a package:type/entry name, so the message ends in id/gv_data
        // rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
