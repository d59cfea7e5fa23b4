/*
 * A job search screen. Hot words from the server and a saved search history show as tappable tags.
 * Submitting the keyboard search action or tapping a tag sets keyword, hides the tag area and
 * starts searchJobs on a background thread. That method fetches matching enterprises and then the
 * first job page into jobListResult, and refreshJobList rebuilds the list and the enterprise
 * header on the UI thread. Pulling to load more calls loadMoreJobs, which appends later pages
 * under the same lock, and the history file is read in init and written back in onDestroy.
 */
package com.altato.user.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.ralvonia.utillibrary.FileUtil;
import com.ralvonia.utillibrary.BackgroundTask;
import com.ralvonia.utillibrary.StringUtil;
import com.ralvonia.utillibrary.ToastUtils;
import com.ralvonia.utillibrary.Paging;
import com.ralvonia.widgetlibrary.widget.FlowLayout;
import com.ralvonia.widgetlibrary.widget.MyRefreshLayout;
import com.ixnotro.jkzhaopin.R;
import com.altato.activity.BaseActivity;
import com.altato.activity.CLoginActivity;
import com.altato.activity.PJobDetailActivity;
import com.altato.activity.UWebActivity;
import com.altato.SelectListener;
import com.altato.enterprise.activity.CompanyDetailActivity;
import com.altato.enterprise.activity.EmployerMoreActivity;
import com.altato.ServerApi;
import com.altato.EnterpriseListResponse;
import com.altato.EnterpriseProfile;
import com.altato.JobEntity;
import com.altato.UserPrefs;
import com.altato.AppUtils;
import com.altato.LifecycleCallback;
import com.altato.ServiceLimits;
import com.altato.JsonParser;
import com.altato.LoginHelper;
import com.altato.AppLogger;
import com.altato.lib.EmployerHeaderView;
import com.altato.lib.LineLoading;
import com.altato.Callback;
import com.altato.LineLoadingClickListener;
import com.altato.EmployerHeaderView2;
import com.altato.user.adapter.JobListAdapter;
import com.altato.user.entity.HomeJobListResponse;
import com.altato.user.entity.HotWordItem;
import com.altato.user.entity.HotWordList;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 搜索工作单独标题页
 */
public class UserJobSearchTitleActivity extends BaseActivity implements View.OnClickListener {

	private TextView cancelButton;//取消
	private EditText searchInput;//搜索框
	private LinearLayout errorContainer;
	private TextView errorText;
	private ListView listView;
	private LineLoading lineLoading;
	private FlowLayout historyFlow;
	private FlowLayout hotWordFlow;
	private ImageView deleteButton;//清空历史记录
	private ImageView clearButton;//清空搜索框
	private MyRefreshLayout refreshLayout;
	private JobListAdapter jobAdapter;
	/**
	 * Set true when a search starts and false when a blank search is submitted; worker results
	 * that arrive while it is false are not stored.
	 */
	private boolean searching;
	private ScrollView categoryScroll;
	/**
	 * Filled by loadEnterprises on the worker thread; when it has at least one entry,
	 * refreshJobList shows it as the list header.
	 */
	private List<EnterpriseProfile> enterpriseList;// 搜索企业集合
	/**
	 * The last successful first-page response, or null after a failed search, a clear or a blank
	 * submit; loadMoreJobs appends later pages into its self_job_list.
	 */
	private HomeJobListResponse jobListResult;
	/**
	 * Added once in init; showError(null) shows it, while an error message or an empty list hides
	 * it.
	 */
	private View footerView;
	/**
	 * The enterprise header currently attached to listView, replaced on every refresh that has
	 * enterprises.
	 */
	private View headerView;
	private List<HotWordItem> hotWords;
	private List<String> historyList;
	/**
	 * Gates the write of historyList in onDestroy.
	 */
	private boolean historyChanged;
	private LinearLayout historyContainer;
	/**
	 * Held by searchJobs and loadMoreJobs around page numbering, request and result handling, so a
	 * new search and a load-more never interleave.
	 */
	private final Object lock = new Object();
	/**
	 * The page last requested: searchJobs resets it to 1, loadMoreJobs raises it and rolls it back
	 * on failure, and loadEnterprises also sends it.
	 */
	private int pageNum = 0;
	private String keyword = "";
	/**
	 * 0 means no city filter; otherwise set in init from the saved city id.
	 */
	private int cityId = 0;
	private int maxHistorySize = 9;
	/**
	 * The list handed to the adapter; when a result exists it is the same object as
	 * jobListResult.self_job_list, so pages appended there show up without a new list.
	 */
	private List<JobEntity> jobList = null;
	
