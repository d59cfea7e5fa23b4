/*
 * Holds the views of R.layout.dialog_pay_day: a LinearLayout root, a ListView, two TextViews and a
 * plain View, found once and kept in final fields. inflate creates the tree and passes it to bind,
 * which looks up the four children by ID and throws NullPointerException naming the first one it
 * cannot find; bind also accepts a tree inflated elsewhere.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnotro.jkzhaopin.R;

public final class DialogPayDayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listData;

  @NonNull
  public final TextView tvBoom;

  @NonNull
  public final TextView tvShadow;

  @NonNull
  public final View vList;

  private DialogPayDayBinding(@NonNull LinearLayout rootView, @NonNull ListView listData,
      @NonNull TextView tvBoom, @NonNull TextView tvShadow, @NonNull View vList) {
    this.rootView = rootView;
    this.listData = listData;
    this.tvBoom = tvBoom;
    this.tvShadow = tvShadow;
    this.vList = vList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only lends layout params; the false flag stops the inflater attaching, and addView
    // below attaches if asked.
    View root = inflater.inflate(R.layout.dialog_pay_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayDayBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that the first missing view can be reported by name.
    int id;
    // Order is listData, tv_boom, tv_shadow, v_list; a layout missing only v_list still gets three
    // successful lookups before failing.
    missingId: {
      id = R.id.listData;
      ListView listData = rootView.findViewById(id);
      if (listData == null) {
        break missingId;
      }

      id = R.id.tv_boom;
      TextView tvBoom = rootView.findViewById(id);
      if (tvBoom == null) {
        break missingId;
      }

      id = R.id.tv_shadow;
      TextView tvShadow = rootView.findViewById(id);
      if (tvShadow == null) {
        break missingId;
      }

      id = R.id.v_list;
      // v_list is typed as a plain View, so any view class with that ID passes here.
      View vList = rootView.findViewById(id);
      if (vList == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root, else it throws ClassCastException.
      return new DialogPayDayBinding((LinearLayout) rootView, listData, tvBoom, tvShadow, vList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
