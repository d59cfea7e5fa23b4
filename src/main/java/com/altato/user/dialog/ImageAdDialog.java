/*
 * Pop-up that shows an advertisement's picture and forwards taps to a caller-set listener without
 * dismissing itself. The ad travels through the fragment arguments, written by newInstance and
 * read back in onCreateView, so it comes back with a recreated fragment; the listener is only a
 * plain field set by setListener.
 */
package com.altato.user.dialog;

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

import com.ralvonia.utillibrary.ImageLoader;
import com.ixnotro.jkzhaopin.R;
import com.altato.user.entity.AdvertisementEntity;

/**
 * Pop-up advertisement: the ad's picture and a close button. The caller decides what a tap on the
 * picture or on close does (it dismisses).
 */
public class ImageAdDialog extends DialogFragment implements View.OnClickListener {

    public interface OnAdClickListener {
        void onClose();

        void onAdClick(AdvertisementEntity ad);
    }

    private AdvertisementEntity ad;
    private OnAdClickListener listener;

    public static ImageAdDialog newInstance(AdvertisementEntity ad) {
        ImageAdDialog dialog = new ImageAdDialog();
        Bundle args = new Bundle();
        args.putSerializable("ad", ad);
        dialog.setArguments(args);
        return dialog;
    }

    public void setListener(OnAdClickListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ad = (AdvertisementEntity) getArguments().getSerializable("ad");
        // Clearing the window background lets the layout's own shape show instead of the default
        // dialog frame.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.dialog_image_ad, container, false);
        ImageView adView = view.findViewById(R.id.img_ad);
        ImageLoader.display(adView, ad.img_url, getContext());
        adView.setOnClickListener(this);
        view.findViewById(R.id.img_close).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // Without a listener a tap does nothing at all, not even close, because dismissing is left
        // to the listener.
        if (listener == null)
            return;
        // Any clicked view other than the picture counts as close; img_close is the only other
        // view wired here.
        if (v.getId() == R.id.img_ad)
            listener.onAdClick(ad);
        else
            listener.onClose();
    }
}
