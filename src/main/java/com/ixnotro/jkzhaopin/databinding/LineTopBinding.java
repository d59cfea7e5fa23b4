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

/**
 * The type Line top binding.
 */
public final class LineTopBinding implements ViewBinding {
    /**
     * The Root view.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The Img left by line top.
     */
    @NonNull
    public final ImageView imgLeftByLineTop;

    /**
     * The Img right by line top.
     */
    @NonNull
    public final ImageView imgRightByLineTop;

    /**
     * The Img right by line top 2.
     */
    @NonNull
    public final ImageView imgRightByLineTop2;

    /**
     * The Iv left close.
     */
    @NonNull
    public final ImageView ivLeftClose;

    /**
     * The Iv right close.
     */
    @NonNull
    public final ImageView ivRightClose;

    /**
     * The Txt right by line top.
     */
    @NonNull
    public final TextView txtRightByLineTop;

    /**
     * The Txt right by line top 2.
     */
    @NonNull
    public final TextView txtRightByLineTop2;

    /**
     * The Txt title by line top.
     */
    @NonNull
    public final TextView txtTitleByLineTop;

    private LineTopBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView imgLeftByLineTop, @NonNull ImageView imgRightByLineTop,
            @NonNull ImageView imgRightByLineTop2, @NonNull ImageView ivLeftClose,
            @NonNull ImageView ivRightClose, @NonNull TextView txtRightByLineTop,
            @NonNull TextView txtRightByLineTop2,
            @NonNull TextView txtTitleByLineTop) {
        this.rootView = rootView;
        this.imgLeftByLineTop = imgLeftByLineTop;
        this.imgRightByLineTop = imgRightByLineTop;
        this.imgRightByLineTop2 = imgRightByLineTop2;
        this.ivLeftClose = ivLeftClose;
        this.ivRightClose = ivRightClose;
        this.txtRightByLineTop = txtRightByLineTop;
        this.txtRightByLineTop2 = txtRightByLineTop2;
        this.txtTitleByLineTop = txtTitleByLineTop;
    }

    /**
     * Returns the same view that was passed to bind. For inflate, that is the freshly inflated
     * layout root.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate line top binding.
     *
     * @param inflater the inflater
     *
     * @return the line top binding
     */
    @NonNull
    public static LineTopBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes have nothing to resolve against and are
        // dropped. The root stays detached for the caller to add.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate line top binding.
     *
     * @param inflater the inflater
     * @param parent the parent
     * @param attachToParent the attach to parent
     *
     * @return the line top binding
     */
    @NonNull
    public static LineTopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is always false here, so inflate returns the layout root rather than the
        // parent, and bind searches only the new subtree. A given parent is still used to build
        // the root's layout params.
        View root = inflater.inflate(R.layout.line_top, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true. A null parent then throws
            // NullPointerException, so null is only usable together with false.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind line top binding.
     *
     * @param rootView the root view
     *
     * @return the line top binding
     */
    @NonNull
    public static LineTopBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id to report it.
        int id;
        // Lookups run in field order and id always holds the last id tried, so the message below
        // names the first absent view. Reordering changes which id is reported when several are
        // missing.
        missingId: {
            id = R.id.imgLeftByLineTop;
            // If a view with this id exists but is of another type, this assignment throws
            // ClassCastException rather than the missing-view error.
            ImageView imgLeftByLineTop = rootView.findViewById(id);
            if (imgLeftByLineTop == null) {
                break missingId;
            }

            id = R.id.imgRightByLineTop;
            ImageView imgRightByLineTop = rootView.findViewById(id);
            if (imgRightByLineTop == null) {
                break missingId;
            }

            id = R.id.imgRightByLineTop2;
            ImageView imgRightByLineTop2 = rootView.findViewById(id);
            if (imgRightByLineTop2 == null) {
                break missingId;
            }

            id = R.id.iv_left_close;
            ImageView ivLeftClose = rootView.findViewById(id);
            if (ivLeftClose == null) {
                break missingId;
            }

            id = R.id.iv_right_close;
            ImageView ivRightClose = rootView.findViewById(id);
            if (ivRightClose == null) {
                break missingId;
            }

            id = R.id.txtRightByLineTop;
            TextView txtRightByLineTop = rootView.findViewById(id);
            if (txtRightByLineTop == null) {
                break missingId;
            }

            id = R.id.txtRightByLineTop2;
            TextView txtRightByLineTop2 = rootView.findViewById(id);
            if (txtRightByLineTop2 == null) {
                break missingId;
            }

            id = R.id.txtTitleByLineTop;
            TextView txtTitleByLineTop = rootView.findViewById(id);
            if (txtTitleByLineTop == null) {
                break missingId;
            }

            // The root is cast only after every child is found. A root that is not a
            // RelativeLayout throws ClassCastException here.
            return new LineTopBinding((RelativeLayout) rootView, imgLeftByLineTop,
                    imgRightByLineTop, imgRightByLineTop2, ivLeftClose, ivRightClose,
                    txtRightByLineTop, txtRightByLineTop2, txtTitleByLineTop);
        }
        // Turns the numeric id into its "package:type/entry" name so the exception message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
