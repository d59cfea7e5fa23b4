/*
 * Collects the views of the open_complaint layout: five buttons and an EditText with ID
 * text_other, all under a LinearLayout root. The two inflate methods create the tree and pass it
 * to bind, and bind can also be called on a tree inflated elsewhere. bind looks the six views up
 * in a fixed order and stops at the first missing one. A returned instance therefore has all six
 * fields set, and the private constructor never receives a null.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnotro.jkzhaopin.R;

public final class OpenComplaintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btn001;

  @NonNull
  public final Button btn002;

  @NonNull
  public final Button btn003;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOther;

  @NonNull
  public final EditText textOther;

  private OpenComplaintBinding(@NonNull LinearLayout rootView, @NonNull Button btn001,
      @NonNull Button btn002, @NonNull Button btn003, @NonNull Button btnCancel,
      @NonNull Button btnOther, @NonNull EditText textOther) {
    this.rootView = rootView;
    this.btn001 = btn001;
    this.btn002 = btn002;
    this.btn003 = btn003;
    this.btnCancel = btnCancel;
    this.btnOther = btnOther;
    this.textOther = textOther;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false: the result is detached
    // and gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.open_complaint, parent, false);
    if (attachToParent) {
      // Attaching happens only after inflation with false, so parent must be non-null whenever
      // attachToParent is true, or addView throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenComplaintBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The views are checked as btn001, btn002, btn003, btnCancel, btnOther, then text_other; if
      // btn002 and text_other are both absent, id still holds R.id.btn002 at the break, so the
      // error names btn002.
      id = R.id.btn001;
      Button btn001 = (Button) rootView.findViewById(id);
      if (btn001 == null) {
        break missingId;
      }

      id = R.id.btn002;
      Button btn002 = (Button) rootView.findViewById(id);
      if (btn002 == null) {
        break missingId;
      }

      id = R.id.btn003;
      Button btn003 = (Button) rootView.findViewById(id);
      if (btn003 == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = (Button) rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnOther;
      Button btnOther = (Button) rootView.findViewById(id);
      if (btnOther == null) {
        break missingId;
      }

      id = R.id.text_other;
      // text_other must be an EditText; a plain TextView with that ID is found by findViewById but
      // fails this cast with ClassCastException.
      EditText textOther = (EditText) rootView.findViewById(id);
      if (textOther == null) {
        break missingId;
      }

      return new OpenComplaintBinding((LinearLayout) rootView, btn001, btn002, btn003, btnCancel,
          btnOther, textOther);
    }
    // Reached only by a break, so id holds the ID of the first view that was not found, and the
    // int is turned into its full package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
