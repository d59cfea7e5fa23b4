/*
 * Holds the views of R.layout.dialog_header: the LinearLayout root and three TextViews, resolved
 * once into final fields. Both inflate overloads build the tree and pass it to bind, which looks
 * up each child by ID and throws NullPointerException naming the first ID not found; bind also
 * accepts a tree inflated elsewhere.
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

public final class DialogHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvStart;

  private DialogHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContent,
      @NonNull TextView tvEnd, @NonNull TextView tvStart) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvEnd = tvEnd;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params for the root and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means parent only supplies layout params; attaching, when requested, is
    // done by the addView call below.
    View root = inflater.inflate(R.layout.dialog_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that the first missing view can be reported by name.
    int id;
    // Lookups go tv_content, tv_end, tv_start; if tv_end and tv_start are both absent, only tv_end
    // is reported.
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_end;
      TextView tvEnd = rootView.findViewById(id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = rootView.findViewById(id);
      if (tvStart == null) {
        break missingId;
      }

      // The cast needs rootView to be the layout's LinearLayout root, else it throws
      // ClassCastException.
      return new DialogHeaderBinding((LinearLayout) rootView, tvContent, tvEnd, tvStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
