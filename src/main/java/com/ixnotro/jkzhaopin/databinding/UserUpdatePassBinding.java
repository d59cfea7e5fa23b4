/*
 * Wraps the user_update_pass layout, a LinearLayout holding a LineTop, three LineEditView inputs
 * and a TextView, in an object whose final fields point straight at those views. inflate builds
 * the tree from the layout and hands it to bind. bind can also be called on a tree that already
 * exists, and it resolves every view before construction, so a finished binding never holds a null
 * field.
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

public final class UserUpdatePassBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnUserUpdate;

    @NonNull
    public final LineTop libTop;

    @NonNull
    public final LineEditView userEditPass;

    @NonNull
    public final LineEditView userEditPassConfirm;

    @NonNull
    public final LineEditView userEditPassYuan;

    private UserUpdatePassBinding(@NonNull LinearLayout rootView, @NonNull TextView btnUserUpdate,
            @NonNull LineTop libTop, @NonNull LineEditView userEditPass,
            @NonNull LineEditView userEditPassConfirm, @NonNull LineEditView userEditPassYuan) {
        this.rootView = rootView;
        this.btnUserUpdate = btnUserUpdate;
        this.libTop = libTop;
        this.userEditPass = userEditPass;
        this.userEditPassConfirm = userEditPassConfirm;
        this.userEditPassYuan = userEditPassYuan;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserUpdatePassBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent: the root gets no layout parameters from a container and
        // is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserUpdatePassBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches by itself; parent only supplies layout parameters. Attaching
        // happens below, so parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.user_update_pass, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserUpdatePassBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so a break leaves id naming the first
        // required view that findViewById could not locate in rootView.
        missingId: {
            id = R.id.btnUserUpdate;
            TextView btnUserUpdate = rootView.findViewById(id);
            if (btnUserUpdate == null) {
                break missingId;
            }

            id = R.id.lib_top;
            LineTop libTop = rootView.findViewById(id);
            if (libTop == null) {
                break missingId;
            }

            id = R.id.userEditPass;
            LineEditView userEditPass = rootView.findViewById(id);
            if (userEditPass == null) {
                break missingId;
            }

            id = R.id.userEditPass_confirm;
            LineEditView userEditPassConfirm = rootView.findViewById(id);
            if (userEditPassConfirm == null) {
                break missingId;
            }

            id = R.id.userEditPassYuan;
            LineEditView userEditPassYuan = rootView.findViewById(id);
            if (userEditPassYuan == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails this cast with a ClassCastException.
            return new UserUpdatePassBinding((LinearLayout) rootView, btnUserUpdate, libTop,
                    userEditPass, userEditPassConfirm, userEditPassYuan);
        }
        // getResourceName gives the package:type/entry form, so a missing LineTop yields
        // com.ixnotro.jkzhaopin:id/lib_top in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
