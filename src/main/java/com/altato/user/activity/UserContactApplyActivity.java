/*
 * Shows a paged list of contact applications for one job, whose id comes from the launching
 * intent's "jobId" extra. onCreate calls init to wire the top bar, list headers, pull-to-refresh,
 * load-more and the loading view, then calls loadData for page 1. loadData and loadMore both send
 * shijianke_queryContactApplyJobResumeList through executeReq with a LifecycleCallback. The
 * response field holds the accumulated list, and refreshList pushes it into the adapter on the UI
 * thread. The timestamp taken from the first page's reply is sent with every later page.
 */
package com.altato.user.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralvonia.utillibrary.ToastUtils;
import com.ralvonia.widgetlibrary.widget.LineTop;
import com.ralvonia.widgetlibrary.widget.MyRefreshLayout;
import com.ixnotro.jkzhaopin.R;
import com.altato.ActionCallback;
import com.altato.AppUtils;
import com.altato.ContactApplyResponse;
import com.altato.LifecycleCallback;
import com.altato.LineLoadingClickListener;
import com.altato.ServiceLimits;
import com.altato.activity.BaseActivity;
import com.altato.lib.LineLoading;
import com.altato.user.adapter.ContactApplyAdapter;
import com.altato.user.entity.ApplyJobResume;

import java.util.List;

import org.json.JSONObject;

public class UserContactApplyActivity extends BaseActivity implements View.OnClickListener {
    ListView listView;
    LineTop topBar;
    /**
     * Taken from the first page's reply and sent with every loadMore request; it stays 0 until a
     * first page succeeds.
     */
    long timestamp;
    int jobId = 0;
    /**
     * loadData resets this to 1. loadMore raises it before its request and lowers it again on any
     * failure, so a retried load-more asks for the same page.
     */
    int pageNum = 1;
    MyRefreshLayout refreshLayout;
    /**
     * Latest successful first-page reply. Its list is the one the adapter displays and the one
     * loadMore appends to.
     */
    ContactApplyResponse response;
    ContactApplyAdapter adapter;
    LineLoading lineLoading;

    @Override
    protected void refreshMet() {

    }

    /**
     * Posted to the handler so the adapter is only touched on the UI thread. The adapter is
     * created once over response's list and later handed the list again with setContacts. Nothing
     * happens until a reply has arrived.
     */
    private void refreshList() {
        handler.postTask(new Runnable() {
            @Override
            public void run() {
                if (response == null)
                    return;
                if (adapter == null) {
                    adapter = new ContactApplyAdapter(mContext, response.contact_apply_job_resume_list);
                    listView.setAdapter(adapter);
                } else {
                    adapter.setContacts(response.contact_apply_job_resume_list);
                }
            }
        });
    }

    /**
     * showLoadding shows the loading view before the request; delay sleeps 500 ms before sending
     * it, which only the retry click uses. pageNum goes back to 1, so a refresh after several
     * load-more pages starts over.
     */
    private void loadData(final boolean showLoadding, final boolean delay) {
        pageNum = 1;
        executeReq(new LifecycleCallback() {
            @Override
            public void onStart() throws Exception {
                if (showLoadding)
                    lineLoading.setShowLoadding();
            }

            @Override
            public void onStop() throws Exception {
                // Rebuilds or refreshes the adapter from response and ends the pull-to-refresh
                // indicator.
                refreshList();
                refreshLayout.finishRefresh(handler);
            }

            @Override
            public void onFinish() throws Exception {
                if (delay)
                    Thread.sleep(500);
                // The first page sends only page_size, page_num and job_id; unlike loadMore, it
                // carries no timestamp.
                JSONObject params = new JSONObject();
                JSONObject query_param = new JSONObject();
                query_param.put("page_size", ServiceLimits.pageSize);
                query_param.put("page_num", pageNum);
                params.put("query_param", query_param);
                params.put("job_id", jobId);
                ContactApplyResponse rs = executeReq("shijianke_queryContactApplyJobResumeList", params, ContactApplyResponse.class);
                // On failure the error view offers a reload and response keeps its previous value,
                // so the old rows stay on screen.
                if (rs.isSucc() == false) {
                    showError(rs.getAppErrDesc(), true);
                    return;
                }
                // Replacing response swaps in a new list and drops any pages loadMore appended
                // earlier.
                response = (ContactApplyResponse) rs;
                timestamp = response.query_param.timestamp;
                List<ApplyJobResume> items = response.contact_apply_job_resume_list;
                // A missing or empty list shows the empty-state text without a reload option.
                // Otherwise a null message clears the error view.
                if (items == null || items.size() < 1) {
                    showError("暂时还没有兼客咨询哦~", false);
                } else {
                    showError(null, false);
                }

                items = response.contact_apply_job_resume_list;
                // Only a page of exactly pageSize items enables load-more; a shorter page marks the
                // end. With a page size of 20, 20 items enable it and 19 do not.
                if (items != null && items.size() == ServiceLimits.pageSize)
                    refreshLayout.setIsOkLoading(true);
                else
                    refreshLayout.setIsOkLoading(false);
            }

            @Override
            public void onError(String msg) throws Exception {
                ToastUtils.showShortToastAsync(mContext, msg, handler);
            }
        });
    }

