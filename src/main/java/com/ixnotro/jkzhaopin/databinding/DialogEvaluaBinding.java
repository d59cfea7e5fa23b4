/*
 * Binds the dialog_evalua layout: an EditText for content, plus the station-title and submit
 * TextViews under a LinearLayout root. Both inflate overloads end in bind. bind resolves
 * edt_content, tv_station_title and tv_submit in that order and either returns a binding holding
 * all three or throws, naming the first missing id.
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

import com.ixnotro.jkzhaopin.R;

// clang-format off
public final class DialogEvaluaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Input view found by edt_content. The binding reads nothing from it, so the caller retrieves
   * the entered text.
   */
  @NonNull
  public final EditText edtContent;

  @NonNull
  public final TextView tvStationTitle;

  @NonNull
  public final TextView tvSubmit;

  private DialogEvaluaBinding(@NonNull LinearLayout rootView, @NonNull EditText edtContent,
      @NonNull TextView tvStationTitle, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.edtContent = edtContent;
    this.tvStationTitle = tvStationTitle;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEvaluaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEvaluaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only to derive LayoutParams for the root, which is not yet attached.
    View root = inflater.inflate(R.layout.dialog_evalua, parent, false);
    // A true attachToParent with a null parent would dereference null here, so callers asking to
    // attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEvaluaBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // For example, if tv_station_title is absent, the lookup of tv_submit is never reached and the
    // message names tv_station_title.
    missingId: {
      id = R.id.edt_content;
      EditText edtContent = rootView.findViewById(id);
      if (edtContent == null) {
        break missingId;
      }

      id = R.id.tv_station_title;
      TextView tvStationTitle = rootView.findViewById(id);
      if (tvStationTitle == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a different root type fails at this cast after all three
      // lookups have succeeded.
      return new DialogEvaluaBinding((LinearLayout) rootView, edtContent, tvStationTitle, tvSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
