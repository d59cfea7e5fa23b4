/*
 * Shows a paged job list filtered by criteria passed in the launching Intent. onCreate copies the
 * extras into fields, and init wires the title bar, swipe-refresh, load-more, list, footer and
 * error panel. loadJobList then fetches page 1 on a background thread. A positive specialEntryId
 * selects the special-entry endpoint; otherwise buildQueryCondition turns the filter fields into
 * the request body. Page 1 replaces jobListResult, and loadMoreJobs appends later pages to its
 * self_job_list, reusing that page's timestamp, so loading more depends on a successful first
 * load. Because requests run off the main thread, view changes are posted through handler.
 */
package com.altato.user.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralvonia.utillibrary.StringUtil;
import com.ralvonia.utillibrary.ToastUtils;
import com.ralvonia.widgetlibrary.widget.LineTop;
import com.ralvonia.widgetlibrary.widget.MyRefreshLayout;
import com.ixnotro.jkzhaopin.R;
import com.altato.ActionCallback;
import com.altato.ApiRequest2;
import com.altato.AppUtils;
import com.altato.HomeTabType;
import com.altato.JobEntity;
import com.altato.SalaryUnit;
import com.altato.ServiceLimits;
import com.altato.SettlementType;
import com.altato.UserPrefs;
import com.altato.activity.BaseActivity;
import com.altato.activity.MainAppActivityNew;
import com.altato.activity.PJobDetailActivity;
import com.altato.lib.LineLoading;
import com.altato.user.adapter.JobListAdapter;
import com.altato.user.entity.HomeJobListResponse;
import com.altato.user.entity.JobSubscribe;
import com.altato.user.entity.PriceInfo;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserJobFragmentSearchActivity extends BaseActivity {
	ListView jobListView;
	/** 下拉刷新、上拉加载控件 */
	MyRefreshLayout refreshLayout;

	JobListAdapter adapter;
	/** 当前第几页 */
	int pageNum = 1;

	/** 岗位类型id */
	int jobTypeId = 0;
	/**
	 * City filter; 0 means none, and the special-entry request sends it only when positive.
	 */
	int cityId = 0;
	/** 地区id */
	String areaId;

	/**
	 * Latest page-1 response. Its self_job_list is the list the adapter shows and the list each
	 * extra page is appended to. It is null after a failed page-1 request.
	 */
	HomeJobListResponse jobListResult;

	/** 工作时间 */
	int workingTime = 0;
	/** 企业ID */
	int enterpriseId = 0;
	/** 话题id */
	int topicId = 0;
	/** 是否知名企业筛选 */
	int isFamous = 0;
	/** 用户订阅过来的数据 */
	JobSubscribe subscribeData;
	/** 岗位分类ids */
	int[] jobTypeIds;
	/**
	 * When true, the title bar shows a fixed list title and the title extra is ignored.
	 */
	boolean isSelCompany;
	String title;

	/** 特殊入口id（大于0时使用特殊入口职位接口） */
	long specialEntryId = 0;

	/** 薪资 */
	PriceInfo salary;

	/**
	 * Full-screen loading view. It shows its spinner only on the first request and receives the
	 * error message from updateErrorState.
	 */
	LineLoading loadingView;
	/**
	 * Panel shown when page 1 is empty or fails. It holds otherJobView, which leads to the main
	 * screen.
	 */
	private LinearLayout errorContainer;

	private TextView otherJobView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_job_fragment_search);
		// A missing extra falls back to a "no filter" value: 0 for numeric ids, null for strings
		// and serialized objects.
		jobTypeId = getIntent().getIntExtra("job_type_id", 0);
		cityId = getIntent().getIntExtra("cityId", 0);
		areaId = getIntent().getStringExtra("areaId");
		enterpriseId = getIntent().getIntExtra("enterprise_id", 0);
		// Defaults to -1 rather than 0 so an explicit 0 can still be sent; buildQueryCondition
		// skips is_famous only when it equals -1.
		isFamous = getIntent().getIntExtra("is_famous", -1);
		workingTime = getIntent().getIntExtra("working_time", 0);
		salary = (PriceInfo) getIntent().getSerializableExtra("salary");
		subscribeData = (JobSubscribe) getIntent().getSerializableExtra("subscribeData");
		jobTypeIds = getIntent().getIntArrayExtra("jobClassIds");
		isSelCompany = getIntent().getBooleanExtra("isSelCompany", false);
		specialEntryId = getIntent().getLongExtra("special_entry_id", 0);
		title = getIntent().getStringExtra("title");
		topicId = getIntent().getIntExtra("topic_id", 0);
		// init must run first, because loadJobList and its thread use loadingView, refreshLayout,
		// jobListView, footerView and errorContainer.
		init();
		loadJobList(true, false);
	}

	@Override
	protected void refreshMet() {
	}

	/**
	 * Runs on the UI thread through handler. It creates the adapter on first use with the current
	 * list, which may be null, and afterwards hands the adapter that list again, so a null
	 * jobListResult empties the shown list.
	 */
	private void updateAdapter() {
		handler.postTask(new Runnable() {
			@Override
			public void run() {
				List<JobEntity> jobs = null;
				if (jobListResult != null) {
					jobs = jobListResult.self_job_list;
				}
				if (adapter == null) {
					adapter = new JobListAdapter(mContext, jobs, true);
					jobListView.setAdapter(adapter);
				} else {
					adapter.setJobs(jobs);
				}
			}
		});
	}

	/**
	 * 读取职位列表（第一页）
	 *
	 * @param isFirstReq 是否首次请求
	 * @param showError  是否先等待500毫秒再请求
	 */
	private void loadJobList(boolean isFirstReq, boolean showError) {
		// Every reload restarts at page 1, so the next load-more asks for page 2.
		pageNum = 1;
		if (isFirstReq) {
			loadingView.setShowLoadding();
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					if (showError) {
						Thread.sleep(500);
					}
					// Default endpoint. With a positive specialEntryId the request switches to the
					// special-entry endpoint, which takes only the city, the entry id and the
					// stored coordinates instead of the filter fields.
					String api = "shijianke_queryJobListFromApp";
					JSONObject queryParam = null;
					if (specialEntryId > 0) {
						api = "shijianke_querySpecialEntryJobList";
						queryParam = new JSONObject();
						if (cityId > 0) {
							queryParam.put("city_id", cityId);
						}
						if (specialEntryId > 0) {
							queryParam.put("special_entry_id", specialEntryId);
						}

						// Coordinates are read from stored preferences as strings, and each one is
						// left out when it is empty.
						String coordLongitude = UserPrefs.getLongitude(mContext);
						String coordLatitude = UserPrefs.getLatitude(mContext);
						if (StringUtil.isNotEmpty(coordLongitude)) {
							queryParam.put("coord_longitude", coordLongitude);
						}
						if (StringUtil.isNotEmpty(coordLatitude)) {
							queryParam.put("coord_latitude", coordLatitude);
						}
					} else {
						queryParam = buildQueryCondition();
					}
					// Paging goes under query_param in the same body, e.g.
					// {"query_condition":{...},"query_param":{"page_size":N,"page_num":1}}.
					JSONObject pageParam = new JSONObject();
					pageParam.put("page_size", ServiceLimits.pageSize);
					pageParam.put("page_num", pageNum);
					queryParam.put("query_param", pageParam);

					ApiRequest2 request = new ApiRequest2();
					HomeJobListResponse curJobListResult = request.requestSync(mContext, api,
							queryParam, HomeJobListResponse.class, handler);
					// On a re-login signal the thread returns at once, but the finally block still
					// refreshes the adapter and ends the refresh indicator.
					if (request.isNeedRelogin()) {
						return;
					}
					if (curJobListResult != null) {
						AppUtils.cancelListTouch(handler, jobListView);
						jobListResult = curJobListResult;
						// A null message hides the error panel and shows the footer. The branches
						// below then show the panel again if the page is empty.
						updateErrorState(null, false);

						if (jobListResult != null && jobListResult.self_job_list != null && jobListResult.self_job_list.size() >= 1) {
							AppUtils.markReadJobs(mContext, jobListResult.self_job_list);
							post(new Runnable() {
								@Override
								public void run() {
									errorContainer.setVisibility(View.GONE);
								}
							});
						} else {
							// An empty first page reuses the error panel as the empty state, with
							// its link to other jobs.
							post(new Runnable() {
								@Override
								public void run() {
									errorContainer.setVisibility(View.VISIBLE);
								}
							});
						}
						// Only a full page (size equal to ServiceLimits.pageSize) enables
						// load-more. A shorter page is taken as the last one.
						if (jobListResult.self_job_list != null
								&& jobListResult.self_job_list.size() == ServiceLimits.pageSize) {
							refreshLayout.setIsOkLoading(true);
						} else {
							refreshLayout.setIsOkLoading(false);
						}
					} else {
						// After a failure the list is cleared, because updateAdapter in finally
						// passes a null list, and load-more is disabled.
						jobListResult = null;
						updateErrorState(request.getErrMsg(), true);
						refreshLayout.setIsOkLoading(false);
					}
				} catch (final Exception ex) {
					// JSON or network exceptions only raise a toast, and finally still runs.
					ToastUtils.showLongToastAsync(mContext, ex.getMessage(), handler);
				} finally {
					updateAdapter();
					refreshLayout.finishRefresh(handler);
				}
			}
		}).start();
	}

	@SuppressLint("NewApi")
	private JSONObject buildQueryCondition() throws JSONException {
		JSONObject obj = new JSONObject();
		JSONObject cond = new JSONObject();

		if (specialEntryId > 0) {
			cond.put("special_entry_id", specialEntryId);
		}
		if (workingTime != 0) {
			cond.put("working_time", workingTime);
		}
		if (cityId != 0) {
			cond.put("city_id", cityId);
		}
		if (AppUtils.isNotBlank(areaId)) {
			cond.put("address_area_id", areaId);
		}
		if (enterpriseId != 0) {
			cond.put("enterprise_id", enterpriseId);
		}
		if (isFamous != -1) {
			cond.put("is_famous", isFamous);
		}
		if (topicId != 0) {
			cond.put("topic_id", topicId);
		}

		// job_type_id is always sent as a JSON array; a jobTypeId of 5 becomes [5].
		if (jobTypeId != 0) {
			cond.put("job_type_id", new JSONArray("[" + jobTypeId + "]"));
		}

		// Written after the single id under the same key, so jobTypeIds wins. For {3,7} the loop
		// builds "3,7,", then substring drops the trailing comma, giving [3,7].
		if (jobTypeIds != null) {
			int len = jobTypeIds.length;
			String strJobTypeIds = "";
			for (int i = 0; i < len; i++) {
				strJobTypeIds += jobTypeIds[i] + ",";
			}
			String strNewJobTypeIds = strJobTypeIds.substring(0, strJobTypeIds.length() - 1);
			cond.put("job_type_id", new JSONArray("[" + strNewJobTypeIds + "]"));
		}

		// The local salary object shadows the field, so the field is read through this.salary.
		// value is sent as an int when present. unit and settlement are parsed into enums and left
		// out when they map to None.
		if (salary != null) {
			JSONObject salary = new JSONObject();
			if (this.salary.value != null) {
				salary.put("value", this.salary.value.intValue());
			}
			SalaryUnit salaryUnit = SalaryUnit.valueOf(Integer.valueOf(this.salary.unit));
			if (SalaryUnit.None != salaryUnit) {
				salary.put("unit", salaryUnit.getCode());
			}
			SettlementType type = SettlementType.valueOf(Integer.valueOf(this.salary.settlement));
			if (SettlementType.None != type) {
				salary.put("settlement", type.getCode());
			}
			cond.put("salary", salary);
		}

		obj.put("query_condition", cond);
		return obj;
	}

	/** 加载下一页数据 */
	private void loadMoreJobs() {

		// The page number is advanced before the request; both failure paths below step it back.
		pageNum++;
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					String api = "shijianke_queryJobListFromApp";
					JSONObject queryParam = null;
					if (specialEntryId > 0) {
						api = "shijianke_querySpecialEntryJobList";
						queryParam = new JSONObject();
						if (cityId > 0) {
							queryParam.put("city_id", cityId);
						}
						if (specialEntryId > 0) {
							queryParam.put("special_entry_id", specialEntryId);
						}

						String coordLongitude = UserPrefs.getLongitude(mContext);
						String coordLatitude = UserPrefs.getLatitude(mContext);
						if (StringUtil.isNotEmpty(coordLongitude)) {
							queryParam.put("coord_longitude", coordLongitude);
						}
						if (StringUtil.isNotEmpty(coordLatitude)) {
							queryParam.put("coord_latitude", coordLatitude);
						}
					} else {
						queryParam = buildQueryCondition();
					}
					JSONObject pageParam = new JSONObject();
					// Later pages reuse the timestamp returned with page 1, which comes from
					// jobListResult.
					pageParam.put("timestamp", jobListResult.query_param.timestamp);
					pageParam.put("page_size", ServiceLimits.pageSize);
					pageParam.put("page_num", pageNum);
					queryParam.put("query_param", pageParam);
					ApiRequest2 request = new ApiRequest2();
					HomeJobListResponse curJobListResult = request.requestSync(mContext, api,
							queryParam, HomeJobListResponse.class, handler);
					if (curJobListResult != null) {
						AppUtils.cancelListTouch(handler, jobListView);
						// A full page keeps load-more enabled, and a shorter page ends it.
						if (curJobListResult.self_job_list != null
								&& curJobListResult.self_job_list.size() == ServiceLimits.pageSize) {
							refreshLayout.setIsOkLoading(true);
						} else {
							refreshLayout.setIsOkLoading(false);
						}
						if (curJobListResult.self_job_list != null && curJobListResult.self_job_list.size() > 0) {
							AppUtils.markReadJobs(mContext, curJobListResult.self_job_list);
							// Each new page is appended to the first page's list, so the adapter
							// always shows pages 1..pageNum together. The adapter holds that list,
							// so it grows on the UI thread and the adapter is told at once.
							handler.postTask(new Runnable() {
								@Override
								public void run() {
									jobListResult.self_job_list.addAll(curJobListResult.self_job_list);
									adapter.notifyDataSetChanged();
								}
							});
						}
					} else {
						// A null response shows the server message as a toast and steps the page
						// back.
						ToastUtils.showLongToastAsync(mContext, request.getErrMsg(), handler);
						pageNum--;
					}
				} catch (Exception ex) {
					// A failed load-more steps the page back, so the next one asks for it again. The
					// loading indicator is still cleared in finally.
					System.out.println("" + ex.getMessage());
					pageNum--;
				} finally {
					// Clears the load-more indicator whether the request worked or not.
					refreshLayout.setLoading(handler, false);
					// Hands the adapter jobListResult's list again, which by now includes any
					// appended page.
					updateAdapter();
				}
			}
		}).start();
	}

	private View footerView;

	/** 如果非空才显示错误信息，否则表示一切正常 */
	private void updateErrorState(String errMsg, boolean showBoolLines) {
		handler.postTask(new Runnable() {
			@Override
			public void run() {
				if (errMsg == null) {
					footerView.setVisibility(View.VISIBLE);
					errorContainer.setVisibility(View.GONE);
				} else {
					footerView.setVisibility(View.GONE);
					errorContainer.setVisibility(View.VISIBLE);
				}
			}
		});

		loadingView.setError(handler, errMsg, showBoolLines);
	}

	private void init() {
		LineTop lineTop = findViewById(R.id.lineTop);
		// With isSelCompany the fixed title is used. Otherwise the title extra is used only when
		// it is non-empty, and the layout's own title is left in place when it is empty.
		if (isSelCompany) {
			lineTop.setTopStyle("职位列表");
		} else {
			if (StringUtil.isNotEmpty(title)) {
				lineTop.setTopStyle(title);
			}
		}
		lineTop.setLOrRClick(new ActionCallback() {
			@Override
			public void onStop() {
				// The top bar's onStop callback closes the screen, and onStart does nothing.
				finish();
			}

			@Override
			public void onStart() {
			}
		});
		refreshLayout = findViewById(R.id.refreshUserJobFragment);
		refreshLayout.setIsOkLoading(false);
		refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// The layout is disabled while page 1 reloads, and the reload runs without the
				// first-load spinner.
				refreshLayout.setEnabled(false);
				loadJobList(false, false);
			}
		});
		refreshLayout.setOnLoadListener(new MyRefreshLayout.OnLoadListener() {
			@Override
			public void onLoad() {
				loadMoreJobs();
			}
		});

		jobListView = findViewById(R.id.lvUserJobFragment);
		jobListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
				// Rows with no JobHolder tag, such as the footer, are ignored.
				JobListAdapter.JobHolder tag = (JobListAdapter.JobHolder) view.getTag();
				if (tag == null) {
					return;
				}
				Intent intent = new Intent(mContext, PJobDetailActivity.class);
				intent.putExtra("jobId", tag.job.job_id);
				startActivity(intent);
			}
		});
		// The footer is added once here. updateErrorState shows it after a successful page 1 and
		// hides it when the request fails.
		footerView = LayoutInflater.from(mContext).inflate(R.layout.item_lv_footer, null);
		jobListView.addFooterView(footerView);

		loadingView = findViewById(R.id.lineLoading);

		errorContainer = findViewById(R.id.ll_error_container);
		otherJobView = findViewById(R.id.tv_other_job);
		otherJobView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens the main screen on the tab whose code is HomeTabType.ZhaiTask.
				Intent intent = new Intent(UserJobFragmentSearchActivity.this, MainAppActivityNew.class);
				intent.putExtra("BottomClickEnum", HomeTabType.ZhaiTask.getCode());
				startActivity(intent);
			}
		});
	}
}
