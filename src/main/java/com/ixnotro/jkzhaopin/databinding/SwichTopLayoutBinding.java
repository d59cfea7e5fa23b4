/*
 * Binds the two TextViews of swich_top_layout, tv_left and tv_right, to final fields so callers
 * can set them directly. inflate attaches the layout to the given parent and binds against that
 * parent, while bind can also run on an existing tree. bind throws a NullPointerException naming
 * whichever of the two ids is checked first and found missing.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ixnotro.jkzhaopin.R;

import java.util.Objects;

public final class SwichTopLayoutBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final TextView tvLeft;
    @NonNull
    public final TextView tvRight;
    
    private SwichTopLayoutBinding(@NonNull View rootView, @NonNull TextView tvLeft,
            @NonNull TextView tvRight) {
        this.rootView = rootView;
        this.tvLeft = tvLeft;
        this.tvRight = tvRight;
    }
    
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
    
    @NonNull
    public static SwichTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.swich_top_layout, parent);
        return bind(parent);
    }
    
    /**
     * tv_left is checked before tv_right, so when both are missing the message names only tv_left.
     * A binding is built only when both views exist.
     */
    @NonNull
    public static SwichTopLayoutBinding bind(@NonNull View rootView) {
        // The first missing view leaves the block with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.tv_left;
            TextView tvLeft = rootView.findViewById(id);
            if (tvLeft == null) {
                break missingId;
            }
            
            id = R.id.tv_right;
            TextView tvRight = rootView.findViewById(id);
            if (tvRight == null) {
                break missingId;
            }
            
            return new SwichTopLayoutBinding(rootView, tvLeft, tvRight);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
