/*
 * Binds the views of the web layout. inflate builds the layout and hands its root to bind, which
 * looks up the loading bar, the top bar and the web view by id and stores them in final fields of
 * a new instance. bind checks the required views in a fixed order and stops at the first absent
 * one, throwing a NullPointerException that names its resource. The root must be a LinearLayout,
 * since bind casts it.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvonia.widgetlibrary.widget.LineTop;
import com.ralvonia.widgetlibrary.widget.MyWebView;
import com.ixnotro.jkzhaopin.R;
import com.altato.lib.LineLoading;

public final class WebBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LineLoading lineLoading;

    @NonNull
    public final LineTop lineTop;

    /**
     * This view is not looked up by id: bind casts the root itself, so this is the same object
     * that getRoot returns.
     */
    @NonNull
    public final LinearLayout llContainer;

    @NonNull
    public final MyWebView webBrowser;

    private WebBinding(@NonNull LinearLayout rootView, @NonNull LineLoading lineLoading,
                       @NonNull LineTop lineTop, @NonNull LinearLayout llContainer,
                       @NonNull MyWebView webBrowser) {
        this.rootView = rootView;
        this.lineLoading = lineLoading;
        this.lineTop = lineTop;
        this.llContainer = llContainer;
        this.webBrowser = webBrowser;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated without attaching, so the parent only supplies layout parameters, and
     * the root is added by hand when asked. If attachToParent is true and parent is null, the call
     * fails at addView.
     */
    @NonNull
    public static WebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                     boolean attachToParent) {
        View root = inflater.inflate(R.layout.web, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WebBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be named in the exception.
        int id;
        // A failed lookup breaks out of this block past the return, and id still holds the missing
        // view's id. For example, if lineLoading is found but lineTop is absent, id stays
        // R.id.lineTop and the message names it.
        missingId: {
            id = R.id.lineLoading;
            LineLoading lineLoading = rootView.findViewById(id);
            if (lineLoading == null) {
                break missingId;
            }

            id = R.id.lineTop;
            LineTop lineTop = rootView.findViewById(id);
            if (lineTop == null) {
                break missingId;
            }

            LinearLayout llContainer = (LinearLayout) rootView;

            id = R.id.webBrowser;
            MyWebView webBrowser = rootView.findViewById(id);
            if (webBrowser == null) {
                break missingId;
            }

            return new WebBinding((LinearLayout) rootView, lineLoading, lineTop, llContainer,
                    webBrowser);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
