/*
 * Gives typed access to the 27 views that bind requires in the activity_perfect_limit layout.
 * Among them are a CalendarView, three TextViews and two ImageButtons whose IDs start with
 * calendar, EditInfoView and DoubleCheckView rows, three RelativeLayout groups, a LifePhotoLayout
 * and four fields typed only as View. The inflate overloads build the tree and hand its root to
 * bind. bind looks the children up by ID one after another and, when all are present, passes them
 * with the LinearLayout root to the private constructor. A missing child aborts binding with a
 * NullPointerException naming its ID, so no partly bound instance is ever returned.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvonia.widgetlibrary.widget.AppWideTitleBar;
import com.ralvonia.widgetlibrary.widget.CalendarView;
import com.ralvonia.widgetlibrary.widget.DoubleCheckView;
import com.ralvonia.widgetlibrary.widget.EditInfoView;
import com.ralvonia.widgetlibrary.widget.MyImageView;
import com.ixnotro.jkzhaopin.R;
import com.altato.lib.LifePhotoLayout;

public final class ActivityPerfectLimitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppWideTitleBar appWideBar;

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

  /**
   * MyImageView comes from the widget library; the view with ID imgBtnAllSel must be that class or
   * a subclass, or bind fails on the cast.
   */
  @NonNull
  public final MyImageView imgBtnAllSel;

  @NonNull
  public final ImageView imgEnd;

  @NonNull
  public final EditInfoView layoutBirth;

  @NonNull
  public final LinearLayout layoutCalendar;

  @NonNull
  public final RelativeLayout layoutHealthVerify;

  @NonNull
  public final EditInfoView layoutHeight;

  @NonNull
  public final DoubleCheckView layoutIdentity;

  @NonNull
  public final RelativeLayout layoutPersonVerify;

  /**
   * LifePhotoLayout comes from com.altato.lib. The element with ID layout_photo must be that
   * type or a subclass.
   */
  @NonNull
  public final LifePhotoLayout layoutPhoto;

  @NonNull
  public final LinearLayout layoutPhotoFrame;

  @NonNull
  public final DoubleCheckView layoutSex;

  @NonNull
  public final RelativeLayout layoutStudentVerify;

  @NonNull
  public final LinearLayout lineAllSel;

  @NonNull
  public final LinearLayout llCalendar;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvVerifyStatus;

  /**
   * The four divider fields are typed View, so any view class at those IDs satisfies bind.
   */
  @NonNull
  public final View viewBirthDivider;

  @NonNull
  public final View viewHealthVerifyDivider;

  @NonNull
  public final View viewPhotoFrameDivider;

  @NonNull
  public final View viewSexDivider;

  /**
   * The argument order matches the field order and the lookup order in bind. Swapping two
   * same-typed arguments, such as two TextViews, would still compile but bind the wrong views.
   */
  private ActivityPerfectLimitBinding(@NonNull LinearLayout rootView,
      @NonNull AppWideTitleBar appWideBar, @NonNull CalendarView calendar,
      @NonNull TextView calendarCenter, @NonNull TextView calendarCenterMonth,
      @NonNull TextView calendarCenterYear, @NonNull ImageButton calendarLeft,
      @NonNull ImageButton calendarRight, @NonNull MyImageView imgBtnAllSel,
      @NonNull ImageView imgEnd, @NonNull EditInfoView layoutBirth,
      @NonNull LinearLayout layoutCalendar, @NonNull RelativeLayout layoutHealthVerify,
      @NonNull EditInfoView layoutHeight, @NonNull DoubleCheckView layoutIdentity,
      @NonNull RelativeLayout layoutPersonVerify, @NonNull LifePhotoLayout layoutPhoto,
      @NonNull LinearLayout layoutPhotoFrame, @NonNull DoubleCheckView layoutSex,
      @NonNull RelativeLayout layoutStudentVerify, @NonNull LinearLayout lineAllSel,
      @NonNull LinearLayout llCalendar, @NonNull TextView tvAction, @NonNull TextView tvVerifyStatus,
      @NonNull View viewBirthDivider, @NonNull View viewHealthVerifyDivider,
      @NonNull View viewPhotoFrameDivider, @NonNull View viewSexDivider) {
    this.rootView = rootView;
    this.appWideBar = appWideBar;
    this.calendar = calendar;
    this.calendarCenter = calendarCenter;
    this.calendarCenterMonth = calendarCenterMonth;
    this.calendarCenterYear = calendarCenterYear;
    this.calendarLeft = calendarLeft;
    this.calendarRight = calendarRight;
    this.imgBtnAllSel = imgBtnAllSel;
    this.imgEnd = imgEnd;
    this.layoutBirth = layoutBirth;
    this.layoutCalendar = layoutCalendar;
    this.layoutHealthVerify = layoutHealthVerify;
    this.layoutHeight = layoutHeight;
    this.layoutIdentity = layoutIdentity;
    this.layoutPersonVerify = layoutPersonVerify;
    this.layoutPhoto = layoutPhoto;
    this.layoutPhotoFrame = layoutPhotoFrame;
    this.layoutSex = layoutSex;
    this.layoutStudentVerify = layoutStudentVerify;
    this.lineAllSel = lineAllSel;
    this.llCalendar = llCalendar;
    this.tvAction = tvAction;
    this.tvVerifyStatus = tvVerifyStatus;
    this.viewBirthDivider = viewBirthDivider;
    this.viewHealthVerifyDivider = viewHealthVerifyDivider;
    this.viewPhotoFrameDivider = viewPhotoFrameDivider;
    this.viewSexDivider = viewSexDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root cast in bind; bind never attaches it, and only inflate with
    // attachToParent true adds it to a parent.
    return rootView;
  }

  @NonNull
  public static ActivityPerfectLimitBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root is returned detached and its parent-dependent layout
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPerfectLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so inflate returns the layout root rather than the parent; the parent,
    // if any, is used only for layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.activity_perfect_limit, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPerfectLimitBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // id stays declared outside the labeled block so the failing ID survives each break. For
    // example, if layout_photo is absent, the fifteen lookups from app_wide_bar through
    // layout_person_verify succeed, the break leaves id at R.id.layout_photo, and the eleven
    // remaining IDs are never checked.
    missingId: {
      id = R.id.app_wide_bar;
      AppWideTitleBar appWideBar = rootView.findViewById(id);
      if (appWideBar == null) {
        break missingId;
      }

      id = R.id.calendar;
      // The generic findViewById casts to the declared type at assignment; a view with this ID
      // that is not a CalendarView throws ClassCastException here instead of reaching the
      // missing-ID path.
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

      id = R.id.img_end;
      ImageView imgEnd = rootView.findViewById(id);
      if (imgEnd == null) {
        break missingId;
      }

      id = R.id.layout_birth;
      EditInfoView layoutBirth = rootView.findViewById(id);
      if (layoutBirth == null) {
        break missingId;
      }

      id = R.id.layout_calendar;
      LinearLayout layoutCalendar = rootView.findViewById(id);
      if (layoutCalendar == null) {
        break missingId;
      }

      id = R.id.layout_health_verify;
      RelativeLayout layoutHealthVerify = rootView.findViewById(id);
      if (layoutHealthVerify == null) {
        break missingId;
      }

      id = R.id.layout_height;
      EditInfoView layoutHeight = rootView.findViewById(id);
      if (layoutHeight == null) {
        break missingId;
      }

      id = R.id.layout_identity;
      DoubleCheckView layoutIdentity = rootView.findViewById(id);
      if (layoutIdentity == null) {
        break missingId;
      }

      id = R.id.layout_person_verify;
      RelativeLayout layoutPersonVerify = rootView.findViewById(id);
      if (layoutPersonVerify == null) {
        break missingId;
      }

      id = R.id.layout_photo;
      // If layout_photo appears more than once in the tree, findViewById binds only one of them;
      // bind does not detect duplicates.
      LifePhotoLayout layoutPhoto = rootView.findViewById(id);
      if (layoutPhoto == null) {
        break missingId;
      }

      id = R.id.layout_photo_frame;
      LinearLayout layoutPhotoFrame = rootView.findViewById(id);
      if (layoutPhotoFrame == null) {
        break missingId;
      }

      id = R.id.layout_sex;
      DoubleCheckView layoutSex = rootView.findViewById(id);
      if (layoutSex == null) {
        break missingId;
      }

      id = R.id.layout_student_verify;
      RelativeLayout layoutStudentVerify = rootView.findViewById(id);
      if (layoutStudentVerify == null) {
        break missingId;
      }

      id = R.id.lineAllSel;
      LinearLayout lineAllSel = rootView.findViewById(id);
      if (lineAllSel == null) {
        break missingId;
      }

      // Looked up separately from layout_calendar above; the two IDs name different views bound to
      // different fields, so neither check covers the other.
      id = R.id.ll_calendar;
      LinearLayout llCalendar = rootView.findViewById(id);
      if (llCalendar == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = rootView.findViewById(id);
      if (tvAction == null) {
        break missingId;
      }

      // bind treats no ID as optional, so this status text must exist in the layout just like the
      // calendar and photo views.
      id = R.id.tv_verify_status;
      TextView tvVerifyStatus = rootView.findViewById(id);
      if (tvVerifyStatus == null) {
        break missingId;
      }

      id = R.id.view_birth_divider;
      View viewBirthDivider = rootView.findViewById(id);
      if (viewBirthDivider == null) {
        break missingId;
      }

      id = R.id.view_health_verify_divider;
      View viewHealthVerifyDivider = rootView.findViewById(id);
      if (viewHealthVerifyDivider == null) {
        break missingId;
      }

      id = R.id.view_photo_frame_divider;
      View viewPhotoFrameDivider = rootView.findViewById(id);
      if (viewPhotoFrameDivider == null) {
        break missingId;
      }

      id = R.id.view_sex_divider;
      View viewSexDivider = rootView.findViewById(id);
      if (viewSexDivider == null) {
        break missingId;
      }

      // Every local is non-null at this point; the cast requires the layout's root element to be a
      // LinearLayout, and any other root type throws ClassCastException.
      return new ActivityPerfectLimitBinding((LinearLayout) rootView, appWideBar, calendar,
          calendarCenter, calendarCenterMonth, calendarCenterYear, calendarLeft, calendarRight,
          imgBtnAllSel, imgEnd, layoutBirth, layoutCalendar, layoutHealthVerify, layoutHeight,
          layoutIdentity, layoutPersonVerify, layoutPhoto, layoutPhotoFrame, layoutSex,
          layoutStudentVerify, lineAllSel, llCalendar, tvAction, tvVerifyStatus, viewBirthDivider,
          viewHealthVerifyDivider, viewPhotoFrameDivider, viewSexDivider);
    }
    // Reached only through a break; getResourceName gives the package:type/entry form, for example
    // com.ixnotro.jkzhaopin:id/layout_photo, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Every failed lookup ends in this one NullPointerException, whichever of the 27 checks broke
    // out.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