	/**
	 * Rebuilds the list on the UI thread from jobListResult. When jobListResult is null, jobList
	 * is emptied. The adapter is created once and then only given new data.
	 */
	private void refreshJobList() {

		post(new Runnable() {

			@Override
			public void run() {
				if (jobListResult != null) {
					jobList = jobListResult.self_job_list;
				} else {
					jobList = new ArrayList<JobEntity>();
				}

				// The adapter and its click listener are built only on the first refresh; later
				// refreshes just swap its data.
				if (jobAdapter == null) {
					jobAdapter = new JobListAdapter(mContext, jobList, true);
					// Opening a job also puts a non-empty keyword at the front of the history if
					// it is not already there; this is how searches from hot-word or history tags
					// reach the history.
					jobAdapter.setOnJobClickListener(new SelectListener() {
						@Override
						public void onSelect(JobEntity item) {
							AppUtils.hideKeyboard(mContext);
							Intent intent = new Intent(mContext, PJobDetailActivity.class);
							intent.putExtra("jobId", item.job_id);
							startActivity(intent);
							if (StringUtil.isNotEmpty(keyword)) {
								if (false == historyList.contains(keyword)) {
									historyList.add(0, keyword);
									historyChanged = true;
									updateHistoryVisibility();
								}
							}
						}
					});

					listView.setAdapter(jobAdapter);
				} else {
					jobAdapter.setJobs(jobList);
				}
				jobAdapter.setKeyword(keyword);
				// With no jobs the footer is hidden, so an empty search leaves no trailing footer
				// row.
				if (null == jobList || jobList.isEmpty()) {
					post(new Runnable() {
						@Override
						public void run() {
							footerView.setVisibility(View.GONE);
						}
					});
				}
				// The old header is removed before a new one is added, so at most one enterprise
				// header is attached; for example, two searches that both find enterprises end
				// with only the second search's header.
				if (null != enterpriseList && enterpriseList.size() >= 1) {
					AppLogger.logDebug("ent_info_list not empty");
					if (listView.getHeaderViewsCount() > 0) {
						listView.removeHeaderView(headerView);
					}
					headerView = createEnterpriseHeader(enterpriseList);
					listView.addHeaderView(headerView);
				} else {
					AppLogger.logDebug("ent_info_list empty");
					if (listView.getHeaderViewsCount() > 0) {
						listView.removeHeaderView(headerView);
					}
				}
			}
		});
	
	}
	
	/**
	 * Hides the history block when the list is null or empty; otherwise rebuilds the tags, newest
	 * first because new keywords are inserted at index 0.
	 */
	private void updateHistoryVisibility() {
		if (historyList == null || historyList.size() < 1) {
			historyContainer.setVisibility(View.GONE);
			return;
		}
		historyContainer.setVisibility(View.VISIBLE);
		showHistory(historyList);
	}
	
