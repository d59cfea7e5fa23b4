/*
 * Binds the item_common_ctgs layout, a LinearLayout root with one text view, tv_ctg. Both inflate
 * overloads create the tree and defer to bind, which looks up tv_ctg and pairs it with the root,
 * or throws a NullPointerException naming tv_ctg if it is absent.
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

public final class ItemCommonCtgsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCtg;

  private ItemCommonCtgsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCtg) {
    this.rootView = rootView;
    this.tvCtg = tvCtg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonCtgsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonCtgsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; addView below does that, and then needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.item_common_ctgs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonCtgsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_ctg;
      TextView tvCtg = rootView.findViewById(id);
      if (tvCtg == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ItemCommonCtgsBinding((LinearLayout) rootView, tvCtg);
    }
    // id can only be R.id.tv_ctg here, since that is the single lookup in bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
