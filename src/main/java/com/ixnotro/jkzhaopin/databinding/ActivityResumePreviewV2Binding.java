/*
 * Holds typed references to the views of the activity_resume_preview_v2 layout, so callers reach
 * them as fields instead of looking each one up by ID. Both inflate overloads inflate that layout,
 * optionally add it to a parent, and hand the result to bind. bind searches the tree for each
 * required ID in a fixed order and builds the object through the private constructor only when
 * every lookup succeeds. A missing view stops the search and raises NullPointerException naming
 * the absent ID, so a returned binding never carries a null field. The fields are final and are
 * not reassigned after construction.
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

/**
 * Implements ViewBinding so code that works with any binding can obtain the root through getRoot;
 * the layout's other views are exposed as the public fields below.
 */
public final class ActivityResumePreviewV2Binding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; it is typed as LinearLayout because bind casts
   * the view it receives to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AddResumeExperienceViewLayout addResumeExperienceViewLayout;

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
  public final RelativeLayout layoutIntentionTitle;

  @NonNull
  public final RelativeLayout layoutSelfTitle;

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
  public final TextView tvCertificateTitle;

  @NonNull
  public final TextView tvEducationTitle;

  @NonNull
  public final TextView tvExperienceTitle;

  @NonNull
  public final TextView tvLifeTitle;

  @NonNull
  public final TextView tvResumeDegree;

  @NonNull
  public final TextView tvSelfDesc;

  /**
   * The JobTextLayout fields from here to txtWorkYear are each looked up by their own ID. A view
   * with one of those IDs but another class would fail at the assignment in bind with
   * ClassCastException, since findViewById's result is cast to the declared type.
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

  @NonNull
  public final ScrollView userSv;

  /**
   * These six are typed only as View, so bind accepts any view class under their IDs and callers
   * get only the View API without a cast.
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
   * Private so that bind is the only path to an instance; it only stores references and performs
   * no checks of its own, relying on bind having rejected every null beforehand. Parameter order
   * must match the argument list in bind, and many adjacent parameters share a type, so a swapped
   * pair would still compile.
   */
  private ActivityResumePreviewV2Binding(@NonNull LinearLayout rootView,
      @NonNull AddResumeExperienceViewLayout addResumeExperienceViewLayout,
      @NonNull ImageView imgCloseTip, @NonNull MyImageView imgEditInfo,
      @NonNull MyImageView imgEditIntention, @NonNull MyImageView imgEditSelf,
      @NonNull CircleImageView imgUserPhoto, @NonNull AddCertificateViewLayout layoutCertificate,
      @NonNull AddEducateExperienceViewLayout layoutEducation,
      @NonNull RelativeLayout layoutIntentionTitle, @NonNull RelativeLayout layoutSelfTitle,
      @NonNull LineTop libTop, @NonNull LifePhotoLayout lifePhotoLayout,
      @NonNull LineLoading lineLoading, @NonNull RelativeLayout rlResumeTip,
      @NonNull TextView tvAddCertificate, @NonNull TextView tvAddEducation,
      @NonNull TextView tvAddWork, @NonNull TextView tvCertificateTitle,
      @NonNull TextView tvEducationTitle, @NonNull TextView tvExperienceTitle,
      @NonNull TextView tvLifeTitle, @NonNull TextView tvResumeDegree, @NonNull TextView tvSelfDesc,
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
    // The assignments have no side effects and their order does not matter; each final field is
    // written exactly once here.
    this.rootView = rootView;
    this.addResumeExperienceViewLayout = addResumeExperienceViewLayout;
    this.imgCloseTip = imgCloseTip;
    this.imgEditInfo = imgEditInfo;
    this.imgEditIntention = imgEditIntention;
    this.imgEditSelf = imgEditSelf;
    this.imgUserPhoto = imgUserPhoto;
    this.layoutCertificate = layoutCertificate;
    this.layoutEducation = layoutEducation;
    this.layoutIntentionTitle = layoutIntentionTitle;
    this.layoutSelfTitle = layoutSelfTitle;
    this.libTop = libTop;
    this.lifePhotoLayout = lifePhotoLayout;
    this.lineLoading = lineLoading;
    this.rlResumeTip = rlResumeTip;
    this.tvAddCertificate = tvAddCertificate;
    this.tvAddEducation = tvAddEducation;
    this.tvAddWork = tvAddWork;
    this.tvCertificateTitle = tvCertificateTitle;
    this.tvEducationTitle = tvEducationTitle;
    this.tvExperienceTitle = tvExperienceTitle;
    this.tvLifeTitle = tvLifeTitle;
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
   * Narrows the ViewBinding return type from View to LinearLayout, so a caller gets the concrete
   * root class without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Form for when there is no parent: it passes null and false, so the returned root has no parent
   * and no layout params derived from one.
   */
  @NonNull
  public static ActivityResumePreviewV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because addView is called
   * on it directly.
   */
  @NonNull
  public static ActivityResumePreviewV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. LayoutInflater still uses a non-null
    // parent to build matching layout params for the root, and it then returns the inflated root
    // itself rather than the parent, which bind needs as its starting view.
    View root = inflater.inflate(R.layout.activity_resume_preview_v2, parent, false);
    if (attachToParent) {
      // Adding the view here, after inflation, gives the same attached result as attachToRoot true
      // while root keeps pointing at the inflated layout.
      parent.addView(root);
    }
    // Any missing view surfaces here as NullPointerException from bind; if attachToParent was
    // true, the view has already been added to parent by then.
    return bind(root);
  }

  /**
   * Also usable on its own for a tree inflated elsewhere, as long as rootView is a LinearLayout
   * that carries every ID looked up below.
   */
  @NonNull
  public static ActivityResumePreviewV2Binding bind(@NonNull View rootView) {
    // Looks up every required view; the first one missing is reported by its ID.
    int id;
    // Labelled block: every failed check breaks out to the code after it, skipping the remaining
    // lookups and the return, so one throw site serves all views.
    missingId: {
      // id is assigned before each lookup so that, on a break, it still holds the ID that came
      // back null for the error message.
      id = R.id.addResumeExperienceViewLayout;
      // findViewById checks rootView itself and then its descendants, returning the first match it
      // reaches; if two views share this ID, only that one is bound.
      AddResumeExperienceViewLayout addResumeExperienceViewLayout = rootView.findViewById(id);
      if (addResumeExperienceViewLayout == null) {
        break missingId;
      }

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

      id = R.id.layout_intention_title;
      RelativeLayout layoutIntentionTitle = rootView.findViewById(id);
      if (layoutIntentionTitle == null) {
        break missingId;
      }

      id = R.id.layout_self_title;
      RelativeLayout layoutSelfTitle = rootView.findViewById(id);
      if (layoutSelfTitle == null) {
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

      id = R.id.tv_certificate_title;
      TextView tvCertificateTitle = rootView.findViewById(id);
      if (tvCertificateTitle == null) {
        break missingId;
      }

      id = R.id.tv_education_title;
      TextView tvEducationTitle = rootView.findViewById(id);
      if (tvEducationTitle == null) {
        break missingId;
      }

      id = R.id.tv_experience_title;
      TextView tvExperienceTitle = rootView.findViewById(id);
      if (tvExperienceTitle == null) {
        break missingId;
      }

      id = R.id.tv_life_title;
      TextView tvLifeTitle = rootView.findViewById(id);
      if (tvLifeTitle == null) {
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

      // userSv is declared as ScrollView, so a view of another class under user_sv would fail the
      // cast at this assignment.
      id = R.id.user_sv;
      ScrollView userSv = rootView.findViewById(id);
      if (userSv == null) {
        break missingId;
      }

      // The B and T views of each pair have separate IDs and separate lookups, so either one can
      // be the view reported as missing.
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

      // Last lookup; reaching the return below means every preceding check passed.
      id = R.id.v_add_work_t;
      View vAddWorkT = rootView.findViewById(id);
      if (vAddWorkT == null) {
        break missingId;
      }

      // The cast assumes the root passed to bind is a LinearLayout; a root of another class throws
      // ClassCastException here, even after all IDs were found.
      return new ActivityResumePreviewV2Binding((LinearLayout) rootView,
          addResumeExperienceViewLayout, imgCloseTip, imgEditInfo, imgEditIntention, imgEditSelf,
          imgUserPhoto, layoutCertificate, layoutEducation, layoutIntentionTitle, layoutSelfTitle,
          libTop, lifePhotoLayout, lineLoading, rlResumeTip, tvAddCertificate, tvAddEducation,
          tvAddWork, tvCertificateTitle, tvEducationTitle, tvExperienceTitle, tvLifeTitle,
          tvResumeDegree, tvSelfDesc, txtAge, txtArea, txtHeight, txtHighestDegree, txtJobArea,
          txtJobDate, txtJobPosition, txtJobSalary, txtJobStatus, txtJobTime, txtJobType, txtName,
          txtSex, txtSpecialty, txtUserTel, txtUserType, txtUserWechat, txtWeight, txtWorkYear,
          userSv, vAddCertificationB, vAddCertificationT, vAddEducationB, vAddEducationT, vAddWorkB,
          vAddWorkT);
    }
    // Reached only through a break. Example: if tv_add_work is absent but the earlier IDs resolve,
    // id equals R.id.tv_add_work, the lookups after it are skipped, and getResourceName yields a
    // name of the form package:id/tv_add_work.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the resource name, so the failure points at the layout ID rather than
    // at a later dereference of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
