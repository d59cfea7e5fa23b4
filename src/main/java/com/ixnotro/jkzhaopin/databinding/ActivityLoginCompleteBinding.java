/*
 * Binds the activity_login_complete layout, with two LineEditView rows, a LineTop and a TextView
 * inside a RelativeLayout root. The inflate overloads create the tree and bind checks the four IDs
 * in order, so a returned object always has every field set. A missing ID ends binding with a
 * NullPointerException that carries its resource name.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvonia.widgetlibrary.widget.LineEditView;
import com.ralvonia.widgetlibrary.widget.LineTop;
import com.ixnotro.jkzhaopin.R;

public final class ActivityLoginCompleteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LineEditView edtUsername;

  @NonNull
  public final LineEditView edtVercodePwd;

  @NonNull
  public final LineTop libTop;

  @NonNull
  public final TextView tvComplete;

  private ActivityLoginCompleteBinding(@NonNull RelativeLayout rootView,
      @NonNull LineEditView edtUsername, @NonNull LineEditView edtVercodePwd,
      @NonNull LineTop libTop, @NonNull TextView tvComplete) {
    this.rootView = rootView;
    this.edtUsername = edtUsername;
    this.edtVercodePwd = edtVercodePwd;
    this.libTop = libTop;
    this.tvComplete = tvComplete;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the returned root has no parent-derived layout
    // params until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. Adding happens only through addView when attachToParent
    // is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_login_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginCompleteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before each search, so after a break it names the failing view. If
      // edt_username exists but edt_vercode_pwd does not, the error names edt_vercode_pwd.
      id = R.id.edt_username;
      LineEditView edtUsername = rootView.findViewById(id);
      if (edtUsername == null) {
        break missingId;
      }

      id = R.id.edt_vercode_pwd;
      LineEditView edtVercodePwd = rootView.findViewById(id);
      if (edtVercodePwd == null) {
        break missingId;
      }

      id = R.id.lib_top;
      LineTop libTop = rootView.findViewById(id);
      if (libTop == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = rootView.findViewById(id);
      if (tvComplete == null) {
        break missingId;
      }

      // The cast assumes the layout's outermost element is a RelativeLayout; a different root
      // throws ClassCastException here.
      return new ActivityLoginCompleteBinding((RelativeLayout) rootView, edtUsername, edtVercodePwd,
          libTop, tvComplete);
    }
    // Turns the numeric ID into its resource name so the failure message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
