/*
 * Shows one tab's list of applicant resumes for a job. The list is fetched from
 * shijianke_getSocialActivistApplyJobResumeList on a background thread and pushed to a
 * ConnectionsAdapter by updateList on the UI thread. onCreateView inflates rootView2, and
 * onActivityCreated then calls initView and loadData. loadData only proceeds once dataLoaded is
 * true, and only then reads the tab's JobCalendarItem from savedData. loadData replaces resumes
 * and records timestamp and rewardData; loadMore appends later pages to the same list. For the
 * third tab, a summary header is filled from the reward fields.
 */
package com.altato.user.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralvonia.utillibrary.Paging;
import com.ralvonia.utillibrary.ToastUtils;
import com.ralvonia.widgetlibrary.widget.MyRefreshLayout;
import com.ixnotro.jkzhaopin.R;
import com.altato.ApiRequest2;
import com.altato.AppUtils;
import com.altato.ConnectionsAdapter;
import com.altato.JobApplyData;
import com.altato.LineLoadingClickListener;
import com.altato.ResumeDetail;
import com.altato.ServiceLimits;
import com.altato.activity.ViewpagerFragment;
import com.altato.lib.LineLoading;
import com.altato.user.entity.JobCalendarItem;

import java.util.List;

import org.json.JSONObject;

public class UserContactsTabFragment extends ViewpagerFragment implements View.OnClickListener {
    private ListView listView;
    private MyRefreshLayout refreshLayout;
    private LineLoading lineLoading;
    private ConnectionsAdapter listAdapter;
    private JobCalendarItem tabParams;
    private int listType;
    private LinearLayout completeTop;
    private TextView titleText;
    private TextView numOne;
    private TextView numTwo;
    private TextView numThree;
    private TextView unitText;
    private TextView oneTxt;

    private View line1;
    private View line2;
    private int pageNum = 1;
    /**
     * Set from the first page's reply and sent by loadMore; the first page itself always sends 0.
     */
    private long timestamp;
    /**
     * The whole first-page reply, kept so bindRewardInfo can read its summary fields.
     */
    private JobApplyData rewardData;
    /**
     * Replaced by each first-page load and grown by loadMore. The adapter is handed this same
     * list.
     */
    private List<ResumeDetail> resumes;

    /**
     * Set in onCreateView; initView looks up every view through it, so it must run after
     * inflation.
     */
    private View rootView2;

