/*
 * Holds the two Buttons and three TextViews of the confirm layout under a LinearLayout root.
 * Callers either inflate the layout, optionally attaching it to a parent, or bind an existing
 * tree. Both paths go through bind, which returns only when all five views are found.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnotro.jkzhaopin.R;

public final class ConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtWeb;

  private ConfirmBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnOk, @NonNull TextView txtContent, @NonNull TextView txtTitle,
      @NonNull TextView txtWeb) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.txtContent = txtContent;
    this.txtTitle = txtTitle;
    this.txtWeb = txtWeb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches, so the binding's root is the inflated view, not parent.
    // addView attaches it only when asked. If attachToParent is true and parent is null, addView
    // fails.
    View root = inflater.inflate(R.layout.confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups stop at the first null, leaving id at that ID. For example, a missing btnOk after
    // btnCancel is found produces a message citing btnOk.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnOk;
      Button btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.txtContent;
      TextView txtContent = rootView.findViewById(id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtWeb;
      TextView txtWeb = rootView.findViewById(id);
      if (txtWeb == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException for any other root type.
      return new ConfirmBinding((LinearLayout) rootView, btnCancel, btnOk, txtContent, txtTitle,
          txtWeb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
