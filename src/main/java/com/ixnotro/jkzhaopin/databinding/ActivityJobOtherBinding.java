/*
 * Binds the activity_job_other layout, with one text field, one LineTop and one Button under a
 * LinearLayout root. The layout is inflated, then bind checks the three IDs in order. It returns
 * an instance only when all three are present, so the public fields are never null.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvonia.widgetlibrary.widget.LineTop;
import com.ixnotro.jkzhaopin.R;

public final class ActivityJobOtherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editContent;

  @NonNull
  public final LineTop libTop;

  @NonNull
  public final Button tvSave;

  private ActivityJobOtherBinding(@NonNull LinearLayout rootView, @NonNull EditText editContent,
      @NonNull LineTop libTop, @NonNull Button tvSave) {
    this.rootView = rootView;
    this.editContent = editContent;
    this.libTop = libTop;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJobOtherBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root view gets no parent-derived layout params and is not attached
    // anywhere; the caller must add getRoot() to a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJobOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_job_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJobOtherBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findViewById searches rootView and all its descendants, and the result is cast to the
      // declared type. A view with this ID but of another class fails with ClassCastException
      // instead of the missing-view message.
      id = R.id.editContent;
      EditText editContent = rootView.findViewById(id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.lib_top;
      LineTop libTop = rootView.findViewById(id);
      if (libTop == null) {
        break missingId;
      }

      id = R.id.tv_save;
      Button tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      return new ActivityJobOtherBinding((LinearLayout) rootView, editContent, libTop, tvSave);
    }
    // Turns the numeric ID into its resource name so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
