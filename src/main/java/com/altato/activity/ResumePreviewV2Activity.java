/*
 * Shows a preview of the signed-in user's resume. It lets the user change the avatar and life
 * photos, and opens the editors for each section. loadResumeDetail is the central refresh: it
 * fetches the resume detail in a background task and binds it through bindResumeInfo on the UI
 * side, then fires separate requests for education, work experience and certificates that show or
 * hide their own sections. Photo changes are a chain: a picker dialog, the camera or album, a crop
 * step, then an upload. The resulting URL is saved to the server and the page reloads.
 * onActivityResult drives that chain and also reloads the page when editor screens return.
 */
package com.altato.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ralvonia.utillibrary.BackgroundTask;
import com.ralvonia.utillibrary.BitmapUtil;
import com.ralvonia.utillibrary.DateUtil;
import com.ralvonia.utillibrary.ImageLoader;
import com.ralvonia.utillibrary.StatusBarUtil;
import com.ralvonia.utillibrary.StringUtil;
import com.ralvonia.utillibrary.ToastUtils;
import com.ralvonia.widgetlibrary.widget.LineTop;
import com.ixnotro.jkzhaopin.R;
import com.altato.ActionCallback;
import com.altato.ApiRequests;
import com.altato.BrowseReturnListener;
import com.altato.Callback;
import com.altato.DialogUtil;
import com.altato.FileUriHelper;
import com.altato.GlobalState;
import com.altato.ImageCaptureHelper;
import com.altato.JobStatus;
import com.altato.JobTimeType;
import com.altato.LifePhoto;
import com.altato.LifecycleCallback;
import com.altato.LineLoadingClickListener;
import com.altato.PhotoSource;
import com.altato.ResumeDetail;
import com.altato.ServerApi;
import com.altato.SimpleCallback;
import com.altato.UserPrefs;
import com.altato.UserType;
import com.altato.AppUtils;
import com.altato.Gender;
import com.altato.WorkType;
import com.altato.fragments.UserMeFragment;
import com.altato.enterprise.dialog.MessageDialog;
import com.altato.lib.CircleImageView;
import com.altato.lib.JobTextLayout;
import com.altato.lib.LifePhotoLayout;
import com.altato.lib.LineLoading;
import com.altato.lib.business.AddCertificateViewLayout;
import com.altato.lib.business.AddEducateExperienceViewLayout;
import com.altato.lib.business.AddResumeExperienceViewLayout;
import com.altato.user.activity.AddWorkExperienceActivity;
import com.altato.user.activity.LifePhotosBrowseActivity;
import com.altato.user.activity.PartTimeBasicInfoRegisterActivity;
import com.altato.user.activity.UserSelfEvaluationActivity;
import com.altato.user.dialog.BottomDialog;
import com.altato.user.dialog.ConfirmDialog;
import com.altato.user.entity.BaseResponse;
import com.altato.user.entity.JobSubscribeInfo;
import com.altato.user.entity.PickerItem;
import com.altato.user.entity.ResumeCertificate;
import com.altato.user.entity.ResumeCertificateResponse;
import com.altato.user.entity.ResumeEducateEntity;
import com.altato.user.entity.ResumeEducation;
import com.altato.user.entity.ResultData;
import com.altato.user.entity.ServicePaymentInfo;
import com.jalnovel.platform.stackclient.bean.UploadImgBean;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Acts as its own click listener, so every view registered with setOnClickListener(this) in
 * initView ends up in the id switch of onClick.
 */
public class ResumePreviewV2Activity extends BaseActivity implements View.OnClickListener {
    private LineLoading loadingView;
    /**
     * The latest successful resume detail response. It is replaced on every loadResumeDetail
     * success and stays null until the first one, so code that reads it, such as the intention
     * editor and saveAvatarUrl, relies on a load having finished.
     */
    private ResumeDetail resumeInfo;
    private CircleImageView avatarView;

    /**
     * The life photo list shown by lifePhotoLayout. It is replaced by the server list in
     * bindResumeInfo, by the browse result in onActivityResult, or by the layout's own items after
     * an upload.
     */
    private List<LifePhoto> lifePhotos = new ArrayList<>();

    private LifePhotoLayout lifePhotoLayout;
    private AddResumeExperienceViewLayout experienceLayout;
    private AddEducateExperienceViewLayout educationLayout;
    private AddCertificateViewLayout certificateLayout;
    private RelativeLayout resumeTipLayout;
    private TextView resumeDegreeView, selfDescView;
    private ImageView closeTipView;
    private TextView addWorkView, addEducationView, addCertificateView;
    private TextView experienceTitle, educationTitle, certificateTitle, lifeTitle;
    private RelativeLayout selfTitleLayout, intentionTitleLayout;
    private View addWorkTopView, addWorkBottomView, addEducationTopView, addEducationBottomView, addCertificationTopView, addCertificationBottomView;

