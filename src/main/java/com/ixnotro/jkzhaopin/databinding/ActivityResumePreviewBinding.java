/*
 * Binds the views of the activity_resume_preview layout to typed fields so callers can reach each
 * child without looking it up themselves. The inflate overloads inflate the layout and then hand
 * its root to bind. bind finds every required child by id in a fixed order and passes them all to
 * the private constructor, which stores them in final fields. If any lookup returns null, bind
 * throws instead of returning, and names the first missing id. getRoot returns the root
 * LinearLayout, which a caller can pass to setContentView or attach elsewhere.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
import com.altato.lib.business.AddResumeExperienceViewLayout;

/**
 * Holds one final reference per required child view. The only way to get an instance is through
 * bind, so every field points at a view that was present when binding ran.
 */
public final class ActivityResumePreviewBinding implements ViewBinding {
  /**
   * Kept private and typed as LinearLayout because bind casts the root to that type. It is exposed
   * only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AddResumeExperienceViewLayout addResumeExperienceViewLayout;

  /**
   * All three image fields share the MyImageView type, so they can be told apart only by field
   * name and id, not by type.
   */
  @NonNull
  public final MyImageView imgHealthGou;

  @NonNull
  public final MyImageView imgRz;

  @NonNull
  public final MyImageView imgStuGou;

  @NonNull
  public final CircleImageView imgUserPhoto;

  @NonNull
  public final LineTop libTop;

  @NonNull
  public final LifePhotoLayout lifePhotoLayout;

  @NonNull
  public final LineLoading lineLoading;

  /**
   * These LinearLayout containers are bound as plain layouts. Showing or hiding one of them
   * affects all of its children together.
   */
  @NonNull
  public final LinearLayout llCompleteTimes;

  @NonNull
  public final LinearLayout llDocuments;

  @NonNull
  public final LinearLayout llInfoContent;

  @NonNull
  public final LinearLayout llLifePhoto;

  @NonNull
  public final LinearLayout llSelfDesc;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvBreakTimes;

  @NonNull
  public final TextView tvCompleteTimes;

  @NonNull
  public final TextView tvExperienceTip;

  @NonNull
  public final TextView tvInfoTip;

  @NonNull
  public final TextView tvLookedTimes;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOnlineTime;

  @NonNull
  public final TextView tvSelfDesc;

  @NonNull
  public final TextView tvSex;

  /**
   * Each of these fields is a JobTextLayout. Any text they show comes from whatever methods that
   * class offers, not from TextView.
   */
  @NonNull
  public final JobTextLayout txtEducation;

  @NonNull
  public final JobTextLayout txtHeight;

  @NonNull
  public final JobTextLayout txtJobArea;

  @NonNull
  public final JobTextLayout txtJobType;

  @NonNull
  public final JobTextLayout txtProfession;

  @NonNull
  public final JobTextLayout txtSchool;

  @NonNull
  public final JobTextLayout txtSpecialty;

  @NonNull
  public final JobTextLayout txtUserType;

  @NonNull
  public final JobTextLayout txtWeight;

  @NonNull
  public final ScrollView userSv;

