/*
 * Binds the item_group_send layout, a LinearLayout root with three TextViews for content, date and
 * title. inflate builds the tree and passes it to bind. bind finds the three children in order,
 * stops at the first missing one and throws with its resource name. Otherwise it returns a binding
 * whose fields are all non-null.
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

public final class ItemGroupSendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTitle;

  private ItemGroupSendBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContent,
      @NonNull TextView tvDate, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupSendBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the root receives no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach. attachToParent true triggers addView instead, so parent must
    // be non-null in that case.
    View root = inflater.inflate(R.layout.item_group_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupSendBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The order is tv_content, then tv_date, then tv_title. For example, if only tv_date is
      // missing, tv_content is found, the break leaves id at R.id.tv_date, and tv_title is never
      // looked up.
      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // All three children were found. Casting the root assumes the layout's root is a
      // LinearLayout.
      return new ItemGroupSendBinding((LinearLayout) rootView, tvContent, tvDate, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
