/*
 * Edits the user's basic resume profile. onCreate binds the views and loads the resume on a
 * background thread. fillData then copies it into the views and into the package-private fields
 * and view tags that SaveResumeTask later reads, so those fields are the shared state between this
 * screen and the save. Pickers, dialogs and child activities update that state through callbacks
 * and onActivityResult. Saving validates first, the avatar goes from camera or gallery to crop to
 * upload, and the location button fills the workplace field from a one-shot AMap lookup.
 */
package com.altato.user.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.mibetra.widget.MibeTraDialog;
import com.ralvonia.utillibrary.BackgroundTask;
import com.ralvonia.utillibrary.BitmapUtil;
import com.ralvonia.utillibrary.DateUtil;
import com.ralvonia.utillibrary.ImageLoader;
import com.ralvonia.utillibrary.StringUtil;
import com.ralvonia.utillibrary.ToastUtils;
import com.ralvonia.widgetlibrary.widget.LineTextlayout;
import com.ralvonia.widgetlibrary.widget.LineTop;
import com.ralvonia.widgetlibrary.widget.MyImageView;
import com.ixnotro.jkzhaopin.R;
import com.altato.activity.BaseActivity;
import com.altato.DateSetListener;
import com.altato.ResumeDetail;
import com.altato.ImageCaptureHelper;
import com.altato.DialogUtil;
import com.altato.UserType;
import com.altato.UserPrefs;
import com.altato.lib.CircleImageView;
import com.altato.lib.LineLoading;
import com.altato.lib.LineTextView;
import com.altato.PhotoSource;
import com.altato.FileUriHelper;
import com.altato.AppUtils;
import com.altato.PermissionCallback;
import com.altato.Gender;
import com.altato.LineLoadingClickListener;
import com.altato.user.dialog.ContactInfoDialog;
import com.altato.user.dialog.ConfirmDialog;
import com.altato.user.dialog.DealDialog;
import com.altato.user.dialog.JobConditionDialog;
import com.altato.enterprise.dialog.MessageDialog;
import com.altato.user.entity.JobClassifier;
import com.altato.Callback;
import com.altato.ActionCallback;
import com.altato.EducationLevel;
import com.altato.GlobalState;
import com.altato.ApiRequests;
import com.altato.AuthStatus;
import com.altato.MibeTraMode;
import com.jalnovel.platform.stackclient.bean.UploadImgBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

//编辑基础信息
public class UserBasicInfoEditActivity extends BaseActivity implements View.OnClickListener, AMapLocationListener {

	private LineTextView nameView;
	private MyImageView nameTipImage;
	private ImageView maleSelImage;
	private ImageView femaleSelImage;
	private LineTextlayout contactTelLayout, cityLayout, birthLayout;
	private LineTextView workplaceView;
	private LineTextView heightView;
	private LineTextView weightView;
	/**
	 * Its tag holds the chosen education code; SaveResumeTask sends the tag's toString, so the tag
	 * must stay a value whose string form is that code.
	 */
	LineTextlayout educationLayout;
	LineTextView professionView;// 职业
	LineTextView specialtyView;// 主修专业
	/**
	 * Its tag holds the school id as an Integer, set by fillData or by the school picker result,
	 * and it is parsed back to an int when saving.
	 */
	LineTextlayout schoolLayout;
	private ImageView studentSelImage;
	private ImageView socialSelImage;
	private LineTop topBar;
	private CircleImageView avatarImage;



	/**
	 * Coarse and fine location are requested together before startLocation may run.
	 */
	protected String[] locationPermissions = {
			Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION };


	/**
	 * 3600 * 24 * 365L * 20 * 1000 is 630,720,000,000 ms, twenty 365-day years with leap days
	 * ignored; the L turns the product into a long before it passes the int range.
	 */
	private long selectedBirthMillis = System.currentTimeMillis() - 3600 * 24 * 365L * 20 * 1000;// 默认20岁
	/**
	 * Kept as yyyy-MM-dd; it stays null until it is loaded or picked, and saveBasicInfo refuses to
	 * save while it is empty.
	 */
	String birthday;
	/**
	 * Their tags are the selection state: sexLayout holds a Gender or null, and userTypeLayout
	 * holds a UserType or null. Saving requires a Gender, while a null user type is simply left
	 * out of the request.
	 */
	LinearLayout sexLayout, userTypeLayout; // 性别、身份
	/**
	 * Each pair of checked flags mirrors its two indicator images, and at most one flag in a pair
	 * is true; onClick and fillData keep the flags in step with the tags.
	 */
	private boolean maleChecked = false;
	private boolean femaleChecked = false;

