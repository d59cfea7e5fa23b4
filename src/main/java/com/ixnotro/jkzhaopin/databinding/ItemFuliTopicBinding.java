/*
 * Binds the item_fuli_topic layout: a LinearLayout root wrapping one RoundImageView2 background
 * image. inflate creates the tree and hands it to bind. bind requires img_bg to exist and returns
 * a binding holding it and the root.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvonia.widgetlibrary.widget.RoundImageView2;
import com.ixnotro.jkzhaopin.R;

public final class ItemFuliTopicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView2 imgBg;

  private ItemFuliTopicBinding(@NonNull LinearLayout rootView, @NonNull RoundImageView2 imgBg) {
    this.rootView = rootView;
    this.imgBg = imgBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFuliTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach. The caller places getRoot into a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFuliTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters here. addView below does any attaching, and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_fuli_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFuliTopicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.img_bg;
      // img_bg is the only required child. A missing one leaves id as R.id.img_bg for the error
      // message below.
      RoundImageView2 imgBg = rootView.findViewById(id);
      if (imgBg == null) {
        break missingId;
      }

      // The root is cast to LinearLayout unchecked, so a different root type throws
      // ClassCastException.
      return new ItemFuliTopicBinding((LinearLayout) rootView, imgBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
