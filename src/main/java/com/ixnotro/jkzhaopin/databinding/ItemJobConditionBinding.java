/*
 * Binds the item_job_condition layout, a LinearLayout root with one condition TextView. Both
 * inflate overloads end in bind. bind requires tv_condition to be present and returns a binding
 * holding it and the root, or throws a NullPointerException naming the missing id.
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

public final class ItemJobConditionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCondition;

  private ItemJobConditionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCondition) {
    this.rootView = rootView;
    this.tvCondition = tvCondition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJobConditionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, no attach: the new view gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJobConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below rather than by the inflater, so a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_job_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJobConditionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.tv_condition;
      // The only required child. If it is absent, id stays R.id.tv_condition for the error
      // message.
      TextView tvCondition = rootView.findViewById(id);
      if (tvCondition == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this unchecked cast throws ClassCastException.
      return new ItemJobConditionBinding((LinearLayout) rootView, tvCondition);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
