package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvonia.widgetlibrary.widget.MyImageView;
import com.ralvonia.widgetlibrary.widget.XCRoundRectImageView;
import com.ixnotro.jkzhaopin.R;

/**
 * The type List item style 1 binding.
 */
public final class ListItemStyle1Binding implements ViewBinding {
    /**
     * The Root view.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The Img headportrait.
     */
    @NonNull
    public final XCRoundRectImageView imgHeadportrait;

    /**
     * The Img sex.
     */
    @NonNull
    public final MyImageView imgSex;

    /**
     * The Tv money.
     */
    @NonNull
    public final TextView tvMoney;

    /**
     * The Tv name.
     */
    @NonNull
    public final TextView tvName;

    /**
     * Only bind calls this, and it passes each child only after a null check. Every public field
     * is therefore set.
     */
    private ListItemStyle1Binding(@NonNull RelativeLayout rootView,
            @NonNull XCRoundRectImageView imgHeadportrait, @NonNull MyImageView imgSex,
            @NonNull TextView tvMoney, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.imgHeadportrait = imgHeadportrait;
        this.imgSex = imgSex;
        this.tvMoney = tvMoney;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate list item style 1 binding.
     *
     * @param inflater the inflater
     *
     * @return the list item style 1 binding
     */
    @NonNull
    public static ListItemStyle1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate list item style 1 binding.
     *
     * @param inflater the inflater
     * @param parent the parent
     * @param attachToParent the attach to parent
     *
     * @return the list item style 1 binding
     */
    @NonNull
    public static ListItemStyle1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the return value as the inflated root rather than the parent, so
        // bind looks inside the new item. The parent still supplies layout params.
        View root = inflater.inflate(R.layout.list_item_style1, parent, false);
        if (attachToParent) {
            // Only runs when attachToParent is true. A null parent throws NullPointerException
            // here.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind list item style 1 binding.
     *
     * @param rootView the root view
     *
     * @return the list item style 1 binding
     */
    @NonNull
    public static ListItemStyle1Binding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id to report it.
        int id;
        // Views are looked up in field order. On the first null, id still names that view, and
        // control jumps to the throw below.
        missingId: {
            id = R.id.img_headportrait;
            XCRoundRectImageView imgHeadportrait = rootView.findViewById(id);
            if (imgHeadportrait == null) {
                break missingId;
            }

            id = R.id.img_sex;
            MyImageView imgSex = rootView.findViewById(id);
            if (imgSex == null) {
                break missingId;
            }

            id = R.id.tv_money;
            TextView tvMoney = rootView.findViewById(id);
            if (tvMoney == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            // The RelativeLayout cast is checked only after all four children are found. A root of
            // any other type fails with ClassCastException.
            return new ListItemStyle1Binding((RelativeLayout) rootView, imgHeadportrait, imgSex,
                    tvMoney, tvName);
        }
        // Reports the first missing view by resource name, e.g. "package:id/tv_money", instead of
        // a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
