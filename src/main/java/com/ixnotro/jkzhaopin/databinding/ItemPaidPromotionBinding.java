/*
 * Binds the item_paid_promotion layout by inflating it straight into a parent the caller must
 * supply, then looks up the four children by ID within that parent. There is no single-argument
 * inflate and no attach flag, and the binding's root is the parent itself rather than a new view.
 * bind throws with the name of the first missing ID, so an instance always holds all four views.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ralvonia.widgetlibrary.widget.MyImageView;
import com.ixnotro.jkzhaopin.R;

public final class ItemPaidPromotionBinding implements ViewBinding {
  /**
   * Held as a plain View because the root is whatever parent or view was passed to bind, not a
   * view created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final MyImageView imgVas;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTopTitle;

  @NonNull
  public final TextView tvTopay;

  private ItemPaidPromotionBinding(@NonNull View rootView, @NonNull MyImageView imgVas,
      @NonNull TextView tvTime, @NonNull TextView tvTopTitle, @NonNull TextView tvTopay) {
    this.rootView = rootView;
    this.imgVas = imgVas;
    this.tvTime = tvTime;
    this.tvTopTitle = tvTopTitle;
    this.tvTopay = tvTopay;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaidPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required here because the layout is always inflated into it. A null fails at once
    // with the message parent instead of inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root adds the inflated views to parent. Calling it
    // twice on the same parent adds them again.
    inflater.inflate(R.layout.item_paid_promotion, parent);
    // bind receives the parent, so IDs are searched across the whole parent and not only the newly
    // inflated views.
    return bind(parent);
  }

  @NonNull
  public static ItemPaidPromotionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_vas;
      MyImageView imgVas = rootView.findViewById(id);
      if (imgVas == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_top_title;
      TextView tvTopTitle = rootView.findViewById(id);
      if (tvTopTitle == null) {
        break missingId;
      }

      id = R.id.tv_topay;
      TextView tvTopay = rootView.findViewById(id);
      if (tvTopay == null) {
        break missingId;
      }

      // The cast to View changes nothing; any View is accepted as root, unlike the sibling
      // bindings that cast to a layout class.
      return new ItemPaidPromotionBinding((View) rootView, imgVas, tvTime, tvTopTitle, tvTopay);
    }
    // Reached only by a break in the block above, with id still holding the ID of the lookup that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
