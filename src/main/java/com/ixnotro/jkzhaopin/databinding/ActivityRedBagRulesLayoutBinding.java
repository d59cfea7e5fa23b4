/*
 * Binds the red-bag rules layout, a LinearLayout root holding a top bar and two text views.
 * inflate creates the tree and delegates to bind. bind resolves lib_top, tv_desc and tv_title in
 * that order, and either returns a holder with all three or throws NullPointerException naming the
 * first id it could not find.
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

import com.ralvonia.widgetlibrary.widget.LineTop;
import com.ixnotro.jkzhaopin.R;

public final class ActivityRedBagRulesLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from R.id.lib_top, not line_top as on the province-city and push-settings screens, so
   * shared code must use each binding's own field name.
   */
  @NonNull
  public final LineTop libTop;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  private ActivityRedBagRulesLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LineTop libTop, @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.libTop = libTop;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRedBagRulesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRedBagRulesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, then added below only when asked, so bind always works on
    // the layout root.
    View root = inflater.inflate(R.layout.activity_red_bag_rules_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRedBagRulesLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lib_top;
      LineTop libTop = rootView.findViewById(id);
      if (libTop == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all three lookups returned views; rootView must itself be a
      // LinearLayout or the cast fails.
      return new ActivityRedBagRulesLayoutBinding((LinearLayout) rootView, libTop, tvDesc,
          tvTitle);
    }
    // If tv_desc is absent, id is R.id.tv_desc here and tv_title was never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
