/*
 * Fetches one resume detail and shows it as a read-only page. initView wires the views and calls
 * loadResume, which runs the request on a background task, stores the response in resume and posts
 * bindResume to the UI thread. bindResume fills each section and hides any section without data,
 * then clears the loading overlay. The loading view's retry, refreshMet and some activity results
 * all call loadResume again. Tapping a life photo opens a browse screen, and the list it returns
 * replaces the shown photos.
 */
package com.altato.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ralvonia.utillibrary.BackgroundTask;
import com.ralvonia.utillibrary.ImageLoader;
import com.ralvonia.utillibrary.StringUtil;
import com.ralvonia.utillibrary.ToastUtils;
import com.ralvonia.widgetlibrary.widget.LineTop;
import com.ixnotro.jkzhaopin.R;
import com.altato.ActionCallback;
import com.altato.AppUtils;
import com.altato.AuthStatus;
import com.altato.BrowseReturnListener;
import com.altato.EducationLevel;
import com.altato.Gender;
import com.altato.LifePhoto;
import com.altato.LineLoadingClickListener;
import com.altato.ResumeDetail;
import com.altato.UserType;
import com.altato.lib.CircleImageView;
import com.altato.lib.JobTextLayout;
import com.altato.lib.LifePhotoLayout;
import com.altato.lib.LineLoading;
import com.altato.lib.business.AddResumeExperienceViewLayout;
import com.altato.user.activity.LifePhotosBrowseActivity;
import com.altato.user.activity.UserWorkResumeActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 查看个人简历
 */
public class ResumePreviewActivity extends BaseActivity implements View.OnClickListener {

    private CircleImageView userPhoto;
    private com.ralvonia.widgetlibrary.widget.MyImageView realNameImage;
    private LifePhotoLayout lifePhotoLayout;
    private AddResumeExperienceViewLayout experienceLayout;
    /**
     * Written by the background task in loadResume and read only by bindResume, which runs after
     * the post, so the UI never sees a half-set value.
     */
    private ResumeDetail resume;
    private TextView selfDescView;
    private LineLoading loading;
    /**
     * Starts empty and is replaced, not appended to, by bindResume and by the browse result in
     * onActivityResult.
     */
    private List<LifePhoto> lifePhotos = new ArrayList();
    /**
     * Shown instead of infoContent when the resume has none of the basic info fields.
     */
    private TextView infoTipView;
    private LinearLayout infoContent;

    private void initView() {
        LineTop line_top = findViewById(R.id.lib_top);
        line_top.setLOrRClick(new ActionCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onStop() {
                finish();
            }
        });

        loading = findViewById(R.id.lineLoading);
        // The spinner is shown before the first request so the page is never blank while the
        // resume loads.
        loading.setShowLoadding();
        loading.setLineLoadingClick(new LineLoadingClickListener() {
            @Override
            public void onClick() {
                // A retry shows the spinner again and waits 500 ms before sending the request.
                loadResume(true, true);
            }
        });

        ScrollView user_sv = findViewById(R.id.user_sv);
        user_sv.setOverScrollMode(View.OVER_SCROLL_NEVER);  //关闭android 自带滚动阴影

        userPhoto = findViewById(R.id.imgUserPhoto);
        userPhoto.setOnClickListener(this);
        realNameImage = findViewById(R.id.img_rz);
        lifePhotoLayout = findViewById(R.id.lifePhotoLayout);
        lifePhotoLayout.setIsAdd(false);
        lifePhotoLayout.setBrowseReturnMet(new BrowseReturnListener() {
            @Override
            public void onBrowse(LifePhoto clickImage) {
                // Takes the photos without the add tile, so the index passed on matches the browse
                // screen's list; with no photos nothing opens.
                List<LifePhoto> imgs = lifePhotoLayout.getPhotosWithoutAdd();
                if (imgs.size() < 1)
                    return;
                int index = imgs.indexOf(clickImage);
                Intent intent = new Intent(mContext, LifePhotosBrowseActivity.class);
                intent.putExtra("imgs", (Serializable) imgs);
                // If the clicked photo is not found in the list, indexOf gives -1 and the browse
                // screen starts at the first photo.
                intent.putExtra("index", index == -1 ? 0 : index);
                intent.putExtra("isBrowseOnly", true);
                // The browse screen returns its current list under "currimgs" with result code 80,
                // which onActivityResult handles.
                startActivityForResult(intent, 80);
            }
        });
        experienceLayout = findViewById(R.id.addResumeExperienceViewLayout);
        selfDescView = findViewById(R.id.tv_self_desc);
        findViewById(R.id.ll_complete_times).setOnClickListener(this);

