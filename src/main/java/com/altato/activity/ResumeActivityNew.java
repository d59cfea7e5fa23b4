/*
 * Shows a job seeker's resume and lets them edit it, drawing its data from several server
 * requests: the resume detail, a completion score, and separate education, work experience and
 * certificate lists. loadResume fetches the detail on a background thread, stores it in the resume
 * field and posts showResumeInfo to bind every view; it also starts the three list loads. Avatar
 * and life-photo changes share one pipeline. A click sets photoSource, the picker starts a camera
 * or album request, onActivityResult sends the image to cropping and keeps the crop URI in
 * photoUri, and the crop result starts the matching upload. Editor screens report back through
 * result codes that make the page reload.
 */
package com.altato.activity;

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

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralvonia.utillibrary.BackgroundTask;
import com.ralvonia.utillibrary.BitmapUtil;
import com.ralvonia.utillibrary.DateUtil;
import com.ralvonia.utillibrary.ImageLoader;
import com.ralvonia.utillibrary.StatusBarUtil;
import com.ralvonia.utillibrary.StringUtil;
import com.ralvonia.utillibrary.ToastUtils;
import com.ralvonia.widgetlibrary.widget.LineTop;
import com.ixnotro.jkzhaopin.R;
import com.altato.ResumeDetail;
import com.altato.ImageCaptureHelper;
import com.altato.DialogUtil;
import com.altato.UserType;
import com.altato.ServerApi;
import com.altato.enterprise.dialog.MessageDialog;
import com.altato.fragments.UserMeFragment;
import com.altato.JobTimeType;
import com.altato.LifePhoto;
import com.altato.UserPrefs;
import com.altato.lib.CircleImageView;
import com.altato.lib.JobTextLayout;
import com.altato.lib.LifePhotoLayout;
import com.altato.lib.LineLoading;
import com.altato.lib.business.AddCertificateViewLayout;
import com.altato.lib.business.AddEducateExperienceViewLayout;
import com.altato.lib.business.AddResumeExperienceViewLayout;
import com.altato.JobStatus;
import com.altato.BrowseReturnListener;
import com.altato.WorkType;
import com.altato.PhotoSource;
import com.altato.FileUriHelper;
import com.altato.Callback;
import com.altato.AppUtils;
import com.altato.Gender;
import com.altato.LifecycleCallback;
import com.altato.SimpleCallback;
import com.altato.LineLoadingClickListener;
import com.altato.user.activity.AddWorkExperienceActivity;
import com.altato.user.activity.LifePhotosBrowseActivity;
import com.altato.user.activity.PartTimeBasicInfoRegisterActivity;
import com.altato.user.activity.UserSelfEvaluationActivity;
import com.altato.user.dialog.BottomDialog;
import com.altato.user.dialog.ConfirmDialog;
import com.altato.user.entity.ResumeEducateEntity;
import com.altato.user.entity.PickerItem;
import com.altato.user.entity.ResultData;
import com.altato.user.entity.ResumeCertificateResponse;
import com.altato.user.entity.CountInfo;
import com.altato.user.entity.ServicePaymentInfo;
import com.altato.user.entity.JobSubscribeInfo;
import com.altato.ActionCallback;
import com.altato.GlobalState;
import com.altato.ApiRequests;
import com.jalnovel.platform.stackclient.bean.UploadImgBean;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Registered with ARouter under this path, so other modules can open it by route string instead of
 * by class.
 */
@Route(path = "/other/ResumeActivity")
public class ResumeActivityNew extends BaseActivity implements View.OnClickListener {

    /**
     * Latest resume detail from the server; null until the first successful loadResume, yet
     * saveAvatar, updateJobIntention and the intention-edit click all read it.
     */
    private ResumeDetail resume;

    /**
     * Work experience list section; its data comes from loadExperiences, not from the resume
     * detail.
     */
    private AddResumeExperienceViewLayout experienceLayout;

    private AddEducateExperienceViewLayout educationLayout;

    private AddCertificateViewLayout certificateLayout;

    /**
     * Full-page loading/error view; a tap on it reloads with the spinner shown and a 500 ms delay.
     */
    private LineLoading loadingView;

    private RelativeLayout resumeTipLayout;

    private TextView resumeDegreeText;

    private CircleImageView avatarView;

    private LifePhotoLayout lifePhotoLayout;

    /**
     * Current life photos without the layout's add placeholders; replaced wholesale by
     * showResumeInfo, by uploads and by the browse screen's result.
     */
    private List<LifePhoto> lifePhotos = new ArrayList<LifePhoto>();

    /**
     * Output URI of the last crop, set in onActivityResult for request codes 0 and 1 and read by
     * both upload methods.
     */
    private Uri photoUri;

    /**
     * Single decoded bitmap reused by both uploads; each upload recycles the previous one before
     * decoding the next.
     */
    private Bitmap photoBitmap;

    /**
     * Which upload a finished crop starts: 1 (avatar click) runs uploadAvatar, and any other
     * value, which the add-photo click sets to 2, runs uploadLifePhoto.
     */
    private int photoSource;

    /**
     * Options for the bottom picker, filled in initView with id 1 for camera and id 2 for album;
     * showPhotoSelector branches on these ids.
     */
    private List<PickerItem> photoOptions = new ArrayList<>();

    /**
     * Marks each basic field as mandatory before preview; all start true, and nothing in this
     * class reassigns them.
     */
    private boolean nameRequired = true, sexRequired = true, ageRequired = true, areaRequired = true, workYearRequired = true, degreeRequired = true;

