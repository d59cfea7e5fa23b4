/*
 * Wraps the user_friend_apply_item layout, a LinearLayout root with seven required children: a
 * CircleImageView, a RelativeLayout and five TextViews. inflate creates the view tree and passes
 * it to bind, which resolves the children in field order and stops at the first absent id,
 * throwing with that id's resource name. After a successful bind, callers read the public fields
 * directly, with no further lookups or null checks. The fields are final, so the holder stays tied
 * to the one view tree it was built from.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnotro.jkzhaopin.R;
import com.altato.lib.CircleImageView;

public final class UserFriendApplyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView imgPho;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final TextView txtAccept;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtLine;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtTitle;

  /**
   * Only bind calls this constructor, and only once every lookup has returned a non-null view.
   */
  private UserFriendApplyItemBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView imgPho, @NonNull RelativeLayout rlMain,
      @NonNull TextView txtAccept, @NonNull TextView txtContent, @NonNull TextView txtLine,
      @NonNull TextView txtStatus, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgPho = imgPho;
    this.rlMain = rlMain;
    this.txtAccept = txtAccept;
    this.txtContent = txtContent;
    this.txtLine = txtLine;
    this.txtStatus = txtStatus;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserFriendApplyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserFriendApplyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater build layout parameters from it
    // without adding the view; attachToParent then decides whether addView runs.
    View root = inflater.inflate(R.layout.user_friend_apply_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserFriendApplyItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is a single exit for every failed lookup: any break skips the constructor
    // call and falls through to the shared error path below.
    missingId: {
      id = R.id.imgPho;
      CircleImageView imgPho = rootView.findViewById(id);
      if (imgPho == null) {
        break missingId;
      }

      id = R.id.rlMain;
      RelativeLayout rlMain = rootView.findViewById(id);
      if (rlMain == null) {
        break missingId;
      }

      id = R.id.txtAccept;
      TextView txtAccept = rootView.findViewById(id);
      if (txtAccept == null) {
        break missingId;
      }

      id = R.id.txtContent;
      TextView txtContent = rootView.findViewById(id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txtLine;
      TextView txtLine = rootView.findViewById(id);
      if (txtLine == null) {
        break missingId;
      }

      id = R.id.txtStatus;
      TextView txtStatus = rootView.findViewById(id);
      if (txtStatus == null) {
        break missingId;
      }

      // Lookup order matters only for the message: if txtStatus and txtTitle were both absent, the
      // exception names txtStatus because it is checked first.
      id = R.id.txtTitle;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new UserFriendApplyItemBinding((LinearLayout) rootView, imgPho, rlMain, txtAccept,
          txtContent, txtLine, txtStatus, txtTitle);
    }
    // id still holds the id of the failed lookup, and getResourceName gives its readable form for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
