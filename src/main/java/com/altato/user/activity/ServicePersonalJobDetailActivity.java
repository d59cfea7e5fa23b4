/*
 * Shows one service job's details and lets the user apply for it, or accept or refuse an
 * application. onCreate reads the job id, the application id and the platform-registration flag
 * from the intent, and initView wires the views and starts loadJobDetail. The loaded job is stored
 * in job and rendered by bindJobDetail through post. updateActionButtons picks the single gray
 * button or the two-button layout from platformRegistration, job.status and job.apply_status.
 * Clicks go through onClick to applyJob, or through a ConfirmDialog to ApplyDealRequest, and both
 * paths change job.apply_status and call updateActionButtons again.
 */
package com.altato.user.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvonia.utillibrary.StringUtil;
import com.ralvonia.utillibrary.ToastUtils;
import com.ralvonia.widgetlibrary.widget.LineTop;
import com.ixnotro.jkzhaopin.R;
import com.altato.activity.BaseActivity;
import com.altato.AppUtils;
import com.altato.ActionCallback;
import com.altato.GlobalState;
import com.altato.InviteStatus;
import com.altato.LifecycleCallback;
import com.altato.LineLoadingClickListener;
import com.altato.LoginHelper;
import com.altato.SalaryUnit;
import com.altato.StaffType;
import com.altato.lib.LineLoading;
import com.altato.user.dialog.ConfirmDialog;
import com.altato.user.entity.AppConfig;
import com.altato.user.entity.ServicePaymentInfo;
import com.altato.user.entity.ServicePersonalJob;

import org.json.JSONObject;

