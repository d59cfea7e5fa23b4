/*
 * Binds the view_img layout: a LinearLayout root holding an ImageView imgReturn, a LinearLayout
 * lineNewsIndexBg, a TextView txtNewsIndex and a HackyViewPager viewPageImg, all exposed as public
 * fields. Both inflate overloads feed bind, which resolves the four children in declaration order.
 * It stops at the first one missing and throws with its resource name, so a returned binding holds
 * four non-null views.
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
import com.altato.lib.HackyViewPager;

public final class ViewImgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgReturn;

  @NonNull
  public final LinearLayout lineNewsIndexBg;

  @NonNull
  public final TextView txtNewsIndex;

  @NonNull
  public final HackyViewPager viewPageImg;

  private ViewImgBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgReturn,
      @NonNull LinearLayout lineNewsIndexBg, @NonNull TextView txtNewsIndex,
      @NonNull HackyViewPager viewPageImg) {
    this.rootView = rootView;
    this.imgReturn = imgReturn;
    this.lineNewsIndexBg = lineNewsIndexBg;
    this.txtNewsIndex = txtNewsIndex;
    this.viewPageImg = viewPageImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Detached inflation followed by an optional addView lets parent supply layout params without
    // attaching automatically; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewImgBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imgReturn;
      // findViewById is generic, so the value is cast to the declared type on assignment. A view
      // of another type under this id throws ClassCastException instead of breaking out.
      ImageView imgReturn = rootView.findViewById(id);
      if (imgReturn == null) {
        break missingId;
      }

      id = R.id.lineNewsIndexBg;
      LinearLayout lineNewsIndexBg = rootView.findViewById(id);
      if (lineNewsIndexBg == null) {
        break missingId;
      }

      id = R.id.txtNewsIndex;
      TextView txtNewsIndex = rootView.findViewById(id);
      if (txtNewsIndex == null) {
        break missingId;
      }

      id = R.id.viewPageImg;
      // The pager type comes from the com.altato.lib library, so the view under viewPageImg must
      // be that class or a subclass.
      HackyViewPager viewPageImg = rootView.findViewById(id);
      if (viewPageImg == null) {
        break missingId;
      }

      return new ViewImgBinding((LinearLayout) rootView, imgReturn, lineNewsIndexBg, txtNewsIndex,
          viewPageImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
