/*
 * Builds the resume-save request from the activity's fields, its view tags and the validated
 * strings passed in, then sends it on a background thread. On success it stores the name and posts
 * SaveResumeCallback to the UI thread. A failed response or any exception becomes an async toast.
 */
package com.altato.user.activity;

import com.ralvonia.utillibrary.BackgroundTask;
import com.ralvonia.utillibrary.StringUtil;
import com.ralvonia.utillibrary.ToastUtils;
import com.altato.DialogUtil;
import com.altato.UserPrefs;
import com.altato.AppUtils;
import com.altato.Gender;
import com.altato.UserType;
import com.altato.user.entity.ServicePaymentInfo;

import org.json.JSONObject;

class SaveResumeTask extends BackgroundTask {
	final UserBasicInfoEditActivity activity;
	final String name;
	final String obode;
	final String contactTel;
	final String height;
	final String weight;

	SaveResumeTask(UserBasicInfoEditActivity activity, String name, String obode, String contactTel, String height,
			String weight) {
		this.activity = activity;
		this.name = name;
		this.obode = obode;
		this.contactTel = contactTel;
		this.height = height;
		this.weight = weight;
	}

	@Override
	public void doInBackground() throws InterruptedException {
		try {
			JSONObject paramData = new JSONObject();

			paramData.put("true_name", name);
			paramData.put("profile_url", activity.avatarUrl);
			// Coordinates are sent only when a stored latitude exists; longitude is read without
			// its own check.
			if(AppUtils.isNotBlank(UserPrefs.getLatitude(activity.mContext))){
				paramData.put("lat",UserPrefs.getLatitude(activity.mContext));
				paramData.put("lng",UserPrefs.getLongitude(activity.mContext));
			}
			// 0 means the whole city, so the key is left out unless a district was picked.
			if (activity.addressAreaId > 0) {
				paramData.put("address_area_id", activity.addressAreaId);
			}
			paramData.put("city_id", activity.cityId);
			// saveBasicInfo refuses to start the task while this tag is null, so the cast receives
			// a Gender.
			paramData.put("sex", ((Gender) activity.sexLayout.getTag()).getCode());
			paramData.put("birthday", activity.birthday);
			if (StringUtil.isNotEmpty(obode)) {
				paramData.put("obode", obode);
			}

			paramData.put("contact_tel", contactTel);
			if (StringUtil.isNotNull(activity.userTypeLayout.getTag())) {
				paramData.put("user_type", ((UserType) activity.userTypeLayout.getTag()).getCode());
			}
			if (StringUtil.isNotNull(activity.educationLayout.getTag())) {
				paramData.put("education", activity.educationLayout.getTag().toString());
			}
			if (StringUtil.isNotNull(activity.schoolLayout.getTag())) {
				// The tag holds an Integer from fillData or the school picker; a non-numeric tag
				// throws here and reaches the catch as a toast.
				paramData.put("school_id", Integer.parseInt(activity.schoolLayout.getTag().toString()));
			}
			paramData.put("profession", activity.professionView.getText());
			paramData.put("specialty", activity.specialtyView.getText());

			// Blank height or weight is sent as "0"; fillData shows these values only when they
			// are above 0, so a blank field stays blank after reload.
			if (StringUtil.isNotEmpty(height)) {
				paramData.put("height", height);
			} else {
				paramData.put("height", "0");
			}
			if (StringUtil.isNotEmpty(weight)) {
				paramData.put("weight", weight);
			} else {
				paramData.put("weight", "0");
			}

			// Blocks this worker thread until the server answers.
			ServicePaymentInfo o = activity.executeReq("shijianke_postResumeInfo_V1",
					paramData, ServicePaymentInfo.class);

			if (o.isSucc()) {
				UserPrefs.setUserName(activity.mContext, name);

				activity.handler.postTask(new SaveResumeCallback(this,o));
			} else {
				ToastUtils.showShortToastAsync(activity.mContext,  o.getAppErrDesc(),activity.handler);
			}
		} catch (Exception e) {
			ToastUtils.showShortToastAsync(activity.mContext, e.getMessage(), activity.handler);
		} finally {
			// Pairs with the showLoadingDialog call in saveBasicInfo and runs on success, failure
			// and exception alike.
			DialogUtil.dismissLoadingDialog(activity.handler);//隐藏保存中...
		}
	}

}
