/*
 * Holds typed references to the views of the lib_index_zhai_top layout under a LinearLayout root:
 * a plain center view, three LinearLayouts and two text views. The inflate methods build a
 * detached tree and always end in bind. bind resolves all six ids in turn and constructs the
 * binding only when every one is found.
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

public final class LibIndexZhaiTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View centerView;

  @NonNull
  public final LinearLayout llMoney;

  @NonNull
  public final LinearLayout llTask;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvTask;

  @NonNull
  public final LinearLayout zhaiRukou;

  private LibIndexZhaiTopBinding(@NonNull LinearLayout rootView, @NonNull View centerView,
      @NonNull LinearLayout llMoney, @NonNull LinearLayout llTask, @NonNull TextView tvMoney,
      @NonNull TextView tvTask, @NonNull LinearLayout zhaiRukou) {
    this.rootView = rootView;
    this.centerView = centerView;
    this.llMoney = llMoney;
    this.llTask = llTask;
    this.tvMoney = tvMoney;
    this.tvTask = tvTask;
    this.zhaiRukou = zhaiRukou;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibIndexZhaiTopBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the tree lacks container layout params until the caller
    // adds getRoot to a view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibIndexZhaiTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's own root, which bind needs.
    // Attaching is done by addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.lib_index_zhai_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibIndexZhaiTopBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.center_view;
      View centerView = rootView.findViewById(id);
      if (centerView == null) {
        break missingId;
      }

      id = R.id.ll_money;
      LinearLayout llMoney = rootView.findViewById(id);
      if (llMoney == null) {
        break missingId;
      }

      id = R.id.ll_task;
      LinearLayout llTask = rootView.findViewById(id);
      if (llTask == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_task;
      TextView tvTask = rootView.findViewById(id);
      if (tvTask == null) {
        break missingId;
      }

      id = R.id.zhai_rukou;
      LinearLayout zhaiRukou = rootView.findViewById(id);
      if (zhaiRukou == null) {
        break missingId;
      }

      // Throws ClassCastException here if rootView is not a LinearLayout.
      return new LibIndexZhaiTopBinding((LinearLayout) rootView, centerView, llMoney, llTask,
          tvMoney, tvTask, zhaiRukou);
    }
    // If, say, center_view and ll_money are found but ll_task is not, the third lookup breaks out
    // and the message ends with the resource name of ll_task.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
