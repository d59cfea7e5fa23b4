/*
 * Gives typed, final references to the 14 views of the activity_per_service_detail layout, whose
 * root must be a LinearLayout. Either inflate overload builds the tree and hands its root to bind.
 * bind looks up each view by id in a fixed order and builds the binding only when all of them are
 * found. Otherwise it throws, naming the first id that is absent.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvonia.widgetlibrary.widget.LineTop;
import com.ixnotro.jkzhaopin.R;
import com.altato.lib.LineLoading;

public final class ActivityPerServiceDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LineTop libTop;

  /**
   * This LineLoading comes from a different library package than LineTop. The view at
   * R.id.lineLoading must be that class or a subclass of it.
   */
  @NonNull
  public final LineLoading lineLoading;

  @NonNull
  public final LinearLayout llJobSalaryAndUnit;

  @NonNull
  public final LinearLayout llTwoBtn;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDesc;

  /**
   * tvGray, tvRefuse and tvSendresume are typed Button, so bind needs Button views, or subclasses,
   * at those three ids.
   */
  @NonNull
  public final Button tvGray;

  @NonNull
  public final TextView tvJobSalaryAndUnit;

  @NonNull
  public final TextView tvPlace;

  @NonNull
  public final Button tvRefuse;

  @NonNull
  public final Button tvSendresume;

  @NonNull
  public final TextView tvServiceType;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private; only bind calls it, after all 14 lookups have returned non-null views.
   */
  private ActivityPerServiceDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LineTop libTop, @NonNull LineLoading lineLoading,
      @NonNull LinearLayout llJobSalaryAndUnit, @NonNull LinearLayout llTwoBtn,
      @NonNull TextView tvDate, @NonNull TextView tvDesc, @NonNull Button tvGray,
      @NonNull TextView tvJobSalaryAndUnit, @NonNull TextView tvPlace, @NonNull Button tvRefuse,
      @NonNull Button tvSendresume, @NonNull TextView tvServiceType, @NonNull TextView tvTime,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.libTop = libTop;
    this.lineLoading = lineLoading;
    this.llJobSalaryAndUnit = llJobSalaryAndUnit;
    this.llTwoBtn = llTwoBtn;
    this.tvDate = tvDate;
    this.tvDesc = tvDesc;
    this.tvGray = tvGray;
    this.tvJobSalaryAndUnit = tvJobSalaryAndUnit;
    this.tvPlace = tvPlace;
    this.tvRefuse = tvRefuse;
    this.tvSendresume = tvSendresume;
    this.tvServiceType = tvServiceType;
    this.tvTime = tvTime;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root that was passed to bind, already cast to LinearLayout there.
    return rootView;
  }

  @NonNull
  public static ActivityPerServiceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPerServiceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout root. Any attaching is done
    // below, so bind always receives that root.
    View root = inflater.inflate(R.layout.activity_per_service_detail, parent, false);
    if (attachToParent) {
      // Precondition: attachToParent true needs a non-null parent, or this call fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPerServiceDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // A break skips the return and reaches the throw with id still set to the lookup that failed.
    // For example, if lib_top is found but lineLoading is not, the message names lineLoading and
    // the later ids are never searched.
    missingId: {
      id = R.id.lib_top;
      LineTop libTop = rootView.findViewById(id);
      if (libTop == null) {
        break missingId;
      }

      id = R.id.lineLoading;
      LineLoading lineLoading = rootView.findViewById(id);
      if (lineLoading == null) {
        break missingId;
      }

      // Resource ids are case-sensitive, so ll_JobSalaryAndUnit, and tv_JobSalaryAndUnit below,
      // must match the layout's spelling exactly.
      id = R.id.ll_JobSalaryAndUnit;
      LinearLayout llJobSalaryAndUnit = rootView.findViewById(id);
      if (llJobSalaryAndUnit == null) {
        break missingId;
      }

      id = R.id.ll_two_btn;
      LinearLayout llTwoBtn = rootView.findViewById(id);
      if (llTwoBtn == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_gray;
      Button tvGray = rootView.findViewById(id);
      if (tvGray == null) {
        break missingId;
      }

      id = R.id.tv_JobSalaryAndUnit;
      TextView tvJobSalaryAndUnit = rootView.findViewById(id);
      if (tvJobSalaryAndUnit == null) {
        break missingId;
      }

      id = R.id.tv_place;
      TextView tvPlace = rootView.findViewById(id);
      if (tvPlace == null) {
        break missingId;
      }

      id = R.id.tv_refuse;
      Button tvRefuse = rootView.findViewById(id);
      if (tvRefuse == null) {
        break missingId;
      }

      id = R.id.tv_sendresume;
      Button tvSendresume = rootView.findViewById(id);
      if (tvSendresume == null) {
        break missingId;
      }

      id = R.id.tv_service_type;
      TextView tvServiceType = rootView.findViewById(id);
      if (tvServiceType == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout, even when
      // every child view was found.
      return new ActivityPerServiceDetailBinding((LinearLayout) rootView, libTop, lineLoading,
          llJobSalaryAndUnit, llTwoBtn, tvDate, tvDesc, tvGray, tvJobSalaryAndUnit, tvPlace,
          tvRefuse, tvSendresume, tvServiceType, tvTime, txtTitle);
    }
    // Reports the full resource name of the missing id instead of its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
