/*
 * Connects the utopia_item_layout view tree, rooted in a LinearLayout, to eleven typed fields.
 * Besides the root these are a UtopiaItemList, two MyImageView, four TextView, a FrameLayout and
 * two LinearLayout containers. inflate creates the tree and passes it to bind. bind, which can
 * also be called alone on an existing tree, finds the ten children by id in a fixed order and
 * throws on the first absent one, so a constructed binding has every field filled.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvonia.widgetlibrary.widget.MyImageView;
import com.ixnotro.jkzhaopin.R;
import com.altato.lib.UtopiaItemList;

public final class UtopiaItemLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MyImageView imgwtb;

    @NonNull
    public final LinearLayout lineMsg;

    @NonNull
    public final LinearLayout lineMsgList;

    @NonNull
    public final MyImageView listimg;

    @NonNull
    public final TextView listtitle;

    @NonNull
    public final FrameLayout rlTopLayout;

    @NonNull
    public final TextView txtDesc;

    @NonNull
    public final TextView txtdate;

    @NonNull
    public final TextView uptitle;

    @NonNull
    public final UtopiaItemList utopiaList;

    /**
     * Private; bind is the sole caller and passes only views already checked for null.
     */
    private UtopiaItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull MyImageView imgwtb,
            @NonNull LinearLayout lineMsg, @NonNull LinearLayout lineMsgList,
            @NonNull MyImageView listimg, @NonNull TextView listtitle,
            @NonNull FrameLayout rlTopLayout, @NonNull TextView txtDesc, @NonNull TextView txtdate,
            @NonNull TextView uptitle, @NonNull UtopiaItemList utopiaList) {
        this.rootView = rootView;
        this.imgwtb = imgwtb;
        this.lineMsg = lineMsg;
        this.lineMsgList = lineMsgList;
        this.listimg = listimg;
        this.listtitle = listtitle;
        this.rlTopLayout = rlTopLayout;
        this.txtDesc = txtDesc;
        this.txtdate = txtdate;
        this.uptitle = uptitle;
        this.utopiaList = utopiaList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as calling the three-argument form with no parent and no attaching, so the root gets no
     * container layout parameters.
     */
    @NonNull
    public static UtopiaItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UtopiaItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is never left to the inflater; the addView below runs only when attachToParent
        // is true and requires a non-null parent.
        View root = inflater.inflate(R.layout.utopia_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UtopiaItemLayoutBinding bind(@NonNull View rootView) {
        // Set before each search, so its value at the break is the id of the view that could not
        // be found.
        int id;
        // With ten lookups, order decides which view is reported: if txtdate and uptitle were both
        // absent, the error would name txtdate, because the block is left at the first null.
        missingId: {
            id = R.id.imgwtb;
            MyImageView imgwtb = rootView.findViewById(id);
            if (imgwtb == null) {
                break missingId;
            }

            id = R.id.lineMsg;
            LinearLayout lineMsg = rootView.findViewById(id);
            if (lineMsg == null) {
                break missingId;
            }

            id = R.id.lineMsgList;
            LinearLayout lineMsgList = rootView.findViewById(id);
            if (lineMsgList == null) {
                break missingId;
            }

            id = R.id.listimg;
            MyImageView listimg = rootView.findViewById(id);
            if (listimg == null) {
                break missingId;
            }

            id = R.id.listtitle;
            TextView listtitle = rootView.findViewById(id);
            if (listtitle == null) {
                break missingId;
            }

            id = R.id.rl_top_layout;
            FrameLayout rlTopLayout = rootView.findViewById(id);
            if (rlTopLayout == null) {
                break missingId;
            }

            id = R.id.txtDesc;
            TextView txtDesc = rootView.findViewById(id);
            if (txtDesc == null) {
                break missingId;
            }

            id = R.id.txtdate;
            TextView txtdate = rootView.findViewById(id);
            if (txtdate == null) {
                break missingId;
            }

            id = R.id.uptitle;
            TextView uptitle = rootView.findViewById(id);
            if (uptitle == null) {
                break missingId;
            }

            id = R.id.utopiaList;
            UtopiaItemList utopiaList = rootView.findViewById(id);
            if (utopiaList == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root; any other root type throws ClassCastException
            // at this point.
            return new UtopiaItemLayoutBinding((LinearLayout) rootView, imgwtb, lineMsg, lineMsgList,
                    listimg, listtitle, rlTopLayout, txtDesc, txtdate, uptitle, utopiaList);
        }
        // The id kept from the failed step becomes a name like com.ixnotro.jkzhaopin:id/utopiaList
        // inside the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
