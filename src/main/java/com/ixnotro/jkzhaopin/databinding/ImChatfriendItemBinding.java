/*
 * Gives typed access to im_chatfriend_item, a LinearLayout root with an app logo MyImageView and a
 * time TextView. Either inflate overload inflates the layout detached, adds it to the parent only
 * on request, and hands it to bind. bind looks up both ids and throws, naming the first one it
 * cannot find.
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

import com.ralvonia.widgetlibrary.widget.MyImageView;
import com.ixnotro.jkzhaopin.R;

public final class ImChatfriendItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyImageView imgApplogo;

  @NonNull
  public final TextView tvTime;

  private ImChatfriendItemBinding(@NonNull LinearLayout rootView,
      @NonNull MyImageView imgApplogo, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.imgApplogo = imgApplogo;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImChatfriendItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImChatfriendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so the root gets matching layout parameters. Attaching
    // happens separately below, and requesting it with a null parent fails in addView.
    View root = inflater.inflate(R.layout.im_chatfriend_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImChatfriendItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      id = R.id.img_applogo;
      MyImageView imgApplogo = (MyImageView) rootView.findViewById(id);
      if (imgApplogo == null) {
        break missingId;
      }

      // Reached only after img_applogo is found, so an item missing both views reports
      // img_applogo.
      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new ImChatfriendItemBinding((LinearLayout) rootView, imgApplogo, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
