/*
 * Binds the time_scroller_toolbar layout, a RelativeLayout root that is also exposed as the
 * toolbar field, together with its cancel, confirm and title text views. inflate hands the root to
 * bind, which resolves tv_cancel, tv_sure and tv_title in that order and only then builds the
 * immutable holder. As a result getRoot and toolbar return the same view.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnotro.jkzhaopin.R;

public final class TimeScrollerToolbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  private TimeScrollerToolbarBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout toolbar, @NonNull TextView tvCancel, @NonNull TextView tvSure,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeScrollerToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeScrollerToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root, with parent used only for layout params. A
    // true attachToParent requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.time_scroller_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeScrollerToolbarBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the view currently being searched for. For example, if tv_cancel is found but
    // tv_sure is not, the block exits with id equal to R.id.tv_sure, and the message names that
    // entry.
    missingId: {
      // The root view itself is the toolbar
      RelativeLayout toolbar = (RelativeLayout) rootView;

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new TimeScrollerToolbarBinding((RelativeLayout) rootView, toolbar, tvCancel, tvSure,
          tvTitle);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, which makes the
    // missing view identifiable in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
