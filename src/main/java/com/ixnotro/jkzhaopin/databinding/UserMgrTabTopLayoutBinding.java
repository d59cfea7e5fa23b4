/*
 * Binds twelve views that the user_mgr_tab_top_layout resource places directly into a
 * caller-supplied container, since the layout brings no root of its own. The views form four
 * groups of three, personnel, sendbill, wage and work attendance, each with a FrameLayout, a
 * TextView and a plain View. inflate adds the layout's children to the parent and then calls bind
 * on that same parent, so the parent becomes the binding's root. bind can also be called directly
 * on any view whose subtree already contains all twelve ids.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ixnotro.jkzhaopin.R;

import java.util.Objects;

public final class UserMgrTabTopLayoutBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final FrameLayout flPersonnel;

    @NonNull
    public final FrameLayout flSendbill;

    @NonNull
    public final FrameLayout flWage;

    @NonNull
    public final FrameLayout flWorkAttendance;

    @NonNull
    public final TextView txtPersonnel;

    @NonNull
    public final TextView txtSendbill;

    @NonNull
    public final TextView txtWage;

    @NonNull
    public final TextView txtWorkAttendance;

    @NonNull
    public final View viewPersonnel;

    @NonNull
    public final View viewSendbill;

    @NonNull
    public final View viewWage;

    @NonNull
    public final View viewWorkAttendance;

    /**
     * Private, so instances only come from bind, after all twelve lookups have succeeded.
     */
    private UserMgrTabTopLayoutBinding(@NonNull View rootView, @NonNull FrameLayout flPersonnel,
            @NonNull FrameLayout flSendbill, @NonNull FrameLayout flWage,
            @NonNull FrameLayout flWorkAttendance, @NonNull TextView txtPersonnel,
            @NonNull TextView txtSendbill, @NonNull TextView txtWage,
            @NonNull TextView txtWorkAttendance, @NonNull View viewPersonnel,
            @NonNull View viewSendbill, @NonNull View viewWage, @NonNull View viewWorkAttendance) {
        this.rootView = rootView;
        this.flPersonnel = flPersonnel;
        this.flSendbill = flSendbill;
        this.flWage = flWage;
        this.flWorkAttendance = flWorkAttendance;
        this.txtPersonnel = txtPersonnel;
        this.txtSendbill = txtSendbill;
        this.txtWage = txtWage;
        this.txtWorkAttendance = txtWorkAttendance;
        this.viewPersonnel = viewPersonnel;
        this.viewSendbill = viewSendbill;
        this.viewWage = viewWage;
        this.viewWorkAttendance = viewWorkAttendance;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the container passed to inflate, so code that detaches or hides the root acts on
        // the caller's own parent view.
        return rootView;
    }

    @NonNull
    public static UserMgrTabTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Fails fast with a NullPointerException whose message is "parent", because the inflated
        // children have nowhere to go without a container.
        Objects.requireNonNull(parent, "parent");
        // The two-argument inflate attaches the children to the non-null parent; its return value
        // is the parent itself, so it is not kept.
        inflater.inflate(R.layout.user_mgr_tab_top_layout, parent);
        // Binds against the whole parent; if the parent already held views with the same ids,
        // findViewById may return one of those instead of the newly inflated one.
        return bind(parent);
    }

    @NonNull
    public static UserMgrTabTopLayoutBinding bind(@NonNull View rootView) {
        // Looks up each required view; the id of the first missing one is reported.
        int id;
        // Lookups run in the order shown, the four FrameLayouts first, and id always holds the
        // current lookup's id; e.g. a missing txt_wage stops the search after six successful
        // lookups, with id equal to R.id.txt_wage.
        missingId: {
            id = R.id.fl_personnel;
            FrameLayout flPersonnel = rootView.findViewById(id);
            if (flPersonnel == null) {
                break missingId;
            }

            id = R.id.fl_sendbill;
            FrameLayout flSendbill = rootView.findViewById(id);
            if (flSendbill == null) {
                break missingId;
            }

            id = R.id.fl_wage;
            FrameLayout flWage = rootView.findViewById(id);
            if (flWage == null) {
                break missingId;
            }

            id = R.id.fl_work_attendance;
            FrameLayout flWorkAttendance = rootView.findViewById(id);
            if (flWorkAttendance == null) {
                break missingId;
            }

            id = R.id.txt_personnel;
            TextView txtPersonnel = rootView.findViewById(id);
            if (txtPersonnel == null) {
                break missingId;
            }

            id = R.id.txt_sendbill;
            TextView txtSendbill = rootView.findViewById(id);
            if (txtSendbill == null) {
                break missingId;
            }

            id = R.id.txt_wage;
            TextView txtWage = rootView.findViewById(id);
            if (txtWage == null) {
                break missingId;
            }

            id = R.id.txt_work_attendance;
            TextView txtWorkAttendance = rootView.findViewById(id);
            if (txtWorkAttendance == null) {
                break missingId;
            }

            id = R.id.view_personnel;
            View viewPersonnel = rootView.findViewById(id);
            if (viewPersonnel == null) {
                break missingId;
            }

            id = R.id.view_sendbill;
            View viewSendbill = rootView.findViewById(id);
            if (viewSendbill == null) {
                break missingId;
            }

            id = R.id.view_wage;
            View viewWage = rootView.findViewById(id);
            if (viewWage == null) {
                break missingId;
            }

            id = R.id.view_work_attendance;
            View viewWorkAttendance = rootView.findViewById(id);
            if (viewWorkAttendance == null) {
                break missingId;
            }

            // No cast is needed because the root can be any View, such as the container passed to
            // inflate.
            return new UserMgrTabTopLayoutBinding(rootView, flPersonnel, flSendbill, flWage,
                    flWorkAttendance, txtPersonnel, txtSendbill, txtWage, txtWorkAttendance,
                    viewPersonnel, viewSendbill, viewWage, viewWorkAttendance);
        }
        // The resource name in the message identifies the first id that failed, in its
        // package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
