/*
 * Binds the draw canvas layout, a LinearLayout root with a content LinearLayout and five
 * TextViews. inflate builds the layout and passes its root to bind, which finds the six children
 * by id and keeps them in final fields of a new instance. bind stops at the first view it cannot
 * find and throws a NullPointerException naming that resource, so callers get either a full
 * binding or none.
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

public final class WidgetDrawCanvasBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvSalary;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    /**
     * The constructor is private, so instances come only from bind, which has already checked that
     * every argument is non-null.
     */
    private WidgetDrawCanvasBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llContent,
                                    @NonNull TextView tvCount, @NonNull TextView tvDate,
                                    @NonNull TextView tvSalary, @NonNull TextView tvTime,
                                    @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.llContent = llContent;
        this.tvCount = tvCount;
        this.tvDate = tvDate;
        this.tvSalary = tvSalary;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetDrawCanvasBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation uses attachToRoot false, so parent only supplies layout parameters. The root is
     * added by hand when attachToParent is true, which requires a non-null parent.
     */
    @NonNull
    public static WidgetDrawCanvasBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.widget_draw_canvas, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetDrawCanvasBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be named in the exception.
        int id;
        // The lookups run in the order ll_content, tv_count, tv_date, tv_salary, tv_time,
        // tv_title. If tv_date is the first one absent, id stays R.id.tv_date, the break skips the
        // return, and the message names tv_date.
        missingId: {
            id = R.id.ll_content;
            LinearLayout llContent = rootView.findViewById(id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.tv_count;
            TextView tvCount = rootView.findViewById(id);
            if (tvCount == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = rootView.findViewById(id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_salary;
            TextView tvSalary = rootView.findViewById(id);
            if (tvSalary == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Casting the root to LinearLayout throws ClassCastException if the layout's top view
            // is of another type.
            return new WidgetDrawCanvasBinding((LinearLayout) rootView, llContent, tvCount, tvDate,
                    tvSalary, tvTime, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
