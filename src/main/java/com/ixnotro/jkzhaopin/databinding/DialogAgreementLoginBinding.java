/*
 * Holds typed references to four TextViews, tv_content, tv_end, tv_start and tv_title, in the
 * dialog_agreement_login layout under a RelativeLayout root. inflate builds the tree from
 * R.layout.dialog_agreement_login and passes it to bind. bind resolves each view by id in a fixed
 * order and builds the instance through the private constructor. If any view is missing, bind
 * throws a NullPointerException naming the first absent id.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnotro.jkzhaopin.R;

public final class DialogAgreementLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance comes from bind with all four TextViews already found.
   */
  private DialogAgreementLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvContent, @NonNull TextView tvEnd, @NonNull TextView tvStart,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvEnd = tvEnd;
    this.tvStart = tvStart;
    this.tvTitle = tvTitle;
  }

  /**
   * Exposes the root as a RelativeLayout, the same type bind casts to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAgreementLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params while attachToRoot stays false. If attachToParent is true,
   * addView is called on parent afterwards, so parent must be non-null in that case.
   */
  @NonNull
  public static DialogAgreementLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_agreement_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up tv_content, tv_end, tv_start and tv_title in that order, and breaks out of the
   * missingId block at the first null with id still set to it. For example, a layout that has only
   * the first three ids passes three checks and then reports tv_title.
   */
  @NonNull
  public static DialogAgreementLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_end;
      TextView tvEnd = rootView.findViewById(id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = rootView.findViewById(id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root. Otherwise ClassCastException is thrown after
      // every lookup has succeeded.
      return new DialogAgreementLoginBinding((RelativeLayout) rootView, tvContent, tvEnd, tvStart,
          tvTitle);
    }
    // Reached only through a break. The numeric id becomes a package:type/name string in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