    /**
     * Deletes one life photo on the server by its id, then reloads the whole resume so the photo
     * grid is rebuilt from server data rather than edited locally.
     */
    private void deleteLifePhoto(LifePhoto photo) {
        showLoadDialog("删除中...");
        startThread(new BackgroundTask() {
            @Override
            public void doInBackground() throws InterruptedException {
                try {
                    ResultData rstData = ServerApi.deletePhoto(mContext, handler, photo.id);
                    // The loading dialog is closed before the result is checked, so it is
                    // dismissed whether the delete succeeds or fails.
                    closeLoadDialog();
                    if (!rstData.isSucc)
                        ToastUtils.showLongToastAsync(mContext, rstData.err, handler);
                    else {
                        // The reload is posted through handler because it touches views and starts
                        // new work from the UI side.
                        handler.postTask(new Runnable() {
                            @Override
                            public void run() {
                                loadResumeDetail(false, false);
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // On an exception the dialog is still closed, but no message is shown and
                    // nothing reloads.
                    closeLoadDialog();
                }
            }
        });
    }

    /**
     * 加载证书列表
     */
    private void loadCertificates() {
        // Fetches the certificate list. The request itself is made in onFinish of the lifecycle
        // callback, and the other callbacks are left empty.
        executeReq(new LifecycleCallback() {
            @Override
            public void onStart() throws Exception {
            }

            @Override
            public void onFinish() throws Exception {
                JSONObject jsonParam = new JSONObject();
                // The request takes an empty JSON body; the server works out the user from the
                // request context.
                final ResumeCertificateResponse rsp = executeReq("shijianke_queryResumeCertificateList", jsonParam, ResumeCertificateResponse.class);
                if (!rsp.isSucc()) {
                    ToastUtils.showShortToastAsync(mContext, rsp
                            .getAppErrDesc(), handler);
                    return;
                }

                // View changes are posted to handler; a failed response returns early with a toast
                // and leaves the section as it was.
                handler.post(new Runnable() {

                    @Override
                    public void run() {
                        // A null or empty list hides both the section title and the layout, so a
                        // user with no certificates sees no empty heading.
                        final List<ResumeCertificate> list = rsp.resume_certificate_list;
                        // 展示证书列表
                        if (list != null && list.size() > 0) {
                            certificateTitle.setVisibility(View.VISIBLE);
                            certificateLayout.setVisibility(View.VISIBLE);
                            certificateLayout.setData(rsp.resume_certificate_list, false);
                        } else {
                            certificateTitle.setVisibility(View.GONE);
                            certificateLayout.setVisibility(View.GONE);
                        }

                    }
                });
            }

            @Override
            public void onStop() throws Exception {

            }

            @Override
            public void onError(String msg) throws Exception {

            }

        });
    }

    /**
     * 加载教育经历列表
     */
    private void loadEducation() {
        // Same pattern as loadCertificates, but for education entries. An error toasts and leaves
        // the section unchanged, and an empty list hides the title and layout together.
        executeReq(new LifecycleCallback() {
            @Override
            public void onStart() throws Exception {
            }

            @Override
            public void onFinish() throws Exception {
                JSONObject jsonParam = new JSONObject();
                final ResumeEducateEntity rsp = executeReq("shijianke_queryResumeEducateList", jsonParam, ResumeEducateEntity.class);
                if (!rsp.isSucc()) {
                    ToastUtils.showShortToastAsync(mContext, rsp
                            .getAppErrDesc(), handler);
                    return;
                }

                handler.post(new Runnable() {

                    @Override
                    public void run() {
                        // The list is passed to the layout with false as the second argument, the
                        // same flag the other two sections use on this preview page.
                        final List<ResumeEducation> list = rsp.resume_educate_list;
                        // 展示教育列表
                        if (list != null && list.size() > 0) {
                            educationTitle.setVisibility(View.VISIBLE);
                            educationLayout.setVisibility(View.VISIBLE);
                            educationLayout.setData(rsp.resume_educate_list, false);
                        } else {
                            educationTitle.setVisibility(View.GONE);
                            educationLayout.setVisibility(View.GONE);
                        }

                    }
                });
            }

            @Override
            public void onStop() throws Exception {

            }

            @Override
            public void onError(String msg) throws Exception {

            }

        });
    }

    /**
     * Same pattern again for work experience. The response is parsed as ResumeDetail, and only its
     * resume_experience_list field is used.
     */
    private void loadExperience() {
        executeReq(new LifecycleCallback() {
            @Override
            public void onStart() throws Exception {
            }

            @Override
            public void onFinish() throws Exception {
                JSONObject jsonParam = new JSONObject();
                final ResumeDetail rsp = executeReq("shijianke_queryResumeExperienceList", jsonParam, ResumeDetail.class);
                if (!rsp.isSucc()) {
                    ToastUtils.showShortToastAsync(mContext, rsp
                            .getAppErrDesc(), handler);
                    return;
                }

                handler.post(new Runnable() {

                    @Override
                    public void run() {

                        // A null or empty experience list hides both experienceTitle and
                        // experienceLayout.
                        final List<ResumeDetail.WorkExperience> list = rsp.resume_experience_list;
                        // 展示工作经历列表
                        if (list != null && list.size() > 0) {
                            experienceTitle.setVisibility(View.VISIBLE);
                            experienceLayout.setVisibility(View.VISIBLE);
                            experienceLayout.setData(rsp.resume_experience_list, false);

                        } else {
                            experienceTitle.setVisibility(View.GONE);
                            experienceLayout.setVisibility(View.GONE);

                        }
                    }
                });
            }

            @Override
            public void onStop() throws Exception {

            }

            @Override
            public void onError(String msg) throws Exception {

            }

        });
    }

    /**
     * Records which image the next crop result is for: onClick sets 1 for the avatar and the life
     * photo add button sets 2. Case 2 of onActivityResult reads it to choose uploadAvatar or
     * uploadLifePhoto.
     */
    private int photoTarget;

    /**
     * Starts the camera through ImageCaptureHelper; its result comes back in the camera branch of
     * onActivityResult, which then starts cropping.
     */
    private void takePhoto() {
        ImageCaptureHelper.takePhoto(this);
    }

    /**
     * Opens the album picker; the chosen image comes back in the album branch of onActivityResult,
     * which resolves its file path and crops it.
     */
    private void pickFromAlbum() {
        ImageCaptureHelper.pickImage(this);
    }

    /**
     * Options for the bottom picker dialog, filled in initView with id 1 for camera and id 2 for
     * album. showPhotoSelector matches on these ids, so the two must stay in step.
     */
    private List<PickerItem> photoOptions = new ArrayList<>();

    /**
     * Opens a bottom dialog with photoOptions; the tapped item's id picks camera or album.
     * photoTarget must already be set by the caller.
     */
    private void showPhotoSelector() {
        List<PhotoSource> datas = new ArrayList<PhotoSource>();
        datas.add(PhotoSource.TakePhoto);
        datas.add(PhotoSource.Upload);
        new BottomDialog.Builder()
                .items(photoOptions)
                .callback(new Callback() {
                    @Override
                    public void callback(Object obj) {
                        PickerItem item = (PickerItem) obj;
                        // Only ids 1 and 2 do anything; any other id is ignored.
                        if (item.getId() == 1) {
                            takePhoto();
                        } else if (item.getId() == 2) {
                            pickFromAlbum();
                        }
                    }
                })
                .build()
                .show(getSupportFragmentManager(), "dialog_photo_selector");
    }

    /**
     * Saves the uploaded avatar URL to the resume. An empty avatarUrl means the upload produced no
     * URL, so a failure toast is shown and nothing is sent.
     */
    private void saveAvatarUrl() {
        if (TextUtils.isEmpty(avatarUrl)) {
            ToastUtils.showShortToast(mContext, "头像更新失败");
            return;
        }

        executeReq(new LifecycleCallback() {

            @Override
            public void onStart() throws Exception {

            }

            @Override
            public void onFinish() throws Exception {
                JSONObject jsonParam = new JSONObject();
                // true_name is sent together with profile_url from the last loaded resume, so this
                // needs resumeInfo to be set.
                jsonParam.put("true_name", resumeInfo.true_name);
                jsonParam.put("profile_url", avatarUrl);
                BaseResponse rsp = (ServicePaymentInfo) executeReq("shijianke_postResumeInfo_V1", jsonParam,ServicePaymentInfo.class);
                if (!rsp.isSucc()) {
                    ToastUtils.showShortToastAsync(mContext, rsp.getAppErrDesc(), handler);
                    return;
                }
                // After a successful save the resume is reloaded without the full-page spinner, so
                // the server's profile_url replaces the bitmap shown locally.
                loadResumeDetail(false,false);
            }

            @Override
            public void onStop() throws Exception {

            }

            @Override
            public void onError(String msg) throws Exception {

            }
        });
    }

    /**
     * Passes through to the loading view; a null message with no retry button clears the loading
     * or error overlay once data is shown.
     */
    private void showError(String msg, boolean showRetryButton) {
        loadingView.setError(handler, msg, showRetryButton);
    }

    /**
     * The cropped image URI from ImageCaptureHelper.cropImage, set in the camera or album branch
     * and read by both upload methods after the crop returns.
     */
    private Uri photoUri;
    /**
     * The decoded bitmap being uploaded. Each upload recycles the previous one first, unless
     * uploadAvatar has already handed it to avatarView and set this to null.
     */
    private Bitmap photoBitmap;
    /**
     * Set to the uploaded image URL by uploadAvatar and read by saveAvatarUrl. It starts empty,
     * which saveAvatarUrl treats as a failed upload.
     */
    private String avatarUrl = "";

    /**
     * Adds a life photo in two server steps: the JPEG bytes are uploaded to get an image URL, then
     * uploadPhoto registers that URL and returns the new photo id. Nothing happens if no cropped
     * URI is present.
     */
    private void uploadLifePhoto() {
        if (photoUri == null) return;
        // 清除旧图
        if (photoBitmap != null)
            photoBitmap.recycle();
        // Decoded with larger bounds (1800 by 1200) than the avatar's 300 by 300, because life
        // photos are shown bigger.
        photoBitmap = BitmapUtil.decodeSampledBitmap(mContext, photoUri, 1800, 1200);
        showLoadDialog("上传生活照中...");
        startThread(new BackgroundTask() {
            @Override
            public void doInBackground() throws InterruptedException {
                try {
                    LifePhoto lifePhoto = new LifePhoto();
                    byte[] compressedString = BitmapUtil.compressToBytes(Bitmap.CompressFormat.JPEG, photoBitmap, 600);
                    // The compressed JPEG bytes are uploaded with the global sign parameters; on
                    // failure life_photo stays unset and the check below ends the task.
                    UploadImgBean uploadResult = ApiRequests.uploadJpeg(mContext, GlobalState.getSignParams(), compressedString);
                    if (uploadResult.isSucc()) {
                        lifePhoto.life_photo = uploadResult.getImgUrl();
                    } else {
                        ToastUtils.showShortToastAsync(mContext, uploadResult.getError(), handler);
                    }
                    // With no URL the task returns here; the finally block still dismisses the
                    // loading dialog.
                    if (!StringUtil.isNotEmpty(lifePhoto.life_photo)) return;

                    // Registers the uploaded URL as a life photo. The response's oData is cast to
                    // the entity LifePhoto, whose life_photo_id becomes the local photo's id.
                    ResultData rstData = ServerApi.uploadPhoto(mContext, handler, 1, lifePhoto.life_photo, null);
                    if (rstData.isSucc) {
                        com.altato.user.entity.LifePhoto photo = (com.altato.user.entity.LifePhoto) rstData.oData;
                        lifePhoto.id = photo.life_photo_id;
                        handler.postTask(new Runnable() {
                            @Override
                            public void run() {
                                // Starts from the layout's items without the add placeholder when
                                // it returns a list, otherwise from the current lifePhotos, and
                                // then appends the new photo.
                                if(lifePhotoLayout.removeAddItems()!=null) {
                                    lifePhotos = lifePhotoLayout.removeAddItems();
                                }
                                lifePhotos.add(lifePhoto);
                                // When the list has exactly one photo after adding, this was the
                                // first photo. The full resume is reloaded, the user page is
                                // marked for refresh and callActivityInterface runs; later uploads
                                // only update the grid.
                                if(lifePhotos.size()==1) {
                                    loadResumeDetail(false,false);
                                    BaseActivity.setPageRefresh(UserMeFragment.class);
                                    callActivityInterface();
                                }
                                lifePhotoLayout.setData(lifePhotos);
                            }
                        });
                    } else {
                        ToastUtils.showLongToastAsync(mContext, rstData.err, handler);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Runs on every path, including the early return and exceptions, so the
                    // loading dialog never stays open.
                    DialogUtil.dismissLoadingDialog(handler);
                }
            }
        });
    }

    /**
     * Uploads a new avatar: decode the cropped image, upload the JPEG, show it right away, then
     * save the URL through saveAvatarUrl.
     */
    private void uploadAvatar() {
        if (photoUri == null) return;
        // 清除旧图
        if (photoBitmap != null)
            photoBitmap.recycle();
        // The avatar is decoded to at most 300 by 300, which is enough for the circular view.
        photoBitmap = BitmapUtil.decodeSampledBitmap(mContext, photoUri, 300, 300);
        DialogUtil.showLoadingDialog(mContext, false, "上传头像中...");
        startThread(new BackgroundTask() {
            @Override
            public void doInBackground() throws InterruptedException {
                byte[] compressedString = BitmapUtil.compressToBytes(Bitmap.CompressFormat.JPEG, photoBitmap, 600);
                UploadImgBean uploadResult = ApiRequests.uploadJpeg(mContext, GlobalState.getSignParams(), compressedString);
                if (uploadResult.isSucc()) {
                    // avatarUrl is written before the post, so saveAvatarUrl sees the new URL when
                    // it runs on the UI side.
                    avatarUrl = uploadResult.getImgUrl();
                    handler.postTask(new Runnable() {
                        @Override
                        public void run() {
                            avatarView.setImageBitmap(photoBitmap);
                            // The field is cleared once the bitmap belongs to avatarView, so the
                            // recycle at the start of the next upload does not recycle the image
                            // on screen.
                            photoBitmap = null;
                            saveAvatarUrl();
                        }
                    });
                } else {
                    ToastUtils.showShortToastAsync(mContext, uploadResult.getError(), handler);
                }
                // Dismissed after either branch. On failure the avatar and avatarUrl keep their
                // previous values.
                DialogUtil.dismissLoadingDialog(handler);
            }
        });
    }

    /**
     * Copies resumeInfo into the intention, personal info, life photo and self-description views.
     * Each field is hidden when it is empty, zero or null and shown with formatted text otherwise.
     * It must run on the UI side, after initView has found the shared views.
     */
    private void bindResumeInfo() {
        // 简历信息
        UserPrefs.getUserIndexCityName(mContext);
        // The avatar is loaded from the server URL and the URL is also stored as the view's tag.
        ImageLoader.displaySized(avatarView, resumeInfo.profile_url, mContext, 500, 500);
        avatarView.setTag(resumeInfo.profile_url);
        JobTextLayout txtJobStatus= findViewById(R.id.txtJobStatus);
        JobTextLayout txtJobType= findViewById(R.id.txtJobType);
        JobTextLayout txtJobPosition= findViewById(R.id.txtJobPosition);
        JobTextLayout txtJobSalary= findViewById(R.id.txtJobSalary);
        JobTextLayout txtJobArea= findViewById(R.id.txtJobArea);
        JobTextLayout txtJobDate= findViewById(R.id.txtJobDate);
        JobTextLayout txtJobTime= findViewById(R.id.txtJobTime);

        if(resumeInfo.expect_job_status==null){
            txtJobStatus.setVisibility(View.GONE);
        }else {
            txtJobStatus.setVisibility(View.VISIBLE);
            // The status code is turned into display text through the JobStatus enum; a null
            // status hides the row instead.
            txtJobStatus.setText(JobStatus.valueOf(resumeInfo.expect_job_status).getDesc());
        }
        if(resumeInfo.expect_job_type==0){
            txtJobType.setVisibility(View.GONE);
        }else {
            txtJobType.setVisibility(View.VISIBLE);
            txtJobType.setText(WorkType.valueOf(resumeInfo.expect_job_type).getDesc());
        }
        // The salary label depends on the job type: part-time and at-home jobs show a daily wage
        // label, and all other types show a monthly one.
        if(WorkType.PartTime.getCode()==resumeInfo.expect_job_type||WorkType.AtHome.getCode()==resumeInfo.expect_job_type){
            txtJobSalary.setLeftText("期望日薪：");
        }else {
            txtJobSalary.setLeftText("期望月薪：");
        }
        if(StringUtil.isNotEmpty(resumeInfo.subscribe_job_classify_str)){
            txtJobPosition.setVisibility(View.VISIBLE);
            txtJobPosition.setText(resumeInfo.subscribe_job_classify_str);
        }else {
            txtJobPosition.setVisibility(View.GONE);
            txtJobPosition.setText("");
        }
        // Both ends must be non-zero. Maximums above 30000 are capped in the text: min 3000 and
        // max 40000 show "3000-30000以上", while min 3000 and max 8000 show "3000-8000".
        if(resumeInfo.expect_salary_min==0||resumeInfo.expect_salary_max==0){
            txtJobSalary.setVisibility(View.GONE);
        }else {
            txtJobSalary.setVisibility(View.VISIBLE);
            txtJobSalary.setText(String.format("%s-%s",resumeInfo.expect_salary_min,resumeInfo.expect_salary_max>30000?"30000以上":resumeInfo.expect_salary_max));
        }
        if(StringUtil.isNotEmpty(resumeInfo.subscribe_address_area_str)){
            txtJobArea.setVisibility(View.VISIBLE);
            txtJobArea.setText(resumeInfo.subscribe_address_area_str);
        }else {
            txtJobArea.setVisibility(View.GONE);
            txtJobArea.setText("暂未填写");
        }
        if(resumeInfo.expect_work_time_type==0){
            txtJobDate.setVisibility(View.GONE);
        }else {
            txtJobDate.setVisibility(View.VISIBLE);
            txtJobDate.setText(JobTimeType.valueOf(resumeInfo.expect_work_time_type).getDesc());
        }
        // The work time row needs both a start and an end, shown as "start-end"; if either is
        // missing the row is hidden.
        if(TextUtils.isEmpty(resumeInfo.expect_work_time_start)||TextUtils.isEmpty(resumeInfo.expect_work_time_end)){
            txtJobTime.setVisibility(View.GONE);
        }else {
            txtJobTime.setVisibility(View.VISIBLE);
            txtJobTime.setText(String.format("%s-%s",resumeInfo.expect_work_time_start,resumeInfo.expect_work_time_end));
        }
        JobTextLayout txtName= findViewById(R.id.txtName);
        JobTextLayout txtSex= findViewById(R.id.txtSex);
        JobTextLayout txtAge= findViewById(R.id.txtAge);
        JobTextLayout txtArea= findViewById(R.id.txtArea);
        JobTextLayout txtUserType= findViewById(R.id.txtUserType);
        JobTextLayout txtSpecialty= findViewById(R.id.txtSpecialty);
        JobTextLayout txtHeight= findViewById(R.id.txtHeight);
        JobTextLayout txtWeight= findViewById(R.id.txtWeight);
        JobTextLayout txtUserTel= findViewById(R.id.txtUserTel);
        JobTextLayout txtUserWechat= findViewById(R.id.txtUserWechat);
        JobTextLayout txtWorkYear= findViewById(R.id.txtWorkYear);
        JobTextLayout txtHighestDegree= findViewById(R.id.txtHighestDegree);
        if(TextUtils.isEmpty(resumeInfo.true_name)){
            txtName.setVisibility(View.GONE);
        }else {
            txtName.setVisibility(View.VISIBLE);
            txtName.setText(resumeInfo.true_name);
        }
        if(resumeInfo.sex==null){
            txtSex.setVisibility(View.GONE);
        }else {
            txtSex.setVisibility(View.VISIBLE);
            txtSex.setText(Gender.valueOf(resumeInfo.sex).getDesc());
        }
        if(TextUtils.isEmpty(resumeInfo.birthday)){
            txtAge.setVisibility(View.GONE);
        }else {
            txtAge.setVisibility(View.VISIBLE);
            // Age is the year difference from a yyyy-MM-dd birthday followed by 岁, so a birthday
            // of 2000-05-01 shows the number of years since then plus that suffix.
            txtAge.setText(String.format("%s岁",DateUtil.parseYearDifference( resumeInfo.birthday, "yyyy-MM-dd")));
        }
        // Province and city together show as "province-city". A city alone shows just the city.
        // With no city the row is hidden, even if a province is set.
        if(!TextUtils.isEmpty(resumeInfo.province_name)&&!TextUtils.isEmpty(resumeInfo.city_name)){
            txtArea.setVisibility(View.VISIBLE);
            txtArea.setText(resumeInfo.province_name+"-"+resumeInfo.city_name);
        }else if(!TextUtils.isEmpty(resumeInfo.city_name)){
            txtArea.setVisibility(View.VISIBLE);
            txtArea.setText(resumeInfo.city_name);
        }else {
            txtArea.setVisibility(View.GONE);
        }
        if(TextUtils.isEmpty(resumeInfo.education_str)){
            txtHighestDegree.setVisibility(View.GONE);
        }else {
            txtHighestDegree.setVisibility(View.VISIBLE);
            txtHighestDegree.setText(resumeInfo.education_str);
        }
        if(TextUtils.isEmpty(resumeInfo.work_year)){
            txtWorkYear.setVisibility(View.GONE);
        }else {
            txtWorkYear.setVisibility(View.VISIBLE);
            txtWorkYear.setText(resumeInfo.work_year);
        }
        // Phone and WeChat are always set, with no visibility toggle, unlike the other rows.
        txtUserTel.setText(resumeInfo.telphone);
        txtUserWechat.setText(resumeInfo.wechat_number);
        if(resumeInfo.user_type!=null){
            txtUserType.setVisibility(View.VISIBLE);
            txtUserType.setText(UserType.valueOf(resumeInfo.user_type).getDesc());
        }else {
            txtUserType.setVisibility(View.GONE);
            txtUserType.setText("-");
        }
        if(StringUtil.isNotEmpty(resumeInfo.specialty)){
            txtSpecialty.setVisibility(View.VISIBLE);
            txtSpecialty.setText(resumeInfo.specialty);
        }else {
            txtSpecialty.setVisibility(View.GONE);
            txtSpecialty.setText("-");
        }
        if(resumeInfo.height>0){
            txtHeight.setVisibility(View.VISIBLE);
            txtHeight.setText(String.format("%scm",resumeInfo.height));
        }else {
            txtHeight.setVisibility(View.GONE);
            txtHeight.setText("-");
        }
        if(resumeInfo.weight>0){
            txtWeight.setVisibility(View.VISIBLE);
            txtWeight.setText(String.format("%skg",resumeInfo.weight));
        }else {
            txtWeight.setVisibility(View.GONE);
            txtWeight.setText("-");
        }
        // 生活照
        if (resumeInfo.life_photo != null) {
            // A non-null list keeps the photo layout visible even when it is empty, and only the
            // title is hidden; a null list hides both.
            if(resumeInfo.life_photo.size()<1){
                lifeTitle.setVisibility(View.GONE);
            }else {
                lifeTitle.setVisibility(View.VISIBLE);
            }
            lifePhotoLayout.setVisibility(View.VISIBLE);
            // lifePhotos now refers to the server's list, so later local edits and uploads work on
            // that same list.
            lifePhotos=resumeInfo.life_photo;
            lifePhotoLayout.setData(lifePhotos);
        }else {
            lifeTitle.setVisibility(View.GONE);
            lifePhotoLayout.setVisibility(View.GONE);
        }

        if(StringUtil.isNotEmpty(resumeInfo.desc)) {
            selfTitleLayout.setVisibility(View.VISIBLE);
            selfDescView.setVisibility(View.VISIBLE);
            selfDescView.setText(resumeInfo.desc);
        }else {
            selfTitleLayout.setVisibility(View.GONE);
            selfDescView.setVisibility(View.GONE);
            selfDescView.setText("");
        }

        // Clears the loading overlay now that the data is bound.
        showError(null, false);
    }
    /**
     * Looks up and wires the views, fills the photo picker options and starts the first resume
     * load. The order matters: the load is last because its callbacks write to views found here.
     */
    private void initView() {
        LineTop lineTop = findViewById(R.id.lib_top);
        // The title bar's two callbacks open the older ResumePreviewActivity and close this
        // screen.
        lineTop.setLOrRClick(new ActionCallback() {
            @Override
            public void onStart() {
                startActivity(new Intent(mContext,
                        ResumePreviewActivity.class));

            }

            @Override
            public void onStop() {
                finish();
            }
        });

        intentionTitleLayout= findViewById(R.id.layout_intention_title);
        selfTitleLayout = findViewById(R.id.layout_self_title);
        experienceTitle = findViewById(R.id.tv_experience_title);
        educationTitle= findViewById(R.id.tv_education_title);
        certificateTitle= findViewById(R.id.tv_certificate_title);
        lifeTitle= findViewById(R.id.tv_life_title);
        resumeTipLayout = findViewById(R.id.rl_resume_tip);
        resumeDegreeView = findViewById(R.id.tv_resume_degree);
        closeTipView = findViewById(R.id.img_close_tip);
        closeTipView.setOnClickListener(this);
        addEducationView = findViewById(R.id.tv_add_education);
        addEducationView.setOnClickListener(this);
        addWorkView = findViewById(R.id.tv_add_work);
        addWorkView.setOnClickListener(this);
        addCertificateView = findViewById(R.id.tv_add_certificate);
        addCertificateView.setOnClickListener(this);

        addWorkTopView = findViewById(R.id.v_add_work_t);
        addWorkBottomView = findViewById(R.id.v_add_work_b);
        addEducationTopView = findViewById(R.id.v_add_education_t);
        addEducationBottomView = findViewById(R.id.v_add_education_b);
        addCertificationTopView = findViewById(R.id.v_add_certification_t);
        addCertificationBottomView = findViewById(R.id.v_add_certification_b);

        loadingView = findViewById(R.id.lineLoading);
        loadingView.setShowLoadding();
        // Retrying from the error state shows the spinner and waits 500 ms before requesting
        // again.
        loadingView.setLineLoadingClick(new LineLoadingClickListener() {
            @Override
            public void onClick() {
                loadResumeDetail(true, true);
            }
        });

        // 头像
        ScrollView userScrollView;
        userScrollView = findViewById(R.id.user_sv);
        //去除顶部、底部阴影
        userScrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        avatarView = findViewById(R.id.imgUserPhoto);
        avatarView.setBorder(0, 0);
        avatarView.setOnClickListener(this);

        // 生活照布局
        lifePhotoLayout = findViewById(R.id.lifePhotoLayout);
        lifePhotoLayout.setIsAdd(false);
        lifePhotoLayout.setOnAddViewClickLisner(new SimpleCallback() {
            @Override
            public void callback() {
                // The add-photo tile marks the picker result as a life photo (2) before opening
                // the picker.
                photoTarget = 2;
                showPhotoSelector();
            }
        });
        lifePhotoLayout.setBrowseReturnMet(new BrowseReturnListener() {
            @Override
            public void onBrowse(LifePhoto lifePhoto) {
                // Browsing uses the photos without the add placeholder. With none left the layout
                // is hidden; otherwise the browser opens.
                List<LifePhoto> currlifePhoto = lifePhotoLayout.getPhotosWithoutAdd();
                if (currlifePhoto.size() < 1) {
                    lifePhotoLayout.setVisibility(View.GONE);
                } else {
                    lifePhotoLayout.setVisibility(View.VISIBLE);
                    // If the tapped photo is not in the list, the browser starts at the first
                    // photo instead of failing on index -1.
                    int i = currlifePhoto.indexOf(lifePhoto);
                    if (i == -1) {
                        i = 0;
                    }
                    Intent intent = new Intent(mContext, LifePhotosBrowseActivity.class);
                    intent.putExtra("imgs", (Serializable) currlifePhoto);
                    intent.putExtra("index", i);
                    // The browser is opened with request code 80; its edited list comes back as
                    // the "currimgs" extra with result code 80.
                    startActivityForResult(intent, 80);
                }
            }
        });
        lifePhotoLayout.setDeleteListener(new LifePhotoLayout.PhotoDeleteListener() {
            @Override
            public void onDelete(LifePhoto photo) {
                deleteLifePhoto(photo);
            }
        });

        experienceLayout= findViewById(R.id.addResumeExperienceViewLayout);
        educationLayout= findViewById(R.id.layout_education);
        certificateLayout = findViewById(R.id.layout_certificate);
        findViewById(R.id.img_edit_info).setOnClickListener(this);
        findViewById(R.id.img_edit_intention).setOnClickListener(this);
        findViewById(R.id.img_edit_self).setOnClickListener(this);
        selfDescView = findViewById(R.id.tv_self_desc);
        // Ids 1 and 2 here are the ids that showPhotoSelector switches on.
        photoOptions.add(new PickerItem(1, "拍照"));
        photoOptions.add(new PickerItem(2, "从相册选择"));
        // The first load shows the spinner but skips the retry delay.
        loadResumeDetail(true,false);
    }

    /**
     * 加载兼职简历信息
     */
    public void loadResumeDetail(boolean isShowDioLoading, final boolean needDelay) {
        // With isShowDioLoading the whole page shows the loading state; with false the old content
        // stays until the new data is bound, which is what the silent refreshes after edits use.
        if (isShowDioLoading) {
            loadingView.setShowLoadding();
        }

        startThread(new BackgroundTask() {
            @Override
            public void doInBackground() throws InterruptedException {
                try {
                    // Only the retry path asks for this 500 ms pause before the request.
                    if (needDelay) {
                        Thread.sleep(500);
                    }

                    JSONObject jsonParam = new JSONObject();
                    ResumeDetail rsp = executeReq("shijianke_getResumeDetail", jsonParam, ResumeDetail.class);
                    if (!rsp.isSucc()) {
                        // A failed response shows an error with a retry button, and resumeInfo
                        // keeps its previous value.
                        loadingView.setError(handler, rsp.getAppErrDesc(), true);
                        return;
                    }
                    loadingView.setError(handler, null);

                    // The response is stored both on this screen and in
                    // GlobalState.currentActivist before binding, so other screens can read it.
                    resumeInfo = rsp;
                    GlobalState.currentActivist = rsp;
                    // Binding is posted back to the activity because it changes views.
                    ResumePreviewV2Activity.this.post(new Runnable() {
                        @Override
                        public void run() {
                            // 展示个人信息
                            bindResumeInfo();
                        }
                    });
                } catch (Exception e) {
                    // Exceptions are shown to the user as a toast message and an error with retry.
                    ToastUtils.showShortToastAsync(mContext, e.getMessage(), handler);
                    // Any exception is reported twice: as a toast and as the loading view's error
                    // text, with a retry button.
                    showError(e.getMessage(), true);
                }
            }
        });

        // These three requests are called after the detail task is handed to startThread, not from
        // inside it. Their sections refresh whether or not the detail request succeeds.
        loadEducation();
        loadExperience();
        loadCertificates();
    }

    /**
     * Handles several independent cases in turn, each with its own if. Certain result codes from
     * editor screens reload the page. Result code 81 may offer to change the bound account.
     * RESULT_OK drives the camera, album and crop chain by request code, and result code 80 brings
     * back the edited life photo list.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        //刷新页面
        if(resultCode==46||resultCode==82||resultCode==84){
            // For these result codes the resume is reloaded silently, the main pages are refreshed
            // and callActivityInterface runs.
            loadResumeDetail(false,false);
            MainAppActivityNew.refreshPages();
            callActivityInterface();
        }

        if(resultCode==81) {
            boolean isShow=data.getBooleanExtra("isShow",false);//isShow为true时提示用户联系方式与登录账号不一致，是否更改绑定账号
            if(isShow) {
                new ConfirmDialog(mContext, "更改绑定账号", "继续用原来的账号", "您当前的联系方式与登录账号不一致，是否更改绑定账号？", "提示")
                        .setOkListener(new ConfirmDialog.OnOkListener() {
                            @Override
                            public void onOk() {
                                Intent it = new Intent(mContext, CUpdatePhoneActivity.class);
                                startActivity(it);
                            }

                        });
            }
            // The reload happens whether or not isShow was true.
            loadResumeDetail(false,false);
            MainAppActivityNew.refreshPages();
            callActivityInterface();
        }

        // Only successful results move the photo chain forward; a cancelled camera, album or crop
        // leaves photoUri and the images as they are.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // The crop step has finished, so photoTarget decides which upload runs with the
                // photoUri set in the earlier branch.
                case 2:
                    // 裁剪完成后上传
                    if (photoTarget == 1)
                        uploadAvatar();
                    else
                        uploadLifePhoto();
                    break;

                // The album result's content URI is turned into a file path and then into a
                // provider URI before cropping, and the crop output URI is kept in photoUri.
                case 1:
                    // 从相册选择
                    File file = new File(ImageCaptureHelper.getPathFromUri(mContext, data.getData()));
                    Uri uri = FileUriHelper.getUriForFile(mContext, file);
                    photoUri = ImageCaptureHelper.cropImage(this, uri);
                    break;

                // The camera writes to the fixed file altato_photo.jpg in the helper's photo
                // directory. That file is cropped in the same way as an album pick.
                case 0:
                    // 拍照
                    File photoFile = new File(ImageCaptureHelper.getPhotoDirPath(), "altato_photo.jpg");
                    Uri photoFileUri = FileUriHelper.getUriForFile(mContext, photoFile);
                    photoUri = ImageCaptureHelper.cropImage(this, photoFileUri);
                    break;
            }
        }
        // The browser returns the photo list after any deletions; it replaces lifePhotos and the
        // grid directly, with no server reload.
        if(resultCode==80){
            List<LifePhoto> laifeimgs= (List<LifePhoto>)data.getSerializableExtra("currimgs");
            lifePhotos=laifeimgs;
            lifePhotoLayout.setData(lifePhotos);
            callActivityInterface();
        }

        // The base class gets the result last, after this screen's own handling.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Dispatches by view id for the views registered in initView.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgUserPhoto:
                // Marks the picker result as the avatar (1) so that the crop result goes to
                // uploadAvatar.
                photoTarget = 1;
                showPhotoSelector();
                break;
            case R.id.img_close_tip:
                resumeTipLayout.setVisibility(View.GONE);
                break;
            case R.id.img_edit_info:
                // 编辑个人信息
                PartTimeBasicInfoRegisterActivity.startForResult(this, true, 81);
                break;
            case R.id.img_edit_intention:
                // 编辑意向
                JobSubscribeInfo info = new JobSubscribeInfo();
                // The intention editor is seeded from the last loaded resume, so this needs
                // resumeInfo to be set.
                info.expect_job_type = resumeInfo.expect_job_type;
                info.subscribe_job_info = resumeInfo.subscribe_job_info;
                info.subscribe_job_classify_str = resumeInfo.subscribe_job_classify_str;
                info.expect_salary_min = resumeInfo.expect_salary_min;
                info.expect_salary_max = resumeInfo.expect_salary_max;
                info.expect_work_time_start = resumeInfo.expect_work_time_start;
                info.expect_work_time_end = resumeInfo.expect_work_time_end;
                info.expect_work_time_type = resumeInfo.expect_work_time_type;
                info.expect_work_time_start = resumeInfo.expect_work_time_start;
                info.expect_work_time_end = resumeInfo.expect_work_time_end;
                AddIntentionActivity.launch(mContext,info,false);
                break;
            case R.id.img_edit_self:
                // 编辑自我评价
                Intent intent = new Intent(mContext, UserSelfEvaluationActivity.class);
                // The self-evaluation editor starts from the text currently shown, which is empty
                // when no description exists.
                intent.putExtra("descStr", selfDescView.getText().toString());
                startActivity(intent);
                break;
            case R.id.tv_add_work:
                // 跳转到添加工作经验页面
                Intent in = new Intent(mContext, AddWorkExperienceActivity.class);
                in.putExtra("isFromMainResume", true);
                startActivity(in);
                break;
            case R.id.tv_add_certificate:
                // 跳转到添加证书页面
                AddCertificateActivity.launchEdit(mContext, null);
                break;
            case R.id.tv_add_education:
                AddEducationActivity.start(mContext, null);
                break;
            case R.id.tv_tip:
                // Shows a message dialog explaining the public and private resume modes, with HTML
                // styling in the first line.
                new MessageDialog(mContext, "知道了", "提示",
                        AppUtils.fromHtml("“简历公开”：允许雇主主动查看您的简历并与您联系。<font color='#ff618e'>(推送！)</font>"),
                        "“简历保密”：雇主无法在人才库搜索到您的简历，个人联系方式保密。");
                break;
        }
    }

    /**
     * The layout must be set before initView, because initView looks up every view in it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resume_preview_v2);
        initView();

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The base class refresh hook reloads the resume silently, without the spinner or the delay.
     */
    @Override
    protected void refreshMet() {
        loadResumeDetail(false, false);
    }

    /**
     * Colors the status bar with the green_home_zp color resource.
     */
    @Override
    protected void setStatusBar() {
        StatusBarUtil.INSTANCE.setColor(this, ContextCompat.getColor(this, R.color.green_home_zp), 0);
    }
}
