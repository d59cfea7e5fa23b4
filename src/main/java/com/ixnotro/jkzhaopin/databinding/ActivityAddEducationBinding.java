/*
 * Gives typed access to the views of the activity_add_education layout. The inflate overloads
 * build the view tree from that layout and delegate to bind. Bind walks the required ids one at a
 * time, keeping the current id in a local so that a failed lookup can be reported by name, and
 * constructs the binding once every view is found. The resulting fields are final and public, so
 * callers read the views directly, and the set of views is fixed for the life of the instance.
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

public final class ActivityAddEducationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgTriangle;

  @NonNull
  public final EditInfoLayout layoutDegree;

  @NonNull
  public final EditInfoLayout layoutGranteeDate;

  @NonNull
  public final EditInfoLayout layoutMajor;

  @NonNull
  public final EditInfoLayout layoutSchoolDate;

  @NonNull
  public final EditInfoLayout layoutSchoolName;

  @NonNull
  public final LineTop lineTop;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvSave;

  /**
   * Stores the views exactly as bind found them; no lookups or checks happen here.
   */
  private ActivityAddEducationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgTriangle, @NonNull EditInfoLayout layoutDegree,
      @NonNull EditInfoLayout layoutGranteeDate, @NonNull EditInfoLayout layoutMajor,
      @NonNull EditInfoLayout layoutSchoolDate, @NonNull EditInfoLayout layoutSchoolName,
      @NonNull LineTop lineTop, @NonNull TextView tvDelete, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.imgTriangle = imgTriangle;
    this.layoutDegree = layoutDegree;
    this.layoutGranteeDate = layoutGranteeDate;
    this.layoutMajor = layoutMajor;
    this.layoutSchoolDate = layoutSchoolDate;
    this.layoutSchoolName = layoutSchoolName;
    this.lineTop = lineTop;
    this.tvDelete = tvDelete;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attachment.
   */
  @NonNull
  public static ActivityAddEducationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddEducationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With parent null, the root is inflated standalone, and the layout_ attributes on the XML
    // root are dropped because there is no container to generate layout params from.
    View root = inflater.inflate(R.layout.activity_add_education, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddEducationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step first stores the id it is about to look up, so on a break id still names the view
    // that was not found; moving the assignment after the lookup would report the previous id.
    missingId: {
      id = R.id.img_triangle;
      ImageView imgTriangle = rootView.findViewById(id);
      if (imgTriangle == null) {
        break missingId;
      }

      id = R.id.layout_degree;
      EditInfoLayout layoutDegree = rootView.findViewById(id);
      if (layoutDegree == null) {
        break missingId;
      }

      id = R.id.layout_grantee_date;
      EditInfoLayout layoutGranteeDate = rootView.findViewById(id);
      if (layoutGranteeDate == null) {
        break missingId;
      }

      id = R.id.layout_major;
      EditInfoLayout layoutMajor = rootView.findViewById(id);
      if (layoutMajor == null) {
        break missingId;
      }

      id = R.id.layout_school_date;
      EditInfoLayout layoutSchoolDate = rootView.findViewById(id);
      if (layoutSchoolDate == null) {
        break missingId;
      }

      id = R.id.layout_school_name;
      EditInfoLayout layoutSchoolName = rootView.findViewById(id);
      if (layoutSchoolName == null) {
        break missingId;
      }

      id = R.id.line_top;
      LineTop lineTop = rootView.findViewById(id);
      if (lineTop == null) {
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

      // The cast of the root to LinearLayout throws ClassCastException if bind was handed a root
      // of another type.
      return new ActivityAddEducationBinding((LinearLayout) rootView, imgTriangle, layoutDegree,
          layoutGranteeDate, layoutMajor, layoutSchoolDate, layoutSchoolName, lineTop, tvDelete,
          tvSave);
    }
    // getResourceName yields the package, type and entry of the id, giving a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
