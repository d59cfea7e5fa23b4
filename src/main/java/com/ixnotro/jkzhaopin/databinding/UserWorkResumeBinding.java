/*
 * Exposes the views of the user_work_resume layout: a LineTop, a LineLoading, a ListView, a
 * MyRefreshLayout and the root LinearLayout. The root appears twice, as getRoot and as llContent.
 * inflate produces the tree and bind resolves the children by id, throwing if any is absent, so
 * every field of a built binding is non-null.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvonia.widgetlibrary.widget.LineTop;
import com.ralvonia.widgetlibrary.widget.MyRefreshLayout;
import com.ixnotro.jkzhaopin.R;
import com.altato.lib.LineLoading;

public final class UserWorkResumeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LineTop libTop;

    @NonNull
    public final LineLoading lineLoading;

    /**
     * Same object as rootView: bind takes it from the root itself instead of searching by id.
     */
    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final ListView lvData;

    @NonNull
    public final MyRefreshLayout refreshLayout;

    private UserWorkResumeBinding(@NonNull LinearLayout rootView, @NonNull LineTop libTop,
            @NonNull LineLoading lineLoading, @NonNull LinearLayout llContent,
            @NonNull ListView lvData, @NonNull MyRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.libTop = libTop;
        this.lineLoading = lineLoading;
        this.llContent = llContent;
        this.lvData = lvData;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserWorkResumeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is created detached and added to parent only on request, so parent must be non-null
     * when attachToParent is true.
     */
    @NonNull
    public static UserWorkResumeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.user_work_resume, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserWorkResumeBinding bind(@NonNull View rootView) {
        int id;
        // Four ids are searched, in the order lib_top, lineLoading, lvData, refreshLayout. id
        // holds the last one tried, which is the missing one after a break.
        missingId: {
            id = R.id.lib_top;
            LineTop libTop = rootView.findViewById(id);
            if (libTop == null) {
                break missingId;
            }

            id = R.id.lineLoading;
            LineLoading lineLoading = rootView.findViewById(id);
            if (lineLoading == null) {
                break missingId;
            }

            // No lookup or null check is needed here; the cast to LinearLayout fails with
            // ClassCastException for any other root type.
            LinearLayout llContent = (LinearLayout) rootView;

            id = R.id.lvData;
            ListView lvData = rootView.findViewById(id);
            if (lvData == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            MyRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            return new UserWorkResumeBinding((LinearLayout) rootView, libTop, lineLoading, llContent,
                    lvData, refreshLayout);
        }
        // For example, a missing ListView gives the message Missing required view with ID:
        // com.ixnotro.jkzhaopin:id/lvData.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
