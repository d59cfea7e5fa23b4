/*
 * Binds ralvonia_imtop_layout: a LinearLayout root holding an ImageView with ID img_delete and a
 * TextView with ID tv_content. The inflate methods create the layout and pass it to bind. bind
 * resolves img_delete and then tv_content, and either returns the binding or throws with the
 * resource name of the first ID it could not find.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnotro.jkzhaopin.R;

/**
 * Holds the views of ralvonia_imtop_layout, looked up once so callers avoid repeated findViewById
 * calls.
 */
public final class RalvoniaImtopLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final TextView tvContent;

  private RalvoniaImtopLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgDelete,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.imgDelete = imgDelete;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RalvoniaImtopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RalvoniaImtopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only supplies LayoutParams, and the addView below
    // does the attaching, so bind always gets the layout's own root.
    View root = inflater.inflate(R.layout.ralvonia_imtop_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RalvoniaImtopLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds the ID being searched, so a break sends the missing one to the throw; if img_delete
    // is absent, tv_content is never looked up.
    missingId: {
      id = R.id.img_delete;
      ImageView imgDelete = rootView.findViewById(id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast is unchecked: passing a view that is not the LinearLayout root fails with
      // ClassCastException after both lookups succeed.
      return new RalvoniaImtopLayoutBinding((LinearLayout) rootView, imgDelete, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
