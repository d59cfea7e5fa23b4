/*
 * Shows a paged job list for one special entry, whose ids come through the arguments bundle
 * written by newInstance and read in onCreate. lazyLoadData, pull-to-refresh and a tap on the
 * message area all call loadFirstPage, which resets pageNum to 1 and replaces specialJobResult
 * with the server's response. Load-more calls loadNextPage, which asks for pageNum + 1 and appends
 * those jobs to specialJobResult.self_job_list. Both loads finish with refreshAdapter, which hands
 * that one shared list to JobListAdapter. loadNextPage reads the timestamp stored with the first
 * page, so a first page must have loaded before any next page is requested.
 */
package com.altato.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralvonia.utillibrary.StringUtil;
import com.ralvonia.utillibrary.ToastUtils;
import com.ralvonia.widgetlibrary.widget.MyRefreshLayout;
import com.ixnotro.jkzhaopin.R;
import com.altato.AppUtils;
import com.altato.JobEntity;
import com.altato.LifecycleCallback;
import com.altato.ServiceLimits;
import com.altato.UserPrefs;
import com.altato.lib.LineLoading;
import com.altato.user.adapter.JobListAdapter;
import com.altato.user.entity.HomeJobListResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Implements OnClickListener only so that a tap on the message area (ll_msg) reloads the first
 * page.
 */
public class SpecialSortListFragment extends BasePageFragment implements View.OnClickListener {
    /**
     * Read from args_entry_id and sent as special_entry_id in every request.
     */
    private long entryId;

    private ListView listView;
    private JobListAdapter adapter;
    private MyRefreshLayout refreshLayout;
    private LinearLayout msgLayout;
    private TextView msgText;
    /**
     * Set in initViews from the user's stored index city id string, and left at 0 when that string
     * is empty.
     */
    private int cityId;
    /**
     * Read from args_id; the string "0" means search_job_resource_id_list is left out of the
     * request.
     */
    private String argsId;

    /**
     * 1-based page counter: reset to 1 for a first page, raised before a next-page request and
     * lowered again when that request fails.
     */
    private int pageNum = 1;
    /**
     * Holds the last successful first-page response; next pages are appended to its self_job_list,
     * and its query_param.timestamp is sent with each next page.
     */
    private HomeJobListResponse specialJobResult;
    private LineLoading lineLoading;

