/*
 * Adds or edits one resume certificate: its type, a typed name for type 4, and a photo from the
 * camera or the album. The certificate extra decides the mode; it is null when adding and set when
 * editing, and initView builds the screen to match. The type picker stores the chosen PickerItem
 * as typeLayout's tag, which submit reads back. A new photo is decoded into photoBitmap. submit
 * checks the input, shows a loading dialog and hands off to SaveCertificateTask, which reads
 * nameLayout, photoBitmap and certificate directly. Deleting sends a request keyed by the
 * certificate id, and every exit goes through confirmExit.
 */
package com.altato.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.ralvonia.utillibrary.BitmapUtil;
import com.ralvonia.utillibrary.StatusBarUtil;
import com.ralvonia.utillibrary.ToastUtils;
import com.ralvonia.widgetlibrary.widget.LineTop;
import com.ixnotro.jkzhaopin.R;
import com.altato.AppUtils;
import com.altato.Callback;
import com.altato.CertificateType;
import com.altato.FileUriHelper;
import com.altato.ImageCaptureHelper;
import com.altato.IntentKeys;
import com.altato.LifecycleCallback;
import com.altato.OnOptionSelectListener;
import com.altato.PickerDialogs2;
import com.altato.ActionCallback;
import com.altato.lib.EditInfoLayout;
import com.altato.user.dialog.BottomDialog;
import com.altato.user.dialog.ConfirmDialog;
import com.altato.user.entity.PickerItem;
import com.altato.user.entity.ResumeCertificate;
import com.altato.user.entity.ServicePaymentInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AddCertificateActivity extends BaseActivity implements View.OnClickListener {
    private ImageView photoView;
    /**
     * This field is package-visible, like photoBitmap and certificate, because SaveCertificateTask
     * reads it from its background run.
     */
    EditInfoLayout nameLayout;
    private EditInfoLayout typeLayout;
    /**
     * The index options1 in the picker callback points straight into this list, so its order must
     * match the order the picker shows.
     */
    private List<PickerItem> typeItems = new ArrayList<>();
    /**
     * Holds the chooser options whose ids 1 and 2 showPhotoDialog maps to the camera and the
     * album.
     */
    private List<PickerItem> photoOptions = new ArrayList<>();
    private TextView deleteView;
    /**
     * This is set only by showPhoto. When it is non-null, the save task uploads it; otherwise the
     * existing photo_url is reused. It is recycled in onDestroy.
     */
    Bitmap photoBitmap;
    /**
     * Appended to ImageCaptureHelper.getPhotoDirPath() to find the camera image when request code
     * 0 returns.
     */
    private String photoFileName = "/altato_photo.jpg";
    private ImageView triangleView;
    private ImageView addPhotoView;
    private TextView saveView;
    private int mode;

    /**
     * Holds the certificate being edited, or null when adding; it decides the delete button, the
     * margins and the prefilled fields.
     */
    ResumeCertificate certificate;
    public static void launchEdit(Context context, ResumeCertificate certificate){
        Intent intent = new Intent(context, AddCertificateActivity.class);
        intent.putExtra(IntentKeys.EXTRA_DATA_KEY, certificate);
        context.startActivity(intent);
    }

    /**
     * Works like launchEdit but also stores mode under EXTRA_TYPE_KEY; onCreate reads it back with
     * 0 as the default.
     */
    public static void launchEditWithMode(Context context, ResumeCertificate certificate, int mode){
        Intent intent = new Intent(context, AddCertificateActivity.class);
        intent.putExtra(IntentKeys.EXTRA_DATA_KEY, certificate);
        intent.putExtra(IntentKeys.EXTRA_TYPE_KEY, mode);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_certificate);
        // Both extras must be read before initView, because initView branches on certificate.
        certificate = (ResumeCertificate) getIntent().getSerializableExtra(IntentKeys.EXTRA_DATA_KEY);
        mode = getIntent().getIntExtra(IntentKeys.EXTRA_TYPE_KEY, 0);
        initView();
    }

    /**
     * Runs at the end of initView. The lists are read only later by click handlers, so filling
     * them after the views is enough. Each type item is its code and description, so a picked
     * item's id is the code that is saved.
     */
    private void initData() {
        typeItems.add(new PickerItem(CertificateType.Student.getCode(), CertificateType.Student.getDesc()));
        typeItems.add(new PickerItem(CertificateType.Health.getCode(), CertificateType.Health.getDesc()));
        typeItems.add(new PickerItem(CertificateType.Driver.getCode(), CertificateType.Driver.getDesc()));
        typeItems.add(new PickerItem(CertificateType.Other.getCode(), CertificateType.Other.getDesc()));

        photoOptions.add(new PickerItem(1, "拍照"));
        photoOptions.add(new PickerItem(2,"从相册选择"));
    }

    private void initView() {
        typeLayout = findViewById(R.id.layout_type);
        nameLayout = findViewById(R.id.layout_name);
        addPhotoView = findViewById(R.id.img_add_photo);
        photoView = findViewById(R.id.img_photo);
        typeLayout.setOnClickListener(this);
        addPhotoView.setOnClickListener(this);
        photoView.setOnClickListener(this);
        triangleView = findViewById(R.id.img_triangle);
        saveView = findViewById(R.id.tv_save);
        saveView.setOnClickListener(this);
        deleteView = findViewById(R.id.tv_delete);
        deleteView.setOnClickListener(this);
        photoView.setVisibility(View.GONE);

        LineTop lineTop = findViewById(R.id.line_top);
        lineTop.setLOrRClick(new ActionCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onStop() {
                confirmExit();
            }
        });

        if(certificate != null){
            // The shown text is the enum description of the stored type, but the tag's title is
            // the stored name. Re-saving a type other than 4 without picking again therefore sends
            // certificate.name.
            typeLayout.setEditText(CertificateType.valueOf(certificate.type).getDesc());
            typeLayout.setTag(new PickerItem(certificate.type, certificate.name));
            // type 4 is a custom certificate whose name is typed in by the user
            if (4 == certificate.type) {
                nameLayout.setVisibility(View.VISIBLE);
                nameLayout.setEditText(certificate.name);
            } else {
                nameLayout.setVisibility(View.GONE);
            }
            // An existing URL is shown with Glide, and photoBitmap stays null, so saving without a
            // new photo keeps this URL.
            if(!TextUtils.isEmpty(certificate.photo_url)){
                photoView.setVisibility(View.VISIBLE);
                photoView.setTag(certificate.photo_url);
                Glide.with(this)
                        .load(certificate.photo_url)
                        .into(photoView);
                addPhotoView.setVisibility(View.GONE);
            }else{
                photoView.setVisibility(View.GONE);
                addPhotoView.setVisibility(View.VISIBLE);
            }

            // The delete button is shown only when editing, which is why deleteCertificate reads
            // certificate without a null check.
            deleteView.setVisibility(View.VISIBLE);
            triangleView.setVisibility(View.INVISIBLE);
        }else{
            triangleView.setVisibility(View.VISIBLE);
            deleteView.setVisibility(View.GONE);
            // In add mode there is no delete button, so the save button gets 35 dp side margins,
            // converted to pixels for the screen density.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)saveView.getLayoutParams();
            params.leftMargin = AppUtils.dpToPx(mContext,35);
            params.rightMargin = AppUtils.dpToPx(mContext, 35);
            saveView.setLayoutParams(params);
        }
        initData();
    }

    /**
     * Returns true only for an edited certificate that already has a non-empty photo URL; submit
     * uses it to allow a save with no new photo.
     */
    public boolean hasPhoto(){
        return certificate != null && !TextUtils.isEmpty(certificate.photo_url);
    }
    @Override
    protected void refreshMet() {

    }

    @Override
    public void onClick(View v) {
       switch (v.getId()){
           case R.id.layout_type:
               // The chosen item becomes the tag that submit reads, and id 4 shows the free-text
               // name field.
               PickerDialogs2.showListPicker(mContext, "证件类型", typeItems, new OnOptionSelectListener() {
                   @Override
                   public void onOptionSelect(int options1, int options2, int options3, View v) {
                       typeLayout.setEditText(typeItems.get(options1).getTitle());
                       typeLayout.setTag(typeItems.get(options1));
                       if (4 == typeItems.get(options1).getId()) {
                           nameLayout.setVisibility(View.VISIBLE);
                       } else {
                           nameLayout.setVisibility(View.GONE);
                       }
                   }
               });
               break;
           // Tapping the shown photo or the add button opens the same chooser, so a photo can be
           // replaced.
           case R.id.img_photo:
           case R.id.img_add_photo:
               showPhotoDialog();
               break;
           case R.id.tv_save:
               submit();
               break;
           case R.id.tv_delete:
               deleteCertificate();
               break;
       }
    }

    private void showPhotoDialog(){
        new BottomDialog.Builder()
                .items(photoOptions)
                .callback(new Callback(){

                    @Override
                    public void callback(Object item) {
                        PickerItem pickerItem = (PickerItem)item;
                        if(pickerItem.getId() == 1){
                            takePhoto();
                        }else if(pickerItem.getId() == 2){
                            pickFromAlbum();
                        }
                    }
                })
                .build()
                .show(getSupportFragmentManager(), "dialog_photo_selector");
    }

    private void submit(){
        PickerItem typeItem = (PickerItem)typeLayout.getTag();
        // The checks run in order: a type must be set, type 4 needs a name, and there must be a
        // new bitmap or an existing URL.
        if(typeItem == null){
            ToastUtils.showShortToast(mContext, "请选择证件类型");
            return;
        }
        if(4 == typeItem.getId() && TextUtils.isEmpty(nameLayout.getText())){
            ToastUtils.showShortToast(mContext, "请填写证件名称");
            return;
        }
        // Passing this check with photoBitmap null means certificate is non-null and has a photo
        // URL, which the task relies on.
        if(photoBitmap == null && !hasPhoto()){
            ToastUtils.showShortToastAsync(mContext, "请上传照片", handler);
            return;
        }
        // The loading dialog opened here is closed in SaveCertificateTask's finally block, whether
        // the save succeeds or fails.
        showLoadDialog("上传数据中...");
        startThread(new SaveCertificateTask(this, typeItem));
    }

    private void deleteCertificate(){
        executeReq(new LifecycleCallback() {
            @Override
            public void onStart() throws Exception {

            }

            @Override
            public void onFinish() throws Exception {
                // The request is built and run inside onFinish. On success the UI steps are posted
                // to the handler, marking ResumeActivityNew for refresh before the page closes.
                JSONObject jo = new JSONObject();
                jo.put("resume_certificate_id", certificate.resume_certificate_id);
                ServicePaymentInfo res = executeReq("shijianke_deleteResumeCertificate", jo, ServicePaymentInfo.class);
                if(res.isSucc()){
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showShortToast(mContext, "删除成功");
                            setPageRefresh(ResumeActivityNew.class);
                            finish();
                        }
                    });
                }else{
                    ToastUtils.showShortToastAsync(mContext, res.getAppErrDesc(), handler);
                }
            }

            @Override
            public void onStop() throws Exception {

            }

            @Override
            public void onError(String err) throws Exception {

            }
        });
    }
    /**
     * Both the top bar and the back key come here, and finish is called only from the OK listener.
     */
    private void confirmExit(){
        new ConfirmDialog(mContext,"确定", "取消", "您还未保存，确定要退出？")
                .setOkListener(new ConfirmDialog.OnOkListener() {
                    @Override
                    public void onOk() {
                        finish();
                    }
                });
    }

    private void takePhoto(){
        ImageCaptureHelper.takePhoto(this);
    }

    private void pickFromAlbum(){
        ImageCaptureHelper.pickImage(this);
    }

    public void showPhoto(Uri fileUrl){
        // Decodes the image sampled against an 1800 by 1200 target instead of at full size.
        // Storing it in photoBitmap makes the next save upload it.
        photoBitmap = BitmapUtil.decodeSampledBitmap(mContext, fileUrl, 1800, 1200);
        photoView.setImageBitmap(photoBitmap);
        photoView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 46 is checked before the result code, so whatever the result, this page
        // passes 46 on as its own result and closes with no animation.
        if (requestCode == 46) {
            setResult(46);
            finish();
            overridePendingTransition(0, 0);
            return;
        }
        if (resultCode == RESULT_OK) {
            // 0: photo taken with the camera, 1: image picked from the album
            switch (requestCode) {
                case 0:
                    // The camera case ignores data and rebuilds the file path from the photo
                    // directory plus photoFileName, then gets a URI from FileUriHelper.
                    File photoFile = new File(ImageCaptureHelper.getPhotoDirPath() + photoFileName);
                    showPhoto(FileUriHelper.getUriForFile(mContext, photoFile));
                    break;
                case 1:
                    // In the album case, the image URI comes from the returned intent.
                    showPhoto( data.getData());
                    break;
            }
        }
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        // Frees the decoded pixels; the null check covers pages closed without a photo ever being
        // chosen.
        if(this.photoBitmap != null){
            this.photoBitmap.recycle();
            this.photoBitmap = null;
        }
    }

    @Override
    public void onBackPressed(){
        confirmExit();
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.INSTANCE.setColor(this, ContextCompat.getColor(this, R.color.green_home_zp), 0);
    }

}