public class ServicePersonalJobDetailActivity extends BaseActivity implements
		View.OnClickListener {
	private LineLoading loadingView;
	private TextView titleText;
	private TextView serviceTypeText;
	private TextView placeText;
	private TextView dateText;
	private TextView timeText;
	private TextView descText;
	private TextView sendResumeButton;

	/**
	 * This is 0 when the intent has no id; ApplyDealRequest sends it only when applyId is not
	 * positive.
	 */
	long jobId;
	long applyId;
	private LinearLayout twoButtonLayout;
	private TextView grayButton;
	/**
	 * This is null until loadJobDetail succeeds; applyJob's success path and ApplyDealSuccessTask
	 * write apply_status on it without a null check.
	 */
	ServicePersonalJob job;
	LinearLayout salaryLayout;
	TextView salaryText;
	/**
	 * Selects between the job-status flow and the plain apply-status flow in updateActionButtons.
	 */
	boolean platformRegistration;

	private void loadJobDetail(final boolean delay) {
		executeReq(new LifecycleCallback() {
			@Override
			public void onStart() throws Exception {
				loadingView.setShowLoadding();
			}

			@Override
			public void onFinish() throws Exception {
				// The 500 ms pause applies only to retries started from the loading view's click,
				// not to the first load from initView.
				if (delay)
					Thread.sleep(500);
				JSONObject jObj = new JSONObject();
				jObj.put("service_personal_job_id", jobId);
				ServicePaymentInfo jobListShow = executeReq(
						"shijianke_getServicePersonalJobDetail", jObj,
						ServicePaymentInfo.class);
				// canClick is true here, so tapping the error runs loadJobDetail(true) again.
				if (!jobListShow.isSucc()) {
					showError(jobListShow.getAppErrDesc(), true);
					return;
				}
				job = jobListShow.service_personal_job;
				bindJobDetail(job);

			}

			@Override
			public void onError(String err) throws Exception {
				showMsg(err);
			}

			@Override
			public void onStop() throws Exception {

			}
		});
	}

	/**
	 * type is passed unchanged to dealApply as opt_type; 1 gives the apply prompt and any other
	 * value gives the refuse prompt.
	 */
	private void showConfirmDialog(final int type) {
		new ConfirmDialog(mContext, "确定", "取消",
				type == 1 ? "确定要报名吗" : "确定要拒绝吗")
				.setOkListener(new ConfirmDialog.OnOkListener() {

					@Override
					public void onOk() {
						dealApply(type);
					}
				});
	}

	private void showError(String errDesc, boolean canClick) {
		loadingView.setError(handler, errDesc, canClick);
	}

	final void updateActionButtons(ServicePersonalJob job) {

		// Every button is first reset to hidden, the default background and no listener, so a
		// repeat call after a status change keeps nothing from the previous state.
		twoButtonLayout.setVisibility(View.GONE);
		grayButton.setVisibility(View.GONE);
		grayButton.setBackgroundResource(R.drawable.job_send_bk);
		grayButton.setOnClickListener(null);
		if (platformRegistration) {
			grayButton.setVisibility(View.VISIBLE);
			// With platformRegistration, status 1 and apply_status 0 or 1, or a logged-out user,
			// make the button a clickable 报名. Status 1 with apply_status 2 falls through to the
			// InviteStatus description with no listener.
			if (job.status == 1) {
				boolean enableApply = false;
				if (this.isNotLogin || job.apply_status == 0
						|| job.apply_status == 1) {
					enableApply = true;
				}
				if (enableApply) {
					grayButton.setBackgroundResource(R.drawable.blue2blue_corner_selector);
					grayButton.setOnClickListener(this);
					grayButton.setText("报名");
					return;
				}
			} else if (job.status == 2) {
				// A finished job shows 已结束 only for a logged-out user or one who never applied;
				// otherwise the apply status description is shown.
				if (this.isNotLogin || job.apply_status == 0) {
					grayButton.setText("已结束");
					return;
				}
			}
			grayButton.setText(InviteStatus.valueOf(job.apply_status).getDesc());
		} else {
			// Without platform registration, 0 offers apply, 1 shows the accept/refuse pair, and
			// any other value is shown read-only with no listener.
			if (job.apply_status == 0) {
				grayButton.setVisibility(View.VISIBLE);
				grayButton
						.setBackgroundResource(R.drawable.blue2blue_corner_selector);
				grayButton.setOnClickListener(this);
				grayButton.setText("报名");
			} else if (job.apply_status == 1) {
				twoButtonLayout.setVisibility(View.VISIBLE);
			} else {
				grayButton.setVisibility(View.VISIBLE);
				grayButton.setText(InviteStatus.valueOf(job.apply_status)
						.getDesc());
			}
		}
	}

	private void bindJobDetail(final ServicePersonalJob job) {
		post(new Runnable() {

			@Override
			public void run() {
				if (job == null)
					return;
				titleText.setText(job.service_title);
				if (job.salary != null) {
					// The value is turned into text and the unit is mapped through SalaryUnit,
					// giving ￥ followed by the value and the unit description.
					salaryText.setText(String.format("￥%s%s", job.salary.value
							+ "",
							SalaryUnit.valueOf(job.salary.unit).getDesc()));
					salaryLayout.setVisibility(View.VISIBLE);
				} else {
					salaryLayout.setVisibility(View.GONE);
				}

				String serviceType = "服务类型：" + StaffType.valueOf(job.service_type).getDesc();
				if (StringUtil.isNotEmpty(job.service_type_classify_name))
					serviceType += " - " + job.service_type_classify_name;
				serviceTypeText.setText(serviceType);
				placeText.setText("工作地点：" + job.working_place);
				String startDate = AppUtils.formatDate(job.working_time_start_date, "yyyy/MM/dd");
				String endDate = AppUtils.formatDate(job.working_time_end_date, "yyyy/MM/dd");
				dateText.setText("工作日期：" + startDate+ " 至 " + endDate);
				if (job.working_time_period != null) {
					// Each of up to three periods that has a start adds HH:mm-HH:mm and a comma,
					// and the trailing comma is cut. For example, 09:00-12:00 and 14:00-18:00
					// become 09:00-12:00,14:00-18:00.
					String times = "";
					if(job.working_time_period.f_start != null)
						times += AppUtils.formatDate(job.working_time_period.f_start, "HH:mm") +
								"-" + AppUtils.formatDate(job.working_time_period.f_end, "HH:mm") + ",";
					if(job.working_time_period.s_start != null)
						times += AppUtils.formatDate(job.working_time_period.s_start, "HH:mm") +
								"-" + AppUtils.formatDate(job.working_time_period.s_end, "HH:mm") + ",";
					if(job.working_time_period.t_start != null)
						times += AppUtils.formatDate(job.working_time_period.t_start, "HH:mm") +
								"-" + AppUtils.formatDate(job.working_time_period.t_end, "HH:mm") + ",";
					if(StringUtil.isNotEmpty(times)){
						times = times.substring(0,times.length()-1);
						timeText.setText("时间段：" + times);
						timeText.setVisibility(View.VISIBLE);
					}else{
						timeText.setVisibility(View.GONE);
					}
				} else {
					timeText.setVisibility(View.GONE);
				}

				descText.setText(job.service_desc);
				updateActionButtons(job);
				// Passes a null message and canClick false once the content has been bound after a
				// successful load.
				showError(null, false);
			}
		});
	}

	private void dealApply(int optType) {
		executeReq(new ApplyDealRequest(this, optType));
	}

	private void initView() {
		LineTop top = findViewById(R.id.lib_top);
		top.setLOrRClick(new ActionCallback() {

			@Override
			public void onStop() {
				finish();
			}

			@Override
			public void onStart() {

			}
		});

		loadingView = findViewById(R.id.lineLoading);
		// The loading view's click is the retry path for a failed detail load.
		loadingView.setLineLoadingClick(new LineLoadingClickListener() {
			@Override
			public void onClick() {
				loadJobDetail(true);
			}
		});

		titleText = findViewById(R.id.txt_title);
		salaryLayout = findViewById(R.id.ll_JobSalaryAndUnit);
		salaryText = findViewById(R.id.tv_JobSalaryAndUnit);

		serviceTypeText = findViewById(R.id.tv_service_type);

		placeText = findViewById(R.id.tv_place);

		dateText = findViewById(R.id.tv_date);

		timeText = findViewById(R.id.tv_time);

		descText = findViewById(R.id.tv_desc);

		sendResumeButton = findViewById(R.id.tv_sendresume);
		sendResumeButton.setOnClickListener(this);

		twoButtonLayout = findViewById(R.id.ll_two_btn);
		grayButton = findViewById(R.id.tv_gray);

		findViewById(R.id.tv_refuse).setOnClickListener(this);
		findViewById(R.id.tv_sendresume).setOnClickListener(this);

		// The first load runs only after every view field is assigned, because bindJobDetail and
		// showError use them.
		loadJobDetail(false);

	}

	private void applyJob() {
		executeReq(new LifecycleCallback() {
			@Override
			public void onStart() throws Exception {
				showLoadDialog("请稍后…");
			}

			@Override
			public void onStop() throws Exception {
				closeLoadDialog();
			}

			@Override
			public void onFinish() throws Exception {
				JSONObject jObj = new JSONObject();
				jObj.put("service_personal_job_id", jobId);
				ServicePaymentInfo resp = executeReq(
						"shijianke_applyServicePersonalJob", jObj,
						ServicePaymentInfo.class);
				if (!resp.isSucc()) {
					// Error code 81 opens the service_personal_apply_url page with service_type_id
					// set to the job's service_type instead of showing the message. If the user
					// info or URL list is missing, it ends silently.
					if (resp.getAppErrCode() == 81) {
						if (GlobalState.currentUserInfo == null)
							return;
						AppConfig.WapUrlList url_list = GlobalState.currentUserInfo.wap_url_list;
						if (url_list == null)
							return;
						String service_personal_apply_url = url_list.service_personal_apply_url;
						if (StringUtil.isNotEmpty(service_personal_apply_url)) {
							String param = "service_type_id="
									+ job.service_type;
							AppUtils.openWebPageWithParams(mContext,
									service_personal_apply_url, param);
						}
					} else {
						showMsg(resp.getAppErrDesc());
					}
					return;
				}
				// Success sets apply_status to 2 locally instead of reloading the detail, then
				// redraws the buttons.
				post(new Runnable() {

					@Override
					public void run() {
						ToastUtils.showLongToastAsync(mContext, "报名成功",
								handler);
						job.apply_status = 2;
						updateActionButtons(job);
					}
				});
			}

			@Override
			public void onError(String err) throws Exception {
				showMsg(err);
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// In the two-button layout tv_sendresume means accept (opt_type 1) and tv_refuse means
		// refuse (opt_type 2), both behind a confirmation.
		case R.id.tv_sendresume:
			showConfirmDialog(1);
			break;
		case R.id.tv_refuse:
			showConfirmDialog(2);
			break;
		case R.id.tv_gray:
			// A logged-out user gets the login dialog and no request is sent.
			if (isNotLogin) {
				LoginHelper.showLoginDialog(handler, mContext);
				return;
			}
			applyJob();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_per_service_detail);
		// Missing extras default to 0 and false, which updateActionButtons and ApplyDealRequest
		// treat as no id and no platform registration.
		jobId = this.getIntent().getLongExtra("service_personal_job_id", 0);
		applyId = this.getIntent().getLongExtra(
				"service_personal_job_apply_id", 0);
		platformRegistration = this.getIntent().getBooleanExtra("isPlatformRegistration", false);
		initView();
	}

	@Override
	protected void refreshMet() {

	}

}