	private boolean studentChecked = false;
	private boolean socialChecked = false;

	/**
	 * Sent as profile_url on save; fillData replaces it with the loaded resume's URL and
	 * uploadAvatar with the upload result.
	 */
	String avatarUrl = "";
	private Bitmap avatarBitmap;
	/**
	 * Set when the crop screen is launched and read by uploadAvatar when the crop result arrives
	 * with request code 2.
	 */
	private Uri photoUri; // 剪裁后的头像uri
	private JobConditionDialog educationDialog;
	/**
	 * -1 means no education; it is applied to the dialog only when the dialog is first built.
	 */
	private int educationId = -1;// 学历id
	/**
	 * 0 means no city is chosen; saveBasicInfo requires a value above 0, and openSchoolSelect
	 * falls back to the stored index city while it is 0.
	 */
	int cityId;// 城市id
	/**
	 * 0 means the whole city, and SaveResumeTask omits the district unless the value is above 0.
	 */
	int addressAreaId;// 区县id
	private LineLoading loadingView;
	/**
	 * Null until a load succeeds; SaveResumeCallback compares its telphone with the submitted
	 * contact number.
	 */
	ResumeDetail resumeDetail;

	//定位相关---------------------------------------------------
	//声明AMapLocationClient类对象
	private AMapLocationClient locationClient = null;
	//声明AMapLocationClientOption对象
	private AMapLocationClientOption locationOption = null;

	// 停止定位
	private Runnable locationTimeoutTask = new Runnable() {
		@Override
		public void run() {
			// Removed from the handler in onLocationChanged once a usable location arrives;
			// running it only tears the client down.
			stopLocation();
		}
	};

	private DateSetListener birthDateListener = new DateSetListener() {

		@Override
		public void onDateSet(MibeTraDialog dialog, long l) {
			// Keeping the millis makes the picker reopen at the chosen date, while the field shows
			// the age from parseYearDifference rather than the date itself.
			selectedBirthMillis = l;
			birthday = AppUtils.formatDate(l, "yyyy-MM-dd");
			birthLayout.setEditText(String.format("%s", DateUtil.parseYearDifference(birthday, "yyyy-MM-dd")));
		}
	};

	/**
	 * （选择照片）
	 */
	private void showPhotoSourceDialog() {
		List<PhotoSource> dataList = new ArrayList<PhotoSource>();
		dataList.add(PhotoSource.TakePhoto);
		dataList.add(PhotoSource.Upload);
		int width = 250;

		DealDialog dialog = new DealDialog(mContext, dataList, 0, 0, width, Gravity.CENTER);
		dialog.setListener(new DealDialog.OnDealSelectedListener() {
			@Override
			public void onDealSelected(PhotoSource e) {
				switch (e) {
				case TakePhoto:
					takePhoto();
					break;
				case Upload:
					pickFromGallery();
					break;
				default:
					break;
				}
			}
		});
		dialog.show();
	}

	private void showEducationDialog() {
		// The dialog is built once and reused, so educationId and the item list are read only on
		// the first open.
		if (educationDialog == null) {
			List<JobClassifier> jobClassifierList = new ArrayList<JobClassifier>();
			JobClassifier highSchool;
			highSchool = new JobClassifier();
			highSchool.job_classfier_id = EducationLevel.SENIOR_HIGH.getCode();
			highSchool.job_classfier_name = EducationLevel.SENIOR_HIGH.getDesc();
			JobClassifier yuanKe;
			yuanKe = new JobClassifier();
			yuanKe.job_classfier_id = EducationLevel.JUNIOR_COLLEGE.getCode();
			yuanKe.job_classfier_name = EducationLevel.JUNIOR_COLLEGE.getDesc();
			JobClassifier benKe;
			benKe = new JobClassifier();
			benKe.job_classfier_id = EducationLevel.UNDERGRADUATE.getCode();
			benKe.job_classfier_name = EducationLevel.UNDERGRADUATE.getDesc();
			JobClassifier shuoShi;
			shuoShi = new JobClassifier();
			shuoShi.job_classfier_id = EducationLevel.GRADUATE_STUDENT.getCode();
			shuoShi.job_classfier_name = EducationLevel.GRADUATE_STUDENT.getDesc();
			JobClassifier boShi;
			boShi = new JobClassifier();
			boShi.job_classfier_id = EducationLevel.DOCTORAL_STUDENTS.getCode();
			boShi.job_classfier_name = EducationLevel.DOCTORAL_STUDENTS.getDesc();
			JobClassifier other;
			other = new JobClassifier();
			other.job_classfier_id = EducationLevel.OTHER.getCode();
			other.job_classfier_name = EducationLevel.OTHER.getDesc();
			// Items are handed to the dialog in this order: senior high up to doctoral, then
			// other.
			jobClassifierList.add(highSchool);
			jobClassifierList.add(yuanKe);
			jobClassifierList.add(benKe);
			jobClassifierList.add(shuoShi);
			jobClassifierList.add(boShi);
			jobClassifierList.add(other);

			educationDialog = new JobConditionDialog(this.mContext);
			if (educationId != -1) {
				educationDialog.setSelectedId(educationId);
			}
			educationDialog.setItems(jobClassifierList);
			educationDialog.setCallback(new Callback() {
				@Override
				public void callback(Object obj) {
					JobClassifier jobClassifier = (JobClassifier) obj;

					educationLayout.setEditText(jobClassifier.job_classfier_name);
					// The tag receives the code, which is the value SaveResumeTask sends as
					// education.
					educationLayout.setTag(jobClassifier.job_classfier_id);
				}
			});
		}

		educationDialog.show();
	}

