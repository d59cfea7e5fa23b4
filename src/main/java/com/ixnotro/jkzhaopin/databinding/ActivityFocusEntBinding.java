/*
 * Holds typed references to the views of R.layout.activity_focus_ent, whose LinearLayout root
 * doubles as the llContent field. inflate builds the tree and passes its root to bind. bind looks
 * up the four child ids in order and either constructs the binding or throws, naming the first id
 * it could not find.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvonia.widgetlibrary.widget.LineTop;
import com.ralvonia.widgetlibrary.widget.MyRefreshLayout;
import com.ixnotro.jkzhaopin.R;
import com.altato.lib.LineLoading;

public final class ActivityFocusEntBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LineTop libTop;

  @NonNull
  public final LineLoading lineLoading;

  /**
   * Same object as rootView, so llContent and getRoot() always return one view.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final ListView lvData;

  @NonNull
  public final MyRefreshLayout refreshLayout;

  private ActivityFocusEntBinding(@NonNull LinearLayout rootView, @NonNull LineTop libTop,
      @NonNull LineLoading lineLoading, @NonNull LinearLayout llContent, @NonNull ListView lvData,
      @NonNull MyRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.libTop = libTop;
    this.lineLoading = lineLoading;
    this.llContent = llContent;
    this.lvData = lvData;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFocusEntBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller is left to attach the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFocusEntBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_focus_ent, parent, false);
    if (attachToParent) {
      // parent must be non-null here whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFocusEntBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.lib_top;
      LineTop libTop = (LineTop) rootView.findViewById(id);
      if (libTop == null) {
        break missingId;
      }

      id = R.id.lineLoading;
      LineLoading lineLoading = (LineLoading) rootView.findViewById(id);
      if (lineLoading == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so there is no null check and id is not updated; id
      // still holds lineLoading's id until the next assignment.
      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.lvData;
      ListView lvData = (ListView) rootView.findViewById(id);
      if (lvData == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      MyRefreshLayout refreshLayout = (MyRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Reached only when all four lookups found a view; llContent and the cast root are the same
      // reference.
      return new ActivityFocusEntBinding((LinearLayout) rootView, libTop, lineLoading, llContent,
          lvData, refreshLayout);
    }
    // id holds the id of the failed lookup, for example R.id.lvData if the list is absent, which
    // getResourceName renders as a name ending in ":id/lvData".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
