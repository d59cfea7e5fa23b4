/*
 * Binds the fifteen child views of the user_chat_item_content layout, under a LinearLayout root,
 * to typed final fields. inflate builds the tree from R.layout.user_chat_item_content and passes
 * the root to bind. bind checks each child id in turn and only then calls the private constructor,
 * so a returned binding never holds a null field. Several fields are library view classes, so the
 * layout must declare views of matching types under these ids. A missing id makes bind throw with
 * the resource name of the first absent view.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvonia.widgetlibrary.widget.MyImageView;
import com.ixnotro.jkzhaopin.R;
import com.altato.lib.ChatSeeDetailLayout;
import com.altato.lib.DashedLine;
import com.altato.lib.LineShareItem;
import com.altato.lib.PunchIMLayout;

public final class UserChatItemContentBinding implements ViewBinding {
  /**
   * Returned by getRoot; the LinearLayout type comes from the cast at the end of bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view under btn_sign must be a PunchIMLayout or a subclass; otherwise the cast in bind
   * throws a ClassCastException.
   */
  @NonNull
  public final PunchIMLayout btnSign;

  @NonNull
  public final ChatSeeDetailLayout chatSeeDetailLayout;

  /**
   * dashedLine is a library DashedLine rather than a plain View, so a plain View placeholder under
   * this id would not bind.
   */
  @NonNull
  public final DashedLine dashedLine;

  @NonNull
  public final MyImageView imgContent;

  @NonNull
  public final MyImageView imgImvoice;

  @NonNull
  public final LinearLayout lineImvoice;

  @NonNull
  public final LineShareItem lineShareItem;

  /**
   * Typed as FrameLayout, so the view under rl_Location must be a FrameLayout or a subclass.
   * Changing that tag to an unrelated layout class breaks binding with a ClassCastException.
   */
  @NonNull
  public final FrameLayout rlLocation;

  @NonNull
  public final TextView tvShareContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVoiceLong;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtContentTime;

  @NonNull
  public final TextView txtLocation;

  @NonNull
  public final TextView txtSignContent;

  /**
   * Only bind calls this constructor, after confirming every argument is non-null. Parameters
   * follow the same order as the lookups in bind, with the root first.
   */
  private UserChatItemContentBinding(@NonNull LinearLayout rootView,
      @NonNull PunchIMLayout btnSign, @NonNull ChatSeeDetailLayout chatSeeDetailLayout,
      @NonNull DashedLine dashedLine, @NonNull MyImageView imgContent,
      @NonNull MyImageView imgImvoice, @NonNull LinearLayout lineImvoice,
      @NonNull LineShareItem lineShareItem, @NonNull FrameLayout rlLocation,
      @NonNull TextView tvShareContent, @NonNull TextView tvTitle, @NonNull TextView tvVoiceLong,
      @NonNull TextView txtContent, @NonNull TextView txtContentTime, @NonNull TextView txtLocation,
      @NonNull TextView txtSignContent) {
    this.rootView = rootView;
    this.btnSign = btnSign;
    this.chatSeeDetailLayout = chatSeeDetailLayout;
    this.dashedLine = dashedLine;
    this.imgContent = imgContent;
    this.imgImvoice = imgImvoice;
    this.lineImvoice = lineImvoice;
    this.lineShareItem = lineShareItem;
    this.rlLocation = rlLocation;
    this.tvShareContent = tvShareContent;
    this.tvTitle = tvTitle;
    this.tvVoiceLong = tvVoiceLong;
    this.txtContent = txtContent;
    this.txtContentTime = txtContentTime;
    this.txtLocation = txtLocation;
    this.txtSignContent = txtSignContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserChatItemContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is created without container layout params and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserChatItemContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the returned view is the item's own root and not the parent; bind needs
    // that root for its searches and its LinearLayout cast.
    View root = inflater.inflate(R.layout.user_chat_item_content, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserChatItemContentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Leaving this block by break skips the return, and id still holds the id that was just
    // searched for, which the lines after the block report.
    missingId: {
      id = R.id.btn_sign;
      PunchIMLayout btnSign = rootView.findViewById(id);
      if (btnSign == null) {
        break missingId;
      }

      id = R.id.chatSeeDetailLayout;
      ChatSeeDetailLayout chatSeeDetailLayout = rootView.findViewById(id);
      if (chatSeeDetailLayout == null) {
        break missingId;
      }

      id = R.id.dashedLine;
      DashedLine dashedLine = rootView.findViewById(id);
      if (dashedLine == null) {
        break missingId;
      }

      id = R.id.img_content;
      MyImageView imgContent = rootView.findViewById(id);
      if (imgContent == null) {
        break missingId;
      }

      id = R.id.img_imvoice;
      MyImageView imgImvoice = rootView.findViewById(id);
      if (imgImvoice == null) {
        break missingId;
      }

      id = R.id.line_imvoice;
      LinearLayout lineImvoice = rootView.findViewById(id);
      if (lineImvoice == null) {
        break missingId;
      }

      id = R.id.lineShareItem;
      LineShareItem lineShareItem = rootView.findViewById(id);
      if (lineShareItem == null) {
        break missingId;
      }

      // R.id constants are case-sensitive and match the layout's id strings as written, so
      // rl_Location and txt_Location keep their capital L.
      id = R.id.rl_Location;
      FrameLayout rlLocation = rootView.findViewById(id);
      if (rlLocation == null) {
        break missingId;
      }

      id = R.id.tv_share_content;
      TextView tvShareContent = rootView.findViewById(id);
      if (tvShareContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_voice_long;
      TextView tvVoiceLong = rootView.findViewById(id);
      if (tvVoiceLong == null) {
        break missingId;
      }

      id = R.id.txtContent;
      TextView txtContent = rootView.findViewById(id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txtContentTime;
      TextView txtContentTime = rootView.findViewById(id);
      if (txtContentTime == null) {
        break missingId;
      }

      id = R.id.txt_Location;
      TextView txtLocation = rootView.findViewById(id);
      if (txtLocation == null) {
        break missingId;
      }

      id = R.id.txtSignContent;
      TextView txtSignContent = rootView.findViewById(id);
      if (txtSignContent == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; a different root tag fails here even after
      // every child lookup succeeded.
      return new UserChatItemContentBinding((LinearLayout) rootView, btnSign, chatSeeDetailLayout,
          dashedLine, imgContent, imgImvoice, lineImvoice, lineShareItem, rlLocation,
          tvShareContent, tvTitle, tvVoiceLong, txtContent, txtContentTime, txtLocation,
          txtSignContent);
    }
    // Example: if only tv_title is absent, the checks pass through tv_share_content and break at
    // tv_title. The message then ends with the package:id/tv_title resource name, and later ids
    // are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
