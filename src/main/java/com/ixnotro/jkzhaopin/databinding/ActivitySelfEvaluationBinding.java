/*
 * Gives typed access to the three required views of the activity_self_evaluation layout, whose
 * root must be a LinearLayout. inflate inflates that layout, optionally adds it to a parent, and
 * passes it to bind. bind looks up each ID in turn and either builds the object or throws
 * NullPointerException naming the first missing ID.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvonia.widgetlibrary.widget.LineTop;
import com.ixnotro.jkzhaopin.R;

public final class ActivitySelfEvaluationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editSelfDesc;

  @NonNull
  public final LineTop libTop;

  @NonNull
  public final TextView tvSave;

  private ActivitySelfEvaluationBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editSelfDesc, @NonNull LineTop libTop, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.editSelfDesc = editSelfDesc;
    this.libTop = libTop;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelfEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelfEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind needs; a non-null
    // parent still supplies its layout params. Attaching happens below, which needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.activity_self_evaluation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelfEvaluationBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.edit_self_desc;
      EditText editSelfDesc = rootView.findViewById(id);
      if (editSelfDesc == null) {
        break missingId;
      }

      id = R.id.lib_top;
      LineTop libTop = rootView.findViewById(id);
      if (libTop == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      return new ActivitySelfEvaluationBinding((LinearLayout) rootView, editSelfDesc, libTop,
          tvSave);
    }
    // Example: if tv_save is missing, id still holds R.id.tv_save and the message ends with that
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
