/*
 * Binds the dialog_permission_tip_new layout to typed fields. Either inflate method builds the
 * view tree and hands its root to bind, which looks up the two text views by id and stores them
 * with the root in one object whose fields never change. Callers set text through tvTitle and
 * tvContent and show getRoot() in their dialog.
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

public final class DialogPermissionTipNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private DialogPermissionTipNewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The return type is narrowed to LinearLayout, so callers get the root's own type without
    // casting what ViewBinding declares as a plain View.
    return rootView;
  }

  @NonNull
  public static DialogPermissionTipNewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionTipNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached, even when a parent is given, so the parent only
    // supplies layout params and the flag alone decides attaching; attachToParent true with a null
    // parent makes addView throw.
    View root = inflater.inflate(R.layout.dialog_permission_tip_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionTipNewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the first missing view;
    // tv_content is checked before tv_title.
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast, so a layout whose top view is not a LinearLayout fails here with
      // ClassCastException.
      return new DialogPermissionTipNewBinding((LinearLayout) rootView, tvContent,
          tvTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
