/*
 * Inflates chat_bottom_button into a given parent and binds its ChatBottomSelLine and four
 * ImageViews. The parent serves as the root that getRoot returns. bind either finds all five views
 * or throws for the first one missing.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ixnotro.jkzhaopin.R;
import com.altato.lib.ChatBottomSelLine;

import java.util.Objects;

public final class ChatBottomButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ChatBottomSelLine chatBottomSelLine;

  @NonNull
  public final ImageView imgAlbums;

  @NonNull
  public final ImageView imgBq;

  @NonNull
  public final ImageView imgMsg;

  @NonNull
  public final ImageView imgPhoto;

  private ChatBottomButtonBinding(@NonNull View rootView,
      @NonNull ChatBottomSelLine chatBottomSelLine, @NonNull ImageView imgAlbums,
      @NonNull ImageView imgBq, @NonNull ImageView imgMsg, @NonNull ImageView imgPhoto) {
    this.rootView = rootView;
    this.chatBottomSelLine = chatBottomSelLine;
    this.imgAlbums = imgAlbums;
    this.imgBq = imgBq;
    this.imgMsg = imgMsg;
    this.imgPhoto = imgPhoto;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatBottomButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // With a non-null root and no attach flag, the inflated views are added to parent at once.
    // Inflating twice into the same parent leaves duplicate IDs, and the lookups below may then
    // pick the earlier copies.
    inflater.inflate(R.layout.chat_bottom_button, parent);
    return bind(parent);
  }

  @NonNull
  public static ChatBottomButtonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups follow field order and id keeps the last ID tried. With chatBottomSelLine and
    // img_albums found but img_bq absent, the exception names img_bq and the later views are never
    // searched.
    missingId: {
      id = R.id.chatBottomSelLine;
      ChatBottomSelLine chatBottomSelLine = rootView.findViewById(id);
      if (chatBottomSelLine == null) {
        break missingId;
      }

      id = R.id.img_albums;
      ImageView imgAlbums = rootView.findViewById(id);
      if (imgAlbums == null) {
        break missingId;
      }

      id = R.id.img_bq;
      ImageView imgBq = rootView.findViewById(id);
      if (imgBq == null) {
        break missingId;
      }

      id = R.id.img_msg;
      ImageView imgMsg = rootView.findViewById(id);
      if (imgMsg == null) {
        break missingId;
      }

      id = R.id.img_photo;
      ImageView imgPhoto = rootView.findViewById(id);
      if (imgPhoto == null) {
        break missingId;
      }

      // rootView is kept as a plain View with no cast, since it is whatever container the caller
      // passed.
      return new ChatBottomButtonBinding(rootView, chatBottomSelLine, imgAlbums, imgBq, imgMsg,
          imgPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
