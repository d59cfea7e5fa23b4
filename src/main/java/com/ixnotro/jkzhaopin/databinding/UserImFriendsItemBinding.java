/*
 * Wraps the user_im_friends_item layout, a LinearLayout root with seven required children: a
 * CircleImageView, two LinearLayouts, a RelativeLayout and three TextViews. The inflate overloads
 * build the view tree and delegate to bind. bind finds each child by id in a fixed order and
 * returns a fully populated holder, or throws naming the first id it could not find. Callers then
 * work only through the public fields and getRoot.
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

public final class UserImFriendsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView imgPho;

  @NonNull
  public final LinearLayout lineMain;

  @NonNull
  public final LinearLayout lineTop;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final TextView txtFirst;

  @NonNull
  public final TextView txtLine;

  @NonNull
  public final TextView txtTitle;

  private UserImFriendsItemBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView imgPho, @NonNull LinearLayout lineMain,
      @NonNull LinearLayout lineTop, @NonNull RelativeLayout rlMain, @NonNull TextView txtFirst,
      @NonNull TextView txtLine, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgPho = imgPho;
    this.lineMain = lineMain;
    this.lineTop = lineTop;
    this.rlMain = rlMain;
    this.txtFirst = txtFirst;
    this.txtLine = txtLine;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserImFriendsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout parameters from a container and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserImFriendsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters while attach stays false; the view is added only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.user_im_friends_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserImFriendsItemBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup so that the error path below always reports the id that
    // failed.
    int id;
    missingId: {
      id = R.id.imgPho;
      CircleImageView imgPho = rootView.findViewById(id);
      if (imgPho == null) {
        break missingId;
      }

      // findViewById searches rootView and all its descendants, so each child is found however
      // deeply the layout nests it.
      id = R.id.lineMain;
      LinearLayout lineMain = rootView.findViewById(id);
      if (lineMain == null) {
        break missingId;
      }

      id = R.id.lineTop;
      LinearLayout lineTop = rootView.findViewById(id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.rlMain;
      RelativeLayout rlMain = rootView.findViewById(id);
      if (rlMain == null) {
        break missingId;
      }

      id = R.id.txtFirst;
      TextView txtFirst = rootView.findViewById(id);
      if (txtFirst == null) {
        break missingId;
      }

      id = R.id.txtLine;
      TextView txtLine = rootView.findViewById(id);
      if (txtLine == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new UserImFriendsItemBinding((LinearLayout) rootView, imgPho, lineMain, lineTop,
          rlMain, txtFirst, txtLine, txtTitle);
    }
    // The numeric id is turned into its resource name so the exception text is readable, for
    // example ending in id/txtFirst when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
