/*
 * Gives screen code typed, ready-made references to the views of the add-work-experience layout,
 * so it does not have to look them up repeatedly. Both inflate overloads build
 * R.layout.activity_add_work_experience and pass its root to bind. bind looks up ten views by ID
 * in a fixed order and calls the private constructor only when every one was found. The first ID
 * that cannot be found ends the search and is reported by resource name in a NullPointerException.
 * All fields are final and set once, and getRoot exposes the LinearLayout root.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvonia.widgetlibrary.widget.LineTop;
import com.ixnotro.jkzhaopin.R;
import com.altato.lib.EditInfoLayout;

public final class ActivityAddWorkExperienceBinding implements ViewBinding {
  /**
   * The inflated root, which bind casts to LinearLayout; it is private and reached only through
   * getRoot, as the ViewBinding contract requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editDesc;

  @NonNull
  public final ImageView imgTriangle;

  @NonNull
  public final EditInfoLayout layoutCompanyName;

  @NonNull
  public final EditInfoLayout layoutEndTime;

  @NonNull
  public final EditInfoLayout layoutSalary;

  @NonNull
  public final EditInfoLayout layoutStartTime;

  @NonNull
  public final LineTop libTop;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final EditInfoLayout txtSelJobType;

  /**
   * Private, so instances can only come from bind, which passes a non-null value for every
   * argument.
   */
  private ActivityAddWorkExperienceBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editDesc, @NonNull ImageView imgTriangle,
      @NonNull EditInfoLayout layoutCompanyName, @NonNull EditInfoLayout layoutEndTime,
      @NonNull EditInfoLayout layoutSalary, @NonNull EditInfoLayout layoutStartTime,
      @NonNull LineTop libTop, @NonNull TextView tvDelete, @NonNull TextView tvSave,
      @NonNull EditInfoLayout txtSelJobType) {
    this.rootView = rootView;
    this.editDesc = editDesc;
    this.imgTriangle = imgTriangle;
    this.layoutCompanyName = layoutCompanyName;
    this.layoutEndTime = layoutEndTime;
    this.layoutSalary = layoutSalary;
    this.layoutStartTime = layoutStartTime;
    this.libTop = libTop;
    this.tvDelete = tvDelete;
    this.tvSave = tvSave;
    this.txtSelJobType = txtSelJobType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout attributes on the XML root that need a containing ViewGroup
   * are not applied.
   */
  @NonNull
  public static ActivityAddWorkExperienceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never told to attach, so parent only supplies layout params; attaching happens
   * through addView afterwards. Passing attachToParent as true with a null parent fails at
   * parent.addView.
   */
  @NonNull
  public static ActivityAddWorkExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_work_experience, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView and its descendants; rootView must itself be a LinearLayout, or the cast in
   * the return statement throws ClassCastException.
   */
  @NonNull
  public static ActivityAddWorkExperienceBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Every failed lookup breaks out of this labelled block and skips the return, so execution
    // reaches the lines after the block only when a view is missing.
    missingId: {
      // IDs are checked in this order, so when several are missing only the first is named: a
      // layout lacking both edit_desc and tv_save reports edit_desc.
      id = R.id.edit_desc;
      // findViewById casts to the declared type, so a view with this ID but a different class
      // throws ClassCastException instead of reaching the null check.
      EditText editDesc = rootView.findViewById(id);
      if (editDesc == null) {
        break missingId;
      }

      id = R.id.img_triangle;
      ImageView imgTriangle = rootView.findViewById(id);
      if (imgTriangle == null) {
        break missingId;
      }

      id = R.id.layout_company_name;
      EditInfoLayout layoutCompanyName = rootView.findViewById(id);
      if (layoutCompanyName == null) {
        break missingId;
      }

      id = R.id.layout_end_time;
      EditInfoLayout layoutEndTime = rootView.findViewById(id);
      if (layoutEndTime == null) {
        break missingId;
      }

      id = R.id.layout_salary;
      EditInfoLayout layoutSalary = rootView.findViewById(id);
      if (layoutSalary == null) {
        break missingId;
      }

      id = R.id.layout_start_time;
      EditInfoLayout layoutStartTime = rootView.findViewById(id);
      if (layoutStartTime == null) {
        break missingId;
      }

      id = R.id.lib_top;
      LineTop libTop = rootView.findViewById(id);
      if (libTop == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.txtSelJobType;
      EditInfoLayout txtSelJobType = rootView.findViewById(id);
      if (txtSelJobType == null) {
        break missingId;
      }

      return new ActivityAddWorkExperienceBinding((LinearLayout) rootView, editDesc, imgTriangle,
          layoutCompanyName, layoutEndTime, layoutSalary, layoutStartTime, libTop, tvDelete, tvSave,
          txtSelJobType);
    }
    // Example: if img_triangle is absent, id still holds R.id.img_triangle, and getResourceName
    // gives a package:type/entry name ending in id/img_triangle, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
