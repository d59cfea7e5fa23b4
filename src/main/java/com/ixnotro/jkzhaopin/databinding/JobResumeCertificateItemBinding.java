/*
 * Binds the job_resume_certificate_item layout: a RelativeLayout root holding an image, an inner
 * RelativeLayout, a title TextView and two plain views. inflate builds the tree from the resource,
 * attaches it only when asked, and passes it to bind. bind checks five ids in a fixed order. It
 * constructs the binding only after all five are found, and otherwise throws a
 * NullPointerException naming the first absent id.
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

public final class JobResumeCertificateItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final TextView tvTitle;

  /**
   * vBottom and vTop are typed only as View, so any view class under these ids satisfies the
   * lookup.
   */
  @NonNull
  public final View vBottom;

  @NonNull
  public final View vTop;

  private JobResumeCertificateItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgBg, @NonNull RelativeLayout rlBg, @NonNull TextView tvTitle,
      @NonNull View vBottom, @NonNull View vTop) {
    this.rootView = rootView;
    this.imgBg = imgBg;
    this.rlBg = rlBg;
    this.tvTitle = tvTitle;
    this.vBottom = vBottom;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobResumeCertificateItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching; the root gets no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobResumeCertificateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching yields layout params that suit parent's type,
    // while the attach decision stays with the caller's flag.
    View root = inflater.inflate(R.layout.job_resume_certificate_item, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is invoked on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobResumeCertificateItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The order of the checks decides the report: with img_bg and v_top both absent, the message
      // names img_bg.
      id = R.id.img_bg;
      ImageView imgBg = rootView.findViewById(id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.rl_bg;
      RelativeLayout rlBg = rootView.findViewById(id);
      if (rlBg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_bottom;
      // The returned view is not cast to a narrower type, so any view under this id is accepted.
      View vBottom = rootView.findViewById(id);
      if (vBottom == null) {
        break missingId;
      }

      id = R.id.v_top;
      View vTop = rootView.findViewById(id);
      if (vTop == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; a root of another type throws ClassCastException
      // at this point.
      return new JobResumeCertificateItemBinding((RelativeLayout) rootView, imgBg, rlBg, tvTitle,
          vBottom, vTop);
    }
    // The message carries the full resource name of the first missing id, e.g.
    // com.ixnotro.jkzhaopin:id/img_bg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