    /**
     * Creates the adapter on the first call, telling it whether to show completed days. Later
     * calls pass resumes again through setItems. Only the completed tab shows the two divider
     * lines and the summary header, and it refills the header each time.
     */
    private void updateList() {
        postTask(new Runnable() {
            @Override
            public void run() {
                if (listAdapter == null) {
                    listAdapter = new ConnectionsAdapter(activityContext, resumes);
                    listView.setAdapter(listAdapter);
                    listAdapter.setShowCompleteDays(tabParams.isComplete);
                } else {
                    listAdapter.setItems(resumes);
                }
                if (tabParams.isComplete) {
                    line1.setVisibility(View.VISIBLE);
                    line2.setVisibility(View.VISIBLE);
                    completeTop.setVisibility(View.VISIBLE);
                    bindRewardInfo();
                } else {
                    line1.setVisibility(View.GONE);
                    line2.setVisibility(View.GONE);
                    completeTop.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * pageNum rises before the request and falls back if the reply is null or anything throws. The
     * finally block stops the load-more indicator and refreshes the list on every outcome.
     */
    private void loadMore() {
        pageNum++;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject params = new JSONObject();
                    // Unlike the first page, this passes the stored timestamp, so later pages
                    // belong to the same query.
                    Paging.putPagingParams(params, pageNum, ServiceLimits.pageSize, timestamp);
                    // The checks run in order and later ones overwrite earlier ones. If several
                    // flags were true, isComplete would give 3 and isEmployment 2.
                    if (tabParams.isEnrol) {
                        listType = 1;
                    }
                    if (tabParams.isEmployment) {
                        listType = 2;
                    }
                    if (tabParams.isComplete) {
                        listType = 3;
                    }
                    params.put("list_type", listType);
                    params.put("job_id", tabParams.jobId);
                    ApiRequest2 req = new ApiRequest2();
                    JobApplyData rs = req.requestSync(activityContext, "shijianke_getSocialActivistApplyJobResumeList", params, JobApplyData.class, handler);
                    // A null reply counts as failure, and the request's error message is shown as
                    // a toast.
                    if (rs != null) {
                        JobApplyData data = (JobApplyData) rs;
                        List<ResumeDetail> items = data.apply_job_resume_list;
                        // A full page keeps load-more on and a shorter page turns it off. With a
                        // page size of 20, 20 items allow another load and 19 do not.
                        if (items != null && items.size() == ServiceLimits.pageSize)
                            refreshLayout.setIsOkLoading(true);
                        else
                            refreshLayout.setIsOkLoading(false);
                        if (data.apply_job_resume_list.size() > 0) {
                            // Work-time strings are filled in for the new items before they join
                            // the shared list.
                            AppUtils.fillWorkTimeStrings(data.apply_job_resume_list);
                            resumes.addAll(data.apply_job_resume_list);
                        }
                    } else {
                        ToastUtils.showShortToastAsync(activityContext, req.getErrMsg(), handler);
                        pageNum--;
                    }
                } catch (Exception e) {
                    System.out.println("" + e.getMessage());
                    ToastUtils.showShortToastAsync(activityContext, e.getMessage(), handler);
                    pageNum--;
                } finally {
                    refreshLayout.setLoading(handler, false);
                    updateList();
                }
            }
        }).start();
    }

    private void showError(String msg, boolean canReload) {
        lineLoading.setError(handler, msg, canReload);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void loadData() {
        loadData(true, false);
    }

    /**
     * The loading view is shown before the dataLoaded check, so an early return leaves it showing.
     * tabParams is taken from savedData only once that check passes.
     */
    public void loadData(final boolean showLoadding, final boolean delay)
    {
        if(showLoadding)
            lineLoading.setShowLoadding();

        if(dataLoaded == false)
            return;

        tabParams = (JobCalendarItem)savedData;

        // Restarts paging, so pages appended by loadMore are dropped when this reply replaces
        // resumes.
        pageNum = 1;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The retry click and pull-to-refresh both pass delay, which waits 1000 ms
                    // here, twice the activity's 500 ms.
                    if(delay)
                        Thread.sleep(1000);
                    JSONObject params = new JSONObject();
                    Paging.putPagingParams(params, pageNum, ServiceLimits.pageSize, 0);
                    if (tabParams.isEnrol) {
                        listType = 1;
                    }
                    if (tabParams.isEmployment) {
                        listType = 2;
                    }
                    if (tabParams.isComplete) {
                        listType = 3;
                    }
                    params.put("list_type", listType);
                    params.put("job_id", tabParams.jobId);
                    ApiRequest2 req = new ApiRequest2();
                    JobApplyData rs = req.requestSync(activityContext, "shijianke_getSocialActivistApplyJobResumeList", params, JobApplyData.class, handler);
                    // When a relogin is needed, the reply is ignored: resumes, timestamp and the
                    // error view are left as they were. The finally block still runs.
                    if(req.isNeedRelogin() == false) {
                        if (rs != null) {
                            // Kept even when the list is empty, so the completed tab's header can
                            // still show totals.
                            rewardData = rs;
                            timestamp = rs.query_param.timestamp;
                            List<ResumeDetail> items = rs.apply_job_resume_list;
                            // An empty or missing list shows the message for whichever tab flag is
                            // set, without a reload option.
                            if (items == null || items.size() < 1) {
                                if (tabParams.isEnrol) {
                                    showError("暂无报名的兼客", false);
                                } else if (tabParams.isEmployment) {
                                    showError("暂无录用的兼客", false);
                                } else if (tabParams.isComplete) {
                                    showError("暂无完工的兼客", false);
                                }
                            } else {
                                showError(null, false);
                            }

                            items = rs.apply_job_resume_list;
                            if (items != null && items.size() == ServiceLimits.pageSize)
                                refreshLayout.setIsOkLoading(true);
                            else
                                refreshLayout.setIsOkLoading(false);

                            resumes = rs.apply_job_resume_list;
                            AppUtils.fillWorkTimeStrings(resumes);
                        } else {
                            // A null reply shows the request's error with a reload option and
                            // turns load-more off.
                            showError(req.getErrMsg(), true);
                            refreshLayout.setIsOkLoading(false);
                        }
                    }
                }catch (Exception e) {
                    ToastUtils.showShortToastAsync(activityContext, e.getMessage(), handler);
                } finally {
                    // Runs after success, failure, relogin or an exception, so the list and
                    // refresh indicator are always updated.
                    updateList();
                    refreshLayout.finishRefresh(handler);
                }
            }
        }).start();
    }

    public void initView() {
        lineLoading = rootView2.findViewById(R.id.lineLoading);
        // The loading view shows at once, before any data request is made.
        lineLoading.setShowLoadding();
        lineLoading.setLineLoadingClick(new LineLoadingClickListener() {
            @Override
            public void onClick() {
                loadData(true, true);
            }
        });

        completeTop = rootView2.findViewById(R.id.ll_complete_top);
        titleText = rootView2.findViewById(R.id.tv_title);
        numOne = rootView2.findViewById(R.id.tv_one);
        numTwo = rootView2.findViewById(R.id.tv_two);
        numThree = rootView2.findViewById(R.id.tv_three);
        unitText = rootView2.findViewById(R.id.tv_unit);
        oneTxt = rootView2.findViewById(R.id.one_txt);
        line1 = rootView2.findViewById(R.id.line1);
        line2 = rootView2.findViewById(R.id.line2);

        listView = rootView2.findViewById(R.id.lvData);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });

        refreshLayout = rootView2.findViewById(R.id.refreshData);
        refreshLayout.setIsOkLoading(false);

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh skips the loading view but still waits the 1000 ms delay.
                refreshLayout.setEnabled(false);
                loadData(false, true);
            }
        });

        refreshLayout.setOnLoadListener(new MyRefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                loadMore();
            }
        });
    }

    //绑定完工我的奖赏信息
    public void bindRewardInfo() {
        // Returns until a first page has set rewardData. A reward unit of 1 shows all_complete_num
        // as a head count with a per-person unit. Any other value shows all_complete_day_num with
        // a per-person-per-day unit.
        if (rewardData == null)
            return;
        if (rewardData.social_activist_reward_unit == 1) {
            titleText.setText("人数");
            oneTxt.setText(" 人");
            numOne.setText(rewardData.all_complete_num + "");
            unitText.setText(" /人");
        } else {
            titleText.setText("完工天数");
            oneTxt.setText(" 天");
            numOne.setText(rewardData.all_complete_day_num + "");
            unitText.setText(" /人/天");
        }
        // Both reward values are divided by 100.0 before formatting, so 1250 becomes 12.5 before
        // formatTwoDecimals.
        numTwo.setText(AppUtils.formatTwoDecimals(rewardData.social_activist_reward / 100.0));
        numThree.setText(AppUtils.formatTwoDecimals(rewardData.all_social_activist_reward / 100.0));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView must come first because loadData uses lineLoading and refreshLayout.
        initView();
        loadData(true, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent. The root is kept in rootView2 so initView can find the child
        // views.
        rootView2 = inflater.inflate(R.layout.user_contacts_tab, null);
        return rootView2;
    }
}
