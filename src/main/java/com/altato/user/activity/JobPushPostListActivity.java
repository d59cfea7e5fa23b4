/*
 * Shows the jobs that match the user's job subscription in a pull-to-refresh list that loads more
 * pages on demand. onCreate sets up the views in init and then calls loadJobs. loadJobs runs on a
 * background task: it resets to page 1, fetches the resume detail, warns when the located city
 * differs from the subscribed city, and stores the first page in subscribeJobResult. loadMoreJobs
 * fetches later pages using the first page's timestamp and appends them to that same list, so
 * subscribeJobResult and pageNum are the state both loaders share. Both end in refreshAdapter,
 * which passes the shared list to the adapter through handler.
 */
package com.altato.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralvonia.utillibrary.BackgroundTask;
import com.ralvonia.utillibrary.StringUtil;
import com.ralvonia.utillibrary.ToastUtils;
import com.ralvonia.widgetlibrary.widget.LineTop;
import com.ralvonia.widgetlibrary.widget.MyRefreshLayout;
import com.ixnotro.jkzhaopin.R;
import com.altato.ActionCallback;
import com.altato.Callback;
import com.altato.AppUtils;
import com.altato.GlobalState;
import com.altato.JobEntity;
import com.altato.LineLoadingClickListener;
import com.altato.ResumeDetail;
import com.altato.ServerApi;
import com.altato.ServiceLimits;
import com.altato.UserPrefs;
import com.altato.activity.BaseActivity;
import com.altato.activity.IntentionSelActivity;
import com.altato.activity.MainAppActivityNew;
import com.altato.activity.PJobDetailActivity;
import com.altato.lib.LineLoading;
import com.altato.user.adapter.JobListAdapter;
import com.altato.user.dialog.ConfirmDialog;
import com.altato.user.entity.HomeJobListResponse;

import java.util.List;

import org.json.JSONObject;

public class JobPushPostListActivity extends BaseActivity {
	/**
	 * Page last requested. loadJobs resets it to 1, and loadMoreJobs increments it before the
	 * request and decrements it on failure, so the next load-more retries the same page.
	 */
	private int pageNum = 1;
	/**
	 * First-page response; later pages are appended to its self_job_list, which is the list the
	 * adapter shows. It is set to null when the first page fails.
	 */
	private HomeJobListResponse subscribeJobResult;

	private MyRefreshLayout refreshLayout;
	private LineLoading lineLoading;
	private ListView listView;
	private JobListAdapter adapter;
	/**
	 * Read from the isToMainApp intent extra in onCreate, and false when the extra is absent.
	 */
	private boolean toMainApp;

	/**
	 * Posts through handler because it is called from background tasks. The first call creates the
	 * adapter and attaches it to listView; later calls swap in the current list, which is null
	 * after a failed first load.
	 */
	private void refreshAdapter() {
		handler.postTask(new Runnable() {
			@Override
			public void run() {
				List<JobEntity> joblist = null;
				if (subscribeJobResult != null)
					joblist = subscribeJobResult.self_job_list;

				if (adapter == null) {
					adapter = new JobListAdapter(mContext, joblist, true);
					listView.setAdapter(adapter);
				} else {
					adapter.setJobs(joblist);
				}
			}
		});

	}

