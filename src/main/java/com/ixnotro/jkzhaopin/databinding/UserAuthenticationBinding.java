/*
 * Binds a form layout, whose root is a LinearLayout, to eight typed views: two input rows from a
 * widget library, a top bar, a loading view, a scroll view, a relative layout and two text views.
 * Callers either inflate the layout, which forwards the new tree to bind, or pass an existing tree
 * to bind. bind checks the eight ids in a fixed order and throws naming the first absent one, so a
 * returned binding has every field non-null.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvonia.widgetlibrary.widget.LineEditView;
import com.ralvonia.widgetlibrary.widget.LineTop;
import com.ixnotro.jkzhaopin.R;
import com.altato.lib.LineLoading;

public final class UserAuthenticationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LineEditView editIdCardNo;

  @NonNull
  public final LineEditView editName;

  @NonNull
  public final LineTop libTop;

  @NonNull
  public final LineLoading lineLoading;

  @NonNull
  public final RelativeLayout rlAuthentication;

  /**
   * A ScrollView nested inside the tree, distinct from the LinearLayout root that getRoot returns.
   */
  @NonNull
  public final ScrollView slMain;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvAuthenticationTip;

  /**
   * Private, so instances exist only after bind has found all eight views.
   */
  private UserAuthenticationBinding(@NonNull LinearLayout rootView,
      @NonNull LineEditView editIdCardNo, @NonNull LineEditView editName, @NonNull LineTop libTop,
      @NonNull LineLoading lineLoading, @NonNull RelativeLayout rlAuthentication,
      @NonNull ScrollView slMain, @NonNull TextView tvAction,
      @NonNull TextView tvAuthenticationTip) {
    this.rootView = rootView;
    this.editIdCardNo = editIdCardNo;
    this.editName = editName;
    this.libTop = libTop;
    this.lineLoading = lineLoading;
    this.rlAuthentication = rlAuthentication;
    this.slMain = slMain;
    this.tvAction = tvAction;
    this.tvAuthenticationTip = tvAuthenticationTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root so bind searches the right tree. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.user_authentication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserAuthenticationBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several are absent.
      id = R.id.edit_id_card_no;
      LineEditView editIdCardNo = rootView.findViewById(id);
      if (editIdCardNo == null) {
        break missingId;
      }

      id = R.id.edit_name;
      LineEditView editName = rootView.findViewById(id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.lib_top;
      LineTop libTop = rootView.findViewById(id);
      if (libTop == null) {
        break missingId;
      }

      id = R.id.lineLoading;
      LineLoading lineLoading = rootView.findViewById(id);
      if (lineLoading == null) {
        break missingId;
      }

      id = R.id.rl_authentication;
      RelativeLayout rlAuthentication = rootView.findViewById(id);
      if (rlAuthentication == null) {
        break missingId;
      }

      // A view of another class under slMain throws ClassCastException at this assignment rather
      // than reaching the null check.
      id = R.id.slMain;
      ScrollView slMain = rootView.findViewById(id);
      if (slMain == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = rootView.findViewById(id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_authentication_tip;
      TextView tvAuthenticationTip = rootView.findViewById(id);
      if (tvAuthenticationTip == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all eight lookups
      // have passed.
      return new UserAuthenticationBinding((LinearLayout) rootView, editIdCardNo, editName, libTop,
          lineLoading, rlAuthentication, slMain, tvAction, tvAuthenticationTip);
    }
    // For example, if edit_id_card_no is found but edit_name is not, id holds R.id.edit_name and
    // the message ends in ":id/edit_name". The remaining six ids are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
