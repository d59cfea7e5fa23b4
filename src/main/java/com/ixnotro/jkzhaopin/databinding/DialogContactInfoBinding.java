/*
 * Binds the two text buttons and the two LineEditView inputs of the dialog_contact_info layout to
 * typed fields. Both inflate overloads load the layout and pass its root to bind. bind looks the
 * four views up in a fixed order and returns a binding only if all are present; a missing one
 * raises a NullPointerException naming it. The fields are final, so a binding stays tied to the
 * views found when it was built.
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

import com.ralvonia.widgetlibrary.widget.LineEditView;
import com.ixnotro.jkzhaopin.R;

// clang-format off
public final class DialogContactInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final LineEditView edtPhoneNumber;

  @NonNull
  public final LineEditView edtVerCode;

  private DialogContactInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnOk, @NonNull LineEditView edtPhoneNumber,
      @NonNull LineEditView edtVerCode) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.edtPhoneNumber = edtPhoneNumber;
    this.edtVerCode = edtVerCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContactInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContactInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_contact_info, parent, false);
    // The parent must be non-null when attachToParent is true, since it is dereferenced here
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContactInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Lookups run in the order btnCancel, btnOk, edt_phone_number, edt_ver_code. Because id is
    // overwritten before each lookup, the error names only the first absent view; for example, if
    // both input fields are missing, the message cites edt_phone_number.
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnOk;
      TextView btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.edt_phone_number;
      LineEditView edtPhoneNumber = rootView.findViewById(id);
      if (edtPhoneNumber == null) {
        break missingId;
      }

      id = R.id.edt_ver_code;
      LineEditView edtVerCode = rootView.findViewById(id);
      if (edtVerCode == null) {
        break missingId;
      }

      return new DialogContactInfoBinding((LinearLayout) rootView, btnCancel, btnOk,
          edtPhoneNumber, edtVerCode);
    }
    // getResourceName turns the int id into a readable "package:type/entry" string for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
