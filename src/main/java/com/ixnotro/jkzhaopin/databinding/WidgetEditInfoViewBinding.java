/*
 * Binds the edit-info view layout, a RelativeLayout root with an EditText, an end ImageView, a
 * second RelativeLayout and three TextViews. inflate creates the layout and passes its root to
 * bind, which finds the six children by id in a fixed order and wraps them in a new instance with
 * final fields. The first child not found makes bind throw a NullPointerException naming that
 * resource. A root of another type fails the RelativeLayout cast.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnotro.jkzhaopin.R;

public final class WidgetEditInfoViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final EditText editDesc;

    @NonNull
    public final ImageView imgEnd;

    @NonNull
    public final RelativeLayout layoutContent;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvEnd;

    @NonNull
    public final TextView tvTitle;

    private WidgetEditInfoViewBinding(@NonNull RelativeLayout rootView, @NonNull EditText editDesc,
                                      @NonNull ImageView imgEnd, @NonNull RelativeLayout layoutContent,
                                      @NonNull TextView tvDesc, @NonNull TextView tvEnd,
                                      @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.editDesc = editDesc;
        this.imgEnd = imgEnd;
        this.layoutContent = layoutContent;
        this.tvDesc = tvDesc;
        this.tvEnd = tvEnd;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetEditInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetEditInfoViewBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attachToRoot false, so parent only sets layout parameters.
        // The root joins parent through a separate addView only when attachToParent is true, which
        // then needs a non-null parent.
        View root = inflater.inflate(R.layout.widget_edit_info_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetEditInfoViewBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be named in the exception.
        int id;
        // A null lookup breaks out of this block, skipping the return, with id still set to the
        // failed id. If edit_desc and img_end are found but layout_content is not, the message
        // names layout_content and the last three lookups are skipped.
        missingId: {
            id = R.id.edit_desc;
            EditText editDesc = rootView.findViewById(id);
            if (editDesc == null) {
                break missingId;
            }

            id = R.id.img_end;
            ImageView imgEnd = rootView.findViewById(id);
            if (imgEnd == null) {
                break missingId;
            }

            id = R.id.layout_content;
            RelativeLayout layoutContent = rootView.findViewById(id);
            if (layoutContent == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = rootView.findViewById(id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_end;
            TextView tvEnd = rootView.findViewById(id);
            if (tvEnd == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            return new WidgetEditInfoViewBinding((RelativeLayout) rootView, editDesc, imgEnd,
                    layoutContent, tvDesc, tvEnd, tvTitle);
        }
        // The message carries the resource name rather than the raw integer, so the missing view
        // can be traced to its id in the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
