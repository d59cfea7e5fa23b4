/*
 * Background save of the basic-info form, built from the text captured by submitResume and from
 * flags, ids and widgets read live from the activity. Each optional key goes into the JSON body
 * only under its flag or when its value is present. A success stores the name and posts
 * ResumeSaveResultRunnable; a failure or exception shows a toast. The loading dialog is dismissed
 * in every case.
 */
package com.altato.user.activity;

import com.ralvonia.utillibrary.BackgroundTask;
import com.ralvonia.utillibrary.StringUtil;
import com.ralvonia.utillibrary.ToastUtils;
import com.ixnotro.jkzhaopin.R;
import com.altato.AppUtils;
import com.altato.DialogUtil;
import com.altato.Gender;
import com.altato.UserPrefs;
import com.altato.UserType;
import com.altato.user.entity.ServicePaymentInfo;

import org.json.JSONObject;

class ResumeSaveTask extends BackgroundTask {
    final PartTimeBasicInfoRegisterActivity activity;
    final String name;
    final String cityText;
    final String startWork;
    final String phone;
    final String height;
    final String weight;
    ResumeSaveTask(PartTimeBasicInfoRegisterActivity activity,
            String name,
            String cityText,
            String startWork,
            String phone,
            String height,
            String weight
    ) {
        this.activity = activity;
        this.name = name;
        this.cityText = cityText;
        this.startWork = startWork;
        this.phone = phone;
        this.height = height;
        this.weight = weight;
    }

    @Override
    public void doInBackground() throws InterruptedException {
        try {
            // 请求
            JSONObject js = new JSONObject();
            // When a flag is false, its field was hidden in the register flow, so its key is left
            // out of the body.
            if (activity.nameRequired) {
                js.put("true_name", name);
            }
            if (activity.sexRequired) {
                // Any gender state other than the boy button, including no choice, maps to girl;
                // submitResume only lets no choice through when sex is not required.
                Gender iSex = (activity.sexRadioGroup.getCheckedRadioButtonId() == R.id.rb_boy ? Gender.boy : Gender.girl);
                js.put("sex", iSex.getCode());
            }
            if (activity.birthRequired) {
                js.put("birthday", (activity.birthMonth + "-01"));
            }

            boolean cityRequired = activity.cityRequired;
            // The city keys follow the city text, not cityRequired, and city_id is sent whenever
            // the id is positive.
            if (StringUtil.isNotEmpty(cityText)) {
                js.put("obode", cityText);
                js.put("province_name", activity.provinceName);
                js.put("resume_city_id", activity.cityId);
            }
            if (activity.cityId > 0) {
                js.put("city_id", activity.cityId);
            }
            if (activity.workYearRequired) {
                // The text before the first "年" gets "-01" appended, so "2015年" becomes "2015-01";
                // text without "年" is used whole.
                js.put("start_work_time", (startWork.split("年"))[0] + "-01");
            }
            if (activity.educationRequired) {
                js.put("education", activity.highestDegreeLayout.getTag());
            }
            // Coordinates are sent only when the stored latitude is not blank.
            if (AppUtils.isNotBlank(UserPrefs.getLatitude(activity.mContext))) {
                js.put("lat",  UserPrefs.getLatitude(activity.mContext));
                js.put("lng",  UserPrefs.getLongitude(activity.mContext));
            }
            js.put("contact_tel", phone);
            if (activity.wechatRequired) {
                js.put("wechat_number", activity.wechatLayout.getText());
            }
            // user_type is sent only when an identity button is checked.
            if (activity.identityRequired && activity.identityRadioGroup.getCheckedRadioButtonId() != -1) {
                js.put("user_type", (activity.identityRadioGroup.getCheckedRadioButtonId() == R.id.rb_student ? UserType.student : UserType.Community).getCode());
            }
            if (activity.heightRequired) {
                // An empty height or weight is sent as "0".
                if (StringUtil.isNotEmpty(height)) {
                    js.put("height", height);
                } else {
                    js.put("height", "0");
                }
            }
            if (activity.weightRequired) {
                if (StringUtil.isNotEmpty(weight)) {
                    js.put("weight", weight);
                } else {
                    js.put("weight", "0");
                }
            }
            if (activity.specialtyRequired) {
                js.put("specialty", activity.specialtyLayout.getText());
            }

            if (activity.addressAreaId > 0) {
                js.put("address_area_id", activity.addressAreaId);
            }

            // The register flow posts to the V2 endpoint, and every other flow posts to V1.
            final ServicePaymentInfo result = activity.executeReq(activity.isFromRegister ? "shijianke_postResumeInfo_V2" :
                    "shijianke_postResumeInfo_V1", js, ServicePaymentInfo.class);
            if (result.isSucc()) {
                UserPrefs.setUserName(activity.mContext, name);
                activity.handler.postTask(new ResumeSaveResultRunnable(ResumeSaveTask.this, result));
            } else {
                ToastUtils.showShortToastAsync(activity.mContext, result.getAppErrDesc(), activity.handler);
            }
        } catch (Exception ex) {
            ToastUtils.showShortToastAsync(activity.mContext, ex.getMessage(), activity.handler);
        } finally {
            // Runs after success, failure or an exception, so the dialog from submitResume always
            // closes.
            DialogUtil.dismissLoadingDialog(activity.handler);
        }
    }
}
