/*
 * Holds typed references to the two text views of a row layout whose root is a LinearLayout, so
 * callers skip repeated lookups. Both inflate overloads end in bind, and bind can also be called
 * on a row that was inflated elsewhere. bind confirms that each required view exists before the
 * private constructor runs, so every public field of a built instance is non-null.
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

public final class LibPersonalServiceItemDescItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvKey;

  @NonNull
  public final TextView tvValue;

  private LibPersonalServiceItemDescItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvKey, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.tvKey = tvKey;
    this.tvValue = tvValue;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up tv_key and then tv_value. Because id is reassigned before each lookup, breaking out
   * of the labeled block reports the first missing view. The root is cast to LinearLayout, so a
   * root of another class throws ClassCastException instead.
   */
  @NonNull
  public static LibPersonalServiceItemDescItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_key;
      TextView tvKey = (TextView) rootView.findViewById(id);
      if (tvKey == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = (TextView) rootView.findViewById(id);
      if (tvValue == null) {
        break missingId;
      }

      return new LibPersonalServiceItemDescItemBinding((LinearLayout) rootView, tvKey, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LibPersonalServiceItemDescItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibPersonalServiceItemDescItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater build layout params for parent. Attaching
    // happens in the next step, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.lib_personal_service_item_desc_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
