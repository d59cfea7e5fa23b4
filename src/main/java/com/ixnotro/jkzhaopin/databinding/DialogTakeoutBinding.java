/*
 * Binds the dialog_takeout layout to a LinearLayout root, two LineEditView fields from a widget
 * library and two text views. inflate creates the tree and passes its root to bind. bind searches
 * for edt1, edt2, tv_cancel and tv_confirm in that order. It builds the binding only when all four
 * are present, and otherwise throws with the resource name of the first missing id.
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

public final class DialogTakeoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LineEditView; the views under edt1 and edt2 must be that class or the casts in bind
   * fail.
   */
  @NonNull
  public final LineEditView edt1;

  @NonNull
  public final LineEditView edt2;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  private DialogTakeoutBinding(@NonNull LinearLayout rootView, @NonNull LineEditView edt1,
      @NonNull LineEditView edt2, @NonNull TextView tvCancel, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.edt1 = edt1;
    this.edt2 = edt2;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root stored by the constructor.
    return rootView;
  }

  @NonNull
  public static DialogTakeoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root starts detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTakeoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a true flag adds the root below and then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_takeout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTakeoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so breaking out names the earliest missing view in the
    // order edt1, edt2, tv_cancel, tv_confirm.
    missingId: {
      id = R.id.edt1;
      LineEditView edt1 = (LineEditView) rootView.findViewById(id);
      if (edt1 == null) {
        break missingId;
      }

      id = R.id.edt2;
      LineEditView edt2 = (LineEditView) rootView.findViewById(id);
      if (edt2 == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = (TextView) rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Reached only with all four views found; the root cast requires a LinearLayout at the top
      // of the layout.
      return new DialogTakeoutBinding((LinearLayout) rootView, edt1, edt2, tvCancel, tvConfirm);
    }
    // The numeric id left by the break becomes its full resource name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
