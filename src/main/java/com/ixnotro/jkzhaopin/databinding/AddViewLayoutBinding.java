/*
 * Inflates or wraps the add_view_layout layout and exposes its LinearLayout root and the view with
 * id wrapViewGroup as fields. Both inflate overloads end in bind. bind looks the child up under
 * the given root and throws a NullPointerException naming the missing id, so a returned binding
 * always has non-null fields.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnotro.jkzhaopin.R;
import com.altato.lib.WrapViewGroup;

public final class AddViewLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final WrapViewGroup wrapViewGroup;

    private AddViewLayoutBinding(@NonNull LinearLayout rootView,
                                 @NonNull WrapViewGroup wrapViewGroup) {
        this.rootView = rootView;
        this.wrapViewGroup = wrapViewGroup;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AddViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false so that inflate returns the layout's own root rather
        // than parent, which bind needs for its LinearLayout cast. parent still supplies layout
        // params, and the addView below does the attaching.
        View root = inflater.inflate(R.layout.add_view_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AddViewLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.wrapViewGroup;
            WrapViewGroup wrapViewGroup = (WrapViewGroup) rootView.findViewById(id);
            if (wrapViewGroup == null) {
                break missingId;
            }

            return new AddViewLayoutBinding((LinearLayout) rootView, wrapViewGroup);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
