/*
 * Holds the button and image view of the service_type_list_no_data_layout layout under a
 * LinearLayout root. The inflate overloads build the tree and pass it to bind. bind checks
 * btn_apply before img_no_data and throws a NullPointerException naming whichever it first fails
 * to find.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvonia.widgetlibrary.widget.MyImageView;
import com.ixnotro.jkzhaopin.R;

public final class ServiceTypeListNoDataLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnApply;

  /**
   * MyImageView comes from the widget library. The lookup's implicit cast fails with
   * ClassCastException if img_no_data is some other view class.
   */
  @NonNull
  public final MyImageView imgNoData;

  private ServiceTypeListNoDataLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnApply, @NonNull MyImageView imgNoData) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.imgNoData = imgNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceTypeListNoDataLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the view stays detached and gets no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceTypeListNoDataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating with false. This way bind always receives
    // the layout root, never the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.service_type_list_no_data_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceTypeListNoDataLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btn_apply;
      Button btnApply = rootView.findViewById(id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.img_no_data;
      MyImageView imgNoData = rootView.findViewById(id);
      if (imgNoData == null) {
        break missingId;
      }

      // The root cast to LinearLayout is checked only at runtime and throws ClassCastException for
      // any other root class.
      return new ServiceTypeListNoDataLayoutBinding((LinearLayout) rootView, btnApply, imgNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
