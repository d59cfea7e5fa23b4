/*
 * Binds the fragment_ent_info layout, a LinearLayout root with two MyImageView views, one TextView
 * and four JobTextLayout views. Callers get an instance from either inflate overload, which
 * inflates and then calls bind, or by calling bind on a tree they already have. bind looks up all
 * seven children in field order and constructs the object only when every one is present;
 * otherwise it throws, naming the first missing id.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvonia.widgetlibrary.widget.MyImageView;
import com.ixnotro.jkzhaopin.R;
import com.altato.lib.JobTextLayout;

public final class FragmentEntInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyImageView imgEntCertification;

  @NonNull
  public final MyImageView imgEntCertifing;

  @NonNull
  public final TextView tvCompanyInfo;

  @NonNull
  public final JobTextLayout txtCompShortName;

  @NonNull
  public final JobTextLayout txtIndustry;

  @NonNull
  public final JobTextLayout txtMainCity;

  @NonNull
  public final JobTextLayout txtResumeCompany;

  private FragmentEntInfoBinding(@NonNull LinearLayout rootView,
      @NonNull MyImageView imgEntCertification, @NonNull MyImageView imgEntCertifing,
      @NonNull TextView tvCompanyInfo, @NonNull JobTextLayout txtCompShortName,
      @NonNull JobTextLayout txtIndustry, @NonNull JobTextLayout txtMainCity,
      @NonNull JobTextLayout txtResumeCompany) {
    this.rootView = rootView;
    this.imgEntCertification = imgEntCertification;
    this.imgEntCertifing = imgEntCertifing;
    this.tvCompanyInfo = tvCompanyInfo;
    this.txtCompShortName = txtCompShortName;
    this.txtIndustry = txtIndustry;
    this.txtMainCity = txtMainCity;
    this.txtResumeCompany = txtResumeCompany;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEntInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEntInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets a non-null parent set the root's layout params
    // without adding the root, so attaching happens once, in the branch below.
    View root = inflater.inflate(R.layout.fragment_ent_info, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEntInfoBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so the labeled block below can exit to the error
    // path with it still set.
    int id;
    missingId: {
      id = R.id.img_entCertification;
      // findViewById searches rootView and its descendants and returns null when nothing matches;
      // a match of another class fails the cast with ClassCastException and never reaches the null
      // check.
      MyImageView imgEntCertification = (MyImageView) rootView.findViewById(id);
      if (imgEntCertification == null) {
        break missingId;
      }

      id = R.id.img_entCertifing;
      MyImageView imgEntCertifing = (MyImageView) rootView.findViewById(id);
      if (imgEntCertifing == null) {
        break missingId;
      }

      id = R.id.tv_company_info;
      TextView tvCompanyInfo = (TextView) rootView.findViewById(id);
      if (tvCompanyInfo == null) {
        break missingId;
      }

      id = R.id.txtCompShortName;
      JobTextLayout txtCompShortName = (JobTextLayout) rootView.findViewById(id);
      if (txtCompShortName == null) {
        break missingId;
      }

      // Checks run in field order, so if txtIndustry and txtMainCity are both absent, the block is
      // left at txtIndustry and only that one is named.
      id = R.id.txtIndustry;
      JobTextLayout txtIndustry = (JobTextLayout) rootView.findViewById(id);
      if (txtIndustry == null) {
        break missingId;
      }

      id = R.id.txtMainCity;
      JobTextLayout txtMainCity = (JobTextLayout) rootView.findViewById(id);
      if (txtMainCity == null) {
        break missingId;
      }

      id = R.id.txtResumeCompany;
      JobTextLayout txtResumeCompany = (JobTextLayout) rootView.findViewById(id);
      if (txtResumeCompany == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast requires the root to be a
      // LinearLayout.
      return new FragmentEntInfoBinding((LinearLayout) rootView, imgEntCertification,
          imgEntCertifing, tvCompanyInfo, txtCompShortName, txtIndustry, txtMainCity,
          txtResumeCompany);
    }
    // Only the first missing view is reported, because the later lookups never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
