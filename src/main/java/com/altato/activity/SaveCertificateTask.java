/*
 * Saves a certificate off the main thread, using the state that AddCertificateActivity leaves in
 * its package-visible fields. It first settles a photo URL, either by uploading the new bitmap as
 * JPEG or by reusing the edited certificate's URL. It then posts the record, and on success posts
 * the UI follow-ups back through the activity's handler. Every path shows errors as toasts, and
 * the finally block always dismisses the loading dialog that submit opened.
 */
package com.altato.activity;

import android.graphics.Bitmap;

import com.ralvonia.utillibrary.BackgroundTask;
import com.ralvonia.utillibrary.BitmapUtil;
import com.ralvonia.utillibrary.ToastUtils;
import com.altato.ApiRequests;
import com.altato.DialogUtil;
import com.altato.GlobalState;
import com.altato.fragments.UserMeFragment;
import com.altato.user.entity.PickerItem;
import com.altato.user.entity.ServicePaymentInfo;
import com.jalnovel.platform.stackclient.bean.UploadImgBean;

import org.json.JSONObject;

class SaveCertificateTask extends BackgroundTask {

    final AddCertificateActivity activity;
    final PickerItem typeItem;

    SaveCertificateTask(AddCertificateActivity activity, PickerItem typeItem) {
        this.activity = activity;
        this.typeItem = typeItem;
    }

    @Override
    public void doInBackground() throws InterruptedException {
        try {
            String photoUrl;
            // A new bitmap is JPEG-compressed, with 600 passed to compressToBytes, and uploaded.
            // If the upload fails, the error is shown and the method returns, and the finally
            // block still hides the dialog.
            if (activity.photoBitmap != null) {
                byte[] jpegBuf = BitmapUtil.compressToBytes(Bitmap.CompressFormat.JPEG, activity.photoBitmap, 600);
                UploadImgBean uploadImgBean = ApiRequests.uploadJpeg(activity.mContext, GlobalState.getSignParams(), jpegBuf);
                if (!uploadImgBean.isSucc()) {
                    ToastUtils.showShortToastAsync(activity.mContext, uploadImgBean.getError(), activity.handler);
                    return;
                }
                photoUrl = uploadImgBean.getImgUrl();
            } else {
                // This branch is reached only when submit found hasPhoto() true, so certificate is
                // non-null here.
                photoUrl = activity.certificate.photo_url;
            }

            JSONObject jo = new JSONObject();
            // The record id is sent only when an existing certificate is being edited.
            if(activity.certificate != null){
                jo.put("resume_certificate_id", activity.certificate.resume_certificate_id);
            }
            jo.put("type", typeItem.getId());
            // Type 4 sends the typed name. Other types send the picker title, which for an
            // unchanged edit is the stored certificate name.
            jo.put("name", typeItem.getId() == 4 ? activity.nameLayout.getText() : typeItem.getTitle());
            jo.put("photo_url", photoUrl);

            ServicePaymentInfo res = activity.executeReq("shijianke_postResumeCertificate", jo, ServicePaymentInfo.class);
            if (res.isSucc()) {
                // On success the page refresh flags, callActivityInterface with the type id, the
                // result dialog and finish all run through the handler.
                activity.handler.postTask(new Runnable() {
                    @Override
                    public void run() {
                        BaseActivity.setPageRefresh(UserMeFragment.class);
                        BaseActivity.setPageRefresh(ResumeActivityNew.class);
                        activity.callActivityInterface(typeItem.getId());
                        DialogUtil.showResultDialog(activity.mContext, true, "上传成功！", activity.handler);
                        activity.finish();
                    }
                });
            } else {
                ToastUtils.showShortToastAsync(activity.mContext, res.getAppErrDesc(), activity.handler);
            }
        }catch (Exception e){
            // Any exception, including JSON errors, is shown as a long toast with its message.
            ToastUtils.showLongToastAsync(activity.mContext, e.getMessage(), activity.handler);
        } finally {
            DialogUtil.dismissLoadingDialog(activity.handler);
        }
    }
}
