/*
 * Binds the schedule_layout layout to typed fields: three MyImageView icons, three TextView labels
 * and four plain Views named schedule1 to schedule4. inflate builds the tree and bind resolves the
 * ten ids in a fixed order. The private constructor stores the results in final fields, so a
 * binding holds only views found in one tree. Any missing id stops the lookup and raises a
 * NullPointerException with that id's resource name.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvonia.widgetlibrary.widget.MyImageView;
import com.ixnotro.jkzhaopin.R;

public final class ScheduleLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyImageView imgComplete;

  @NonNull
  public final MyImageView imgEmploy;

  @NonNull
  public final MyImageView imgEnroll;

  /**
   * schedule1 to schedule4 are typed as plain View, so any view class in the layout satisfies the
   * lookup. Callers get no more than the View API from these fields.
   */
  @NonNull
  public final View schedule1;

  @NonNull
  public final View schedule2;

  @NonNull
  public final View schedule3;

  @NonNull
  public final View schedule4;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvEmploy;

  @NonNull
  public final TextView tvEnroll;

  private ScheduleLayoutBinding(@NonNull LinearLayout rootView, @NonNull MyImageView imgComplete,
      @NonNull MyImageView imgEmploy, @NonNull MyImageView imgEnroll, @NonNull View schedule1,
      @NonNull View schedule2, @NonNull View schedule3, @NonNull View schedule4,
      @NonNull TextView tvComplete, @NonNull TextView tvEmploy, @NonNull TextView tvEnroll) {
    this.rootView = rootView;
    this.imgComplete = imgComplete;
    this.imgEmploy = imgEmploy;
    this.imgEnroll = imgEnroll;
    this.schedule1 = schedule1;
    this.schedule2 = schedule2;
    this.schedule3 = schedule3;
    this.schedule4 = schedule4;
    this.tvComplete = tvComplete;
    this.tvEmploy = tvEmploy;
    this.tvEnroll = tvEnroll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false gives the root layout params from the parent
    // without adding it. The addView below does that only when attachToParent is true, and then
    // parent must not be null.
    View root = inflater.inflate(R.layout.schedule_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so after a break id names the view that was not found.
    // Example: if schedule3 is missing, the three icons, schedule1 and schedule2 are found, and id
    // is set to R.id.schedule3. That lookup returns null, and the break skips the remaining
    // lookups and the constructor.
    missingId: {
      id = R.id.img_complete;
      MyImageView imgComplete = rootView.findViewById(id);
      if (imgComplete == null) {
        break missingId;
      }

      id = R.id.img_employ;
      MyImageView imgEmploy = rootView.findViewById(id);
      if (imgEmploy == null) {
        break missingId;
      }

      id = R.id.img_enroll;
      MyImageView imgEnroll = rootView.findViewById(id);
      if (imgEnroll == null) {
        break missingId;
      }

      id = R.id.schedule1;
      View schedule1 = rootView.findViewById(id);
      if (schedule1 == null) {
        break missingId;
      }

      id = R.id.schedule2;
      View schedule2 = rootView.findViewById(id);
      if (schedule2 == null) {
        break missingId;
      }

      id = R.id.schedule3;
      View schedule3 = rootView.findViewById(id);
      if (schedule3 == null) {
        break missingId;
      }

      id = R.id.schedule4;
      View schedule4 = rootView.findViewById(id);
      if (schedule4 == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = rootView.findViewById(id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_employ;
      TextView tvEmploy = rootView.findViewById(id);
      if (tvEmploy == null) {
        break missingId;
      }

      id = R.id.tv_enroll;
      TextView tvEnroll = rootView.findViewById(id);
      if (tvEnroll == null) {
        break missingId;
      }

      return new ScheduleLayoutBinding((LinearLayout) rootView, imgComplete, imgEmploy, imgEnroll,
          schedule1, schedule2, schedule3, schedule4, tvComplete, tvEmploy, tvEnroll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
