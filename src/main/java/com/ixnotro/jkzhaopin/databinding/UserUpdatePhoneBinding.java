/*
 * Ties the user_update_phone layout, rooted in a LinearLayout, to seven typed fields: the root, a
 * LineTop, three LineEditView inputs and two TextView controls. Either inflate overload creates
 * the tree and passes it to bind, which finds all six child views before calling the private
 * constructor; callers with an existing tree use bind alone. The fields are final and set once, so
 * a binding keeps pointing at the views found at bind time.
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

public final class UserUpdatePhoneBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnUserChgPhone;

    @NonNull
    public final LineTop libTop;

    @NonNull
    public final TextView tvLoseCode;

    @NonNull
    public final LineEditView userEditPass;

    @NonNull
    public final LineEditView userEditPhone;

    @NonNull
    public final LineEditView userEditPhoneCode;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private UserUpdatePhoneBinding(@NonNull LinearLayout rootView, @NonNull TextView btnUserChgPhone,
            @NonNull LineTop libTop, @NonNull TextView tvLoseCode,
            @NonNull LineEditView userEditPass, @NonNull LineEditView userEditPhone,
            @NonNull LineEditView userEditPhoneCode) {
        this.rootView = rootView;
        this.btnUserChgPhone = btnUserChgPhone;
        this.libTop = libTop;
        this.tvLoseCode = tvLoseCode;
        this.userEditPass = userEditPass;
        this.userEditPhone = userEditPhone;
        this.userEditPhoneCode = userEditPhoneCode;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserUpdatePhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent decides only whether addView is called afterwards; with true and a null
     * parent, addView throws a NullPointerException.
     */
    @NonNull
    public static UserUpdatePhoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.user_update_phone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserUpdatePhoneBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in declaration order. If both tv_lose_code and userEditPhone were absent,
        // the error would name tv_lose_code, since the block exits at the first null.
        missingId: {
            id = R.id.btnUserChgPhone;
            TextView btnUserChgPhone = rootView.findViewById(id);
            if (btnUserChgPhone == null) {
                break missingId;
            }

            id = R.id.lib_top;
            LineTop libTop = rootView.findViewById(id);
            if (libTop == null) {
                break missingId;
            }

            id = R.id.tv_lose_code;
            TextView tvLoseCode = rootView.findViewById(id);
            if (tvLoseCode == null) {
                break missingId;
            }

            id = R.id.userEditPass;
            LineEditView userEditPass = rootView.findViewById(id);
            if (userEditPass == null) {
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

            // Reached only when all six lookups succeed; the cast requires the root to be a
            // LinearLayout.
            return new UserUpdatePhoneBinding((LinearLayout) rootView, btnUserChgPhone, libTop,
                    tvLoseCode, userEditPass, userEditPhone, userEditPhoneCode);
        }
        // Converts the id kept from the failed lookup to its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
