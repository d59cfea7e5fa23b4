/*
 * Holds the views of the user_work_time layout: a UserWorkTimeView and four TextView controls
 * under a LinearLayout root. Callers get an instance from inflate, which creates the tree and
 * forwards it to bind, or from bind on an existing tree. bind checks all five child ids before the
 * private constructor runs, so no binding is ever partly filled.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnotro.jkzhaopin.R;
import com.altato.lib.UserWorkTimeView;

public final class UserWorkTimeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final TextView btnOk;

    @NonNull
    public final UserWorkTimeView myWorkTimeView;

    @NonNull
    public final TextView txtAllSel;

    @NonNull
    public final TextView txtReSel;

    private UserWorkTimeBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
            @NonNull TextView btnOk, @NonNull UserWorkTimeView myWorkTimeView,
            @NonNull TextView txtAllSel, @NonNull TextView txtReSel) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnOk = btnOk;
        this.myWorkTimeView = myWorkTimeView;
        this.txtAllSel = txtAllSel;
        this.txtReSel = txtReSel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserWorkTimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated against parent without attaching; addView runs only when
     * attachToParent is true and then needs a non-null parent.
     */
    @NonNull
    public static UserWorkTimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.user_work_time, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches rootView and its descendants for btnCancel, btnOk, myWorkTimeView, txtAllSel and
     * txtReSel in that order, stopping at the first absent one.
     */
    @NonNull
    public static UserWorkTimeBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so its last value survives the break and can be
        // reported.
        int id;
        missingId: {
            id = R.id.btnCancel;
            TextView btnCancel = rootView.findViewById(id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnOk;
            TextView btnOk = rootView.findViewById(id);
            if (btnOk == null) {
                break missingId;
            }

            id = R.id.myWorkTimeView;
            UserWorkTimeView myWorkTimeView = rootView.findViewById(id);
            if (myWorkTimeView == null) {
                break missingId;
            }

            id = R.id.txtAllSel;
            TextView txtAllSel = rootView.findViewById(id);
            if (txtAllSel == null) {
                break missingId;
            }

            id = R.id.txtReSel;
            TextView txtReSel = rootView.findViewById(id);
            if (txtReSel == null) {
                break missingId;
            }

            // The root must be a LinearLayout; otherwise this cast throws ClassCastException even
            // though every child was found.
            return new UserWorkTimeBinding((LinearLayout) rootView, btnCancel, btnOk,
                    myWorkTimeView, txtAllSel, txtReSel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The failure surfaces as a NullPointerException carrying the resource name, such as
        // com.ixnotro.jkzhaopin:id/btnOk.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
