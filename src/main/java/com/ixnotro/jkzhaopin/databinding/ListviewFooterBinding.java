/*
 * Wraps the listview_footer layout: either inflates it or takes a view that is already inflated,
 * then looks up its two child views by ID once and keeps them in final fields. Both inflate
 * overloads end in bind, which is the one place that checks that every required view exists.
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

public final class ListviewFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lineFooterMain;

  @NonNull
  public final TextView txtListviewFooter;

  private ListviewFooterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lineFooterMain, @NonNull TextView txtListviewFooter) {
    this.rootView = rootView;
    this.lineFooterMain = lineFooterMain;
    this.txtListviewFooter = txtListviewFooter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, so parent, when given, only
    // supplies LayoutParams for the root. Attaching is done separately below.
    View root = inflater.inflate(R.layout.listview_footer, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewFooterBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out while id still holds the missing ID. For example, if only
    // txtListviewFooter is absent, the message names txtListviewFooter.
    missingId: {
      id = R.id.lineFooterMain;
      LinearLayout lineFooterMain = rootView.findViewById(id);
      if (lineFooterMain == null) {
        break missingId;
      }

      id = R.id.txtListviewFooter;
      TextView txtListviewFooter = rootView.findViewById(id);
      if (txtListviewFooter == null) {
        break missingId;
      }

      return new ListviewFooterBinding((LinearLayout) rootView, lineFooterMain, txtListviewFooter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
