/*
 * Binds the view_noresult layout: a LinearLayout root holding an ImageView img_noresult, a
 * LinearLayout ll_noresult and the TextViews tv_noresult and tv_refresh, all exposed as public
 * fields. Callers either inflate the layout, optionally adding it to a parent, or bind a view they
 * already have. bind resolves the four children in that order and throws on the first missing one,
 * so a returned binding is complete.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnotro.jkzhaopin.R;

public final class ViewNoresultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgNoresult;

  @NonNull
  public final LinearLayout llNoresult;

  @NonNull
  public final TextView tvNoresult;

  @NonNull
  public final TextView tvRefresh;

  private ViewNoresultBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgNoresult,
      @NonNull LinearLayout llNoresult, @NonNull TextView tvNoresult,
      @NonNull TextView tvRefresh) {
    this.rootView = rootView;
    this.imgNoresult = imgNoresult;
    // llNoresult is a child found by id and is distinct from rootView, even though both are
    // LinearLayouts.
    this.llNoresult = llNoresult;
    this.tvNoresult = tvNoresult;
    this.tvRefresh = tvRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNoresultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNoresultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; attaching is a separate step that requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_noresult, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNoresultBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // A lookup that returns null leaves id pointing at that child and jumps past the return to the
    // throw.
    missingId: {
      id = R.id.img_noresult;
      ImageView imgNoresult = rootView.findViewById(id);
      if (imgNoresult == null) {
        break missingId;
      }

      id = R.id.ll_noresult;
      LinearLayout llNoresult = rootView.findViewById(id);
      if (llNoresult == null) {
        break missingId;
      }

      id = R.id.tv_noresult;
      TextView tvNoresult = rootView.findViewById(id);
      if (tvNoresult == null) {
        break missingId;
      }

      // Example: with tv_noresult present but tv_refresh missing, the first three lookups pass and
      // the message names tv_refresh.
      id = R.id.tv_refresh;
      TextView tvRefresh = rootView.findViewById(id);
      if (tvRefresh == null) {
        break missingId;
      }

      return new ViewNoresultBinding((LinearLayout) rootView, imgNoresult, llNoresult, tvNoresult,
          tvRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
