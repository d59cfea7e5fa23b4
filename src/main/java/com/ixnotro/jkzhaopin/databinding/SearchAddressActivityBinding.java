/*
 * Binds the search_address_activity layout, a search field, a clear icon, a result list and a
 * cancel label under a LinearLayout root, to typed fields. inflate builds the tree and passes it
 * to bind. bind resolves the four ids in order and constructs the binding only when each one is
 * found.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnotro.jkzhaopin.R;

public final class SearchAddressActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final ImageView imgClear;

  @NonNull
  public final ListView lvPoiList;

  @NonNull
  public final TextView txtCancel;

  private SearchAddressActivityBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editSearch, @NonNull ImageView imgClear, @NonNull ListView lvPoiList,
      @NonNull TextView txtCancel) {
    this.rootView = rootView;
    this.editSearch = editSearch;
    this.imgClear = imgClear;
    this.lvPoiList = lvPoiList;
    this.txtCancel = txtCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchAddressActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchAddressActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_address_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchAddressActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.edit_search;
      EditText editSearch = rootView.findViewById(id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.img_clear;
      ImageView imgClear = rootView.findViewById(id);
      if (imgClear == null) {
        break missingId;
      }

      id = R.id.lvPoiList;
      ListView lvPoiList = rootView.findViewById(id);
      if (lvPoiList == null) {
        break missingId;
      }

      id = R.id.txt_cancel;
      TextView txtCancel = rootView.findViewById(id);
      if (txtCancel == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The cast requires the view passed to bind to
      // be a LinearLayout.
      return new SearchAddressActivityBinding((LinearLayout) rootView, editSearch, imgClear,
          lvPoiList, txtCancel);
    }
    // Resolves the id left by the failed lookup into its resource name for the exception message.
    // edit_search is checked first, so it is the name reported when several views are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
