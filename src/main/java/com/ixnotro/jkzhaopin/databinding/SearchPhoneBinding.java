/*
 * Binds the search_phone layout, whose RelativeLayout root carries three buttons. inflate creates
 * the tree and passes it to bind. bind locates the buttons by id and throws a NullPointerException
 * naming the first absent one; otherwise it builds the immutable holder. The root is exposed
 * twice, through getRoot and through rlSearchPhoneDialog.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnotro.jkzhaopin.R;

public final class SearchPhoneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnPhoneByPZ;

  @NonNull
  public final Button btnPhoneByXC;

  @NonNull
  public final Button btnPhoneSearchCancel;

  /**
   * This is the same object as rootView: bind takes it from the root itself rather than from a
   * child lookup.
   */
  @NonNull
  public final RelativeLayout rlSearchPhoneDialog;

  private SearchPhoneBinding(@NonNull RelativeLayout rootView, @NonNull Button btnPhoneByPZ,
      @NonNull Button btnPhoneByXC, @NonNull Button btnPhoneSearchCancel,
      @NonNull RelativeLayout rlSearchPhoneDialog) {
    this.rootView = rootView;
    this.btnPhoneByPZ = btnPhoneByPZ;
    this.btnPhoneByXC = btnPhoneByXC;
    this.btnPhoneSearchCancel = btnPhoneSearchCancel;
    this.rlSearchPhoneDialog = rlSearchPhoneDialog;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Defaults to no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater compute layout params without adding the
    // view. Attaching happens afterwards only when asked, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.search_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchPhoneBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btnPhoneByPZ;
      Button btnPhoneByPZ = rootView.findViewById(id);
      if (btnPhoneByPZ == null) {
        break missingId;
      }

      id = R.id.btnPhoneByXC;
      Button btnPhoneByXC = rootView.findViewById(id);
      if (btnPhoneByXC == null) {
        break missingId;
      }

      id = R.id.btnPhoneSearchCancel;
      Button btnPhoneSearchCancel = rootView.findViewById(id);
      if (btnPhoneSearchCancel == null) {
        break missingId;
      }

      // No findViewById is done here, so this entry can never be reported missing. It fails only
      // with a ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rlSearchPhoneDialog = (RelativeLayout) rootView;

      return new SearchPhoneBinding((RelativeLayout) rootView, btnPhoneByPZ, btnPhoneByXC,
          btnPhoneSearchCancel, rlSearchPhoneDialog);
    }
    // Reached only through a break. id names the button that was not found, checked in the order
    // btnPhoneByPZ, btnPhoneByXC, btnPhoneSearchCancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
