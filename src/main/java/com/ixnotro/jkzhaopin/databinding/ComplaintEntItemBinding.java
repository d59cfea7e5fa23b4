/*
 * Binds the five TextViews of the complaint_ent_item layout under a LinearLayout root. inflate
 * builds the tree and hands it to bind, which resolves each view by ID. The resulting fields are
 * final and non-null once the instance exists.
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

public final class ComplaintEntItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtArea;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtMoney;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtUnit;

  private ComplaintEntItemBinding(@NonNull LinearLayout rootView, @NonNull TextView txtArea,
      @NonNull TextView txtDate, @NonNull TextView txtMoney, @NonNull TextView txtTitle,
      @NonNull TextView txtUnit) {
    this.rootView = rootView;
    this.txtArea = txtArea;
    this.txtDate = txtDate;
    this.txtMoney = txtMoney;
    this.txtTitle = txtTitle;
    this.txtUnit = txtUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComplaintEntItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root is built
    // without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComplaintEntItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so parent only shapes the layout params and root stays the
    // view passed to bind. Attaching happens afterwards through addView, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.complaint_ent_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComplaintEntItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup overwrites id before its null check, so the exception names the first absent
    // view. With txtArea and txtDate present and txtMoney absent, the message cites txtMoney, and
    // txtTitle and txtUnit are not searched.
    missingId: {
      id = R.id.txtArea;
      TextView txtArea = rootView.findViewById(id);
      if (txtArea == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = rootView.findViewById(id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtMoney;
      TextView txtMoney = rootView.findViewById(id);
      if (txtMoney == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtUnit;
      TextView txtUnit = rootView.findViewById(id);
      if (txtUnit == null) {
        break missingId;
      }

      return new ComplaintEntItemBinding((LinearLayout) rootView, txtArea, txtDate, txtMoney,
          txtTitle, txtUnit);
    }
    // getResourceName turns the numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
