/*
 * Wraps the views of the user_chat layout so callers reach them as typed fields instead of
 * repeated id lookups. Either inflate overload builds the view tree and hands its root to bind.
 * bind looks up each required child by id, wraps the included face layout in its own binding, and
 * builds the object through the private constructor. All fields are final and set once, so a
 * binding stays tied to the tree it was bound to. If any required id is absent, bind throws rather
 * than returning a partly filled binding.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnotro.jkzhaopin.R;
import com.altato.lib.LineLoading;

public final class UserChatBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding rather than a raw View: bind passes the view found under
   * faceRelativeLayout_include to CustomFacerelativelayoutBinding.bind, so that include's inner
   * views are reached through this object.
   */
  @NonNull
  public final CustomFacerelativelayoutBinding faceRelativeLayoutInclude;

  @NonNull
  public final ImageView imgLeftByLineTop;

  @NonNull
  public final ImageView imgRightByHelp;

  @NonNull
  public final ImageView imgRightByMsgHint;

  @NonNull
  public final ImageView imgRightByPhone;

  @NonNull
  public final ImageView imgRightByResumeInfo;

  /**
   * The view under R.id.lineLoading must be a LineLoading or a subclass; otherwise the generic
   * findViewById result fails its cast in bind with a ClassCastException.
   */
  @NonNull
  public final LineLoading lineLoading;

  @NonNull
  public final ListView lvData;

  @NonNull
  public final TextView txtTitleByLineTop;

  private UserChatBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFacerelativelayoutBinding faceRelativeLayoutInclude,
      @NonNull ImageView imgLeftByLineTop, @NonNull ImageView imgRightByHelp,
      @NonNull ImageView imgRightByMsgHint, @NonNull ImageView imgRightByPhone,
      @NonNull ImageView imgRightByResumeInfo, @NonNull LineLoading lineLoading,
      @NonNull ListView lvData, @NonNull TextView txtTitleByLineTop) {
    this.rootView = rootView;
    this.faceRelativeLayoutInclude = faceRelativeLayoutInclude;
    this.imgLeftByLineTop = imgLeftByLineTop;
    this.imgRightByHelp = imgRightByHelp;
    this.imgRightByMsgHint = imgRightByMsgHint;
    this.imgRightByPhone = imgRightByPhone;
    this.imgRightByResumeInfo = imgRightByResumeInfo;
    this.lineLoading = lineLoading;
    this.lvData = lvData;
    this.txtTitleByLineTop = txtTitleByLineTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserChatBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no container generates layout params, so the root's layout_ attributes
    // from the XML are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so the parent only supplies layout params for the root.
    // If it attached here, LayoutInflater would return the parent, and bind would search the wrong
    // view.
    View root = inflater.inflate(R.layout.user_chat, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserChatBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each break leaves this labeled block with id still holding the id just searched for, so the
    // code after the block knows which view was missing. A successful run returns from inside the
    // block and never reaches that code.
    missingId: {
      id = R.id.faceRelativeLayout_include;
      View faceRelativeLayoutInclude = rootView.findViewById(id);
      if (faceRelativeLayoutInclude == null) {
        break missingId;
      }
      CustomFacerelativelayoutBinding binding_faceRelativeLayoutInclude = CustomFacerelativelayoutBinding.bind(faceRelativeLayoutInclude);

      id = R.id.imgLeftByLineTop;
      ImageView imgLeftByLineTop = rootView.findViewById(id);
      if (imgLeftByLineTop == null) {
        break missingId;
      }

      id = R.id.imgRightByHelp;
      ImageView imgRightByHelp = rootView.findViewById(id);
      if (imgRightByHelp == null) {
        break missingId;
      }

      id = R.id.imgRightByMsgHint;
      ImageView imgRightByMsgHint = rootView.findViewById(id);
      if (imgRightByMsgHint == null) {
        break missingId;
      }

      id = R.id.imgRightByPhone;
      ImageView imgRightByPhone = rootView.findViewById(id);
      if (imgRightByPhone == null) {
        break missingId;
      }

      id = R.id.imgRightByResumeInfo;
      ImageView imgRightByResumeInfo = rootView.findViewById(id);
      if (imgRightByResumeInfo == null) {
        break missingId;
      }

      id = R.id.lineLoading;
      LineLoading lineLoading = rootView.findViewById(id);
      if (lineLoading == null) {
        break missingId;
      }

      id = R.id.lvData;
      ListView lvData = rootView.findViewById(id);
      if (lvData == null) {
        break missingId;
      }

      id = R.id.txtTitleByLineTop;
      TextView txtTitleByLineTop = rootView.findViewById(id);
      if (txtTitleByLineTop == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; binding any other view type fails
      // here with a ClassCastException.
      return new UserChatBinding((LinearLayout) rootView, binding_faceRelativeLayoutInclude,
          imgLeftByLineTop, imgRightByHelp, imgRightByMsgHint, imgRightByPhone,
          imgRightByResumeInfo, lineLoading, lvData, txtTitleByLineTop);
    }
    // Example: if imgRightByHelp is absent, id equals R.id.imgRightByHelp at the break.
    // getResourceName turns it into a package:id/imgRightByHelp style name, and that name ends the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
