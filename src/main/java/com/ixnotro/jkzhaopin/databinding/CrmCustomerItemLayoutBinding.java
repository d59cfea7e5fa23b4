/*
 * Binds tvCustomer and vCustomer from crm_customer_item_layout. The layout's content is inflated
 * directly into a caller-supplied parent, which becomes the binding's root.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ixnotro.jkzhaopin.R;

import java.util.Objects;

public final class CrmCustomerItemLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvCustomer;

  @NonNull
  public final View vCustomer;

  private CrmCustomerItemLayoutBinding(@NonNull View rootView, @NonNull TextView tvCustomer,
      @NonNull View vCustomer) {
    this.rootView = rootView;
    this.tvCustomer = tvCustomer;
    this.vCustomer = vCustomer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CrmCustomerItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected before inflation, because the content has nowhere else to go and
    // bind searches parent.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.crm_customer_item_layout, parent);
    // getRoot will return the caller's parent. Any earlier view in parent that carries tv_customer
    // or v_customer may be found instead of the new one.
    return bind(parent);
  }

  @NonNull
  public static CrmCustomerItemLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A missing tv_customer stops the search before v_customer, and id then makes the message name
    // tv_customer.
    missingId: {
      id = R.id.tv_customer;
      TextView tvCustomer = rootView.findViewById(id);
      if (tvCustomer == null) {
        break missingId;
      }

      id = R.id.v_customer;
      View vCustomer = rootView.findViewById(id);
      if (vCustomer == null) {
        break missingId;
      }

      return new CrmCustomerItemLayoutBinding(rootView, tvCustomer, vCustomer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
