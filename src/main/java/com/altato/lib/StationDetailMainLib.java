/*
 * A pull-to-refresh scroll view that renders a job's detail page, but only when its context is
 * PJobDetailActivity; otherwise nothing is inflated and bindJobDetail does nothing. bindJobDetail
 * fills the header, the rows for the job's type, salary, badges, welfare tags, Q&A and recommended
 * jobs. It also stores jobId and jobDetail, which later clicks and sharing read. Network work runs
 * on plain threads or through TaskRunner and hands UI changes back through handler or post. The
 * red packet flow runs lockRedPacket, then ShareDialogTask and RedBagActionListener, then
 * shareRedBag, then receiveRedPacket when the share reports 0.
 */
package com.altato.lib;

import android.view.View.OnClickListener;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.ralvonia.utillibrary.ImageLoader;
import com.ralvonia.utillibrary.DateUtil;
import com.ralvonia.utillibrary.MainThreadPoster;
import com.ralvonia.utillibrary.StringUtil;
import com.ralvonia.utillibrary.ToastUtils;
import com.ralvonia.widgetlibrary.widget.MyImageView;
import com.ralvonia.widgetlibrary.widget.RoundImageView2;
import com.ixnotro.jkzhaopin.R;
import com.ixnotro.jkzhaopin.wxapi.WXEntryActivity;
import com.altato.AppUtils;
import com.altato.ApiRequest2;
import com.altato.ApplyJobInfo;
import com.altato.AuthStatus;
import com.altato.AppLogger;
import com.altato.DialogUtil;
import com.altato.EducationLevel;
import com.altato.ExperienceLevel;
import com.altato.GlobalState;
import com.altato.HotFlag;
import com.altato.IdNameCallback;
import com.altato.JobEntity;
import com.altato.LifecycleCallback;
import com.altato.SimpleCallback;
import com.altato.LoginHelper;
import com.altato.PullScrollListener;
import com.altato.Callback;
import com.altato.SalaryInfo;
import com.altato.SalaryUnit;
import com.altato.SettlementType;
import com.altato.ServerApi;
import com.altato.ShareAdHelper;
import com.altato.ShareContent;
import com.altato.TaskRunner;
import com.altato.FileUriHelper;
import com.altato.UserPrefs;
import com.altato.activity.CLoginActivity;
import com.altato.activity.PJobDetailActivity;
import com.altato.enterprise.activity.CompanyDetailActivity;
import com.altato.enterprise.activity.EntAnswerQActivity;
import com.altato.user.activity.QueryBusActivity;
import com.altato.user.adapter.JobListAdapter;
import com.altato.user.dialog.EditDialog;
import com.altato.user.dialog.RedBagNoShareDialog;
import com.altato.user.dialog.RedBagShareDialog;
import com.altato.user.entity.AdvertisementEntity;
import com.altato.user.entity.BaseResponse;
import com.altato.user.entity.QaListEntity;
import com.altato.user.entity.RedPacketInfo;
import com.altato.user.entity.ResultData;
import com.altato.user.entity.ServicePaymentInfo;

import java.util.List;

import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageButton;

public class StationDetailMainLib extends PullScrollView implements OnClickListener {

	/**
	 * True only when init found a PJobDetailActivity context. It gates bindJobDetail, since no
	 * child views exist otherwise.
	 */
	private boolean isActivityHost;
	private ScrollView scrollView;
	private ApplyJobInfo jobDetail;
	private LinearLayout recommendedLayout;
	private MyListView recommendedList;
	private RoundImageView2 bannerImage;
	private FrameLayout bannerAdLayout;
	private TextView infoBaoText;// 信宝标志
	//赏
	private GifImageButton redBagButton;
	/**
	 * Set from the bound job in bindJobDetail and 0 until then. The Q&A, question, reply and lock
	 * requests all send it.
	 */
	private int jobId = 0;
	private TextView typeText;
	private LinearLayout applyFullLayout;

	/**
	 * These three are package-private so ShareDialogTask and RedBagActionListener can reach them.
	 * They stay null when a constructor other than the two-argument one is used.
	 */
	MainThreadPoster handler;
	Context context;
	/**
	 * Non-null only when the host is a PJobDetailActivity. Dialogs, loading indicators and several
	 * activity launches go through it.
	 */
	PJobDetailActivity activity;

