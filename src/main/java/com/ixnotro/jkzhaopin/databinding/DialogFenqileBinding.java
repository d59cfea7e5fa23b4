/*
 * Wraps the dialog_fenqile layout, exposing its root LinearLayout and the tv_zhidao TextView. The
 * inflate overloads load the layout and call bind. bind throws a NullPointerException naming
 * tv_zhidao when that view is absent and otherwise returns the binding.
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

public final class DialogFenqileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvZhidao;

  private DialogFenqileBinding(@NonNull LinearLayout rootView, @NonNull TextView tvZhidao) {
    this.rootView = rootView;
    this.tvZhidao = tvZhidao;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFenqileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFenqileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, possibly null, is used only for LayoutParams here; attaching is decided on the
    // next step.
    View root = inflater.inflate(R.layout.dialog_fenqile, parent, false);
    // Attaching requires a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFenqileBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_zhidao;
      TextView tvZhidao = rootView.findViewById(id);
      if (tvZhidao == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, matching the type getRoot
      // returns.
      return new DialogFenqileBinding((LinearLayout) rootView, tvZhidao);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
