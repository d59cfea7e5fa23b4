/*
 * Exposes the four child views of one bus_line_detail_item row: the plain Views b_line and w_line
 * and the TextViews tv_bus and tv_walk, under a LinearLayout root. inflate builds the row and
 * passes its root to bind. bind looks the ids up in the order b_line, tv_bus, tv_walk, w_line and
 * returns a binding only when all four exist.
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

import com.ixnotro.jkzhaopin.R;

public final class BusLineDetailItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View bLine;

    @NonNull
    public final TextView tvBus;

    @NonNull
    public final TextView tvWalk;

    @NonNull
    public final View wLine;

    private BusLineDetailItemBinding(@NonNull LinearLayout rootView, @NonNull View bLine,
                                     @NonNull TextView tvBus, @NonNull TextView tvWalk,
                                     @NonNull View wLine) {
        this.rootView = rootView;
        this.bLine = bLine;
        this.tvBus = tvBus;
        this.tvWalk = tvWalk;
        this.wLine = wLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BusLineDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BusLineDetailItemBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bus_line_detail_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BusLineDetailItemBinding bind(@NonNull View rootView) {
        int id;
        // For example, if only w_line is missing, the first three lookups succeed, id ends as
        // R.id.w_line, and the exception message ends with its id/w_line name.
        missingId: {
            id = R.id.b_line;
            // b_line and w_line are kept as plain View, so no cast is made and a view of any type
            // with these ids is accepted.
            View bLine = rootView.findViewById(id);
            if (bLine == null) {
                break missingId;
            }

            id = R.id.tv_bus;
            TextView tvBus = (TextView) rootView.findViewById(id);
            if (tvBus == null) {
                break missingId;
            }

            id = R.id.tv_walk;
            TextView tvWalk = (TextView) rootView.findViewById(id);
            if (tvWalk == null) {
                break missingId;
            }

            id = R.id.w_line;
            View wLine = rootView.findViewById(id);
            if (wLine == null) {
                break missingId;
            }

            return new BusLineDetailItemBinding((LinearLayout) rootView, bLine, tvBus, tvWalk, wLine);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
