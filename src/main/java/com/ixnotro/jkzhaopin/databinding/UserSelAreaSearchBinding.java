/*
 * Binds the user_sel_area_search layout: a LinearLayout root holding a search EditText, a
 * ListView, a TextView and a close ImageView. Both inflate overloads end in bind, which looks up
 * each required view by id and builds the instance only when every lookup succeeds, so callers can
 * read the public fields without null checks.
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

public final class UserSelAreaSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final ListView lvArea;

  @NonNull
  public final TextView tvNoresult;

  @NonNull
  public final ImageView txtClose;

  /**
   * Private, so bind is the only path to an instance, and every field is non-null as annotated.
   */
  private UserSelAreaSearchBinding(@NonNull LinearLayout rootView, @NonNull EditText editSearch,
      @NonNull ListView lvArea, @NonNull TextView tvNoresult, @NonNull ImageView txtClose) {
    this.rootView = rootView;
    this.editSearch = editSearch;
    this.lvArea = lvArea;
    this.tvNoresult = tvNoresult;
    this.txtClose = txtClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserSelAreaSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so that the returned view is the layout's own root rather than the
   * parent, while the parent still supplies layout parameters. A true attachToParent needs a
   * non-null parent, since addView is then called on it.
   */
  @NonNull
  public static UserSelAreaSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_sel_area_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserSelAreaSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order, so when several views are missing the message names the earliest
    // one, for example lvArea before txtClose.
    missingId: {
      id = R.id.editSearch;
      EditText editSearch = rootView.findViewById(id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.lvArea;
      ListView lvArea = rootView.findViewById(id);
      if (lvArea == null) {
        break missingId;
      }

      id = R.id.tv_noresult;
      TextView tvNoresult = rootView.findViewById(id);
      if (tvNoresult == null) {
        break missingId;
      }

      id = R.id.txtClose;
      ImageView txtClose = rootView.findViewById(id);
      if (txtClose == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails on this cast with ClassCastException.
      return new UserSelAreaSearchBinding((LinearLayout) rootView, editSearch, lvArea, tvNoresult,
          txtClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
