/*
 * Gives typed access to the views of the activity_add_intention layout. Inflate produces the view
 * tree, and bind collects its required views by id, throwing a NullPointerException with the
 * resource name of the first one absent. Only when all are found does it build the binding. Unlike
 * the other typed fields, vLine is held as a plain View, so any view class with that id satisfies
 * the lookup. Every field is final and set once by the private constructor.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvonia.widgetlibrary.widget.LineTop;
import com.ixnotro.jkzhaopin.R;
import com.altato.lib.EditInfoLayout;

public final class ActivityAddIntentionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgTriangle;

  @NonNull
  public final EditInfoLayout layoutArea;

  @NonNull
  public final EditInfoLayout layoutDate;

  @NonNull
  public final EditInfoLayout layoutPosition;

  @NonNull
  public final EditInfoLayout layoutSalary;

  @NonNull
  public final EditInfoLayout layoutStatus;

  @NonNull
  public final EditInfoLayout layoutTime;

  @NonNull
  public final EditInfoLayout layoutType;

  @NonNull
  public final LineTop lineTop;

  @NonNull
  public final TextView tvJump;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final View vLine;

  /**
   * Takes every view bind collected, in the same order as the lookups, and keeps them unchanged.
   */
  private ActivityAddIntentionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgTriangle, @NonNull EditInfoLayout layoutArea,
      @NonNull EditInfoLayout layoutDate, @NonNull EditInfoLayout layoutPosition,
      @NonNull EditInfoLayout layoutSalary, @NonNull EditInfoLayout layoutStatus,
      @NonNull EditInfoLayout layoutTime, @NonNull EditInfoLayout layoutType,
      @NonNull LineTop lineTop, @NonNull TextView tvJump, @NonNull TextView tvSave,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.imgTriangle = imgTriangle;
    this.layoutArea = layoutArea;
    this.layoutDate = layoutDate;
    this.layoutPosition = layoutPosition;
    this.layoutSalary = layoutSalary;
    this.layoutStatus = layoutStatus;
    this.layoutTime = layoutTime;
    this.layoutType = layoutType;
    this.lineTop = lineTop;
    this.tvJump = tvJump;
    this.tvSave = tvSave;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the returned root is unattached.
   */
  @NonNull
  public static ActivityAddIntentionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddIntentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the separate addView below does it, so attachToParent true
    // needs a non-null parent and the root is added exactly once.
    View root = inflater.inflate(R.layout.activity_add_intention, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddIntentionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // With twelve required ids checked in sequence, the reported id is always the earliest missing
    // one; for example, if only tv_jump and v_line are absent, the message names tv_jump.
    missingId: {
      id = R.id.img_triangle;
      ImageView imgTriangle = rootView.findViewById(id);
      if (imgTriangle == null) {
        break missingId;
      }

      id = R.id.layout_area;
      EditInfoLayout layoutArea = rootView.findViewById(id);
      if (layoutArea == null) {
        break missingId;
      }

      id = R.id.layout_date;
      EditInfoLayout layoutDate = rootView.findViewById(id);
      if (layoutDate == null) {
        break missingId;
      }

      id = R.id.layout_position;
      EditInfoLayout layoutPosition = rootView.findViewById(id);
      if (layoutPosition == null) {
        break missingId;
      }

      id = R.id.layout_salary;
      EditInfoLayout layoutSalary = rootView.findViewById(id);
      if (layoutSalary == null) {
        break missingId;
      }

      id = R.id.layout_status;
      EditInfoLayout layoutStatus = rootView.findViewById(id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.layout_time;
      EditInfoLayout layoutTime = rootView.findViewById(id);
      if (layoutTime == null) {
        break missingId;
      }

      id = R.id.layout_type;
      EditInfoLayout layoutType = rootView.findViewById(id);
      if (layoutType == null) {
        break missingId;
      }

      id = R.id.line_top;
      LineTop lineTop = rootView.findViewById(id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.tv_jump;
      TextView tvJump = rootView.findViewById(id);
      if (tvJump == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.v_line;
      // Declared as View, this lookup cannot fail on type, only on absence, whereas the other
      // lookups also require the matching widget class.
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // Reached only after all lookups returned views; the root must still be a LinearLayout for
      // the cast to succeed.
      return new ActivityAddIntentionBinding((LinearLayout) rootView, imgTriangle, layoutArea,
          layoutDate, layoutPosition, layoutSalary, layoutStatus, layoutTime, layoutType, lineTop,
          tvJump, tvSave, vLine);
    }
    // id keeps the value set just before the failed lookup, and getResourceName turns it into a
    // readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
