/*
 * Wraps the view tree of R.layout.activity_edit_basicinfo_layout and exposes the root plus 26
 * child views as typed final fields, so callers reach them without repeated lookups. Either
 * inflate overload builds the tree and hands its root to bind. bind looks up every required id in
 * turn and constructs the object only when all of them are found. If any id is absent, bind stops
 * at the first missing one and throws, so no partly filled binding is ever returned.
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

import com.ralvonia.widgetlibrary.widget.LineTextlayout;
import com.ralvonia.widgetlibrary.widget.LineTop;
import com.ralvonia.widgetlibrary.widget.MyImageView;
import com.ixnotro.jkzhaopin.R;
import com.altato.lib.CircleImageView;
import com.altato.lib.LineLoading;
import com.altato.lib.LineTextView;

public final class ActivityEditBasicinfoLayoutBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the view it receives to this type; a layout whose top
   * element is another kind of view fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is the child found under its own R.id entry in bind; the NonNull annotations
   * hold because bind throws before construction if any lookup returns null.
   */
  @NonNull
  public final LineTextView editHeight;

  @NonNull
  public final LineTextView editUserName;

  @NonNull
  public final LineTextView editWeight;

  @NonNull
  public final ImageView fmaleSel;

  @NonNull
  public final MyImageView imgNameTip;

  @NonNull
  public final CircleImageView imgUserPhoto;

  @NonNull
  public final LineTop libTop;

  @NonNull
  public final LineLoading lineLoading;

  @NonNull
  public final LinearLayout llFmale;

  @NonNull
  public final LinearLayout llMale;

  @NonNull
  public final LinearLayout llSelType;

  @NonNull
  public final LinearLayout llSex;

  @NonNull
  public final LinearLayout llSocial;

  @NonNull
  public final LinearLayout llStu;

  @NonNull
  public final ImageView maleSel;

  @NonNull
  public final ImageView socialSel;

  @NonNull
  public final ImageView stuSel;

  @NonNull
  public final TextView tvGetplace;

  @NonNull
  public final LineTextlayout txtContactTel;

  @NonNull
  public final LineTextView txtProfession;

  @NonNull
  public final LineTextlayout txtSelBirth;

  @NonNull
  public final LineTextlayout txtSelCity;

  @NonNull
  public final LineTextlayout txtSelEducation;

  @NonNull
  public final LineTextlayout txtSelSchool;

  @NonNull
  public final LineTextView txtSpecialty;

  @NonNull
  public final LineTextView txtWorkplace;

  /**
   * Private, so instances come only from bind, directly or through inflate, and bind has already
   * checked every argument for null.
   */
  private ActivityEditBasicinfoLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LineTextView editHeight, @NonNull LineTextView editUserName,
      @NonNull LineTextView editWeight, @NonNull ImageView fmaleSel, @NonNull MyImageView imgNameTip,
      @NonNull CircleImageView imgUserPhoto, @NonNull LineTop libTop,
      @NonNull LineLoading lineLoading, @NonNull LinearLayout llFmale, @NonNull LinearLayout llMale,
      @NonNull LinearLayout llSelType, @NonNull LinearLayout llSex,
      @NonNull LinearLayout llSocial, @NonNull LinearLayout llStu, @NonNull ImageView maleSel,
      @NonNull ImageView socialSel, @NonNull ImageView stuSel, @NonNull TextView tvGetplace,
      @NonNull LineTextlayout txtContactTel, @NonNull LineTextView txtProfession,
      @NonNull LineTextlayout txtSelBirth, @NonNull LineTextlayout txtSelCity,
      @NonNull LineTextlayout txtSelEducation, @NonNull LineTextlayout txtSelSchool,
      @NonNull LineTextView txtSpecialty, @NonNull LineTextView txtWorkplace) {
    this.rootView = rootView;
    this.editHeight = editHeight;
    this.editUserName = editUserName;
    this.editWeight = editWeight;
    this.fmaleSel = fmaleSel;
    this.imgNameTip = imgNameTip;
    this.imgUserPhoto = imgUserPhoto;
    this.libTop = libTop;
    this.lineLoading = lineLoading;
    this.llFmale = llFmale;
    this.llMale = llMale;
    this.llSelType = llSelType;
    this.llSex = llSex;
    this.llSocial = llSocial;
    this.llStu = llStu;
    this.maleSel = maleSel;
    this.socialSel = socialSel;
    this.stuSel = stuSel;
    this.tvGetplace = tvGetplace;
    this.txtContactTel = txtContactTel;
    this.txtProfession = txtProfession;
    this.txtSelBirth = txtSelBirth;
    this.txtSelCity = txtSelCity;
    this.txtSelEducation = txtSelEducation;
    this.txtSelSchool = txtSelSchool;
    this.txtSpecialty = txtSpecialty;
    this.txtWorkplace = txtWorkplace;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout so callers can use layout-specific methods
   * without casting; this is the same object that was passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is passed, so the inflater cannot derive layout parameters for the root from a
   * container; the caller attaches the returned root itself.
   */
  @NonNull
  public static ActivityEditBasicinfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent lets the inflater build layout parameters suited to that container, even when
   * attachToParent is false.
   */
  @NonNull
  public static ActivityEditBasicinfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the returned View is the layout's own root rather than
    // parent; attaching, if requested, is done explicitly below.
    View root = inflater.inflate(R.layout.activity_edit_basicinfo_layout, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id still throws even when the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Also accepts a root inflated elsewhere; findViewById searches the root and all of its
   * descendants, so the views may sit at any depth.
   */
  @NonNull
  public static ActivityEditBasicinfoLayoutBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with break,
    // skipping the constructor; code after the block runs only through such a break, because the
    // successful path returns inside it.
    missingId: {
      // Lookups run in this fixed order, so when several ids are missing only the first one in
      // this order is reported.
      id = R.id.editHeight;
      // A view that exists under this id but has a different class fails with ClassCastException
      // here, before the null check is reached.
      LineTextView editHeight = (LineTextView) rootView.findViewById(id);
      if (editHeight == null) {
        break missingId;
      }

      id = R.id.editUserName;
      LineTextView editUserName = (LineTextView) rootView.findViewById(id);
      if (editUserName == null) {
        break missingId;
      }

      id = R.id.editWeight;
      LineTextView editWeight = (LineTextView) rootView.findViewById(id);
      if (editWeight == null) {
        break missingId;
      }

      id = R.id.fmale_sel;
      ImageView fmaleSel = (ImageView) rootView.findViewById(id);
      if (fmaleSel == null) {
        break missingId;
      }

      id = R.id.img_name_tip;
      MyImageView imgNameTip = (MyImageView) rootView.findViewById(id);
      if (imgNameTip == null) {
        break missingId;
      }

      id = R.id.imgUserPhoto;
      CircleImageView imgUserPhoto = (CircleImageView) rootView.findViewById(id);
      if (imgUserPhoto == null) {
        break missingId;
      }

      id = R.id.lib_top;
      LineTop libTop = (LineTop) rootView.findViewById(id);
      if (libTop == null) {
        break missingId;
      }

      id = R.id.lineLoading;
      LineLoading lineLoading = (LineLoading) rootView.findViewById(id);
      if (lineLoading == null) {
        break missingId;
      }

      id = R.id.ll_fmale;
      LinearLayout llFmale = (LinearLayout) rootView.findViewById(id);
      if (llFmale == null) {
        break missingId;
      }

      id = R.id.ll_male;
      LinearLayout llMale = (LinearLayout) rootView.findViewById(id);
      if (llMale == null) {
        break missingId;
      }

      id = R.id.ll_sel_type;
      LinearLayout llSelType = (LinearLayout) rootView.findViewById(id);
      if (llSelType == null) {
        break missingId;
      }

      id = R.id.ll_sex;
      LinearLayout llSex = (LinearLayout) rootView.findViewById(id);
      if (llSex == null) {
        break missingId;
      }

      id = R.id.ll_social;
      LinearLayout llSocial = (LinearLayout) rootView.findViewById(id);
      if (llSocial == null) {
        break missingId;
      }

      id = R.id.ll_stu;
      LinearLayout llStu = (LinearLayout) rootView.findViewById(id);
      if (llStu == null) {
        break missingId;
      }

      id = R.id.male_sel;
      ImageView maleSel = (ImageView) rootView.findViewById(id);
      if (maleSel == null) {
        break missingId;
      }

      id = R.id.social_sel;
      ImageView socialSel = (ImageView) rootView.findViewById(id);
      if (socialSel == null) {
        break missingId;
      }

      id = R.id.stu_sel;
      ImageView stuSel = (ImageView) rootView.findViewById(id);
      if (stuSel == null) {
        break missingId;
      }

      id = R.id.tv_getplace;
      TextView tvGetplace = (TextView) rootView.findViewById(id);
      if (tvGetplace == null) {
        break missingId;
      }

      id = R.id.txtContactTel;
      LineTextlayout txtContactTel = (LineTextlayout) rootView.findViewById(id);
      if (txtContactTel == null) {
        break missingId;
      }

      id = R.id.txtProfession;
      LineTextView txtProfession = (LineTextView) rootView.findViewById(id);
      if (txtProfession == null) {
        break missingId;
      }

      id = R.id.txtSelBirth;
      LineTextlayout txtSelBirth = (LineTextlayout) rootView.findViewById(id);
      if (txtSelBirth == null) {
        break missingId;
      }

      id = R.id.txtSelCity;
      LineTextlayout txtSelCity = (LineTextlayout) rootView.findViewById(id);
      if (txtSelCity == null) {
        break missingId;
      }

      id = R.id.txtSelEducation;
      LineTextlayout txtSelEducation = (LineTextlayout) rootView.findViewById(id);
      if (txtSelEducation == null) {
        break missingId;
      }

      id = R.id.txtSelSchool;
      LineTextlayout txtSelSchool = (LineTextlayout) rootView.findViewById(id);
      if (txtSelSchool == null) {
        break missingId;
      }

      id = R.id.txtSpecialty;
      LineTextView txtSpecialty = (LineTextView) rootView.findViewById(id);
      if (txtSpecialty == null) {
        break missingId;
      }

      id = R.id.txtWorkplace;
      LineTextView txtWorkplace = (LineTextView) rootView.findViewById(id);
      if (txtWorkplace == null) {
        break missingId;
      }

      // Reached only when all 26 lookups succeeded; the root cast is the same check described at
      // the rootView field.
      return new ActivityEditBasicinfoLayoutBinding((LinearLayout) rootView, editHeight,
          editUserName, editWeight, fmaleSel, imgNameTip, imgUserPhoto, libTop, lineLoading,
          llFmale, llMale, llSelType, llSex, llSocial, llStu, maleSel, socialSel, stuSel, tvGetplace,
          txtContactTel, txtProfession, txtSelBirth, txtSelCity, txtSelEducation, txtSelSchool,
          txtSpecialty, txtWorkplace);
    }
    // Turns the numeric id into its full package:type/entry name; for example, a missing
    // txtSelCity gives a message ending in ":id/txtSelCity" instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown at the first missing id, before any binding object is created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
