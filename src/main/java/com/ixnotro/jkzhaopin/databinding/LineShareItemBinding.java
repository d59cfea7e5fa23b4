/*
 * Wraps an item layout whose LinearLayout root holds a MyImageView and two text views, giving
 * callers a direct field for each of the three. Both inflate overloads inflate the layout
 * detached, optionally add the root to parent, and hand it to bind. bind is also the entry point
 * for an item view that was inflated by other means.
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

public final class LineShareItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyImageView imgSharePho;

  @NonNull
  public final TextView txtShareContent;

  @NonNull
  public final TextView txtShareTitle;

  private LineShareItemBinding(@NonNull LinearLayout rootView, @NonNull MyImageView imgSharePho,
      @NonNull TextView txtShareContent, @NonNull TextView txtShareTitle) {
    this.rootView = rootView;
    this.imgSharePho = imgSharePho;
    this.txtShareContent = txtShareContent;
    this.txtShareTitle = txtShareTitle;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LineShareItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToParent false and then calling addView leaves the same end state as
   * attaching directly, while still letting parent supply the root's layout params. attachToParent
   * true needs a non-null parent.
   */
  @NonNull
  public static LineShareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.line_share_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up imgSharePho, txtShareContent and txtShareTitle in turn. The first missing one ends
   * the block with id still set to it. The root must be a LinearLayout for the final cast to
   * succeed.
   */
  @NonNull
  public static LineShareItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgSharePho;
      MyImageView imgSharePho = (MyImageView) rootView.findViewById(id);
      if (imgSharePho == null) {
        break missingId;
      }

      id = R.id.txtShareContent;
      TextView txtShareContent = (TextView) rootView.findViewById(id);
      if (txtShareContent == null) {
        break missingId;
      }

      id = R.id.txtShareTitle;
      TextView txtShareTitle = (TextView) rootView.findViewById(id);
      if (txtShareTitle == null) {
        break missingId;
      }

      return new LineShareItemBinding((LinearLayout) rootView, imgSharePho, txtShareContent,
          txtShareTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
