/*
 * Gives typed access to the views of the activity_perfect_exceperience layout. Either inflate
 * overload builds the view tree and passes its root to bind. bind finds every required child by
 * ID, then either returns one instance whose final fields point into that tree or throws a
 * NullPointerException naming the first absent ID. No lookups happen after bind, so each field
 * keeps the reference found at that moment.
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

import com.ralvonia.widgetlibrary.widget.AppWideTitleBar;
import com.ralvonia.widgetlibrary.widget.EditInfoView;
import com.ixnotro.jkzhaopin.R;

public final class ActivityPerfectExceperienceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppWideTitleBar appWideBar;

  @NonNull
  public final EditInfoView layoutCompanyName;

  @NonNull
  public final EditInfoView layoutDesc;

  @NonNull
  public final EditInfoView layoutPosition;

  @NonNull
  public final EditInfoView layoutSalary;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvStartDate;

  /**
   * Typed only as View, so any view class at v_date satisfies bind, and any widget-specific call
   * needs a cast by the caller.
   */
  @NonNull
  public final View vDate;

  /**
   * Private, so instances come only from bind, after every argument has been found non-null.
   */
  private ActivityPerfectExceperienceBinding(@NonNull LinearLayout rootView,
      @NonNull AppWideTitleBar appWideBar, @NonNull EditInfoView layoutCompanyName,
      @NonNull EditInfoView layoutDesc, @NonNull EditInfoView layoutPosition,
      @NonNull EditInfoView layoutSalary, @NonNull TextView tvAction, @NonNull TextView tvEndDate,
      @NonNull TextView tvMore, @NonNull TextView tvStartDate, @NonNull View vDate) {
    this.rootView = rootView;
    this.appWideBar = appWideBar;
    this.layoutCompanyName = layoutCompanyName;
    this.layoutDesc = layoutDesc;
    this.layoutPosition = layoutPosition;
    this.layoutSalary = layoutSalary;
    this.tvAction = tvAction;
    this.tvEndDate = tvEndDate;
    this.tvMore = tvMore;
    this.tvStartDate = tvStartDate;
    this.vDate = vDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPerfectExceperienceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the XML root's parent-dependent layout attributes are not turned into
    // layout params, and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPerfectExceperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the call returns the layout's own root, not the parent; the
    // parent only supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_perfect_exceperience, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPerfectExceperienceBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Declaring id outside the labeled block keeps the last tried ID visible after any break. For
    // instance, if tv_more is absent, the seven lookups before it pass, id equals R.id.tv_more at
    // the break, and tv_start_date and v_date are never checked.
    missingId: {
      id = R.id.app_wide_bar;
      AppWideTitleBar appWideBar = rootView.findViewById(id);
      if (appWideBar == null) {
        break missingId;
      }

      id = R.id.layout_company_name;
      EditInfoView layoutCompanyName = rootView.findViewById(id);
      if (layoutCompanyName == null) {
        break missingId;
      }

      id = R.id.layout_desc;
      EditInfoView layoutDesc = rootView.findViewById(id);
      if (layoutDesc == null) {
        break missingId;
      }

      id = R.id.layout_position;
      EditInfoView layoutPosition = rootView.findViewById(id);
      if (layoutPosition == null) {
        break missingId;
      }

      id = R.id.layout_salary;
      EditInfoView layoutSalary = rootView.findViewById(id);
      if (layoutSalary == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = rootView.findViewById(id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_end_date;
      TextView tvEndDate = rootView.findViewById(id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_start_date;
      TextView tvStartDate = rootView.findViewById(id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.v_date;
      View vDate = rootView.findViewById(id);
      if (vDate == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another root type fails this cast with a
      // ClassCastException instead of the missing-view error.
      return new ActivityPerfectExceperienceBinding((LinearLayout) rootView, appWideBar,
          layoutCompanyName, layoutDesc, layoutPosition, layoutSalary, tvAction, tvEndDate, tvMore,
          tvStartDate, vDate);
    }
    // getResourceName returns the package:type/entry form, so a missing tv_more reads as
    // com.ixnotro.jkzhaopin:id/tv_more in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
