/*
 * Binds the view_icp layout, a LinearLayout root with two TextViews, tv_business_information and
 * tv_icp, handed to callers as public fields. Both inflate overloads funnel into bind, which
 * resolves each child by id and throws a NullPointerException naming the first missing one. No
 * partly filled binding is ever returned.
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

public final class ViewIcpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBusinessInformation;

  @NonNull
  public final TextView tvIcp;

  private ViewIcpBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvBusinessInformation, @NonNull TextView tvIcp) {
    this.rootView = rootView;
    this.tvBusinessInformation = tvBusinessInformation;
    this.tvIcp = tvIcp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIcpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIcpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached so parent only supplies layout params; the addView below attaches it on
    // request and needs parent non-null.
    View root = inflater.inflate(R.layout.view_icp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIcpBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_business_information;
      TextView tvBusinessInformation = rootView.findViewById(id);
      if (tvBusinessInformation == null) {
        break missingId;
      }

      // Example: if tv_business_information is found but tv_icp is absent, id is left as tv_icp
      // when the break fires and the message carries that name.
      id = R.id.tv_icp;
      TextView tvIcp = rootView.findViewById(id);
      if (tvIcp == null) {
        break missingId;
      }

      return new ViewIcpBinding((LinearLayout) rootView, tvBusinessInformation, tvIcp);
    }
    // getResourceName converts the integer id into its full resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