  /**
   * view1 and view2 are declared as plain View. Whatever the layout puts under these ids, callers
   * get only the View methods unless they cast.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * Private, so bind is the only caller. The parameter order must match the argument list at the
   * end of bind exactly. Adding a view means adding a field, a parameter, an assignment and a
   * lookup step together.
   */
  private ActivityResumePreviewBinding(@NonNull LinearLayout rootView,
      @NonNull AddResumeExperienceViewLayout addResumeExperienceViewLayout,
      @NonNull MyImageView imgHealthGou, @NonNull MyImageView imgRz,
      @NonNull MyImageView imgStuGou, @NonNull CircleImageView imgUserPhoto,
      @NonNull LineTop libTop, @NonNull LifePhotoLayout lifePhotoLayout,
      @NonNull LineLoading lineLoading, @NonNull LinearLayout llCompleteTimes,
      @NonNull LinearLayout llDocuments, @NonNull LinearLayout llInfoContent,
      @NonNull LinearLayout llLifePhoto, @NonNull LinearLayout llSelfDesc, @NonNull TextView tvAge,
      @NonNull TextView tvArea, @NonNull TextView tvBreakTimes, @NonNull TextView tvCompleteTimes,
      @NonNull TextView tvExperienceTip, @NonNull TextView tvInfoTip,
      @NonNull TextView tvLookedTimes, @NonNull TextView tvName, @NonNull TextView tvOnlineTime,
      @NonNull TextView tvSelfDesc, @NonNull TextView tvSex, @NonNull JobTextLayout txtEducation,
      @NonNull JobTextLayout txtHeight, @NonNull JobTextLayout txtJobArea,
      @NonNull JobTextLayout txtJobType, @NonNull JobTextLayout txtProfession,
      @NonNull JobTextLayout txtSchool, @NonNull JobTextLayout txtSpecialty,
      @NonNull JobTextLayout txtUserType, @NonNull JobTextLayout txtWeight,
      @NonNull ScrollView userSv, @NonNull View view1, @NonNull View view2) {
    // No null checks happen here. The non-null promise on each field relies entirely on bind
    // having rejected every missing view before this point.
    this.rootView = rootView;
    this.addResumeExperienceViewLayout = addResumeExperienceViewLayout;
    this.imgHealthGou = imgHealthGou;
    this.imgRz = imgRz;
    this.imgStuGou = imgStuGou;
    this.imgUserPhoto = imgUserPhoto;
    this.libTop = libTop;
    this.lifePhotoLayout = lifePhotoLayout;
    this.lineLoading = lineLoading;
    this.llCompleteTimes = llCompleteTimes;
    this.llDocuments = llDocuments;
    this.llInfoContent = llInfoContent;
    this.llLifePhoto = llLifePhoto;
    this.llSelfDesc = llSelfDesc;
    this.tvAge = tvAge;
    this.tvArea = tvArea;
    this.tvBreakTimes = tvBreakTimes;
    this.tvCompleteTimes = tvCompleteTimes;
    this.tvExperienceTip = tvExperienceTip;
    this.tvInfoTip = tvInfoTip;
    this.tvLookedTimes = tvLookedTimes;
    this.tvName = tvName;
    this.tvOnlineTime = tvOnlineTime;
    this.tvSelfDesc = tvSelfDesc;
    this.tvSex = tvSex;
    this.txtEducation = txtEducation;
    this.txtHeight = txtHeight;
    this.txtJobArea = txtJobArea;
    this.txtJobType = txtJobType;
    this.txtProfession = txtProfession;
    this.txtSchool = txtSchool;
    this.txtSpecialty = txtSpecialty;
    this.txtUserType = txtUserType;
    this.txtWeight = txtWeight;
    this.userSv = userSv;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same instance that bind received, so changes made through it show on screen.
    return rootView;
  }

