/*
 * Holds typed references to the capture layout, whose root is a RelativeLayout. The layout
 * contains a SurfaceView for the preview, a ViewfinderView from the zxingx package drawn over it,
 * and a left image. inflate builds R.layout.activity_capture and passes the root to bind. bind
 * checks the three IDs in order and throws a NullPointerException naming the first one that is
 * missing.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenletro.app.zxingx.view.ViewfinderView;
import com.ixnotro.jkzhaopin.R;

public final class ActivityCaptureBinding implements ViewBinding {
  /**
   * Unlike the other screens, the root here is a RelativeLayout, so bind's cast requires that root
   * type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgLeftByLineTop;

  @NonNull
  public final SurfaceView previewView;

  @NonNull
  public final ViewfinderView viewfinderView;

  private ActivityCaptureBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgLeftByLineTop, @NonNull SurfaceView previewView,
      @NonNull ViewfinderView viewfinderView) {
    this.rootView = rootView;
    this.imgLeftByLineTop = imgLeftByLineTop;
    this.previewView = previewView;
    this.viewfinderView = viewfinderView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches by itself; attaching is done with addView when attachToParent is
   * true, which requires a non-null parent.
   */
  @NonNull
  public static ActivityCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, or the cast in the return throws ClassCastException.
   */
  @NonNull
  public static ActivityCaptureBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Any missing view breaks out of this block, so the constructor runs only when all three are
    // found.
    missingId: {
      // If both imgLeftByLineTop and preview_view are missing, this earlier check wins and
      // imgLeftByLineTop is reported.
      id = R.id.imgLeftByLineTop;
      ImageView imgLeftByLineTop = rootView.findViewById(id);
      if (imgLeftByLineTop == null) {
        break missingId;
      }

      id = R.id.preview_view;
      SurfaceView previewView = rootView.findViewById(id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.viewfinder_view;
      ViewfinderView viewfinderView = rootView.findViewById(id);
      if (viewfinderView == null) {
        break missingId;
      }

      return new ActivityCaptureBinding((RelativeLayout) rootView, imgLeftByLineTop, previewView,
          viewfinderView);
    }
    // getResourceName turns the failing integer ID into a package:type/entry name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