	/**
	 * Checks run in a fixed order, and the first failure shows a toast and returns, so only one
	 * message appears at a time. Name, gender, birthday, city and contact are required; workplace,
	 * height and weight are optional.
	 */
	private void saveBasicInfo() {
		String name = nameView.getText();
		if (StringUtil.isEmpty(name)) {
			ToastUtils.showShortToast(mContext, "请填写真实姓名");
			return;
		} else if (name.length() < 2) {
			ToastUtils.showShortToast(mContext, "姓名为2-6个汉字或字母");
			return;
		}

		if (sexLayout.getTag() == null) {
			ToastUtils.showShortToast(mContext, "请选择您的性别");
			return;
		}

		if (StringUtil.isEmpty(birthday)) {
			ToastUtils.showShortToast(mContext, "请填写您的年龄");
			return;
		}

		if (cityId <= 0) {
			ToastUtils.showShortToast(mContext, "请填写您的居住地");
			return;
		}

		String obode = workplaceView.getText();

		String contactTel = contactTelLayout.getText();
		if (StringUtil.isEmpty(contactTel)) {
			ToastUtils.showShortToast(mContext, "请填写您的联系方式");
			return;
		}
		String height = heightView.getText();
		if (StringUtil.isNotEmpty(height)) {
			// A non-empty height must parse to an int in 1..250: "180" passes, while "0" and "251"
			// end the save with a toast.
			int intHeight = Integer.valueOf(height);
			if (intHeight > 250 || intHeight <= 0) {
				ToastUtils.showShortToast(mContext, "请输入真实身高哦");
				return;
			}
		}
		String weight = weightView.getText();
		if (StringUtil.isNotEmpty(weight)) {
			int intWeight = Integer.valueOf(weight);
			// A weight outside 1..300 ends the save with a toast, like height.
			if (intWeight > 300 || intWeight <= 0) {
				ToastUtils.showShortToast(mContext, "请输入真实体重哦");
				return;
			}
		}

		AppUtils.hideKeyboard(mContext);

		// This dialog is dismissed in SaveResumeTask's finally block, whatever the outcome.
		DialogUtil.showLoadingDialog(mContext, false, "保存中...");
		// The strings are passed as typed; SaveResumeTask turns an empty height or weight into
		// "0".
		startThread(new SaveResumeTask(this, name, obode, contactTel, height, weight));
	}

