/*
 * Binds the Button and EditText of the dialog_edit_price layout. Unlike a binding with its own
 * inflated root, its root is the caller's parent view. inflate adds the layout's content directly
 * into parent, and bind then searches parent for btn_ok and edit_price.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ixnotro.jkzhaopin.R;

public final class DialogEditPriceBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final EditText editPrice;

  private DialogEditPriceBinding(@NonNull View rootView, @NonNull Button btnOk,
      @NonNull EditText editPrice) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.editPrice = editPrice;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditPriceBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This explicit check is needed because the annotation alone does not stop a null argument at
    // runtime; a null parent fails here with the message "parent" before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so callers get no choice
    // about attaching.
    inflater.inflate(R.layout.dialog_edit_price, parent);
    return bind(parent);
  }

  @NonNull
  public static DialogEditPriceBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_ok;
      Button btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.edit_price;
      EditText editPrice = rootView.findViewById(id);
      if (editPrice == null) {
        break missingId;
      }

      // rootView is kept as a plain View, so any view type can serve as the root without a cast.
      return new DialogEditPriceBinding(rootView, btnOk, editPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
