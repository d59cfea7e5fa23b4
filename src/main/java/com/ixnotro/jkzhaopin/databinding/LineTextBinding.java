/*
 * Binds ten child views of a row layout with a LinearLayout root: a FrameLayout, four image views,
 * a UserChooseLayout, a TipsView, two text views and one plain view. The inflate overloads route
 * through bind, which finds each child by id in a fixed order and only then calls the private
 * constructor. Callers holding an instance can therefore use every field without null checks.
 * getRoot returns the same LinearLayout that was inflated or passed to bind.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvonia.widgetlibrary.widget.TipsView;
import com.ralvonia.widgetlibrary.widget.UserChooseLayout;
import com.ixnotro.jkzhaopin.R;

public final class LineTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flLineTextLayout;

  @NonNull
  public final ImageView imgCrzLineTextlayout;

  @NonNull
  public final ImageView imgEndLabel;

  @NonNull
  public final UserChooseLayout imgEntrust;

  @NonNull
  public final ImageView imgRightToLineTextlayout;

  @NonNull
  public final ImageView lIconLineTextlayout;

  @NonNull
  public final TextView lTvLineTextlayout;

  /**
   * Typed as View because the lookup for short_line applies no cast.
   */
  @NonNull
  public final View shortLine;

  @NonNull
  public final TipsView tipsLineTextLayout;

  @NonNull
  public final TextView tvEndText;

  private LineTextBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flLineTextLayout,
      @NonNull ImageView imgCrzLineTextlayout, @NonNull ImageView imgEndLabel,
      @NonNull UserChooseLayout imgEntrust, @NonNull ImageView imgRightToLineTextlayout,
      @NonNull ImageView lIconLineTextlayout, @NonNull TextView lTvLineTextlayout,
      @NonNull View shortLine, @NonNull TipsView tipsLineTextLayout, @NonNull TextView tvEndText) {
    this.rootView = rootView;
    this.flLineTextLayout = flLineTextLayout;
    this.imgCrzLineTextlayout = imgCrzLineTextlayout;
    this.imgEndLabel = imgEndLabel;
    this.imgEntrust = imgEntrust;
    this.imgRightToLineTextlayout = imgRightToLineTextlayout;
    this.lIconLineTextlayout = lIconLineTextlayout;
    this.lTvLineTextlayout = lTvLineTextlayout;
    this.shortLine = shortLine;
    this.tipsLineTextLayout = tipsLineTextLayout;
    this.tvEndText = tvEndText;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root carries no layout params from a parent.
   */
  @NonNull
  public static LineTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since attaching calls parent.addView.
   */
  @NonNull
  public static LineTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.line_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ten lookups run from fl_LineTextLayout to tv_end_text, and id is reassigned before each one so
   * a break leaves it on the first missing view. If img_entrust is missing, for example, the three
   * views before it are found, the break skips the remaining six lookups, and the message ends in
   * id/img_entrust.
   */
  @NonNull
  public static LineTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_LineTextLayout;
      FrameLayout flLineTextLayout = (FrameLayout) rootView.findViewById(id);
      if (flLineTextLayout == null) {
        break missingId;
      }

      id = R.id.img_Crz_LineTextlayout;
      ImageView imgCrzLineTextlayout = (ImageView) rootView.findViewById(id);
      if (imgCrzLineTextlayout == null) {
        break missingId;
      }

      id = R.id.img_end_label;
      ImageView imgEndLabel = (ImageView) rootView.findViewById(id);
      if (imgEndLabel == null) {
        break missingId;
      }

      id = R.id.img_entrust;
      UserChooseLayout imgEntrust = (UserChooseLayout) rootView.findViewById(id);
      if (imgEntrust == null) {
        break missingId;
      }

      id = R.id.img_right_to_LineTextlayout;
      ImageView imgRightToLineTextlayout = (ImageView) rootView.findViewById(id);
      if (imgRightToLineTextlayout == null) {
        break missingId;
      }

      id = R.id.l_icon_LineTextlayout;
      ImageView lIconLineTextlayout = (ImageView) rootView.findViewById(id);
      if (lIconLineTextlayout == null) {
        break missingId;
      }

      id = R.id.l_tv_LineTextlayout;
      TextView lTvLineTextlayout = (TextView) rootView.findViewById(id);
      if (lTvLineTextlayout == null) {
        break missingId;
      }

      // There is no cast here, so the only requirement for short_line is that some view carries
      // that id.
      id = R.id.short_line;
      View shortLine = rootView.findViewById(id);
      if (shortLine == null) {
        break missingId;
      }

      id = R.id.tips_LineTextLayout;
      TipsView tipsLineTextLayout = (TipsView) rootView.findViewById(id);
      if (tipsLineTextLayout == null) {
        break missingId;
      }

      id = R.id.tv_end_text;
      TextView tvEndText = (TextView) rootView.findViewById(id);
      if (tvEndText == null) {
        break missingId;
      }

      // The cast of rootView to LinearLayout happens only after all lookups pass. A wrong root
      // type therefore surfaces as ClassCastException rather than as the missing-view exception.
      return new LineTextBinding((LinearLayout) rootView, flLineTextLayout, imgCrzLineTextlayout,
          imgEndLabel, imgEntrust, imgRightToLineTextlayout, lIconLineTextlayout, lTvLineTextlayout,
          shortLine, tipsLineTextLayout, tvEndText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
