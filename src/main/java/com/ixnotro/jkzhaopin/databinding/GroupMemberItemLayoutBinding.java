/*
 * Collects the views of the group_member_item_layout resource: a LinearLayout root, an inner
 * LinearLayout, a MemberEditLayout and a text view. Construction goes through inflate, which
 * delegates to bind, or through bind directly on an existing tree; bind resolves every id up
 * front, so a layout missing any of them fails at binding rather than at first use.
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

import com.ixnotro.jkzhaopin.R;
import com.altato.lib.MemberEditLayout;

public final class GroupMemberItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lineMain;

  @NonNull
  public final MemberEditLayout memberEditLayout;

  @NonNull
  public final TextView tvContent;

  private GroupMemberItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lineMain, @NonNull MemberEditLayout memberEditLayout,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.lineMain = lineMain;
    this.memberEditLayout = memberEditLayout;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupMemberItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupMemberItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation rather than passed to the inflater, which keeps
    // the return value the inflated root in both cases; parent must be non-null when it is true.
    View root = inflater.inflate(R.layout.group_member_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupMemberItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lineMain;
      LinearLayout lineMain = (LinearLayout) rootView.findViewById(id);
      if (lineMain == null) {
        break missingId;
      }

      id = R.id.memberEditLayout;
      // The cast assumes the view with this id is a MemberEditLayout; a view of a different type
      // throws ClassCastException instead of reaching the null check.
      MemberEditLayout memberEditLayout = (MemberEditLayout) rootView.findViewById(id);
      if (memberEditLayout == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      return new GroupMemberItemLayoutBinding((LinearLayout) rootView, lineMain, memberEditLayout,
          tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
