/*
 * Binds the job_insure_guide layout, whose LinearLayout root must contain a TextView with the id
 * btnOk. inflate builds the tree and hands it to bind. bind either returns a binding that holds
 * both views or throws a NullPointerException naming the absent id.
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

public final class JobInsureGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnOk;

  private JobInsureGuideBinding(@NonNull LinearLayout rootView, @NonNull TextView btnOk) {
    this.rootView = rootView;
    this.btnOk = btnOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobInsureGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToParent false; the returned root has no
    // container yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobInsureGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.job_insure_guide, parent, false);
    if (attachToParent) {
      // Attaching happens only after inflation, so a true flag with a null parent fails here with
      // a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobInsureGuideBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btnOk;
      // findViewById searches the root and all of its descendants, so btnOk may sit at any depth
      // in the layout.
      TextView btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      return new JobInsureGuideBinding((LinearLayout) rootView, btnOk);
    }
    // getResourceName turns the numeric id back into its full name, e.g.
    // com.ixnotro.jkzhaopin:id/btnOk, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
