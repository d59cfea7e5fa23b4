/*
 * Gives typed access to the sixteen child views of the list_item_style3 layout, but the binding is
 * tied to a parent container rather than to a root of its own. inflate adds the layout's content
 * directly into the given parent and then calls bind on that parent, so the binding's root is the
 * parent and not a view from the layout. bind looks up each required child by id under whatever
 * view it is given and throws at the first one that is absent. The fields are set once in the
 * constructor and never change.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ralvonia.widgetlibrary.widget.MyImageView;
import com.ralvonia.widgetlibrary.widget.XCRoundRectImageView;
import com.ixnotro.jkzhaopin.R;

import java.util.Objects;

/**
 * The type List item style 3 binding.
 */
public final class ListItemStyle3Binding implements ViewBinding {
    /**
     * Holds whatever view bind was given; after inflate this is the caller's parent container, so
     * its type is plain View.
     */
    @NonNull
    private final View rootView;

    /**
     * The Edt pay price.
     */
    @NonNull
    public final EditText edtPayPrice;

    /**
     * The Edt wage price.
     */
    @NonNull
    public final EditText edtWagePrice;

    /**
     * The Img headportrait.
     */
    @NonNull
    public final XCRoundRectImageView imgHeadportrait;

    /**
     * The Img pay add.
     */
    @NonNull
    public final MyImageView imgPayAdd;

    /**
     * The Img pay sub.
     */
    @NonNull
    public final MyImageView imgPaySub;

    /**
     * The Img sex.
     */
    @NonNull
    public final MyImageView imgSex;

    /**
     * The Img wage add.
     */
    @NonNull
    public final MyImageView imgWageAdd;

    /**
     * The Img wage sub.
     */
    @NonNull
    public final MyImageView imgWageSub;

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
     * The Tv name.
     */
    @NonNull
    public final TextView tvName;

    /**
     * The Tv pay money.
     */
    @NonNull
    public final TextView tvPayMoney;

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
     * The Tv wage money.
     */
    @NonNull
    public final TextView tvWageMoney;

    /**
     * Called only from bind, once all sixteen lookups have returned non-null views.
     */
    private ListItemStyle3Binding(@NonNull View rootView, @NonNull EditText edtPayPrice,
            @NonNull EditText edtWagePrice, @NonNull XCRoundRectImageView imgHeadportrait,
            @NonNull MyImageView imgPayAdd, @NonNull MyImageView imgPaySub,
            @NonNull MyImageView imgSex, @NonNull MyImageView imgWageAdd,
            @NonNull MyImageView imgWageSub, @NonNull LinearLayout llDate,
            @NonNull LinearLayout llEditPrice, @NonNull LinearLayout llMoney,
            @NonNull TextView tvName, @NonNull TextView tvPayMoney, @NonNull TextView tvRtop,
            @NonNull TextView tvTime, @NonNull TextView tvWageMoney) {
        this.rootView = rootView;
        this.edtPayPrice = edtPayPrice;
        this.edtWagePrice = edtWagePrice;
        this.imgHeadportrait = imgHeadportrait;
        this.imgPayAdd = imgPayAdd;
        this.imgPaySub = imgPaySub;
        this.imgSex = imgSex;
        this.imgWageAdd = imgWageAdd;
        this.imgWageSub = imgWageSub;
        this.llDate = llDate;
        this.llEditPrice = llEditPrice;
        this.llMoney = llMoney;
        this.tvName = tvName;
        this.tvPayMoney = tvPayMoney;
        this.tvRtop = tvRtop;
        this.tvTime = tvTime;
        this.tvWageMoney = tvWageMoney;
    }

    /**
     * Returns the stored root; after inflate this is the parent that was passed in, so callers
     * should not treat it as a newly created view to add elsewhere.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflate list item style 3 binding.
     *
     * @param inflater the inflater
     * @param parent the parent
     *
     * @return the list item style 3 binding
     */
    @NonNull
    public static ListItemStyle3Binding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Throws a NullPointerException with the message "parent" if parent is null, because the
        // steps below need a parent both to receive the inflated views and to search them.
        Objects.requireNonNull(parent, "parent");
        // The two-argument inflate attaches the inflated content to parent and returns parent, so
        // its result is not kept; no overload here leaves the content detached.
        inflater.inflate(R.layout.list_item_style3, parent);
        // Looking up ids from parent searches its whole subtree, including children it already
        // had, so if parent already held a view with one of these ids, findViewById may return
        // that view instead of the one just added.
        return bind(parent);
    }

    /**
     * Bind list item style 3 binding.
     *
     * @param rootView the root view
     *
     * @return the list item style 3 binding
     */
    @NonNull
    public static ListItemStyle3Binding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id to report it.
        int id;
        // Each id is stored before its lookup, so a null result breaks out with id naming the
        // missing view; lookups stop at the first miss.
        missingId: {
            id = R.id.edt_pay_price;
            EditText edtPayPrice = rootView.findViewById(id);
            if (edtPayPrice == null) {
                break missingId;
            }

            id = R.id.edt_wage_price;
            EditText edtWagePrice = rootView.findViewById(id);
            if (edtWagePrice == null) {
                break missingId;
            }

            id = R.id.img_headportrait;
            XCRoundRectImageView imgHeadportrait = rootView.findViewById(id);
            if (imgHeadportrait == null) {
                break missingId;
            }

            id = R.id.img_pay_add;
            MyImageView imgPayAdd = rootView.findViewById(id);
            if (imgPayAdd == null) {
                break missingId;
            }

            id = R.id.img_pay_sub;
            MyImageView imgPaySub = rootView.findViewById(id);
            if (imgPaySub == null) {
                break missingId;
            }

            id = R.id.img_sex;
            MyImageView imgSex = rootView.findViewById(id);
            if (imgSex == null) {
                break missingId;
            }

            id = R.id.img_wage_add;
            MyImageView imgWageAdd = rootView.findViewById(id);
            if (imgWageAdd == null) {
                break missingId;
            }

            id = R.id.img_wage_sub;
            MyImageView imgWageSub = rootView.findViewById(id);
            if (imgWageSub == null) {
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

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_pay_money;
            TextView tvPayMoney = rootView.findViewById(id);
            if (tvPayMoney == null) {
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

            id = R.id.tv_wage_money;
            TextView tvWageMoney = rootView.findViewById(id);
            if (tvWageMoney == null) {
                break missingId;
            }

            // No cast is needed here because rootView is kept as a plain View, so any container
            // type can serve as the root.
            return new ListItemStyle3Binding(rootView, edtPayPrice, edtWagePrice, imgHeadportrait,
                    imgPayAdd, imgPaySub, imgSex, imgWageAdd, imgWageSub, llDate, llEditPrice,
                    llMoney, tvName, tvPayMoney, tvRtop, tvTime, tvWageMoney);
        }
        // Reached only through a break. For example, if the layout lacked tv_pay_money, the twelve
        // earlier lookups succeed, the thirteenth breaks, and getResourceName gives a
        // package:id/tv_pay_money string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception reports a layout that does not match this binding rather than a null
        // argument.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
