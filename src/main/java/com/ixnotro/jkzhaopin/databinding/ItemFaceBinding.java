/*
 * Binds the item_face layout, a RelativeLayout root with a single MyImageView child. The inflate
 * overloads produce the view tree, and bind checks that item_iv_face exists before wrapping it and
 * the root in a new instance.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvonia.widgetlibrary.widget.MyImageView;
import com.ixnotro.jkzhaopin.R;

public final class ItemFaceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyImageView itemIvFace;

  private ItemFaceBinding(@NonNull RelativeLayout rootView, @NonNull MyImageView itemIvFace) {
    this.rootView = rootView;
    this.itemIvFace = itemIvFace;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attachment is deferred to addView below rather than done by the inflater, so a true flag
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_face, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFaceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.item_iv_face;
      // Only one child is required. A null result jumps to the throw with id equal to
      // R.id.item_iv_face.
      MyImageView itemIvFace = rootView.findViewById(id);
      if (itemIvFace == null) {
        break missingId;
      }

      return new ItemFaceBinding((RelativeLayout) rootView, itemIvFace);
    }
    // Resolves the failed id into its resource name so the exception text names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
