/*
 * Gives typed access to the fourteen child views of the list_item_style2 layout, so callers read
 * them as final fields instead of looking them up by id. Either inflate overload builds the view
 * tree from that layout and passes it to bind. bind looks up each required child once and throws
 * if one is absent; it can also be called directly on a view that is already inflated. The fields
 * are set once in the constructor and never change, so a binding stays tied to one view tree.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvonia.widgetlibrary.widget.MyImageView;
import com.ralvonia.widgetlibrary.widget.XCRoundRectImageView;
import com.ixnotro.jkzhaopin.R;

/**
 * The type List item style 2 binding.
 */
public final class ListItemStyle2Binding implements ViewBinding {
    /**
     * The Root view.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The Edt price.
     */
    @NonNull
    public final EditText edtPrice;

    /**
     * The Img add.
     */
    @NonNull
    public final MyImageView imgAdd;

    /**
     * The Img date.
     */
    @NonNull
    public final MyImageView imgDate;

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
     * The Img sub.
     */
    @NonNull
    public final MyImageView imgSub;

    /**
     * The Ll date.
     */
    @NonNull
    public final LinearLayout llDate;

    /**
     * The Ll edit price.
     */
    @NonNull
    public final LinearLayout llEditPrice;

    /**
     * The Ll money.
     */
    @NonNull
    public final LinearLayout llMoney;

    /**
     * The Tv m left.
     */
    @NonNull
    public final TextView tvMLeft;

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
     * The Tv rtop.
     */
    @NonNull
    public final TextView tvRtop;

    /**
     * The Tv time.
     */
    @NonNull
    public final TextView tvTime;

    /**
     * Only bind calls this, after every lookup has succeeded, so each field is non-null when set
     * and no binding can be built around a partial tree.
     */
    private ListItemStyle2Binding(@NonNull RelativeLayout rootView, @NonNull EditText edtPrice,
            @NonNull MyImageView imgAdd, @NonNull MyImageView imgDate,
            @NonNull XCRoundRectImageView imgHeadportrait, @NonNull MyImageView imgSex,
            @NonNull MyImageView imgSub, @NonNull LinearLayout llDate,
            @NonNull LinearLayout llEditPrice, @NonNull LinearLayout llMoney,
            @NonNull TextView tvMLeft, @NonNull TextView tvMoney, @NonNull TextView tvName,
            @NonNull TextView tvRtop, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.edtPrice = edtPrice;
        this.imgAdd = imgAdd;
        this.imgDate = imgDate;
        this.imgHeadportrait = imgHeadportrait;
        this.imgSex = imgSex;
        this.imgSub = imgSub;
        this.llDate = llDate;
        this.llEditPrice = llEditPrice;
        this.llMoney = llMoney;
        this.tvMLeft = tvMLeft;
        this.tvMoney = tvMoney;
        this.tvName = tvName;
        this.tvRtop = tvRtop;
        this.tvTime = tvTime;
    }

    /**
     * Returns the same view that bind cast to RelativeLayout and passed in.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate list item style 2 binding.
     *
     * @param inflater the inflater
     *
     * @return the list item style 2 binding
     */
    @NonNull
    public static ListItemStyle2Binding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToParent false, the tree is inflated without layout params
        // from any parent and is left detached for the caller to add.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate list item style 2 binding.
     *
     * @param inflater the inflater
     * @param parent the parent
     * @param attachToParent the attach to parent
     *
     * @return the list item style 2 binding
     */
    @NonNull
    public static ListItemStyle2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving parent but always passing false for attach lets the inflater use the parent's
        // layout params for the root without adding it, so whether it is attached depends only on
        // the flag below.
        View root = inflater.inflate(R.layout.list_item_style2, parent, false);
        // When attachToParent is true, parent must be non-null despite its annotation, or addView
        // throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so the returned binding refers to the same root that was
        // added to parent.
        return bind(root);
    }

    /**
     * Bind list item style 2 binding.
     *
     * @param rootView the root view
     *
     * @return the list item style 2 binding
     */
    @NonNull
    public static ListItemStyle2Binding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id to report it.
        int id;
        // Each step stores the id before its lookup, so when a lookup returns null the break
        // leaves id naming the missing view and the code after the block can report it. Lookups
        // run in a fixed order and stop at the first miss, so only one missing view is reported
        // even if several are absent.
        missingId: {
            id = R.id.edt_price;
            EditText edtPrice = rootView.findViewById(id);
            if (edtPrice == null) {
                break missingId;
            }

            id = R.id.img_add;
            MyImageView imgAdd = rootView.findViewById(id);
            if (imgAdd == null) {
                break missingId;
            }

            id = R.id.img_date;
            MyImageView imgDate = rootView.findViewById(id);
            if (imgDate == null) {
                break missingId;
            }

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

            id = R.id.img_sub;
            MyImageView imgSub = rootView.findViewById(id);
            if (imgSub == null) {
                break missingId;
            }

            id = R.id.ll_date;
            LinearLayout llDate = rootView.findViewById(id);
            if (llDate == null) {
                break missingId;
            }

            id = R.id.ll_edit_price;
            LinearLayout llEditPrice = rootView.findViewById(id);
            if (llEditPrice == null) {
                break missingId;
            }

            id = R.id.ll_money;
            LinearLayout llMoney = rootView.findViewById(id);
            if (llMoney == null) {
                break missingId;
            }

            id = R.id.tv_mLeft;
            TextView tvMLeft = rootView.findViewById(id);
            if (tvMLeft == null) {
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

            id = R.id.tv_rtop;
            TextView tvRtop = rootView.findViewById(id);
            if (tvRtop == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups succeed; the cast requires the root itself to
            // be a RelativeLayout, and any other type throws a ClassCastException instead of the
            // missing-view error.
            return new ListItemStyle2Binding((RelativeLayout) rootView, edtPrice, imgAdd, imgDate,
                    imgHeadportrait, imgSex, imgSub, llDate, llEditPrice, llMoney, tvMLeft, tvMoney,
                    tvName, tvRtop, tvTime);
        }
        // Reached only through a break. getResourceName turns the id into a package:type/entry
        // string; for example, a layout without img_sub passes the first five checks, breaks at
        // img_sub, and the message ends in :id/img_sub.
        String missingId = rootView.getResources().getResourceName(id);
        // This NullPointerException signals a layout that does not match this binding, not a null
        // argument.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
