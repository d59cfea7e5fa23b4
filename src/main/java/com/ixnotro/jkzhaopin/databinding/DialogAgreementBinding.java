/*
 * Holds typed references to three TextViews, tv_content, tv_end and tv_start, in the
 * dialog_agreement layout, whose root is a RelativeLayout rather than a LinearLayout. inflate
 * creates the tree from R.layout.dialog_agreement and passes it to bind. bind resolves the three
 * views by id and builds the instance, or throws if one is absent.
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

public final class DialogAgreementBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvStart;

  /**
   * Private, so instances come only from bind after all three TextViews have been found.
   */
  private DialogAgreementBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvContent,
      @NonNull TextView tvEnd, @NonNull TextView tvStart) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvEnd = tvEnd;
    this.tvStart = tvStart;
  }

  /**
   * Returns the root narrowed to RelativeLayout, matching the cast in bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout params during inflation. The optional addView afterwards
   * requires a non-null parent when attachToParent is true.
   */
  @NonNull
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks tv_content, tv_end and tv_start in that order. The first null breaks out of the
   * missingId block with id still naming it. For example, if tv_end is missing, tv_start is never
   * looked up.
   */
  @NonNull
  public static DialogAgreementBinding bind(@NonNull View rootView) {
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

      // A root that is not a RelativeLayout fails here with ClassCastException.
      return new DialogAgreementBinding((RelativeLayout) rootView, tvContent, tvEnd, tvStart);
    }
    // getResourceName converts the recorded id into package:type/name text for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
