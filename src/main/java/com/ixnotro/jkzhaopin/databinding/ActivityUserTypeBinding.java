/*
 * Binds the activity_user_type layout: a LinearLayout root holding two LinearLayout children,
 * llUserB and llUserC. inflate creates the tree and calls bind. bind finds both children by id and
 * wraps them with the root, or throws when one is absent. Every constructed instance therefore has
 * all three references set.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnotro.jkzhaopin.R;

public final class ActivityUserTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llUserB;

  @NonNull
  public final LinearLayout llUserC;

  private ActivityUserTypeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llUserB,
      @NonNull LinearLayout llUserC) {
    this.rootView = rootView;
    this.llUserB = llUserB;
    this.llUserC = llUserC;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView separately means a true attachToParent with a
    // null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_user_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserTypeBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    // ll_user_b is checked before ll_user_c. If both are absent, the exception names ll_user_b
    // only, because the first break ends the search.
    missingId: {
      id = R.id.ll_user_b;
      LinearLayout llUserB = rootView.findViewById(id);
      if (llUserB == null) {
        break missingId;
      }

      id = R.id.ll_user_c;
      LinearLayout llUserC = rootView.findViewById(id);
      if (llUserC == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with another root type fails here.
      return new ActivityUserTypeBinding((LinearLayout) rootView, llUserB, llUserC);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
