/*
 * Binds the job_use_guide layout: a ViewPager, two MyImageView images and six LinearLayouts
 * (lineViewIndex plus five others) are held as final fields under a LinearLayout root. inflate
 * builds the view tree and passes its root to bind, which looks up each child by ID in a fixed
 * order and creates the instance only once all nine are found. Because the private constructor is
 * called only from bind, callers can rely on every field being non-null.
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

import com.ralvonia.widgetlibrary.widget.MyImageView;
import com.ixnotro.jkzhaopin.R;

public final class JobUseGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyImageView imgLeft;

  @NonNull
  public final MyImageView imgRight;

  @NonNull
  public final LinearLayout lineViewIndex;

  @NonNull
  public final LinearLayout llClick;

  @NonNull
  public final LinearLayout llFour;

  @NonNull
  public final LinearLayout llOne;

  @NonNull
  public final LinearLayout llThree;

  @NonNull
  public final LinearLayout llTwo;

  @NonNull
  public final ViewPager viewPager;

  private JobUseGuideBinding(@NonNull LinearLayout rootView, @NonNull MyImageView imgLeft,
      @NonNull MyImageView imgRight, @NonNull LinearLayout lineViewIndex,
      @NonNull LinearLayout llClick, @NonNull LinearLayout llFour, @NonNull LinearLayout llOne,
      @NonNull LinearLayout llThree, @NonNull LinearLayout llTwo, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.imgLeft = imgLeft;
    this.imgRight = imgRight;
    this.lineViewIndex = lineViewIndex;
    this.llClick = llClick;
    this.llFour = llFour;
    this.llOne = llOne;
    this.llThree = llThree;
    this.llTwo = llTwo;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobUseGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes have no parent to interpret them, and
    // nothing is attached; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobUseGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the call returns the layout's root rather than parent; addView
    // below does the attaching when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.job_use_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobUseGuideBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its ID.
    int id;
    // Any failed lookup jumps past the constructor to the error path with id still naming that
    // view. Lookups run in field order, so only the first missing one is reported: if img_left is
    // found but img_right is not, the message names img_right.
    missingId: {
      id = R.id.img_left;
      MyImageView imgLeft = rootView.findViewById(id);
      if (imgLeft == null) {
        break missingId;
      }

      id = R.id.img_right;
      MyImageView imgRight = rootView.findViewById(id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.lineViewIndex;
      LinearLayout lineViewIndex = rootView.findViewById(id);
      if (lineViewIndex == null) {
        break missingId;
      }

      id = R.id.ll_click;
      LinearLayout llClick = rootView.findViewById(id);
      if (llClick == null) {
        break missingId;
      }

      id = R.id.ll_four;
      LinearLayout llFour = rootView.findViewById(id);
      if (llFour == null) {
        break missingId;
      }

      id = R.id.ll_one;
      LinearLayout llOne = rootView.findViewById(id);
      if (llOne == null) {
        break missingId;
      }

      id = R.id.ll_three;
      LinearLayout llThree = rootView.findViewById(id);
      if (llThree == null) {
        break missingId;
      }

      id = R.id.ll_two;
      LinearLayout llTwo = rootView.findViewById(id);
      if (llTwo == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a root of another type fails here
      // with ClassCastException, after all nine lookups have succeeded.
      return new JobUseGuideBinding((LinearLayout) rootView, imgLeft, imgRight, lineViewIndex,
          llClick, llFour, llOne, llThree, llTwo, viewPager);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the exception text
    // says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
