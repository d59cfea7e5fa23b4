/*
 * Gives typed access to the views of the activity_perfect_intention layout: a title bar, six
 * EditInfoView rows and the tv_action TextView. The inflate overloads create the tree and delegate
 * to bind. bind resolves those eight children by ID in field order, then either returns an
 * instance over the LinearLayout root or throws a NullPointerException for the first one it cannot
 * find.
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

public final class ActivityPerfectIntentionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppWideTitleBar appWideBar;

  @NonNull
  public final EditInfoView layoutArea;

  @NonNull
  public final EditInfoView layoutDate;

  @NonNull
  public final EditInfoView layoutPosition;

  @NonNull
  public final EditInfoView layoutSalary;

  @NonNull
  public final EditInfoView layoutTime;

  @NonNull
  public final EditInfoView layoutType;

  @NonNull
  public final TextView tvAction;

  /**
   * Reached only through bind, so each field is known to be non-null once an instance exists.
   */
  private ActivityPerfectIntentionBinding(@NonNull LinearLayout rootView,
      @NonNull AppWideTitleBar appWideBar, @NonNull EditInfoView layoutArea,
      @NonNull EditInfoView layoutDate, @NonNull EditInfoView layoutPosition,
      @NonNull EditInfoView layoutSalary, @NonNull EditInfoView layoutTime,
      @NonNull EditInfoView layoutType, @NonNull TextView tvAction) {
    this.rootView = rootView;
    this.appWideBar = appWideBar;
    this.layoutArea = layoutArea;
    this.layoutDate = layoutDate;
    this.layoutPosition = layoutPosition;
    this.layoutSalary = layoutSalary;
    this.layoutTime = layoutTime;
    this.layoutType = layoutType;
    this.tvAction = tvAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPerfectIntentionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPerfectIntentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns the layout root itself; parent, if given, only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.activity_perfect_intention, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPerfectIntentionBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Each break leaves id set to the ID that just failed. For example, with layout_time absent,
    // the five lookups before it succeed, the break happens with id equal to R.id.layout_time, and
    // layout_type and tv_action are not looked up.
    missingId: {
      id = R.id.app_wide_bar;
      // findViewById searches rootView and its descendants; a view with this ID but another class
      // fails the implicit cast with ClassCastException rather than breaking out.
      AppWideTitleBar appWideBar = rootView.findViewById(id);
      if (appWideBar == null) {
        break missingId;
      }

      id = R.id.layout_area;
      EditInfoView layoutArea = rootView.findViewById(id);
      if (layoutArea == null) {
        break missingId;
      }

      id = R.id.layout_date;
      EditInfoView layoutDate = rootView.findViewById(id);
      if (layoutDate == null) {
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

      id = R.id.layout_time;
      EditInfoView layoutTime = rootView.findViewById(id);
      if (layoutTime == null) {
        break missingId;
      }

      id = R.id.layout_type;
      EditInfoView layoutType = rootView.findViewById(id);
      if (layoutType == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = rootView.findViewById(id);
      if (tvAction == null) {
        break missingId;
      }

      // Casting rootView assumes the layout's root element is a LinearLayout.
      return new ActivityPerfectIntentionBinding((LinearLayout) rootView, appWideBar, layoutArea,
          layoutDate, layoutPosition, layoutSalary, layoutTime, layoutType, tvAction);
    }
    // Turns the numeric ID into its package:type/entry name, such as
    // com.ixnotro.jkzhaopin:id/layout_time, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
