/*
 * Holds typed references to the root LinearLayout of job_apply and fifteen views inside it, each
 * looked up once. Callers either use one of the inflate methods, which inflate R.layout.job_apply
 * and pass the result to bind, or call bind on a view they inflated themselves. bind resolves the
 * IDs in a fixed order and builds the binding only when all fifteen are found; otherwise it
 * throws, naming the first ID that was missing. Every field is final, so the binding keeps the
 * views that existed at bind time and does not follow views that are later replaced or removed.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvonia.widgetlibrary.widget.CalendarView;
import com.ralvonia.widgetlibrary.widget.LineTop;
import com.ralvonia.widgetlibrary.widget.MyImageView;
import com.ixnotro.jkzhaopin.R;
import com.altato.lib.MyListView;

public final class JobApplyBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the same object that was passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CalendarView calendar;

  @NonNull
  public final TextView calendarCenter;

  @NonNull
  public final TextView calendarCenterMonth;

  @NonNull
  public final TextView calendarCenterYear;

  @NonNull
  public final ImageButton calendarLeft;

  @NonNull
  public final ImageButton calendarRight;

  @NonNull
  public final MyImageView imgBtnAllSel;

  @NonNull
  public final LinearLayout layoutCalendar;

  @NonNull
  public final LineTop libTop;

  @NonNull
  public final LinearLayout lineAllSel;

  @NonNull
  public final LinearLayout llCalendar;

  @NonNull
  public final MyListView lvCondition;

  @NonNull
  public final ScrollView svJob;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTip;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every argument.
   */
  private JobApplyBinding(@NonNull LinearLayout rootView, @NonNull CalendarView calendar,
      @NonNull TextView calendarCenter, @NonNull TextView calendarCenterMonth,
      @NonNull TextView calendarCenterYear, @NonNull ImageButton calendarLeft,
      @NonNull ImageButton calendarRight, @NonNull MyImageView imgBtnAllSel,
      @NonNull LinearLayout layoutCalendar, @NonNull LineTop libTop,
      @NonNull LinearLayout lineAllSel, @NonNull LinearLayout llCalendar,
      @NonNull MyListView lvCondition, @NonNull ScrollView svJob, @NonNull TextView tvOk,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.calendar = calendar;
    this.calendarCenter = calendarCenter;
    this.calendarCenterMonth = calendarCenterMonth;
    this.calendarCenterYear = calendarCenterYear;
    this.calendarLeft = calendarLeft;
    this.calendarRight = calendarRight;
    this.imgBtnAllSel = imgBtnAllSel;
    this.layoutCalendar = layoutCalendar;
    this.libTop = libTop;
    this.lineAllSel = lineAllSel;
    this.llCalendar = llCalendar;
    this.lvCondition = lvCondition;
    this.svJob = svJob;
    this.tvOk = tvOk;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have nothing to resolve against; a
   * caller that adds the root itself must supply its own layout params.
   */
  @NonNull
  public static JobApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it.
   */
  @NonNull
  public static JobApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when the caller asked for it. Passing parent
    // still lets the inflater build LayoutParams of the parent's type for the root. Attaching is
    // done below instead, so the returned root is the layout's own view and not parent.
    View root = inflater.inflate(R.layout.job_apply, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent; with attachToParent true and a null parent,
      // this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout's LinearLayout root: it is cast without a check, so any other view
   * type fails with ClassCastException, but only after all fifteen lookups succeed.
   */
  @NonNull
  public static JobApplyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so breaking out of this labeled block leaves
    // id holding the ID that was not found, and control skips the return to reach the throw. For
    // example, if calendar and calendarCenter resolve but calendarCenterMonth does not, id is
    // R.id.calendarCenterMonth when the block exits.
    missingId: {
      id = R.id.calendar;
      // findViewById checks rootView itself and then its descendants, and returns the first match,
      // so a duplicated ID inside this tree binds whichever copy is reached first.
      CalendarView calendar = rootView.findViewById(id);
      if (calendar == null) {
        break missingId;
      }

      id = R.id.calendarCenter;
      TextView calendarCenter = rootView.findViewById(id);
      if (calendarCenter == null) {
        break missingId;
      }

      id = R.id.calendarCenterMonth;
      TextView calendarCenterMonth = rootView.findViewById(id);
      if (calendarCenterMonth == null) {
        break missingId;
      }

      id = R.id.calendarCenterYear;
      TextView calendarCenterYear = rootView.findViewById(id);
      if (calendarCenterYear == null) {
        break missingId;
      }

      id = R.id.calendarLeft;
      ImageButton calendarLeft = rootView.findViewById(id);
      if (calendarLeft == null) {
        break missingId;
      }

      id = R.id.calendarRight;
      ImageButton calendarRight = rootView.findViewById(id);
      if (calendarRight == null) {
        break missingId;
      }

      id = R.id.imgBtnAllSel;
      MyImageView imgBtnAllSel = rootView.findViewById(id);
      if (imgBtnAllSel == null) {
        break missingId;
      }

      id = R.id.layout_calendar;
      LinearLayout layoutCalendar = rootView.findViewById(id);
      if (layoutCalendar == null) {
        break missingId;
      }

      id = R.id.lib_top;
      LineTop libTop = rootView.findViewById(id);
      if (libTop == null) {
        break missingId;
      }

      id = R.id.lineAllSel;
      LinearLayout lineAllSel = rootView.findViewById(id);
      if (lineAllSel == null) {
        break missingId;
      }

      id = R.id.ll_calendar;
      LinearLayout llCalendar = rootView.findViewById(id);
      if (llCalendar == null) {
        break missingId;
      }

      id = R.id.lv_condition;
      MyListView lvCondition = rootView.findViewById(id);
      if (lvCondition == null) {
        break missingId;
      }

      id = R.id.svJob;
      ScrollView svJob = rootView.findViewById(id);
      if (svJob == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      return new JobApplyBinding((LinearLayout) rootView, calendar, calendarCenter,
          calendarCenterMonth, calendarCenterYear, calendarLeft, calendarRight, imgBtnAllSel,
          layoutCalendar, libTop, lineAllSel, llCalendar, lvCondition, svJob, tvOk, tvTip);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message names
    // the view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
