/*
 * Wraps the user_enroll_item layout, exposing its LinearLayout root and thirteen child views
 * through final fields. These are a MyImageView, an ImageView, three LinearLayouts and eight
 * TextViews. A caller inflates the tree, or passes an existing one, to bind. bind resolves each
 * child by id in a fixed order and builds the binding through the private constructor only when
 * none is missing. Each instance therefore holds references into exactly one inflated tree. A
 * layout that lacks any required id is rejected when the binding is created, with the resource
 * name of the first absent view in the exception message.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvonia.widgetlibrary.widget.MyImageView;
import com.ixnotro.jkzhaopin.R;

public final class UserEnrollItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as MyImageView, so the view with this id must be that class or a subclass; the
   * assignment from findViewById relies on its generic return type and is not checked until
   * runtime.
   */
  @NonNull
  public final MyImageView grabIcon;

  @NonNull
  public final LinearLayout hLl;

  @NonNull
  public final TextView hTv;

  @NonNull
  public final ImageView imgLoggedOut;

  @NonNull
  public final LinearLayout lineOne;

  @NonNull
  public final LinearLayout lineTop;

  @NonNull
  public final LinearLayout lineTwo;

  @NonNull
  public final TextView textQues;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView txtArea;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtTitle;

  private UserEnrollItemBinding(@NonNull LinearLayout rootView, @NonNull MyImageView grabIcon,
      @NonNull LinearLayout hLl, @NonNull TextView hTv, @NonNull ImageView imgLoggedOut,
      @NonNull LinearLayout lineOne, @NonNull LinearLayout lineTop,
      @NonNull LinearLayout lineTwo, @NonNull TextView textQues, @NonNull TextView tvContact,
      @NonNull TextView tvStatus, @NonNull TextView txtArea, @NonNull TextView txtDate,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.grabIcon = grabIcon;
    this.hLl = hLl;
    this.hTv = hTv;
    this.imgLoggedOut = imgLoggedOut;
    this.lineOne = lineOne;
    this.lineTop = lineTop;
    this.lineTwo = lineTwo;
    this.textQues = textQues;
    this.tvContact = tvContact;
    this.tvStatus = tvStatus;
    this.txtArea = txtArea;
    this.txtDate = txtDate;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserEnrollItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserEnrollItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached so the returned root is this layout's own LinearLayout;
    // parent only supplies the layout params.
    View root = inflater.inflate(R.layout.user_enroll_item, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserEnrollItemBinding bind(@NonNull View rootView) {
    int id;
    // Before each search, id is set to that view's resource id, and a null result breaks out with
    // id unchanged. For example, if grab_icon through text_ques are present but tv_contact is
    // absent, id equals R.id.tv_contact. tv_status, txtArea, txtDate and txt_title are then
    // skipped, and the error names tv_contact alone.
    missingId: {
      id = R.id.grab_icon;
      MyImageView grabIcon = rootView.findViewById(id);
      if (grabIcon == null) {
        break missingId;
      }

      id = R.id.h_ll;
      LinearLayout hLl = rootView.findViewById(id);
      if (hLl == null) {
        break missingId;
      }

      id = R.id.h_tv;
      TextView hTv = rootView.findViewById(id);
      if (hTv == null) {
        break missingId;
      }

      id = R.id.img_logged_out;
      ImageView imgLoggedOut = rootView.findViewById(id);
      if (imgLoggedOut == null) {
        break missingId;
      }

      id = R.id.line_one;
      LinearLayout lineOne = rootView.findViewById(id);
      if (lineOne == null) {
        break missingId;
      }

      id = R.id.line_top;
      LinearLayout lineTop = rootView.findViewById(id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.line_two;
      LinearLayout lineTwo = rootView.findViewById(id);
      if (lineTwo == null) {
        break missingId;
      }

      id = R.id.text_ques;
      TextView textQues = rootView.findViewById(id);
      if (textQues == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      TextView tvContact = rootView.findViewById(id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.txtArea;
      TextView txtArea = rootView.findViewById(id);
      if (txtArea == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = rootView.findViewById(id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // The argument order must match the constructor signature exactly, since several
      // neighbouring parameters share a type and a swap would still compile. The root must be a
      // LinearLayout for the cast to succeed.
      return new UserEnrollItemBinding((LinearLayout) rootView, grabIcon, hLl, hTv, imgLoggedOut,
          lineOne, lineTop, lineTwo, textQues, tvContact, tvStatus, txtArea, txtDate, txtTitle);
    }
    // Converts the stored id to its resource name so the exception identifies which required view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
