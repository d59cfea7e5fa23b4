/*
 * Lists an enterprise's service team applications with status 2 and opens a web page for the
 * tapped one. onCreateView reads the enterprise id, and onActivityCreated sets up the views and
 * triggers the first load. loadCases fetches in the background, updates the loading view and
 * always passes the list to refreshAdapter. refreshAdapter then updates the list on the handler's
 * thread.
 */
package com.altato.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.ralvonia.utillibrary.BackgroundTask;
import com.ralvonia.utillibrary.ToastUtils;
import com.ixnotro.jkzhaopin.R;
import com.altato.CaseAdapter;
import com.altato.FileUriHelper;
import com.altato.LineLoadingClickListener;
import com.altato.ServiceTeamApplyResponse;
import com.altato.activity.BaseFragment;
import com.altato.lib.LineLoading;

import java.util.List;

import org.json.JSONObject;

/**
 * Description: 案例
 */
public class EntSuccCaseFragment extends BaseFragment implements View.OnClickListener {
    ListView listView;
    LineLoading loadingView;
    List<ServiceTeamApplyResponse.ServiceTeamApply> serviceList;
    CaseAdapter adapter;

    /**
     * Holds -1 when no ent_id argument was given, and the request then omits enterprise_id.
     */
    long entId;

    private void refreshAdapter() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (adapter == null) {
                    adapter = new CaseAdapter(activityContext, serviceList);
                    listView.setAdapter(adapter);
                } else
                    adapter.setItems(serviceList);
            }
        });
    }

    /**
     * showLoading shows the spinner first, and delayed waits 500 ms before the request; the retry
     * path sets both, while loadData sets neither.
     */
    private void loadCases(final boolean showLoading, final boolean delayed) {
        if (showLoading)
            loadingView.setShowLoadding();
        this.runWithCheck(new BackgroundTask() {
            @Override
            public void doInBackground() throws InterruptedException {
                try {
                    if (delayed)// 重试时稍作延迟
                        Thread.sleep(500);
                    JSONObject jobParams = new JSONObject();
                    if (entId != -1)
                        jobParams.put("enterprise_id", entId);
                    // Only applications with status 2 are requested.
                    jobParams.put("status", 2);
                    ServiceTeamApplyResponse result = requestJson("shijianke_queryServiceTeamApplyList", jobParams, ServiceTeamApplyResponse.class);
                    if (result.isSucc()) {
                        serviceList = result.service_team_apply_list;
                        // A null or empty list shows a non-error hint and returns, yet finally
                        // still refreshes the adapter with that list.
                        if (serviceList == null || serviceList.size() < 1) {
                            showState("暂时没有申请过的服务案例", false);
                            return;
                        }
                        showState(null, false);
                    } else {
                        showState(result.getAppErrDesc(), true);
                    }
                } catch (Exception e) {
                    // Errors toast. When the spinner was shown, the loading view switches to the error state.
                    ToastUtils.showShortToastAsync(activityContext, e.getMessage(), handler);
                    // Unlike the job list, a quiet load (showLoading false) only toasts and leaves
                    // the loading view as it was.
                    if (showLoading)
                        showState(e.getMessage(), true);
                } finally {
                    refreshAdapter();
                }
            }
        });
    }

    private void initViews() {
        loadingView = rootView.findViewById(R.id.lineLoading);
        // The spinner shows before the first request. Tapping the loading view retries with the
        // spinner and a 500 ms delay.
        loadingView.setShowLoadding();
        loadingView.setLineLoadingClick(new LineLoadingClickListener() {
            @Override
            public void onClick() {
                loadCases(true, true);
            }
        });

        listView = rootView.findViewById(R.id.lvData);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The application is read from the row's tag_1 tag, and a row without one is
                // ignored.
                ServiceTeamApplyResponse.ServiceTeamApply tag = (ServiceTeamApplyResponse.ServiceTeamApply) view.getTag(R.id.tag_1);// 取出对应的服务申请
                if (tag == null)
                    return;
                // The page path carries the application id, e.g. id 42 gives serviceApplyId=42,
                // and it is opened as a web page.
                String url = "/m/serviceTeam/toTeamApplyCaseListPage?serviceApplyId=" + tag.id;
                FileUriHelper.openWebPage(activityContext, url);
            }
        });
    }

    private void showState(String hint, boolean isError) {
        loadingView.setError(handler, hint, isError);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
        loadCases(true, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_succ_case, null);
        Bundle bundle = this.getArguments();
        entId = bundle.getLong("ent_id", -1);
        return rootView;
    }

    @Override
    public void onClick(View view) {
        view.getId();
    }

    @Override
    protected void loadData() {
        // A reload without the spinner or the retry delay.
        this.loadCases(false, false);
    }

}
