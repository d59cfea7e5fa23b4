/*
 * Shows the list of resumes that applied to one job, with pull-to-refresh and load-more paging.
 * onCreate calls init, which reads the job id from the intent, and then calls loadData, which
 * fetches page 1 on a worker thread and stores it in applyJobResumeResult. loadMore fetches later
 * pages and appends them to that same list. Both loaders hand UI work to handler, and each ends by
 * calling refreshAdapter, which pushes the accumulated list into a single ApplyRecordAdapter.
 * pageNum is shared by both loaders: loadData resets it to 1, and loadMore advances it and steps
 * it back when a page fails.
 */
package com.altato.user.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralvonia.utillibrary.ToastUtils;
import com.ralvonia.widgetlibrary.widget.LineTop;
import com.ralvonia.widgetlibrary.widget.MyRefreshLayout;
import com.ixnotro.jkzhaopin.R;
import com.altato.ActionCallback;
import com.altato.ApiRequest2;
import com.altato.AppUtils;
import com.altato.LineLoadingClickListener;
import com.altato.PageCode;
import com.altato.ServiceLimits;
import com.altato.activity.BaseActivity;
import com.altato.lib.LineLoading;
import com.altato.user.adapter.ApplyRecordAdapter;
import com.altato.user.entity.ApplyJobResumeListResponse;
import com.altato.user.entity.ResumeProfile;

import java.util.List;

import org.json.JSONObject;

public class UserApplyActivity extends BaseActivity implements View.OnClickListener {
	ListView listView;
	MyRefreshLayout refreshLayout;
	LineTop topBar;
	/**
	 * Holds page 1 and, after each successful loadMore, every later page appended to its list;
	 * loadMore also reads its query_param timestamp, so it relies on a first page having been
	 * loaded.
	 */
	ApplyJobResumeListResponse applyJobResumeResult;
	LineLoading lineLoading;
	PageCode frmType;
	ApplyRecordAdapter adapter;
	/**
	 * Read from the intent extra "jobId" in init, staying 0 when the extra is absent; it is sent
	 * as job_id on every request.
	 */
	int jobId = 0;

	/**
	 * The 1-based page index sent as page_num; loadData sets it to 1 and loadMore pre-increments
	 * it, so the third successful load-more asks for page 4.
	 */
	int pageNum = 1;

	@Override
	protected void refreshMet() {
	}

	/**
	 * Runs on the UI thread via handler. The adapter is created and attached to the list once, and
	 * later calls only swap its data; when there is no result or no list, null is passed as the
	 * data.
	 */
	private void refreshAdapter() {
		handler.postTask(new Runnable() {

			@Override
			public void run() {
				List<ResumeProfile> resumeProfiles = null;
				if (applyJobResumeResult != null
						&& applyJobResumeResult.apply_job_resume_list != null) {
					resumeProfiles = applyJobResumeResult.apply_job_resume_list;
				}
				if (adapter == null) {
					adapter = new ApplyRecordAdapter(mContext, resumeProfiles);
					listView.setAdapter(adapter);
				} else {
					adapter.updateData(resumeProfiles);
				}
			}
		});
	}

	/**
	 * isFrmCreate shows the full-page loading indicator first, while swipe refresh passes false.
	 * isReload adds a 500 ms pause and is used when the error view is tapped for a retry.
	 */
	private void loadData(final boolean isFrmCreate,final boolean isReload) {

		// 第一页时，有可能是刷新。先显示加载提示
		if (isFrmCreate) {
			lineLoading.setShowLoadding();
		}
		// Resetting before the request makes a refresh restart paging, because the new result
		// replaces applyJobResumeResult and drops any appended pages.
		pageNum = 1;
		new Thread(new Runnable() {

			@Override
			public void run() {
				try {
					if(isReload)
						Thread.sleep(500);
					ApiRequest2 apiRequest2 = new ApiRequest2();
					JSONObject reqObj = new JSONObject();
					JSONObject queryParamJsObj = new JSONObject();
					queryParamJsObj.put("page_size", ServiceLimits.pageSize);
					queryParamJsObj.put("page_num", pageNum);
					reqObj.put("query_param", queryParamJsObj);
					reqObj.put("job_id", jobId);

					// A blocking network call, which is why this runs on its own thread; a null
					// return is treated as failure, and the error text is then read from
					// apiRequest2.
					applyJobResumeResult = apiRequest2
							.requestSync(mContext,
									"shijianke_queryApplyJobResumeList",
									reqObj,
									ApplyJobResumeListResponse.class, handler);
					AppUtils.cancelListTouch(handler, listView);
					if (applyJobResumeResult != null) {
						handler.postTask(new Runnable() {
							@Override
							public void run() {
								// The title shows the total count reported by the server, not the
								// size of the loaded page.
								topBar.setTopStyle("录用详情("+applyJobResumeResult.apply_job_resume_count+")");
							}
						});
						// An empty or missing list shows a non-tappable empty-state message; a
						// non-empty list clears the message by passing null.
						List<ResumeProfile> nullList = applyJobResumeResult.apply_job_resume_list;
						if (nullList == null || nullList.size() < 1) {
							showError("暂时还没有兼客报名哦~", false);
						} else {
							showError(null, false);
						}
						// Only a page of exactly pageSize entries enables load-more. A shorter page
						// is taken as the last one.
						if (applyJobResumeResult.apply_job_resume_list != null
								&& applyJobResumeResult.apply_job_resume_list.size() == ServiceLimits.pageSize) {
							refreshLayout.setIsOkLoading(true);
						} else {
							refreshLayout.setIsOkLoading(false);
						}
					} else {
						applyJobResumeResult = null;

						// The error is tappable, so the retry listener set in init calls
						// loadData(true, true).
						showError(apiRequest2.getErrMsg(), true);
						refreshLayout.setIsOkLoading(false);
					}
				} catch (Exception ex) {
					ToastUtils.showShortToastAsync(mContext,
							ex.getMessage(), handler);
				} finally {
					// Runs on success, failure and exception alike, so the list and the refresh
					// spinner always follow the latest applyJobResumeResult.
					refreshAdapter();
					refreshLayout.finishRefresh(handler);
				}
			}
		}).start();
	}

