/*
 * Binds the views of an enroll dialog's layout into the fields of an IMEnrollDialog and wires two
 * of them to its onViewClicked handler. The constructor looks up each view in the source view and
 * writes it into the target. Some views are required and fail the lookup if absent, while the rest
 * are optional and may come back null. unbind is the other half of the lifecycle: it must run
 * exactly once after construction, nulling every target field and detaching the two click
 * listeners.
 */
package com.albevan.nim.uikit.ralvonia.common.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albevan.nim.uikit.R;

public class IMEnrollDialog_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind sets it to null and later uses that null as
   * its "already cleared" marker.
   */
  private IMEnrollDialog target;

  /**
   * Kept only so unbind can detach the listener set on the enroll view; the close view below is
   * held for the same reason.
   */
  private View enrollView;

  private View closeView;

  @UiThread
  public IMEnrollDialog_ViewBinding(final IMEnrollDialog target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing from the layout. The quoted text is only used
    // to name the field in that error.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.clContent = Utils.findRequiredViewAsType(source, R.id.cl_content, "field 'clContent'", ConstraintLayout.class);
    // The view is fetched once and then cast separately because it serves two purposes: it fills
    // the tvEnroll field and it receives a click listener. The description therefore names both
    // the field and the method.
    view = Utils.findRequiredView(source, R.id.tv_enroll, "field 'tvEnroll' and method 'onViewClicked'");
    target.tvEnroll = Utils.castView(view, R.id.tv_enroll, "field 'tvEnroll'", TextView.class);
    enrollView = view;
    // The debouncing listener filters rapid repeated clicks, so a double tap does not call
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The same handler serves both clickable views, so onViewClicked has to tell them apart by
        // the view it receives.
        target.onViewClicked(v);
      }
    });
    target.tvJobTitle = Utils.findRequiredViewAsType(source, R.id.tv_job_title, "field 'tvJobTitle'", TextView.class);
    target.tvJobSettlementType = Utils.findRequiredViewAsType(source, R.id.tv_job_settlement_type, "field 'tvJobSettlementType'", TextView.class);
    target.tvJobSalary = Utils.findRequiredViewAsType(source, R.id.tv_job_salary, "field 'tvJobSalary'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Optional lookups return null when the id is absent from the inflated layout, so the dialog
    // must null-check these fields before use.
    target.ivJobType = Utils.findOptionalViewAsType(source, R.id.iv_job_type, "field 'ivJobType'", ImageView.class);
    target.guideLeft = Utils.findOptionalViewAsType(source, R.id.guide_left, "field 'guideLeft'", Guideline.class);
    target.guideTop = Utils.findOptionalViewAsType(source, R.id.guide_top, "field 'guideTop'", Guideline.class);
    target.tvCompanyName = Utils.findOptionalViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvAge = Utils.findOptionalViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvEducation = Utils.findOptionalViewAsType(source, R.id.tv_education, "field 'tvEducation'", TextView.class);
    target.tvExperience = Utils.findOptionalViewAsType(source, R.id.tv_experience, "field 'tvExperience'", TextView.class);
    target.llRequirement = Utils.findOptionalViewAsType(source, R.id.ll_requirement, "field 'llRequirement'", LinearLayout.class);
    target.tvCity = Utils.findOptionalViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    // Plain findViewById is used here because the field is a bare View and needs no cast; it is
    // null when the layout lacks the id.
    target.viewAreaVerticalLine = source.findViewById(R.id.view_area_vertical_line);
    target.tvArea = Utils.findOptionalViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.viewDistanceVerticalLine = source.findViewById(R.id.view_distance_vertical_line);
    target.groupCity = Utils.findOptionalViewAsType(source, R.id.group_city, "field 'groupCity'", Group.class);
    target.groupArea = Utils.findOptionalViewAsType(source, R.id.group_area, "field 'groupArea'", Group.class);
    target.groupDistance = Utils.findOptionalViewAsType(source, R.id.group_distance, "field 'groupDistance'", Group.class);
    target.tvWorkingTimeFirst = Utils.findOptionalViewAsType(source, R.id.tv_working_time_first, "field 'tvWorkingTimeFirst'", TextView.class);
    target.tvWorkingTimeSecond = Utils.findOptionalViewAsType(source, R.id.tv_working_time_second, "field 'tvWorkingTimeSecond'", TextView.class);
    target.tvWorkingTimeThree = Utils.findOptionalViewAsType(source, R.id.tv_working_time_three, "field 'tvWorkingTimeThree'", TextView.class);
    target.tvWorkingTimeMore = Utils.findOptionalViewAsType(source, R.id.tv_working_time_more, "field 'tvWorkingTimeMore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IMEnrollDialog target = this.target;
    // A second unbind call fails here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's own reference is dropped first, so any later unbind call hits the check above.
    this.target = null;

    target.ivHead = null;
    target.clContent = null;
    target.tvEnroll = null;
    target.tvJobTitle = null;
    target.tvJobSettlementType = null;
    target.tvJobSalary = null;
    target.tvDistance = null;
    target.ivClose = null;
    target.ivJobType = null;
    target.guideLeft = null;
    target.guideTop = null;
    target.tvCompanyName = null;
    target.tvAge = null;
    target.tvEducation = null;
    target.tvExperience = null;
    target.llRequirement = null;
    target.tvCity = null;
    target.viewAreaVerticalLine = null;
    target.tvArea = null;
    target.viewDistanceVerticalLine = null;
    target.groupCity = null;
    target.groupArea = null;
    target.groupDistance = null;
    target.tvWorkingTimeFirst = null;
    target.tvWorkingTimeSecond = null;
    target.tvWorkingTimeThree = null;
    target.tvWorkingTimeMore = null;

    // Removing the listeners breaks the link from the views back to the target, whose
    // onViewClicked the anonymous listeners call.
    enrollView.setOnClickListener(null);
    enrollView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
