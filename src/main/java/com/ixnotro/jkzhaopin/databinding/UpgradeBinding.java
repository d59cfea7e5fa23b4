/*
 * Binds the upgrade layout, whose root is a RelativeLayout, to typed fields for two buttons, a
 * text view and the root itself. inflate creates the tree and passes it to bind. bind looks up the
 * buttons and the text view by id, returns a binding when all three exist, and otherwise throws
 * naming the first one that is absent.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnotro.jkzhaopin.R;

public final class UpgradeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  /**
   * Refers to the same object that getRoot returns, because bind takes it from the root and never
   * looks it up by id.
   */
  @NonNull
  public final RelativeLayout lineMain;

  @NonNull
  public final TextView txtContent;

  private UpgradeBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnOk, @NonNull RelativeLayout lineMain, @NonNull TextView txtContent) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.lineMain = lineMain;
    this.txtContent = txtContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpgradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps the returned view as the layout root so bind searches the right tree. When
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpgradeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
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

      // Cast without any lookup, so no missing-id check applies here. A root of another type
      // throws ClassCastException before txtContent is searched.
      RelativeLayout lineMain = (RelativeLayout) rootView;

      id = R.id.txtContent;
      TextView txtContent = rootView.findViewById(id);
      if (txtContent == null) {
        break missingId;
      }

      return new UpgradeBinding((RelativeLayout) rootView, btnCancel, btnOk, lineMain, txtContent);
    }
    // For example, if btnCancel and btnOk are found but txtContent is not, id holds
    // R.id.txtContent and the message ends in ":id/txtContent".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
