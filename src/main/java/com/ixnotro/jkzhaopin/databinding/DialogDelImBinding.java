/*
 * Wraps the dialog_del_im layout, exposing its root LinearLayout and the tv_del TextView. inflate
 * loads the layout without attaching it, adds it to the parent if asked, and delegates to bind.
 * bind throws if tv_del cannot be found under the root.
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

import com.ixnotro.jkzhaopin.R;

// clang-format off
public final class DialogDelImBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDel;

  private DialogDelImBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDel) {
    this.rootView = rootView;
    this.tvDel = tvDel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDelImBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no parent LayoutParams are generated for the root and it is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDelImBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_del_im, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDelImBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_del;
      // findViewById searches rootView and all its descendants, so tv_del may sit at any depth. It
      // also matches rootView itself if the root carries that id.
      TextView tvDel = rootView.findViewById(id);
      if (tvDel == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root type fails with
      // ClassCastException.
      return new DialogDelImBinding((LinearLayout) rootView, tvDel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
