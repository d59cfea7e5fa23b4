/*
 * Binds the user_select_school layout: a LinearLayout root with a search EditText, a LineLoading,
 * a nested LinearLayout, a LineTop and a ListView. Two of these types come from outside the
 * platform, and bind finds them by id just like the standard widgets. bind resolves five ids in
 * turn and builds the binding only when all of them exist; both inflate overloads end there.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvonia.widgetlibrary.widget.LineTop;
import com.ixnotro.jkzhaopin.R;
import com.altato.lib.LineLoading;

public final class UserSelectSchoolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final LineLoading lineLoading;

  @NonNull
  public final LinearLayout lineToSearch;

  @NonNull
  public final LineTop lineTop;

  @NonNull
  public final ListView lsvSchool;

  private UserSelectSchoolBinding(@NonNull LinearLayout rootView, @NonNull EditText edtSearch,
      @NonNull LineLoading lineLoading, @NonNull LinearLayout lineToSearch,
      @NonNull LineTop lineTop, @NonNull ListView lsvSchool) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.lineLoading = lineLoading;
    this.lineToSearch = lineToSearch;
    this.lineTop = lineTop;
    this.lsvSchool = lsvSchool;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserSelectSchoolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserSelectSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled after inflation rather than by the inflater, so the returned root
    // is always this layout's view. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.user_select_school, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserSelectSchoolBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Five lookups run in declaration order, from edt_search to lsv_school; for a layout that
    // lacks both lineTop and lsv_school, id is left at lineTop when the block exits.
    missingId: {
      id = R.id.edt_search;
      EditText edtSearch = rootView.findViewById(id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.lineLoading;
      LineLoading lineLoading = rootView.findViewById(id);
      if (lineLoading == null) {
        break missingId;
      }

      id = R.id.lineToSearch;
      LinearLayout lineToSearch = rootView.findViewById(id);
      if (lineToSearch == null) {
        break missingId;
      }

      id = R.id.lineTop;
      LineTop lineTop = rootView.findViewById(id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.lsv_school;
      ListView lsvSchool = rootView.findViewById(id);
      if (lsvSchool == null) {
        break missingId;
      }

      // The root cast requires the top-level element to be a LinearLayout.
      return new UserSelectSchoolBinding((LinearLayout) rootView, edtSearch, lineLoading,
          lineToSearch, lineTop, lsvSchool);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
