/*
 * Binds the sex view layout, a RelativeLayout root with left and right ImageViews, matching left
 * and right TextViews, and a title TextView. inflate builds the layout and passes its root to
 * bind, which finds the five children by id in a fixed order and stores them in final fields of a
 * new instance. If any child is absent, bind throws a NullPointerException naming the first
 * missing resource.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnotro.jkzhaopin.R;

public final class WidgetSexViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imgLeft;

    @NonNull
    public final ImageView imgRight;

    @NonNull
    public final TextView tvLeft;

    @NonNull
    public final TextView tvRight;

    @NonNull
    public final TextView tvTitle;

    private WidgetSexViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgLeft,
                                 @NonNull ImageView imgRight, @NonNull TextView tvLeft,
                                 @NonNull TextView tvRight, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.imgLeft = imgLeft;
        this.imgRight = imgRight;
        this.tvLeft = tvLeft;
        this.tvRight = tvRight;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetSexViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetSexViewBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached, so parent only sets layout parameters. The root is
        // added separately when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.widget_sex_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetSexViewBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be named in the exception.
        int id;
        // The order is img_left, img_right, tv_left, tv_right, tv_title. A miss at tv_left, for
        // example, breaks past the return with id at R.id.tv_left, so the message names it and
        // tv_right and tv_title are never looked up.
        missingId: {
            id = R.id.img_left;
            ImageView imgLeft = rootView.findViewById(id);
            if (imgLeft == null) {
                break missingId;
            }

            id = R.id.img_right;
            ImageView imgRight = rootView.findViewById(id);
            if (imgRight == null) {
                break missingId;
            }

            id = R.id.tv_left;
            TextView tvLeft = rootView.findViewById(id);
            if (tvLeft == null) {
                break missingId;
            }

            id = R.id.tv_right;
            TextView tvRight = rootView.findViewById(id);
            if (tvRight == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, or this cast throws ClassCastException.
            return new WidgetSexViewBinding((RelativeLayout) rootView, imgLeft, imgRight, tvLeft,
                    tvRight, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
