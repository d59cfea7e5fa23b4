/*
 * Binds the stars layout, a LinearLayout root with one ImageView, imgMain. The inflate overloads
 * inflate the layout and hand its root to bind. bind finds imgMain by id and throws a
 * NullPointerException naming that id if it is missing.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnotro.jkzhaopin.R;

public final class StarsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgMain;

    private StarsBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgMain) {
        this.rootView = rootView;
        this.imgMain = imgMain;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StarsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StarsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false, so root is the layout's own LinearLayout. parent is used
        // for layout params and, if attachToParent is true, must be non-null.
        View root = inflater.inflate(R.layout.stars, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StarsBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            id = R.id.imgMain;
            ImageView imgMain = (ImageView) rootView.findViewById(id);
            if (imgMain == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout.
            return new StarsBinding((LinearLayout) rootView, imgMain);
        }
        // With only one lookup, id here is always R.id.imgMain.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
