/*
 * Gives typed access to the six id-bearing children of the sel_job_class layout, including the
 * library widget types LineTop, LineLoading and LinkageListView. The inflate overloads build the
 * tree and feed it to bind. bind resolves the six ids in a fixed order, stops at the first absent
 * one and throws with its resource name. Otherwise it passes all six with the root to the private
 * constructor. Because a holder exists only after every lookup succeeds, none of its fields is
 * ever null.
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
import com.altato.lib.LineLoading;
import com.altato.widget.LinkageListView;

public final class SelJobClassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editOtherName;

  @NonNull
  public final LineTop libTop;

  @NonNull
  public final LineLoading lineLoading;

  @NonNull
  public final LinearLayout llOther;

  @NonNull
  public final LinkageListView llvSort;

  @NonNull
  public final TextView tvSave;

  private SelJobClassBinding(@NonNull LinearLayout rootView, @NonNull EditText editOtherName,
      @NonNull LineTop libTop, @NonNull LineLoading lineLoading, @NonNull LinearLayout llOther,
      @NonNull LinkageListView llvSort, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.editOtherName = editOtherName;
    this.libTop = libTop;
    this.lineLoading = lineLoading;
    this.llOther = llOther;
    this.llvSort = llvSort;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelJobClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelJobClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent to get layout params, but it is attached only through
    // the explicit addView below.
    View root = inflater.inflate(R.layout.sel_job_class, parent, false);
    // A true attachToParent with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelJobClassBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // Lookup order decides which id gets reported. If both edit_other_name and tv_save were
      // absent, only edit_other_name would appear in the message.
      id = R.id.edit_other_name;
      EditText editOtherName = rootView.findViewById(id);
      if (editOtherName == null) {
        break missingId;
      }

      id = R.id.lib_top;
      // findViewById is generic, so assigning to LineTop inserts a runtime cast. A view of another
      // class under lib_top throws ClassCastException instead of the missing-view exception.
      LineTop libTop = rootView.findViewById(id);
      if (libTop == null) {
        break missingId;
      }

      id = R.id.lineLoading;
      LineLoading lineLoading = rootView.findViewById(id);
      if (lineLoading == null) {
        break missingId;
      }

      id = R.id.ll_other;
      LinearLayout llOther = rootView.findViewById(id);
      if (llOther == null) {
        break missingId;
      }

      id = R.id.llv_sort;
      LinkageListView llvSort = rootView.findViewById(id);
      if (llvSort == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      // The root cast requires the root of sel_job_class to be a LinearLayout.
      return new SelJobClassBinding((LinearLayout) rootView, editOtherName, libTop, lineLoading,
          llOther, llvSort, tvSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