	//工作类型
	private JobTextLayout payTypeLayout;
	private JobTextLayout hoursLayout;
	private LinearLayout fulltimeLayout;
	private JobTextLayout experienceLayout;
	private JobTextLayout academicLayout;
	private JobTextLayout dateLayout;//起始结束日期

	private List<JobEntity> jobList;
	/**
	 * Supplied by bindJobDetail; pull-down and pull-up are ignored while it is null.
	 */
	private PullScrollListener jobPageLoader;
	private JobListAdapter recommendedAdapter;
	private JobWelfareView welfareView;
	private EntAnswerLayout answerLayout;
	/**
	 * Holds the last Q&A result. refreshAnswers writes it on a worker thread, and the runnable it
	 * posts reads it.
	 */
	private QaListEntity answerData;

	/**
	 * Leaves the view uninflated: init is not called, so handler, context and isActivityHost keep
	 * their defaults.
	 */
	public StationDetailMainLib(Context ctx) {
		super(ctx);
	}

	/**
	 * The only constructor that calls init, and so the only one that builds the page.
	 */
	public StationDetailMainLib(Context ctx, MainThreadPoster handler) {
		super(ctx);
		init(ctx, handler);
	}

	public StationDetailMainLib(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Defers the update to handler. A null or empty list hides the section, the first non-empty
	 * list creates the adapter, and later lists go to setJobs.
	 */
	private synchronized void refreshRecommendedJobs() {
		handler.post(new Runnable() {

			@Override
			public void run() {
				if (jobList == null || jobList.size() < 1) {
					recommendedLayout.setVisibility(View.GONE);
					return;
				}

				recommendedLayout.setVisibility(View.VISIBLE);
				if (recommendedAdapter == null) {
					recommendedAdapter = new JobListAdapter(context, jobList, false);
					recommendedList.setAdapter(recommendedAdapter);
				} else {
					recommendedAdapter.setJobs(jobList);
				}
			}
		});
	}

	/**
	 * Returns the working place with every space removed, so "A B" becomes "AB". When the working
	 * place is empty it falls back to the city name, and it returns "" for a null job or when both
	 * are empty.
	 */
	public static String getWorkingPlace(JobEntity jobEntity) {
		if (jobEntity == null) {
			return "";
		}
		if (TextUtils.isEmpty(jobEntity.working_place)) {
			return !TextUtils.isEmpty(jobEntity.city_name) ? jobEntity.city_name : "";
		} else {
			return jobEntity.working_place.replace(" ", "");
		}
	}

	/**
	 * Makes a blocking network call, so every caller runs it off the main thread: bindJobDetail's
	 * worker thread, replyQuestion and askQuestion. A failed result clears answerData, so the
	 * layout is reset to empty instead of keeping stale answers.
	 */
	private void refreshAnswers() {
		ResultData result = ServerApi.queryJobQA(context, handler, jobId);
		if (result.isSucc) {
			answerData = (QaListEntity) result.oData;
		} else {
			answerData = null;
		}

		// The runnable reads answerData when it runs, not when it is posted.
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (answerData != null) {
					answerLayout.setData(answerData.list);
				} else {
					answerLayout.setData(null);
				}
			}
		});
	}
	private void init(Context ctx, MainThreadPoster handler) {
		context = ctx;
		this.handler = handler;

		// Any other context leaves the view empty and isActivityHost false, which makes
		// bindJobDetail a no-op.
		if (!(context instanceof PJobDetailActivity)) {
			isActivityHost = false;
		} else {
			isActivityHost = true;
			activity = (PJobDetailActivity) context;

			LayoutInflater.from(context).inflate(R.layout.stationdetail_main, this);
			super.onFinishInflate();

			initViews();
		}
	}

	/**
	 * The banner width is the screen width minus 32dp, and the height is 24% of that width. With a
	 * 1080 px screen and 32dp as 96 px, the width is 984 and the height is (int) 236.16 = 236. The
	 * ad is stored as the layout's tag for the click handler, and the caller checks
	 * updateBannerVisibility first, which ensures the ad is non-null.
	 */
	private void showBannerAd() {
		int screenWidth = AppUtils.getScreenWidth(context) - AppUtils.dpToPx(context, 32.0F);
		int bannerAdWidth = screenWidth;
		int bannerAdHeight = (int) (bannerAdWidth * 0.24);

		AdvertisementEntity ad = GlobalState.currentUserInfo.bottom_job_detail_ad;
		ImageLoader.displaySized(bannerImage, ad.img_url, context, bannerAdWidth, bannerAdHeight);
		bannerAdLayout.setTag(R.id.tag_1, ad);
	}

	/**
	 * Looks up the inflated children and wires the clicks; the banner is shown here only if it was
	 * not dismissed today.
	 */
	private void initViews() {
		dateLayout = findViewById(R.id.jtl_date);
		hoursLayout = findViewById(R.id.jtl_hours);
		fulltimeLayout = findViewById(R.id.ll_fulltime_job);
		experienceLayout = findViewById(R.id.jtl_experience);
		academicLayout = findViewById(R.id.jtl_academic);
		payTypeLayout = findViewById(R.id.jtl_pay_type);
		typeText = findViewById(R.id.tv_type);
		applyFullLayout = findViewById(R.id.layout_apply_full);
		//当前赏金 按钮
		redBagButton = findViewById(R.id.img_red_bag);
		redBagButton.setOnClickListener(this);

		recommendedLayout = findViewById(R.id.ll_recommended_jobs);
		recommendedList = findViewById(R.id.lv_recommended_jobs);
		bannerImage = findViewById(R.id.img_bannerAd);
		bannerAdLayout = findViewById(R.id.fl_bannerAd);
		bannerAdLayout.setOnClickListener(this);
		if (updateBannerVisibility()) {
			showBannerAd();
		}
		infoBaoText = findViewById(R.id.tv_info_bao);
		// Both gestures are forwarded, with this view, to whichever pager bindJobDetail stored.
		setOnRefreshListener(new PullScrollView.OnRefreshListener() {

			@Override
			public void refresh() {
				if (jobPageLoader == null) {
					return;
				}

				jobPageLoader.onPullDown(StationDetailMainLib.this);
			}

			@Override
			public void loadMore() {
				if (jobPageLoader == null) {
					return;
				}

				jobPageLoader.onPullUp(StationDetailMainLib.this);
			}

		});

		answerLayout = findViewById(R.id.entAnswerLayout);
		// The answer layout reports the question id and the reply text; they are passed to
		// replyQuestion in swapped order.
		answerLayout.setOnEntAnswerClickListener(new IdNameCallback() {
			@Override
			public void notifyIdName(long id, String name) {
				replyQuestion(name, id);
			}
		});

		findViewById(R.id.tv_askQuestion).setOnClickListener(this);

		scrollView = findViewById(R.id.svJob);

		findViewById(R.id.rl_bus).setOnClickListener(this);
		findViewById(R.id.img_DelAd).setOnClickListener(this);

		welfareView = findViewById(R.id.jwv_welfare);
	}

	//未领到红包
	private void showNoRedBag(final String title,final String description){
		// Posted to this view's own queue, so the dialog is built from the view's message loop
		// whichever thread calls it. It is shown only if it is not already added.
		post(new Runnable() {
			@Override
			public void run() {
				RedBagNoShareDialog redBagNoShareDialog = new RedBagNoShareDialog.Builder()
						.setTitle(title)
						.setDescription(description).build();
				if (null != redBagNoShareDialog && !redBagNoShareDialog.isAdded()) {
					redBagNoShareDialog.show(activity.getSupportFragmentManager(), "no_red_bag");
				}
			}
		});
	}
	//领到了红包 点击确定
	RedBagShareDialog redBagShareDialog;
	/**
	 * Posts ShareDialogTask, which builds the dialog and assigns redBagShareDialog for
	 * receiveRedPacket to dismiss.
	 */
	private void showRedBagShare(final RedPacketInfo info){
		post(new ShareDialogTask(this,info));
	}

	/**
	 * @return is visible
	 */
	private boolean updateBannerVisibility() {
		// The banner is hidden when there is no user info, no ad, or the stored dismissal date
		// equals today's date. The img_DelAd click saves that date, so a dismissed banner stays
		// hidden for the rest of the day.
		if (GlobalState.currentUserInfo == null || GlobalState.currentUserInfo.bottom_job_detail_ad == null
				|| DateUtil.getCurrentDate().equals(UserPrefs.getJobBannerAd(context))) {
			bannerAdLayout.setVisibility(View.GONE);
			return false;
		} else {
			bannerAdLayout.setVisibility(View.VISIBLE);
			return true;
		}
	}
	
	/**
	 * A non-activity host does nothing. A null job still stores the recommended list and the pager
	 * and refreshes banner visibility, but binds no job fields. When job is non-null, its
	 * parttime_job must be non-null too.
	 */
	public void bindJobDetail(ApplyJobInfo job, List<JobEntity> recommendedJobs, PullScrollListener pageLoader) {
		if (!isActivityHost) {
			return;
		}

		jobList = recommendedJobs;
		updateBannerVisibility();
		jobPageLoader = pageLoader;
		if (job == null) {
			return;
		}

		jobDetail = job;
		
		jobId = jobDetail.parttime_job.job_id;

		// The company block, name and industry start hidden and are shown only if enterprise_info
		// exists.
		CircleImageView headPhoto = findViewById(R.id.imgEntPho);
		TextView userName = findViewById(R.id.tv_true_name);
		TextView industry = findViewById(R.id.tv_industry);
		findViewById(R.id.ll_company_info).setVisibility(View.GONE);
		applyFullLayout.setVisibility(View.GONE);
		userName.setVisibility(View.GONE);
		industry.setVisibility(View.GONE);
		if (jobDetail.parttime_job.enterprise_info != null) {
			ImageLoader.displaySized(headPhoto, jobDetail.parttime_job.enterprise_info.profile_url, context, 260, 260);
			AuthStatus.valueOf(jobDetail.parttime_job.enterprise_info.verifiy_status);
			findViewById(R.id.ll_company_info).setVisibility(View.VISIBLE);
			//进入企业招聘详情
			findViewById(R.id.ll_company_info).setOnClickListener(this);
			if (StringUtil.isNotEmpty(jobDetail.parttime_job.enterprise_info.enterprise_name)) {
				userName.setVisibility(View.VISIBLE);
				// Unless ent_account_status is 1, the name is masked to its first character plus
				// "**", so "ABC" becomes "A**". The industry is replaced with "****" in the same
				// case, and onClick ignores company clicks.
				if (jobDetail.parttime_job.ent_account_status == 1) {
					userName.setText(jobDetail.parttime_job.enterprise_info.enterprise_name);
				} else {
					userName.setText(jobDetail.parttime_job.enterprise_info.enterprise_name.substring(0, 1) + "**");

				}
			} else if (StringUtil.isNotEmpty(jobDetail.parttime_job.enterprise_info.true_name)) {
				userName.setVisibility(View.VISIBLE);
				if (jobDetail.parttime_job.ent_account_status == 1) {
					userName.setText(jobDetail.parttime_job.enterprise_info.true_name);
				} else {
					userName.setText(jobDetail.parttime_job.enterprise_info.true_name.substring(0, 1) + "**");
				}
			}

			if (StringUtil.isNotEmpty(jobDetail.parttime_job.enterprise_info.industry_name)) {
				industry.setVisibility(View.VISIBLE);
				if (jobDetail.parttime_job.ent_account_status == 1) {
					industry.setText(jobDetail.parttime_job.enterprise_info.industry_name);
				} else {
					industry.setText("****");
				}
			}
		}

		// The hot and top badges are each set both ways, so rebinding clears a previous job's
		// badges.
		if (HotFlag.valueOf(jobDetail.parttime_job.hot) == HotFlag.HOT) {
			findViewById(R.id.img_hot).setVisibility(View.VISIBLE);
		} else {
			findViewById(R.id.img_hot).setVisibility(View.GONE);
		}

		if (jobDetail.parttime_job.stick == 1) {
			findViewById(R.id.img_top).setVisibility(View.VISIBLE);
		} else {
			findViewById(R.id.img_top).setVisibility(View.GONE);
		}

		((TextView) findViewById(R.id.txtTitle)).setText(jobDetail.parttime_job.job_title);
		((TextView) findViewById(R.id.txt_area)).setText(
				getWorkingPlace(jobDetail.parttime_job));
		((JobTextLayout) findViewById(R.id.txtRecruitmentNum)).setText(jobDetail.parttime_job.recruitment_num + " 人");

		// Rows per type: 1 online, 2 part-time, 3 full-time, as the inline labels say. Each case
		// only hides the rows it does not use and fills the rest. Any other value is only logged,
		// leaving the rows as they were.
		switch (jobDetail.parttime_job.job_classify_type) {
			case 1://在线兼职
				typeText.setText("在线工作");
				dateLayout.setVisibility(View.GONE);
				fulltimeLayout.setVisibility(View.GONE);
				//给类型赋值
				SettlementType settlementType = SettlementType.valueOf(jobDetail.parttime_job.salary.settlement);
				payTypeLayout.setText(settlementType.getDesc());
				String workHoursStr = jobDetail.parttime_job.work_start_end_hours_str;
				// Missing hours fall back to the "不限" label.
				if (StringUtil.isNotEmpty(workHoursStr)) {
					hoursLayout.setText(workHoursStr);
				} else {
					hoursLayout.setText("不限");
				}

				break;
			case 2://兼职工作
				typeText.setText("兼职工作");
				fulltimeLayout.setVisibility(View.GONE);
				payTypeLayout.setVisibility(View.GONE);
				String workHourStr = jobDetail.parttime_job.work_start_end_hours_str;
				if (StringUtil.isNotEmpty(workHourStr)) {
					hoursLayout.setText(workHourStr);
				} else {
					hoursLayout.setText("不限");

				}

				//dateLayout
				String dateStart = AppUtils.formatDate(jobDetail.parttime_job.working_time_start_date, "M/d");
				// Both dates use the "M/d" pattern, so the range reads like "3/1 至 3/15".
				String dateEnd = AppUtils.formatDate(jobDetail.parttime_job.working_time_end_date, "M/d");
				dateLayout.setText(dateStart + " 至 " + dateEnd);

				break;
			case 3://全职工作
				typeText.setText("全职工作");
				payTypeLayout.setVisibility(View.GONE);
				dateLayout.setVisibility(View.GONE);
				hoursLayout.setVisibility(View.GONE);
				// For a full-time job the experience and education descriptions are looked up from
				// their codes.
				ExperienceLevel experienceLevel = ExperienceLevel.valueOf(jobDetail.parttime_job.work_experience);
				experienceLayout.setText(experienceLevel.getDesc());
				EducationLevel educationLevel = EducationLevel.valueOf(jobDetail.parttime_job.academic_certificate);
				academicLayout.setText(educationLevel.getDesc());

				break;
			default:
				AppLogger.logDebug("unknown type: " + jobDetail.parttime_job.job_classify_type);
				break;
		}

		JobTextLayout jobLimit = findViewById(R.id.txtlimit);

		// The address row uses the same space-stripped, city-fallback text as the area line.
		String addr = getWorkingPlace(jobDetail.parttime_job);
		JobTextLayout addrLayout = findViewById(R.id.jtl_address);
		addrLayout.setLeftText(addr);

		AppUtils.buildFilterItems(jobDetail.parttime_job);

		JobDescLayout jobDescLayout = findViewById(R.id.jobDescLayout);
		jobDescLayout.setJobDesc(jobDetail);
		jobDescLayout.setTvSoftContent(jobDetail.parttime_job.soft_content);

		TextView moneyText = findViewById(R.id.tv_salary);
		TextView settlementText = findViewById(R.id.txt_Settlement);
		TextView browseText = findViewById(R.id.txt_Browse);
		((TextView) findViewById(R.id.txt_refresh_time)).setText(jobDetail.parttime_job.refresh_time_desc + "发布");

		SalaryUnit salaryUnit = SalaryUnit.valueOf(jobDetail.parttime_job.salary.unit);
		SalaryInfo salaryInfo = jobDetail.parttime_job.salary;
		StringUtil.formatRange(salaryInfo.value, salaryInfo.value_max);
		// The salary text comes straight from salaryStr.
		moneyText.setText(jobDetail.parttime_job.salary.salaryStr);

		// A view count of 12 shows as "12次阅读"; %d requires an integer type.
		browseText.setText(String.format("%d次阅读", jobDetail.parttime_job.view_count));

		MyImageView imgvip = findViewById(R.id.img_vip_job);
		MyImageView imgbao = findViewById(R.id.img_bao_job);
		imgvip.setVisibility(View.GONE);
		// The guarantee text and badge show only when guarantee_amount_status is 1; this method
		// always hides the VIP badge.
		if (jobDetail.parttime_job.guarantee_amount_status == 1) {
			infoBaoText.setVisibility(View.VISIBLE);
			imgbao.setVisibility(View.VISIBLE);
		} else {
			infoBaoText.setVisibility(View.GONE);
			imgbao.setVisibility(View.GONE);
		}

		//赏
		if(jobDetail.parttime_job.is_show_red_packets == 1){
			// Shown only when the job sets is_show_red_packets to 1.
			redBagButton.setVisibility(VISIBLE);
		}else {
			redBagButton.setVisibility(GONE);
		}

		//处理企业答疑
		if (jobDetail.parttime_job.source == 1) {
			// Jobs with source 1 get no Q&A section. For other jobs, the layout's callback opens
			// EntAnswerQActivity with this job_id.
			answerLayout.setVisibility(View.GONE);
		} else {
			answerLayout.setVisibility(View.VISIBLE);
			answerLayout.setReturnMet(new SimpleCallback() {
				@Override
				public void callback() {
					Intent intent = new Intent(activity, EntAnswerQActivity.class);
					intent.putExtra("jobId", jobDetail.parttime_job.job_id);
					activity.startActivity(intent);
				}
			});
			// Cleared first so the previous job's answers do not show while the fetch runs on its
			// own thread.
			answerLayout.setData(null);
			new Thread(new Runnable() {
				@Override
				public void run() {
					refreshAnswers();
				}
			}).start();
		}
		//岗位福利
		if(jobDetail.parttime_job.job_tags != null && jobDetail.parttime_job.job_tags.size()>0){
			// Welfare tags show only when the list is non-null and non-empty.
			welfareView.setVisibility(VISIBLE);
			welfareView.setData(jobDetail.parttime_job.job_tags);
		}else {
			welfareView.setVisibility(GONE);
		}
		refreshRecommendedJobs();

		// Queued 50 ms after the recommended-list update posted just above. It scrolls back to the
		// top and clears the activity's error state once the content is set.
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				scrollView.scrollTo(0, 0);
				activity.showError(null, false);
			}
		}, 50);
	}

	/**
	 * Both paths hand the parent's completion to handler instead of calling it inline; with
	 * animate, the call waits 500 ms first.
	 */
	@Override
	public void onRefreshComplete(boolean animate) {
		if (animate) {
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					StationDetailMainLib.super.onRefreshComplete(true);
				}
			}, 500);
		} else {
			handler.post(new Runnable() {
				@Override
				public void run() {
					StationDetailMainLib.super.onRefreshComplete(false);
				}
			});
		}
	}

	//点击领取红包
	private void receiveRedPacket(final long reward){
		// Claims the packet after a successful share, showing the loading dialog on start and
		// closing it on stop. The request sends red_packets_dist_id. A failed response toasts the
		// server's error text; a success dismisses the stored share dialog, tolerating saved
		// state, and shows a success dialog.
		TaskRunner.executeWithLifecycle(context, new LifecycleCallback() {

			@Override
			public void onStart() throws Exception {
				activity.showLoadDialog("请稍候...");
			}

			@Override
			public void onStop() throws Exception {
				activity.closeLoadDialog();
			}

			@Override
			public void onFinish() throws Exception {
				JSONObject json = new JSONObject();
				json.put("red_packets_dist_id", reward);
				BaseResponse payResult = (ServicePaymentInfo) ApiRequest2.request(context, handler,
						"shijianke_stuGetRedPackets", json, ServicePaymentInfo.class);
				if (!payResult.isSucc()) {
					ToastUtils.showShortToastAsync(context, payResult.getAppErrDesc(), handler);
					return;
				}
				// Posted to the view's queue because it touches dialogs. redBagShareDialog is null
				// if the share dialog was never built.
				post(new Runnable() {
					@Override
					public void run() {
						if(redBagShareDialog != null){
							redBagShareDialog.dismissAllowingStateLoss();
						}

						DialogUtil.showResultDialog(context, false, "恭喜您成功领取红包！", handler, null, 2500);
					}
				});
			}

			@Override
			public void onError(String errDesc) throws Exception {
				ToastUtils.showShortToastAsync(context, errDesc, handler);
			}
		}, handler);
	}

	//锁定红包
	private void lockRedPacket() {
		// Asks the server to lock this job's packet using jobId from bindJobDetail, with the same
		// loading-dialog lifecycle as receiveRedPacket.
		TaskRunner.executeWithLifecycle(context, new LifecycleCallback() {

			@Override
			public void onStart() throws Exception {
				activity.showLoadDialog("请稍候...");
			}

			@Override
			public void onStop() throws Exception {
				activity.closeLoadDialog();
			}

			@Override
			public void onFinish() throws Exception {
				JSONObject json = new JSONObject();
				json.put("job_id", jobId);
				//调用request 传接口和类型
				//接口名称 Json数据 封装接口
				RedPacketInfo response = (RedPacketInfo) ApiRequest2.request(context, handler,
						"shijianke_stuLockRedPackets", json, RedPacketInfo.class);
				// Error codes 1, 89 and 90 each open the no-packet dialog with its own message.
				// Any other code is treated as a locked packet and opens the share dialog with the
				// response.
				if (response.getAppErrCode() == 1) {
					showNoRedBag("很遗憾，红包已被领完~", "别气馁，去其他职位看看吧，\n也许好运就来了！");
				} else if (response.getAppErrCode() == 89) {
					showNoRedBag("这个红包你已经领过了哦！", "运气这么好，再去其他职位\n试试吧！");
				} else if (response.getAppErrCode() == 90) {
					showNoRedBag("您今天的红包额已领完啦！", "运气这么好，明天接着领！");
				} else {
					showRedBagShare(response);
				}

			}

			//失败
			@Override
			public void onError(String errDesc) throws Exception {
				ToastUtils.showShortToastAsync(context, errDesc, handler);
			}
		}, handler);
	}

	/**
	 * Runs on a plain thread and posts the reply. On success it reloads the answers synchronously
	 * on the same thread, hides the keyboard through handler and shows a toast. Failures and
	 * exceptions toast their message, and the finally block closes the loading dialog in every
	 * case.
	 */
	private void replyQuestion(final String content, final long questionId) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					activity.showLoadDialog("回复中...");
					ResultData response = ServerApi.answerJobQuestion(context, handler, jobId, questionId, content);
					if (response.isSucc) {
						refreshAnswers();
						handler.post(new Runnable() {
							@Override
							public void run() {
								AppUtils.hideKeyboard(context);
							}
						});
						ToastUtils.showShortToastAsync(context, "回复成功", handler);
					} else {
						ToastUtils.showShortToastAsync(context, response.err, handler);
					}
				} catch (Exception e) {
					ToastUtils.showShortToastAsync(context, e.getMessage(), handler);
				} finally {
					activity.closeLoadDialog();
				}
			}
		}).start();
	}

	/**
	 * Follows the same shape as replyQuestion, but keeps the ApiRequest2 instance so a null result
	 * can report its error through that instance's getErrMsg. Any non-null result counts as
	 * success.
	 */
	private void askQuestion(final String question) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					activity.showLoadDialog("提问中...");
					JSONObject json = new JSONObject();
					json.put("job_id", jobId);
					json.put("question", question);
					ApiRequest2 apiRequest = new ApiRequest2();
					Object response = apiRequest.requestSync(context, "shijianke_stuJobQuestion",
							json, ServicePaymentInfo.class, handler);
					if (response != null) {
						refreshAnswers();
						handler.post(new Runnable() {
							@Override
							public void run() {
								AppUtils.hideKeyboard(context);
							}
						});
						ToastUtils.showShortToastAsync(context, "提问成功", handler);
					} else {
						ToastUtils.showShortToastAsync(context, apiRequest.getErrMsg(), handler);
					}
				} catch (Exception e) {
					ToastUtils.showShortToastAsync(context, e.getMessage(), handler);
				} finally {
					activity.closeLoadDialog();
				}
			}
		}).start();
	}

	//分享
	final void shareRedBag (RedPacketInfo info) {
		// Needs WeChat installed and a bound jobDetail for the title. It shares the packet's image
		// and link to WeChat Moments.
		if (!AppUtils.isWeChatInstalled(context)) {
			ToastUtils.showShortToastAsync(context, "您还没有安装微信，请先安装微信！", handler);
			return;
		}
		final ShareContent shareContent = new ShareContent();
		Platform.ShareParams params = new Platform.ShareParams();
		params.setShareType(4);
		params.setTitle(String.format("我在乐业通发现%s，邀请您一起来！", jobDetail.parttime_job.job_title));
		params.setText("乐业通");
		params.setImageUrl(info.red_packets_share_img_url);
		params.setUrl(info.red_packets_share_url);
		shareContent.paramsToShare = params;
		shareContent.platform = WechatMoments.NAME;

		ToastUtils.showLongToastAsync(context, "正在跳转至微信朋友圈…", handler);
		Platform targetPlatform = ShareSDK.getPlatform(shareContent.platform);
		// The WXEntryActivity result callback is registered before share is called. Only a result
		// that parses to 0 claims the packet through receiveRedPacket; other values do nothing.
		FileUriHelper.registerResultCallback(
				context,
				WXEntryActivity.class,
				new Callback() {
					@Override
					public void callback(Object obj) {
						Integer result = Integer.parseInt(obj.toString());
						//分享成功时
						if (result == 0) {
							receiveRedPacket(info.red_packets_dist_id);
						}
					}
				},
				true);
		targetPlatform.share(shareContent.paramsToShare);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.img_red_bag://去领红包按钮
				//如果未登陆
				if(LoginHelper.needLogin(context)){
					LoginHelper.requireLogin(handler, context, new SimpleCallback() {
						@Override
						public void callback() {
							FileUriHelper.registerResultCallback(
									context,
									CLoginActivity.class,
									new Callback() {
										@Override
										public void callback(Object obj) {
											lockRedPacket();
										}
									},
									true);
						}
					});
				}else {
					lockRedPacket();
				}
				break;
			case R.id.img_DelAd://删除底部广告
				// 今日不在显示
				bannerAdLayout.setVisibility(View.GONE);
				// Saving today's date makes updateBannerVisibility hide the banner until the date
				// changes.
				String today = DateUtil.getCurrentDate();
				UserPrefs.setJobBannerAd(context, today);
				break;
			case R.id.fl_bannerAd://底部广告跳转
				// showBannerAd sets this tag.
				AdvertisementEntity ad = (AdvertisementEntity) v.getTag(R.id.tag_1);
				ShareAdHelper.handleAdClick(context, handler, ad, 0, 0);
				break;
			case R.id.ll_company_info://公司详情
				// Only accounts with ent_account_status 1 open the company page, matching the
				// unmasked name.
				if (jobDetail.parttime_job.ent_account_status != 1) {
					return;
				}
				CompanyDetailActivity.launch(context, jobDetail.parttime_job.enterprise_info_id, "", false, false);
				break;
			case R.id.rl_bus:
				Intent intent = new Intent(activity, QueryBusActivity.class);
				// Passes the raw working_place, not the space-stripped text shown on screen.
				intent.putExtra("address", jobDetail.parttime_job.working_place);
				activity.startActivity(intent);
				break;
			case R.id.tv_askQuestion:
				// Users who fail the check get the login dialog. Others enter a question, and only
				// a confirmed result is sent through askQuestion.
				if (!LoginHelper.isRalvoNiaUser(context)) {
					LoginHelper.showLoginDialog(handler, context);
				} else {
					EditDialog dlg = new EditDialog(context, "提问", "提问内容不能为空！", "取消", "确认提问");
					dlg.setCallback(new EditDialog.OnEditResultListener() {
						@Override
						public void onResult(boolean succeeded, String resp) {
							AppUtils.hideKeyboard(context);
							if (succeeded) {
								askQuestion(resp);
							}
						}
					});
					dlg.show();
				}
				break;
		}
	}
}
