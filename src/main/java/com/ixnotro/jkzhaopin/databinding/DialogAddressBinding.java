/*
 * Holds typed references to the six children of the dialog_address layout under a LinearLayout
 * root: an EditText, a MyImageView, a LinearLayout and three TextViews. inflate creates the tree
 * from R.layout.dialog_address and passes it to bind. bind resolves each child by id in a fixed
 * order and builds the instance through the private constructor. A missing child stops the process
 * at once with a NullPointerException that names its resource.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvonia.widgetlibrary.widget.MyImageView;
import com.ixnotro.jkzhaopin.R;

public final class DialogAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText dialogEdit;

  @NonNull
  public final MyImageView imgSel;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvOk;

  /**
   * Private, so instances exist only through bind, which guarantees that all six arguments are
   * non-null.
   */
  private DialogAddressBinding(@NonNull LinearLayout rootView, @NonNull EditText dialogEdit,
      @NonNull MyImageView imgSel, @NonNull LinearLayout llLocation, @NonNull TextView title,
      @NonNull TextView tvCancle, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.dialogEdit = dialogEdit;
    this.imgSel = imgSel;
    this.llLocation = llLocation;
    this.title = title;
    this.tvCancle = tvCancle;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the root's layout attributes resolve against it, while attachToRoot stays
   * false. Attachment is a separate addView step that needs a non-null parent when attachToParent
   * is true.
   */
  @NonNull
  public static DialogAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated tree is not yet attached, so a later failure in bind leaves parent unchanged
    // unless attachToParent was true.
    View root = inflater.inflate(R.layout.dialog_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up dialog_edit, img_sel, ll_location, title, tv_cancle and tv_ok in that order. Each
   * null result breaks out of the missingId block with id holding the failing entry, so later ids
   * are not checked. For example, if title is missing, the message names title even when tv_ok is
   * also absent.
   */
  @NonNull
  public static DialogAddressBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.dialog_edit;
      EditText dialogEdit = rootView.findViewById(id);
      if (dialogEdit == null) {
        break missingId;
      }

      id = R.id.img_sel;
      MyImageView imgSel = rootView.findViewById(id);
      if (imgSel == null) {
        break missingId;
      }

      id = R.id.ll_location;
      LinearLayout llLocation = rootView.findViewById(id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_cancle;
      TextView tvCancle = rootView.findViewById(id);
      if (tvCancle == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. Otherwise ClassCastException is thrown
      // after all lookups succeed.
      return new DialogAddressBinding((LinearLayout) rootView, dialogEdit, imgSel, llLocation,
          title, tvCancle, tvOk);
    }
    // Reached only through a break. The failing id is turned into its package:type/name string for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
