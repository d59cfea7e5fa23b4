/*
 * Binds the punch_clock_item layout, a LinearLayout root holding one TextView tvPc. inflate
 * creates the layout, optionally adds it to a parent and passes the root to bind, which requires
 * tv_pc and throws a NullPointerException naming it when it is absent.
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

public final class PunchClockItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPc;

  private PunchClockItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvPc) {
    this.rootView = rootView;
    this.tvPc = tvPc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PunchClockItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PunchClockItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the item root, not parent; the addView below
    // does the attaching when it is requested.
    View root = inflater.inflate(R.layout.punch_clock_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PunchClockItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_pc;
      TextView tvPc = rootView.findViewById(id);
      if (tvPc == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a LinearLayout.
      return new PunchClockItemBinding((LinearLayout) rootView, tvPc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
