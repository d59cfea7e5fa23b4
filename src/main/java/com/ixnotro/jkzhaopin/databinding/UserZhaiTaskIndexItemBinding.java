/*
 * Binds one user_zhai_task_index_item row, a RelativeLayout root, to ten fields: three
 * MyImageView, three TextView, a FrameLayout, a plain View, the root itself and rlMain, which is
 * that same root. inflate builds the row and calls bind; bind can also be used on a row view
 * created elsewhere. Either way bind resolves eight children by id and throws on the first missing
 * one, so the constructor only receives non-null views.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvonia.widgetlibrary.widget.MyImageView;
import com.ixnotro.jkzhaopin.R;

public final class UserZhaiTaskIndexItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed only as View, so callers get no widget-specific methods from this field.
     */
    @NonNull
    public final View bottomLine;

    @NonNull
    public final MyImageView imgFull;

    @NonNull
    public final MyImageView imgNewHot;

    @NonNull
    public final MyImageView imgPho;

    @NonNull
    public final FrameLayout myFlJobClassPhoto;

    /**
     * Refers to the root, not a separate child, so changes made through rlMain and through getRoot
     * affect the same view.
     */
    @NonNull
    public final RelativeLayout rlMain;

    @NonNull
    public final TextView tvApply;

    @NonNull
    public final TextView txtMoney;

    @NonNull
    public final TextView txtTitle;

    private UserZhaiTaskIndexItemBinding(@NonNull RelativeLayout rootView,
            @NonNull View bottomLine, @NonNull MyImageView imgFull, @NonNull MyImageView imgNewHot,
            @NonNull MyImageView imgPho, @NonNull FrameLayout myFlJobClassPhoto,
            @NonNull RelativeLayout rlMain, @NonNull TextView tvApply, @NonNull TextView txtMoney,
            @NonNull TextView txtTitle) {
        this.rootView = rootView;
        this.bottomLine = bottomLine;
        this.imgFull = imgFull;
        this.imgNewHot = imgNewHot;
        this.imgPho = imgPho;
        this.myFlJobClassPhoto = myFlJobClassPhoto;
        this.rlMain = rlMain;
        this.tvApply = tvApply;
        this.txtMoney = txtMoney;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserZhaiTaskIndexItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent lets the row take layout parameters from it while staying detached.
     * attachToParent true adds the row with addView and needs a non-null parent.
     */
    @NonNull
    public static UserZhaiTaskIndexItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.user_zhai_task_index_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserZhaiTaskIndexItemBinding bind(@NonNull View rootView) {
        int id;
        // Lookups follow the field order. id is overwritten before each search, so after a break
        // it holds the id whose findViewById returned null.
        missingId: {
            id = R.id.bottom_line;
            View bottomLine = rootView.findViewById(id);
            if (bottomLine == null) {
                break missingId;
            }

            id = R.id.img_full;
            MyImageView imgFull = rootView.findViewById(id);
            if (imgFull == null) {
                break missingId;
            }

            id = R.id.img_new_hot;
            MyImageView imgNewHot = rootView.findViewById(id);
            if (imgNewHot == null) {
                break missingId;
            }

            id = R.id.imgPho;
            MyImageView imgPho = rootView.findViewById(id);
            if (imgPho == null) {
                break missingId;
            }

            id = R.id.myFlJobClassPhoto;
            FrameLayout myFlJobClassPhoto = rootView.findViewById(id);
            if (myFlJobClassPhoto == null) {
                break missingId;
            }

            // The root is cast rather than searched, so no null check is required; a root that is
            // not a RelativeLayout throws ClassCastException here.
            RelativeLayout rlMain = (RelativeLayout) rootView;

            id = R.id.tv_apply;
            TextView tvApply = rootView.findViewById(id);
            if (tvApply == null) {
                break missingId;
            }

            id = R.id.txtMoney;
            TextView txtMoney = rootView.findViewById(id);
            if (txtMoney == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            TextView txtTitle = rootView.findViewById(id);
            if (txtTitle == null) {
                break missingId;
            }

            return new UserZhaiTaskIndexItemBinding((RelativeLayout) rootView, bottomLine, imgFull,
                    imgNewHot, imgPho, myFlJobClassPhoto, rlMain, tvApply, txtMoney, txtTitle);
        }
        // A missing txtMoney view, for instance, produces Missing required view with ID:
        // com.ixnotro.jkzhaopin:id/txtMoney.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
