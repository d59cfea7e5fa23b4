/*
 * Binds the dialog_ent_call_list layout: a close FrameLayout and three parallel call rows, each
 * made of a LinearLayout container plus call, text and title TextViews. inflate loads the layout
 * and passes the root to bind. bind resolves all thirteen child views in a fixed sequence and
 * builds the binding only when every lookup succeeds. Fields sharing a suffix 1, 2 or 3 come from
 * ids with the same suffix; for example, rlCall2 comes from rl_call_2 and tvCallTitle2 from
 * tv_call_title_2.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnotro.jkzhaopin.R;

// clang-format off
public final class DialogEntCallListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by the id fl_close. The binding only exposes this view and attaches no listener to it.
   */
  @NonNull
  public final FrameLayout flClose;

  /**
   * Row containers for calls 1 to 3, typed as LinearLayout. If the view found under an id is of
   * another type, bind fails with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final LinearLayout rlCall1;

  @NonNull
  public final LinearLayout rlCall2;

  @NonNull
  public final LinearLayout rlCall3;

  @NonNull
  public final TextView tvCall1;

  @NonNull
  public final TextView tvCall2;

  @NonNull
  public final TextView tvCall3;

  @NonNull
  public final TextView tvCallText1;

  @NonNull
  public final TextView tvCallText2;

  @NonNull
  public final TextView tvCallText3;

  @NonNull
  public final TextView tvCallTitle1;

  @NonNull
  public final TextView tvCallTitle2;

  @NonNull
  public final TextView tvCallTitle3;

  /**
   * The constructor is private, so instances come only from bind, which has already null-checked
   * every argument.
   */
  private DialogEntCallListBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flClose,
      @NonNull LinearLayout rlCall1, @NonNull LinearLayout rlCall2, @NonNull LinearLayout rlCall3,
      @NonNull TextView tvCall1, @NonNull TextView tvCall2, @NonNull TextView tvCall3,
      @NonNull TextView tvCallText1, @NonNull TextView tvCallText2, @NonNull TextView tvCallText3,
      @NonNull TextView tvCallTitle1, @NonNull TextView tvCallTitle2,
      @NonNull TextView tvCallTitle3) {
    this.rootView = rootView;
    this.flClose = flClose;
    this.rlCall1 = rlCall1;
    this.rlCall2 = rlCall2;
    this.rlCall3 = rlCall3;
    this.tvCall1 = tvCall1;
    this.tvCall2 = tvCall2;
    this.tvCall3 = tvCall3;
    this.tvCallText1 = tvCallText1;
    this.tvCallText2 = tvCallText2;
    this.tvCallText3 = tvCallText3;
    this.tvCallTitle1 = tvCallTitle1;
    this.tvCallTitle2 = tvCallTitle2;
    this.tvCallTitle3 = tvCallTitle3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEntCallListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEntCallListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies LayoutParams for the root; attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.dialog_ent_call_list, parent, false);
    if (attachToParent) {
      // This needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEntCallListBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Lookups go group by group (close, containers, call, text, title) rather than row by row. So
    // if row 2 is entirely missing, fl_close and rl_call_1 are found, rl_call_2 fails, and the
    // exception names rl_call_2.
    missingId: {
      id = R.id.fl_close;
      FrameLayout flClose = rootView.findViewById(id);
      if (flClose == null) {
        break missingId;
      }

      id = R.id.rl_call_1;
      LinearLayout rlCall1 = rootView.findViewById(id);
      if (rlCall1 == null) {
        break missingId;
      }

      id = R.id.rl_call_2;
      LinearLayout rlCall2 = rootView.findViewById(id);
      if (rlCall2 == null) {
        break missingId;
      }

      id = R.id.rl_call_3;
      LinearLayout rlCall3 = rootView.findViewById(id);
      if (rlCall3 == null) {
        break missingId;
      }

      id = R.id.tv_call_1;
      TextView tvCall1 = rootView.findViewById(id);
      if (tvCall1 == null) {
        break missingId;
      }

      id = R.id.tv_call_2;
      TextView tvCall2 = rootView.findViewById(id);
      if (tvCall2 == null) {
        break missingId;
      }

      id = R.id.tv_call_3;
      TextView tvCall3 = rootView.findViewById(id);
      if (tvCall3 == null) {
        break missingId;
      }

      id = R.id.tv_call_text_1;
      TextView tvCallText1 = rootView.findViewById(id);
      if (tvCallText1 == null) {
        break missingId;
      }

      id = R.id.tv_call_text_2;
      TextView tvCallText2 = rootView.findViewById(id);
      if (tvCallText2 == null) {
        break missingId;
      }

      id = R.id.tv_call_text_3;
      TextView tvCallText3 = rootView.findViewById(id);
      if (tvCallText3 == null) {
        break missingId;
      }

      id = R.id.tv_call_title_1;
      TextView tvCallTitle1 = rootView.findViewById(id);
      if (tvCallTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_call_title_2;
      TextView tvCallTitle2 = rootView.findViewById(id);
      if (tvCallTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_call_title_3;
      TextView tvCallTitle3 = rootView.findViewById(id);
      if (tvCallTitle3 == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; it is checked only after all thirteen
      // lookups have passed.
      return new DialogEntCallListBinding((LinearLayout) rootView, flClose, rlCall1, rlCall2,
          rlCall3, tvCall1, tvCall2, tvCall3, tvCallText1, tvCallText2, tvCallText3, tvCallTitle1,
          tvCallTitle2, tvCallTitle3);
    }
    // id still holds the value assigned just before the failed lookup, so the message names
    // exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
