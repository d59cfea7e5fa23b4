/*
 * Binds the dialog_releasetip layout to a LinearLayout root, a Button and a title text view.
 * inflate builds the layout and passes its root to bind. bind finds both views by id and either
 * returns a binding holding them or throws a NullPointerException naming the view it could not
 * find.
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

public final class DialogReleasetipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The id looked up for this field is R.id.btnOk, not in underscore style, so renaming the view
   * in the layout means changing the lookup in bind.
   */
  @NonNull
  public final Button btnOk;

  @NonNull
  public final TextView tvTitle;

  private DialogReleasetipBinding(@NonNull LinearLayout rootView, @NonNull Button btnOk,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root that bind received; the type is narrowed from ViewBinding's
    // View.
    return rootView;
  }

  @NonNull
  public static DialogReleasetipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReleasetipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching happens below only when requested, and then parent
    // must be non-null.
    View root = inflater.inflate(R.layout.dialog_releasetip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReleasetipBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of the labelled block skips the constructor and leaves id set to the view that
    // was not found; btnOk is checked before tv_title.
    missingId: {
      id = R.id.btnOk;
      Button btnOk = (Button) rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting the root means the layout's top view must be a LinearLayout.
      return new DialogReleasetipBinding((LinearLayout) rootView, btnOk, tvTitle);
    }
    // Builds the exception text from the resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
