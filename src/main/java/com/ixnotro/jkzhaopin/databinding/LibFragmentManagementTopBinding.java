/*
 * Holds typed references to a TipsView and two text views that the lib_fragment_management_top
 * layout places straight inside a parent the caller supplies. Unlike the detached form, inflate
 * here always attaches: the layout's views are added to parent, and parent itself becomes the
 * binding's root.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ralvonia.widgetlibrary.widget.TipsView;
import com.ixnotro.jkzhaopin.R;

import java.util.Objects;

public final class LibFragmentManagementTopBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TipsView tipTabOrder;

  @NonNull
  public final TextView tvLeftName;

  @NonNull
  public final TextView tvRightName;

  private LibFragmentManagementTopBinding(@NonNull View rootView, @NonNull TipsView tipTabOrder,
      @NonNull TextView tvLeftName, @NonNull TextView tvRightName) {
    this.rootView = rootView;
    this.tipTabOrder = tipTabOrder;
    this.tvLeftName = tvLeftName;
    this.tvRightName = tvRightName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LibFragmentManagementTopBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails early with a NullPointerException whose message is parent, since parent is both the
    // inflation target and the view that bind searches.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.lib_fragment_management_top, parent);
    // parent is passed to bind because the inflated views now sit directly inside it. bind does no
    // cast on the root, so any container type works.
    return bind(parent);
  }

  @NonNull
  public static LibFragmentManagementTopBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tip_tab_order;
      TipsView tipTabOrder = rootView.findViewById(id);
      if (tipTabOrder == null) {
        break missingId;
      }

      id = R.id.tv_left_name;
      TextView tvLeftName = rootView.findViewById(id);
      if (tvLeftName == null) {
        break missingId;
      }

      id = R.id.tv_right_name;
      TextView tvRightName = rootView.findViewById(id);
      if (tvRightName == null) {
        break missingId;
      }

      return new LibFragmentManagementTopBinding(rootView, tipTabOrder, tvLeftName, tvRightName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