    private void loadMore() {
        pageNum++;
        executeReq(new LifecycleCallback() {
            @Override
            public void onStart() throws Exception {

            }

            @Override
            public void onStop() throws Exception {
                refreshLayout.setLoading(handler, false);
                refreshList();
            }

            @Override
            public void onFinish() throws Exception {
                JSONObject params = new JSONObject();
                JSONObject query_param = new JSONObject();
                query_param.put("page_size", ServiceLimits.pageSize);
                query_param.put("page_num", pageNum);
                query_param.put("timestamp", timestamp);
                params.put("query_param", query_param);
                params.put("job_id", jobId);
                ContactApplyResponse rs = executeReq("shijianke_queryContactApplyJobResumeList", params, ContactApplyResponse.class);
                if (rs.isSucc() == false) {
                    ToastUtils.showShortToastAsync(mContext, rs.getAppErrDesc(), handler);
                    // Undo the increment so the next load-more asks for this page again.
                    pageNum--;
                    return;
                }
                ContactApplyResponse data = (ContactApplyResponse) rs;
                List<ApplyJobResume> items = data.contact_apply_job_resume_list;
                if (items != null && items.size() == ServiceLimits.pageSize)
                    refreshLayout.setIsOkLoading(true);
                else
                    refreshLayout.setIsOkLoading(false);
                // Appends into response's list rather than replacing it, so the earlier pages stay
                // and refreshList shows them all. The adapter holds that list, so it grows on the
                // UI thread and the adapter is told at once.
                if (data.contact_apply_job_resume_list != null && data.contact_apply_job_resume_list.size() > 0) {
                    handler.postTask(new Runnable() {
                        @Override
                        public void run() {
                            response.contact_apply_job_resume_list.addAll(data.contact_apply_job_resume_list);
                            adapter.notifyDataSetChanged();
                        }
                    });
                }
            }

            @Override
            public void onError(String msg) throws Exception {
                // Same rollback as the failure branch, for errors reported through the callback.
                pageNum--;
                ToastUtils.showShortToastAsync(mContext, msg, handler);
            }
        });
    }

    private void showError(String msg, boolean canReload) {
        lineLoading.setError(handler, msg, canReload);
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    public void init() {
        topBar = findViewById(R.id.lib_top);
        topBar.setTopStyle("咨询的兼客");
        topBar.setLOrRClick(new ActionCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onStop() {
                finish();
            }
        });

        // Defaults to 0 when the intent carries no "jobId".
        jobId = getIntent().getIntExtra("jobId", 0);
        listView = findViewById(R.id.lvData);
        // Adds two header rows above the data: a 10 dp blank spacer, then a 0.5 dp gray divider.
        // List positions are therefore offset by two.
        TextView emptyTop = new TextView(mContext);
        emptyTop.setHeight(AppUtils.dpToPx(mContext, 10));
        TextView line = new TextView(mContext);
        line.setHeight(AppUtils.dpToPx(mContext, 0.5f));
        line.setBackgroundColor(getResources().getColor(R.color.new_line_gray));
        listView.addHeaderView(emptyTop);
        listView.addHeaderView(line);

        refreshLayout = findViewById(R.id.refreshLayout);
        // Load-more stays off until a first page comes back with exactly pageSize items.
        refreshLayout.setIsOkLoading(false);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The layout is disabled before the reload, which keeps another pull from calling
                // onRefresh while this request runs.
                refreshLayout.setEnabled(false);
                loadData(false, false);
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
                // Retry from the error view shows the loading view and waits 500 ms before
                // requesting.
                loadData(true, true);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_contact_apply_resume);
        init();
        // The first load shows the loading view and has no delay.
        loadData(true, false);
    }
}
