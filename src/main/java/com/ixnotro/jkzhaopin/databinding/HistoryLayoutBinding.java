/*
 * Wraps history_layout, giving typed fields for its h_txt label and ll_txt container and exposing
 * the RelativeLayout root twice, as getRoot and as rlZhanwei. The inflate overloads inflate
 * detached, attach only when asked, and delegate to bind. bind checks the two child ids in order
 * and throws with the first missing id's resource name.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnotro.jkzhaopin.R;

public final class HistoryLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView hTxt;

  @NonNull
  public final LinearLayout llTxt;

  /**
   * Holds the same object as rootView; bind assigns it from the root rather than from a lookup, so
   * it is never a separate child.
   */
  @NonNull
  public final RelativeLayout rlZhanwei;

  private HistoryLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView hTxt,
      @NonNull LinearLayout llTxt, @NonNull RelativeLayout rlZhanwei) {
    this.rootView = rootView;
    this.hTxt = hTxt;
    this.llTxt = llTxt;
    this.rlZhanwei = rlZhanwei;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.history_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      id = R.id.h_txt;
      TextView hTxt = (TextView) rootView.findViewById(id);
      if (hTxt == null) {
        break missingId;
      }

      id = R.id.ll_txt;
      LinearLayout llTxt = (LinearLayout) rootView.findViewById(id);
      if (llTxt == null) {
        break missingId;
      }

      // rlZhanwei needs no lookup or null check because it is the root itself; only h_txt and
      // ll_txt can trigger the missing-view exception.
      RelativeLayout rlZhanwei = (RelativeLayout) rootView;

      return new HistoryLayoutBinding((RelativeLayout) rootView, hTxt, llTxt, rlZhanwei);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
