/*
 * Holds the views of R.layout.dialog_jiazhitime: its LinearLayout root, a UserWorkTimeView and a
 * TextView, fetched once into final fields. inflate builds the tree and calls bind, which resolves
 * each child by ID and throws NullPointerException with the resource name of the first one it
 * cannot find; bind also serves trees that were inflated elsewhere.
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
import com.altato.lib.UserWorkTimeView;

public final class DialogJiazhitimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UserWorkTimeView myWorkTimeView;

  @NonNull
  public final TextView textTitle;

  private DialogJiazhitimeBinding(@NonNull LinearLayout rootView,
      @NonNull UserWorkTimeView myWorkTimeView, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.myWorkTimeView = myWorkTimeView;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJiazhitimeBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root has no layout params and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJiazhitimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_jiazhitime, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJiazhitimeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that the first missing view can be reported by name.
    int id;
    // myWorkTimeView is checked first, so a layout missing both children reports
    // R.id.myWorkTimeView.
    missingId: {
      id = R.id.myWorkTimeView;
      UserWorkTimeView myWorkTimeView = rootView.findViewById(id);
      if (myWorkTimeView == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      return new DialogJiazhitimeBinding((LinearLayout) rootView, myWorkTimeView, textTitle);
    }
    // Only reached through a break, with id still holding the ID whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
