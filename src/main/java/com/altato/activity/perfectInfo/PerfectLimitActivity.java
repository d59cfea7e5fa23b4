/*
 * Screen that collects the personal details, certificates and life photos a job requires before
 * applying, and can also let the user pick work dates on a calendar. onCreate reads the intent
 * extras, initView binds the views and the calendar, and initData shows only the sections whose
 * field flag equals 1. Each edit calls refreshSubmitState, which selects the submit button only
 * when every enabled section is filled. Submitting sends the enabled fields. When a job is present
 * and enough dates are chosen, it then runs ResumeCheckCallback, which posts either
 * ContinueDialogRunnable or ApplyJobRunnable. Both paths reach applyJob, whose success dialog
 * hands off to applyCallback.
 */
package com.altato.activity.perfectInfo;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cc.ralvonia.messagelibrary.IMHelper;

import com.ralvonia.utillibrary.BackgroundTask;
import com.ralvonia.utillibrary.BitmapUtil;
import com.ralvonia.utillibrary.StatusBarUtil;
import com.ralvonia.utillibrary.StringUtil;
import com.ralvonia.utillibrary.ToastUtils;
import com.ralvonia.widgetlibrary.widget.AppWideTitleBar;
import com.ralvonia.widgetlibrary.widget.CalendarView;
import com.ralvonia.widgetlibrary.widget.DoubleCheckView;
import com.ralvonia.widgetlibrary.widget.EditInfoView;
import com.ralvonia.widgetlibrary.widget.MyImageView;
import com.albevan.nim.uikit.ralvonia.common.event.IMEnrollEvent;
import com.ralvonia.utillibrary.EventBusHelper;
import com.ixnotro.jkzhaopin.R;
import com.altato.Callback;
import com.altato.ApplyJobInfo;
import com.altato.ArriveDaysFilter;
import com.altato.BackClickListener;
import com.altato.BrowseReturnListener;
import com.altato.CertificateType;
import com.altato.PickerDialogs2;
import com.altato.DialogUtil;
import com.altato.DoubleCheckCallback;
import com.altato.FileUriHelper;
import com.altato.GlobalState;
import com.altato.ImageCaptureHelper;
import com.altato.LifePhoto;
import com.altato.LifecycleCallback;
import com.altato.OnSelectListener;
import com.altato.PhotoSource;
import com.altato.ServerApi;
import com.altato.SimpleCallback;
import com.altato.AppUtils;
import com.altato.ApiRequests;
import com.altato.activity.AddCertificateActivity;
import com.altato.activity.BaseActivity;
import com.altato.lib.LifePhotoLayout;
import com.altato.user.activity.ApplySuccessActivity;
import com.altato.user.activity.LifePhotosBrowseActivity;
import com.altato.user.activity.UserAuthenticationActivity;
import com.altato.user.dialog.BottomDialog;
import com.altato.user.entity.PickerItem;
import com.altato.user.entity.ResultData;
import com.altato.user.entity.ResumeFieldsResult;
import com.altato.user.entity.ServicePaymentInfo;
import com.altato.user.entity.UserInfoEntity;
import com.jalnovel.platform.stackclient.bean.UploadImgBean;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PerfectLimitActivity extends BaseActivity implements View.OnClickListener {
	/** 0|1 false|true　 是否显示日历￼ */
	private boolean showCalendar;
	/** 日期开始范围 */
	private String startTime;
	/** 日期结束范围 */
	private String endTime;
	/**
	 * Created only when showCalendar is true, through initCalendar; otherwise it stays null, which
	 * updateApplyEnabled and submitApply treat as having no date choice.
	 */
	private CalendarView calendarView;
	private LinearLayout calendarLayout;
	private LinearLayout allSelLayout;
	// 全选
	private MyImageView allSelImage;
	// 日期是否都选择了
	private boolean applyEnabled = true;
	// 显示月份
	private TextView calendarMonthText;
	// 显示年份
	private TextView calendarYearText;
	/**
	 * Set by the crop step in onActivityResult and read by uploadLifePhoto; photoBitmap holds the
	 * decoded image and is recycled before the next decode.
	 */
	private Uri photoUri;
	private Bitmap photoBitmap;
	private LinearLayout photoFrameLayout;
	private AppWideTitleBar titleBar;
	/**
	 * Its tag stays null until the authentication callback sets it to 3; refreshSubmitState reads
	 * null as not verified, and submitApply sends the tag as idCardVerifyStatus.
	 */
	private RelativeLayout personVerifyLayout;
	private DoubleCheckView sexView;
	private EditInfoView birthView;
	private DoubleCheckView identityView;
	private EditInfoView heightView;
	/**
	 * The student and health layouts use their tags the same way: the certificate callback sets
	 * the tag to 1, and null means the certificate is still missing.
	 */
	private RelativeLayout studentVerifyLayout;
	private RelativeLayout healthVerifyLayout;
	private LifePhotoLayout lifePhotoLayout;
	/**
	 * Its selected state doubles as the enabled flag: submitApply returns at once unless
	 * refreshSubmitState has selected it.
	 */
	private TextView submitButton;
	private TextView verifyStatusText;
	// 个人信息
	private ResumeFieldsResult userInfo;
	// 报名的职位信息
	private ApplyJobInfo jobInfo;
	/** 是否是扫码进入的 */
	private boolean fromScan;
	/** 需要用户自己实名认证 */
	private boolean idCardVerifyEnabled;
	/** 需要用户自己填入性别 */
	private boolean sexVerifyEnabled;
	/** 需要用户自己填入生日 */
	private boolean birthVerifyEnabled;
	/** 需要用户自己填入兼职标签：学生、在职 */
	private boolean identityVerifyEnabled;
	/** 需要用户自己填入身高 */
	private boolean heightVerifyEnabled;
	/** 需要用户自己上传学生证 */
	private boolean studentVerifyEnabled;
	/** 需要用户自己上传健康证 */
	private boolean healthVerifyEnabled;
	/** 需要用户自己上传生活照 */
	private boolean lifePhotoVerifyEnabled;
	// 工作天数
	private int workDays;

	/**
	 * Allowed work dates from the intent, handed to the calendar; the list size also caps workDays
	 * in onCreate.
	 */
	private List<Long> workTimes = null;

	/**
	 * Runs from the success dialog of applyJob. It posts IMEnrollEvent, then either sends an IM
	 * notice with type 1 for online jobs or 2 for others and stays on this screen, or, when not
	 * jumping to IM, sends type 4 only for online jobs and then always opens the success screen
	 * and finishes.
	 */
	private Callback applyCallback = new Callback() {
		@Override
		public void callback(Object data) {
			EventBusHelper.getInstance().post(new IMEnrollEvent());
			if (jobInfo.parttime_job.isJumpIM()) {
				IMHelper.sendApplyJobNotice(mContext, jobInfo.parttime_job.job_id,
						jobInfo.parttime_job.isOnlineJob() ? 1 : 2,
						String.valueOf(jobInfo.parttime_job.enterprise_info.account_id), true, bindAutoDispose());
			} else {
				if (jobInfo.parttime_job.isOnlineJob()) {
					IMHelper.sendApplyJobNotice(mContext, jobInfo.parttime_job.job_id, 4,
							String.valueOf(jobInfo.parttime_job.enterprise_info.account_id), false, bindAutoDispose());
				}
				ApplySuccessActivity.start(mContext, jobInfo);
				finish();
			}
		}
	};

	/**
	 * Initial all-select state; initView stores it as the Boolean tag of allSelLayout, which
	 * onClick toggles.
	 */
	private boolean allSelected = true;

	@Override
	protected void setStatusBar() {
		StatusBarUtil.INSTANCE.setColor(this, ContextCompat.getColor(this,R.color.gradient_blue_end), 0);
	}

	/**
	 * 选择照片弹窗的选项
	 */
	private List<PickerItem> selectorItems = new ArrayList<>();
	/**
	 * Photos shown in lifePhotoLayout, excluding the add entry. Before each add or remove it is
	 * reloaded from the layout, and the browse result replaces it.
	 */
	private List<LifePhoto> lifePhotos = new ArrayList<>();

	/**
	 * 检查简历
	 *
	 * @param jobId
	 * @param workTimes
	 */
	private void checkResume(final int jobId, long[] workTimes) {
		// The callback's onFinish runs the resume-check request; the job id and times travel with
		// it so that it can apply, or show the continue dialog, afterwards.
		executeReq(new ResumeCheckCallback(this, jobId, workTimes));
	}

	private CalendarView.DayClickListener dayClickListener = new CalendarView.DayClickListener() {
		@Override
		public void onDayClick(int marked, int marker, String currentDateString) {
			// Each tap passes the date string to setTimeStatus and then recomputes applyEnabled,
			// so the date-count rule is rechecked after every change.
			int currentMonth = Integer.parseInt(currentDateString.substring(currentDateString.indexOf("-") + 1,
					currentDateString.lastIndexOf("-")));
			calendarView.setTimeStatus(currentDateString);
			updateApplyEnabled();
		}
	};

	/**
	 * 日期改变event
	 */
	private CalendarView.DateChangedListener dateChangedListener = new CalendarView.DateChangedListener() {
		@Override
		public void onDateChanged(int year, int month) {
			// Keeps the month and year labels in step with the calendar page; the year text is
			// prefixed with a slash.
			calendarMonthText.setText(String.format("%s", month));
			calendarYearText.setText(String.format(" / %s", year));
		}
	};

	/**
	 * Must run before setAllowDates and setTimeRange, both of which dereference calendarView; the
	 * labels are seeded from the calendar's current month and year.
	 */
	private void initCalendar() {
		calendarView = findViewById(R.id.calendar);
		calendarYearText = findViewById(R.id.calendarCenterYear);
		calendarMonthText = findViewById(R.id.calendarCenterMonth);
		calendarMonthText.setText(String.format("%s", calendarView.getMonth()));
		calendarYearText.setText(String.format(" / %s", calendarView.getYear()));
		calendarView.setOnCalendarClickListener(dayClickListener);
		calendarView.setOnCalendarDateChangedListener(dateChangedListener);
		findViewById(R.id.calendarLeft).setOnClickListener(this);
		findViewById(R.id.calendarRight).setOnClickListener(this);
	}

	/**
	 * Called from ResumeCheckCallback.onFinish; the dialog itself is built by the posted
	 * ContinueDialogRunnable.
	 */
	final void showContinueDialog(final int jobId, final long[] workTimes) {
		post(new ContinueDialogRunnable(this, jobId, workTimes));
	}

	/**
	 * 拍照
	 */
	private void takePhoto() {
		ImageCaptureHelper.takePhoto(this);
	}

	/**
	 * 获取照片地址
	 */
	private void pickPhotoFromAlbum() {
		ImageCaptureHelper.pickImage(this);
	}

	/**
	 * 选择照片弹窗
	 */
	private void showPhotoSelector() {
		List<PhotoSource> itemList = new ArrayList<>();
		itemList.add(PhotoSource.TakePhoto);
		itemList.add(PhotoSource.Upload);
		// initData fills selectorItems with ids 1 and 2, which this callback maps to the camera
		// and the album; any other id does nothing.
		BottomDialog dialog = new BottomDialog.Builder().items(selectorItems).callback(new Callback() {
			@Override
			public void callback(Object data) {
				PickerItem item = (PickerItem) data;
				if (item.getId() == 1) {
					takePhoto();
				} else if (item.getId() == 2) {
					pickPhotoFromAlbum();
				}
			}
		}).build();
		dialog.show(getSupportFragmentManager(), "dialog_photo_selector");
	}

	/**
	 * 提交数据
	 */
	private void submitApply() {
		// The button is selected only once every enabled requirement is met. With
		// lifePhotoVerifyEnabled, for example, at least one photo exists, which the lifePhotoUrl
		// step below relies on.
		if (!submitButton.isSelected()) {
			return;
		}
		executeReq(new LifecycleCallback() {
			@Override
			public void onStop() throws Exception {
			}

			@Override
			public void onStart() throws Exception {
			}

			@Override
			public void onFinish() throws Exception {
				// Only sections that initData enabled are sent; disabled ones are left out of
				// params entirely.
				JSONObject params = new JSONObject();
				if (idCardVerifyEnabled) {
					params.put("idCardVerifyStatus", personVerifyLayout.getTag());
				}
				if (sexVerifyEnabled) {
					params.put("sex", sexView.getSex());
				}
				if (birthVerifyEnabled) {
					params.put("birthday", birthView.getText());
				}
				if (identityVerifyEnabled) {
					params.put("userType", identityView.getIdentity());
				}
				if (heightVerifyEnabled) {
					params.put("height", heightView.getText());
				}
				if (lifePhotoVerifyEnabled) {
					// Only the first photo's URL is sent.
					List<LifePhoto> photos = lifePhotoLayout.removeAddItems();
					params.put("lifePhotoUrl", photos.get(0).life_photo);
				}
				// Synchronous request inside onFinish; its result decides whether to go on to the
				// job application.
				ServicePaymentInfo paymentInfo = executeReq("shijianke_jobApplyLimitAddService", params, ServicePaymentInfo.class);
				if (paymentInfo.isSucc()) {
					// Without job info the screen only completes the profile, so it closes after
					// saving.
					if (jobInfo == null) {
						showMsg("提交成功！");
						finish();
						return;
					}
					// Checked after saving, so the profile data is already stored when too few
					// dates are chosen and the user is asked to pick more.
					if (!applyEnabled) {
						showMsg("请选择足够的工作日期");
						return;
					}
					// With no calendar the times are null, which makes applyJob leave out
					// stu_work_time.
					checkResume(jobInfo.parttime_job.job_id,
							calendarView == null ? null : calendarView.getSelectedDateMillis());
				} else {
					showMsg(paymentInfo.getAppErrDesc());
				}
			}

			@Override
			public void onError(String err) throws Exception {
			}
		});

	}

	/**
	 * 报名职位
	 */
	final void applyJob(final int jobId, final long[] workTimes) {
		// Runs on a background thread through startThread, so every toast and dialog change goes
		// through handler.
		startThread(new BackgroundTask() {
			@Override
			public void doInBackground() throws InterruptedException {
				try {
					JSONObject params = new JSONObject();
					params.put("job_id", jobId);
					// A null array leaves out the time field; an empty array stops with a toast
					// before the loading dialog is shown.
					if (workTimes != null) {
						if (workTimes.length <= 0) {
							ToastUtils.showShortToastAsync(mContext, "请选择时间", handler);
							return;
						}
						// The joined text is wrapped in brackets and parsed as a JSON array; if it
						// does not parse, the exception reaches the catch and its message is
						// toasted.
						JSONArray jsonArray = new JSONArray("[" + AppUtils.joinLongs(workTimes) + "]");
						params.put("stu_work_time", jsonArray);
					}
					showLoadDialog("投递中...");
					ServicePaymentInfo paymentInfo = executeReq("shijianke_candidateApplyJob", params,
							ServicePaymentInfo.class);
					// Dismissed before the result is inspected so that neither outcome leaves the
					// loading dialog up; the catch dismisses it too.
					DialogUtil.dismissLoadingDialog(handler);
					if (paymentInfo.isSucc()) {
						// On success the registered activity callback runs first, then the result
						// dialog hands control to applyCallback.
						callActivityInterface();
						DialogUtil.showResultDialog(mContext, true, "已报名", handler, applyCallback);
						return;
					}
					ToastUtils.showShortToastAsync(mContext, paymentInfo.getAppErrDesc(), handler);
				} catch (Exception err) {
					DialogUtil.dismissLoadingDialog(handler);
					ToastUtils.showShortToastAsync(mContext, err.getMessage(), handler);
				}
			}
		});

	}

	/**
	 * 刷新提交状态
	 */
	private void refreshSubmitState() {
		// Starts by deselecting the button and removing its listener, then returns at the first
		// enabled requirement still missing. Only when every check passes are the selection and
		// the listener restored. For example, with only sexVerifyEnabled set and sex still 2, the
		// button stays unselected.
		submitButton.setOnClickListener(null);
		submitButton.setSelected(false);
		if (personVerifyLayout.getTag() == null && idCardVerifyEnabled) {
			return;
		}
		// sexView and identityView report 2 when no choice has been made.
		if (sexView.getSex() == 2 && sexVerifyEnabled) {
			return;
		}
		if (TextUtils.isEmpty(birthView.getText()) && birthVerifyEnabled) {
			return;
		}
		if (identityView.getIdentity() == 2 && identityVerifyEnabled) {
			return;
		}
		if (TextUtils.isEmpty(heightView.getText()) && heightVerifyEnabled) {
			return;
		}
		if (studentVerifyLayout.getTag() == null && studentVerifyEnabled) {
			return;
		}
		if (healthVerifyLayout.getTag() == null && healthVerifyEnabled) {
			return;
		}
		// Counts the photos without the add entry.
		if (lifePhotoLayout.removeAddItems().size() < 1 && lifePhotoVerifyEnabled) {
			return;
		}
		submitButton.setSelected(true);
		submitButton.setOnClickListener(this);
	}

	/**
	 * 上传生活照
	 */
	private void uploadLifePhoto() {
		// Nothing to upload until a crop has produced photoUri.
		if (photoUri == null) {
			return;
		}
		// Recycles the previous decode so that only one bitmap is held.
		if (photoBitmap != null) {
			photoBitmap.recycle();
		}
		// Decoded within 1800 by 1200 bounds; the background task then compresses it to JPEG bytes
		// with the 600 argument before upload.
		photoBitmap = BitmapUtil.decodeSampledBitmap(mContext, photoUri, 1800, 1200);
		showLoadDialog("上传生活照中...");
		startThread(new BackgroundTask() {
			@Override
			public void doInBackground() throws InterruptedException {
				try {
					LifePhoto lifePhoto = new LifePhoto();
					// 压缩图片
					byte[] bytes = BitmapUtil.compressToBytes(Bitmap.CompressFormat.JPEG, photoBitmap, 600);
					// 上传图片
					UploadImgBean uploadImgBean = ApiRequests.uploadJpeg(mContext, GlobalState.getSignParams(), bytes);
					// A failed image upload leaves life_photo unset, so the emptiness check below
					// returns early; finally still dismisses the loading dialog.
					if (uploadImgBean.isSucc()) {
						lifePhoto.life_photo = uploadImgBean.getImgUrl();
					} else {
						ToastUtils.showShortToastAsync(mContext, uploadImgBean.getError(), handler);
					}
					// 顺带上传服务器
					if (!StringUtil.isNotEmpty(lifePhoto.life_photo)) {
						return;
					}
					// The second step registers the uploaded URL with the server, which returns
					// the id that deleteLifePhoto later uses.
					ResultData uploadResult = ServerApi.uploadPhoto(mContext, handler, 1, lifePhoto.life_photo,null);
					if (uploadResult.isSucc) {
						lifePhoto.id = ((com.altato.user.entity.LifePhoto) uploadResult.oData).life_photo_id;
						// 如果有原数据先添加到数组中
						if (lifePhotoLayout.removeAddItems() != null) {
							lifePhotos = lifePhotoLayout.removeAddItems();
						}
						lifePhotos.add(lifePhoto);
						// The layout and the submit state are updated through handler because this
						// code runs on the background thread.
						handler.postTask(new Runnable() {
							@Override
							public void run() {
								// 调用activity的接口
								if (lifePhotos.size() == 1) {
									callActivityInterface();
								}
								lifePhotoLayout.setData(lifePhotos);
								refreshSubmitState();
							}
						});
					} else {
						ToastUtils.showLongToastAsync(mContext, uploadResult.err, handler);
					}
				} catch (Exception err) {
					err.printStackTrace();
					ToastUtils.showShortToastAsync(mContext, "上传生活照失败", handler);
				} finally {
					DialogUtil.dismissLoadingDialog(handler);
				}
			}
		});

	}

	/**
	 * 开启Intent
	 *
	 * @param context
	 * @param userInfo  个人信息
	 * @param jobInfo   招聘信息
	 * @param workTimes 工作日期
	 * @param showCalendar
	 * @param startTime
	 * @param endTime
	 * @param workDays
	 * @param fromScan  是否扫码过来的
	 */
	public static void start(Context context, ResumeFieldsResult userInfo, ApplyJobInfo jobInfo, List<Long> workTimes
			, boolean showCalendar, String startTime, String endTime, long workDays, boolean fromScan) {
		// Each argument travels as an intent extra that onCreate reads back. workTimes goes
		// through a Bundle as a Serializable, so the list passed in must be serializable; workDays
		// is sent as a long and narrowed to int on arrival.
		Intent intent = new Intent(context, PerfectLimitActivity.class);
		intent.putExtra("intent_extra_data", userInfo);
		intent.putExtra("intent_extra_job_data", jobInfo);
		intent.putExtra("intent_extra_from_scan", fromScan);
		intent.putExtra("intent_extra_show_calendar", showCalendar);
		intent.putExtra("intent_extra_start_time", startTime);
		intent.putExtra("intent_extra_end_time", endTime);
		intent.putExtra("intent_extra_work_days", workDays);
		Bundle bundle = new Bundle();
		bundle.putSerializable("intent_extra_work_times", (Serializable) workTimes);
		intent.putExtras(bundle);
		context.startActivity(intent);
	}

	/**
	 * 初始化数据
	 */
	private void initData() {
		// A job changes the title and the button text; without one the screen only completes the
		// profile.
		if (jobInfo != null) {
			titleBar.setBarText("限制条件", "请先完善以下信息才能报名哦~", "取消");
			submitButton.setText("报名");
		}
		// Ids 1 and 2 are what showPhotoSelector maps to the camera and the album; they are added
		// before the userInfo check so the selector always has items.
		selectorItems.add(new PickerItem(1, "拍照"));
		selectorItems.add(new PickerItem(2, "从相册选择"));
		if (userInfo == null) {
			return;
		}
		UserInfoEntity userInfoEntity = userInfo.fields;
		// Each requirement is on only when its field equals 1; any other value hides that section
		// and its divider, and refreshSubmitState skips it.
		idCardVerifyEnabled = userInfoEntity.idCardVerifyStatus == 1;
		sexVerifyEnabled = userInfoEntity.sex == 1;
		birthVerifyEnabled = userInfoEntity.birthday == 1;
		identityVerifyEnabled = userInfoEntity.userType == 1;
		heightVerifyEnabled = userInfoEntity.height == 1;
		studentVerifyEnabled = userInfoEntity.stuIdCard == 1;
		healthVerifyEnabled = userInfoEntity.healthCer == 1;
		lifePhotoVerifyEnabled = userInfoEntity.lifePhotoUrl == 1;

		personVerifyLayout.setVisibility(idCardVerifyEnabled ? View.VISIBLE : View.GONE);
		sexView.setVisibility(sexVerifyEnabled ? View.VISIBLE : View.GONE);
		findViewById(R.id.view_sex_divider).setVisibility(sexVerifyEnabled ? View.VISIBLE : View.GONE);
		birthView.setVisibility(birthVerifyEnabled ? View.VISIBLE : View.GONE);
		findViewById(R.id.view_birth_divider).setVisibility(birthVerifyEnabled ? View.VISIBLE : View.GONE);
		identityView.setVisibility(identityVerifyEnabled ? View.VISIBLE : View.GONE);
		heightView.setVisibility(heightVerifyEnabled ? View.VISIBLE : View.GONE);
		studentVerifyLayout.setVisibility(studentVerifyEnabled ? View.VISIBLE : View.GONE);
		healthVerifyLayout.setVisibility(healthVerifyEnabled ? View.VISIBLE : View.GONE);
		findViewById(R.id.view_health_verify_divider).setVisibility(healthVerifyEnabled ? View.VISIBLE : View.GONE);
		photoFrameLayout.setVisibility(lifePhotoVerifyEnabled ? View.VISIBLE : View.GONE);
		findViewById(R.id.view_photo_frame_divider).setVisibility(lifePhotoVerifyEnabled ? View.VISIBLE : View.GONE);
	}

	/**
	 * 初始化UI
	 */
	private void initView() {
		verifyStatusText = findViewById(R.id.tv_verify_status);

		allSelLayout = findViewById(R.id.lineAllSel);
		// This Boolean tag is the all-select state that onClick flips.
		allSelLayout.setTag(allSelected);
		allSelLayout.setOnClickListener(this);
		allSelImage = findViewById(R.id.imgBtnAllSel);
		allSelImage.setImageResource(allSelected ? R.drawable.ic_check_circle : R.drawable.ic_uncheck_circle);

		calendarLayout = findViewById(R.id.ll_calendar);
		// initCalendar creates calendarView before setAllowDates and setTimeRange use it;
		// setTimeRange also applies the all-select flag to the calendar.
		if (showCalendar) {
			calendarLayout.setVisibility(View.VISIBLE);
			initCalendar();
			setAllowDates(workTimes);
			setTimeRange(startTime, endTime);
		} else {
			calendarLayout.setVisibility(View.GONE);
		}
		// Runs before the remaining views are bound, since it needs only jobInfo, workDays and
		// calendarView, which onCreate and the calendar branch have already set.
		updateApplyEnabled();

		titleBar = findViewById(R.id.app_wide_bar);
		titleBar.setOnClickListener(new BackClickListener() {
			@Override
			public void onBackClick() {
				finish();
			}
		});
		personVerifyLayout = findViewById(R.id.layout_person_verify);
		sexView = findViewById(R.id.layout_sex);
		birthView = findViewById(R.id.layout_birth);
		identityView = findViewById(R.id.layout_identity);
		heightView = findViewById(R.id.layout_height);
		studentVerifyLayout = findViewById(R.id.layout_student_verify);
		healthVerifyLayout = findViewById(R.id.layout_health_verify);
		photoFrameLayout = findViewById(R.id.layout_photo_frame);
		lifePhotoLayout = findViewById(R.id.layout_photo);
		// Seeded with an empty list so the layout starts without photos.
		lifePhotoLayout.setData(new ArrayList<LifePhoto>());
		submitButton = findViewById(R.id.tv_action);
		personVerifyLayout.setOnClickListener(this);
		birthView.setOnClickListener(this);
		studentVerifyLayout.setOnClickListener(this);
		healthVerifyLayout.setOnClickListener(this);
		submitButton.setOnClickListener(this);

		// 双选框
		sexView.setCallback(new DoubleCheckCallback() {
			@Override
			public void onClick() {
				refreshSubmitState();
			}
		});
		identityView.setCallback(new DoubleCheckCallback() {
			@Override
			public void onClick() {
				refreshSubmitState();
			}
		});
		// 选择生活照
		lifePhotoLayout.setOnAddViewClickLisner(new SimpleCallback() {
			@Override
			public void callback() {
				showPhotoSelector();
			}
		});
		lifePhotoLayout.setBrowseReturnMet(new BrowseReturnListener() {
			@Override
			public void onBrowse(LifePhoto lifePhoto) {
				// Browsing opens only when a real photo exists; a photo missing from the list
				// opens at index 0. The edited list comes back through onActivityResult.
				List<LifePhoto> lifePhotos = lifePhotoLayout.getPhotosWithoutAdd();
				if (lifePhotos.size()<1) {
					return;
				}
				int index = lifePhotos.indexOf(lifePhoto);
				Intent intent = new Intent(mContext, LifePhotosBrowseActivity.class);
				intent.putExtra("imgs", (Serializable) lifePhotos);
				intent.putExtra("index", index == -1 ? 0 : index);
				startActivityForResult(intent, 80);
			}
		});
		// 删除生活照
		lifePhotoLayout.setDeleteListener(new LifePhotoLayout.PhotoDeleteListener() {
			@Override
			public void onDelete(LifePhoto lifePhoto) {
				deleteLifePhoto(lifePhoto);
			}
		});
	}

	/**
	 * 删除生活照
	 *
	 * @param lifePhoto
	 */
	private void deleteLifePhoto(final LifePhoto lifePhoto) {
		showLoadDialog("删除中...");
		startThread(new BackgroundTask() {
			@Override
			public void doInBackground() throws InterruptedException {
				try {
					// Deletes by photo id on the server first; the loading dialog closes before
					// the result is checked, and on failure the shown list is left unchanged.
					ResultData resultData = ServerApi.deletePhoto(mContext, handler, lifePhoto.id);
					closeLoadDialog();
					if (!resultData.isSucc) {
						ToastUtils.showLongToastAsync(mContext, resultData.err, handler);
						return;
					}
					handler.postTask(new Runnable() {
						@Override
						public void run() {
							// Re-read from the layout before removing, so the removal works on
							// what is currently displayed; remove matches by equals.
							lifePhotos = lifePhotoLayout.getPhotosWithoutAdd();
							lifePhotos.remove(lifePhoto);
							lifePhotoLayout.setData(lifePhotos);
							refreshSubmitState();
						}
					});
				} catch (Exception err) {
					err.printStackTrace();
					closeLoadDialog();
					ToastUtils.showShortToastAsync(mContext, "删除失败", handler);
				}
			}
		});
	}

	/**
	 * Requires initCalendar to have run first; otherwise calendarView is null.
	 */
	public void setAllowDates(List<Long> allowDates) {
		this.calendarView.setAllowSelDateMap(allowDates);
	}

	/**
	 * 设置开始和结束时间
	 * @param startTime
	 * @param endTime
	 */
	public void setTimeRange(String startTime,String endTime) {
		// Also applies allSelected, so a range set with the flag on starts with all-select
		// applied.
		this.calendarView.setStartOrEndTime(startTime,endTime);
		calendarView.setAll(allSelected);
	}
	/**
	 * Sets applyEnabled from the number of selected dates. The required count is workDays for ALL,
	 * and the smaller of workDays and 2, 3 or 5 for SECOND, THREE and FIVE. For example, FIVE with
	 * workDays 7 needs 5 dates, so 4 selected gives false; with workDays 3, 3 selected gives true.
	 * Missing job or date info returns without a change, a missing calendar sets true, and any
	 * other filter leaves the flag as it was.
	 */
	public void updateApplyEnabled(){
		if (jobInfo == null){
			return;
		}
		if (jobInfo.parttime_job == null){
			return;
		}
		if (jobInfo.parttime_job.apply_job_date == null){
			return;
		}
		if (calendarView == null){
			applyEnabled = true;
			return;
		}
		int len = calendarView.getSelectedDateMillis().length;
		ArriveDaysFilter arriveDaysFilter = ArriveDaysFilter.valueOf(jobInfo.parttime_job.apply_job_date);
		if (arriveDaysFilter == ArriveDaysFilter.ALL){
			if (len < workDays){
				applyEnabled = false;
			}else{
				applyEnabled = true;
			}
		}else if (arriveDaysFilter == ArriveDaysFilter.SECOND){
			if (workDays >= 2){
				if (len < 2){
					applyEnabled = false;
				}else{
					applyEnabled = true;
				}
			}else{
				if (len < workDays){
					applyEnabled = false;
				}else{
					applyEnabled = true;
				}
			}
		} else if (arriveDaysFilter == ArriveDaysFilter.THREE){
			if (workDays >= 3){
				if (len < 3){
					applyEnabled = false;
				}else{
					applyEnabled = true;
				}
			}else{
				if (len < workDays){
					applyEnabled = false;
				}else{
					applyEnabled = true;
				}
			}
		} else if (arriveDaysFilter == ArriveDaysFilter.FIVE){
			if (workDays >= 5){
				if (len < 5) {
					applyEnabled = false;
				}else{
					applyEnabled = true;
				}
			}else{
				if (len < workDays){
					applyEnabled = false;
				}else{
					applyEnabled = true;
				}
			}
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Codes 0 and 1 turn a capture or an album pick into a crop request whose uri is kept in
		// photoUri; code 2 uploads from that uri.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 0:
				// The capture is read from a fixed temp file in the photo directory rather than
				// from data.
				File tempFile = new File(ImageCaptureHelper.getPhotoDirPath(), "altato_photo.jpg");
				photoUri = ImageCaptureHelper.cropImage(this, FileUriHelper.getUriForFile(mContext, tempFile));
				break;
			case 1:
				String path = ImageCaptureHelper.getPathFromUri(mContext, data.getData());
				photoUri = ImageCaptureHelper.cropImage(this, FileUriHelper.getUriForFile(mContext, new File(path)));
				break;
			case 2: // 上传生活照
				uploadLifePhoto();
				break;
			default:
				break;
			}
		}
		// 从生活照浏览页返回
		if (resultCode == 80) {
			lifePhotos = (List<LifePhoto>) data.getSerializableExtra("currimgs");
			lifePhotoLayout.setData(lifePhotos);
			refreshSubmitState();
			callActivityInterface();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.calendarRight:
				calendarView.showNextMonth();
				break;
			case R.id.calendarLeft:
				calendarView.showPreviousMonth();
				break;
			case R.id.tv_action:
				submitApply();
				break;
			case R.id.layout_person_verify:
				// Registers a callback for the authentication screen before launching it; when the
				// callback runs, it marks the row verified with tag 3 and rechecks the submit
				// state.
				setActivityInterface(UserAuthenticationActivity.class, new Callback() {
					@Override
					public void callback(Object data) {
						verifyStatusText.setText("已认证");
						personVerifyLayout.setTag(3);
						refreshSubmitState();
					}
				}, true);
				startActivityForResult(new Intent(mContext, UserAuthenticationActivity.class), 46);
				break;
			case R.id.layout_birth:
				PickerDialogs2.showSinglePicker(mContext, new OnSelectListener() {
					@Override
					public void onSelect(String date) {
						birthView.setEditText(date);
						refreshSubmitState();
					}
				});
				break;
			case R.id.layout_student_verify:
				// The callback receives a certificate type code and marks this row only if the
				// code matches Student; the health row below does the same with Health.
				setActivityInterface(AddCertificateActivity.class, new Callback() {
					@Override
					public void callback(Object data) {
						if (CertificateType.Student.getCode() == (int) data) {
							studentVerifyLayout.setTag(1);
							refreshSubmitState();
						}
					}
				}, true);
				AddCertificateActivity.launchEditWithMode(mContext, null, CertificateType.Student.getCode());
				break;
			case R.id.layout_health_verify:
				setActivityInterface(AddCertificateActivity.class, new Callback() {
					@Override
					public void callback(Object data) {
						if (CertificateType.Health.getCode() == (int) data) {
							healthVerifyLayout.setTag(1);
							refreshSubmitState();
						}
					}
				}, true);
				AddCertificateActivity.launchEditWithMode(mContext, null, CertificateType.Health.getCode());
				break;
			case R.id.lineAllSel:
				// Flips the Boolean tag, swaps the icon, passes the new state to
				// calendarView.setAll and recomputes applyEnabled.
				boolean all = !(boolean)view.getTag();
				if (all) {
					allSelImage.setImageResource(R.drawable.ic_check_circle);
				} else {
					allSelImage.setImageResource(R.drawable.ic_uncheck_circle);
				}
				calendarView.setAll(all);
				view.setTag(all);
				updateApplyEnabled();
				break;
			default:
				break;
		}
	}

	@Override
	protected void refreshMet() {

	}

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.activity_perfect_limit);
		// Extras are read before initView because it relies on showCalendar, workTimes, the time
		// range, jobInfo and workDays.
		userInfo = (ResumeFieldsResult) getIntent().getSerializableExtra("intent_extra_data");
		jobInfo = (ApplyJobInfo) getIntent().getSerializableExtra("intent_extra_job_data");
		fromScan = getIntent().getBooleanExtra("intent_extra_from_scan", false);
		workTimes = (List<Long>) getIntent().getSerializableExtra("intent_extra_work_times");
		showCalendar = getIntent().getBooleanExtra("intent_extra_show_calendar", showCalendar);
		startTime = getIntent().getStringExtra("intent_extra_start_time");
		endTime = getIntent().getStringExtra("intent_extra_end_time");
		final long workDays = getIntent().getLongExtra("intent_extra_work_days",0);
		// workDays is capped by the number of allowed dates. For example, 5 requested with 3
		// allowed gives 3; with no list the extra is used as it is, or 0 when absent.
		if (workTimes != null){
			if (workTimes.size() < (int) workDays){
				this.workDays = workTimes.size();
			}else{
				this.workDays = (int) workDays;
			}
		}else{
			this.workDays = (int) workDays;
		}
		initView();
		initData();
	}
}
