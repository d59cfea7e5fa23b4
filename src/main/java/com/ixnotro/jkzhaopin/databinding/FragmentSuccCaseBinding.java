/*
 * Wraps the fragment_succ_case layout, whose root must be a FrameLayout, and keeps typed
 * references to its two required children. Either inflate overload builds the view tree and passes
 * the root to bind, or bind can be called alone on a tree inflated elsewhere. bind looks up each
 * child by id and builds the immutable binding only when both are found; otherwise it throws an
 * exception that names the absent id.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnotro.jkzhaopin.R;
import com.altato.lib.LineLoading;

public final class FragmentSuccCaseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LineLoading lineLoading;

  @NonNull
  public final ListView lvData;

  private FragmentSuccCaseBinding(@NonNull FrameLayout rootView, @NonNull LineLoading lineLoading,
      @NonNull ListView lvData) {
    // Only bind calls this constructor, and only after both lookups returned non-null views, which
    // is why the fields can be marked @NonNull.
    this.rootView = rootView;
    this.lineLoading = lineLoading;
    this.lvData = lvData;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSuccCaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSuccCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params for the root; attaching
    // happens separately below, so attachToParent set to true also needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_succ_case, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSuccCaseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its lookup, so if line_loading is absent the break leaves id set to
    // R.id.lineLoading and lvData is never searched.
    missingId: {
      id = R.id.lineLoading;
      LineLoading lineLoading = rootView.findViewById(id);
      if (lineLoading == null) {
        break missingId;
      }

      id = R.id.lvData;
      ListView lvData = rootView.findViewById(id);
      if (lvData == null) {
        break missingId;
      }

      return new FragmentSuccCaseBinding((FrameLayout) rootView, lineLoading, lvData);
    }
    // Turns the numeric id still held in id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