	private void showError(final String msg, final boolean canClick) {
		lineLoading.setError(handler, msg, canClick);
	}

	private void loadMore() {
		// Incremented before the thread starts; each failure path decrements it again so that the
		// next attempt requests the same page.
		pageNum++;
		new Thread(new Runnable() {

			@Override
			public void run() {
				try {
					ApiRequest2 apiRequest2 = new ApiRequest2();
					JSONObject reqObj = new JSONObject();
					JSONObject queryParamJsObj = new JSONObject();
					queryParamJsObj.put("page_size", ServiceLimits.pageSize);
					queryParamJsObj.put("page_num", pageNum);
					// Sends back the timestamp that the server returned in the first page's
					// query_param.
					queryParamJsObj.put("timestamp",
							applyJobResumeResult.query_param.timestamp);
					reqObj.put("query_param", queryParamJsObj);
					reqObj.put("job_id", jobId);
					ApplyJobResumeListResponse nextPage = apiRequest2
							.requestSync(mContext,
									"shijianke_queryApplyJobResumeList",
									reqObj,
									ApplyJobResumeListResponse.class, handler);
					if (nextPage != null) {
						AppUtils.cancelListTouch(handler, listView);
						// Applies the same full-page rule as loadData to the new page alone: with
						// a page size of 20, a page of 20 keeps load-more on and a page of 7 turns
						// it off.
						if (nextPage.apply_job_resume_list != null
								&& nextPage.apply_job_resume_list.size() == ServiceLimits.pageSize) {
							refreshLayout.setIsOkLoading(true);
						} else {
							refreshLayout.setIsOkLoading(false);
						}
						// Appended in place, so refreshAdapter shows all pages in order from the
						// one list.
						if (nextPage.apply_job_resume_list != null
								&& nextPage.apply_job_resume_list.size() > 0)
							applyJobResumeResult.apply_job_resume_list
									.addAll(nextPage.apply_job_resume_list);
					} else {
						ToastUtils.showShortToastAsync(mContext,
								apiRequest2.getErrMsg(), handler);
						pageNum--;
					}
				} catch (Exception ex) {
					ToastUtils.showShortToastAsync(mContext,
							ex.getMessage(), handler);
					pageNum--;
				} finally {
					// The load-more footer is closed before the adapter refresh, in every outcome.
					refreshLayout.setLoading(handler,false);
					refreshAdapter();
				}
			}
		}).start();
	}
	
	
	public void init() {
		topBar = findViewById(R.id.lib_top);
		topBar.setTopStyle("录用详情");
		topBar.setLOrRClick(new ActionCallback() {
			@Override
			public void onStart() {

			}

			@Override
			public void onStop() {
				finish();
			}
		});
		jobId = getIntent().getIntExtra("jobId",0);
		listView = findViewById(R.id.lvData);
		refreshLayout = findViewById(R.id.refreshLayout);
		refreshLayout.setIsOkLoading(false);
		refreshLayout
				.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
					@Override
					public void onRefresh() {
						// Swipe is disabled while the refresh runs, which keeps a second pull from
						// starting a parallel loadData.
						refreshLayout.setEnabled(false);
						loadData(false,false);
					}
				});
		refreshLayout.setOnLoadListener(new MyRefreshLayout.OnLoadListener() {
			@Override
			public void onLoad() {
				loadMore();
			}
		});
		lineLoading = findViewById(R.id.lineLoading);
		lineLoading.setLineLoadingClick(new LineLoadingClickListener() {
			@Override
			public void onClick() {
				loadData(true,true);
			}
		});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_apply_resume);
		// Defaults to -1 when the extra is missing; PageCode.valueOf maps the int to a page code.
		int frmCode = getIntent().getIntExtra("frmCode", -1);
		frmType = PageCode.valueOf(frmCode);
		boolean isUserFrm = frmType == PageCode.GrabJobFragment;
		init();
		loadData(true,false);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		default:
			break;
		}
	}
}
