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

import com.ralvonia.widgetlibrary.widget.XCRoundRectImageView;
import com.ixnotro.jkzhaopin.R;

/**
 * The type List item style 4 binding.
 */
public final class ListItemStyle4Binding implements ViewBinding {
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

    private ListItemStyle4Binding(@NonNull RelativeLayout rootView,
            @NonNull XCRoundRectImageView imgHeadportrait, @NonNull LinearLayout llMoney,
            @NonNull TextView tvMLeft, @NonNull TextView tvMoney, @NonNull TextView tvName,
            @NonNull TextView tvRtop, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.imgHeadportrait = imgHeadportrait;
        this.llMoney = llMoney;
        this.tvMLeft = tvMLeft;
        this.tvMoney = tvMoney;
        this.tvName = tvName;
        this.tvRtop = tvRtop;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate list item style 4 binding.
     *
     * @param inflater the inflater
     *
     * @return the list item style 4 binding
     */
    @NonNull
    public static ListItemStyle4Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the root unattached. The root's layout_ attributes
        // are dropped for lack of a parent.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate list item style 4 binding.
     *
     * @param inflater the inflater
     * @param parent the parent
     * @param attachToParent the attach to parent
     *
     * @return the list item style 4 binding
     */
    @NonNull
    public static ListItemStyle4Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent false makes inflate return the item root, which bind then searches. The
        // parent, if any, only shapes layout params.
        View root = inflater.inflate(R.layout.list_item_style4, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true. A null parent here throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind list item style 4 binding.
     *
     * @param rootView the root view
     *
     * @return the list item style 4 binding
     */
    @NonNull
    public static ListItemStyle4Binding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id to report it.
        int id;
        // Seven lookups in field order. id is set before each, so on the first null it identifies
        // that view for the message below.
        missingId: {
            id = R.id.img_headportrait;
            // A view with this id of a different class makes this assignment throw
            // ClassCastException.
            XCRoundRectImageView imgHeadportrait = rootView.findViewById(id);
            if (imgHeadportrait == null) {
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

            // The cast to RelativeLayout happens after all children are found. Another root type
            // fails here with ClassCastException.
            return new ListItemStyle4Binding((RelativeLayout) rootView, imgHeadportrait, llMoney,
                    tvMLeft, tvMoney, tvName, tvRtop, tvTime);
        }
        // Resolves the failing id to its resource name, e.g. "package:id/tv_time", for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
