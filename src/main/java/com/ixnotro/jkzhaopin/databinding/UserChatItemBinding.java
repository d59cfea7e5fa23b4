/*
 * Gives typed access to the seventeen child views of the user_chat_item layout under a
 * LinearLayout root. The flow matches the other bindings: inflate builds the tree, bind resolves
 * each child by id in a fixed order, and the private constructor stores them in final fields. No
 * child is wrapped in a nested binding here, so every field is the found view itself, cast to its
 * declared class. A missing id makes bind throw, naming the first missing view in lookup order.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvonia.widgetlibrary.widget.MyImageView;
import com.ixnotro.jkzhaopin.R;
import com.altato.lib.CircleImageView;
import com.altato.lib.ImgTxtLayout;
import com.altato.lib.PunchClockLayout;

public final class UserChatItemBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout; bind's cast fixes that type, so a different root tag in
   * the layout breaks binding.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * imgLeft and imgRight are CircleImageView while imgLeftTopMark and imgSendErr are MyImageView.
   * Each view in the layout must be its field's class or a subclass, or the assignment in bind
   * throws a ClassCastException.
   */
  @NonNull
  public final CircleImageView imgLeft;

  @NonNull
  public final MyImageView imgLeftTopMark;

  @NonNull
  public final CircleImageView imgRight;

  @NonNull
  public final MyImageView imgSendErr;

  @NonNull
  public final ImgTxtLayout imgTxtLayout;

  @NonNull
  public final LinearLayout lineLeft;

  @NonNull
  public final LinearLayout lineLeftTopUserName;

  @NonNull
  public final LinearLayout lineMainLeft;

  @NonNull
  public final LinearLayout lineMainRight;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final LinearLayout llLeftContent;

  /**
   * Any ProgressBar subclass declared under pSendBar also passes, since only the ProgressBar type
   * is required.
   */
  @NonNull
  public final ProgressBar pSendBar;

  @NonNull
  public final PunchClockLayout punchClockLayout;

  @NonNull
  public final RelativeLayout rlRight;

  @NonNull
  public final TextView txtLeftTopUserName;

  @NonNull
  public final TextView txtMsgTip;

  @NonNull
  public final TextView txtTime;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument. The
   * eighteen parameters are the root followed by the children in the same order bind looks them
   * up.
   */
  private UserChatItemBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView imgLeft,
      @NonNull MyImageView imgLeftTopMark, @NonNull CircleImageView imgRight,
      @NonNull MyImageView imgSendErr, @NonNull ImgTxtLayout imgTxtLayout,
      @NonNull LinearLayout lineLeft, @NonNull LinearLayout lineLeftTopUserName,
      @NonNull LinearLayout lineMainLeft, @NonNull LinearLayout lineMainRight,
      @NonNull LinearLayout llLeft, @NonNull LinearLayout llLeftContent,
      @NonNull ProgressBar pSendBar, @NonNull PunchClockLayout punchClockLayout,
      @NonNull RelativeLayout rlRight, @NonNull TextView txtLeftTopUserName,
      @NonNull TextView txtMsgTip, @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.imgLeft = imgLeft;
    this.imgLeftTopMark = imgLeftTopMark;
    this.imgRight = imgRight;
    this.imgSendErr = imgSendErr;
    this.imgTxtLayout = imgTxtLayout;
    this.lineLeft = lineLeft;
    this.lineLeftTopUserName = lineLeftTopUserName;
    this.lineMainLeft = lineMainLeft;
    this.lineMainRight = lineMainRight;
    this.llLeft = llLeft;
    this.llLeftContent = llLeftContent;
    this.pSendBar = pSendBar;
    this.punchClockLayout = punchClockLayout;
    this.rlRight = rlRight;
    this.txtLeftTopUserName = txtLeftTopUserName;
    this.txtMsgTip = txtMsgTip;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserChatItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent and without attaching; the caller adds getRoot to a
    // container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserChatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so LayoutInflater returns the item's own root. With true it would
    // return the parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.user_chat_item, parent, false);
    // Calling with attachToParent true and a null parent ends in a NullPointerException from
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserChatItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A break jumps past the return to the resource-name lookup below, with id left at the failed
    // lookup's id.
    missingId: {
      // Ids mix underscore and camel-case forms (img_left, imgLeftTopMark), and each R.id constant
      // mirrors the id string in the layout. Renaming a field here does not change which id is
      // searched.
      id = R.id.img_left;
      CircleImageView imgLeft = rootView.findViewById(id);
      if (imgLeft == null) {
        break missingId;
      }

      id = R.id.imgLeftTopMark;
      MyImageView imgLeftTopMark = rootView.findViewById(id);
      if (imgLeftTopMark == null) {
        break missingId;
      }

      id = R.id.img_right;
      CircleImageView imgRight = rootView.findViewById(id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.img_send_err;
      MyImageView imgSendErr = rootView.findViewById(id);
      if (imgSendErr == null) {
        break missingId;
      }

      id = R.id.imgTxtLayout;
      ImgTxtLayout imgTxtLayout = rootView.findViewById(id);
      if (imgTxtLayout == null) {
        break missingId;
      }

      id = R.id.lineLeft;
      LinearLayout lineLeft = rootView.findViewById(id);
      if (lineLeft == null) {
        break missingId;
      }

      id = R.id.lineLeftTopUserName;
      LinearLayout lineLeftTopUserName = rootView.findViewById(id);
      if (lineLeftTopUserName == null) {
        break missingId;
      }

      id = R.id.lineMainLeft;
      LinearLayout lineMainLeft = rootView.findViewById(id);
      if (lineMainLeft == null) {
        break missingId;
      }

      id = R.id.lineMainRight;
      LinearLayout lineMainRight = rootView.findViewById(id);
      if (lineMainRight == null) {
        break missingId;
      }

      id = R.id.ll_left;
      LinearLayout llLeft = rootView.findViewById(id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.ll_left_content;
      LinearLayout llLeftContent = rootView.findViewById(id);
      if (llLeftContent == null) {
        break missingId;
      }

      id = R.id.pSendBar;
      ProgressBar pSendBar = rootView.findViewById(id);
      if (pSendBar == null) {
        break missingId;
      }

      id = R.id.punchClockLayout;
      PunchClockLayout punchClockLayout = rootView.findViewById(id);
      if (punchClockLayout == null) {
        break missingId;
      }

      id = R.id.rlRight;
      RelativeLayout rlRight = rootView.findViewById(id);
      if (rlRight == null) {
        break missingId;
      }

      id = R.id.txtLeftTopUserName;
      TextView txtLeftTopUserName = rootView.findViewById(id);
      if (txtLeftTopUserName == null) {
        break missingId;
      }

      id = R.id.txtMsgTip;
      TextView txtMsgTip = rootView.findViewById(id);
      if (txtMsgTip == null) {
        break missingId;
      }

      id = R.id.txtTime;
      TextView txtTime = rootView.findViewById(id);
      if (txtTime == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root type throws a
      // ClassCastException here even when every child was found.
      return new UserChatItemBinding((LinearLayout) rootView, imgLeft, imgLeftTopMark, imgRight,
          imgSendErr, imgTxtLayout, lineLeft, lineLeftTopUserName, lineMainLeft, lineMainRight,
          llLeft, llLeftContent, pSendBar, punchClockLayout, rlRight, txtLeftTopUserName, txtMsgTip,
          txtTime);
    }
    // Checks run top to bottom, so when several views are missing only the first is reported.
    // Example: if only txtTime is absent, id equals R.id.txtTime after the last check, and the
    // message ends with its package:id/txtTime name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
