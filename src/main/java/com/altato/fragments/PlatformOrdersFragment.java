/*
 * Shows a paged list of service jobs for the user's index city and for the service_type given in
 * the fragment arguments. fetchJobList loads the first page in the background: it resets pageNum
 * to 1, replaces jobs and saves the server timestamp. loadNextPage then appends later pages using
 * that timestamp. Load-more is switched on only when a page comes back full, and that is how the
 * end of the list is found. Adapter changes are posted to the handler through refreshAdapter, and
 * tapping a row opens the job detail screen.
 */
package com.altato.fragments;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralvonia.utillibrary.BackgroundTask;
import com.ralvonia.utillibrary.ToastUtils;
import com.ralvonia.widgetlibrary.widget.MyRefreshLayout;
import com.ixnotro.jkzhaopin.R;
import com.altato.activity.BaseFragment;
import com.altato.UserPrefs;
import com.altato.lib.LineLoading;
import com.altato.Callback;
import com.altato.ServiceLimits;
import com.altato.LineLoadingClickListener;
import com.altato.user.activity.ServicePersonalJobDetailActivity;
import com.altato.user.adapter.PlatformOrderAdapter;
import com.altato.user.entity.ServiceJobApplyInfo;
import com.altato.user.entity.ServicePersonalJobList;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PlatformOrdersFragment extends BaseFragment implements View.OnClickListener {
    ListView listView;
    PlatformOrderAdapter adapter;

    MyRefreshLayout refreshLayout;
    LineLoading lineLoading;

    /**
     * Rows handed to the adapter. Each first-page load replaces the list, and loadNextPage appends
     * to it on the UI thread.
     */
    List<ServiceJobApplyInfo> jobs;
    /**
     * Server query timestamp from the last first-page load, sent with later pages. It keeps its
     * old value when a response has no query_param.
     */
    long timestamp;
    /**
     * Page last requested. It is 1 after every first-page load.
     */
    int pageNum = 1;

    /**
     * Read from the arguments in onCreateView and sent as service_type with every list request. It
     * is 0 when the argument is missing.
     */
    int serviceType;

    /**
     * isOrigin shows the full loading view first, as on the initial load and on a retry tap. delay
     * waits 500 ms before the request, as used by pull-to-refresh and retry.
     */
    private void fetchFirstPage(boolean isOrigin, boolean delay) {
        if (isOrigin) {
            lineLoading.setShowLoadding();
        }
        runWithCheck(new BackgroundTask() {

            @Override
            public void doInBackground() throws InterruptedException {
                try {
                    if (delay) {
                        Thread.sleep(500);
                    }
                    fetchJobList();
                } catch (Exception ex) {
                    // Any failure, including a JSON error thrown by fetchJobList, ends as a short
                    // toast of the exception message.
                    ToastUtils.showShortToastAsync(activityContext, ex.getMessage(), handler);
                } finally {
                    // In finally, so the pull-to-refresh spinner stops on success and on failure
                    // alike.
                    refreshLayout.finishRefresh(handler);
                }
            }
        });
    }

    /**
     * Runs on the background thread, and JSON errors propagate to the catch in fetchFirstPage.
     */
    private void fetchJobList() throws JSONException {
        JSONObject req = new JSONObject();

        // Reset before the request so the next loadNextPage asks for page 2.
        pageNum = 1;

        JSONObject queryParam = new JSONObject();
        queryParam.put("page_size", ServiceLimits.pageSize);
        queryParam.put("page_num", pageNum);

        req.put("query_param", queryParam);
        req.put("city_id", UserPrefs.getUserIndexCityId(activityContext));
        req.put("service_type", serviceType);

        ServicePersonalJobList resp = requestJson("shijianke_queryServicePersonalJobList", req, ServicePersonalJobList.class);

        // On a server error the error view replaces the list, and load-more is turned off so no
        // next page is asked for.
        if (!resp.isSucc()) {
            showListError(resp.getAppErrDesc(), true);
            refreshLayout.setIsOkLoading(false);
            return;
        }
        jobs = resp.service_personal_job_list;
        // The previous timestamp is kept when the server sends no query_param.
        if (resp.query_param != null)
            timestamp = resp.query_param.timestamp;

        // An empty or missing list shows the no-data image; in that case jobs may stay null and is
        // passed to the adapter as it is.
        if (jobs == null || jobs.size() < 1) {
            lineLoading.setImgAndError(handler, "暂无服务通告", "", R.drawable.user_search_no_data, 100, 100, false);
        } else {
            showListError(null, false);
        }

        // A full page means more may follow. If pageSize were 20, a page of 20 rows turns
        // load-more on and a page of 19 turns it off.
        if (jobs != null && jobs.size() == ServiceLimits.pageSize) {
            refreshLayout.setIsOkLoading(true);
        } else {
            refreshLayout.setIsOkLoading(false);
        }

        refreshAdapter();
    }

    /**
     * pageNum is raised before the request. It is rolled back when the server reports failure or
     * when an exception is thrown. The first page's timestamp is sent so later pages
     * continue the same result set.
     */
    private void loadNextPage() {
        pageNum++;
        runWithCheck(new BackgroundTask() {

            @Override
            public void doInBackground() throws InterruptedException {
                try {
                    JSONObject req = new JSONObject();

                    JSONObject queryParam = new JSONObject();
                    queryParam.put("timestamp", timestamp);
                    queryParam.put("page_size", ServiceLimits.pageSize);
                    queryParam.put("page_num", pageNum);

                    req.put("query_param", queryParam);
                    req.put("city_id", UserPrefs.getUserIndexCityId(activityContext));
                    req.put("service_type", serviceType);

                    ServicePersonalJobList resp = requestJson("shijianke_queryServicePersonalJobList", req, ServicePersonalJobList.class);

                    if (resp.isSucc()) {
                        List<ServiceJobApplyInfo> newLst = resp.service_personal_job_list;
                        // The same full-page rule as the first page decides whether load-more
                        // stays on.
                        if (newLst != null && newLst.size() == ServiceLimits.pageSize) {
                            refreshLayout.setIsOkLoading(true);
                        } else {
                            refreshLayout.setIsOkLoading(false);
                        }
                        // The append is posted to the UI thread, so jobs is not changed off that
                        // thread. It is queued before the refreshAdapter post in finally.
                        if (newLst != null && newLst.size() > 0) {
                            postTask(new Runnable() {

                                @Override
                                public void run() {
                                    // jobs is null here when the first page came back empty.
                                    if (jobs == null) {
                                        jobs = new ArrayList<>();
                                    }
                                    jobs.addAll(newLst);
                                }
                            });
                        }
                    } else {
                        ToastUtils.showShortToastAsync(activityContext, resp.getAppErrDesc(), handler);
                        pageNum--;
                    }
                } catch (Exception e) {
                    System.out.println("" + e.getMessage());
                    ToastUtils.showShortToastAsync(activityContext, e.getMessage(), handler);
                    pageNum--;
                } finally {
                    // Clears the load-more spinner and redraws on every outcome, including a
                    // rolled-back page.
                    refreshLayout.setLoading(handler, false);
                    refreshAdapter();
                }
            }
        });
    }

    /**
     * Passes the message to LineLoading on the handler. It is called with null after a successful
     * load and with the server's message on failure.
     */
    private void showListError(String str, boolean hideFooter) {
        lineLoading.setError(handler, str, hideFooter);
    }

    /**
     * Posted to the UI thread. It builds the adapter on first use, otherwise swaps in the current
     * jobs list, and sets the adapter on the list view each time.
     */
    private void refreshAdapter() {
        postTask(new Runnable() {

            @Override
            public void run() {
                if (adapter == null) {
                    adapter = new PlatformOrderAdapter(activityContext, jobs);
                } else {
                    adapter.setItems(jobs);
                }
                listView.setAdapter(adapter);
            }
        });
    }

    /**
     * Needs rootView from onCreateView. It wires refresh, load-more, row taps and the retry view,
     * then starts the first load.
     */
    public void initViews() {
        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        // Load-more stays off until a full first page arrives.
        refreshLayout.setIsOkLoading(false);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // Pull is disabled while this refresh runs.
                refreshLayout.setEnabled(false);
                //重新加载第一页就行
                fetchFirstPage(false, true);
            }
        });

        refreshLayout.setOnLoadListener(new MyRefreshLayout.OnLoadListener() {

            @Override
            public void onLoad() {
                loadNextPage();
            }
        });

        listView = rootView.findViewById(R.id.lvData);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row's entry is read from the view tag; rows whose view carries no tag are
                // ignored.
                ServiceJobApplyInfo item = (ServiceJobApplyInfo) view.getTag(R.id.tag_1);
                if (item == null) return;
                //详情
                startPageWithParams(
                        ServicePersonalJobDetailActivity.class,
                        new Callback() {

                            // When the detail page calls back, the first page is reloaded quietly,
                            // with no loading view and no delay.
                            @Override
                            public void callback(Object object) {
                                //重新加载第一页就行
                                fetchFirstPage(false, false);
                            }
                        }, true);

                // Opens the detail screen with the job id, the apply id and isPlatformRegistration
                // set to true.
                Intent it = new Intent(activityContext, ServicePersonalJobDetailActivity.class);
                it.putExtra("service_personal_job_id", item.service_personal_job_id);
                it.putExtra("service_personal_job_apply_id", item.service_personal_job_apply_id);
                it.putExtra("isPlatformRegistration", true);
                startActivity(it);
            }

        });

        // lineLoading has to be found before the fetchFirstPage call below, because that method
        // uses it.
        lineLoading = rootView.findViewById(R.id.lineLoading);
        lineLoading.setLineLoadingClick(new LineLoadingClickListener() {

            @Override
            public void onClick() {
                // A retry reloads the first page with the loading view and the 500 ms delay.
                fetchFirstPage(true, true);
            }
        });

        // The initial load shows the loading view and has no delay.
        fetchFirstPage(true, false);
    }//end initViews

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        enableTopBar();
        super.onActivityCreated(savedInstanceState);
        // initViews reads rootView, which onCreateView has already set.
        initViews();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
        }

    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, which is why the InflateParams lint warning is suppressed.
        rootView = inflater.inflate(R.layout.user_enroll, null);

        // The fragment must be created with arguments, because getArguments() is dereferenced
        // directly; a missing service_type becomes 0.
        serviceType= getArguments().getInt("service_type", 0);
        return rootView;
    }

    @Override
    protected void loadData() {
        // Reloads the first page quietly, with no loading view and no delay.
        fetchFirstPage(false, false);
    }

}
