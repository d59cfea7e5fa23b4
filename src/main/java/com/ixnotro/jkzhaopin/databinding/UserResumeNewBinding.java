/*
 * Holds direct references to every view with an ID in the user_resume_new layout, so screen code
 * can reach each one without its own lookups. The static inflate methods build the view tree from
 * R.layout.user_resume_new and pass it to bind. bind also accepts a tree that is already inflated,
 * looks up 43 views in a fixed order, and stops at the first one that is absent. Once every lookup
 * succeeds, it hands all the views to the private constructor. The resulting object keeps those
 * same references in final fields, and getRoot returns the outer LinearLayout.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvonia.widgetlibrary.widget.LineTop;
import com.ralvonia.widgetlibrary.widget.MyImageView;
import com.ixnotro.jkzhaopin.R;
import com.altato.lib.CircleImageView;
import com.altato.lib.JobTextLayout;
import com.altato.lib.LifePhotoLayout;
import com.altato.lib.LineLoading;
import com.altato.lib.business.AddCertificateViewLayout;
import com.altato.lib.business.AddEducateExperienceViewLayout;
import com.altato.lib.business.AddResumeExperienceViewLayout;

public final class UserResumeNewBinding implements ViewBinding {
  /**
   * Private, so callers reach the outer view only through getRoot; bind fills it by casting the
   * view it was given to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AddResumeExperienceViewLayout addResumeExperienceViewLayout;

  /**
   * Field names are camelCase forms of their layout IDs: bind fills imgCloseTip from
   * R.id.img_close_tip and imgUserPhoto from R.id.imgUserPhoto. Keep that pairing in mind when
   * searching the layout for a field.
   */
  @NonNull
  public final ImageView imgCloseTip;

  @NonNull
  public final MyImageView imgEditInfo;

  @NonNull
  public final MyImageView imgEditIntention;

  @NonNull
  public final MyImageView imgEditSelf;

  @NonNull
  public final CircleImageView imgUserPhoto;

  @NonNull
  public final AddCertificateViewLayout layoutCertificate;

  @NonNull
  public final AddEducateExperienceViewLayout layoutEducation;

  @NonNull
  public final LineTop libTop;

  @NonNull
  public final LifePhotoLayout lifePhotoLayout;

  @NonNull
  public final LineLoading lineLoading;

  @NonNull
  public final RelativeLayout rlResumeTip;

  @NonNull
  public final TextView tvAddCertificate;

  @NonNull
  public final TextView tvAddEducation;

  @NonNull
  public final TextView tvAddWork;

  @NonNull
  public final TextView tvResumeDegree;

  @NonNull
  public final TextView tvSelfDesc;

  /**
   * Every JobTextLayout field from txtAge to txtWorkYear is looked up by an ID spelled exactly
   * like the field, for example R.id.txtAge for txtAge.
   */
  @NonNull
  public final JobTextLayout txtAge;

  @NonNull
  public final JobTextLayout txtArea;

  @NonNull
  public final JobTextLayout txtHeight;

  @NonNull
  public final JobTextLayout txtHighestDegree;

  @NonNull
  public final JobTextLayout txtJobArea;

  @NonNull
  public final JobTextLayout txtJobDate;

  @NonNull
  public final JobTextLayout txtJobPosition;

  @NonNull
  public final JobTextLayout txtJobSalary;

  @NonNull
  public final JobTextLayout txtJobStatus;

  @NonNull
  public final JobTextLayout txtJobTime;

  @NonNull
  public final JobTextLayout txtJobType;

  @NonNull
  public final JobTextLayout txtName;

  @NonNull
  public final JobTextLayout txtSex;

  @NonNull
  public final JobTextLayout txtSpecialty;

  @NonNull
  public final JobTextLayout txtUserTel;

  @NonNull
  public final JobTextLayout txtUserType;

  @NonNull
  public final JobTextLayout txtUserWechat;

  @NonNull
  public final JobTextLayout txtWeight;

  @NonNull
  public final JobTextLayout txtWorkYear;

  /**
   * Typed as ScrollView, so callers can scroll the resume content through this reference without a
   * cast.
   */
  @NonNull
  public final ScrollView userSv;

  /**
   * These six fields are declared only as View, so callers get the base View methods, such as
   * visibility, and would need a cast for anything more specific.
   */
  @NonNull
  public final View vAddCertificationB;

  @NonNull
  public final View vAddCertificationT;

  @NonNull
  public final View vAddEducationB;

  @NonNull
  public final View vAddEducationT;

  @NonNull
  public final View vAddWorkB;

  @NonNull
  public final View vAddWorkT;

  /**
   * Private, so bind is the only way to get an instance, and bind calls it only after all 43
   * lookups have returned non-null views. The constructor only stores the references it is given
   * and never searches the tree itself.
   */
  private UserResumeNewBinding(@NonNull LinearLayout rootView,
      @NonNull AddResumeExperienceViewLayout addResumeExperienceViewLayout,
      @NonNull ImageView imgCloseTip, @NonNull MyImageView imgEditInfo,
      @NonNull MyImageView imgEditIntention, @NonNull MyImageView imgEditSelf,
      @NonNull CircleImageView imgUserPhoto, @NonNull AddCertificateViewLayout layoutCertificate,
      @NonNull AddEducateExperienceViewLayout layoutEducation, @NonNull LineTop libTop,
      @NonNull LifePhotoLayout lifePhotoLayout, @NonNull LineLoading lineLoading,
      @NonNull RelativeLayout rlResumeTip, @NonNull TextView tvAddCertificate,
      @NonNull TextView tvAddEducation, @NonNull TextView tvAddWork,
      @NonNull TextView tvResumeDegree, @NonNull TextView tvSelfDesc,
      @NonNull JobTextLayout txtAge, @NonNull JobTextLayout txtArea,
      @NonNull JobTextLayout txtHeight, @NonNull JobTextLayout txtHighestDegree,
      @NonNull JobTextLayout txtJobArea, @NonNull JobTextLayout txtJobDate,
      @NonNull JobTextLayout txtJobPosition, @NonNull JobTextLayout txtJobSalary,
      @NonNull JobTextLayout txtJobStatus, @NonNull JobTextLayout txtJobTime,
      @NonNull JobTextLayout txtJobType, @NonNull JobTextLayout txtName,
      @NonNull JobTextLayout txtSex, @NonNull JobTextLayout txtSpecialty,
      @NonNull JobTextLayout txtUserTel, @NonNull JobTextLayout txtUserType,
      @NonNull JobTextLayout txtUserWechat, @NonNull JobTextLayout txtWeight,
      @NonNull JobTextLayout txtWorkYear, @NonNull ScrollView userSv,
      @NonNull View vAddCertificationB, @NonNull View vAddCertificationT,
      @NonNull View vAddEducationB, @NonNull View vAddEducationT, @NonNull View vAddWorkB,
      @NonNull View vAddWorkT) {
    this.rootView = rootView;
    this.addResumeExperienceViewLayout = addResumeExperienceViewLayout;
    this.imgCloseTip = imgCloseTip;
    this.imgEditInfo = imgEditInfo;
    this.imgEditIntention = imgEditIntention;
    this.imgEditSelf = imgEditSelf;
    this.imgUserPhoto = imgUserPhoto;
    this.layoutCertificate = layoutCertificate;
    this.layoutEducation = layoutEducation;
    this.libTop = libTop;
    this.lifePhotoLayout = lifePhotoLayout;
    this.lineLoading = lineLoading;
    this.rlResumeTip = rlResumeTip;
    this.tvAddCertificate = tvAddCertificate;
    this.tvAddEducation = tvAddEducation;
    this.tvAddWork = tvAddWork;
    this.tvResumeDegree = tvResumeDegree;
    this.tvSelfDesc = tvSelfDesc;
    this.txtAge = txtAge;
    this.txtArea = txtArea;
    this.txtHeight = txtHeight;
    this.txtHighestDegree = txtHighestDegree;
    this.txtJobArea = txtJobArea;
    this.txtJobDate = txtJobDate;
    this.txtJobPosition = txtJobPosition;
    this.txtJobSalary = txtJobSalary;
    this.txtJobStatus = txtJobStatus;
    this.txtJobTime = txtJobTime;
    this.txtJobType = txtJobType;
    this.txtName = txtName;
    this.txtSex = txtSex;
    this.txtSpecialty = txtSpecialty;
    this.txtUserTel = txtUserTel;
    this.txtUserType = txtUserType;
    this.txtUserWechat = txtUserWechat;
    this.txtWeight = txtWeight;
    this.txtWorkYear = txtWorkYear;
    this.userSv = userSv;
    this.vAddCertificationB = vAddCertificationB;
    this.vAddCertificationT = vAddCertificationT;
    this.vAddEducationB = vAddEducationB;
    this.vAddEducationT = vAddEducationT;
    this.vAddWorkB = vAddWorkB;
    this.vAddWorkT = vAddWorkT;
  }

  /**
   * Returns the same LinearLayout that bind received, which is also the view that inflate created.
   * An activity or fragment can therefore pass it straight to setContentView or return it as its
   * content view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the new root carries no layout parameters from
   * any container until the caller adds it to one.
   */
  @NonNull
  public static UserResumeNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the parent must be non-null: a null parent skips the problem during
   * inflation but then throws NullPointerException at parent.addView.
   */
  @NonNull
  public static UserResumeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always runs with attach set to false, even when the caller wants attaching. A
    // non-null parent still supplies layout parameters for the root, and the root itself is
    // returned rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.user_resume_new, parent, false);
    // Attaching happens here as a separate step, after inflation, and before bind runs, so a
    // lookup failure in bind leaves the root already added to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups use findViewById on rootView, which searches rootView and all its descendants. A view
   * with a matching ID anywhere in the tree will therefore satisfy a lookup, even if it is not the
   * view the layout intended.
   */
  @NonNull
  public static UserResumeNewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out
    // of the block so its resource name can be reported.
    int id;
    missingId: {
      // The shared id variable is set before each lookup, so when the block is left early it still
      // holds the ID that failed, and only that one is reported.
      id = R.id.addResumeExperienceViewLayout;
      AddResumeExperienceViewLayout addResumeExperienceViewLayout = rootView.findViewById(id);
      if (addResumeExperienceViewLayout == null) {
        break missingId;
      }

      // Worked case: if the tree has an addResumeExperienceViewLayout but no img_close_tip, the
      // break leaves id equal to R.id.img_close_tip. The view already found is discarded, and the
      // exception names img_close_tip.
      id = R.id.img_close_tip;
      ImageView imgCloseTip = rootView.findViewById(id);
      if (imgCloseTip == null) {
        break missingId;
      }

      id = R.id.img_edit_info;
      MyImageView imgEditInfo = rootView.findViewById(id);
      if (imgEditInfo == null) {
        break missingId;
      }

      id = R.id.img_edit_intention;
      MyImageView imgEditIntention = rootView.findViewById(id);
      if (imgEditIntention == null) {
        break missingId;
      }

      id = R.id.img_edit_self;
      MyImageView imgEditSelf = rootView.findViewById(id);
      if (imgEditSelf == null) {
        break missingId;
      }

      // A view found under the right ID but of another class would fail at the implicit cast to
      // CircleImageView with ClassCastException, not with the missing-view error below.
      id = R.id.imgUserPhoto;
      CircleImageView imgUserPhoto = rootView.findViewById(id);
      if (imgUserPhoto == null) {
        break missingId;
      }

      id = R.id.layout_certificate;
      AddCertificateViewLayout layoutCertificate = rootView.findViewById(id);
      if (layoutCertificate == null) {
        break missingId;
      }

      id = R.id.layout_education;
      AddEducateExperienceViewLayout layoutEducation = rootView.findViewById(id);
      if (layoutEducation == null) {
        break missingId;
      }

      id = R.id.lib_top;
      LineTop libTop = rootView.findViewById(id);
      if (libTop == null) {
        break missingId;
      }

      id = R.id.lifePhotoLayout;
      LifePhotoLayout lifePhotoLayout = rootView.findViewById(id);
      if (lifePhotoLayout == null) {
        break missingId;
      }

      id = R.id.lineLoading;
      LineLoading lineLoading = rootView.findViewById(id);
      if (lineLoading == null) {
        break missingId;
      }

      id = R.id.rl_resume_tip;
      RelativeLayout rlResumeTip = rootView.findViewById(id);
      if (rlResumeTip == null) {
        break missingId;
      }

      id = R.id.tv_add_certificate;
      TextView tvAddCertificate = rootView.findViewById(id);
      if (tvAddCertificate == null) {
        break missingId;
      }

      id = R.id.tv_add_education;
      TextView tvAddEducation = rootView.findViewById(id);
      if (tvAddEducation == null) {
        break missingId;
      }

      id = R.id.tv_add_work;
      TextView tvAddWork = rootView.findViewById(id);
      if (tvAddWork == null) {
        break missingId;
      }

      id = R.id.tv_resume_degree;
      TextView tvResumeDegree = rootView.findViewById(id);
      if (tvResumeDegree == null) {
        break missingId;
      }

      id = R.id.tv_self_desc;
      TextView tvSelfDesc = rootView.findViewById(id);
      if (tvSelfDesc == null) {
        break missingId;
      }

      id = R.id.txtAge;
      JobTextLayout txtAge = rootView.findViewById(id);
      if (txtAge == null) {
        break missingId;
      }

      id = R.id.txtArea;
      JobTextLayout txtArea = rootView.findViewById(id);
      if (txtArea == null) {
        break missingId;
      }

      id = R.id.txtHeight;
      JobTextLayout txtHeight = rootView.findViewById(id);
      if (txtHeight == null) {
        break missingId;
      }

      id = R.id.txtHighestDegree;
      JobTextLayout txtHighestDegree = rootView.findViewById(id);
      if (txtHighestDegree == null) {
        break missingId;
      }

      id = R.id.txtJobArea;
      JobTextLayout txtJobArea = rootView.findViewById(id);
      if (txtJobArea == null) {
        break missingId;
      }

      id = R.id.txtJobDate;
      JobTextLayout txtJobDate = rootView.findViewById(id);
      if (txtJobDate == null) {
        break missingId;
      }

      id = R.id.txtJobPosition;
      JobTextLayout txtJobPosition = rootView.findViewById(id);
      if (txtJobPosition == null) {
        break missingId;
      }

      id = R.id.txtJobSalary;
      JobTextLayout txtJobSalary = rootView.findViewById(id);
      if (txtJobSalary == null) {
        break missingId;
      }

      id = R.id.txtJobStatus;
      JobTextLayout txtJobStatus = rootView.findViewById(id);
      if (txtJobStatus == null) {
        break missingId;
      }

      id = R.id.txtJobTime;
      JobTextLayout txtJobTime = rootView.findViewById(id);
      if (txtJobTime == null) {
        break missingId;
      }

      id = R.id.txtJobType;
      JobTextLayout txtJobType = rootView.findViewById(id);
      if (txtJobType == null) {
        break missingId;
      }

      id = R.id.txtName;
      JobTextLayout txtName = rootView.findViewById(id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtSex;
      JobTextLayout txtSex = rootView.findViewById(id);
      if (txtSex == null) {
        break missingId;
      }

      id = R.id.txtSpecialty;
      JobTextLayout txtSpecialty = rootView.findViewById(id);
      if (txtSpecialty == null) {
        break missingId;
      }

      id = R.id.txtUserTel;
      JobTextLayout txtUserTel = rootView.findViewById(id);
      if (txtUserTel == null) {
        break missingId;
      }

      id = R.id.txtUserType;
      JobTextLayout txtUserType = rootView.findViewById(id);
      if (txtUserType == null) {
        break missingId;
      }

      id = R.id.txtUserWechat;
      JobTextLayout txtUserWechat = rootView.findViewById(id);
      if (txtUserWechat == null) {
        break missingId;
      }

      id = R.id.txtWeight;
      JobTextLayout txtWeight = rootView.findViewById(id);
      if (txtWeight == null) {
        break missingId;
      }

      id = R.id.txtWorkYear;
      JobTextLayout txtWorkYear = rootView.findViewById(id);
      if (txtWorkYear == null) {
        break missingId;
      }

      // A ScrollView may hold only one direct child, so any views added under it must go through
      // that child.
      id = R.id.user_sv;
      ScrollView userSv = rootView.findViewById(id);
      if (userSv == null) {
        break missingId;
      }

      id = R.id.v_add_certification_b;
      View vAddCertificationB = rootView.findViewById(id);
      if (vAddCertificationB == null) {
        break missingId;
      }

      id = R.id.v_add_certification_t;
      View vAddCertificationT = rootView.findViewById(id);
      if (vAddCertificationT == null) {
        break missingId;
      }

      id = R.id.v_add_education_b;
      View vAddEducationB = rootView.findViewById(id);
      if (vAddEducationB == null) {
        break missingId;
      }

      id = R.id.v_add_education_t;
      View vAddEducationT = rootView.findViewById(id);
      if (vAddEducationT == null) {
        break missingId;
      }

      id = R.id.v_add_work_b;
      View vAddWorkB = rootView.findViewById(id);
      if (vAddWorkB == null) {
        break missingId;
      }

      // This is the last lookup; reaching past it means all 43 required views exist in the tree.
      id = R.id.v_add_work_t;
      View vAddWorkT = rootView.findViewById(id);
      if (vAddWorkT == null) {
        break missingId;
      }

      // The cast requires the root of the given tree to be a LinearLayout. Passing any other view,
      // even one holding all these IDs, throws ClassCastException here.
      return new UserResumeNewBinding((LinearLayout) rootView, addResumeExperienceViewLayout,
          imgCloseTip, imgEditInfo, imgEditIntention, imgEditSelf, imgUserPhoto, layoutCertificate,
          layoutEducation, libTop, lifePhotoLayout, lineLoading, rlResumeTip, tvAddCertificate,
          tvAddEducation, tvAddWork, tvResumeDegree, tvSelfDesc, txtAge, txtArea, txtHeight,
          txtHighestDegree, txtJobArea, txtJobDate, txtJobPosition, txtJobSalary, txtJobStatus,
          txtJobTime, txtJobType, txtName, txtSex, txtSpecialty, txtUserTel, txtUserType,
          txtUserWechat, txtWeight, txtWorkYear, userSv, vAddCertificationB, vAddCertificationT,
          vAddEducationB, vAddEducationT, vAddWorkB, vAddWorkT);
    }
    // getResources().getResourceName turns the numeric ID into its full resource name, in the form
    // package:id/name, so the message shows a readable ID. It throws Resources.NotFoundException
    // instead if the ID is unknown to those resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException rather than returning null, so every caller of bind or inflate
    // either gets a complete binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
