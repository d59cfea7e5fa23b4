/*
 * Binds the city list layout, a LinearLayout root that holds a top bar and three RecyclerViews.
 * inflate creates the layout and passes its root to bind, which finds each child by id in a fixed
 * order and builds an instance holding them in final fields. If any required view is absent, bind
 * throws a NullPointerException naming the first missing resource. A root that is not a
 * LinearLayout fails the cast instead.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralvonia.widgetlibrary.widget.LineTop;
import com.ixnotro.jkzhaopin.R;

public final class WidgetCityListViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LineTop lineTop;

    @NonNull
    public final RecyclerView rvFirst;

    @NonNull
    public final RecyclerView rvSecond;

    @NonNull
    public final RecyclerView rvThree;

    private WidgetCityListViewBinding(@NonNull LinearLayout rootView, @NonNull LineTop lineTop,
                                      @NonNull RecyclerView rvFirst, @NonNull RecyclerView rvSecond,
                                      @NonNull RecyclerView rvThree) {
        this.rootView = rootView;
        this.lineTop = lineTop;
        this.rvFirst = rvFirst;
        this.rvSecond = rvSecond;
        this.rvThree = rvThree;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetCityListViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated detached, so parent only decides the layout parameters. It is added
     * afterwards only when attachToParent is true, and a null parent in that case throws at
     * addView.
     */
    @NonNull
    public static WidgetCityListViewBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.widget_city_list_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetCityListViewBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be named in the exception.
        int id;
        // Each failed check breaks here with id holding the id just tried. With line_top and
        // rv_first found but rv_second absent, id stays R.id.rv_second and the exception names
        // that resource; the later rv_three lookup never runs.
        missingId: {
            id = R.id.line_top;
            LineTop lineTop = rootView.findViewById(id);
            if (lineTop == null) {
                break missingId;
            }

            id = R.id.rv_first;
            RecyclerView rvFirst = rootView.findViewById(id);
            if (rvFirst == null) {
                break missingId;
            }

            id = R.id.rv_second;
            RecyclerView rvSecond = rootView.findViewById(id);
            if (rvSecond == null) {
                break missingId;
            }

            id = R.id.rv_three;
            RecyclerView rvThree = rootView.findViewById(id);
            if (rvThree == null) {
                break missingId;
            }

            return new WidgetCityListViewBinding((LinearLayout) rootView, lineTop, rvFirst, rvSecond,
                    rvThree);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
