/*
 * Binds job_detail_info_layout when its views are placed directly into an existing parent rather
 * than under a root of their own. inflate requires a non-null parent, inflates the layout into it,
 * and then calls bind on the parent itself, so the parent becomes the binding's root. bind finds
 * four LinearLayout rows and four TextViews by ID, and throws naming the first one missing.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ixnotro.jkzhaopin.R;

import java.util.Objects;

public final class JobDetailInfoLayoutBinding implements ViewBinding {
  /**
   * Typed as a plain View and never cast in bind, so any container that holds these IDs can be
   * bound, including the parent given to inflate.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout llDealTime;

  @NonNull
  public final LinearLayout llLookTime;

  @NonNull
  public final LinearLayout llPayMode;

  @NonNull
  public final LinearLayout llPayTime;

  @NonNull
  public final TextView tvDealTime;

  @NonNull
  public final TextView tvLookTime;

  @NonNull
  public final TextView tvPayMode;

  @NonNull
  public final TextView tvPayTime;

  private JobDetailInfoLayoutBinding(@NonNull View rootView, @NonNull LinearLayout llDealTime,
      @NonNull LinearLayout llLookTime, @NonNull LinearLayout llPayMode,
      @NonNull LinearLayout llPayTime, @NonNull TextView tvDealTime, @NonNull TextView tvLookTime,
      @NonNull TextView tvPayMode, @NonNull TextView tvPayTime) {
    this.rootView = rootView;
    this.llDealTime = llDealTime;
    this.llLookTime = llLookTime;
    this.llPayMode = llPayMode;
    this.llPayTime = llPayTime;
    this.tvDealTime = tvDealTime;
    this.tvLookTime = tvLookTime;
    this.tvPayMode = tvPayMode;
    this.tvPayTime = tvPayTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent, and attaching cannot be declined: the inflated views
   * always join parent.
   */
  @NonNull
  public static JobDetailInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails at once with the message "parent"; with a null parent, the two-argument inflate would
    // not attach anything.
    Objects.requireNonNull(parent, "parent");
    // Because parent is non-null, the two-argument inflate attaches the layout to it; the return
    // value, which is parent, is not needed, since bind is called on parent directly.
    inflater.inflate(R.layout.job_detail_info_layout, parent);
    // Binding on parent means findViewById searches all of parent's children, not only the ones
    // just added, so a view already in parent with one of these IDs may be returned instead.
    return bind(parent);
  }

  @NonNull
  public static JobDetailInfoLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records its ID before searching; for example, if ll_payMode is missing, id is
    // R.id.ll_payMode at the throw, and ll_payTime and later views are never looked up.
    missingId: {
      id = R.id.ll_dealTime;
      LinearLayout llDealTime = rootView.findViewById(id);
      if (llDealTime == null) {
        break missingId;
      }

      id = R.id.ll_lookTime;
      LinearLayout llLookTime = rootView.findViewById(id);
      if (llLookTime == null) {
        break missingId;
      }

      id = R.id.ll_payMode;
      LinearLayout llPayMode = rootView.findViewById(id);
      if (llPayMode == null) {
        break missingId;
      }

      id = R.id.ll_payTime;
      LinearLayout llPayTime = rootView.findViewById(id);
      if (llPayTime == null) {
        break missingId;
      }

      id = R.id.tv_dealTime;
      TextView tvDealTime = rootView.findViewById(id);
      if (tvDealTime == null) {
        break missingId;
      }

      id = R.id.tv_lookTime;
      TextView tvLookTime = rootView.findViewById(id);
      if (tvLookTime == null) {
        break missingId;
      }

      id = R.id.tv_payMode;
      TextView tvPayMode = rootView.findViewById(id);
      if (tvPayMode == null) {
        break missingId;
      }

      id = R.id.tv_payTime;
      TextView tvPayTime = rootView.findViewById(id);
      if (tvPayTime == null) {
        break missingId;
      }

      // rootView is stored as given, with no cast, unlike bindings whose root has a fixed layout
      // type.
      return new JobDetailInfoLayoutBinding(rootView, llDealTime, llLookTime, llPayMode, llPayTime,
          tvDealTime, tvLookTime, tvPayMode, tvPayTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
