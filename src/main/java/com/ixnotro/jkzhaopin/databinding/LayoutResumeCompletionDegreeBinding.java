/*
 * Holds typed references to a Switch and two text views in the layout_resume_completion_degree
 * layout, whose root is a RelativeLayout. The inflate methods create that tree and hand it to
 * bind. bind resolves switch_resume, tv_edit and tv_percent in that order and throws on the first
 * one it cannot find.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnotro.jkzhaopin.R;

public final class LayoutResumeCompletionDegreeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Switch switchResume;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvPercent;

  private LayoutResumeCompletionDegreeBinding(@NonNull RelativeLayout rootView,
      @NonNull Switch switchResume, @NonNull TextView tvEdit, @NonNull TextView tvPercent) {
    this.rootView = rootView;
    this.switchResume = switchResume;
    this.tvEdit = tvEdit;
    this.tvPercent = tvPercent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutResumeCompletionDegreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null as parent and false leaves the new tree detached, so the caller must add
    // getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutResumeCompletionDegreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. It receives the view through
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_resume_completion_degree, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutResumeCompletionDegreeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.switch_resume;
      Switch switchResume = rootView.findViewById(id);
      if (switchResume == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_percent;
      TextView tvPercent = rootView.findViewById(id);
      if (tvPercent == null) {
        break missingId;
      }

      // The root passed to bind must be a RelativeLayout, or this cast throws ClassCastException
      // even though every child was found.
      return new LayoutResumeCompletionDegreeBinding((RelativeLayout) rootView, switchResume, tvEdit,
          tvPercent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
