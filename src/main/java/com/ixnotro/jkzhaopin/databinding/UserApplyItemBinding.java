/*
 * Binds a list-item layout, whose root is a RelativeLayout, to seven typed child views: a frame,
 * three image views from a widget library and three text views. inflate builds the tree and
 * forwards it to bind. bind looks up each id in declaration order and returns the binding only
 * when all seven exist. Otherwise it throws with the first missing id's resource name.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvonia.widgetlibrary.widget.MyImageView;
import com.ralvonia.widgetlibrary.widget.XCRoundRectImageView;
import com.ixnotro.jkzhaopin.R;

public final class UserApplyItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up under R.id.fl_Pho exactly, so the id's case in the layout must match.
   */
  @NonNull
  public final FrameLayout flPho;

  @NonNull
  public final MyImageView imgDate;

  @NonNull
  public final XCRoundRectImageView imgPho;

  @NonNull
  public final MyImageView imgUserStatus;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtdate;

  @NonNull
  public final TextView txtstatus;

  /**
   * Private, so every instance comes from bind after all seven lookups succeed.
   */
  private UserApplyItemBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flPho,
      @NonNull MyImageView imgDate, @NonNull XCRoundRectImageView imgPho,
      @NonNull MyImageView imgUserStatus, @NonNull TextView txtTitle, @NonNull TextView txtdate,
      @NonNull TextView txtstatus) {
    this.rootView = rootView;
    this.flPho = flPho;
    this.imgDate = imgDate;
    this.imgPho = imgPho;
    this.imgUserStatus = imgUserStatus;
    this.txtTitle = txtTitle;
    this.txtdate = txtdate;
    this.txtstatus = txtstatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserApplyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserApplyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the item root for bind. When attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.user_apply_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserApplyItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // The order of the lookups decides which id is named when more than one is missing.
      id = R.id.fl_Pho;
      FrameLayout flPho = rootView.findViewById(id);
      if (flPho == null) {
        break missingId;
      }

      id = R.id.img_date;
      // findViewById returns a generic type, so a view of another class under img_date throws
      // ClassCastException at this assignment rather than failing the null check.
      MyImageView imgDate = rootView.findViewById(id);
      if (imgDate == null) {
        break missingId;
      }

      id = R.id.imgPho;
      XCRoundRectImageView imgPho = rootView.findViewById(id);
      if (imgPho == null) {
        break missingId;
      }

      id = R.id.imgUserStatus;
      MyImageView imgUserStatus = rootView.findViewById(id);
      if (imgUserStatus == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtdate;
      TextView txtdate = rootView.findViewById(id);
      if (txtdate == null) {
        break missingId;
      }

      id = R.id.txtstatus;
      TextView txtstatus = rootView.findViewById(id);
      if (txtstatus == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after all lookups have
      // passed.
      return new UserApplyItemBinding((RelativeLayout) rootView, flPho, imgDate, imgPho,
          imgUserStatus, txtTitle, txtdate, txtstatus);
    }
    // For example, if the first five lookups succeed and txtdate is absent, id holds R.id.txtdate,
    // the message ends in ":id/txtdate", and txtstatus is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