    private TextView selfDescText, addWorkText, addEducationText, addCertificateText;

    private View workTopLine, workBottomLine, educationTopLine, educationBottomLine, certificateTopLine, certificateBottomLine;

    private ImageView closeTipImage;

    /**
     * Remote URL of the newly uploaded avatar, written on the upload thread and sent by
     * saveAvatar; empty until an upload succeeds.
     */
    private String avatarUrl = "";

    /**
     * Job category ids sent by updateJobIntention; kept from an earlier call when the current
     * resume has no categories.
     */
    private int[] classifyIds;

    @Override
    protected void setStatusBar() {
        // Tints the status bar with the app's green home color instead of the base activity's
        // default.
        StatusBarUtil.INSTANCE.setColor(this, ContextCompat.getColor(this, R.color.green_home_zp), 0);
    }

    /**
     * Deletes one life photo on the server by its id, then reloads the whole resume so the photo
     * list is rebuilt from server data rather than edited locally.
     */
    private void deleteLifePhoto(final LifePhoto lifePhoto) {
        showLoadDialog("删除中...");

        startThread(new BackgroundTask() {
            @Override
            public void doInBackground() throws InterruptedException {
                try {
                    ResultData rd = ServerApi.deletePhoto(mContext, handler, lifePhoto.id);

                    // The dialog closes before the result is checked, so it goes away on success
                    // and on failure alike; the catch block closes it as well.
                    closeLoadDialog();

                    if (!rd.isSucc) {
                        ToastUtils.showShortToastAsync(mContext, rd.err, handler);

                        return;
                    }
                    handler.postTask(new Runnable() {
                        @Override
                        public void run() {
                            // Reloads without the spinner or delay, because the page is already
                            // showing content.
                            loadResume(false, false);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    closeLoadDialog();
                    ToastUtils.showShortToastAsync(mContext, e.getMessage(), handler);
                }
            }
        });
    }

    /**
     * Fetches certificates with an empty request body and rebuilds the certificate section on the
     * handler thread; errors are reported by toast from onFinish, while onError does nothing.
     */
    private void loadCertificates() {
        executeReq(new LifecycleCallback() {
            @Override
            public void onStart() throws Exception {

            }

            @Override
            public void onFinish() throws Exception {
                final ResumeCertificateResponse resumeCertificateResponse = executeReq("shijianke_queryResumeCertificateList", new JSONObject(), ResumeCertificateResponse.class);
                if (!resumeCertificateResponse.isSucc()) {
                    ToastUtils.showShortToastAsync(mContext, resumeCertificateResponse.getAppErrDesc(), handler);
                    return;
                }

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A null or empty list hides the section entirely rather than showing an
                        // empty frame.
                        if (resumeCertificateResponse.resume_certificate_list != null
                                && resumeCertificateResponse.resume_certificate_list.size() > 0) {
                            certificateLayout.setVisibility(View.VISIBLE);
                            certificateLayout.setData(resumeCertificateResponse.resume_certificate_list);
                        } else {
                            certificateLayout.setVisibility(View.GONE);
                        }
                        // Five or more entries hide the add link and its divider lines, so the
                        // user can't add a sixth from here; for example 4 certificates keep the
                        // link and 5 remove it.
                        if (resumeCertificateResponse.resume_certificate_list != null
                                && resumeCertificateResponse.resume_certificate_list.size() >= 5) {
                            certificateTopLine.setVisibility(View.GONE);
                            certificateBottomLine.setVisibility(View.GONE);
                            addCertificateText.setVisibility(View.GONE);
                        } else {
                            addCertificateText.setVisibility(View.VISIBLE);
                            certificateTopLine.setVisibility(View.VISIBLE);
                            certificateBottomLine.setVisibility(View.VISIBLE);
                        }
                    }
                });


            }

            @Override
            public void onError(String msg) throws Exception {

            }

            @Override
            public void onStop() throws Exception {

            }
        });
    }

    /**
     * Preview goes through the basic-info check first; the top bar's preview action lands here.
     */
    private void previewResume() {
        checkBasicInfoThenPreview();
    }

