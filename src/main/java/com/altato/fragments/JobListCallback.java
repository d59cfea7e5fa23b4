/*
 * Loads the first page of jobs for the fragment. When asked, it shows the cached list first, then
 * queries with the fragment's current filters and paging state, stores the result in jobList and
 * writes it to the per-type cache. Along the way it sets queryTimestamp, the load-more state and
 * the footer, and tags one job with perfectInfoType. onStop then redraws the list and ends the
 * refresh animation.
 */
package com.altato.fragments;

import android.view.View;

import com.ralvonia.utillibrary.FileUtil;
import com.ralvonia.utillibrary.Paging;
import com.altato.JobEntity;
import com.altato.AppUtils;
import com.altato.ServiceLimits;
import com.altato.LifecycleCallback;
import com.altato.user.entity.HomeJobListResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

class JobListCallback implements LifecycleCallback {
    final boolean useCache;
    final boolean scrollToTop;
    final UserMainFragment fragment;

    JobListCallback(UserMainFragment fragment, boolean useCache, boolean scrollToTop) {
        this.fragment = fragment;
        this.useCache = useCache;
        this.scrollToTop = scrollToTop;
    }

    @Override
    public void onStart() throws Exception {
    }

    @Override
    public void onFinish() throws Exception {
        // Makes sure the picker lists and their adapters exist before the first query.
        fragment.initOptionLists();

        HomeJobListResponse resp;
        // With useCache, a non-empty cached list is shown and the loading row is cleared before
        // the request. The screen is therefore filled while the network answer is pending.
        if (useCache) {
            List<JobEntity> jobsCache = fragment.loadCachedJobs();
            AppUtils.markReadJobs(fragment.activityContext, jobsCache);
            if (jobsCache != null && jobsCache.size() > 0) {
                fragment.jobList = new ArrayList<>();
                fragment.jobList.addAll(jobsCache);

                fragment.refreshJobListView();
                fragment.showLoadError(null, false);
            }
        }

        JSONObject params = new JSONObject();
        JSONObject queryCond = fragment.buildQueryCondition();
        // Adds the fragment's classify type, so each tab queries its own kind of jobs.
        queryCond.put("job_classify_type", fragment.jobClassifyType);
        params.put("query_condition", queryCond);
        Paging.putPagingParams(params, fragment.pageIndex, ServiceLimits.pageSize, fragment.queryTimestamp);

        resp = fragment.requestJson(
                "shijianke_queryJobListFromApp", params, HomeJobListResponse.class);

        // With a cache, the error appears only as a message and the cached list stays. Without
        // one, the error goes into the loading row and the list is cleared.
        if (!resp.isSucc()) {
            if (useCache)
                fragment.showMsg(resp.getAppErrDesc());
            else {
                fragment.showLoadError(
                        resp.getAppErrDesc(), true);
                fragment.jobList = null;
            }

            fragment.refreshLayout.setIsOkLoading(false);
            return;
        }

        List<JobEntity> jobsAfterLoad = resp.self_job_list;
        if (jobsAfterLoad == null || jobsAfterLoad.size() < 1) {
            fragment.lineLoading.setErrorWhiteBg(fragment.handler, "抱歉，没有搜索到相关的内容");
            fragment.jobList = null;
        } else {

            //缓存获取到的列表内容
            FileUtil.writePrivateFile(fragment.activityContext, "IndexJobListCacheKey" + fragment.jobClassifyType, resp.getAppReqJson());

            // The raw response JSON was just saved under IndexJobListCacheKey plus the type, for
            // loadCachedJobs to read. The timestamp is kept so loadMore sends the same value.
            fragment.queryTimestamp = resp.query_param.timestamp;
            AppUtils.markReadJobs(fragment.activityContext, resp.self_job_list);

            fragment.jobList = new ArrayList<>();
            fragment.jobList.addAll(fragment.filterHiddenJobs(resp.self_job_list));

            fragment.showLoadError(null, false);
        }
        fragment.postTask(new ScrollToTopRunnable(this));
        List<JobEntity> resJobList = resp.self_job_list;

        // Same rule as loadMore: exactly pageSize items leaves loading enabled.
        if (resJobList != null && resJobList.size() == ServiceLimits.pageSize) {
            fragment.refreshLayout.setIsOkLoading(true);
            fragment.setFooterVisibility(View.GONE);
        } else {
            fragment.refreshLayout.setIsOkLoading(false);
            fragment.setFooterVisibility(View.VISIBLE);
        }
        // Tags one job with the fragment's perfectInfoType when the page has at least two items:
        // index 10 when there are more than 11, otherwise the last one. For example, 12 items tag
        // index 10, 5 items tag index 4, and a single item tags none.
        if (resJobList != null && resJobList.size() > 1) {
            if (resp.self_job_list.size() > 11) {
                resp.self_job_list.get(10).perfectInfoType = fragment.perfectInfoType;
            } else {
                resp.self_job_list.get(resp.self_job_list.size() - 1).perfectInfoType = fragment.perfectInfoType;
            }
        }
        if (resJobList == null || resJobList.size() == 0) {
            fragment.refreshLayout.setIsOkLoading(false);
            fragment.setFooterVisibility(View.GONE);
        }
    }

    /**
     * A request error shows the message and hides the footer, and jobList keeps its value.
     */
    @Override
    public void onError(String err) throws Exception {
        fragment.showMsg(err);
        fragment.setFooterVisibility(View.GONE);
    }

    @Override
    public void onStop() throws Exception {
        fragment.refreshJobListView();
        fragment.refreshLayout.finishRefresh(fragment.handler);
    }
}
