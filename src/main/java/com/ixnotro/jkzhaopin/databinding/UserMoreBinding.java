/*
 * Holds the sixteen views of the user_more layout under a LinearLayout root. They are a LineTop
 * header, a RelativeLayout, an ImageView, a TextView and twelve LineTextlayout rows. The inflate
 * overloads create the hierarchy and hand its root to bind, which checks every id in turn and only
 * then constructs the binding, so each public field is set and non-null. A layout change that
 * drops or renames any of these ids shows up as an exception from bind naming the first absent id,
 * not as a null field later.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvonia.widgetlibrary.widget.LineTextlayout;
import com.ralvonia.widgetlibrary.widget.LineTop;
import com.ixnotro.jkzhaopin.R;

public final class UserMoreBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Field name keeps the capital first letter of its id, R.id.AccountInformation, unlike the
     * other fields.
     */
    @NonNull
    public final LineTextlayout AccountInformation;

    @NonNull
    public final ImageView imgSwitch;

    @NonNull
    public final RelativeLayout layoutResume;

    @NonNull
    public final LineTop libTop;

    @NonNull
    public final LineTextlayout lineAboutusMore;

    @NonNull
    public final LineTextlayout lineClearFile;

    @NonNull
    public final LineTextlayout lineFeedback;

    @NonNull
    public final LineTextlayout lineHelpcenter;

    @NonNull
    public final LineTextlayout lineShareRalvonia;

    @NonNull
    public final LineTextlayout lineVersiontestMore;

    @NonNull
    public final LineTextlayout llBusinessInformation;

    @NonNull
    public final LineTextlayout llIcp;

    @NonNull
    public final LineTextlayout llPush;

    /**
     * A TextView, not a LineTextlayout like the other ll_ rows, so only TextView methods are
     * available on it.
     */
    @NonNull
    public final TextView llQuite;

    @NonNull
    public final LineTextlayout llSocre;

    @NonNull
    public final LineTextlayout llWechatNotification;

    /**
     * Private, so bind is the only caller, and it passes only views it has already null-checked.
     */
    private UserMoreBinding(@NonNull LinearLayout rootView,
            @NonNull LineTextlayout AccountInformation, @NonNull ImageView imgSwitch,
            @NonNull RelativeLayout layoutResume, @NonNull LineTop libTop,
            @NonNull LineTextlayout lineAboutusMore, @NonNull LineTextlayout lineClearFile,
            @NonNull LineTextlayout lineFeedback, @NonNull LineTextlayout lineHelpcenter,
            @NonNull LineTextlayout lineShareRalvonia, @NonNull LineTextlayout lineVersiontestMore,
            @NonNull LineTextlayout llBusinessInformation, @NonNull LineTextlayout llIcp,
            @NonNull LineTextlayout llPush, @NonNull TextView llQuite,
            @NonNull LineTextlayout llSocre, @NonNull LineTextlayout llWechatNotification) {
        this.rootView = rootView;
        this.AccountInformation = AccountInformation;
        this.imgSwitch = imgSwitch;
        this.layoutResume = layoutResume;
        this.libTop = libTop;
        this.lineAboutusMore = lineAboutusMore;
        this.lineClearFile = lineClearFile;
        this.lineFeedback = lineFeedback;
        this.lineHelpcenter = lineHelpcenter;
        this.lineShareRalvonia = lineShareRalvonia;
        this.lineVersiontestMore = lineVersiontestMore;
        this.llBusinessInformation = llBusinessInformation;
        this.llIcp = llIcp;
        this.llPush = llPush;
        this.llQuite = llQuite;
        this.llSocre = llSocre;
        this.llWechatNotification = llWechatNotification;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserMoreBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a container, so no parent layout params are applied and the root is
        // returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserMoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach false, letting parent supply layout params while addView
        // below attaches the root once; parent must be non-null whenever attachToParent is true,
        // or addView throws.
        View root = inflater.inflate(R.layout.user_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserMoreBinding bind(@NonNull View rootView) {
        // Looks up each required view; the id of the first missing one is reported.
        int id;
        // Lookups follow the field order and each sets id first, so a break carries the failing id
        // out of the block; e.g. if ll_push is missing, the thirteenth lookup breaks with id equal
        // to R.id.ll_push, and ll_quite, ll_socre and ll_wechat_notification are never searched.
        missingId: {
            id = R.id.AccountInformation;
            LineTextlayout AccountInformation = rootView.findViewById(id);
            if (AccountInformation == null) {
                break missingId;
            }

            id = R.id.img_switch;
            ImageView imgSwitch = rootView.findViewById(id);
            if (imgSwitch == null) {
                break missingId;
            }

            id = R.id.layout_resume;
            RelativeLayout layoutResume = rootView.findViewById(id);
            if (layoutResume == null) {
                break missingId;
            }

            // findViewById searches only rootView and its descendants, so the lib_top id that
            // other layouts also use does not interfere here.
            id = R.id.lib_top;
            LineTop libTop = rootView.findViewById(id);
            if (libTop == null) {
                break missingId;
            }

            id = R.id.lineAboutusMore;
            LineTextlayout lineAboutusMore = rootView.findViewById(id);
            if (lineAboutusMore == null) {
                break missingId;
            }

            id = R.id.lineClearFile;
            LineTextlayout lineClearFile = rootView.findViewById(id);
            if (lineClearFile == null) {
                break missingId;
            }

            id = R.id.lineFeedback;
            LineTextlayout lineFeedback = rootView.findViewById(id);
            if (lineFeedback == null) {
                break missingId;
            }

            id = R.id.lineHelpcenter;
            LineTextlayout lineHelpcenter = rootView.findViewById(id);
            if (lineHelpcenter == null) {
                break missingId;
            }

            id = R.id.lineShareRalvonia;
            LineTextlayout lineShareRalvonia = rootView.findViewById(id);
            if (lineShareRalvonia == null) {
                break missingId;
            }

            id = R.id.lineVersiontestMore;
            LineTextlayout lineVersiontestMore = rootView.findViewById(id);
            if (lineVersiontestMore == null) {
                break missingId;
            }

            id = R.id.ll_business_information;
            LineTextlayout llBusinessInformation = rootView.findViewById(id);
            if (llBusinessInformation == null) {
                break missingId;
            }

            id = R.id.ll_icp;
            LineTextlayout llIcp = rootView.findViewById(id);
            if (llIcp == null) {
                break missingId;
            }

            id = R.id.ll_push;
            LineTextlayout llPush = rootView.findViewById(id);
            if (llPush == null) {
                break missingId;
            }

            id = R.id.ll_quite;
            TextView llQuite = rootView.findViewById(id);
            if (llQuite == null) {
                break missingId;
            }

            id = R.id.ll_socre;
            LineTextlayout llSocre = rootView.findViewById(id);
            if (llSocre == null) {
                break missingId;
            }

            id = R.id.ll_wechat_notification;
            LineTextlayout llWechatNotification = rootView.findViewById(id);
            if (llWechatNotification == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the view passed to bind is not a LinearLayout,
            // even after all sixteen lookups succeed.
            return new UserMoreBinding((LinearLayout) rootView, AccountInformation, imgSwitch,
                    layoutResume, libTop, lineAboutusMore, lineClearFile, lineFeedback,
                    lineHelpcenter, lineShareRalvonia, lineVersiontestMore, llBusinessInformation,
                    llIcp, llPush, llQuite, llSocre, llWechatNotification);
        }
        // Turns the failing integer id into its package:type/entry resource name so the exception
        // message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
