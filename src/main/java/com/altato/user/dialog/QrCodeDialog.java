/*
 * Dialog fragment that renders a QR code for the url given to newInstance and offers one action on
 * it. onCreateView creates the bitmap and keeps it in qrBitmap, so onClick can hand the very image
 * shown to the action listener.
 */
package com.altato.user.dialog;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.ixnotro.jkzhaopin.R;
import com.altato.AppUtils;

/**
 * Shows the QR code of the given url. The action button hands the code's bitmap to the listener
 * (the caller saves it); the close button dismisses.
 */
public class QrCodeDialog extends DialogFragment implements View.OnClickListener {

    public interface OnActionListener {
        void onAction(Bitmap bitmap);
    }

    private String url;
    private Bitmap qrBitmap;
    private OnActionListener actionListener;

    public static QrCodeDialog newInstance(String url) {
        QrCodeDialog dialog = new QrCodeDialog();
        dialog.url = url;
        return dialog;
    }

    public void setActionListener(OnActionListener listener) {
        this.actionListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.dialog_qr_code, container, false);
        ImageView qrView = view.findViewById(R.id.img_qr_code);
        // The size passed is 200 dp converted to pixels for this screen, so on a density of 3 the
        // code is 600 px wide.
        qrBitmap = AppUtils.createQrCode(getContext(), url, AppUtils.dpToPx(getContext(), 200.0F));
        qrView.setImageBitmap(qrBitmap);
        view.findViewById(R.id.img_close).setOnClickListener(this);
        view.findViewById(R.id.tv_action).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // The action is reported before dismissing; every click, on action or close, ends in
        // dismissAllowingStateLoss, and without a listener the action button just closes.
        if (v.getId() == R.id.tv_action && actionListener != null) {
            actionListener.onAction(qrBitmap);
        }
        dismissAllowingStateLoss();
    }
}
