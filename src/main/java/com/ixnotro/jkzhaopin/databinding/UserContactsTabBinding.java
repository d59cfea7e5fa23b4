/*
 * Wraps the user_contacts_tab layout and exposes its root LinearLayout and twelve child views as
 * final fields. These are two plain Views, a loading widget, a LinearLayout, a ListView, a refresh
 * layout and six TextViews. inflate produces the tree and passes it to bind. bind checks every
 * child in a fixed order and builds the binding through the private constructor only when all
 * twelve are found. A layout that lacks any one of them fails at bind time with the missing view's
 * resource name, so later code can use every field without null checks.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvonia.widgetlibrary.widget.MyRefreshLayout;
import com.ixnotro.jkzhaopin.R;
import com.altato.lib.LineLoading;

public final class UserContactsTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * line1 and line2 are typed as plain View, so any widget with these ids satisfies the lookup.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final LineLoading lineLoading;

  @NonNull
  public final LinearLayout llCompleteTop;

  @NonNull
  public final ListView lvData;

  @NonNull
  public final TextView oneTxt;

  @NonNull
  public final MyRefreshLayout refreshData;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvThree;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTwo;

  @NonNull
  public final TextView tvUnit;

  private UserContactsTabBinding(@NonNull LinearLayout rootView, @NonNull View line1,
      @NonNull View line2, @NonNull LineLoading lineLoading,
      @NonNull LinearLayout llCompleteTop, @NonNull ListView lvData,
      @NonNull TextView oneTxt, @NonNull MyRefreshLayout refreshData, @NonNull TextView tvOne,
      @NonNull TextView tvThree, @NonNull TextView tvTitle, @NonNull TextView tvTwo,
      @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.line1 = line1;
    this.line2 = line2;
    this.lineLoading = lineLoading;
    this.llCompleteTop = llCompleteTop;
    this.lvData = lvData;
    this.oneTxt = oneTxt;
    this.refreshData = refreshData;
    this.tvOne = tvOne;
    this.tvThree = tvThree;
    this.tvTitle = tvTitle;
    this.tvTwo = tvTwo;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserContactsTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserContactsTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as this layout's root, which is what
    // bind expects; parent only shapes the layout params.
    View root = inflater.inflate(R.layout.user_contacts_tab, parent, false);
    // Passing true with a null parent throws at addView, so attaching requires a real container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserContactsTabBinding bind(@NonNull View rootView) {
    int id;
    // The id variable is overwritten just before each findViewById, so when a lookup returns null
    // the break leaves it set to that view. For example, if line1 through tv_one are found but
    // tv_three is missing, id is R.id.tv_three, and tv_title, tv_two and tv_unit are never
    // searched. Only the first gap in this order is ever reported.
    missingId: {
      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.lineLoading;
      LineLoading lineLoading = rootView.findViewById(id);
      if (lineLoading == null) {
        break missingId;
      }

      id = R.id.ll_complete_top;
      LinearLayout llCompleteTop = rootView.findViewById(id);
      if (llCompleteTop == null) {
        break missingId;
      }

      id = R.id.lvData;
      ListView lvData = rootView.findViewById(id);
      if (lvData == null) {
        break missingId;
      }

      id = R.id.one_txt;
      TextView oneTxt = rootView.findViewById(id);
      if (oneTxt == null) {
        break missingId;
      }

      id = R.id.refreshData;
      MyRefreshLayout refreshData = rootView.findViewById(id);
      if (refreshData == null) {
        break missingId;
      }

      id = R.id.tv_one;
      TextView tvOne = rootView.findViewById(id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tv_three;
      TextView tvThree = rootView.findViewById(id);
      if (tvThree == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_two;
      TextView tvTwo = rootView.findViewById(id);
      if (tvTwo == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, so adding a view means updating
      // the fields, the constructor and this call together. The cast requires the layout root to
      // be a LinearLayout.
      return new UserContactsTabBinding((LinearLayout) rootView, line1, line2, lineLoading,
          llCompleteTop, lvData, oneTxt, refreshData, tvOne, tvThree, tvTitle, tvTwo, tvUnit);
    }
    // The numeric id is resolved to its resource name so the error names the view rather than a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
