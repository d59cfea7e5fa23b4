/*
 * Shows a scrollable, paged list of jobs for one of three page kinds: a topic, a job query list or
 * a hot list. The page kind comes from an int Intent extra that onCreate turns into pageType. The
 * other extras become filters, and buildQueryCondition turns them into a JSON body. loadJobList
 * and loadMoreJobs then add paging and stored coordinates to that body and call the page kind's
 * endpoint synchronously on a new thread. They keep the result in the shared jobList and post all
 * view changes through handler. On topic pages the first successful load also fetches the topic
 * detail once; this sizes the header image, retitles the bar and makes sharing possible.
 */
package com.altato.user.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralvonia.utillibrary.BitmapUtil;
import com.ralvonia.utillibrary.StringUtil;
import com.ralvonia.utillibrary.ToastUtils;
import com.ralvonia.widgetlibrary.widget.LineTop;
import com.ralvonia.widgetlibrary.widget.MyRefreshLayout;
import com.ixnotro.jkzhaopin.R;
import com.altato.ActionCallback;
import com.altato.ApiRequest2;
import com.altato.AppUtils;
import com.altato.JobEntity;
import com.altato.LineLoadingClickListener;
import com.altato.PageType;
import com.altato.ServiceLimits;
import com.altato.ShareInfo;
import com.altato.UserPrefs;
import com.altato.activity.BaseActivity;
import com.altato.lib.LineLoading;
import com.altato.user.adapter.JobListAdapter;
import com.altato.user.dialog.ShareDialog;
import com.altato.user.entity.HomeJobListResponse;
import com.altato.user.entity.TopicDetail;
import com.altato.user.entity.TopicDetailResponse;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class UserJobSpecialActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Raw int read from the Intent; onCreate converts it into pageType.
     */
    private int pageTypeValue;
    private PageType pageType;
    /**
     * Page number of the last request: loadJobList resets it to 1, loadMoreJobs increments it
     * before each request and decrements it again if the request fails.
     */
    int pageNum = 1;
    /**
     * Latest list response, shared by both loaders and refreshAdapter; loadMoreJobs reads its
     * query_param timestamp and appends into its self_job_list. It becomes null after a failed
     * first-page load.
     */
    HomeJobListResponse jobList;
    /**
     * Filter ids from the Intent; a value of 0 means unset and buildQueryCondition leaves that
     * field out.
     */
    int cityId = 0;
    int areaId = 0;
    int enterpriseId = 0;
    int topicId = 0;
    String title;
    /**
     * Header image downloaded by loadTopicDetail and recycled in onDestroy.
     */
    Bitmap topicBitmap;
    /**
     * Set only by loadTopicDetail; once non-null it stops further detail requests and lets the
     * share action run.
     */
    TopicDetail topicDetail;
    LineLoading loadingView;
    MyRefreshLayout refreshLayout;
    ImageView toTopImage;
    ListView listView;
    JobListAdapter adapter;
    private View footerView;

    @Override
    protected void refreshMet() {
    }

    /**
     * Called from worker threads, so the work is posted to handler. The first call creates the
     * adapter and later calls swap in the current list; when jobList is null the adapter gets a
     * null list.
     */
    private void refreshAdapter() {
        handler.postTask(new Runnable() {
            @Override
            public void run() {
                List<JobEntity> jobs = null;
                if (jobList != null) {
                    jobs = jobList.self_job_list;
                }
                if (adapter == null) {
                    adapter = new JobListAdapter(mContext, jobs, true);
                    listView.setAdapter(adapter);
                } else adapter.setJobs(jobs);
            }
        });
    }

    /**
     * Reloads page 1 on a new thread. showWaiting shows the loading overlay first, and isLineClick
     * adds a short pause before the request when a retry tap started the reload.
     */
    private void loadJobList(final boolean showWaiting, final boolean isLineClick) {
        pageNum = 1;
        if (showWaiting) loadingView.setShowLoadding();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Half-second pause, used only for reloads started from the loading view or
                    // the message overlay.
                    if (isLineClick) Thread.sleep(500);
                    JSONObject subJd = buildQueryCondition();
                    JSONObject subJdQueryParam = new JSONObject();
                    // page_num is always 1 here, because pageNum was reset above before the thread
                    // started.
                    subJdQueryParam.put("page_size", ServiceLimits.pageSize);
                    subJdQueryParam.put("page_num", pageNum);
                    subJd.put("query_param", subJdQueryParam);

                    // The topic's filters stay in query_condition; the coordinates are added to them.
                    JSONObject subJdQueryCondition = subJd.optJSONObject("query_condition");
                    // POST_LIST and HOT_LIST bodies have no query_condition, so a fresh object is
                    // made and holds only the coordinates, if any.
                    if (subJdQueryCondition == null) subJdQueryCondition = new JSONObject();
                    String strLa = UserPrefs.getLatitude(mContext);
                    String strLo = UserPrefs.getLongitude(mContext);
                    // Coordinates are sent only when both latitude and longitude are stored.
                    if (StringUtil.isNotEmpty(strLa) && StringUtil.isNotEmpty(strLo)) {
                        subJdQueryCondition.put("coord_use_type", 1);
                        // A stored value that is not numeric makes parseDouble throw; the catch
                        // below shows its message as a toast, and the finally block still runs.
                        subJdQueryCondition.put("coord_latitude", Double.parseDouble(strLa));
                        subJdQueryCondition.put("coord_longitude", Double.parseDouble(strLo));
                    }
                    subJd.put("query_condition", subJdQueryCondition);

                    ApiRequest2 ap = new ApiRequest2();
                    Object ob = null;
                    // Each page kind has its own endpoint; any other enum value leaves ob null and
                    // goes down the failure branch.
                    switch (pageType) {
                        case Special:
                            ob = ap.requestSync(mContext, "shijianke_queryJobListFromApp", subJd, HomeJobListResponse.class, handler);
                            break;
                        case POST_LIST:
                            ob = ap.requestSync(mContext, "shijianke_queryJobQueryList", subJd, HomeJobListResponse.class, handler);
                            break;
                        case HOT_LIST:
                            ob = ap.requestSync(mContext, "shijianke_restrictionTypeJob", subJd, HomeJobListResponse.class, handler);
                            break;
                    }
                    // When a relogin is needed nothing is updated, but the finally block still
                    // refreshes the adapter and ends the swipe refresh.
                    if (ap.isNeedRelogin()) return;
                    if (ob != null) {
                        AppUtils.cancelListTouch(handler, listView);
                        jobList = (HomeJobListResponse) ob;
                        // An empty result shows a page-kind message in the overlay; a non-empty
                        // one marks the jobs as read and hides the overlay.
                        if (jobList.self_job_list == null || jobList.self_job_list.size() < 1) {
                            switch (pageType) {
                                case Special:
                                    showError("您当前城市，没有职位参加专题");
                                    break;
                                case POST_LIST:
                                    showError("您当前城市，没有职位参加专题");
                                    break;
                                case HOT_LIST:
                                    showError("暂无热门职位");
                                    break;
                            }
                        } else {
                            AppUtils.markReadJobs(mContext, jobList.self_job_list);
                            showError(null);
                        }
                        // A full page (size equal to pageSize) may have more after it, so
                        // load-more is enabled and the footer hidden. A shorter page, for example
                        // 7 jobs, is the end, so load-more is disabled and the footer shown. An
                        // empty list disables load-more and keeps the footer hidden.
                        if (jobList.self_job_list == null || jobList.self_job_list.size() == 0) {
                            refreshLayout.setIsOkLoading(false);
                            setFooterVisibility(View.GONE);
                        } else if (jobList.self_job_list.size() == ServiceLimits.pageSize) {
                            refreshLayout.setIsOkLoading(true);
                            setFooterVisibility(View.GONE);
                        } else {
                            refreshLayout.setIsOkLoading(false);
                            setFooterVisibility(View.VISIBLE);
                        }
                        // Runs on this same worker thread after the list; it returns at once once
                        // topicDetail is loaded.
                        if (pageType == PageType.Special)
                            loadTopicDetail();
                        handler.postTask(new Runnable() {
                            @Override
                            public void run() {
                                loadingView.setError(handler, null);
                            }
                        });
                    } else {
                        // Clearing jobList makes the adapter refresh below empty the list while
                        // the loading view shows the server message.
                        jobList = null;
                        loadingView.setError(handler, ap.getErrMsg(), true);
                        refreshLayout.setIsOkLoading(false);
                    }
                } catch (Exception ex) {
                    ToastUtils.showShortToastAsync(mContext, ex.getMessage(), handler);
                } finally {
                    // Runs on every path, including the relogin return and exceptions, so the list
                    // and the refresh spinner always settle.
                    refreshAdapter();
                    refreshLayout.finishRefresh(handler);
                }
            }
        }).start();
    }

    /**
     * For Special, the filters nest under query_condition. For POST_LIST, city_id and job_query_id
     * (taken from topicId) sit at the top level. HOT_LIST gets an empty object. Example: Special
     * with cityId 5 and the other ids 0 gives {"query_condition":{"city_id":5}}.
     */
    private JSONObject buildQueryCondition() throws JSONException {
        JSONObject subJd = new JSONObject();
        switch (pageType) {
            case Special:
                JSONObject subJdTopicQueryCondition = new JSONObject();
                if (cityId != 0)
                    subJdTopicQueryCondition.put("city_id", cityId);
                if (areaId != 0)
                    subJdTopicQueryCondition.put("address_area_id", areaId);
                if (enterpriseId != 0)
                    subJdTopicQueryCondition.put("enterprise_id", enterpriseId);
                if (topicId != 0)
                    subJdTopicQueryCondition.put("topic_id", topicId);
                subJd.put("query_condition", subJdTopicQueryCondition);
                break;
            case POST_LIST:
                if (cityId != 0)
                    subJd.put("city_id", cityId);
                if (topicId != 0)
                    subJd.put("job_query_id", topicId);
                break;
        }
        return subJd;
    }

    /**
     * Runs on the caller's worker thread and does both the network call and the image download
     * there. Any exception is swallowed, so topicDetail stays null and the next page-1 load tries
     * again.
     */
    private void loadTopicDetail() {
        if (topicDetail != null) return;
        try {
            JSONObject subJd = new JSONObject();
            subJd.put("topic_id", topicId);

            ApiRequest2 ap = new ApiRequest2();
            Object ob = ap.requestSync(mContext, "shijianke_getTopicDetail",
                    subJd, TopicDetailResponse.class, handler);
            if (ap.isNeedRelogin()) return;
            if (ob != null) {
                TopicDetailResponse response = (TopicDetailResponse) ob;
                topicDetail = response.topic_detail;
                int screenW = AppUtils.getScreenWidth(mContext);
                // The header is 80% of the screen width tall, for example 1080 wide gives 864.
                final int imageH = (int) (screenW * 0.8);
                // The image is requested at screen width by imageH in RGB_565, before any view
                // work is posted.
                topicBitmap = BitmapUtil.loadFromUrl(topicDetail.topic_desc_url, screenW, imageH, Bitmap.Config.RGB_565);
                handler.postTask(new Runnable() {
                    @Override
                    public void run() {
                        // With an empty image URL the header collapses to height 0; otherwise it
                        // uses imageH.
                        int height = imageH;
                        // no topic image: collapse the header
                        if (StringUtil.isEmpty(topicDetail.topic_desc_url)) {
                            height = 0;
                        }
                        // Looked up through listView because imgView lives in the inflated header
                        // view, not in the content layout.
                        ImageView imgTopic = listView.findViewById(R.id.imgView);
                        LinearLayout.LayoutParams parImg = (LinearLayout.LayoutParams) imgTopic.getLayoutParams();
                        parImg.height = height;
                        imgTopic.setImageBitmap(topicBitmap);

                        LinearLayout lineMsg = findViewById(R.id.lineMsg);
                        FrameLayout.LayoutParams parMsg = (FrameLayout.LayoutParams) lineMsg.getLayoutParams();
                        // Pushes the message overlay below the header image by the same height.
                        parMsg.topMargin = height;
                        LineTop lineTop = findViewById(R.id.lineTop);
                        // Replaces the Intent title with the topic's name.
                        lineTop.setTopStyle(R.drawable.ic_back, "", topicDetail.topic_name);
                        lineTop.setRightPadding(mContext, 10);
                    }
                });
            }
        } catch (Exception ex) {
        }
    }

    /**
     * pageNum is advanced here, before the thread starts, and restored on failure. The request
     * reuses jobList's query_param timestamp, so a first page must already be loaded.
     */
    private void loadMoreJobs() {
        pageNum += 1;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject subJd = buildQueryCondition();
                    JSONObject subJdQueryParam = new JSONObject();
                    subJdQueryParam.put("timestamp", jobList.query_param.timestamp);
                    subJdQueryParam.put("page_size", ServiceLimits.pageSize);
                    subJdQueryParam.put("page_num", pageNum);
                    subJd.put("query_param", subJdQueryParam);

                    JSONObject subJdQueryCondition = subJd.optJSONObject("query_condition");
                    if (subJdQueryCondition == null) subJdQueryCondition = new JSONObject();
                    String strLa = UserPrefs.getLatitude(mContext);
                    String strLo = UserPrefs.getLongitude(mContext);
                    if (StringUtil.isNotEmpty(strLa) && StringUtil.isNotEmpty(strLo)) {
                        subJdQueryCondition.put("coord_use_type", 1);
                        subJdQueryCondition.put("coord_latitude", Double.parseDouble(strLa));
                        subJdQueryCondition.put("coord_longitude", Double.parseDouble(strLo));
                    }
                    subJd.put("query_condition", subJdQueryCondition);

                    ApiRequest2 apiRequest = new ApiRequest2();
                    Object ob = null;
                    switch (pageType) {
                        case Special:
                            ob = apiRequest.requestSync(mContext, "shijianke_queryJobListFromApp",
                                    subJd, HomeJobListResponse.class, handler);
                            break;
                        case POST_LIST:
                            ob = apiRequest.requestSync(mContext, "shijianke_queryJobQueryList",
                                    subJd, HomeJobListResponse.class, handler);
                            break;
                        case HOT_LIST:
                            ob = apiRequest.requestSync(mContext, "shijianke_restrictionTypeJob",
                                    subJd, HomeJobListResponse.class, handler);
                            break;
                    }
                    if (ob != null) {
                        HomeJobListResponse response = (HomeJobListResponse) ob;
                        AppUtils.cancelListTouch(handler, listView);
                        // Any page that is not exactly pageSize long, including a null list, ends
                        // paging and shows the footer.
                        if (response.self_job_list == null || response.self_job_list.size() != ServiceLimits.pageSize) {
                            refreshLayout.setIsOkLoading(false);
                            setFooterVisibility(View.VISIBLE);
                        } else {
                            refreshLayout.setIsOkLoading(true);
                            setFooterVisibility(View.GONE);
                        }
                        if (response.self_job_list != null && response.self_job_list.size() > 0) {
                            AppUtils.markReadJobs(mContext, response.self_job_list);
                            // New jobs are appended in place to the existing list; the finally
                            // block then hands it to the adapter.
                            jobList.self_job_list.addAll(response.self_job_list);
                        }
                    } else {
                        ToastUtils.showShortToastAsync(mContext, apiRequest.getErrMsg(), handler);
                        // Undoing the increment makes the next load-more ask for the same page
                        // again.
                        pageNum--;
                    }
                } catch (Exception ex) {
                    System.out.println("" + ex.getMessage());
                } finally {
                    // Clears the load-more state and refreshes the adapter on every path,
                    // including exceptions.
                    refreshLayout.setLoading(handler, false);
                    refreshAdapter();
                }
            }
        }).start();
    }

    /**
     * Needs setContentView to have run first, since it looks up the layout's views; it finishes by
     * starting the first page-1 load with the loading overlay.
     */
    private void init() {
        loadingView = findViewById(R.id.lineLoading);
        loadingView.setLineLoadingClick(new LineLoadingClickListener() {
            @Override
            public void onClick() {
                loadJobList(true, true);
            }
        });

        toTopImage = findViewById(R.id.imgToTop);
        toTopImage.setOnClickListener(this);
        toTopImage.setVisibility(View.INVISIBLE);

        LineTop lineTop = findViewById(R.id.lineTop);
        lineTop.showRightButton();
        lineTop.setTopStyle(R.drawable.ic_back, 0, title);
        // onStart shares the topic and does nothing while topicDetail is null. Because only
        // Special pages load the detail, the share never opens on the other page kinds.
        lineTop.setLOrRClick(new ActionCallback() {
            @Override
            public void onStart() {
                if (topicDetail == null)
                    return;
                ShareInfo shareInfo = new ShareInfo();
                shareInfo.share_title = topicDetail.topic_name;
                shareInfo.share_content = topicDetail.topic_desc;
                shareInfo.share_img_url = topicDetail.icon_url;
                shareInfo.share_url = topicDetail.web_detail_url;
                ShareDialog dialog = new ShareDialog(mContext, handler);
                dialog.setShareInfo(shareInfo);
                dialog.show();
            }

            @Override
            public void onStop() {
                // onStop hides the keyboard and closes the screen.
                AppUtils.hideKeyboard(mContext);
                finish();
            }
        });

        refreshLayout = findViewById(R.id.refreshUserJobFragment);
        refreshLayout.setIsOkLoading(false);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Disables the layout and reloads page 1 without the loading overlay, since the
                // swipe spinner already shows progress.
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
        refreshLayout.setMyOnScrollStateChanged(new ScrollListener());

        listView = findViewById(R.id.lvUserJobFragment);
        // The header holds imgView, which loadTopicDetail sizes and fills; as a list header it
        // takes position 0.
        View headView = LayoutInflater.from(mContext).inflate(R.layout.user_job_special_top, null);
        listView.addHeaderView(headView);

        footerView = LayoutInflater.from(mContext).inflate(R.layout.item_lv_footer, null);
        listView.addFooterView(footerView);
        // The footer stays hidden until a short page marks the end of the list.
        footerView.setVisibility(View.GONE);
        loadJobList(true, false);
    }

    /**
     * Called from worker threads, so the change is posted rather than applied directly.
     */
    private void setFooterVisibility(final int visibility) {
        post(new Runnable() {
            @Override
            public void run() {
                if (footerView != null)
                    footerView.setVisibility(visibility);
            }
        });
    }

    private class ScrollListener implements MyRefreshLayout.ScrollStateListener {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            // Checked only when scrolling stops; the to-top button shows once the header (position
            // 0) has scrolled away.
            if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                int firstVisible = view.getFirstVisiblePosition();
                if (firstVisible < 1) {
                    toTopImage.setVisibility(View.INVISIBLE);
                } else {
                    toTopImage.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * A null message hides the overlay and text shows it. The click listener is set each time so
     * that a tap on the overlay retries through onClick.
     */
    private void showError(final String errMsg) {
        handler.postTask(new Runnable() {
            @Override
            public void run() {
                TextView txtError = findViewById(R.id.txtUserJobError);
                LinearLayout lineMsg = findViewById(R.id.lineMsg);
                lineMsg.setOnClickListener(UserJobSpecialActivity.this);
                if (errMsg == null) {
                    lineMsg.setVisibility(View.GONE);
                } else {
                    lineMsg.setVisibility(View.VISIBLE);
                    txtError.setText(errMsg);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgToTop://回到顶部
                listView.setSelection(0);
                toTopImage.setVisibility(View.INVISIBLE);
                break;
            case R.id.lineMsg:
                // Retry from the message overlay: shows the loading view and pauses briefly before
                // reloading page 1.
                loadJobList(true, true);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_job_special);

        Intent intent = getIntent();
        cityId = intent.getIntExtra("cityId", 0);
        areaId = intent.getIntExtra("areaId", 0);
        enterpriseId = intent.getIntExtra("enterprise_id", 0);
        topicId = intent.getIntExtra("topic_id", 0);
        title = intent.getStringExtra("title");
        pageTypeValue = intent.getIntExtra("special_page_type_enum_value", 0);
        // A missing extra gives 0, which is then mapped to a PageType.
        pageType = PageType.valueOf(Integer.valueOf(pageTypeValue));
        init();
    }

    @Override
    protected void onDestroy() {
        // Frees the header bitmap's pixels when the screen is destroyed; the null and recycled
        // checks cover pages where it was never loaded.
        if (topicBitmap != null)
            if (!topicBitmap.isRecycled()) {
                topicBitmap.recycle();
                topicBitmap = null;
            }
        super.onDestroy();
    }
}
