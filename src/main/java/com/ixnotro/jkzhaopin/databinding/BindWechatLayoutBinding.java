/*
 * Gives typed access to the five named views of the bind_wechat_layout layout: a LineTop, a
 * LineLoading, a MyImageView and two TextViews under a LinearLayout root. inflate creates the
 * tree, and bind resolves lib_top, lineLoading, qr_code, tv_open and tv_saveQr in that order. A
 * binding exists only when all five were found, so callers can use the fields without null checks.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvonia.widgetlibrary.widget.LineTop;
import com.ralvonia.widgetlibrary.widget.MyImageView;
import com.ixnotro.jkzhaopin.R;
import com.altato.lib.LineLoading;

public final class BindWechatLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LineTop libTop;

    @NonNull
    public final LineLoading lineLoading;

    @NonNull
    public final MyImageView qrCode;

    @NonNull
    public final TextView tvOpen;

    @NonNull
    public final TextView tvSaveQr;

    private BindWechatLayoutBinding(@NonNull LinearLayout rootView, @NonNull LineTop libTop,
                                    @NonNull LineLoading lineLoading, @NonNull MyImageView qrCode,
                                    @NonNull TextView tvOpen, @NonNull TextView tvSaveQr) {
        this.rootView = rootView;
        this.libTop = libTop;
        this.lineLoading = lineLoading;
        this.qrCode = qrCode;
        this.tvOpen = tvOpen;
        this.tvSaveQr = tvSaveQr;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BindWechatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no layout params from a container and stays detached
        // until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BindWechatLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bind_wechat_layout, parent, false);
        // Attaching by hand after an unattached inflate keeps root pointing at the layout's own
        // LinearLayout, which bind requires.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BindWechatLayoutBinding bind(@NonNull View rootView) {
        int id;
        // The block ends early on the first null lookup, and id then holds that view's id. For
        // instance, if lib_top and lineLoading are found but qr_code is not, id is R.id.qr_code
        // and the later lookups never run.
        missingId: {
            id = R.id.lib_top;
            LineTop libTop = (LineTop) rootView.findViewById(id);
            if (libTop == null) {
                break missingId;
            }

            id = R.id.lineLoading;
            LineLoading lineLoading = (LineLoading) rootView.findViewById(id);
            if (lineLoading == null) {
                break missingId;
            }

            id = R.id.qr_code;
            MyImageView qrCode = (MyImageView) rootView.findViewById(id);
            if (qrCode == null) {
                break missingId;
            }

            id = R.id.tv_open;
            TextView tvOpen = (TextView) rootView.findViewById(id);
            if (tvOpen == null) {
                break missingId;
            }

            id = R.id.tv_saveQr;
            TextView tvSaveQr = (TextView) rootView.findViewById(id);
            if (tvSaveQr == null) {
                break missingId;
            }

            return new BindWechatLayoutBinding((LinearLayout) rootView, libTop, lineLoading, qrCode,
                    tvOpen, tvSaveQr);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
