/*
 * Binds the linkage list layout, a LinearLayout root holding a FrameLayout and a RecyclerView.
 * inflate builds the layout and passes its root to bind, which finds both children by id and keeps
 * them in final fields. If either child is absent, bind throws a NullPointerException naming it.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixnotro.jkzhaopin.R;

public final class WidgetLinkageListViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flSecond;

    @NonNull
    public final RecyclerView rvFirst;

    private WidgetLinkageListViewBinding(@NonNull LinearLayout rootView,
                                         @NonNull FrameLayout flSecond, @NonNull RecyclerView rvFirst) {
        this.rootView = rootView;
        this.flSecond = flSecond;
        this.rvFirst = rvFirst;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetLinkageListViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetLinkageListViewBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so parent only shapes the layout parameters. The root is added by
        // hand only when attachToParent is true, and a null parent then throws.
        View root = inflater.inflate(R.layout.widget_linkage_list_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetLinkageListViewBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be named in the exception.
        int id;
        // fl_second is checked before rv_first, so if both are missing, id stays R.id.fl_second
        // and the message names only that one.
        missingId: {
            id = R.id.fl_second;
            FrameLayout flSecond = rootView.findViewById(id);
            if (flSecond == null) {
                break missingId;
            }

            id = R.id.rv_first;
            RecyclerView rvFirst = rootView.findViewById(id);
            if (rvFirst == null) {
                break missingId;
            }

            // Casting the root to LinearLayout throws ClassCastException if the layout has another
            // root type.
            return new WidgetLinkageListViewBinding((LinearLayout) rootView, flSecond, rvFirst);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
