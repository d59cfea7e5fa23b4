/*
 * Gives typed access to the views of head_fuli_popular_content: a LinearLayout root holding a
 * grid, a list, a change row with its image, a header, a topic label and three plain line views.
 * Callers inflate through either inflate overload, which inflates detached, attaches only on
 * request and hands the root to bind. bind may also be called directly on a view tree already
 * inflated from this layout. All nine children are resolved once, so later code reads fields
 * instead of calling findViewById.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnotro.jkzhaopin.R;
import com.altato.lib.GridViewInScrollView;
import com.altato.lib.MyListView;

public final class HeadFuliPopularContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridViewInScrollView gvPop;

  @NonNull
  public final ImageView imgChange;

  @NonNull
  public final LinearLayout llChange;

  @NonNull
  public final MyListView lvTopic;

  @NonNull
  public final RelativeLayout rlPopHead;

  @NonNull
  public final TextView tvTopic;

  /**
   * Typed as plain View, like the two line fields below; bind stores these lookups without a cast,
   * so any view class carrying the id is accepted.
   */
  @NonNull
  public final View vLineBottom;

  @NonNull
  public final View vLineIntent;

  @NonNull
  public final View vLineTop;

  private HeadFuliPopularContentBinding(@NonNull LinearLayout rootView,
      @NonNull GridViewInScrollView gvPop, @NonNull ImageView imgChange,
      @NonNull LinearLayout llChange, @NonNull MyListView lvTopic,
      @NonNull RelativeLayout rlPopHead, @NonNull TextView tvTopic, @NonNull View vLineBottom,
      @NonNull View vLineIntent, @NonNull View vLineTop) {
    this.rootView = rootView;
    this.gvPop = gvPop;
    this.imgChange = imgChange;
    this.llChange = llChange;
    this.lvTopic = lvTopic;
    this.rlPopHead = rlPopHead;
    this.tvTopic = tvTopic;
    this.vLineBottom = vLineBottom;
    this.vLineIntent = vLineIntent;
    this.vLineTop = vLineTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadFuliPopularContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadFuliPopularContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the inflated root layout parameters from the
    // parent without adding it. addView below then attaches it only when asked, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.head_fuli_popular_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadFuliPopularContentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      // Ids are checked in a fixed order, gv_pop first and v_line_top last, so when several are
      // absent the exception names only the first missing one in this sequence.
      id = R.id.gv_pop;
      GridViewInScrollView gvPop = (GridViewInScrollView) rootView.findViewById(id);
      if (gvPop == null) {
        break missingId;
      }

      id = R.id.img_change;
      ImageView imgChange = (ImageView) rootView.findViewById(id);
      if (imgChange == null) {
        break missingId;
      }

      id = R.id.ll_change;
      LinearLayout llChange = (LinearLayout) rootView.findViewById(id);
      if (llChange == null) {
        break missingId;
      }

      id = R.id.lv_topic;
      MyListView lvTopic = (MyListView) rootView.findViewById(id);
      if (lvTopic == null) {
        break missingId;
      }

      id = R.id.rl_pop_head;
      RelativeLayout rlPopHead = (RelativeLayout) rootView.findViewById(id);
      if (rlPopHead == null) {
        break missingId;
      }

      id = R.id.tv_topic;
      TextView tvTopic = (TextView) rootView.findViewById(id);
      if (tvTopic == null) {
        break missingId;
      }

      id = R.id.v_line_bottom;
      View vLineBottom = rootView.findViewById(id);
      if (vLineBottom == null) {
        break missingId;
      }

      id = R.id.v_line_intent;
      View vLineIntent = rootView.findViewById(id);
      if (vLineIntent == null) {
        break missingId;
      }

      id = R.id.v_line_top;
      View vLineTop = rootView.findViewById(id);
      if (vLineTop == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout throws ClassCastException if bind is handed a view whose
      // root is of another type, even though every child lookup succeeded.
      return new HeadFuliPopularContentBinding((LinearLayout) rootView, gvPop, imgChange,
          llChange, lvTopic, rlPopHead, tvTopic, vLineBottom, vLineIntent, vLineTop);
    }
    // getResourceName turns the numeric id back into its package:type/entry name so the message
    // identifies the view; for example, an absent tv_topic is reported with its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