	/** 热词View **/
	private View createHotWordView(HotWordItem itemData) {
		// hotLabelEnum 2 to 5 each pick a badge icon and any other value hides the badge; the item
		// is stored as the view tag for the click handler.
		View view = LayoutInflater.from(mContext).inflate(R.layout.job_sel_view_item, null);
		TextView txtTitle = view.findViewById(R.id.txtTitle);
		ImageView imgtype = view.findViewById(R.id.img_type);
		txtTitle.setText(itemData.hotWord);
		// 热词标签
		switch (itemData.hotLabelEnum) {
			case 2:// 活动
				imgtype.setVisibility(View.VISIBLE);
				imgtype.setImageResource(R.drawable.icon_search_activity);
				break;
			case 3:// 热门
				imgtype.setVisibility(View.VISIBLE);
				imgtype.setImageResource(R.drawable.icon_search_hot);
				break;
			case 4:// 推荐
				imgtype.setVisibility(View.VISIBLE);
				imgtype.setImageResource(R.drawable.icon_search_recommend);
				break;
			case 5:// 新
				imgtype.setVisibility(View.VISIBLE);
				imgtype.setImageResource(R.drawable.icon_search_new);
				break;
			default:
				imgtype.setVisibility(View.GONE);
				break;
		}
		view.setTag(itemData);
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (v.getTag() == null)
					return;
				final HotWordItem item = (HotWordItem) v.getTag();
				// Every hot-word tap is recorded with code 2 before branching on jumpType: 2 opens
				// a web page, 3 opens a job detail and anything else runs a search.
				ServerApi.recordKeyWordClick(item.hotWord, 2, handler, mContext);
				if (item.jumpType == 2) {
					// 链接
					if (item.isLogin == 1 && LoginHelper.needLogin(mContext)) {
						// When the word needs login and the user must log in, a callback that
						// opens the page is passed to setActivityInterface, the login screen is
						// started with MustLogin, and the method returns so the page is not opened
						// before login.
						setActivityInterface(CLoginActivity.class, new Callback() {
							@Override
							public void callback(Object obj) {
								Intent intent = new Intent(mContext, UWebActivity.class);
								intent.putExtra("url", item.jumpUrl);
								mContext.startActivity(intent);
							}
						}, true);
						Intent intent = new Intent(mContext, CLoginActivity.class);
						intent.putExtra("MustLogin", true);
						mContext.startActivity(intent);
						return;
					}
					Intent intent = new Intent(mContext, UWebActivity.class);
					intent.putExtra("url", item.jumpUrl);
					mContext.startActivity(intent);
				} else if (item.jumpType == 3) {
					// 工作
					PJobDetailActivity.startActivity(mContext, Integer.parseInt(item.jobId));
				} else {
					// 搜索工作
					searchInput.setText(item.hotWord);
					// These are the same steps as a history tap, but the word is not added to
					// history here; it only enters history when a result is opened.
					clearButton.setVisibility(View.VISIBLE);
					categoryScroll.setVisibility(View.GONE);
					searching = true;
					keyword = item.hotWord;
					ServerApi.recordKeyWordClick(keyword, 1, handler, mContext);
					searchJobs(false);
				}
			}
		});
		return view;
	
	}
	
	/** 历史View **/
	private View createHistoryView(String strTxt) {
		// History tags never show a badge; the stored text is the view tag.
		View view = LayoutInflater.from(mContext).inflate(R.layout.job_sel_view_item, null);
		TextView txtTitle = view.findViewById(R.id.txtTitle);
		ImageView imgtype = view.findViewById(R.id.img_type);
		imgtype.setVisibility(View.GONE);
		txtTitle.setText(strTxt);
		view.setTag(strTxt);
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (v.getTag() == null)
					return;
				String keywordStr = (String) v.getTag();
				// Fills the box with the saved word and reruns the search, recording the click
				// with code 1.
				searchInput.setText(keywordStr);
				clearButton.setVisibility(View.VISIBLE);
				categoryScroll.setVisibility(View.GONE);
				searching = true;
				keyword = keywordStr;
				ServerApi.recordKeyWordClick(keyword, 1, handler, mContext);
				searchJobs(false);
			}
		});
		return view;
	
	}
	
	private void searchJobs(final boolean bkSearch) {
		// When bkSearch is true the worker waits 500 ms before building the request.
		this.startThread(new BackgroundTask() {
			@Override
			public void doInBackground() throws InterruptedException {
				try {
					if (bkSearch) {
						Thread.sleep(500);
					}
					synchronized (lock) {
						// A new search always restarts at page 1; loadEnterprises below sends this
						// same value.
						pageNum = 1;
						JSONObject body = new JSONObject();
						JSONObject queryCondition = new JSONObject();
						if (cityId != 0) {
							queryCondition.put("city_id", cityId);
						}
						queryCondition.put("job_title", keyword);
						queryCondition.put("is_include_grab_single", 1);
						body.put("query_condition", queryCondition);
						JSONObject queryParam = new JSONObject();
						queryParam.put("page_size", ServiceLimits.pageSize);
						queryParam.put("page_num", pageNum);
						body.put("query_param", queryParam);
						// Enterprises are fetched first on this thread, so enterpriseList is
						// current when the empty-result check below runs.
						loadEnterprises();// 搜索企业列表
						HomeJobListResponse result = executeReq("shijianke_queryJobListFromApp", body, HomeJobListResponse.class);
						// If the search was cancelled by a blank submit while the request ran, the
						// response is ignored.
						if (searching) {
							AppUtils.cancelListTouch(handler, listView);
							if (result.isSucc()) {
								jobListResult = result;
								// The not-found message appears only when both jobs and
								// enterprises are empty; for example, zero jobs and three
								// enterprises show no message and only the enterprise header.
								if (jobListResult.self_job_list != null && jobListResult.self_job_list.size() >= 1) {
									showError(null);
								} else if (enterpriseList != null && enterpriseList.size() >= 1) {
									showError(null);
								} else {
									showError("抱歉，没有搜索到与 \"" + keyword + "\" 相关的信息");
								}
								// Load-more is enabled only when a full page came back; with a
								// page size of 20, a 20-item reply enables it and a 13-item reply
								// disables it.
								if (jobListResult.self_job_list != null && jobListResult.self_job_list.size() == ServiceLimits.pageSize) {
									refreshLayout.setIsOkLoading(true);
								} else {
									refreshLayout.setIsOkLoading(false);
								}
							} else {
								// A server error drops the stored result, so the finally block
								// rebuilds an empty list under the message.
								jobListResult = null;
								showError(result.getAppErrDesc());
								refreshLayout.setIsOkLoading(false);
							}
						}
					}
				} catch (Exception ex) {
					// Any exception, including JSON building, becomes a short toast; the finally
					// block still runs.
					ToastUtils.showShortToastAsync(mContext, ex.getMessage(), handler);
				} finally {
					// Runs on every path, even a cancelled search, so the loading line is cleared
					// and the list is rebuilt from whatever jobListResult holds.
					handler.postTask(new Runnable() {
						@Override
						public void run() {
							lineLoading.setError(handler, null);
						}
					});
					refreshJobList();
					refreshLayout.finishRefreshAndSetEnabled(handler, false);
				}
			}
		});
	}
	
	private View createEnterpriseHeader(List<EnterpriseProfile> data) {
		// A null enterprise opens EmployerMoreActivity, an isSearchMore entry opens
		// UserSearchMoreEntActivity, and both get keyword as searchStr; a real entry opens the
		// company and adds keyword to history like opening a job does.
		return new EmployerHeaderView(UserJobSearchTitleActivity.this, data, new EmployerHeaderView2.OnEmployerClickListener() {
			@Override
			public void onEmployerClick(EnterpriseProfile enterprise) {
				if (enterprise == null) {
					Intent intent = new Intent(mContext, EmployerMoreActivity.class);
					intent.putExtra("searchStr", keyword);
					startActivity(intent);
				} else if (enterprise.isSearchMore) {
					Intent intent = new Intent(mContext, UserSearchMoreEntActivity.class);
					intent.putExtra("searchStr", keyword);
					startActivity(intent);
				} else {
					CompanyDetailActivity.launch(mContext, (int) enterprise.enterprise_id, "", false, false);
					if (StringUtil.isNotEmpty(keyword)) {
						if (false == historyList.contains(keyword)) {
							historyList.add(0, keyword);
							historyChanged = true;
							updateHistoryVisibility();
						}
					}
				}
			}
		});
	
	}
	
	private void loadHotWords(boolean showLoading) {
		// The hot-word request is made in onFinish of the callback given to executeReq; onError
		// only shows the message in the error area.
		executeReq(new LifecycleCallback() {
			@Override
			public void onError(String errorMsg) throws Exception {
				showError(errorMsg);
			}
			
			@Override
			public void onFinish() throws Exception {
				HotWordList hotWordLister = executeReq("shijianke_queryHotWordList", new JSONObject(), HotWordList.class);
				if (hotWordLister.isSucc()) {
					lineLoading.setError(handler, null);
					List<HotWordItem> items = hotWordLister.hotWordList;
					// An empty or missing list leaves the current tags in place; a non-empty one
					// rebuilds them on the UI thread.
					if (items != null && items.size() > 0) {
						hotWords = hotWordLister.hotWordList;
						post(new Runnable() {
							@Override
							public void run() {
								showHotWords(hotWords);
							}
						});
					}
				} else {
					// A failed reply puts the server message on lineLoading, whose click listener
					// set in init calls this method again.
					lineLoading.setError(handler, hotWordLister.getAppErrDesc(), true);
				}
			}
			
			@Override
			public void onStart() throws Exception {
			
			}
			
			@Override
			public void onStop() throws Exception {
			
			}
		});
	
	}
	
	private void loadMoreJobs() {
		AppUtils.hideKeyboard(mContext);
		this.startThread(new BackgroundTask() {
			@Override
			public void doInBackground() throws InterruptedException {
				// Stays -1 until the page number is raised, so the catch block only rolls back an
				// increment this task made.
				int requestedPage = -1;
				try {
					synchronized (lock) {
						final HomeJobListResponse current = jobListResult;
						// Without a first page there is nothing to extend, so load-more is turned
						// off and the task ends.
						if (current == null) {
							refreshLayout.setIsOkLoading(false);
							return;
						}
						// For example, pageNum 1 becomes 2 here; if the request throws, the catch
						// block sets it back to 1 so the next pull asks for page 2 again.
						pageNum += 1;
						requestedPage = pageNum;
						JSONObject body = new JSONObject();
						JSONObject queryCondition = new JSONObject();
						if (cityId != 0) {
							queryCondition.put("city_id", cityId);
						}
						queryCondition.put("job_title", keyword);
						body.put("query_condition", queryCondition);
						
						JSONObject queryParam = new JSONObject();
						// The timestamp comes from the stored first-page response, so every later
						// page sends the same value.
						queryParam.put("timestamp", current.query_param.timestamp);
						queryParam.put("page_size", ServiceLimits.pageSize);
						queryParam.put("page_num", pageNum);
						body.put("query_param", queryParam);
						HomeJobListResponse result = executeReq("shijianke_queryJobListFromApp", body, HomeJobListResponse.class);
						
						if (searching) {
							if (result.isSucc()) {
								AppUtils.cancelListTouch(handler, listView);
								// The same full-page rule as searchJobs decides whether another
								// load-more is allowed.
								if (result.self_job_list != null && result.self_job_list.size() == ServiceLimits.pageSize) {
									refreshLayout.setIsOkLoading(true);
								} else {
									refreshLayout.setIsOkLoading(false);
								}
								if (result.self_job_list != null && result.self_job_list.size() > 0) {
									// The adapter holds this list, so it grows on the UI thread and
									// the adapter is told at once.
									handler.postTask(new Runnable() {
										@Override
										public void run() {
											current.self_job_list.addAll(result.self_job_list);
											jobAdapter.notifyDataSetChanged();
										}
									});
								}
							} else {
								// A server error shows a toast and undoes the increment so the
								// same page is requested next time.
								ToastUtils.showShortToastAsync(mContext, result.getAppErrDesc(), handler);
								pageNum--;
							}
						}
					}
				} catch (Exception ex) {
					// The exception is only printed; the rollback is done under the lock and
					// skipped if another task has since changed pageNum.
					System.out.println("" + ex.getMessage());
					synchronized (lock) {
						if (requestedPage != -1 && pageNum == requestedPage) {
							pageNum--;
						}
					}
				} finally {
					// Always stops the load-more indicator and rebuilds the list, which hands the
					// adapter the same, now longer, list.
					refreshLayout.setLoading(handler, false);
					refreshJobList();
				}
			}
		});
	}
	
	private void showError(final String errorText) {
		// Posted to the UI thread so worker threads can call it; null means success, which shows
		// the footer and hides the error block.
		post(new Runnable() {
			@Override
			public void run() {
				if (errorText == null) {
					footerView.setVisibility(View.VISIBLE);
					errorContainer.setVisibility(View.GONE);
				} else {
					footerView.setVisibility(View.GONE);
					errorContainer.setVisibility(View.VISIBLE);
					UserJobSearchTitleActivity.this.errorText.setText(errorText);
				}
			}
		});
	
	}
	
	/**
	 * Loads history before finding views, so the updateHistoryVisibility call at the end has data;
	 * the footer is added before any adapter is set, and the hot-word request starts at once.
	 */
	@SuppressLint({"NewApi", "InlinedApi"})
	@TargetApi(9)
	private void init() {
		historyList = loadHistory();
		cancelButton = findViewById(R.id.tv_cancel);
		cancelButton.setOnClickListener(this);
		
		historyContainer = findViewById(R.id.lineHistoryNm);
		historyContainer.setVisibility(View.GONE);
		historyFlow = findViewById(R.id.flow_history);
		
		hotWordFlow = findViewById(R.id.flow_hot_content);
		
		lineLoading = findViewById(R.id.lineLoading);
		lineLoading.setShowLoadding();
		lineLoading.setLineLoadingClick(new LineLoadingClickListener() {
			@Override
			public void onClick() {
				loadHotWords(true);
			}
		});
		
		categoryScroll = findViewById(R.id.scv_ctg);
		clearButton = findViewById(R.id.img_clear);
		clearButton.setOnClickListener(this);
		String cityIdStr = UserPrefs.getUserIndexCityId(mContext);
		// An empty saved city id leaves cityId at 0, meaning no city filter on job searches.
		if (cityIdStr.length() > 0) {
			cityId = Integer.parseInt(cityIdStr);
		}
		
		errorContainer = findViewById(R.id.ll_error_container);
		errorText = findViewById(R.id.tv_error);
		
		searchInput = findViewById(R.id.editSearch);
		
		deleteButton = findViewById(R.id.iv_delete);
		deleteButton.setOnClickListener(this);
		
		searchInput.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				// The clear button follows the trimmed text; emptying the box shows the tag area
				// again but does not cancel the search or clear the list.
				String str = s.toString().trim();
				if (str.length() > 0) {
					clearButton.setVisibility(View.VISIBLE);
				} else {
					clearButton.setVisibility(View.GONE);
					categoryScroll.setVisibility(View.VISIBLE);
				}
			}
		});
		
		searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				
				// Only the keyboard search action is handled and consumed; other actions return
				// false and take their default handling.
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					String keywordStr = v.getText().toString();
					// A blank submit stops searching, hides the error and shows the tags, and
					// drops jobListResult without rebuilding the list.
					if (keywordStr.trim().length() > 0) {
						lineLoading.setShowLoadding();
						showError(null);
						categoryScroll.setVisibility(View.GONE);
						searching = true;
						keyword = keywordStr.trim();
						historyChanged = true;
						
						// 搜索历史最多保留8条
						if (!historyList.contains(keyword)) {
							// A new keyword goes to the front and the list is cut to 8; for
							// example, 8 saved words plus a new one keep the new word and the 7
							// newest old ones. A repeated keyword keeps its old place.
							historyList.add(0, keyword);
							if (historyList.size() > 8) {
								historyList = historyList.subList(0, 8);
							}
						}
						// Submitted searches are recorded with code 1, like history taps.
						ServerApi.recordKeyWordClick(keyword, 1, handler, mContext);
						searchJobs(false);
					} else {
						searching = false;
						errorContainer.setVisibility(View.GONE);
						categoryScroll.setVisibility(View.VISIBLE);
						jobListResult = null;
					}
					return true;
				}
				return false;
			}
		});
		
		refreshLayout = findViewById(R.id.refreshUserJobFragment);
		// Swipe refresh is off and load-more stays off until a search returns a full page.
		refreshLayout.setIsOkLoading(false);
		refreshLayout.setSwipeEnabled(false);
		refreshLayout.setOnLoadListener(new MyRefreshLayout.OnLoadListener() {
			@Override
			public void onLoad() {
				loadMoreJobs();
			}
		});
		listView = findViewById(R.id.lvUserJobFragment);
		footerView = LayoutInflater.from(mContext).inflate(R.layout.item_lv_footer, null);

		this.listView.addFooterView(footerView);
		loadHotWords(false);
		updateHistoryVisibility();
	
	}
	
	/**
	 * Runs on the calling thread, inside the search lock, and sends the current pageNum with a
	 * page size of 12. city_id is sent as the saved string, even when empty. On failure the error
	 * is shown and enterpriseList keeps its previous value.
	 */
	public void loadEnterprises() throws JSONException {
		JSONObject body = new JSONObject();
		JSONObject queryCondition = new JSONObject();
		JSONObject queryParam = new JSONObject();
		queryParam.put("page_size", 12);
		queryParam.put("page_num", pageNum);
		body.put("query_param", queryParam);
		queryCondition.put("enterprise_name", keyword);
		queryCondition.put("city_id", UserPrefs.getUserIndexCityId(mContext));
		body.put("query_condition", queryCondition);
		body.put("query_type", "1");
		EnterpriseListResponse result = executeReq("shijianke_queryEnterpriseList", body, EnterpriseListResponse.class);
		if (result.isSucc()) {
			enterpriseList = result.ent_list;
		} else {
			showError(result.getAppErrDesc());
			return;
		}
		AppLogger.logDebug("ent_info_list.size():" + enterpriseList.size() + "");
	}
	
	/**
	 * Reads the history as a JSON string array from a private file; a blank file or a parse
	 * failure gives an empty list, so historyList is never null after init.
	 */
	public List<String> loadHistory() {
		List<String> items = new ArrayList<>();
		String jsonText = FileUtil.readPrivateFile(mContext, "jobSelCacheKey");
		if (AppUtils.isNotBlank(jsonText)) {
			try {
				JsonParser<List<String>> JsonParser = new JsonParser<List<String>>();
				Type typeRef = new TypeToken<List<String>>(){
				}.getType();
				items = JsonParser.fromJson(jsonText, typeRef);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		return items;
	
	}
	
	/**
	 * Clears the flow, then adds one tag per string in list order.
	 */
	public void showHistory(List<String> data) {
		this.historyFlow.removeAllViews();
		for (String item : data) {
			View view = createHistoryView(item);
			this.historyFlow.addView(view);
		}
	}
	
	/**
	 * Clears the flow, then adds one tag per hot word in server order.
	 */
	public void showHotWords(List<HotWordItem> data) {
		this.hotWordFlow.removeAllViews();
		for (HotWordItem item : data) {
			View view = createHotWordView(item);
			this.hotWordFlow.addView(view);
		}
	}
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.tv_cancel:// 取消按钮
				AppUtils.hideKeyboard(mContext);
				finish();
				break;
			// Clearing the box also drops the stored result and rebuilds an empty list; searching
			// is left as it was.
			case R.id.img_clear:// 清空输入框-清空列表
				searchInput.setText("");
				jobListResult = null;
				refreshJobList();
				updateHistoryVisibility();
				break;
			case R.id.iv_delete:// 清空搜索记录
				// The history is cleared in memory and on disk at once; onDestroy writes nothing
				// for an empty list, so the cleared file stays empty.
				historyList.clear();
				FileUtil.writePrivateFile(mContext, "jobSelCacheKey", "");
				refreshJobList();
				updateHistoryVisibility();
				break;
			default:
				break;
		}
	
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Gestures are disabled for this screen; init runs after setContentView because it looks
		// up views from that layout.
		super.setEnableGesture(false);
		setContentView(R.layout.user_job_search_title);
		init();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// History is saved only when a submitted search changed it or a result was opened, and
		// only if it still has entries.
		if (historyChanged) {
			if (historyList != null && historyList.size() > 0) {
				String jsonText = Paging.toJson(historyList);
				FileUtil.writePrivateFile(mContext, "jobSelCacheKey", jsonText);
			}
		}
	
	}
	
	@Override
	protected void refreshMet() {
	
	}
}
