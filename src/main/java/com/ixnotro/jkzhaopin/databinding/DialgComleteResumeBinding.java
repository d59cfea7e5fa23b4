/*
 * Holds typed references to the three children of the dialg_comlete_resume layout: a TextView, a
 * MyImageView and an ImageView under a LinearLayout root. inflate creates the tree from
 * R.layout.dialg_comlete_resume and passes it to bind. bind resolves each child by id and builds
 * the instance, or throws if any one is absent.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvonia.widgetlibrary.widget.MyImageView;
import com.ixnotro.jkzhaopin.R;

public final class DialgComleteResumeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final MyImageView imgClose;

  @NonNull
  public final ImageView imgPho;

  /**
   * Private, so instances come only from bind after all three lookups have succeeded.
   */
  private DialgComleteResumeBinding(@NonNull LinearLayout rootView, @NonNull TextView btnOk,
      @NonNull MyImageView imgClose, @NonNull ImageView imgPho) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.imgClose = imgClose;
    this.imgPho = imgPho;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialgComleteResumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against parent with attachToRoot false applies that parent's layout params. The
   * optional addView happens afterwards, so parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static DialgComleteResumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialg_comlete_resume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks btnOk, then img_close, then img_pho. The first missing one breaks out of the missingId
   * block with id still set to it. For example, if img_close is absent, the message names that
   * resource and img_pho is never looked up.
   */
  @NonNull
  public static DialgComleteResumeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnOk;
      TextView btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.img_close;
      MyImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_pho;
      ImageView imgPho = rootView.findViewById(id);
      if (imgPho == null) {
        break missingId;
      }

      // Casting requires the root to be a LinearLayout. Otherwise ClassCastException is thrown.
      return new DialgComleteResumeBinding((LinearLayout) rootView, btnOk, imgClose, imgPho);
    }
    // getResourceName turns the failing numeric id into its package:type/name text for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