    /**
     * Builds the adapter and attaches it to the list on first use, and afterwards only swaps in
     * the current job list, which is null until a first page has loaded.
     */
    private void refreshAdapter() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                List<JobEntity> jobs = null;
                if (specialJobResult != null) {
                    jobs = specialJobResult.self_job_list;
                }
                if (adapter == null) {
                    adapter = new JobListAdapter(activityContext, jobs, true);
                    listView.setAdapter(adapter);
                } else {
                    adapter.setJobs(jobs);
                }
            }
        });
    }

    /**
     * showLoading turns on the LineLoading spinner and isDelay sleeps 500 ms in onStart;
     * lazyLoadData passes (true, false), pull-to-refresh (false, true) and a tap on the message
     * area (true, true).
     */
    private void loadFirstPage(final boolean showLoading, final boolean isDelay) {
        pageNum = 1;
        if (showLoading) {
            lineLoading.setShowLoadding();
        }

        executeRequest(new LifecycleCallback() {
            @Override
            public void onStart() throws Exception {
                if (isDelay) {
                    Thread.sleep(500);
                }
            }

            @Override
            public void onFinish() throws Exception {
                JSONObject param = new JSONObject();
                param.put("special_entry_id", entryId);
                // The entry's filter id is added only when argsId is not "0", on first and next
                // pages alike.
                if (!"0".equals(argsId)) {
                    param.put("search_job_resource_id_list", argsId);
                }

                JSONObject queryParam = new JSONObject();
                // page_size is ServiceLimits.pageSize, the same value later compared with the
                // returned size to decide whether a next page exists.
                queryParam.put("page_size", ServiceLimits.pageSize);
                queryParam.put("page_num", pageNum);
                param.put("query_param", queryParam);

                JSONObject queryCdt = new JSONObject();
                String latitude = UserPrefs.getLatitude(activityContext);
                String longitude = UserPrefs.getLongitude(activityContext);
                // Coordinates are sent only when both stored values parse as numbers; otherwise
                // query_condition goes out as an empty object.
                if (StringUtil.isValidNumber(latitude) && StringUtil.isValidNumber(longitude)) {
                    queryCdt.put("coord_use_type", 1);
                    queryCdt.put("coord_latitude", Double.parseDouble(latitude));
                    queryCdt.put("coord_longitude", Double.parseDouble(longitude));
                }
                param.put("query_condition", queryCdt);

                HomeJobListResponse responseResult = requestJson("shijianke_querySpecialEntryJobList", param, HomeJobListResponse.class);
                // On a server-reported failure, load-more is turned off, the error is shown in
                // lineLoading and the refresh spinner stops; specialJobResult and pageNum keep
                // their old values.
                if (!responseResult.isSucc()) {
                    refreshLayout.setIsOkLoading(false);
                    lineLoading.setError(handler, responseResult.getAppErrDesc(), true);
                    refreshLayout.finishRefresh(handler);
                    return;
                }

                AppUtils.cancelListTouch(handler, listView);
                specialJobResult = responseResult;

                // An empty first page shows the message under which a tap retries; a non-empty one
                // marks read jobs and hides the message.
                if (specialJobResult.self_job_list.size() < 1) {
                    showEmptyMessage("您当前城市，没有岗位参加专题");
                } else {
                    AppUtils.markReadJobs(activityContext, specialJobResult.self_job_list);
                    showEmptyMessage(null);
                }

                //满页说明还有下一页
                if (specialJobResult.self_job_list.size() == ServiceLimits.pageSize) {
                    // Footer hidden while more pages may follow, shown after a short page. With
                    // pageSize 20, a page of 20 keeps load-more on; a page of 13 shows the footer.
                    refreshLayout.setIsOkLoading(true);
                    setFooterVisibility(View.GONE);
                } else {
                    refreshLayout.setIsOkLoading(false);
                    setFooterVisibility(View.VISIBLE);
                }

                // Must come after the page-size check: with 0 jobs the check above makes the
                // footer visible, and this block hides it again so an empty list shows only the
                // message.
                if (specialJobResult.self_job_list == null || specialJobResult.self_job_list.size() == 0) {
                    refreshLayout.setIsOkLoading(false);
                    setFooterVisibility(View.GONE);
                }

                // Resets lineLoading with a null message once the data is in.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        lineLoading.setError(handler, null);
                    }
                });

                // The adapter is refreshed before the refresh spinner is finished, so the new list
                // is queued first.
                refreshAdapter();
                refreshLayout.finishRefresh(handler);
            }

            @Override
            public void onError(String e) throws Exception {
                // Request errors only raise a toast; pageNum needs no rollback because it was
                // already set to 1.
                ToastUtils.showShortToastAsync(activityContext, e, handler);
            }

            @Override
            public void onStop() throws Exception {
            }
        });
    }

    /**
     * Raises pageNum before the request so the page number is sent; each failure path lowers it
     * again.
     */
    private void loadNextPage() {
        pageNum++;

        executeRequest(new LifecycleCallback() {
            @Override
            public void onStart() throws Exception {
            }

            @Override
            public void onFinish() throws Exception {

                JSONObject param = new JSONObject();
                param.put("special_entry_id", entryId);
                if (!"0".equals(argsId)) {
                    param.put("search_job_resource_id_list", argsId);
                }

                JSONObject queryParam = new JSONObject();
                // Sends the timestamp that came with the first page on every following page.
                queryParam.put("timestamp", specialJobResult.query_param.timestamp);
                queryParam.put("page_size", ServiceLimits.pageSize);
                queryParam.put("page_num", pageNum);
                param.put("query_param", queryParam);

                JSONObject queryCdt = new JSONObject();
                String latitude = UserPrefs.getLatitude(activityContext);
                String longitude = UserPrefs.getLongitude(activityContext);
                if (StringUtil.isValidNumber(latitude) && StringUtil.isValidNumber(longitude)) {
                    queryCdt.put("coord_use_type", 1);
                    queryCdt.put("coord_latitude", Double.parseDouble(latitude));
                    queryCdt.put("coord_longitude", Double.parseDouble(longitude));
                }
                param.put("query_condition", queryCdt);

                HomeJobListResponse responseResult = requestJson("shijianke_querySpecialEntryJobList", param, HomeJobListResponse.class);
                // On failure pageNum is rolled back: if page 3 fails, pageNum goes from 3 back to
                // 2, so the next load-more asks for page 3 again.
                if (specialJobResult == null || !responseResult.isSucc()) {
                    ToastUtils.showShortToastAsync(activityContext, responseResult.getAppErrDesc(), handler);
                    pageNum--;
                    refreshLayout.setLoading(handler, false);
                    return;
                }

                AppUtils.cancelListTouch(handler, listView);

                //满页说明还有下一页
                if (responseResult.self_job_list.size() == ServiceLimits.pageSize) {
                    refreshLayout.setIsOkLoading(true);
                    setFooterVisibility(View.GONE);
                } else {
                    refreshLayout.setIsOkLoading(false);
                    setFooterVisibility(View.VISIBLE);
                }

                // Empty pages leave the list untouched, and only load-more is switched off by the
                // check above.
                if (responseResult.self_job_list.size() > 0) {
                    AppUtils.markReadJobs(activityContext, responseResult.self_job_list);
                    // Appends into a copy of the first page's list; refreshAdapter then hands the
                    // adapter that grown list.
                    ArrayList<JobEntity> merged = new ArrayList<>(specialJobResult.self_job_list);
                    merged.addAll(responseResult.self_job_list);
                    specialJobResult.self_job_list = merged;
                }

                // Clears the load-more indicator.
                refreshLayout.setLoading(handler, false);
                refreshAdapter();
            }

            @Override
            public void onError(String e) throws Exception {
                // Same rollback as the failure path above, so a thrown error does not skip a page.
                showMsg(e);
                pageNum--;
                refreshLayout.setLoading(handler, false);
            }

            @Override
            public void onStop() throws Exception {
            }
        });
    }

    /**
     * Created in initViews; setFooterVisibility checks it for null because it can be called before
     * that.
     */
    private View footerView;

    /**
     * Adds the footer hidden and keeps load-more off until a full first page turns it on.
     */
    private void initViews() {
        footerView = LayoutInflater.from(activityContext).inflate(R.layout.item_lv_footer, null);
        listView.addFooterView(footerView);
        footerView.setVisibility(View.GONE);

        refreshLayout.setIsOkLoading(false);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Swipe is disabled while the refresh runs, and the reload uses the 500 ms delay
                // with no LineLoading spinner.
                refreshLayout.setEnabled(false);
                loadFirstPage(false, true);
            }
        });
        refreshLayout.setOnLoadListener(new MyRefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                loadNextPage();
            }
        });

        // Integer.parseInt throws on a non-empty value that is not an integer.
        String strCityId = UserPrefs.getUserIndexCityId(activityContext);
        if (!TextUtils.isEmpty(strCityId)) {
            cityId = Integer.parseInt(strCityId);
        }
    }

    /**
     * entryId becomes the numeric special_entry_id, and strEntryId becomes argsId for the filter
     * check.
     */
    public static SpecialSortListFragment newInstance(long entryId, String strEntryId) {
        SpecialSortListFragment fragment = new SpecialSortListFragment();
        Bundle args = new Bundle();
        args.putLong("args_entry_id", entryId);
        args.putString("args_id", strEntryId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A null msg hides the message area and any other text shows it; the click listener is set
     * again on each call.
     */
    private void showEmptyMessage(final String msg) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                msgLayout.setOnClickListener(SpecialSortListFragment.this);
                if (msg == null) {
                    msgLayout.setVisibility(View.GONE);
                } else {
                    msgLayout.setVisibility(View.VISIBLE);
                    msgText.setText(msg);
                }
            }
        });
    }

    /**
     * Posted through postTask so that calls from request callbacks do not touch the view directly.
     */
    private void setFooterVisibility(final int visibility) {
        postTask(new Runnable() {
            @Override
            public void run() {
                if (footerView != null) {
                    footerView.setVisibility(visibility);
                }
            }
        });
    }

    /**
     * Keeps the context as activityContext, which the adapter, preferences and toasts use.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activityContext = context;
    }

    /**
     * With no arguments, entryId stays 0 and argsId stays null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            entryId = getArguments().getLong("args_entry_id");
            argsId = getArguments().getString("args_id");
        }
    }

    /**
     * The views must be looked up before initViews, which uses listView and refreshLayout.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_special_sort_list, container, false);

        refreshLayout = view.findViewById(R.id.refresh_layout);
        listView = view.findViewById(R.id.lv_data);
        lineLoading = view.findViewById(R.id.lineLoading);
        msgLayout = view.findViewById(R.id.ll_msg);
        msgText = view.findViewById(R.id.tv_msg);
        msgLayout.setOnClickListener(this);

        initViews();
        return view;
    }

    /**
     * The first visible load shows the LineLoading spinner and does not sleep.
     */
    @Override
    public void lazyLoadData() {
        loadFirstPage(true, false);
    }

    @Override
    protected void loadData() {

    }

    /**
     * Only ll_msg is registered here, so a tap on the message area reloads the first page with the
     * spinner after the 500 ms delay.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ll_msg) {
            loadFirstPage(true, true);
        }
    }
}
