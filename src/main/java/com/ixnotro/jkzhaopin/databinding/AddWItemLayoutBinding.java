/*
 * Binds the add_w_item_layout layout, a LinearLayout root holding a MyImageView with id img_left
 * and a plain View with id right_zw. The inflate overloads create the view tree and hand its root
 * to bind. bind resolves both children in that order and either returns a binding with every field
 * set or throws for the first id it could not find.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvonia.widgetlibrary.widget.MyImageView;
import com.ixnotro.jkzhaopin.R;

public final class AddWItemLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MyImageView imgLeft;

    @NonNull
    public final View rightZw;

    private AddWItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull MyImageView imgLeft,
                                  @NonNull View rightZw) {
        this.rootView = rootView;
        this.imgLeft = imgLeft;
        this.rightZw = rightZw;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AddWItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddWItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.add_w_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AddWItemLayoutBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup jump straight to the error path while id still
        // holds the id that failed. For example, if img_left is present but right_zw is not, id
        // equals R.id.right_zw when the message is built.
        missingId: {
            id = R.id.img_left;
            MyImageView imgLeft = (MyImageView) rootView.findViewById(id);
            if (imgLeft == null) {
                break missingId;
            }

            id = R.id.right_zw;
            View rightZw = rootView.findViewById(id);
            if (rightZw == null) {
                break missingId;
            }

            return new AddWItemLayoutBinding((LinearLayout) rootView, imgLeft, rightZw);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
