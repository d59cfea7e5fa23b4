/*
 * Binds the social_activist_task layout: a LinearLayout root holding a top bar, a loading view, a
 * refresh layout, a list and a text view, each exposed as a typed final field. The inflate
 * overloads inflate the layout and delegate to bind. bind looks up five children by id in order
 * and throws, naming the first id not found.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvonia.widgetlibrary.widget.LineTop;
import com.ralvonia.widgetlibrary.widget.MyRefreshLayout;
import com.ixnotro.jkzhaopin.R;
import com.altato.lib.LineLoading;

public final class SocialActivistTaskBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LineTop libTop;

    @NonNull
    public final LineLoading lineLoading;

    /**
     * Same object as the root returned by getRoot; bind assigns it from rootView rather than
     * looking it up.
     */
    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final ListView lvData;

    @NonNull
    public final MyRefreshLayout refreshLayout;

    @NonNull
    public final TextView tvContent;

    private SocialActivistTaskBinding(@NonNull LinearLayout rootView, @NonNull LineTop libTop,
            @NonNull LineLoading lineLoading, @NonNull LinearLayout llContent,
            @NonNull ListView lvData, @NonNull MyRefreshLayout refreshLayout,
            @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.libTop = libTop;
        this.lineLoading = lineLoading;
        this.llContent = llContent;
        this.lvData = lvData;
        this.refreshLayout = refreshLayout;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SocialActivistTaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SocialActivistTaskBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false, so the result is the layout root. Attaching happens
        // below only on request, and then parent must be non-null.
        View root = inflater.inflate(R.layout.social_activist_task, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SocialActivistTaskBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each lookup sets id first, so a break leaves id naming the view that was not found.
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

            // The root itself is this view, so there is no lookup or null check for it. If the
            // root is not a LinearLayout, this cast throws ClassCastException.
            LinearLayout llContent = (LinearLayout) rootView;

            id = R.id.lvData;
            ListView lvData = (ListView) rootView.findViewById(id);
            if (lvData == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            MyRefreshLayout refreshLayout = (MyRefreshLayout) rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = (TextView) rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            return new SocialActivistTaskBinding((LinearLayout) rootView, libTop, lineLoading,
                    llContent, lvData, refreshLayout, tvContent);
        }
        // For example, if refreshLayout is absent, lib_top, lineLoading and lvData are found, the
        // fourth lookup breaks out, and the message carries the resource name of
        // R.id.refreshLayout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
