/*
 * Binds the case item layout: a RelativeLayout root holding a plain View at bottom_line, an
 * ImageView at img_more and TextViews at tv_name and tv_num. Callers inflate it, optionally
 * attaching it to a parent, or bind an existing tree. In both cases bind resolves all four
 * children and only then constructs the instance.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnotro.jkzhaopin.R;

public final class AdapterCaseItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed only as View, so callers can change visibility or layout but get no widget-specific
   * methods.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  private AdapterCaseItemBinding(@NonNull RelativeLayout rootView, @NonNull View bottomLine,
      @NonNull ImageView imgMore, @NonNull TextView tvName, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.imgMore = imgMore;
    this.tvName = tvName;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCaseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCaseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, parent contributes only layout params. When the flag is true the
    // root is added afterwards, and parent must be non-null.
    View root = inflater.inflate(R.layout.adapter_case_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCaseItemBinding bind(@NonNull View rootView) {
    int id;
    // IDs are checked as bottom_line, img_more, tv_name, tv_num. id keeps the last one tried, so
    // the error path below names whichever lookup failed first.
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = rootView.findViewById(id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.img_more;
      ImageView imgMore = rootView.findViewById(id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      // Requires a RelativeLayout root; any other root type throws ClassCastException.
      return new AdapterCaseItemBinding((RelativeLayout) rootView, bottomLine, imgMore, tvName,
          tvNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
