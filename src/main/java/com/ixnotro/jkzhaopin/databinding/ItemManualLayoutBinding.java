/*
 * Binds the item_manual_layout layout, a LinearLayout root, to seventeen final fields: three
 * EditText inputs, three ImageViews, male and female LinearLayouts with their TextViews and line
 * views, a RelativeLayout, a delete TextView and other plain views. The inflate overloads both end
 * in bind, which resolves the IDs one at a time in declaration order. The first ID not found stops
 * the lookup and throws, so an instance exists only when all seventeen views were found.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnotro.jkzhaopin.R;

public final class ItemManualLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a plain View, so any widget class under this ID is accepted; only its presence is
   * checked.
   */
  @NonNull
  public final View centerZhanwei;

  @NonNull
  public final EditText editName;

  @NonNull
  public final EditText editSalary;

  @NonNull
  public final EditText editTelNum;

  @NonNull
  public final View femaleBlueLine;

  @NonNull
  public final ImageView imgClear;

  @NonNull
  public final ImageView imgClear2;

  @NonNull
  public final ImageView imgClear3;

  @NonNull
  public final View line3;

  @NonNull
  public final LinearLayout llFemale;

  @NonNull
  public final LinearLayout llMale;

  @NonNull
  public final View maleBlueLine;

  @NonNull
  public final RelativeLayout rlTelNum;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvFemale;

  @NonNull
  public final TextView tvMale;

  @NonNull
  public final TextView tvName;

  /**
   * The constructor is private, so instances come only from bind, which passes it views that have
   * all been found.
   */
  private ItemManualLayoutBinding(@NonNull LinearLayout rootView, @NonNull View centerZhanwei,
      @NonNull EditText editName, @NonNull EditText editSalary, @NonNull EditText editTelNum,
      @NonNull View femaleBlueLine, @NonNull ImageView imgClear, @NonNull ImageView imgClear2,
      @NonNull ImageView imgClear3, @NonNull View line3, @NonNull LinearLayout llFemale,
      @NonNull LinearLayout llMale, @NonNull View maleBlueLine, @NonNull RelativeLayout rlTelNum,
      @NonNull TextView tvDelete, @NonNull TextView tvFemale, @NonNull TextView tvMale,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.centerZhanwei = centerZhanwei;
    this.editName = editName;
    this.editSalary = editSalary;
    this.editTelNum = editTelNum;
    this.femaleBlueLine = femaleBlueLine;
    this.imgClear = imgClear;
    this.imgClear2 = imgClear2;
    this.imgClear3 = imgClear3;
    this.line3 = line3;
    this.llFemale = llFemale;
    this.llMale = llMale;
    this.maleBlueLine = maleBlueLine;
    this.rlTelNum = rlTelNum;
    this.tvDelete = tvDelete;
    this.tvFemale = tvFemale;
    this.tvMale = tvMale;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemManualLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemManualLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens separately, so root is always the
    // inflated LinearLayout that bind expects.
    View root = inflater.inflate(R.layout.item_manual_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemManualLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id and breaks out on null. The code after the block
    // therefore knows which view was missing without keeping a separate flag.
    missingId: {
      id = R.id.center_zhanwei;
      View centerZhanwei = rootView.findViewById(id);
      if (centerZhanwei == null) {
        break missingId;
      }

      id = R.id.edit_name;
      EditText editName = rootView.findViewById(id);
      if (editName == null) {
        break missingId;
      }

      // The ID constants mix spellings such as edit_Salary, edit_telNum and rl_telNum, and each
      // lookup uses its exact constant. Renaming an ID in the layout requires changing the
      // matching constant on these lines.
      id = R.id.edit_Salary;
      EditText editSalary = rootView.findViewById(id);
      if (editSalary == null) {
        break missingId;
      }

      id = R.id.edit_telNum;
      EditText editTelNum = rootView.findViewById(id);
      if (editTelNum == null) {
        break missingId;
      }

      id = R.id.female_blue_line;
      View femaleBlueLine = rootView.findViewById(id);
      if (femaleBlueLine == null) {
        break missingId;
      }

      id = R.id.img_clear;
      // The three ImageViews are looked up separately under img_clear, img_clear2 and img_clear3,
      // and each one is required. A layout that drops any of them throws at bind time even if no
      // caller uses that field.
      ImageView imgClear = rootView.findViewById(id);
      if (imgClear == null) {
        break missingId;
      }

      id = R.id.img_clear2;
      ImageView imgClear2 = rootView.findViewById(id);
      if (imgClear2 == null) {
        break missingId;
      }

      id = R.id.img_clear3;
      ImageView imgClear3 = rootView.findViewById(id);
      if (imgClear3 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = rootView.findViewById(id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.ll_female;
      LinearLayout llFemale = rootView.findViewById(id);
      if (llFemale == null) {
        break missingId;
      }

      id = R.id.ll_male;
      LinearLayout llMale = rootView.findViewById(id);
      if (llMale == null) {
        break missingId;
      }

      id = R.id.male_blue_line;
      View maleBlueLine = rootView.findViewById(id);
      if (maleBlueLine == null) {
        break missingId;
      }

      id = R.id.rl_telNum;
      // The generic findViewById result is cast to the declared type. If a different widget sits
      // under rl_telNum, this line throws ClassCastException instead of reaching the null check.
      RelativeLayout rlTelNum = rootView.findViewById(id);
      if (rlTelNum == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_female;
      TextView tvFemale = rootView.findViewById(id);
      if (tvFemale == null) {
        break missingId;
      }

      id = R.id.tv_male;
      TextView tvMale = rootView.findViewById(id);
      if (tvMale == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout. Argument order must
      // match the constructor parameters, because several share a type and a swap would still
      // compile.
      return new ItemManualLayoutBinding((LinearLayout) rootView, centerZhanwei, editName,
          editSalary, editTelNum, femaleBlueLine, imgClear, imgClear2, imgClear3, line3, llFemale,
          llMale, maleBlueLine, rlTelNum, tvDelete, tvFemale, tvMale, tvName);
    }
    // Example: if tv_delete is absent, id still holds R.id.tv_delete when the block is left, the
    // lookups for tv_female, tv_male and tv_name never run, and the message carries the full
    // resource name of tv_delete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