	/**
	 * isProgress shows the loading view before the request starts, and needDelay adds a 500 ms
	 * wait first, which the retry tap uses.
	 */
	private void loadJobs(final boolean isProgress, final boolean needDelay) {
		pageNum = 1;
		if (isProgress) {
			lineLoading.setShowLoadding();
		}

		startThread(new BackgroundTask() {
			@Override
			public void doInBackground() throws InterruptedException {
				try {
					if (needDelay)
						Thread.sleep(500);
					ServerApi.getResumeDetail(mContext, handler);

					// Posted after getResumeDetail has returned, so the city check reads
					// GlobalState.currentActivist after that call and builds the dialog through
					// handler rather than on the background task.
					post(new Runnable() {
						public void run() {
							//定位城市与求职意向城市不一致，会影响职位展示，请重新设置
							ResumeDetail activist = GlobalState.currentActivist;
							if (activist != null) {
								ResumeDetail.SubscribeJobInfo subscribe_job_info = activist.subscribe_job_info;
								if (subscribe_job_info != null && StringUtil.isNotEmpty(
										subscribe_job_info.subscribe_city_id))
								{
									// The located city id is turned into a string so it can be
									// compared with subscribe_city_id. The dialog appears only
									// when a subscribe city is set and the two ids differ.
									String localSubscribeId = UserPrefs.getUserLocationCityId(mContext) + "";
									if (!localSubscribeId.equals(GlobalState.currentActivist.subscribe_job_info.subscribe_city_id))
									{
										new ConfirmDialog(mContext, "去设置",
												"稍后再试",
												String.format("您当前定位城市“%s”与求职意向区域“%s”不一致，会影响职位展示，请重新设置。",
														UserPrefs.getUserLocationCityName(mContext),
														GlobalState.currentActivist.subscribe_job_info.subscribe_city_name),
												"提示").setOkListener(new ConfirmDialog.OnOkListener() {
											@Override
											public void onOk() {
												IntentionSelActivity.start(mContext, false, false);
											}
										});
									}
								}
							}
						}
					});
					JSONObject paramObj = new JSONObject();

					JSONObject query_param = new JSONObject();
					// ServiceLimits.pageSize is used as the page size. A page that comes back
					// exactly full is taken to mean more may follow, and that enables load-more
					// (see 150).
					query_param.put("page_size", ServiceLimits.pageSize);
					query_param.put("page_num", pageNum);

					paramObj.put("query_param", query_param);

					final HomeJobListResponse result = executeReq("shijianke_queryStuSubscribeJobList",
							paramObj, HomeJobListResponse.class);

					if (result.isSucc()) {
						AppUtils.cancelListTouch(handler, listView);

						subscribeJobResult = result;

						// A missing or empty list replaces the list with an empty-state message
						// whose button opens UserAllJobListActivity; otherwise the error view is
						// cleared.
						if (subscribeJobResult.self_job_list == null
								|| subscribeJobResult.self_job_list.size() < 1) {
							handler.postTask(new Runnable() {
								@Override
								public void run() {
									lineLoading.setImgAndError(handler, "哎呀，来晚一步", "订阅的职位已经下架了呢",
											R.drawable.user_search_no_data, 100, 100, false);
									lineLoading.setClicBtnText("看看其他职位");
									lineLoading.setLoginBtnHideOrShow(true,
											new Callback() {
												@Override
												public void callback(Object param) {
													startActivity(new Intent(mContext, UserAllJobListActivity.class));
												}
											});
								}
							});
						} else {
							showError(null, false);
						}

						if (subscribeJobResult.self_job_list != null
								&& subscribeJobResult.self_job_list.size() == ServiceLimits.pageSize) {
							refreshLayout.setIsOkLoading(true);
						} else {
							refreshLayout.setIsOkLoading(false);
						}
					} else {
						// Clearing the result makes refreshAdapter in finally show no jobs, and
						// load-more stays off because loadMoreJobs reads this result's timestamp.
						subscribeJobResult = null;
						refreshLayout.setIsOkLoading(false);

						// App error code 94 gets a button that first registers a callback for
						// IntentionSelActivity, which reloads the list without the loading view,
						// and then opens that screen. Any other error shows its description with
						// an alert.
						if (result.getAppErrCode() == 94) {
							handler.postTask(new Runnable() {
								@Override
								public void run() {
									lineLoading.setImgAndError(handler, result.getAppErrDesc(),
											R.drawable.user_search_no_data, 100, 100, false);
									lineLoading.setClicBtnText("去设置");
									lineLoading.setLoginBtnHideOrShow(true,
											new Callback() {
												@Override
												public void callback(Object param) {
													setActivityInterface(IntentionSelActivity.class, new Callback() {

														@Override
														public void callback(Object param) {
															loadJobs(false, false);
														}
													}, true);
													IntentionSelActivity.start(mContext, false, false);
												}
											});
								}
							});
						} else {
							showError(result.getAppErrDesc(), true);
						}
					}
				} catch (Exception te) {
					// Any exception, from building the JSON or from the request, shows its message
					// as a toast and in the error view, and turns load-more off.
					ToastUtils.showShortToastAsync(mContext, te.getMessage(), handler);
					subscribeJobResult = null;
					refreshLayout.setIsOkLoading(false);
					showError(te.getMessage(), true);
				} finally {
					// Runs on every outcome, so the list always reflects subscribeJobResult and
					// the pull-to-refresh spinner stops.
					refreshAdapter();
					refreshLayout.finishRefresh(handler);
				}
			}
		});
	}

