/*
 * Collects nine views that a layout adds into a caller-supplied container: two image views, one
 * LinearLayout, two RelativeLayouts and four text views. inflate adds the layout into parent and
 * then binds parent, so parent is the root that getRoot returns. bind may also be run on a
 * container that already includes the same views. All nine lookups must succeed before the private
 * constructor runs, so every public field is non-null.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ixnotro.jkzhaopin.R;

import java.util.Objects;

public final class LineLoadingBinding implements ViewBinding {
  /**
   * Typed as a plain View because it is whichever container bind received, not a view created by
   * this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imgLoading;

  @NonNull
  public final ImageView imgMain;

  @NonNull
  public final LinearLayout llLoadding;

  @NonNull
  public final RelativeLayout llLoadingTop;

  @NonNull
  public final RelativeLayout rlLoadingMain;

  @NonNull
  public final TextView tvBtnTxt;

  @NonNull
  public final TextView tvFresh;

  @NonNull
  public final TextView txtLoadingErr;

  @NonNull
  public final TextView txtLoadingErrMiaoShu;

  private LineLoadingBinding(@NonNull View rootView, @NonNull ImageView imgLoading,
      @NonNull ImageView imgMain, @NonNull LinearLayout llLoadding,
      @NonNull RelativeLayout llLoadingTop, @NonNull RelativeLayout rlLoadingMain,
      @NonNull TextView tvBtnTxt, @NonNull TextView tvFresh, @NonNull TextView txtLoadingErr,
      @NonNull TextView txtLoadingErrMiaoShu) {
    this.rootView = rootView;
    this.imgLoading = imgLoading;
    this.imgMain = imgMain;
    this.llLoadding = llLoadding;
    this.llLoadingTop = llLoadingTop;
    this.rlLoadingMain = rlLoadingMain;
    this.tvBtnTxt = tvBtnTxt;
    this.tvFresh = tvFresh;
    this.txtLoadingErr = txtLoadingErr;
    this.txtLoadingErrMiaoShu = txtLoadingErrMiaoShu;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Runs the nine lookups in declaration order, from img_loading to txtLoadingErrMiaoShu, and
   * stops at the first null, which leaves id on the failing lookup. A missing tv_fresh, for
   * example, yields a message ending in id/tv_fresh. Each cast assumes the type declared above, so
   * a view with the right id but a different class throws ClassCastException.
   */
  @NonNull
  public static LineLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_loading;
      ImageView imgLoading = (ImageView) rootView.findViewById(id);
      if (imgLoading == null) {
        break missingId;
      }

      id = R.id.imgMain;
      ImageView imgMain = (ImageView) rootView.findViewById(id);
      if (imgMain == null) {
        break missingId;
      }

      id = R.id.ll_loadding;
      LinearLayout llLoadding = (LinearLayout) rootView.findViewById(id);
      if (llLoadding == null) {
        break missingId;
      }

      id = R.id.ll_loading_top;
      RelativeLayout llLoadingTop = (RelativeLayout) rootView.findViewById(id);
      if (llLoadingTop == null) {
        break missingId;
      }

      id = R.id.rlLoadingMain;
      RelativeLayout rlLoadingMain = (RelativeLayout) rootView.findViewById(id);
      if (rlLoadingMain == null) {
        break missingId;
      }

      id = R.id.tv_btn_txt;
      TextView tvBtnTxt = (TextView) rootView.findViewById(id);
      if (tvBtnTxt == null) {
        break missingId;
      }

      id = R.id.tv_fresh;
      TextView tvFresh = (TextView) rootView.findViewById(id);
      if (tvFresh == null) {
        break missingId;
      }

      id = R.id.txtLoadingErr;
      TextView txtLoadingErr = (TextView) rootView.findViewById(id);
      if (txtLoadingErr == null) {
        break missingId;
      }

      id = R.id.txtLoadingErrMiaoShu;
      TextView txtLoadingErrMiaoShu = (TextView) rootView.findViewById(id);
      if (txtLoadingErrMiaoShu == null) {
        break missingId;
      }

      return new LineLoadingBinding(rootView, imgLoading, imgMain, llLoadding, llLoadingTop,
          rlLoadingMain, tvBtnTxt, tvFresh, txtLoadingErr, txtLoadingErrMiaoShu);
    }
    // Reached only on the failure path. getResourceName turns the numeric id into its resource
    // name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates with attachment to parent, so no separate addView call is needed. A null parent is
   * rejected by requireNonNull, with the message "parent", before inflation starts.
   */
  @NonNull
  public static LineLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.line_loading, parent);
    return bind(parent);
  }
}