    /**
     * Same pattern as loadCertificates for the education list, including the limit of five entries
     * that hides the add link.
     */
    private void loadEducations() {
        executeReq(new LifecycleCallback() {
            @Override
            public void onStart() throws Exception {

            }

            @Override
            public void onFinish() throws Exception {
                JSONObject json = new JSONObject();
                final ResumeEducateEntity educateEntity = executeReq("shijianke_queryResumeEducateList", json, ResumeEducateEntity.class);
                if (!educateEntity.isSucc()) {
                    ToastUtils.showShortToastAsync(mContext, educateEntity.getAppErrDesc(), handler);
                    return;
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (educateEntity.resume_educate_list != null && educateEntity.resume_educate_list.size() > 0) {
                            educationLayout.setVisibility(View.VISIBLE);
                            educationLayout.setData(educateEntity.resume_educate_list);
                        } else {
                            educationLayout.setVisibility(View.GONE);
                        }
                        if (educateEntity.resume_educate_list != null && educateEntity.resume_educate_list.size() >= 5) {
                            addEducationText.setVisibility(View.GONE);
                            educationTopLine.setVisibility(View.GONE);
                            educationBottomLine.setVisibility(View.GONE);
                        } else {
                            educationTopLine.setVisibility(View.VISIBLE);
                            educationBottomLine.setVisibility(View.VISIBLE);
                            addEducationText.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }

            @Override
            public void onError(String msg) throws Exception {

            }

            @Override
            public void onStop() throws Exception {

            }
        });
    }

    /**
     * Fetches the completion percentage. A failed response hides the tip banner instead of showing
     * a toast, and this is the only loader whose onError shows its message.
     */
    private void loadResumeCompletion() {
        executeReq(new LifecycleCallback() {
            @Override
            public void onStart() throws Exception {

            }

            @Override
            public void onFinish() throws Exception {
                final CountInfo countInfo = executeReq("shijianke_getResumeNumService",
                        new JSONObject(), CountInfo.class);
                if (!countInfo.isSucc()) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            resumeTipLayout.setVisibility(View.GONE);
                        }
                    });
                    return;
                }

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        resumeTipLayout.setVisibility(View.VISIBLE);
                        // The doubled percent sign prints a literal percent sign, so num 80
                        // renders as 简历完善度为80%（完善度越高，录取率越高哦）.
                        resumeDegreeText.setText(String.format("简历完善度为%s%%（完善度越高，录取率越高哦）", countInfo.num));
                    }
                });
            }

            @Override
            public void onError(String msg) throws Exception {
                showMsg(msg);
            }

            @Override
            public void onStop() throws Exception {

            }
        });
    }

    /**
     * Loads work experience from its own endpoint into a ResumeDetail object; only
     * resume_experience_list is used, and it follows the same visibility and five-entry rule as
     * the other lists.
     */
    private void loadExperiences() {
        executeReq(new LifecycleCallback() {
            @Override
            public void onStart() throws Exception {

            }

            @Override
            public void onFinish() throws Exception {
                final ResumeDetail resumeDetail = executeReq("shijianke_queryResumeExperienceList", new JSONObject(), ResumeDetail.class);
                if (!resumeDetail.isSucc()) {
                    ToastUtils.showShortToastAsync(mContext, resumeDetail.getAppErrDesc(), handler);
                    return;
                }

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (resumeDetail.resume_experience_list != null && resumeDetail.resume_experience_list.size() > 0) {
                            experienceLayout.setVisibility(View.VISIBLE);
                            experienceLayout.setData(resumeDetail.resume_experience_list);
                        } else {
                            experienceLayout.setVisibility(View.GONE);
                        }
                        if (resumeDetail.resume_experience_list != null && resumeDetail.resume_experience_list.size() >= 5) {
                            addWorkText.setVisibility(View.GONE);
                            workTopLine.setVisibility(View.GONE);
                            workBottomLine.setVisibility(View.GONE);
                        } else {
                            addWorkText.setVisibility(View.VISIBLE);
                            workTopLine.setVisibility(View.VISIBLE);
                            workBottomLine.setVisibility(View.VISIBLE);
                        }

                    }
                });

            }

            @Override
            public void onError(String msg) throws Exception {

            }

            @Override
            public void onStop() throws Exception {

            }
        });
    }

    /**
     * Builds the confirm prompt asking the user to complete basic info. Its cancel listener opens
     * the basic-info editor with request code 81, the same code the edit-info click uses.
     */
    private void showCompleteInfoDialog() {
        ConfirmDialog confirmUpdateContactTypeDialog = new ConfirmDialog(mContext,
                "取消", "去完善", "您的基本信息未完善，\n请先完善简历");
        confirmUpdateContactTypeDialog.setCancelListener(new ConfirmDialog.OnCancelListener() {
            @Override
            public void onCancel() {
                PartTimeBasicInfoRegisterActivity.startForResult(ResumeActivityNew.this, true, 81);
            }
        });
    }

    private void takePhoto() {
        ImageCaptureHelper.takePhoto(this);
    }

    private void pickPhotoFromAlbum() {
        ImageCaptureHelper.pickImage(this);
    }

    /**
     * Offers camera or album through a bottom sheet; the chosen PickerItem id (1 or 2) decides the
     * capture path, and photoSource, already set by the caller, decides what the image becomes.
     */
    private void showPhotoSelector() {
        List<PhotoSource> items = new ArrayList<>();
        items.add(PhotoSource.TakePhoto);
        items.add(PhotoSource.Upload);

        new BottomDialog.Builder().items(photoOptions).callback(new Callback() {
            @Override
            public void callback(Object o) {
                PickerItem item = (PickerItem) o;
                if (item.getId() == 1) {
                    takePhoto();
                } else if (item.getId() == 2) {
                    pickPhotoFromAlbum();
                }
            }

        }).build().show(getSupportFragmentManager(), "dialog_photo_selector");
    }

    /**
     * Saves avatarUrl as the profile image together with the current true_name, then reloads the
     * resume; it needs resume to be loaded and stops with a failure toast when no URL was
     * uploaded.
     */
    private void saveAvatar() {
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
                JSONObject json = new JSONObject();
                json.put("true_name", resume.true_name);
                json.put("profile_url", avatarUrl);
                final ServicePaymentInfo rd = executeReq("shijianke_postResumeInfo_V1", json, ServicePaymentInfo.class);
                if (!rd.isSucc()) {
                    ToastUtils.showShortToastAsync(mContext, rd.getAppErrDesc(), handler);
                    return;
                }
                // Runs from onFinish, so the reload starts from whatever thread the request helper
                // uses; loadResume posts its own view updates.
                loadResume(false, false);
            }

            @Override
            public void onError(String msg) throws Exception {

            }

            @Override
            public void onStop() throws Exception {

            }
        });
    }

    /**
     * Checks the six basic fields by their on-screen text, not by the resume object, in a fixed
     * order: name, sex, age, area, work years, degree. The first empty field marked required opens
     * the completion prompt and stops; preview opens only when every required field has text.
     */
    private void checkBasicInfoThenPreview() {
        JobTextLayout nameText = findViewById(R.id.txtName);
        JobTextLayout sexText = findViewById(R.id.txtSex);
        JobTextLayout ageText = findViewById(R.id.txtAge);
        JobTextLayout areaText = findViewById(R.id.txtArea);
        JobTextLayout workYearText = findViewById(R.id.txtWorkYear);
        JobTextLayout degreeText = findViewById(R.id.txtHighestDegree);

        //真实姓名
        if (TextUtils.isEmpty(nameText.getText()) && nameRequired) {
            showCompleteInfoDialog();
            return;
        }

        //性别
        if (TextUtils.isEmpty(sexText.getText()) && sexRequired) {
            showCompleteInfoDialog();
            return;
        }

        //年龄
        if (TextUtils.isEmpty(ageText.getText()) && ageRequired) {
            showCompleteInfoDialog();
            return;
        }

        //所在地
        if (TextUtils.isEmpty(areaText.getText()) && areaRequired) {
            showCompleteInfoDialog();
            return;
        }

        //工作年限
        if (TextUtils.isEmpty(workYearText.getText()) && workYearRequired) {
            showCompleteInfoDialog();
            return;
        }

        //最高学历
        if (TextUtils.isEmpty(degreeText.getText()) && degreeRequired) {
            showCompleteInfoDialog();
            return;
        }

        mContext.startActivity(new Intent(mContext, ResumePreviewV2Activity.class));
    }

    /**
     * Thin wrapper that passes the error text and timeout flag to the loading view together with
     * the activity handler.
     */
    private void setResumeError(String err, boolean overTime) {
        loadingView.setError(handler, err, overTime);
    }

    /**
     * Decodes the cropped image at up to 1800x1200 on the caller's thread, then uploads it in the
     * background in two steps: the image service returns a URL, and ServerApi.uploadPhoto
     * registers that URL as a life photo and returns its id.
     */
    private void uploadLifePhoto() {
        if (photoUri == null) {
            return;
        }

        if (photoBitmap != null) {
            photoBitmap.recycle();
        }

        photoBitmap = BitmapUtil.decodeSampledBitmap(mContext, photoUri, 1800, 1200);

        showLoadDialog("上传生活照中...");

        startThread(new BackgroundTask() {

            @Override
            public void doInBackground() throws InterruptedException {
                try {
                    LifePhoto lifePhoto = new LifePhoto();
                    UploadImgBean imgRd;
                    byte[] photo = BitmapUtil.compressToBytes(Bitmap.CompressFormat.JPEG, photoBitmap, 600);
                    imgRd = ApiRequests.uploadImage(
                            mContext, GlobalState.getSignParams(), photo, null);
                    if (imgRd.isSucc()) {
                        lifePhoto.life_photo = imgRd.getImgUrl();
                    } else {
                        ToastUtils.showShortToastAsync(mContext, imgRd.getError(), handler);
                    }

                    // Stops when the image upload gave no URL; the failure toast has already been
                    // queued above.
                    if (!StringUtil.isNotEmpty(lifePhoto.life_photo)) {
                        return;
                    }

                    ResultData resultData = ServerApi.uploadPhoto(mContext, handler, 1, lifePhoto.life_photo, null);
                    if (resultData.isSucc) {
                        com.altato.user.entity.LifePhoto lifePhotoResp = (com.altato.user.entity.LifePhoto) resultData.oData;
                        lifePhoto.id = lifePhotoResp.life_photo_id;
                        // Rebuilds the list from the layout without its add placeholders before
                        // appending, so placeholders never reach lifePhotos.
                        if (lifePhotoLayout.removeAddItems() != null) {
                            lifePhotos = lifePhotoLayout.removeAddItems();
                        }
                        lifePhotos.add(lifePhoto);
                        handler.postTask(new Runnable() {
                            @Override
                            public void run() {
                                // A size of one means this is the user's first life photo, which
                                // triggers a full reload and refreshes the profile tab and other
                                // listeners as well as the grid.
                                if (lifePhotos.size() == 1) {
                                    loadResume(false, false);
                                    setPageRefresh(UserMeFragment.class);
                                    callActivityInterface();
                                }
                                lifePhotoLayout.setData(lifePhotos);
                            }
                        });
                    } else {
                        ToastUtils.showShortToastAsync(mContext, resultData.err, handler);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Runs in the finally block, so the loading dialog closes after success, a
                    // server error, an empty URL or an exception.
                    DialogUtil.dismissLoadingDialog(handler);
                }
            }
        });
    }

    //上传头像
    private void uploadAvatar() {
        // Avatar pipeline: decode at up to 300x300, upload the bytes to the image service, show
        // the local bitmap straight away on the UI thread, then call saveAvatar to attach the URL
        // to the resume.
        if (photoUri == null) {
            return;
        }

        if (photoBitmap != null) {
            photoBitmap.recycle();
        }

        photoBitmap = BitmapUtil.decodeSampledBitmap(mContext, photoUri, 300, 300);

        DialogUtil.showLoadingDialog(mContext, false, "上传头像中...");

        startThread(new BackgroundTask() {

            @Override
            public void doInBackground() throws InterruptedException {
                UploadImgBean imgRd;
                byte[] photo = BitmapUtil.compressToBytes(Bitmap.CompressFormat.JPEG, photoBitmap, 600);
                imgRd = ApiRequests.uploadImage(
                        mContext, GlobalState.getSignParams(), photo, null);
                if (imgRd.isSucc()) {
                    avatarUrl = imgRd.getImgUrl();

                    handler.postTask(new Runnable() {
                        @Override
                        public void run() {

                            // The bitmap appears before saveAvatar's reload, so the new face shows
                            // even while the profile save is pending.
                            avatarView.setImageBitmap(photoBitmap);
                            saveAvatar();
                        }
                    });
                } else {
                    ToastUtils.showShortToastAsync(mContext, imgRd.getError(), handler);
                }

                DialogUtil.dismissLoadingDialog(handler);
            }
        });
    }

    /**
     * Binds views, wires listeners and fills the picker options; loads must come last because
     * their callbacks touch these fields. The first load shows the spinner with no delay.
     */
    private void initView() {
        LineTop top = findViewById(R.id.lib_top);
        top.setRtxt("预览");
        // The onStart callback opens the preview and the onStop callback closes the activity.
        top.setLOrRClick(new ActionCallback() {
            @Override
            public void onStart() {
                previewResume();
            }

            @Override
            public void onStop() {
                finish();
            }
        });

        resumeTipLayout = findViewById(R.id.rl_resume_tip);
        resumeDegreeText = findViewById(R.id.tv_resume_degree);
        closeTipImage = findViewById(R.id.img_close_tip);
        closeTipImage.setOnClickListener(this);

        addEducationText = findViewById(R.id.tv_add_education);
        addEducationText.setOnClickListener(this);

        addWorkText = findViewById(R.id.tv_add_work);
        addWorkText.setOnClickListener(this);

        addCertificateText = findViewById(R.id.tv_add_certificate);
        addCertificateText.setOnClickListener(this);

        workTopLine = findViewById(R.id.v_add_work_t);
        workBottomLine = findViewById(R.id.v_add_work_b);
        educationTopLine = findViewById(R.id.v_add_education_t);
        educationBottomLine = findViewById(R.id.v_add_education_b);
        certificateTopLine = findViewById(R.id.v_add_certification_t);
        certificateBottomLine = findViewById(R.id.v_add_certification_b);

        loadingView = findViewById(R.id.lineLoading);
        loadingView.setShowLoadding();
        loadingView.setLineLoadingClick(new LineLoadingClickListener() {
            @Override
            public void onClick() {
                loadResume(true, true);
            }
        });

        ScrollView scrollView = findViewById(R.id.user_sv);
        scrollView.setOverScrollMode(ScrollView.OVER_SCROLL_NEVER);

        avatarView = findViewById(R.id.imgUserPhoto);
        avatarView.setBorder(0, 0);
        avatarView.setOnClickListener(this);

        lifePhotoLayout = findViewById(R.id.lifePhotoLayout);
        lifePhotoLayout.setOnAddViewClickLisner(new SimpleCallback() {
            @Override
            public void callback() {
                // Value 2 sends the later crop result to uploadLifePhoto.
                photoSource = 2;
                showPhotoSelector();
            }
        });
        lifePhotoLayout.setBrowseReturnMet(new BrowseReturnListener() {
            @Override
            public void onBrowse(LifePhoto lifePhoto) {
                // Opens the browser at the tapped photo's index among the real photos, falling
                // back to 0 when it isn't found; request code 80 matches the result code that
                // brings back the edited list.
                List<LifePhoto> lifePhotos =
                        lifePhotoLayout.getPhotosWithoutAdd();
                if (lifePhotos.size() < 1) {
                    return;
                }
                int position = lifePhotos.indexOf(lifePhoto);
                Intent intent = new Intent(mContext,
                        LifePhotosBrowseActivity.class);
                intent.putExtra("imgs", (Serializable) lifePhotos);
                intent.putExtra("index", position == -1 ? 0 : position);
                startActivityForResult(intent, 80);//跳转到 用户生活照
            }
        });
        lifePhotoLayout
                .setDeleteListener(new LifePhotoLayout.PhotoDeleteListener() {
                    @Override
                    public void onDelete(LifePhoto lifePhoto) {
                        deleteLifePhoto(lifePhoto);
                    }
                });

        experienceLayout = findViewById(R.id.addResumeExperienceViewLayout);
        educationLayout = findViewById(R.id.layout_education);
        certificateLayout = findViewById(R.id.layout_certificate);

        findViewById(R.id.img_edit_info).setOnClickListener(this);
        findViewById(R.id.img_edit_intention).setOnClickListener(this);
        findViewById(R.id.img_edit_self).setOnClickListener(this);
        selfDescText = findViewById(R.id.tv_self_desc);

        photoOptions.add(new PickerItem(1, "拍照"));
        photoOptions.add(new PickerItem(2, "从相册选择"));

        // Completion score and resume detail load independently; either may finish first.
        loadResumeCompletion();

        loadResume(true, false);
    }

    /**
     * Binds the whole loaded resume to the screen on the UI thread. It first checks whether the
     * saved job-intention city differs from the city stored as the current index city and, if so,
     * builds a prompt whose cancel listener calls updateJobIntention to switch the intention to
     * that city.
     */
    private void showResumeInfo() {
        if (resume.subscribe_job_info != null && StringUtil.isNotEmpty(resume.subscribe_job_info.subscribe_city_id)
                && !UserPrefs.getUserIndexCityId(mContext).equals(resume.subscribe_job_info.subscribe_city_id)) {
            ConfirmDialog confirmDialog = new ConfirmDialog(mContext, "取消", "去设置",
                    String.format("是否将意向区域修改为当前定位城市“%s”", UserPrefs.getUserIndexCityName(mContext)));
            confirmDialog.setCancelListener(new ConfirmDialog.OnCancelListener() {
                @Override
                public void onCancel() {
                    updateJobIntention();
                }
            });
            confirmDialog.setOkListener(new ConfirmDialog.OnOkListener() {
                @Override
                public void onOk() {

                }
            });
        }
        UserPrefs.getUserIndexCityName(mContext);

        // Loads the avatar from its URL at 500x500 and keeps the URL in the view's tag.
        ImageLoader.displaySized(avatarView, resume.profile_url, mContext, 500, 500);
        avatarView.setTag(resume.profile_url);

        //求职意向
        JobTextLayout txtJobStatus = findViewById(R.id.txtJobStatus);
        // The education field reuses the txtHighestDegree view that checkBasicInfoThenPreview
        // reads, so filling it here satisfies that check.
        JobTextLayout txtJobType = findViewById(R.id.txtJobType);
        JobTextLayout txtJobPosition = findViewById(R.id.txtJobPosition);
        JobTextLayout txtJobSalary = findViewById(R.id.txtJobSalary);
        JobTextLayout txtJobArea = findViewById(R.id.txtJobArea);
        JobTextLayout txtJobEducation = findViewById(R.id.txtHighestDegree);
        JobTextLayout txtJobDate = findViewById(R.id.txtJobDate);
        JobTextLayout txtJobTime = findViewById(R.id.txtJobTime);
        //求职状态
        if (resume.expect_job_status != null) {
            txtJobStatus.setText(JobStatus.valueOf(resume.expect_job_status).getDesc());
        }
        //职位类型
        txtJobType.setText(WorkType.valueOf(resume.expect_job_type).getDesc());

        // Part-time and at-home jobs label the salary as daily, all other types as monthly. The
        // range text caps the top at 30000: min 3000 with max 35000 shows 3000-30000以上, while max
        // 30000 shows 3000-30000.
        if (WorkType.PartTime.getCode() == resume.expect_job_type || WorkType.AtHome.getCode() == resume.expect_job_type) {
            txtJobSalary.setLeftText("期望日薪：");
        } else {
            txtJobSalary.setLeftText("期望月薪：");
        }

        //期望职位
        if (StringUtil.isNotEmpty(resume.subscribe_job_classify_str)) {
            // An empty category string clears the field instead of keeping text from an earlier
            // bind.
            txtJobPosition.setText(resume.subscribe_job_classify_str);
        } else {
            txtJobPosition.setText("");
        }

        //期望薪水
        txtJobSalary.setText(String.format("%s-%s", resume.expect_salary_min, resume.expect_salary_max > 30000 ? "30000以上" : resume.expect_salary_max));

        //工作区域
        if (StringUtil.isNotEmpty(resume.subscribe_address_area_str)) {
            txtJobArea.setText(resume.subscribe_address_area_str);
        } else {
            txtJobArea.setText("暂未填写");
        }

        //最高学历
        txtJobEducation.setText(resume.education_str);

        //开始结束日期
        txtJobDate.setText(JobTimeType.valueOf(resume.expect_work_time_type).getDesc());
        // Start and end are shown raw, joined by a hyphen; the time type above is mapped through
        // JobTimeType.
        txtJobTime.setText(String.format("%s-%s", resume.expect_work_time_start, resume.expect_work_time_end));

        //个人资料
        JobTextLayout txtName = findViewById(R.id.txtName);
        JobTextLayout txtSex = findViewById(R.id.txtSex);
        JobTextLayout txtAge = findViewById(R.id.txtAge);
        JobTextLayout txtArea = findViewById(R.id.txtArea);
        JobTextLayout txtUserType = findViewById(R.id.txtUserType);
        JobTextLayout txtSpecialty = findViewById(R.id.txtSpecialty);
        JobTextLayout txtHeight = findViewById(R.id.txtHeight);
        JobTextLayout txtWeight = findViewById(R.id.txtWeight);
        JobTextLayout txtUserTel = findViewById(R.id.txtUserTel);
        JobTextLayout txtUserWechat = findViewById(R.id.txtUserWechat);

        // Work years and the other basic fields are read from these views by
        // checkBasicInfoThenPreview, so empty values here can block preview.
        JobTextLayout txt_work_year = findViewById(R.id.txtWorkYear);
        txt_work_year.setText(resume.work_year);

        txtUserTel.setText(resume.telphone);
        txtUserWechat.setText(resume.wechat_number);
        txtName.setText(resume.true_name);
        txtSex.setText(Gender.valueOf(resume.sex).getDesc());
        // Age is the year difference computed from the birthday, parsed as yyyy-MM-dd, followed by
        // 岁.
        txtAge.setText(String.format("%s岁", DateUtil.parseYearDifference(resume.birthday, "yyyy-MM-dd")));
        // Shows province-city only when both names are present, otherwise the city name alone.
        if (!TextUtils.isEmpty(resume.province_name) && !TextUtils.isEmpty(resume.city_name)) {
            txtArea.setText(resume.province_name + "-" + resume.city_name);
        } else {
            txtArea.setText(resume.city_name);
        }

        if (resume.user_type != null) {
            txtUserType.setText(UserType.valueOf(resume.user_type).getDesc());
        } else {
            txtUserType.setText("-");
        }
        if (StringUtil.isNotEmpty(resume.specialty)) {
            txtSpecialty.setText(resume.specialty);
        } else {
            txtSpecialty.setText("-");
        }
        // Zero or negative height and weight count as not filled in and show a dash.
        if (resume.height > 0) {
            txtHeight.setText(String.format("%scm", resume.height));
        } else {
            txtHeight.setText("-");
        }
        if (resume.weight > 0) {
            txtWeight.setText(String.format("%skg", resume.weight));
        } else {
            txtWeight.setText("-");
        }

        // A null photo list from the server leaves the current list and grid unchanged.
        if (resume.life_photo != null) {
            lifePhotos = resume.life_photo;
            lifePhotoLayout.setData(lifePhotos);
        }

        //个人描述
        if (StringUtil.isNotEmpty(resume.desc)) {
            // An empty description clears the text; the self-evaluation editor is seeded from this
            // view's text.
            selfDescText.setText(resume.desc);
        } else {
            selfDescText.setText("");
        }

        // Hands the loading view a null error, with the timeout flag false, once every field is
        // bound.
        setResumeError(null, false);
    }

    //更新求职意向
    private void updateJobIntention() {
        // Turns the subscribed category ids into an int array. When there are none, classifyIds
        // keeps its previous value and is omitted from the request while still null.
        if (resume.subscribe_job_info != null && resume.subscribe_job_info.subscribe_job_classify_arr != null && resume.subscribe_job_info.subscribe_job_classify_arr.size() > 0) {
            classifyIds = new int[resume.subscribe_job_info.subscribe_job_classify_arr.size()];
            for (int i = 0; i < resume.subscribe_job_info.subscribe_job_classify_arr.size(); i++) {
                classifyIds[i] = Integer.valueOf(resume.subscribe_job_info.subscribe_job_classify_arr.get(i).id);
            }
        }

        executeReq(new LifecycleCallback() {
            @Override
            public void onStart() throws Exception {

            }

            @Override
            public void onFinish() throws Exception {
                // Resends the current intention unchanged except for city_id, which is taken from
                // the stored index city; this is the "set intention area to current city" action.
                JSONObject json = new JSONObject();
                json.put("expect_job_type", resume.expect_job_type);
                if (classifyIds != null) {
                    // The joined ids are wrapped in brackets and parsed as a JSON array, so
                    // joinInts must produce valid array content.
                    json.put("job_classify_id_list", new JSONArray(
                            "[" + AppUtils.joinInts(classifyIds) + "]"));
                }
                json.put("expect_salary_min", resume.expect_salary_min);
                json.put("expect_salary_max", resume.expect_salary_max);
                json.put("city_id", UserPrefs.getUserIndexCityId(mContext));
                json.put("expect_work_time_type", resume.expect_work_time_type);
                json.put("expect_work_time_start", resume.expect_work_time_start);
                json.put("expect_work_time_end", resume.expect_work_time_end);

                ServicePaymentInfo rd = executeReq("shijianke_updateStuSubscribeConfig", json, ServicePaymentInfo.class);
                if (!rd.isSucc()) {
                    ToastUtils.showShortToastAsync(mContext, rd.getAppErrDesc(), handler);
                    return;
                }

                ToastUtils.showShortToastAsync(mContext, "设置成功", handler);

                loadResume(false, false);
            }

            @Override
            public void onError(String msg) throws Exception {

            }

            @Override
            public void onStop() throws Exception {

            }
        });
    }

    @Override
    protected void refreshMet() {
        loadResume(false, false);
    }

    /**
     * refresh shows the full-page spinner first; delay waits 500 ms on the worker thread before
     * the request. A failed response puts the error on the loading view with overTime true, while
     * success stores the detail here and in GlobalState and posts the rendering.
     */
    public void loadResume(final boolean refresh, final boolean delay) {
        if (refresh) {
            loadingView.setShowLoadding();
        }

        startThread(new BackgroundTask() {
            @Override
            public void doInBackground() throws InterruptedException {
                try {
                    if (delay) {
                        Thread.sleep(500);
                    }
                    JSONObject json = new JSONObject();
                    ResumeDetail rd = executeReq("shijianke_getResumeDetail", json, ResumeDetail.class);
                    if (!rd.isSucc()) {
                        loadingView.setError(handler, rd.getAppErrDesc(), true);
                        return;
                    }

                    loadingView.setError(handler, null);
                    resume = rd;
                    // Also publishes the resume through GlobalState so other screens can read the
                    // latest copy.
                    GlobalState.currentActivist = resume;

                    post(new Runnable() {
                        @Override
                        public void run() {
                            showResumeInfo();
                        }
                    });
                } catch (Exception e) {
                    ToastUtils.showShortToastAsync(mContext, e.getMessage(), handler);
                }
            }
        });

        //教育经历
        loadEducations();

        //工作经历
        loadExperiences();

        //证书
        loadCertificates();
    }

    /**
     * Branches on the result code before the request code: codes 46, 84, 82 and 81 come from
     * editor screens and trigger a quiet reload plus page refreshes, and 80 returns the browsed
     * photo list. RESULT_OK runs the camera, album and crop steps.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (resultCode) {
        case 46:
        case 84:
        case 82:
            loadResume(false, false);
            MainAppActivityNew.refreshPages();
            callActivityInterface();
            break;
        case 81:
            // Code 81 expects an isShow extra; when true, a prompt builds that offers to open the
            // phone-rebinding screen because the contact number differs from the login account.
            boolean isShow = data.getBooleanExtra("isShow", false);
            if (isShow) {
                ConfirmDialog confirmUpdateTelDialog = new ConfirmDialog(mContext,
                        "更改绑定账号", "继续用原来的账号", "您当前的联系方式与登录账号不一致，是否更改绑定账号？", "提示");
                confirmUpdateTelDialog.setOkListener(new ConfirmDialog.OnOkListener() {
                    @Override
                    public void onOk() {
                        startActivity(new Intent(mContext, CUpdatePhoneActivity.class));
                    }
                });
            }

            loadResume(false, false);
            MainAppActivityNew.refreshPages();
            callActivityInterface();
            break;
        default:
            break;
        }

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
            // Request code 0 takes the camera image from altato_photo.jpg in the capture directory
            // and starts cropping; the crop output URI is kept for the upload.
            case 0:
                final File file = new File(ImageCaptureHelper
                        .getPhotoDirPath(), "altato_photo.jpg");
                photoUri = ImageCaptureHelper.cropImage(this,
                        FileUriHelper.getUriForFile(mContext, file));
                break;
            // Request code 1 resolves the album URI to a file path and rebuilds a file URI for the
            // cropper.
            case 1:
                final Uri orginalUri = data.getData();
                final String photoPath = ImageCaptureHelper
                        .getPathFromUri(mContext, orginalUri);

                final Uri firstImgUri = FileUriHelper.getUriForFile(mContext, new File(photoPath));

                photoUri = ImageCaptureHelper.cropImage(this, firstImgUri);
                break;
            // Request code 2 is the crop result; photoSource, set before the picker opened, picks
            // the upload.
            case 2:
                if (photoSource == 1) {
                    uploadAvatar();
                } else {
                    uploadLifePhoto();
                }
                break;
            default:
                break;
            }
        }

        // The browse screen returns its edited list under currimgs, which replaces the local list
        // and grid.
        if (resultCode == 80) {
            List<LifePhoto> list = (List<LifePhoto>) data
                    .getSerializableExtra("currimgs");
            lifePhotos = list;
            lifePhotoLayout.setData(list);
            callActivityInterface();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_resume_new);

        // initView also starts the first loads, so no request runs before the layout is inflated.
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.img_close_tip:
            //关闭提示
            resumeTipLayout.setVisibility(View.GONE);
            break;

        case R.id.img_edit_info:
            //编辑基本信息
            PartTimeBasicInfoRegisterActivity.startForResult(this, true, 81);
            break;

        // Copies the intention fields into a fresh JobSubscribeInfo for the intention editor; a
        // null job status becomes -1. It needs resume to be loaded.
        case R.id.img_edit_intention:
            JobSubscribeInfo jobSubscribeInfo = new JobSubscribeInfo();
            if (resume.expect_job_status != null) {
                jobSubscribeInfo.expect_job_status = resume.expect_job_status;
            } else {
                jobSubscribeInfo.expect_job_status = -1;
            }
            jobSubscribeInfo.expect_job_type = resume.expect_job_type;
            jobSubscribeInfo.subscribe_job_info = resume.subscribe_job_info;
            jobSubscribeInfo.subscribe_job_classify_str = resume.subscribe_job_classify_str;
            jobSubscribeInfo.expect_salary_min = resume.expect_salary_min;
            jobSubscribeInfo.expect_salary_max = resume.expect_salary_max;
            jobSubscribeInfo.expect_work_time_start = resume.expect_work_time_start;
            jobSubscribeInfo.expect_work_time_end = resume.expect_work_time_end;
            jobSubscribeInfo.expect_work_time_type = resume.expect_work_time_type;

            AddIntentionActivity.launch(mContext, jobSubscribeInfo, false);

            break;

        case R.id.img_edit_self:
            Intent selfDescIntent = new Intent(mContext, UserSelfEvaluationActivity.class);
            // Passes the displayed description so the editor opens with the current text.
            selfDescIntent.putExtra("descStr", selfDescText.getText().toString());
            startActivity(selfDescIntent);
            break;

        case R.id.imgUserPhoto:
            //上传头像
            photoSource = 1;
            showPhotoSelector();
            break;

        // Opens the work-experience editor flagged as launched from the main resume.
        case R.id.tv_add_work:
            Intent intent = new Intent(mContext, AddWorkExperienceActivity.class);
            intent.putExtra("isFromMainResume", true);
            startActivity(intent);
            break;

        case R.id.tv_add_education:
            // A null argument opens the education and certificate editors in add mode rather than
            // for an existing entry.
            AddEducationActivity.start(mContext, null);
            break;

        case R.id.tv_add_certificate:
            AddCertificateActivity.launchEdit(mContext, null);
            break;


        case R.id.tv_tip:
            // Builds the info dialog that explains public versus confidential resume visibility.
            MessageDialog messageDialog = new MessageDialog(mContext, "知道了", "提示",
                    AppUtils.fromHtml("“简历公开”：允许雇主主动查看您的简历并与您联系。<font color='#ff618e'>(推送！)</font>"), "“简历保密”：雇主无法在人才库搜索到您的简历，个人联系方式保密。");
            break;

        default:
            break;
        }
    }
}
