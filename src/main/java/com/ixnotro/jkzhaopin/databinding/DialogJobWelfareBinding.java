/*
 * Holds the views of R.layout.dialog_job_welfare, a LinearLayout root with a ListView and a
 * TextView, as final fields resolved once. The inflate overloads build the tree and pass it to
 * bind, which throws NullPointerException naming the first child ID it does not find; bind can
 * also wrap a tree already in place.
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

public final class DialogJobWelfareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvWelfare;

  @NonNull
  public final TextView tvOk;

  private DialogJobWelfareBinding(@NonNull LinearLayout rootView, @NonNull ListView lvWelfare,
      @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.lvWelfare = lvWelfare;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJobWelfareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJobWelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching; parent only lends layout params, and
    // attaching happens next if requested.
    View root = inflater.inflate(R.layout.dialog_job_welfare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJobWelfareBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that the first missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup skip the constructor and fall through to the throw
    // below.
    missingId: {
      id = R.id.lv_welfare;
      ListView lvWelfare = rootView.findViewById(id);
      if (lvWelfare == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      // ClassCastException here if rootView is not the LinearLayout root of this layout.
      return new DialogJobWelfareBinding((LinearLayout) rootView, lvWelfare, tvOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