	private void uploadAvatar() {
		// Nothing to upload until a crop has produced a URI.
		if (photoUri == null) {
			return;
		}

		// Frees the previous avatar's pixels once a new crop is shown in its place.
		final Bitmap previousBitmap = avatarBitmap;

		// The bitmap is decoded on the UI thread before the task starts, and the task reads it
		// back from the field, so the field must be replaced here rather than inside the task.
		avatarBitmap = BitmapUtil.decodeSampledBitmap(mContext, photoUri, 300, 300);

		DialogUtil.showLoadingDialog(mContext, false, "上传头像中...");
		startThread(new BackgroundTask() {
			@Override
			public void doInBackground() throws InterruptedException {

				// The bitmap is compressed to JPEG bytes and uploaded with the shared sign
				// parameters.
				byte[] imgData = BitmapUtil.compressToBytes(CompressFormat.JPEG,avatarBitmap,600);
				UploadImgBean result = ApiRequests.uploadJpeg(mContext, GlobalState.getSignParams(), imgData);
				if (result.isSucc()) {
					// Written on the worker thread; the next save reads it as profile_url.
					avatarUrl = result.getImgUrl();

					// The image view is touched only on the UI thread through the handler. The old
					// bitmap is recycled after the new one is shown, and only when it is a
					// different object.
					handler.postTask(new Runnable() {
						@Override
						public void run() {
							avatarImage.setImageBitmap(avatarBitmap);
							if (previousBitmap != null && previousBitmap != avatarBitmap) {
								previousBitmap.recycle();
							}
						}
					});
				} else {
					ToastUtils.showShortToastAsync(mContext, result.getError(), handler);
				}

				// Reached after either branch of the upload result.
				DialogUtil.dismissLoadingDialog(handler);
			}

		});

	}

	/**
	 * Runs on the UI thread after loadResumeDetail has stored resumeDetail. Besides filling the
	 * views, it seeds cityId, addressAreaId, educationId, birthday, avatarUrl and the selection
	 * tags that saving depends on.
	 */
	private void fillData() {
		nameView.setEditText(resumeDetail.true_name);

		// The verify status goes through Integer.valueOf into AuthStatus. A verified or pending
		// status locks the name field and shows the tip image, whose click explains the lock.
		AuthStatus stauts = AuthStatus.valueOf(Integer.valueOf(resumeDetail.id_card_verify_status));
		switch (stauts) {
		case AuthenticatedOk:
		case AuthenticatedIng://实名认证中，审核中

			nameView.setIsEnable(false);
			nameTipImage.setVisibility(View.VISIBLE);
			break;
		default:
			break;
		}
		
		if(StringUtil.isNotEmpty(resumeDetail.school_name)){
			schoolLayout.setEditText(resumeDetail.school_name);
			// The tag keeps the school id, so a save without re-picking sends the same school.
			schoolLayout.setTag(resumeDetail.school_id);
		}

		if (resumeDetail.education != null) {
			// A non-null code sets the label, the tag and educationId, so the dialog preselects it
			// when first opened.
			EducationLevel educationLevel = EducationLevel.valueOf(resumeDetail.education);
			educationLayout.setEditText(educationLevel.getDesc());
			educationLayout.setTag(resumeDetail.education);
			educationId = resumeDetail.education;
		}

		// city_id 0 is treated as unset. The label is the city name plus 市 and the area name, or
		// the city name plus 全市 when the area name is empty, the same format used for the area
		// picker result.
		if (resumeDetail.city_id != 0) {
			cityId = resumeDetail.city_id;
			addressAreaId = resumeDetail.address_area_id;
			cityLayout.setEditText(resumeDetail.city_name
					+ (StringUtil.isNotEmpty(resumeDetail.address_area_name) ? "市" + resumeDetail.address_area_name : "全市"));

		}

		// A girl or boy value selects one option and sets the tag; any other value clears both
		// options and leaves the tag null, so saving asks for a gender.
		Gender gender = Gender.valueOf(resumeDetail.sex);

		if (gender == Gender.girl) {
			femaleSelImage.setImageResource(R.drawable.icon_sex_sel_black);
			maleSelImage.setImageResource(R.drawable.icon_sex_nosel_black);

			femaleChecked = true;
			maleChecked = false;
			sexLayout.setTag(gender);
		} else if (gender == Gender.boy) {
			femaleSelImage.setImageResource(R.drawable.icon_sex_nosel_black);
			maleSelImage.setImageResource(R.drawable.icon_sex_sel_black);
			maleChecked = true;
			femaleChecked = false;
			sexLayout.setTag(gender);
		} else {
			femaleSelImage.setImageResource(R.drawable.icon_sex_nosel_black);
			maleSelImage.setImageResource(R.drawable.icon_sex_nosel_black);

			maleChecked = false;
			femaleChecked = false;
			sexLayout.setTag(null);
		}
		// Same pattern as gender; an unmatched value leaves the tag null, and the save then omits
		// user_type.
		UserType userType = UserType.valueOf(resumeDetail.user_type);

		if (userType == UserType.student) {
			studentSelImage.setImageResource(R.drawable.icon_sex_sel_black);
			socialSelImage.setImageResource(R.drawable.icon_sex_nosel_black);

			studentChecked = true;
			socialChecked = false;
			userTypeLayout.setTag(userType);
		} else if (userType == UserType.Community) {
			studentSelImage.setImageResource(R.drawable.icon_sex_nosel_black);
			socialSelImage.setImageResource(R.drawable.icon_sex_sel_black);
			socialChecked = true;
			studentChecked = false;
			userTypeLayout.setTag(userType);
		} else {
			studentSelImage.setImageResource(R.drawable.icon_sex_nosel_black);
			socialSelImage.setImageResource(R.drawable.icon_sex_nosel_black);

			socialChecked = false;
			studentChecked = false;
			userTypeLayout.setTag(null);
		}

		// Zero, which the save sends for a blank height or weight, leaves the field empty on the
		// next load.
		if (resumeDetail.height > 0) {
			heightView.setEditText("" + resumeDetail.height);
		}

		if (resumeDetail.weight > 0) {
			weightView.setEditText("" + resumeDetail.weight);
		}

		if (StringUtil.isNotEmpty(resumeDetail.obode)) {
			workplaceView.setEditText(resumeDetail.obode);
		}

		if (StringUtil.isNotEmpty(resumeDetail.birthday)) {
			// The parsed millis make the birth picker open at the stored birthday.
			selectedBirthMillis = DateUtil.parseMillis(resumeDetail.birthday, "yyyy-MM-dd");
			birthday = resumeDetail.birthday;

			birthLayout.setEditText(String.format("%s", DateUtil.parseYearDifference(birthday, "yyyy-MM-dd")));
		}

		// avatarUrl takes the server value even when it is empty, and the image is loaded at
		// 500x500 only for a non-empty URL.
		avatarUrl = resumeDetail.profile_url;
		if (avatarUrl != null && avatarUrl.length() > 0) {
			ImageLoader.displaySized(avatarImage, avatarUrl, mContext, 500, 500);
		}
		
		
		if(StringUtil.isNotEmpty(resumeDetail.profession)){
			professionView.setEditText(resumeDetail.profession);
		}
		
		if(StringUtil.isNotEmpty(resumeDetail.specialty)){
			specialtyView.setEditText(resumeDetail.specialty);
			
		}
		


		// The contact is filled without a check; saving rejects it if it is still empty.
		contactTelLayout.setEditText(resumeDetail.telphone);
		
		// The right-hand label is set only after the data has been filled.
		topBar.setRtxt("保存");
	}

