/*
 * Binds the unit-selection dialog layout: a ListView and two TextViews under a root LinearLayout.
 * inflate builds the tree and delegates to bind. bind resolves each child by ID in a fixed order
 * and throws on the first one missing, so a returned binding never holds a null field.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnotro.jkzhaopin.R;

/**
 * A view binding class for the layout {@code dialog_unitdialog.xml}.
 */
public final class DialogUnitdialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lsvUnit;

  /**
   * Same object as rootView; bind assigns the root here rather than searching for an ID.
   */
  @NonNull
  public final LinearLayout timePicker1;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  private DialogUnitdialogBinding(@NonNull LinearLayout rootView, @NonNull ListView lsvUnit,
      @NonNull LinearLayout timePicker1, @NonNull TextView tvTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.lsvUnit = lsvUnit;
    this.timePicker1 = timePicker1;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnitdialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnitdialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_unitdialog, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent has to be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnitdialogBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the failure path can report which ID was absent.
    int id;
    missingId: {
      id = R.id.lsv_unit;
      ListView lsvUnit = (ListView) rootView.findViewById(id);
      if (lsvUnit == null) {
        break missingId;
      }

      // The cast happens here, before tv_tip and tv_title are searched, so a root that is not a
      // LinearLayout throws ClassCastException even if later views are missing.
      LinearLayout timePicker1 = (LinearLayout) rootView;

      id = R.id.tv_tip;
      TextView tvTip = (TextView) rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogUnitdialogBinding((LinearLayout) rootView, lsvUnit, timePicker1, tvTip,
          tvTitle);
    }
    // Breaking out of the labeled block lands here; the resource name of the last ID tried is put
    // into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
