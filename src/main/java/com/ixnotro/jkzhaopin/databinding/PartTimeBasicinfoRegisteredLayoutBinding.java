/*
 * Wraps one inflated part_time_basicinfo_registered_layout tree, a LinearLayout root plus
 * twenty-six required descendants, in final typed fields so callers skip repeated findViewById
 * lookups. Both inflate overloads end in bind, which resolves every descendant once, in a fixed
 * order, and passes them all to the private constructor. No setters exist, so a binding keeps
 * pointing at the views found at bind time. A caller gets an instance through inflate or bind,
 * then reads the fields or getRoot. A layout lacking any listed ID yields a NullPointerException
 * instead of a binding.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvonia.widgetlibrary.widget.LineTop;
import com.ixnotro.jkzhaopin.R;
import com.altato.lib.EditInfoLayout;
import com.altato.lib.LineLoading;

public final class PartTimeBasicinfoRegisteredLayoutBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot; bind casts the root to LinearLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgTriangle;

  @NonNull
  public final EditInfoLayout layoutBirth;

  @NonNull
  public final EditInfoLayout layoutCity;

  @NonNull
  public final EditInfoLayout layoutHeight;

  @NonNull
  public final EditInfoLayout layoutHighestDegree;

  @NonNull
  public final LinearLayout layoutIdentity;

  @NonNull
  public final EditInfoLayout layoutName;

  @NonNull
  public final EditInfoLayout layoutPhone;

  @NonNull
  public final LinearLayout layoutSex;

  @NonNull
  public final EditInfoLayout layoutSpecialty;

  @NonNull
  public final EditInfoLayout layoutStartWorkData;

  @NonNull
  public final EditInfoLayout layoutWechat;

  @NonNull
  public final EditInfoLayout layoutWeight;

  @NonNull
  public final LineLoading lineLoading;

  @NonNull
  public final LineTop lineTop;

  @NonNull
  public final RadioButton rbBoy;

  @NonNull
  public final RadioButton rbCommunity;

  @NonNull
  public final RadioButton rbGirl;

  @NonNull
  public final RadioButton rbStudent;

  @NonNull
  public final RadioGroup rgIdentity;

  @NonNull
  public final RadioGroup rgSex;

  @NonNull
  public final TextView tvIdentityStatus;

  @NonNull
  public final TextView tvJump;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSexStatus;

  /**
   * Declared as plain View, so any view class with this ID satisfies bind, and callers must cast
   * to use subclass methods.
   */
  @NonNull
  public final View vLine;

  /**
   * Only bind calls this, after every lookup has returned non-null, so each field is non-null as
   * its annotation states; the parameter order must match the argument order in bind.
   */
  private PartTimeBasicinfoRegisteredLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgTriangle, @NonNull EditInfoLayout layoutBirth,
      @NonNull EditInfoLayout layoutCity, @NonNull EditInfoLayout layoutHeight,
      @NonNull EditInfoLayout layoutHighestDegree, @NonNull LinearLayout layoutIdentity,
      @NonNull EditInfoLayout layoutName, @NonNull EditInfoLayout layoutPhone,
      @NonNull LinearLayout layoutSex, @NonNull EditInfoLayout layoutSpecialty,
      @NonNull EditInfoLayout layoutStartWorkData, @NonNull EditInfoLayout layoutWechat,
      @NonNull EditInfoLayout layoutWeight, @NonNull LineLoading lineLoading,
      @NonNull LineTop lineTop, @NonNull RadioButton rbBoy, @NonNull RadioButton rbCommunity,
      @NonNull RadioButton rbGirl, @NonNull RadioButton rbStudent, @NonNull RadioGroup rgIdentity,
      @NonNull RadioGroup rgSex, @NonNull TextView tvIdentityStatus, @NonNull TextView tvJump,
      @NonNull TextView tvSave, @NonNull TextView tvSexStatus, @NonNull View vLine) {
    this.rootView = rootView;
    this.imgTriangle = imgTriangle;
    this.layoutBirth = layoutBirth;
    this.layoutCity = layoutCity;
    this.layoutHeight = layoutHeight;
    this.layoutHighestDegree = layoutHighestDegree;
    this.layoutIdentity = layoutIdentity;
    this.layoutName = layoutName;
    this.layoutPhone = layoutPhone;
    this.layoutSex = layoutSex;
    this.layoutSpecialty = layoutSpecialty;
    this.layoutStartWorkData = layoutStartWorkData;
    this.layoutWechat = layoutWechat;
    this.layoutWeight = layoutWeight;
    this.lineLoading = lineLoading;
    this.lineTop = lineTop;
    this.rbBoy = rbBoy;
    this.rbCommunity = rbCommunity;
    this.rbGirl = rbGirl;
    this.rbStudent = rbStudent;
    this.rgIdentity = rgIdentity;
    this.rgSex = rgSex;
    this.tvIdentityStatus = tvIdentityStatus;
    this.tvJump = tvJump;
    this.tvSave = tvSave;
    this.tvSexStatus = tvSexStatus;
    this.vLine = vLine;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers can use LinearLayout methods
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and stays
   * detached; the caller must add it to a hierarchy, for example with
   * setContentView(binding.getRoot()).
   */
  @NonNull
  public static PartTimeBasicinfoRegisteredLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since attaching calls parent.addView.
   */
  @NonNull
  public static PartTimeBasicinfoRegisteredLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to that container, while false
    // stops the inflater from attaching. With attachToRoot true, inflate would return the parent
    // instead of the layout's own root, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.part_time_basicinfo_registered_layout, parent, false);
    // Attaching by hand keeps root pointing at the inflated LinearLayout; the binding is built the
    // same way whether or not it was attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout, such as a recycled list row. Lookups use
   * findViewById, which searches rootView and its descendants, and they run in field order. When
   * several IDs are missing, the first one checked is the one reported; img_triangle comes before
   * layout_birth, and so on.
   */
  @NonNull
  public static PartTimeBasicinfoRegisteredLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID set for the error below.
    int id;
    // Each step writes id just before its lookup and never after, so at any break id holds exactly
    // the ID whose lookup returned null. Reordering these steps changes which missing ID is
    // reported first.
    missingId: {
      id = R.id.img_triangle;
      // findViewById is generic, so its result is cast to the declared type. A view with this ID
      // but another class throws ClassCastException here instead of breaking out.
      ImageView imgTriangle = rootView.findViewById(id);
      if (imgTriangle == null) {
        break missingId;
      }

      id = R.id.layout_birth;
      EditInfoLayout layoutBirth = rootView.findViewById(id);
      if (layoutBirth == null) {
        break missingId;
      }

      id = R.id.layout_city;
      EditInfoLayout layoutCity = rootView.findViewById(id);
      if (layoutCity == null) {
        break missingId;
      }

      id = R.id.layout_height;
      EditInfoLayout layoutHeight = rootView.findViewById(id);
      if (layoutHeight == null) {
        break missingId;
      }

      id = R.id.layout_highest_degree;
      EditInfoLayout layoutHighestDegree = rootView.findViewById(id);
      if (layoutHighestDegree == null) {
        break missingId;
      }

      id = R.id.layout_identity;
      LinearLayout layoutIdentity = rootView.findViewById(id);
      if (layoutIdentity == null) {
        break missingId;
      }

      id = R.id.layout_name;
      EditInfoLayout layoutName = rootView.findViewById(id);
      if (layoutName == null) {
        break missingId;
      }

      id = R.id.layout_phone;
      EditInfoLayout layoutPhone = rootView.findViewById(id);
      if (layoutPhone == null) {
        break missingId;
      }

      id = R.id.layout_sex;
      LinearLayout layoutSex = rootView.findViewById(id);
      if (layoutSex == null) {
        break missingId;
      }

      id = R.id.layout_specialty;
      EditInfoLayout layoutSpecialty = rootView.findViewById(id);
      if (layoutSpecialty == null) {
        break missingId;
      }

      id = R.id.layout_start_work_data;
      EditInfoLayout layoutStartWorkData = rootView.findViewById(id);
      if (layoutStartWorkData == null) {
        break missingId;
      }

      id = R.id.layout_wechat;
      EditInfoLayout layoutWechat = rootView.findViewById(id);
      if (layoutWechat == null) {
        break missingId;
      }

      id = R.id.layout_weight;
      EditInfoLayout layoutWeight = rootView.findViewById(id);
      if (layoutWeight == null) {
        break missingId;
      }

      id = R.id.line_loading;
      LineLoading lineLoading = rootView.findViewById(id);
      if (lineLoading == null) {
        break missingId;
      }

      id = R.id.line_top;
      LineTop lineTop = rootView.findViewById(id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.rb_boy;
      RadioButton rbBoy = rootView.findViewById(id);
      if (rbBoy == null) {
        break missingId;
      }

      id = R.id.rb_community;
      RadioButton rbCommunity = rootView.findViewById(id);
      if (rbCommunity == null) {
        break missingId;
      }

      id = R.id.rb_girl;
      RadioButton rbGirl = rootView.findViewById(id);
      if (rbGirl == null) {
        break missingId;
      }

      id = R.id.rb_student;
      RadioButton rbStudent = rootView.findViewById(id);
      if (rbStudent == null) {
        break missingId;
      }

      id = R.id.rg_identity;
      RadioGroup rgIdentity = rootView.findViewById(id);
      if (rgIdentity == null) {
        break missingId;
      }

      id = R.id.rg_sex;
      RadioGroup rgSex = rootView.findViewById(id);
      if (rgSex == null) {
        break missingId;
      }

      id = R.id.tv_identity_status;
      TextView tvIdentityStatus = rootView.findViewById(id);
      if (tvIdentityStatus == null) {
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

      id = R.id.tv_sex_status;
      TextView tvSexStatus = rootView.findViewById(id);
      if (tvSexStatus == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups succeeded; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new PartTimeBasicinfoRegisteredLayoutBinding((LinearLayout) rootView, imgTriangle,
          layoutBirth, layoutCity, layoutHeight, layoutHighestDegree, layoutIdentity, layoutName,
          layoutPhone, layoutSex, layoutSpecialty, layoutStartWorkData, layoutWechat, layoutWeight,
          lineLoading, lineTop, rbBoy, rbCommunity, rbGirl, rbStudent, rgIdentity, rgSex,
          tvIdentityStatus, tvJump, tvSave, tvSexStatus, vLine);
    }
    // Reached only by a break, so id names the view that was not found. It becomes a resource name
    // such as com.ixnotro.jkzhaopin:id/tv_save in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces at bind time with the view named, not at some later field access, and
    // callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