        infoTipView = findViewById(R.id.tv_info_tip);
        infoContent = findViewById(R.id.ll_info_content);

        // The first load shows the spinner and does not wait.
        loadResume(true, false);
    }

    /**
     * Wraps the loading view's error call; bindResume calls it with null and false to close the
     * overlay once data is bound.
     */
    private void showError(String errMsg, boolean isError) {
        loading.setError(handler, errMsg, isError);
    }

    private void bindResume() {
        // The URL is also stored as the view's tag, and onClick reads that tag to open the full
        // image; a null tag means the tap does nothing.
        ImageLoader.display(userPhoto, resume.profile_url, mContext);
        userPhoto.setBorder(0, 0);
        userPhoto.setTag(resume.profile_url);

        // The verified badge appears only when the ID card status maps to AuthenticatedOk; every
        // other status hides it.
        if (AuthStatus.valueOf(resume.id_card_verify_status) == AuthStatus.AuthenticatedOk)
            realNameImage.setVisibility(View.VISIBLE);
        else
            realNameImage.setVisibility(View.GONE);

        //个人信息
        ((TextView) findViewById(R.id.tv_name)).setText(resume.true_name);

        TextView sexText = findViewById(R.id.tv_sex);
        // Sex and age each have a divider view (view1, view2) that is shown or hidden with the
        // field, so no dangling separator remains when a field is null.
        if(resume.sex!=null) {
            sexText.setText(String.format("%s", Gender.valueOf(resume.sex).getDesc()));
            sexText.setVisibility(View.VISIBLE);
            findViewById(R.id.view1).setVisibility(View.VISIBLE);
        }else{
            sexText.setVisibility(View.GONE);
            findViewById(R.id.view1).setVisibility(View.GONE);
        }

        TextView ageText = findViewById(R.id.tv_age);
        if(resume.age!=null) {
            ageText.setText(String.format("%s岁", resume.age));
            ageText.setVisibility(View.VISIBLE);
            findViewById(R.id.view2).setVisibility(View.VISIBLE);
        }else{
            ageText.setVisibility(View.GONE);
            findViewById(R.id.view2).setVisibility(View.GONE);
        }

        ((TextView) findViewById(R.id.tv_area)).setText(String.format("%s%s",resume.city_name
                ,StringUtil.isNotEmpty(resume.address_area_name)?"市" + resume.address_area_name:"全市"));

        TextView onlineTimeTV = findViewById(R.id.tv_online_time);
        TextView completeTimeTV = findViewById(R.id.tv_complete_times);
        TextView breakTimesTV = findViewById(R.id.tv_break_times);
        ((TextView) findViewById(R.id.tv_looked_times)).setText(String.format("%s次", resume.resume_view_num));
        onlineTimeTV.setText(resume.last_login_time_str);
        completeTimeTV.setText(String.format("%s", resume.complete_work_num));
        int breakTimes = resume.break_promise_count;
        // A count of 3 shows "3次"; zero or less shows "无".
        if (breakTimes > 0) {
            breakTimesTV.setText(String.format("%s次", breakTimes));
        } else {
            breakTimesTV.setText("无");
        }


        //JobTextLayout
        JobTextLayout txtJobType = findViewById(R.id.txtJobType);
        JobTextLayout txtJobArea = findViewById(R.id.txtJobArea);
        // An empty subscribed job type or area shows the placeholder "暂未填写" instead of a blank
        // line.
        if (StringUtil.isNotEmpty(resume.subscribe_job_classify_str))
            txtJobType.setText(resume.subscribe_job_classify_str);
        else
            txtJobType.setText("暂未填写");
        if (StringUtil.isNotEmpty(resume.subscribe_address_area_str))
            txtJobArea.setText(resume.subscribe_address_area_str);
        else
            txtJobArea.setText("暂未填写");


        //求职信息
        JobTextLayout txt_user_type = findViewById(R.id.txtUserType);
        JobTextLayout txt_education = findViewById(R.id.txtEducation);
        JobTextLayout txt_school = findViewById(R.id.txtSchool);
        JobTextLayout txt_profession = findViewById(R.id.txtProfession);
        JobTextLayout txt_specialty = findViewById(R.id.txtSpecialty);
        JobTextLayout txt_height = findViewById(R.id.txtHeight);
        JobTextLayout txt_weight = findViewById(R.id.txtWeight);

        //default
        txt_user_type.setVisibility(View.GONE);
        txt_education.setVisibility(View.GONE);
        txt_school.setVisibility(View.GONE);
        txt_profession.setVisibility(View.GONE);
        txt_specialty.setVisibility(View.GONE);
        txt_height.setVisibility(View.GONE);
        txt_weight.setVisibility(View.GONE);
        infoTipView.setVisibility(View.GONE);
        infoContent.setVisibility(View.GONE);

        // Set by any field that is present; it decides whether the content block or the empty tip
        // is shown.
        boolean isHasInfo = false;//是否包含基本信息
        if (resume.user_type != null) {
            isHasInfo = true;
            txt_user_type.setVisibility(View.VISIBLE);
            txt_user_type.setText(UserType.valueOf(resume.user_type).getDesc());
        }
        if (resume.education != null) {
            isHasInfo = true;
            txt_education.setVisibility(View.VISIBLE);
            txt_education.setText(EducationLevel.valueOf(resume.education).getDesc());
        }
        if (StringUtil.isNotEmpty(resume.school_name)) {
            isHasInfo = true;
            txt_school.setVisibility(View.VISIBLE);
            txt_school.setText(resume.school_name);
        }
        if (StringUtil.isNotEmpty(resume.profession)) {
            isHasInfo = true;
            txt_profession.setVisibility(View.VISIBLE);
            txt_profession.setText(resume.profession);
        }
        if (StringUtil.isNotEmpty(resume.specialty)) {
            isHasInfo = true;
            txt_specialty.setVisibility(View.VISIBLE);
            txt_specialty.setText(resume.specialty);
        }
        // Height and weight are shown only when positive; zero is treated as not filled in, and
        // 170 shows "170cm".
        if (resume.height > 0) {
            isHasInfo = true;
            txt_height.setVisibility(View.VISIBLE);
            txt_height.setText(String.format("%scm", resume.height));
        }
        if (resume.weight > 0) {
            isHasInfo = true;
            txt_weight.setVisibility(View.VISIBLE);
            txt_weight.setText(String.format("%skg", resume.weight));
        }
        if (isHasInfo)
            infoContent.setVisibility(View.VISIBLE);
        else
            infoTipView.setVisibility(View.VISIBLE);

        //生活照片
        if (resume.life_photo != null && resume.life_photo.size() > 0) {
            lifePhotos = resume.life_photo;
            lifePhotoLayout.setData(lifePhotos);
            findViewById(R.id.ll_lifePhoto).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.ll_lifePhoto).setVisibility(View.GONE);
        }

        //求职经历
        if (resume.resume_experience_list != null && resume.resume_experience_list.size() > 0) {
            findViewById(R.id.tv_experience_tip).setVisibility(View.VISIBLE);
            experienceLayout.setVisibility(View.VISIBLE);
            experienceLayout.setData(resume.resume_experience_list);
        } else {
            findViewById(R.id.tv_experience_tip).setVisibility(View.GONE);
            experienceLayout.setVisibility(View.GONE);
        }

        //自我描述
        if (StringUtil.isNotEmpty(resume.desc)) {
            findViewById(R.id.ll_self_desc).setVisibility(View.VISIBLE);
            selfDescView.setText(resume.desc);
        } else {
            findViewById(R.id.ll_self_desc).setVisibility(View.GONE);
        }
        // Both check marks and the documents block are reset to hidden first; either number alone
        // is enough to show the block with its own check mark.
        findViewById(R.id.img_stu_gou).setVisibility(View.GONE);
        findViewById(R.id.img_health_gou).setVisibility(View.GONE);
        findViewById(R.id.ll_documents).setVisibility(View.GONE);
        if (StringUtil.isNotEmpty(resume.stu_id_card_no)) {
            findViewById(R.id.img_stu_gou).setVisibility(View.VISIBLE);
            findViewById(R.id.ll_documents).setVisibility(View.VISIBLE);
        }
        if (StringUtil.isNotEmpty(resume.health_cer_no)) {
            findViewById(R.id.img_health_gou).setVisibility(View.VISIBLE);
            findViewById(R.id.ll_documents).setVisibility(View.VISIBLE);
        }

        // Closes the loading overlay only after every section is bound.
        showError(null, false);
    }

    @Override
    public void onActivityResult(int requestCode,
                                 int resultCode, Intent data) {
        // Any of result codes 81, 46 or 82 reloads the resume without the spinner and also
        // refreshes the main pages.
        if (resultCode == 81 || resultCode == 46 || resultCode == 82) {
            loadResume(false, false);

            MainAppActivityNew.refreshPages();
        }
        // Result code 80 carries the photo list back from the browse screen under "currimgs", and
        // it replaces the shown photos.
        if (resultCode == 80) {
            List<LifePhoto> photos =
                    (List<LifePhoto>) data.getSerializableExtra("currimgs");
            lifePhotos = photos;
            lifePhotoLayout.setData(lifePhotos);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_resume_preview);
        // initView runs after setContentView because it looks up the layout's views and starts the
        // first load.
        initView();
    }

    @Override
    protected void refreshMet() {
        // A refresh reloads quietly, keeping the current content on screen instead of showing the
        // spinner.
        loadResume(false, false);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The request runs on a background task. A failed response reports its error through the
     * loading view. A success stores resume on the worker and binds it on the UI thread. An
     * exception shows a toast and, when the spinner was shown, an error state in the loading view.
     */
    public void loadResume(final boolean showLoading, final boolean delay) {
        if (showLoading)
            loading.setShowLoadding();

        startThread(new BackgroundTask() {
            @Override
            public void doInBackground() throws InterruptedException {
                try {
                    // Only the retry path sets delay.
                    if (delay)
                        Thread.sleep(500);
                    // The request is sent with an empty parameter object.
                    JSONObject param = new JSONObject();
                    ResumeDetail resumeRes = executeReq("shijianke_getResumeDetail", param, ResumeDetail.class);
                    if (!resumeRes.isSucc()) {
                        // A failed response is shown as an error state, and resume and the page
                        // keep their previous values.
                        loading.setError(handler, resumeRes.getAppErrDesc(), true);
                        return;
                    }
                    // The error state is cleared before resume is replaced and binding is posted.
                    loading.setError(handler, null);
                    resume = resumeRes;
                    post(new Runnable() {
                        @Override
                        public void run() {
                            bindResume();
                        }
                    });
                } catch (Exception e) {
                    ToastUtils.showShortToastAsync(mContext, e.getMessage(), handler);
                    // A quiet reload that throws only shows the toast, so the content already on
                    // screen stays visible.
                    if (showLoading)
                        loading.setError(handler, e.getMessage(), true);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_complete_times:
                Intent intent = new Intent(mContext, UserWorkResumeActivity.class);
                // Opens the work history list with type 1.
                intent.putExtra("stu_work_history_type", 1);
                startActivity(intent);
                break;
            case R.id.imgUserPhoto:
                if (v.getTag() == null) return;
                AppUtils.viewImage(mContext, v.getTag().toString());
                break;
        }
    }

}
