/*
 * Binds the job_resume_educate_experience_item layout, whose LinearLayout root must contain an
 * edit icon, three TextViews and a bottom view. It uses the same five ids and the same lookup
 * order as JobResumeExperienceItemBinding, but inflates a different layout resource. inflate
 * creates the tree and optionally attaches it, then bind resolves each id. bind throws a
 * NullPointerException naming the first id it cannot find.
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

import com.ixnotro.jkzhaopin.R;

public final class JobResumeEducateExperienceItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgEdit;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vBottom;

  private JobResumeEducateExperienceItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgEdit, @NonNull TextView tvDesc, @NonNull TextView tvTip,
      @NonNull TextView tvTitle, @NonNull View vBottom) {
    this.rootView = rootView;
    this.imgEdit = imgEdit;
    this.tvDesc = tvDesc;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.vBottom = vBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobResumeEducateExperienceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, so the caller must add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobResumeEducateExperienceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can produce matching layout params; false defers
    // attaching to the check below.
    View root = inflater.inflate(R.layout.job_resume_educate_experience_item, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws a NullPointerException here, after inflation has
      // already happened.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobResumeEducateExperienceItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups proceed img_edit, tv_desc, tv_tip, tv_title, v_bottom. If tv_desc and v_bottom are
      // both absent, the error names tv_desc.
      id = R.id.img_edit;
      ImageView imgEdit = rootView.findViewById(id);
      if (imgEdit == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_bottom;
      // v_bottom is accepted as any View type because the result is not cast.
      View vBottom = rootView.findViewById(id);
      if (vBottom == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; any other root type raises
      // ClassCastException rather than the missing-id error.
      return new JobResumeEducateExperienceItemBinding((LinearLayout) rootView, imgEdit, tvDesc,
          tvTip, tvTitle, vBottom);
    }
    // e.g. "Missing required view with ID: com.ixnotro.jkzhaopin:id/tv_tip".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
