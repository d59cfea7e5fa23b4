/*
 * Binds the dialog_send_email layout to a LinearLayout root and six views: an icon image, a text
 * view, an edit field, a plain view and two text views. inflate builds the layout and hands the
 * root to bind. bind searches the root for each id in a set order. It builds the binding only when
 * every view is found, and otherwise throws with the name of the first one missing. Callers read
 * the typed fields, for example dialogEdit for the entered text, and show getRoot().
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnotro.jkzhaopin.R;

public final class DialogSendEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cardIcon;

  @NonNull
  public final TextView cardText;

  @NonNull
  public final EditText dialogEdit;

  /**
   * Held as a plain View, since bind does no cast for dialog_view; any view type with that id is
   * accepted.
   */
  @NonNull
  public final View dialogView;

  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvOk;

  private DialogSendEmailBinding(@NonNull LinearLayout rootView, @NonNull ImageView cardIcon,
      @NonNull TextView cardText, @NonNull EditText dialogEdit, @NonNull View dialogView,
      @NonNull TextView tvCancle, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.cardIcon = cardIcon;
    this.cardText = cardText;
    this.dialogEdit = dialogEdit;
    this.dialogView = dialogView;
    this.tvCancle = tvCancle;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout passed into bind, the top of this dialog's view tree.
    return rootView;
  }

  @NonNull
  public static DialogSendEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, leaving the root free to be set as dialog content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSendEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent only decides the addView below; with the flag true, a null parent makes
    // addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_send_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSendEmailBinding bind(@NonNull View rootView) {
    int id;
    // The order is card_icon, card_text, dialog_edit, dialog_view, tv_cancle, tv_ok; id is updated
    // before each search, so a break reports the earliest gap.
    missingId: {
      id = R.id.card_icon;
      ImageView cardIcon = (ImageView) rootView.findViewById(id);
      if (cardIcon == null) {
        break missingId;
      }

      id = R.id.card_text;
      TextView cardText = (TextView) rootView.findViewById(id);
      if (cardText == null) {
        break missingId;
      }

      id = R.id.dialog_edit;
      EditText dialogEdit = (EditText) rootView.findViewById(id);
      if (dialogEdit == null) {
        break missingId;
      }

      id = R.id.dialog_view;
      // No cast here, unlike the other lookups, because the field type is View.
      View dialogView = rootView.findViewById(id);
      if (dialogView == null) {
        break missingId;
      }

      id = R.id.tv_cancle;
      TextView tvCancle = (TextView) rootView.findViewById(id);
      if (tvCancle == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = (TextView) rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      // Reached only with all six views present; the root must be a LinearLayout or the cast
      // throws.
      return new DialogSendEmailBinding((LinearLayout) rootView, cardIcon, cardText, dialogEdit,
          dialogView, tvCancle, tvOk);
    }
    // For example, if tv_ok is missing, id still holds R.id.tv_ok, and its full resource name ends
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
