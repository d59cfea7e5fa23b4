/*
 * Binds the push-settings layout: inflate builds the view tree and passes it to bind, which looks
 * up the top bar and the push switch by id. bind then returns a holder with both views plus the
 * LinearLayout root. Any missing view makes bind throw NullPointerException instead of returning a
 * partial binding.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvonia.widgetlibrary.widget.LineTop;
import com.ixnotro.jkzhaopin.R;

public final class ActivityPushSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LineTop lineTop;

  @NonNull
  public final Switch switchPush;

  private ActivityPushSettingsBinding(@NonNull LinearLayout rootView, @NonNull LineTop lineTop,
      @NonNull Switch switchPush) {
    this.rootView = rootView;
    this.lineTop = lineTop;
    this.switchPush = switchPush;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPushSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPushSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A supplied parent only shapes the root's layout params here; attaching happens in the next
    // step, so bind always receives the layout root.
    View root = inflater.inflate(R.layout.activity_push_settings, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPushSettingsBinding bind(@NonNull View rootView) {
    int id;
    // line_top is checked before switch_push, so if both are missing the exception names line_top.
    missingId: {
      id = R.id.line_top;
      LineTop lineTop = rootView.findViewById(id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.switch_push;
      Switch switchPush = rootView.findViewById(id);
      if (switchPush == null) {
        break missingId;
      }

      return new ActivityPushSettingsBinding((LinearLayout) rootView, lineTop, switchPush);
    }
    // id still holds the failed lookup and is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
