/*
 * Binds the four views of the user_perfect layout to a LinearLayout root: a save TextView, a
 * LineTop header and two LineEditView fields. inflate creates the hierarchy and passes it to bind,
 * which builds the binding only when all four ids resolve, so each public field is non-null.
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

import com.ralvonia.widgetlibrary.widget.LineEditView;
import com.ralvonia.widgetlibrary.widget.LineTop;
import com.ixnotro.jkzhaopin.R;

public final class UserPerfectBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnUserSave;

    @NonNull
    public final LineTop libTop;

    @NonNull
    public final LineEditView userEditPhone;

    @NonNull
    public final LineEditView userEditPhoneCode;

    /**
     * Private, so bind is the only caller, and it passes only non-null views.
     */
    private UserPerfectBinding(@NonNull LinearLayout rootView, @NonNull TextView btnUserSave,
            @NonNull LineTop libTop, @NonNull LineEditView userEditPhone,
            @NonNull LineEditView userEditPhoneCode) {
        this.rootView = rootView;
        this.btnUserSave = btnUserSave;
        this.libTop = libTop;
        this.userEditPhone = userEditPhone;
        this.userEditPhoneCode = userEditPhoneCode;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserPerfectBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no container, leaving the root detached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserPerfectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false so that addView below attaches the root only once; parent
        // must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.user_perfect, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserPerfectBinding bind(@NonNull View rootView) {
        // Looks up each required view; the id of the first missing one is reported.
        int id;
        // Each id is set before its lookup, so a break leaves the failing one; e.g. a missing
        // userEditPhone breaks on the third lookup, and userEditPhoneCode is not searched.
        missingId: {
            id = R.id.btnUserSave;
            TextView btnUserSave = rootView.findViewById(id);
            if (btnUserSave == null) {
                break missingId;
            }

            id = R.id.lib_top;
            LineTop libTop = rootView.findViewById(id);
            if (libTop == null) {
                break missingId;
            }

            id = R.id.userEditPhone;
            LineEditView userEditPhone = rootView.findViewById(id);
            if (userEditPhone == null) {
                break missingId;
            }

            id = R.id.userEditPhoneCode;
            LineEditView userEditPhoneCode = rootView.findViewById(id);
            if (userEditPhoneCode == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a LinearLayout.
            return new UserPerfectBinding((LinearLayout) rootView, btnUserSave, libTop,
                    userEditPhone, userEditPhoneCode);
        }
        // The package:type/entry name from getResourceName makes the message name the missing
        // view, such as id/userEditPhone.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
