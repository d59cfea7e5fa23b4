/*
 * Binds the views of the user_job_fragment_search layout to typed fields, so callers reach the
 * loading line, top bar, error container and its text, list, refresh layout and the other-job text
 * without their own lookups. Both inflate overloads end in bind, which resolves every field from
 * one root view. After that the binding only holds the references, and getRoot returns the
 * LinearLayout root.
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

import com.ralvonia.widgetlibrary.widget.LineTop;
import com.ralvonia.widgetlibrary.widget.MyRefreshLayout;
import com.ixnotro.jkzhaopin.R;
import com.altato.lib.LineLoading;

public final class UserJobFragmentSearchBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, as the ViewBinding interface requires; bind
   * casts the root to LinearLayout, so the layout's root must be one or a ClassCastException
   * follows.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LineLoading lineLoading;

  @NonNull
  public final LineTop lineTop;

  @NonNull
  public final LinearLayout llErrorContainer;

  @NonNull
  public final ListView lvUserJobFragment;

  @NonNull
  public final MyRefreshLayout refreshUserJobFragment;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvOtherJob;

  private UserJobFragmentSearchBinding(@NonNull LinearLayout rootView,
      @NonNull LineLoading lineLoading, @NonNull LineTop lineTop,
      @NonNull LinearLayout llErrorContainer, @NonNull ListView lvUserJobFragment,
      @NonNull MyRefreshLayout refreshUserJobFragment, @NonNull TextView tvError,
      @NonNull TextView tvOtherJob) {
    this.rootView = rootView;
    this.lineLoading = lineLoading;
    this.lineTop = lineTop;
    this.llErrorContainer = llErrorContainer;
    this.lvUserJobFragment = lvUserJobFragment;
    this.refreshUserJobFragment = refreshUserJobFragment;
    this.tvError = tvError;
    this.tvOtherJob = tvOtherJob;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserJobFragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a
    // container; the caller adds getRoot() wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserJobFragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while a given parent still lets it build
    // matching layout params; attaching is done by the next lines instead, so with attachToParent
    // true the parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.user_job_fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserJobFragmentSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the first
    // absent view in this order; e.g. with lineLoading present but lineTop absent, the exception
    // names R.id.lineTop and the later views are never searched.
    missingId: {
      id = R.id.lineLoading;
      LineLoading lineLoading = rootView.findViewById(id);
      if (lineLoading == null) {
        break missingId;
      }

      id = R.id.lineTop;
      LineTop lineTop = rootView.findViewById(id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.ll_error_container;
      LinearLayout llErrorContainer = rootView.findViewById(id);
      if (llErrorContainer == null) {
        break missingId;
      }

      id = R.id.lvUserJobFragment;
      ListView lvUserJobFragment = rootView.findViewById(id);
      if (lvUserJobFragment == null) {
        break missingId;
      }

      id = R.id.refreshUserJobFragment;
      MyRefreshLayout refreshUserJobFragment = rootView.findViewById(id);
      if (refreshUserJobFragment == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = rootView.findViewById(id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_other_job;
      TextView tvOtherJob = rootView.findViewById(id);
      if (tvOtherJob == null) {
        break missingId;
      }

      return new UserJobFragmentSearchBinding((LinearLayout) rootView, lineLoading, lineTop,
          llErrorContainer, lvUserJobFragment, refreshUserJobFragment, tvError, tvOtherJob);
    }
    // getResourceName turns the numeric ID into a package:type/entry name, so the message names
    // the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
