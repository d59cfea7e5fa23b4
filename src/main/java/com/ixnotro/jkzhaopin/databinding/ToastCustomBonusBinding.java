/*
 * Binds toast_custom_bonus, a LinearLayout root with a description text view and a title text
 * view. Both inflate paths end in bind, which finds the description first and then the title, and
 * builds the binding only if both exist.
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

public final class ToastCustomBonusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView toastTvDesc;

  @NonNull
  public final TextView toastTvTitle;

  private ToastCustomBonusBinding(@NonNull LinearLayout rootView, @NonNull TextView toastTvDesc,
      @NonNull TextView toastTvTitle) {
    this.rootView = rootView;
    this.toastTvDesc = toastTvDesc;
    this.toastTvTitle = toastTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastCustomBonusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastCustomBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the layout root rather than parent. A caller passing
    // attachToParent true must also pass a non-null parent.
    View root = inflater.inflate(R.layout.toast_custom_bonus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastCustomBonusBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id set to that
    // view. For example, a layout lacking toast_tv_title produces a message naming that entry.
    missingId: {
      id = R.id.toast_tv_desc;
      TextView toastTvDesc = rootView.findViewById(id);
      if (toastTvDesc == null) {
        break missingId;
      }

      id = R.id.toast_tv_title;
      TextView toastTvTitle = rootView.findViewById(id);
      if (toastTvTitle == null) {
        break missingId;
      }

      return new ToastCustomBonusBinding((LinearLayout) rootView, toastTvDesc, toastTvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
