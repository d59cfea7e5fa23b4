/*
 * Binds the fragment_user_post_list layout, whose root must be a LinearLayout, to its tab strip
 * and ViewPager. inflate creates the tree and forwards it to bind, which finds tab_sort and then
 * vp_content. The binding is built only when both exist; otherwise a NullPointerException names
 * the first missing id.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.ixnotro.jkzhaopin.R;

public final class FragmentUserPostListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SlidingTabLayout tabSort;

  @NonNull
  public final ViewPager vpContent;

  /**
   * Only bind constructs instances, and only after both children were found, so neither field can
   * be null.
   */
  private FragmentUserPostListBinding(@NonNull LinearLayout rootView,
      @NonNull SlidingTabLayout tabSort, @NonNull ViewPager vpContent) {
    this.rootView = rootView;
    this.tabSort = tabSort;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserPostListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserPostListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params for the root while the attachment is
    // done separately below; attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_user_post_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserPostListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If tab_sort is missing, id still equals R.id.tab_sort when the block is left, so vp_content
    // is never searched and the error names tab_sort.
    missingId: {
      id = R.id.tab_sort;
      SlidingTabLayout tabSort = rootView.findViewById(id);
      if (tabSort == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager vpContent = rootView.findViewById(id);
      if (vpContent == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout; another root type throws ClassCastException at
      // this cast.
      return new FragmentUserPostListBinding((LinearLayout) rootView, tabSort, vpContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