  @NonNull
  public static ActivityResumePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater has no parent to build layout params for the root
    // element. The result is also never attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResumePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent here lets the inflater build layout params for the root from the parent's
    // type. Attaching is always false at this step and is done by hand below, so the order is
    // inflate, then attach, then bind.
    View root = inflater.inflate(R.layout.activity_resume_preview, parent, false);
    // A true attachToParent needs a non-null parent. With a null parent, the addView call below
    // would throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding after attaching does not change what is found, because findViewById searches only
    // the inflated subtree.
    return bind(root);
  }

  /**
   * Can also be used on a view inflated some other way, as long as it is a LinearLayout containing
   * every required id. A non-LinearLayout root fails at the cast at the end with
   * ClassCastException.
   */
  @NonNull
  public static ActivityResumePreviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name below.
    int id;
    // A labeled block: each break skips the return and falls through to the error code below, with
    // id still holding the lookup that failed.
    missingId: {
      // The lookups run in this fixed order and stop at the first miss. If two views are missing,
      // only the earlier one in this sequence is reported.
      id = R.id.addResumeExperienceViewLayout;
      // findViewById is generic, so a view that exists under this id but has a different class
      // fails with ClassCastException on assignment, not with the missing-view message.
      AddResumeExperienceViewLayout addResumeExperienceViewLayout = rootView.findViewById(id);
      if (addResumeExperienceViewLayout == null) {
        break missingId;
      }

      id = R.id.img_health_gou;
      MyImageView imgHealthGou = rootView.findViewById(id);
      if (imgHealthGou == null) {
        break missingId;
      }

      id = R.id.img_rz;
      MyImageView imgRz = rootView.findViewById(id);
      if (imgRz == null) {
        break missingId;
      }

      id = R.id.img_stu_gou;
      MyImageView imgStuGou = rootView.findViewById(id);
      if (imgStuGou == null) {
        break missingId;
      }

      id = R.id.imgUserPhoto;
      CircleImageView imgUserPhoto = rootView.findViewById(id);
      if (imgUserPhoto == null) {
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

      id = R.id.ll_complete_times;
      LinearLayout llCompleteTimes = rootView.findViewById(id);
      if (llCompleteTimes == null) {
        break missingId;
      }

      id = R.id.ll_documents;
      LinearLayout llDocuments = rootView.findViewById(id);
      if (llDocuments == null) {
        break missingId;
      }

      id = R.id.ll_info_content;
      LinearLayout llInfoContent = rootView.findViewById(id);
      if (llInfoContent == null) {
        break missingId;
      }

      id = R.id.ll_lifePhoto;
      LinearLayout llLifePhoto = rootView.findViewById(id);
      if (llLifePhoto == null) {
        break missingId;
      }

      id = R.id.ll_self_desc;
      LinearLayout llSelfDesc = rootView.findViewById(id);
      if (llSelfDesc == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = rootView.findViewById(id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = rootView.findViewById(id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_break_times;
      TextView tvBreakTimes = rootView.findViewById(id);
      if (tvBreakTimes == null) {
        break missingId;
      }

      id = R.id.tv_complete_times;
      TextView tvCompleteTimes = rootView.findViewById(id);
      if (tvCompleteTimes == null) {
        break missingId;
      }

      id = R.id.tv_experience_tip;
      TextView tvExperienceTip = rootView.findViewById(id);
      if (tvExperienceTip == null) {
        break missingId;
      }

      id = R.id.tv_info_tip;
      TextView tvInfoTip = rootView.findViewById(id);
      if (tvInfoTip == null) {
        break missingId;
      }

      id = R.id.tv_looked_times;
      TextView tvLookedTimes = rootView.findViewById(id);
      if (tvLookedTimes == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_online_time;
      TextView tvOnlineTime = rootView.findViewById(id);
      if (tvOnlineTime == null) {
        break missingId;
      }

      id = R.id.tv_self_desc;
      TextView tvSelfDesc = rootView.findViewById(id);
      if (tvSelfDesc == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = rootView.findViewById(id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.txtEducation;
      JobTextLayout txtEducation = rootView.findViewById(id);
      if (txtEducation == null) {
        break missingId;
      }

      id = R.id.txtHeight;
      JobTextLayout txtHeight = rootView.findViewById(id);
      if (txtHeight == null) {
        break missingId;
      }

      id = R.id.txtJobArea;
      JobTextLayout txtJobArea = rootView.findViewById(id);
      if (txtJobArea == null) {
        break missingId;
      }

      id = R.id.txtJobType;
      JobTextLayout txtJobType = rootView.findViewById(id);
      if (txtJobType == null) {
        break missingId;
      }

      id = R.id.txtProfession;
      JobTextLayout txtProfession = rootView.findViewById(id);
      if (txtProfession == null) {
        break missingId;
      }

      id = R.id.txtSchool;
      JobTextLayout txtSchool = rootView.findViewById(id);
      if (txtSchool == null) {
        break missingId;
      }

      id = R.id.txtSpecialty;
      JobTextLayout txtSpecialty = rootView.findViewById(id);
      if (txtSpecialty == null) {
        break missingId;
      }

      id = R.id.txtUserType;
      JobTextLayout txtUserType = rootView.findViewById(id);
      if (txtUserType == null) {
        break missingId;
      }

      id = R.id.txtWeight;
      JobTextLayout txtWeight = rootView.findViewById(id);
      if (txtWeight == null) {
        break missingId;
      }

      id = R.id.user_sv;
      ScrollView userSv = rootView.findViewById(id);
      if (userSv == null) {
        break missingId;
      }

      id = R.id.view1;
      // Any view type satisfies these two lookups, because the target type is View.
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      // Reaching this point means all 36 child lookups returned non-null. This cast of the root is
      // the only type check made on the root itself.
      return new ActivityResumePreviewBinding((LinearLayout) rootView,
          addResumeExperienceViewLayout, imgHealthGou, imgRz, imgStuGou, imgUserPhoto, libTop,
          lifePhotoLayout, lineLoading, llCompleteTimes, llDocuments, llInfoContent, llLifePhoto,
          llSelfDesc, tvAge, tvArea, tvBreakTimes, tvCompleteTimes, tvExperienceTip, tvInfoTip,
          tvLookedTimes, tvName, tvOnlineTime, tvSelfDesc, tvSex, txtEducation, txtHeight,
          txtJobArea, txtJobType, txtProfession, txtSchool, txtSpecialty, txtUserType, txtWeight,
          userSv, view1, view2);
    }
    // getResourceName gives the full package:type/entry form. For example, a missing tv_name is
    // reported with a name ending in id/tv_name, not as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never receive a binding with some fields
    // unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
