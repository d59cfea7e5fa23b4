/*
 * Binds the edit-info layout, whose root is a RelativeLayout holding an EditText, an end
 * ImageView, a LinearLayout and four TextViews. inflate builds the layout and hands its root to
 * bind, which looks up the seven children by id, one after another, and returns an instance
 * holding them in final fields. If any child is missing, bind throws a NullPointerException naming
 * the first absent resource, so no partly filled binding is returned.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnotro.jkzhaopin.R;

public final class WidgetEditInfoBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final EditText editText;

    @NonNull
    public final ImageView imgEnd;

    @NonNull
    public final LinearLayout llEnd;

    @NonNull
    public final TextView tvEnd;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView tvText;

    @NonNull
    public final TextView tvTitle;

    private WidgetEditInfoBinding(@NonNull RelativeLayout rootView, @NonNull EditText editText,
                                  @NonNull ImageView imgEnd, @NonNull LinearLayout llEnd,
                                  @NonNull TextView tvEnd, @NonNull TextView tvStatus,
                                  @NonNull TextView tvText, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.editText = editText;
        this.imgEnd = imgEnd;
        this.llEnd = llEnd;
        this.tvEnd = tvEnd;
        this.tvStatus = tvStatus;
        this.tvText = tvText;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetEditInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetEditInfoBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still uses parent for layout parameters. The root is
        // then added to parent only when attachToParent is true, so a null parent with true throws
        // at addView.
        View root = inflater.inflate(R.layout.widget_edit_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetEditInfoBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be named in the exception.
        int id;
        // Lookups follow the order edit_text, img_end, ll_end, tv_end, tv_status, tv_text,
        // tv_title. A miss breaks past the return with id set to the failed one; for example, if
        // tv_status is absent, id stays R.id.tv_status and the message names it.
        missingId: {
            id = R.id.edit_text;
            EditText editText = rootView.findViewById(id);
            if (editText == null) {
                break missingId;
            }

            id = R.id.img_end;
            ImageView imgEnd = rootView.findViewById(id);
            if (imgEnd == null) {
                break missingId;
            }

            id = R.id.ll_end;
            LinearLayout llEnd = rootView.findViewById(id);
            if (llEnd == null) {
                break missingId;
            }

            id = R.id.tv_end;
            TextView tvEnd = rootView.findViewById(id);
            if (tvEnd == null) {
                break missingId;
            }

            id = R.id.tv_status;
            TextView tvStatus = rootView.findViewById(id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.tv_text;
            TextView tvText = rootView.findViewById(id);
            if (tvText == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root must be a RelativeLayout; otherwise this cast throws ClassCastException
            // after every lookup has already succeeded.
            return new WidgetEditInfoBinding((RelativeLayout) rootView, editText, imgEnd, llEnd,
                    tvEnd, tvStatus, tvText, tvTitle);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