	/**
	 * Launches from a handler post. With no city yet, the stored index city id is parsed and kept
	 * in cityId. The picker starts with request code 37, and its reply is recognized in
	 * onActivityResult by result code 37.
	 */
	private void openSchoolSelect(){
		handler.postTask(new Runnable(){

			@Override
			public void run() {
				if(cityId==0&&AppUtils.isNotBlank(UserPrefs.getUserIndexCityId(mContext))){
					cityId = Integer.parseInt(UserPrefs.getUserIndexCityId(mContext));
				}
				Intent intent = new Intent(mContext, SelectSchoolActivity.class);
				intent.putExtra("cityId", cityId);
				startActivityForResult(intent,37);
			}

			
			
		});
		
	}

	private void startLocation(){
		try{
				// Any earlier client is stopped first, so only one client exists at a time. The
				// request is single-shot and battery-saving, with address and cache enabled;
				// errors are only printed.
				stopLocation();
				//初始化定位
				locationClient = new AMapLocationClient(getApplicationContext());
				// 初始化AMapLocationClientOption对象
				locationOption = new AMapLocationClientOption();

				// 设置为单次定位
				locationOption.setOnceLocation(true);
				// 设置定位模式为AMapLocationMode.Battery_Saving，低功耗模式。 高精度模式:Hight_Accuracy
				locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);

				// 设置定位监听
				locationClient.setLocationListener(this);

				// 返回地址信息，并启用定位缓存
				locationOption.setNeedAddress(true);
				locationOption.setLocationCacheEnable(true);
				locationOption.setOnceLocationLatest(false);
				// 给定位客户端对象设置定位参数
				locationClient.setLocationOption(locationOption);
				//启动定位
				locationClient.startLocation();

		}catch (Exception ex){
			ex.printStackTrace();
		}
	}

	/**
	 * 停止定位
	 */
	private void stopLocation(){
		// Client and options are nulled after destroy, so a second call does nothing; onDestroy
		// and onLocationChanged both rely on that.
		if(locationClient!=null) {
			locationClient.stopLocation();
			locationClient.onDestroy();

			locationClient = null;
			locationOption = null;
		}
	}

	// 供同包中的保存任务刷新页面
	static void refreshPage(Class pageClass) {
		setPageRefresh(pageClass);
	}

	private void initView() {
		// topBar
		topBar = findViewById(R.id.lib_top);

		// onStart leads to the save checks and onStop to the exit confirmation, the same one the
		// back key uses.
		topBar.setLOrRClick(new ActionCallback() {
			@Override
			public void onStart() {
				// 保存
				saveBasicInfo();
			}

			@Override
			public void onStop() {
				confirmExit();
			}
		});

		loadingView = findViewById(R.id.lineLoading);
		// A retry passes true, so the reload waits 500 ms before sending the request.
		loadingView.setLineLoadingClick(new LineLoadingClickListener() {
			
			@Override
			public void onClick() {
				loadResumeDetail(true);
			}
		});

		sexLayout = findViewById(R.id.ll_sex);

		findViewById(R.id.ll_male).setOnClickListener(this);
		findViewById(R.id.ll_fmale).setOnClickListener(this);
		maleSelImage = findViewById(R.id.male_sel);
		femaleSelImage = findViewById(R.id.fmale_sel);

		userTypeLayout = findViewById(R.id.ll_sel_type);

		findViewById(R.id.ll_stu).setOnClickListener(this);
		findViewById(R.id.ll_social).setOnClickListener(this);
		studentSelImage = findViewById(R.id.stu_sel);
		socialSelImage = findViewById(R.id.social_sel);

		nameView = findViewById(R.id.editUserName);
		nameView.setInputType(InputType.TYPE_CLASS_TEXT);

		contactTelLayout = findViewById(R.id.txtContactTel);
		contactTelLayout.setOnClickListener(this);

		birthLayout = findViewById(R.id.txtSelBirth);
		birthLayout.setOnClickListener(this);

		cityLayout = findViewById(R.id.txtSelCity);
		cityLayout.setOnClickListener(this);

		workplaceView = findViewById(R.id.txtWorkplace);
		workplaceView.setInputType(InputType.TYPE_CLASS_TEXT);

		heightView = findViewById(R.id.editHeight);
		// Height and weight take numeric input, which saveBasicInfo parses with Integer.valueOf.
		heightView.setInputType(InputType.TYPE_CLASS_NUMBER);
		weightView = findViewById(R.id.editWeight);
		weightView.setInputType(InputType.TYPE_CLASS_NUMBER);

		educationLayout = findViewById(R.id.txtSelEducation);
		educationLayout.setOnClickListener(this);
		professionView = findViewById(R.id.txtProfession);
		specialtyView = findViewById(R.id.txtSpecialty);

		schoolLayout = findViewById(R.id.txtSelSchool);
		schoolLayout.setOnClickListener(this);

		avatarImage = findViewById(R.id.imgUserPhoto);
		avatarImage.setOnClickListener(this);

		nameTipImage = findViewById(R.id.img_name_tip);
		nameTipImage.setOnClickListener(this);


		findViewById(R.id.tv_getplace).setOnClickListener(this);

	}

	private void showBirthDatePicker() {
		// The range runs from 50 to 18 years of 365 days before now, so roughly ages 18 to 50 can
		// be picked; the picker opens at selectedBirthMillis.
		MibeTraDialog dialog = new MibeTraDialog.Builder().setMode(MibeTraMode.YEAR_MONTH)
				.setTitle("选择出生年月：").setMinTime(System.currentTimeMillis() - 3600 * 24 * 365L * 50 * 1000)// 50年前
				.setMaxTime(System.currentTimeMillis() - 3600 * 24 * 365L * 18 * 1000)// 18年前
				.setStartTime(selectedBirthMillis).setCallback(birthDateListener).build();
		if (dialog != null && !dialog.isAdded())
			dialog.show(getSupportFragmentManager(), "year_month");
	}

	/**
	 * showProg only adds a 500 ms pause before the request; onCreate passes false and the retry
	 * click passes true.
	 */
	private void loadResumeDetail(final boolean showProg) {
		loadingView.setShowLoadding();
		startThread(new BackgroundTask(){
			@Override
			public void doInBackground() throws InterruptedException {
				try {

					if (showProg) {
						Thread.sleep(500L);
					}
					JSONObject paramJson = new JSONObject();

					ResumeDetail result = executeReq("shijianke_getResumeDetail", paramJson,
							ResumeDetail.class);

					// A failed response shows the server message with the retry flag set and
					// returns before resumeDetail is touched; a success clears the error view.
					if (!result.isSucc()) {
						loadingView.setError(handler, result.getAppErrDesc(),true);
						return;
					} else {
						loadingView.setError(handler, null);
					}

					// The field is assigned on the worker thread and fillData is posted after it,
					// so the UI thread reads the new value.
					resumeDetail = result;
					handler.postTask(new Runnable() {
						@Override
						public void run() {
							fillData();
						}
					});

				} catch (Exception ex) {
					// Any exception, including a null result, toasts and shows a retryable error.
					ToastUtils.showShortToastAsync(mContext, ex.getMessage(), handler);
					loadingView.setError(handler, "加载失败，请重试", true);
				}
			}

		});
	}

	private void confirmExit() {
		// finish runs only when OK is chosen; cancelling keeps the page open with its edits.
		new ConfirmDialog(mContext,"确定","取消","您还未保存，确定要退出吗？","提示").setOkListener(new ConfirmDialog.OnOkListener() {
			@Override
			public void onOk() {
				// 关闭该页面
				AppUtils.hideKeyboard(mContext);
				finish();
			}
		});
	}

	private void showContactDialog() {

		// Whatever the dialog returns is written as text into the contact field; saving only
		// checks that it is non-empty.
		ContactInfoDialog contactInfo = new ContactInfoDialog.Builder().callback(new Callback() {
			@Override
			public void callback(Object obj) {
				String params = obj.toString();
				contactTelLayout.setEditText(params);
			}
		}).build();
		if (contactInfo != null && !contactInfo.isAdded()) {
			contactInfo.show(getSupportFragmentManager(), "contact_info_dialog");
		}

	}

	/**
	 * 拍照获取图片
	 */
	private void takePhoto() {
		ImageCaptureHelper.takePhoto(this);

	}

	/**
	 * 从相册获取图片
	 */
	private void pickFromGallery() {
		ImageCaptureHelper.pickImage(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// There are three independent checks. Result code 3 comes from the area picker, RESULT_OK
		// with request codes 0, 1 and 2 drives the camera, gallery and crop steps, and result code
		// 37 comes from the school picker. The area and school branches test resultCode, not
		// requestCode.
		if (resultCode == 3) {
			String cityName = data.getStringExtra("cityNm");
			cityId = data.getIntExtra("cityId", 0);
			String areaName = data.getStringExtra("areaNm");
			addressAreaId = data.getIntExtra("areaId", 0);

			// An area id of 0 gives the city name plus 全市; an id above 0 gives the city name plus
			// 市 and the area name.
			cityLayout.setEditText(cityName + (addressAreaId == 0 ? "全市" : "市" + areaName));
		}
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 0: {// 拍照
				// The camera writes to a fixed file name in the photo directory; the crop output
				// URI is kept in photoUri for uploadAvatar.
				File ff = new File(ImageCaptureHelper.getPhotoDirPath(), "altato_photo.jpg");
				photoUri = ImageCaptureHelper.cropImage(this, FileUriHelper.getUriForFile(mContext, ff));
			}
				break;
			case 1: {// 相册
				// The gallery URI is resolved to a file path and wrapped again by FileUriHelper
				// before cropping.
				String path = ImageCaptureHelper.getPathFromUri(mContext, data.getData());
				File f = new File(path);
				photoUri = ImageCaptureHelper.cropImage(this, FileUriHelper.getUriForFile(mContext, f));
			}
				break;
			case 2: {// 剪裁完成
				// The crop has finished, so the image at photoUri is uploaded.
				uploadAvatar();
			}
				break;
			default:
				break;
			}
		}
		if (resultCode == 37) {
			schoolLayout.setEditText(data.getStringExtra("schoolName"));
			// A missing schoolId extra stores 0 as the tag.
			schoolLayout.setTag(data.getIntExtra("schoolId", 0));
		}
	}

	@Override
	protected void refreshMet() {

	}

	@Override
	public void onBackPressed() {
		confirmExit();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 选择身份
		case R.id.ll_stu:
			// Tapping an unselected option selects it and clears its partner, and tapping the
			// selected option clears it. The tag becomes null only when neither option remains
			// checked, and the flag is flipped after the images change.
			if (!studentChecked) {
				studentSelImage.setImageResource(R.drawable.icon_sex_sel_black);

				if (socialChecked) {
					socialSelImage.setImageResource(R.drawable.icon_sex_nosel_black);
					socialChecked = false;
				}
				userTypeLayout.setTag(UserType.student);
			} else {
				studentSelImage.setImageResource(R.drawable.icon_sex_nosel_black);

				if (!socialChecked) {
					userTypeLayout.setTag(null);
				}

			}
			studentChecked = !studentChecked;
			break;
		case R.id.ll_social:
			if (!socialChecked) {
				socialSelImage.setImageResource(R.drawable.icon_sex_sel_black);

				if (studentChecked) {
					studentSelImage.setImageResource(R.drawable.icon_sex_nosel_black);
					studentChecked = false;
				}
				userTypeLayout.setTag(UserType.Community);
			} else {
				socialSelImage.setImageResource(R.drawable.icon_sex_nosel_black);

				if (!studentChecked) {
					userTypeLayout.setTag(null);
				}

			}
			socialChecked = !socialChecked;
			break;
		// 选择性别
		case R.id.ll_male:
			// Gender uses the same toggle; a null sexLayout tag makes saveBasicInfo stop and ask
			// for a gender.
			if (!maleChecked) {
				maleSelImage.setImageResource(R.drawable.icon_sex_sel_black);

				if (femaleChecked) {
					femaleSelImage.setImageResource(R.drawable.icon_sex_nosel_black);
					femaleChecked = false;
				}
				sexLayout.setTag(Gender.boy);
			} else {
				maleSelImage.setImageResource(R.drawable.icon_sex_nosel_black);

				if (!femaleChecked) {
					sexLayout.setTag(null);
				}

			}
			maleChecked = !maleChecked;
			break;
		case R.id.ll_fmale:
			if (!femaleChecked) {
				femaleSelImage.setImageResource(R.drawable.icon_sex_sel_black);

				if (maleChecked) {
					maleSelImage.setImageResource(R.drawable.icon_sex_nosel_black);
					maleChecked = false;
				}
				sexLayout.setTag(Gender.girl);
			} else {
				femaleSelImage.setImageResource(R.drawable.icon_sex_nosel_black);

				if (!maleChecked) {
					sexLayout.setTag(null);
				}

			}
			femaleChecked = !femaleChecked;
			break;
		// 头像
		case R.id.imgUserPhoto:
			showPhotoSourceDialog();
			break;

		// 选择生日
		case R.id.txtSelBirth:
			showBirthDatePicker();
			break;
		// 选择所属地区
		case R.id.txtSelCity:

			// The picker starts with request code 3 and answers with result code 3, carrying
			// cityId, cityNm, areaId and areaNm.
			Intent cityIntent = new Intent(mContext, UserSelAreaActivity.class);
			cityIntent.putExtra("isHideNoSel", true);
			cityIntent.putExtra("isHideAreaNoSel", false);
			startActivityForResult(cityIntent, 3);
			break;
		// 联系方式
		case R.id.txtContactTel:
			showContactDialog();
			break;
		case R.id.img_name_tip:

			new MessageDialog(mContext,"我知道了","提示","通过实名认证或处于“实名认证中”的用户不能再修改姓名哦~");

			break;
		// 选择学历
		case R.id.txtSelEducation:
			showEducationDialog();
			break;
			
		//选择学校
		case R.id.txtSelSchool:
			openSchoolSelect();
			break;
		case R.id.tv_getplace:
			//获取当前定位
			performCodeWithPermission("为了不影响您的正常使用，请您去设置中开启 允许程序使用定位 权限", new PermissionCallback() {
				@Override
				public void hasPermission() {
					startLocation();
				}

				@Override
				public void noPermission() {

				}
			}, locationPermissions);



			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setEnableGesture(false);
		setContentView(R.layout.activity_edit_basicinfo_layout);
		initView();
		// The first load is not delayed; resumeDetail and the seeded fields stay unset until it
		// returns.
		loadResumeDetail(false);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Releases what this screen holds: the loaded resume, the avatar bitmap and any live
		// location client.
		resumeDetail = null;
		if (avatarBitmap != null) {
			avatarBitmap.recycle();
			avatarBitmap = null;
		}

		stopLocation();
	}

	/**
	 * 定位监听
	 */

	@Override
	public void onLocationChanged(AMapLocation location) {
		// Only a result with a non-blank city code is used. It cancels the pending timeout, stops
		// the client and writes the street into the workplace field; any other result is ignored.
		if(location!=null&&AppUtils.isNotBlank(location.getCityCode())){
			handler.removeCallbacks(locationTimeoutTask);
			stopLocation();

			workplaceView.setEditText(location.getStreet());
		}
	}





}
