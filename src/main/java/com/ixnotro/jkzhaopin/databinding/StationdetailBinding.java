/*
 * Binds the stationdetail layout: a LinearLayout root whose three ImageViews, ViewFlipper,
 * LineLoading, two LinearLayout rows, RelativeLayout and three TextViews are exposed as final
 * typed fields. Both inflate overloads end in bind. bind looks up the eleven children by id in
 * declaration order and builds the object only if all are present. The first absent id is reported
 * in a NullPointerException.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnotro.jkzhaopin.R;
import com.altato.lib.LineLoading;

public final class StationdetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Capitalized unlike the other fields because it matches the layout id ViewFlipper1 that bind
     * looks up.
     */
    @NonNull
    public final ViewFlipper ViewFlipper1;

    @NonNull
    public final ImageView imgUserReturn;

    @NonNull
    public final ImageView ivCollection;

    @NonNull
    public final ImageView ivShare;

    /**
     * Looked up with R.id.lineLoading, the same id name SocialActivistTaskBinding uses. This does
     * not conflict, because each bind searches only under its own root.
     */
    @NonNull
    public final LineLoading lineLoading;

    @NonNull
    public final LinearLayout llBottomApplyJob;

    @NonNull
    public final LinearLayout llBottomComplaint;

    @NonNull
    public final RelativeLayout rlJobDetailTop;

    @NonNull
    public final TextView tvContact;

    @NonNull
    public final TextView tvIm;

    @NonNull
    public final TextView tvSendresume;

    /**
     * Private; bind calls it only after all eleven lookups succeed, passing views in field order.
     */
    private StationdetailBinding(@NonNull LinearLayout rootView, @NonNull ViewFlipper ViewFlipper1,
            @NonNull ImageView imgUserReturn, @NonNull ImageView ivCollection,
            @NonNull ImageView ivShare, @NonNull LineLoading lineLoading,
            @NonNull LinearLayout llBottomApplyJob, @NonNull LinearLayout llBottomComplaint,
            @NonNull RelativeLayout rlJobDetailTop, @NonNull TextView tvContact,
            @NonNull TextView tvIm, @NonNull TextView tvSendresume) {
        this.rootView = rootView;
        this.ViewFlipper1 = ViewFlipper1;
        this.imgUserReturn = imgUserReturn;
        this.ivCollection = ivCollection;
        this.ivShare = ivShare;
        this.lineLoading = lineLoading;
        this.llBottomApplyJob = llBottomApplyJob;
        this.llBottomComplaint = llBottomComplaint;
        this.rlJobDetailTop = rlJobDetailTop;
        this.tvContact = tvContact;
        this.tvIm = tvIm;
        this.tvSendresume = tvSendresume;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StationdetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating without a parent, so the root is returned detached and without
        // parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StationdetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false, so root is the stationdetail root itself whatever
        // parent is; parent only supplies layout params here.
        View root = inflater.inflate(R.layout.stationdetail, parent, false);
        // Attaching is done by hand; passing true with a null parent makes addView throw a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StationdetailBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step assigns id before looking up, so after a break id names the failed lookup, and
        // any view found earlier is discarded.
        missingId: {
            id = R.id.ViewFlipper1;
            // If a view with this id exists but is not a ViewFlipper, the cast throws
            // ClassCastException, which bind does not turn into the missing-id error.
            ViewFlipper ViewFlipper1 = (ViewFlipper) rootView.findViewById(id);
            if (ViewFlipper1 == null) {
                break missingId;
            }

            id = R.id.imgUserReturn;
            ImageView imgUserReturn = (ImageView) rootView.findViewById(id);
            if (imgUserReturn == null) {
                break missingId;
            }

            id = R.id.iv_collection;
            ImageView ivCollection = (ImageView) rootView.findViewById(id);
            if (ivCollection == null) {
                break missingId;
            }

            id = R.id.iv_share;
            ImageView ivShare = (ImageView) rootView.findViewById(id);
            if (ivShare == null) {
                break missingId;
            }

            id = R.id.lineLoading;
            LineLoading lineLoading = (LineLoading) rootView.findViewById(id);
            if (lineLoading == null) {
                break missingId;
            }

            id = R.id.ll_bottom_apply_job;
            LinearLayout llBottomApplyJob = (LinearLayout) rootView.findViewById(id);
            if (llBottomApplyJob == null) {
                break missingId;
            }

            id = R.id.ll_bottom_complaint;
            LinearLayout llBottomComplaint = (LinearLayout) rootView.findViewById(id);
            if (llBottomComplaint == null) {
                break missingId;
            }

            id = R.id.rlJobDetailTop;
            RelativeLayout rlJobDetailTop = (RelativeLayout) rootView.findViewById(id);
            if (rlJobDetailTop == null) {
                break missingId;
            }

            id = R.id.tv_contact;
            TextView tvContact = (TextView) rootView.findViewById(id);
            if (tvContact == null) {
                break missingId;
            }

            id = R.id.tv_im;
            TextView tvIm = (TextView) rootView.findViewById(id);
            if (tvIm == null) {
                break missingId;
            }

            id = R.id.tv_sendresume;
            TextView tvSendresume = (TextView) rootView.findViewById(id);
            if (tvSendresume == null) {
                break missingId;
            }

            // Only reached when all eleven views were found; casting rootView requires the
            // layout's top element to be a LinearLayout.
            return new StationdetailBinding((LinearLayout) rootView, ViewFlipper1, imgUserReturn,
                    ivCollection, ivShare, lineLoading, llBottomApplyJob, llBottomComplaint,
                    rlJobDetailTop, tvContact, tvIm, tvSendresume);
        }
        // For example, if tv_im is missing, the first nine lookups succeed and the tenth breaks
        // out. getResourceName then turns R.id.tv_im into the resource name shown in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
