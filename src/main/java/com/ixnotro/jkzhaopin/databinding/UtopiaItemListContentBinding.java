/*
 * Wraps the utopia_item_list_content layout: a LinearLayout root with a MyImageView, a TextView, a
 * LinearLayout found by id and a plain View, all reachable as final fields. inflate builds the
 * tree and delegates to bind, which locates the four children by id and throws before construction
 * if any is absent.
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

import com.ralvonia.widgetlibrary.widget.MyImageView;
import com.ixnotro.jkzhaopin.R;

public final class UtopiaItemListContentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MyImageView img;

    @NonNull
    public final LinearLayout lineContent;

    @NonNull
    public final TextView title;

    /**
     * Declared as plain View, so only View methods such as visibility changes are available
     * without a cast.
     */
    @NonNull
    public final View utLine;

    private UtopiaItemListContentBinding(@NonNull LinearLayout rootView, @NonNull MyImageView img,
            @NonNull LinearLayout lineContent, @NonNull TextView title, @NonNull View utLine) {
        this.rootView = rootView;
        this.img = img;
        this.lineContent = lineContent;
        this.title = title;
        this.utLine = utLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UtopiaItemListContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching; when attachToParent is true the root is added to parent
     * afterwards, so parent must not be null.
     */
    @NonNull
    public static UtopiaItemListContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.utopia_item_list_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UtopiaItemListContentBinding bind(@NonNull View rootView) {
        int id;
        // Search order is img, lineContent, title, ut_line; the first null ends the block with id
        // left at that view's id.
        missingId: {
            id = R.id.img;
            MyImageView img = rootView.findViewById(id);
            if (img == null) {
                break missingId;
            }

            id = R.id.lineContent;
            LinearLayout lineContent = rootView.findViewById(id);
            if (lineContent == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.ut_line;
            View utLine = rootView.findViewById(id);
            if (utLine == null) {
                break missingId;
            }

            // Runs only when all four lookups succeed; the cast throws ClassCastException if the
            // root is not a LinearLayout.
            return new UtopiaItemListContentBinding((LinearLayout) rootView, img, lineContent, title,
                    utLine);
        }
        // Example: an absent ut_line view yields Missing required view with ID:
        // com.ixnotro.jkzhaopin:id/ut_line.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
