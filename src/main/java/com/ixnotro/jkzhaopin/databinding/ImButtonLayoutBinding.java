/*
 * Binds im_button_layout by inflating it straight into a caller-supplied parent, so the binding's
 * root is that parent rather than a view of its own. The image and punch text fields are found
 * under the parent after inflation, and no overload without a parent is offered.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ixnotro.jkzhaopin.R;

public final class ImButtonLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imgWc;

  @NonNull
  public final TextView tvPunch;

  private ImButtonLayoutBinding(@NonNull View rootView, @NonNull ImageView imgWc,
      @NonNull TextView tvPunch) {
    this.rootView = rootView;
    this.imgWc = imgWc;
    this.tvPunch = tvPunch;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ImButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent. bind then searches the whole
    // parent, so the lookups cover every view under it, not only those this call added.
    inflater.inflate(R.layout.im_button_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static ImButtonLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      id = R.id.img_wc;
      ImageView imgWc = (ImageView) rootView.findViewById(id);
      if (imgWc == null) {
        break missingId;
      }

      id = R.id.tv_punch;
      TextView tvPunch = (TextView) rootView.findViewById(id);
      if (tvPunch == null) {
        break missingId;
      }

      return new ImButtonLayoutBinding(rootView, imgWc, tvPunch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
