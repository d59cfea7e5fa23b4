/*
 * Binds the item_classify_detail layout: the root LinearLayout, also exposed as content, and one
 * text view, tvCity. bind looks up tvCity by id and returns both; inflate builds the tree first
 * and delegates to bind. When tvCity is missing, binding fails with a NullPointerException naming
 * it.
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

public final class ItemClassifyDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView tvCity;

  private ItemClassifyDetailBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content,
                                    @NonNull TextView tvCity) {
    this.rootView = rootView;
    this.content = content;
    this.tvCity = tvCity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassifyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassifyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below rather than by the inflater, so a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_classify_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassifyDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // content is the root itself, so it is taken by cast with no search; the cast throws
      // ClassCastException if the top view is not a LinearLayout.
      LinearLayout content = (LinearLayout) rootView;

      id = R.id.tvCity;
      TextView tvCity = rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      // rootView and content end up referring to the same view object.
      return new ItemClassifyDetailBinding((LinearLayout) rootView, content, tvCity);
    }
    // Only tvCity can be missing, so the message always ends with id/tvCity.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
