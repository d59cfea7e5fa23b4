/*
 * Binds the dialog_red_bag_layout layout, rooted in a FrameLayout, to a close image of the library
 * type MyImageView and four text views. inflate creates the view tree and hands its root to bind,
 * which searches that root for each id in turn. When every view is present, the constructor stores
 * them with the root. The first absent view stops the search, and its resource name is reported in
 * a NullPointerException. Callers fill in the text views and show getRoot().
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvonia.widgetlibrary.widget.MyImageView;
import com.ixnotro.jkzhaopin.R;

public final class DialogRedBagLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as MyImageView, so the view with id img_close in this layout must be that class or a
   * subclass of it, or the cast in bind fails.
   */
  @NonNull
  public final MyImageView imgClose;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvRules;

  @NonNull
  public final TextView tvShare;

  private DialogRedBagLayoutBinding(@NonNull FrameLayout rootView, @NonNull MyImageView imgClose,
      @NonNull TextView tvLeft, @NonNull TextView tvMoney, @NonNull TextView tvRules,
      @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.tvLeft = tvLeft;
    this.tvMoney = tvMoney;
    this.tvRules = tvRules;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Hands back the FrameLayout root given to bind; it is the view to install in the dialog.
    return rootView;
  }

  @NonNull
  public static DialogRedBagLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for the three-argument inflate with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRedBagLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps control with the flag below; when attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.dialog_red_bag_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRedBagLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order img_close, tv_left, tv_money, tv_rules, tv_share, and each updates
    // id first, so a break names the earliest missing one.
    missingId: {
      // R.id.img_close is also used by other layouts; findViewById searches only this root and its
      // descendants, so the shared id does not clash.
      id = R.id.img_close;
      MyImageView imgClose = (MyImageView) rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = (TextView) rootView.findViewById(id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = (TextView) rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_rules;
      TextView tvRules = (TextView) rootView.findViewById(id);
      if (tvRules == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = (TextView) rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      // Runs only after all five lookups succeed; the root must be a FrameLayout or the cast
      // throws ClassCastException.
      return new DialogRedBagLayoutBinding((FrameLayout) rootView, imgClose, tvLeft, tvMoney,
          tvRules, tvShare);
    }
    // Turns the numeric id left by the break into a readable resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
