/*
 * Lets the user enter an ID number and attach a photo for one of two document kinds, chosen by the
 * "photo_type" intent extra (2 is the student card, 3 the health certificate), then submits both
 * to the server. onCreate builds the views, restores a previously picked photo, and loads the
 * resume detail in the background, after which refreshView fills in any number and image already
 * stored for that kind. The top bar's action either reopens the photo source dialog or calls
 * uploadPhoto, depending on hasExistingPhoto, which text edits, photo picks and successful uploads
 * keep updating together with the bar's label and clickability.
 */
package com.altato.user.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ralvonia.utillibrary.BackgroundTask;
import com.ralvonia.utillibrary.BitmapUtil;
import com.ralvonia.utillibrary.ImageLoader;
import com.ralvonia.utillibrary.StringUtil;
import com.ralvonia.utillibrary.ToastUtils;
import com.ralvonia.widgetlibrary.widget.LineTop;
import com.ixnotro.jkzhaopin.R;
import com.altato.activity.BaseActivity;
import com.altato.ApiRequests;
import com.altato.DialogUtil;
import com.altato.FileUriHelper;
import com.altato.GlobalState;
import com.altato.ImageCaptureHelper;
import com.altato.KeyboardUtils;
import com.altato.PhotoSource;
import com.altato.ResumeDetail;
import com.altato.ServerApi;
import com.altato.fragments.UserMeFragment;
import com.altato.lib.LineLoading;
import com.altato.lib.LineTextView;
import com.altato.LineLoadingClickListener;
import com.altato.ActionCallback;
import com.altato.user.dialog.DealDialog;
import com.altato.user.entity.ResultData;
import com.altato.AppUtils;
import com.jalnovel.platform.stackclient.bean.UploadImgBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class UserStudentOrHealthIdActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Appended to ImageCaptureHelper.getPhotoDirPath() in onActivityResult to locate the file a
     * camera capture is read back from.
     */
    private String photoFileName = "/altato_photo.jpg";
    private ImageView photoView;

    private LineLoading loadingView;
    private LineTextView idNumberEdit;
    private LineTop topBar;

    private ResumeDetail resumeDetail;
    /**
     * Set to 1 before every photo source dialog, forwarded by onActivityResult to onPhotoPicked
     * (which only acts on 1), and kept across recreation under the "orderNumber" key.
     */
    private int photoAction;
    /**
     * Stays 0 if the intent has no "photo_type" extra, in which case none of the type-specific
     * branches apply.
     */
    private int photoType = 0;
    /**
     * Locally picked image; when non-null, uploadPhoto uploads it instead of reusing the stored
     * URL. Recycled in onDestroy.
     */
    private Bitmap photoBitmap;
    /**
     * String form of the last picked Uri, saved in onSaveInstanceState so a recreated activity can
     * decode the photo again.
     */
    private String photoUri;
    /**
     * hasExistingPhoto makes the top bar action reopen the photo dialog instead of uploading;
     * photoUploaded makes leaving the screen return result 84.
     */
    private boolean hasExistingPhoto, photoUploaded;

    /**
     * With delay true (the retry path from the loading view) the request waits 500 ms first; the
     * first load in onCreate passes false.
     */
    private void loadResumeDetail(final boolean delay) {
        loadingView.setShowLoadding();
        BackgroundTask task = new BackgroundTask() {
            @Override
            public void doInBackground() throws InterruptedException {
                try {
                    if (delay) {
                        Thread.sleep(500);
                    }
                    JSONObject jsonObj = new JSONObject();
                    ResumeDetail ret = executeReq("shijianke_getResumeDetail",
                            jsonObj, ResumeDetail.class);
                    if (ret.isSucc()) {
                        resumeDetail = ret;
                        // The result is stored on the background thread, but refreshView touches
                        // views, so it is posted to the handler.
                        handler.postTask(new Runnable() {
                            @Override
                            public void run() {
                                refreshView();
                            }
                        });
                    } else {
                        // A failed response shows its error in the loading view. A thrown
                        // exception shows a toast and the error in the loading view.
                        loadingView.setError(handler, ret.getAppErrDesc(), true);
                    }
                } catch (Exception e) {
                    ToastUtils.showShortToastAsync(mContext, e.getMessage(), handler);
                    loadingView.setError(handler, e.getMessage(), true);
                }
            }
        };
        startThread(task);
    }

    private void takePhoto() {
        ImageCaptureHelper.takePhoto(this);
    }

    private void pickPhotoFromAlbum() {
        ImageCaptureHelper.pickImage(this);
    }

    private void showPhotoSourceDialog() {
        List<PhotoSource> dealList = new ArrayList<PhotoSource>();
        dealList.add(PhotoSource.TakePhoto);
        dealList.add(PhotoSource.Upload);
        DealDialog dialog = new DealDialog(mContext, dealList, 0, 0, 300, Gravity.CENTER);
        dialog.setListener(new DealDialog.OnDealSelectedListener() {
            @Override
            public void onDealSelected(PhotoSource source) {
                switch (source) {
                    case TakePhoto:
                        takePhoto();
                        break;
                    case Upload:
                        pickPhotoFromAlbum();
                }
            }
        });
        dialog.show();
    }

    /**
     * Checks run before any dialog is shown: an empty number or the absence of both a local bitmap
     * and a stored URL for this type only produce a toast.
     */
    private void uploadPhoto() {
        String strIdNumber = idNumberEdit.getText();
        if (strIdNumber.length() < 1) {
            ToastUtils.showShortToastAsync(mContext, "请输入证件号码", handler);
            return;
        }
        if (photoBitmap == null && !hasRemotePhoto()) {
            ToastUtils.showShortToastAsync(mContext, "请上传照片", handler);
            return;
        }
        showLoadDialog("上传数据中...");
        BackgroundTask task = new BackgroundTask() {
            @Override
            public void doInBackground() throws InterruptedException {
                try {
                    String imageUrl = null;
                    try {
                        if (photoBitmap != null) {
                            // The new bitmap is compressed to JPEG bytes and uploaded first, so
                            // the returned image URL can be sent with the number.
                            byte[] data = BitmapUtil.compressToBytes(
                                    Bitmap.CompressFormat.JPEG, photoBitmap, 600);
                            UploadImgBean uploadBean = ApiRequests.uploadJpeg(mContext,
                                    GlobalState.getSignParams(), data);
                            if (uploadBean.isSucc()) {
                                imageUrl = uploadBean.getImgUrl();
                            } else {
                                ToastUtils.showShortToastAsync(mContext, uploadBean.getError(), handler);
                                // Returning here still runs the outer finally, so the loading
                                // dialog is dismissed.
                                return;
                            }
                        } else {
                            // This branch is only reached when hasRemotePhoto() was true, so
                            // resumeDetail is loaded and the URL for the current type is reused
                            // unchanged.
                            if (photoType == 2) {//学生证
                                imageUrl = resumeDetail.stu_id_card_url;
                            }
                            if (photoType == 3) {//健康证
                                imageUrl = resumeDetail.health_cer_url;
                            }
                            // Use original image
                        }
                        ResultData ret = ServerApi.uploadPhoto(mContext, handler,
                                photoType, imageUrl, strIdNumber);
                        if (ret.isSucc) {
                            // On success the screen switches to its "修改" state: the photo counts
                            // as existing, the bar becomes clickable again, and UserMeFragment is
                            // flagged for refresh.
                            handler.postTask(new Runnable() {
                                @Override
                                public void run() {
                                    setPageRefresh(UserMeFragment.class);
                                    hasExistingPhoto = true;
                                    photoUploaded = true;
                                    topBar.setRtxt("修改");
                                    topBar.setRtxtColor(ContextCompat.getColor(mContext, R.color.white));
                                    topBar.setRClick();
                                    DialogUtil.showResultDialog(mContext, true,
                                            "上传成功！", handler);
                                }
                            });
                        } else {
                            ToastUtils.showShortToastAsync(mContext, ret.err, handler);
                        }
                    } catch (Exception e) {
                        ToastUtils
                                .showLongToastAsync(mContext, e.getMessage(), handler);
                    }
                } finally {
                    // Dismisses the dialog on every path: success, server error, failed image
                    // upload and thrown exceptions.
                    DialogUtil.dismissLoadingDialog(handler);
                }
            }
        };
        startThread(task);
    }

    /**
     * Only fills the views when the stored number for the current type is non-empty; a stored URL
     * without a number leaves the image hidden and the field empty.
     */
    private void refreshView() {
        topBar.setRtxtVisble();
        if (photoType == 2 && StringUtil.isNotEmpty(resumeDetail.stu_id_card_no)) {
            photoView.setVisibility(View.VISIBLE);
            ImageLoader.displaySized(photoView, resumeDetail.stu_id_card_url, mContext, 720, 480);
            idNumberEdit.setEditText(resumeDetail.stu_id_card_no);
            hasExistingPhoto = true;
        }
        if (photoType == 3 && StringUtil.isNotEmpty(resumeDetail.health_cer_no)) {
            photoView.setVisibility(View.VISIBLE);
            ImageLoader.displaySized(photoView, resumeDetail.health_cer_url, mContext, 720, 480);
            idNumberEdit.setEditText(resumeDetail.health_cer_no);
            hasExistingPhoto = true;
        }

        // Existing data gives a white, clickable "修改" action; otherwise "确定" is greyed and its
        // click removed until the listener in initView enables it.
        if (hasExistingPhoto) {
            topBar.setRtxt("修改");
            topBar.setRtxtColor(ContextCompat.getColor(mContext, R.color.white));
            topBar.setRClick();
        } else {
            topBar.setRtxt("确定");
            topBar.setRtxtColor(Color.parseColor("#747474"));
            topBar.setRClickNull();
        }

        loadingView.setError(handler, null);
    }

    private void initView() {
        TextView tvDesc = findViewById(R.id.txt_photo_desc);
        idNumberEdit = findViewById(R.id.editIdCar);
        // Confirm is enabled only when the text is non-empty and a local or stored photo exists;
        // enabling it also clears hasExistingPhoto, so the next tap uploads instead of reopening
        // the photo dialog.
        idNumberEdit.setOnChangeListener(new LineTextView.TextChangeListener() {
            @Override
            public void onTextChange(String input) {
                if (input.length() > 0) {
                    if (photoBitmap != null || hasRemotePhoto()) {
                        hasExistingPhoto = false;
                        topBar.setRtxt("确定");
                        topBar.setRtxtColor(ContextCompat.getColor(mContext, R.color.white));
                        topBar.setRClick();
                    } else {
                        topBar.setRtxt("确定");
                        topBar.setRtxtColor(Color.parseColor("#747474"));
                        topBar.setRClickNull();
                    }
                } else {
                    topBar.setRtxt("确定");
                    topBar.setRtxtColor(Color.parseColor("#747474"));
                    topBar.setRClickNull();
                }
            }
        });
        topBar = findViewById(R.id.lib_top);
        if (photoType == 2) {//学生证照片
            topBar.setTopStyle("学生证");
            tvDesc.setText("学生证照");
            idNumberEdit.setHint("输入学生证号");
        }
        if (photoType == 3) {//健康证照片
            topBar.setTopStyle("健康证");
            tvDesc.setText("健康证照");
            idNumberEdit.setHint("输入健康证号");
        }
        // onStart opens the photo source dialog or uploads, depending on hasExistingPhoto; onStop
        // hides the keyboard, reports result 84 if an upload succeeded, and closes the screen.
        topBar.setLOrRClick(new ActionCallback() {
            @Override
            public void onStart() {
                if (hasExistingPhoto) {
                    photoAction = 1;
                    showPhotoSourceDialog();
                } else {
                    uploadPhoto();
                }
            }

            @Override
            public void onStop() {
                KeyboardUtils.hideSoftInput(mContext);
                if (photoUploaded) {
                    setResult(84);
                }
                finish();
            }
        });

        loadingView = findViewById(R.id.lineLoading);
        // Retrying after an error reloads with the 500 ms delay.
        loadingView.setLineLoadingClick(new LineLoadingClickListener() {
            @Override
            public void onClick() {
                loadResumeDetail(true);
            }
        });

        findViewById(R.id.img_camera).setOnClickListener(this);
        photoView = findViewById(R.id.imgUploadPhoto);
        // Sizes the photo frame to the screen width minus 12 dp, with height at a 188:115 ratio.
        // For example, 1080 px wide at density 3 gives 1080 − 36 = 1044, and 1044 × 115 / 188 =
        // 638 with integer division.
        int windowWidth = AppUtils.getScreenWidth(mContext) - AppUtils.dpToPx(mContext, 12.0F);
        LinearLayout.LayoutParams wlp = (LinearLayout.LayoutParams) ((FrameLayout) findViewById(R.id.flUploadPhoto)).getLayoutParams();
        wlp.width = windowWidth;
        wlp.height = windowWidth * 115 / 188;
        findViewById(R.id.lineUploadPhoto).setOnClickListener(this);
    }

    /**
     * True only when the resume detail has loaded and the URL for the current photoType is
     * non-empty, so it is false before loadResumeDetail finishes.
     */
    public boolean hasRemotePhoto() {
        if (resumeDetail != null) {
            if (photoType == 2 && StringUtil.isNotEmpty(resumeDetail.stu_id_card_url)) {
                return true;
            }
            if (photoType == 3 && StringUtil.isNotEmpty(resumeDetail.health_cer_url)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ignores any index other than 1. The image is decoded sampled to 1800 by 1200 bounds, and if
     * a number is already typed the bar switches to an enabled "确定" so the next tap uploads.
     */
    public void onPhotoPicked(Uri imageUri, int onePhotoIndex) {
        if (onePhotoIndex == 1) {
            photoUri = imageUri.toString();
            photoBitmap = BitmapUtil.decodeSampledBitmap(mContext, imageUri,
                    1800, 1200);
            photoView.setImageBitmap(photoBitmap);
            photoView.setVisibility(View.VISIBLE);
            if (idNumberEdit.getText().length() > 0) {
                hasExistingPhoto = false;
                topBar.setRtxt("确定");
                topBar.setRtxtColor(ContextCompat.getColor(mContext, R.color.white));
                topBar.setRClick();
            }
        }
    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 46 finishes this screen with result 46 and no transition, whatever the
        // result code.
        if (requestCode == 46) {
            setResult(46);
            finish();
            overridePendingTransition(0, 0);
        } else if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 0) {
                if (photoAction == 1) {
                    // Capture results are read from the fixed file path rather than the intent,
                    // and only when photoAction is 1.
                    File pic = new File(ImageCaptureHelper.getPhotoDirPath() + photoFileName);
                    onPhotoPicked(FileUriHelper.getUriForFile(mContext, pic), photoAction);
                }
            } else if (requestCode == 1) {
                // Album results carry the picked image's Uri in the returned intent's data.
                onPhotoPicked(data.getData(), photoAction);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Same exit as the top bar's onStop, without hiding the keyboard.
        if (photoUploaded) {
            setResult(84);
        }
        finish();
    }

    @Override
    public void onClick(View v) {
        // The dialog-button cases expect the owning Dialog to be stored in the clicked view's tag.
        switch (v.getId()) {
            case R.id.rlSearchPhoneDialog:
            case R.id.btnPhoneSearchCancel:
                ((Dialog) v.getTag()).dismiss();
                break;
            case R.id.btnPhoneByPZ:
                takePhoto();
                ((Dialog) v.getTag()).dismiss();
                break;
            case R.id.btnPhoneByXC:
                pickPhotoFromAlbum();
                ((Dialog) v.getTag()).dismiss();
                break;
            case R.id.img_camera:
            case R.id.lineUploadPhoto:
                photoAction = 1;
                showPhotoSourceDialog();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_student_health_id);
        photoType = getIntent().getIntExtra("photo_type", 0);
        initView();
        // Restoring runs after initView because onPhotoPicked needs photoView, idNumberEdit and
        // topBar.
        if (savedInstanceState != null) {
            photoAction = savedInstanceState.getInt("orderNumber");
            photoUri = savedInstanceState.getString("saveOnePath");
            if (AppUtils.isNotBlank(photoUri)) {
                onPhotoPicked(Uri.parse(photoUri), 1);
            }
        }
        loadResumeDetail(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the decoded bitmap's pixels explicitly and drops the reference.
        if (photoBitmap != null) {
            photoBitmap.recycle();
            photoBitmap = null;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The same keys are read back in onCreate; photoUri is only written when non-blank.
        outState.putInt("orderNumber", photoAction);
        if (AppUtils.isNotBlank(photoUri)) {
            outState.putString("saveOnePath", photoUri);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void refreshMet() {

    }
}
