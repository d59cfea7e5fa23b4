/*
 * Binds the five children of group_member_layout, a GroupMemberLayout, a LineTop, a LineLoading, a
 * LinearLayout and a text view, all under a LinearLayout root. inflate builds the tree and calls
 * bind; bind searches the ids in a fixed order, stops at the first absent one and raises a
 * NullPointerException carrying that id's resource name, so a returned binding always has all six
 * references set.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvonia.widgetlibrary.widget.LineTop;
import com.ixnotro.jkzhaopin.R;
import com.altato.lib.GroupMemberLayout;
import com.altato.lib.LineLoading;

public final class GroupMemberLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GroupMemberLayout groupMemberLayout;

  @NonNull
  public final LineTop libTop;

  @NonNull
  public final LineLoading lineLoading;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final TextView tvOut;

  private GroupMemberLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull GroupMemberLayout groupMemberLayout, @NonNull LineTop libTop,
      @NonNull LineLoading lineLoading, @NonNull LinearLayout llMore, @NonNull TextView tvOut) {
    this.rootView = rootView;
    this.groupMemberLayout = groupMemberLayout;
    this.libTop = libTop;
    this.lineLoading = lineLoading;
    this.llMore = llMore;
    this.tvOut = tvOut;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupMemberLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupMemberLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With the attach flag false, the inflater returns the inflated root rather than the parent,
    // which is what bind expects.
    View root = inflater.inflate(R.layout.group_member_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupMemberLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The ids are checked in the order groupMemberLayout, lib_top, lineLoading, ll_more, tv_out;
    // e.g. if both ll_more and tv_out are missing, the exception reports ll_more only, and tv_out
    // is not looked up.
    missingId: {
      id = R.id.groupMemberLayout;
      GroupMemberLayout groupMemberLayout = (GroupMemberLayout) rootView.findViewById(id);
      if (groupMemberLayout == null) {
        break missingId;
      }

      id = R.id.lib_top;
      LineTop libTop = (LineTop) rootView.findViewById(id);
      if (libTop == null) {
        break missingId;
      }

      id = R.id.lineLoading;
      LineLoading lineLoading = (LineLoading) rootView.findViewById(id);
      if (lineLoading == null) {
        break missingId;
      }

      id = R.id.ll_more;
      LinearLayout llMore = (LinearLayout) rootView.findViewById(id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.tv_out;
      TextView tvOut = (TextView) rootView.findViewById(id);
      if (tvOut == null) {
        break missingId;
      }

      return new GroupMemberLayoutBinding((LinearLayout) rootView, groupMemberLayout, libTop,
          lineLoading, llMore, tvOut);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
