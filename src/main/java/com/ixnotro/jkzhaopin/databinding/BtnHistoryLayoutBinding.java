/*
 * Binds the btn_history_layout layout, a RelativeLayout root containing a TextView with id h_txt
 * and a LinearLayout with id ll_txt. inflate produces the tree and defers to bind. bind checks
 * h_txt before ll_txt and either returns a fully populated binding or throws a
 * NullPointerException naming the first id that is absent.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnotro.jkzhaopin.R;

public final class BtnHistoryLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView hTxt;

    @NonNull
    public final LinearLayout llTxt;

    private BtnHistoryLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView hTxt,
                                    @NonNull LinearLayout llTxt) {
        this.rootView = rootView;
        this.hTxt = hTxt;
        this.llTxt = llTxt;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BtnHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BtnHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.btn_history_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BtnHistoryLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.h_txt;
            TextView hTxt = (TextView) rootView.findViewById(id);
            if (hTxt == null) {
                break missingId;
            }

            id = R.id.ll_txt;
            // The cast assumes the view with id ll_txt is a LinearLayout. A view of another type
            // under that id throws ClassCastException rather than the missing-id error.
            LinearLayout llTxt = (LinearLayout) rootView.findViewById(id);
            if (llTxt == null) {
                break missingId;
            }

            return new BtnHistoryLayoutBinding((RelativeLayout) rootView, hTxt, llTxt);
        }
        // Only reached through break, so id here is always set and names the lookup that returned
        // null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
