/*
 * Binds the user_index_search layout, whose views are inflated straight into a caller-supplied
 * parent rather than into a root of their own. inflate requires a non-null parent, adds the
 * layout's views to it, and then runs bind on that parent. bind looks up one LinearLayout and four
 * LineSearchItem views by id, and throws with the first missing id's resource name. The holder
 * keeps the parent as its root, so getRoot returns the container the caller passed in.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ixnotro.jkzhaopin.R;
import com.altato.lib.LineSearchItem;

public final class UserIndexSearchBinding implements ViewBinding {
  /**
   * Held as a plain View because it is whatever parent was passed to inflate.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout lineContent;

  @NonNull
  public final LineSearchItem lineSearchClass;

  @NonNull
  public final LineSearchItem lineSearchLocation;

  @NonNull
  public final LineSearchItem lineSearchSettlement;

  @NonNull
  public final LineSearchItem lineSearchSorting;

  private UserIndexSearchBinding(@NonNull View rootView, @NonNull LinearLayout lineContent,
      @NonNull LineSearchItem lineSearchClass, @NonNull LineSearchItem lineSearchLocation,
      @NonNull LineSearchItem lineSearchSettlement, @NonNull LineSearchItem lineSearchSorting) {
    this.rootView = rootView;
    this.lineContent = lineContent;
    this.lineSearchClass = lineSearchClass;
    this.lineSearchLocation = lineSearchLocation;
    this.lineSearchSettlement = lineSearchSettlement;
    this.lineSearchSorting = lineSearchSorting;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent and no attach flag, so this layout can only be inflated
   * into an existing container.
   */
  @NonNull
  public static UserIndexSearchBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so they are already in the
    // hierarchy when bind runs.
    inflater.inflate(R.layout.user_index_search, parent);
    // Binding against parent means lookups search everything the parent holds, so these ids should
    // not repeat among views it already contains.
    return bind(parent);
  }

  @NonNull
  public static UserIndexSearchBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, after a break, it names the view that was not found.
    int id;
    missingId: {
      id = R.id.lineContent;
      LinearLayout lineContent = rootView.findViewById(id);
      if (lineContent == null) {
        break missingId;
      }

      id = R.id.lineSearchClass;
      LineSearchItem lineSearchClass = rootView.findViewById(id);
      if (lineSearchClass == null) {
        break missingId;
      }

      id = R.id.lineSearchLocation;
      LineSearchItem lineSearchLocation = rootView.findViewById(id);
      if (lineSearchLocation == null) {
        break missingId;
      }

      id = R.id.lineSearchSettlement;
      LineSearchItem lineSearchSettlement = rootView.findViewById(id);
      if (lineSearchSettlement == null) {
        break missingId;
      }

      id = R.id.lineSearchSorting;
      LineSearchItem lineSearchSorting = rootView.findViewById(id);
      if (lineSearchSorting == null) {
        break missingId;
      }

      // rootView is stored without a cast, so any View type is accepted as the root.
      return new UserIndexSearchBinding(rootView, lineContent, lineSearchClass, lineSearchLocation,
          lineSearchSettlement, lineSearchSorting);
    }
    // For a missing lineSearchSorting, the message would end in id/lineSearchSorting.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
