/*
 * Binds the user_job_search_pop layout, a LinearLayout holding custom library views for search,
 * content and loading plus plain LinearLayouts and Views. inflate creates the tree and calls bind,
 * which resolves all eight children by ID in field order and throws a NullPointerException naming
 * the first missing one. After that the binding only holds the references, with getRoot giving the
 * LinearLayout root.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnotro.jkzhaopin.R;
import com.altato.lib.LineLoading;
import com.altato.lib.LineUserIndexSearch;
import com.altato.lib.LineUserIndexSearchContent;
import com.altato.lib.PopSelView;

public final class UserJobSearchPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PopSelView jcvContent;

  @NonNull
  public final LineUserIndexSearchContent jcvContent2;

  @NonNull
  public final LineLoading lineLoading;

  /**
   * Typed as a plain View, like vLine, so whatever view class carries this ID is accepted, while
   * the library-typed fields are cast to their class during lookup and throw ClassCastException on
   * a mismatch.
   */
  @NonNull
  public final View lineOut;

  @NonNull
  public final LinearLayout lineOut2;

  @NonNull
  public final LinearLayout linePopMain;

  @NonNull
  public final LineUserIndexSearch lineUserIndexSearchPop;

  @NonNull
  public final View vLine;

  private UserJobSearchPopBinding(@NonNull LinearLayout rootView,
      @NonNull PopSelView jcvContent, @NonNull LineUserIndexSearchContent jcvContent2,
      @NonNull LineLoading lineLoading, @NonNull View lineOut, @NonNull LinearLayout lineOut2,
      @NonNull LinearLayout linePopMain, @NonNull LineUserIndexSearch lineUserIndexSearchPop,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.jcvContent = jcvContent;
    this.jcvContent2 = jcvContent2;
    this.lineLoading = lineLoading;
    this.lineOut = lineOut;
    this.lineOut2 = lineOut2;
    this.linePopMain = linePopMain;
    this.lineUserIndexSearchPop = lineUserIndexSearchPop;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserJobSearchPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserJobSearchPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes layout params; attaching is done by addView, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.user_job_search_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserJobSearchPopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run as jcv_content, jcv_content2, lineLoading, lineOut, lineOut2, linePopMain,
    // lineUserIndexSearchPop, vLine; id is updated before each search, so e.g. a missing lineOut2
    // with the first four present reports R.id.lineOut2 and nothing after it is searched.
    missingId: {
      id = R.id.jcv_content;
      PopSelView jcvContent = rootView.findViewById(id);
      if (jcvContent == null) {
        break missingId;
      }

      id = R.id.jcv_content2;
      LineUserIndexSearchContent jcvContent2 = rootView.findViewById(id);
      if (jcvContent2 == null) {
        break missingId;
      }

      id = R.id.lineLoading;
      LineLoading lineLoading = rootView.findViewById(id);
      if (lineLoading == null) {
        break missingId;
      }

      id = R.id.lineOut;
      View lineOut = rootView.findViewById(id);
      if (lineOut == null) {
        break missingId;
      }

      id = R.id.lineOut2;
      LinearLayout lineOut2 = rootView.findViewById(id);
      if (lineOut2 == null) {
        break missingId;
      }

      id = R.id.linePopMain;
      LinearLayout linePopMain = rootView.findViewById(id);
      if (linePopMain == null) {
        break missingId;
      }

      id = R.id.lineUserIndexSearchPop;
      LineUserIndexSearch lineUserIndexSearchPop = rootView.findViewById(id);
      if (lineUserIndexSearchPop == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // Built only when all eight lookups succeeded; the cast requires the layout's root to be a
      // LinearLayout.
      return new UserJobSearchPopBinding((LinearLayout) rootView, jcvContent, jcvContent2,
          lineLoading, lineOut, lineOut2, linePopMain, lineUserIndexSearchPop, vLine);
    }
    // Reached only through a break, so id holds the ID that was not found; getResourceName turns
    // it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