	/**
	 * Depends on an earlier successful first load, since it reads subscribeJobResult's timestamp;
	 * load-more is only switched on in success paths.
	 */
	private void loadMoreJobs() {
		pageNum++;
		startThread(new BackgroundTask() {
			@Override
			public void doInBackground() throws InterruptedException {
				try {
					JSONObject paramObj = new JSONObject();

					JSONObject query_param = new JSONObject();
					query_param.put("timestamp",
							subscribeJobResult.query_param.timestamp);
					query_param.put("page_size", ServiceLimits.pageSize);
					query_param.put("page_num", pageNum);

					paramObj.put("query_param", query_param);

					final HomeJobListResponse result = executeReq("shijianke_queryStuSubscribeJobList",
							paramObj, HomeJobListResponse.class);

					if (result.isSucc()) {
						AppUtils.cancelListTouch(handler, listView);
						// Decided from this page alone: a full page keeps load-more on, and a
						// short, empty or missing one turns it off.
						if (result.self_job_list != null && result.self_job_list.size() == ServiceLimits.pageSize) {
							refreshLayout.setIsOkLoading(true);
						} else {
							refreshLayout.setIsOkLoading(false);
						}

						// New jobs are appended to the first page's list, so the adapter sees
						// every loaded page as one list.
						if (result.self_job_list != null && result.self_job_list.size() > 0) {
							subscribeJobResult.self_job_list
									.addAll(result.self_job_list);
						}
					} else {
						ToastUtils.showShortToastAsync(mContext, result.getAppErrDesc(), handler);
						pageNum--;
					}
				} catch (Exception te) {
					System.out.println("" + te.getMessage());
					pageNum--;
					ToastUtils.showShortToastAsync(mContext, te.getMessage(), handler);
				} finally {
					// Ends the load-more state whatever the outcome, then republishes the list.
					refreshLayout.setLoading(handler, false);
					refreshAdapter();
				}
			}
		});
	}

	private void showError(String errorMsg, boolean showAlert) {
		lineLoading.setError(handler, errorMsg, showAlert);
	}

	private void init() {
		LineTop lineTop = findViewById(R.id.lineTop);
		lineTop.setTopStyle("职位精选");
		lineTop.setLOrRClick(new ActionCallback() {
			@Override
			public void onStop() {
				// finish() opens MainAppActivityNew when toMainApp is set.
				finish();
			}

			@Override
			public void onStart() {

			}
		});

		refreshLayout = findViewById(R.id.refreshUserJobFragment);
		refreshLayout.setIsOkLoading(false);

		refreshLayout
				.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
					@Override
					public void onRefresh() {
						// Pull gestures are disabled before the silent reload starts.
						refreshLayout.setEnabled(false);
						loadJobs(false, false);
					}
				});

		refreshLayout.setOnLoadListener(new MyRefreshLayout.OnLoadListener() {
			@Override
			public void onLoad() {
				loadMoreJobs();
			}
		});

		listView = findViewById(R.id.lvUserJobFragment);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view,
					int pos, long id) {
				// The job id comes from the holder stored as the row view's tag, so each
				// JobListAdapter row must carry a JobHolder with its job set.
				JobListAdapter.JobHolder holder = (JobListAdapter.JobHolder) view
						.getTag();

				Intent i = new Intent(mContext, PJobDetailActivity.class);
				i.putExtra("jobId", holder.job.job_id);
				startActivity(i);
			}
		});

		lineLoading = findViewById(R.id.lineLoading);
		lineLoading.setLineLoadingClick(new LineLoadingClickListener() {
			@Override
			public void onClick() {
				// A retry from the loading view shows progress and waits 500 ms before asking
				// again.
				loadJobs(true, true);
			}
		});
	}

	@Override
	public void finish() {
		if (toMainApp) {
			Intent i = new Intent(mContext, MainAppActivityNew.class);
			startActivity(i);
		}
		super.finish();
	}

	@Override
	public void onBackPressed() {
		// Calls super.finish() directly, skipping the finish override above, so MainAppActivityNew
		// is started only once.
		if (toMainApp) {
			Intent i = new Intent(mContext, MainAppActivityNew.class);
			startActivity(i);
		}
		super.finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_job_fragment_search);
		toMainApp = getIntent().getBooleanExtra("isToMainApp", false);
		// init must run first, because loadJobs uses lineLoading, refreshLayout and listView,
		// which init looks up.
		init();
		loadJobs(true, false);
	}

	@Override
	protected void refreshMet() {
		// Reloads page 1 without showing the loading view.
		loadJobs(false, false);
	}
}
