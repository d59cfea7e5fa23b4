/*
 * Gives typed, final references to the eight views of the activity_perfect_basic_info layout,
 * whose root must be a LinearLayout. Either inflate overload builds the tree and passes its root
 * to bind. bind looks up every view by id and returns a binding only if all are present. Otherwise
 * it throws, naming the first id it failed to find.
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
import com.ralvonia.widgetlibrary.widget.DoubleCheckView;
import com.ralvonia.widgetlibrary.widget.EditInfoView;
import com.ixnotro.jkzhaopin.R;

public final class ActivityPerfectBasicInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppWideTitleBar appWideBar;

  /**
   * Five fields share the EditInfoView type, while layoutSex is a DoubleCheckView. A layout view
   * of the wrong class at one of these ids fails with ClassCastException in bind.
   */
  @NonNull
  public final EditInfoView layoutBirth;

  @NonNull
  public final EditInfoView layoutCity;

  @NonNull
  public final EditInfoView layoutHighestDegree;

  @NonNull
  public final EditInfoView layoutName;

  @NonNull
  public final DoubleCheckView layoutSex;

  @NonNull
  public final EditInfoView layoutStartWorkDate;

  @NonNull
  public final TextView tvAction;

  /**
   * Private; reached only from bind, once every argument has been found non-null.
   */
  private ActivityPerfectBasicInfoBinding(@NonNull LinearLayout rootView,
      @NonNull AppWideTitleBar appWideBar, @NonNull EditInfoView layoutBirth,
      @NonNull EditInfoView layoutCity, @NonNull EditInfoView layoutHighestDegree,
      @NonNull EditInfoView layoutName, @NonNull DoubleCheckView layoutSex,
      @NonNull EditInfoView layoutStartWorkDate, @NonNull TextView tvAction) {
    this.rootView = rootView;
    this.appWideBar = appWideBar;
    this.layoutBirth = layoutBirth;
    this.layoutCity = layoutCity;
    this.layoutHighestDegree = layoutHighestDegree;
    this.layoutName = layoutName;
    this.layoutSex = layoutSex;
    this.layoutStartWorkDate = layoutStartWorkDate;
    this.tvAction = tvAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPerfectBasicInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPerfectBasicInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout root that bind needs.
    // Attaching, when asked for, happens by hand below.
    View root = inflater.inflate(R.layout.activity_perfect_basic_info, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPerfectBasicInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is reassigned before each lookup, so a break carries the failed id to the throw below. If
    // app_wide_bar and layout_birth are found but layout_city is not, the message names
    // layout_city.
    missingId: {
      id = R.id.app_wide_bar;
      AppWideTitleBar appWideBar = rootView.findViewById(id);
      if (appWideBar == null) {
        break missingId;
      }

      id = R.id.layout_birth;
      EditInfoView layoutBirth = rootView.findViewById(id);
      if (layoutBirth == null) {
        break missingId;
      }

      id = R.id.layout_city;
      EditInfoView layoutCity = rootView.findViewById(id);
      if (layoutCity == null) {
        break missingId;
      }

      id = R.id.layout_highest_degree;
      EditInfoView layoutHighestDegree = rootView.findViewById(id);
      if (layoutHighestDegree == null) {
        break missingId;
      }

      id = R.id.layout_name;
      EditInfoView layoutName = rootView.findViewById(id);
      if (layoutName == null) {
        break missingId;
      }

      id = R.id.layout_sex;
      DoubleCheckView layoutSex = rootView.findViewById(id);
      if (layoutSex == null) {
        break missingId;
      }

      id = R.id.layout_start_work_date;
      EditInfoView layoutStartWorkDate = rootView.findViewById(id);
      if (layoutStartWorkDate == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = rootView.findViewById(id);
      if (tvAction == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException otherwise.
      return new ActivityPerfectBasicInfoBinding((LinearLayout) rootView, appWideBar, layoutBirth,
          layoutCity, layoutHighestDegree, layoutName, layoutSex, layoutStartWorkDate, tvAction);
    }
    // getResourceName turns the integer id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
