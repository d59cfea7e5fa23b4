/*
 * Binds the fragment_zhaitask layout, whose root must be a LinearLayout, to four typed children:
 * an ImageView, a list, a refresh layout and a RelativeLayout. inflate creates the tree and
 * forwards its root to bind, and bind can also be applied to a tree built elsewhere. bind searches
 * the ids in declaration order and calls the private constructor only after all four are found.
 * The first missing id ends the call with a NullPointerException that names it.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvonia.widgetlibrary.widget.MyRefreshLayout;
import com.ixnotro.jkzhaopin.R;

public final class FragmentZhaitaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgRightByLineTop;

  @NonNull
  public final ListView lvData;

  @NonNull
  public final MyRefreshLayout refreshData;

  @NonNull
  public final RelativeLayout rlZhaiTop;

  /**
   * bind is the only caller, and only after each lookup succeeded, so every field is non-null.
   */
  private FragmentZhaitaskBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgRightByLineTop, @NonNull ListView lvData,
      @NonNull MyRefreshLayout refreshData, @NonNull RelativeLayout rlZhaiTop) {
    this.rootView = rootView;
    this.imgRightByLineTop = imgRightByLineTop;
    this.lvData = lvData;
    this.refreshData = refreshData;
    this.rlZhaiTop = rlZhaiTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZhaitaskBinding inflate(@NonNull LayoutInflater inflater) {
    // The root receives no container layout params and is not attached; the caller must add
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZhaitaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the explicit addView below does the attaching,
    // so a true flag with a null parent throws there.
    View root = inflater.inflate(R.layout.fragment_zhaitask, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZhaitaskBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // For example, if lvData is present but refreshData is missing, the break leaves id at
    // R.id.refreshData, rl_zhai_top is never searched, and the message names refreshData. A view
    // of the wrong class under any of these ids fails with ClassCastException instead.
    missingId: {
      id = R.id.imgRightByLineTop;
      ImageView imgRightByLineTop = rootView.findViewById(id);
      if (imgRightByLineTop == null) {
        break missingId;
      }

      id = R.id.lvData;
      ListView lvData = rootView.findViewById(id);
      if (lvData == null) {
        break missingId;
      }

      id = R.id.refreshData;
      MyRefreshLayout refreshData = rootView.findViewById(id);
      if (refreshData == null) {
        break missingId;
      }

      id = R.id.rl_zhai_top;
      RelativeLayout rlZhaiTop = rootView.findViewById(id);
      if (rlZhaiTop == null) {
        break missingId;
      }

      // The cast requires fragment_zhaitask's root to be a LinearLayout; any other root throws
      // ClassCastException even when all four children were found.
      return new FragmentZhaitaskBinding((LinearLayout) rootView, imgRightByLineTop, lvData,
          refreshData, rlZhaiTop);
    }
    // Converts the id left by the failed step into its resource name so the exception identifies
    // the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
