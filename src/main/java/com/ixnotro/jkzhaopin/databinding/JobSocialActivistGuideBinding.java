/*
 * Wraps the job_social_activist_guide layout so callers reach its root LinearLayout and its btnOk
 * TextView through typed fields. Both inflate overloads end in bind, the only caller of the
 * private constructor, so every instance holds non-null views or none is made.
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

public final class JobSocialActivistGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnOk;

  private JobSocialActivistGuideBinding(@NonNull LinearLayout rootView, @NonNull TextView btnOk) {
    this.rootView = rootView;
    this.btnOk = btnOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobSocialActivistGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout is inflated on its own and left unattached; the caller must add
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobSocialActivistGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false lets parent supply layout parameters while still
    // returning the layout's own root, which bind needs; attaching is done by the next step
    // instead.
    View root = inflater.inflate(R.layout.job_social_activist_guide, parent, false);
    // A true flag requires a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobSocialActivistGuideBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its ID.
    int id;
    missingId: {
      id = R.id.btnOk;
      TextView btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      return new JobSocialActivistGuideBinding((LinearLayout) rootView, btnOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
