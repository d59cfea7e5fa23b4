/*
 * Binds the item_who_saw_me_layout layout, giving typed access to an ImageView and three TextViews
 * under a root RelativeLayout. The static inflate overloads create the view tree and pass it to
 * bind. bind finds each child by id and either returns a binding whose fields are all non-null or
 * throws naming the first missing view.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnotro.jkzhaopin.R;

public final class ItemWhoSawMeLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgPhoto;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvName;

  private ItemWhoSawMeLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgPhoto,
      @NonNull TextView tvDesc, @NonNull TextView tvFollow, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imgPhoto = imgPhoto;
    this.tvDesc = tvDesc;
    this.tvFollow = tvFollow;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWhoSawMeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWhoSawMeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater work out the root's layout params. Adding the root to the
    // parent happens only in the branch below.
    View root = inflater.inflate(R.layout.item_who_saw_me_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWhoSawMeLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups go img_photo, tv_desc, tv_follow, tv_name. If only tv_follow is absent, the first
    // two succeed and id is left at tv_follow for the message.
    missingId: {
      id = R.id.img_photo;
      ImageView imgPhoto = rootView.findViewById(id);
      if (imgPhoto == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = rootView.findViewById(id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root type throws ClassCastException
      // even when all four children exist.
      return new ItemWhoSawMeLayoutBinding((RelativeLayout) rootView, imgPhoto, tvDesc, tvFollow,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
