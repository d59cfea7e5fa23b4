/*
 * Shows a paged list of jobs for the user's stored city, narrowed by area, job class, sort order
 * and settlement filters picked in a dialog. loadJobs fetches page one, optionally showing the
 * cached last result first, and loadNextPage appends later pages; both build the same query
 * through buildQueryCondition and share pageNo, timestamp and jobList. Filter option lists are
 * built or fetched on a background thread, kept in fields and posted to the dialog, and each put
 * helper adds its filter to the query only once its option list exists. Picking an option updates
 * both search bars and calls onFilterChanged, which empties the list and reloads from page one.
 */
package com.altato.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralvonia.utillibrary.FileUtil;
import com.ralvonia.utillibrary.BackgroundTask;
import com.ralvonia.utillibrary.StringUtil;
import com.ralvonia.utillibrary.Paging;
import com.ralvonia.widgetlibrary.widget.LineTop;
import com.ralvonia.widgetlibrary.widget.MyRefreshLayout;
import com.ixnotro.jkzhaopin.R;
import com.altato.activity.BaseActivity;
import com.altato.FilterType;
import com.altato.FilterSelectListener;
import com.altato.SettlementType;
import com.altato.JobEntity;
import com.altato.PairCallback;
import com.altato.UserPrefs;
import com.altato.lib.LineLoading;
import com.altato.lib.LineUserIndexSearch;
import com.altato.JobClassRepository;
import com.altato.AppUtils;
import com.altato.CityRepository;
import com.altato.LifecycleCallback;
import com.altato.SortType;
import com.altato.ServiceLimits;
import com.altato.JsonParser;
import com.altato.LineLoadingClickListener;
import com.altato.user.adapter.JobListAdapter;
import com.altato.user.dialog.JobSearchDialog;
import com.altato.user.entity.HomeJobListResponse;
import com.altato.user.entity.PickerItem;
import com.altato.user.entity.SelectableOption;
import com.altato.user.entity.JobClassifier;
import com.altato.ActionCallback;
import com.altato.GlobalState;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserAllJobListActivity extends BaseActivity implements View.OnClickListener {
    private ListView listView;
    private MyRefreshLayout refreshLayout;
    private JobListAdapter adapter;
    private LineLoading loadingView;

    /**
     * cityId 0 means no stored city, and loadJobs sends nothing while it stays 0; pageNo is the
     * 1-based page sent in the paging params; topicId and jobTypeId are sent only when nonzero.
     */
    private int cityId = 0, pageNo = 1, topicId = 0, jobTypeId = 0;
    /**
     * Taken from each successful first-page response and sent with every later page request, so
     * all pages of one listing share the same value.
     */
    private long timestamp;
    private JobSearchDialog filterDialog;
    /**
     * indexSearch is the bar on this screen and secondarySearch the bar taken from the dialog; a
     * pick writes the same title to both.
     */
    private LineUserIndexSearch indexSearch, secondarySearch;
    private List<JobEntity> jobList;
    private boolean locationNearby = false;
    /**
     * Each list stays null until its filter is first opened, and until then its put helper adds
     * nothing to the query.
     */
    private List<PickerItem> locationOptions, sortOptions, settlementOptions, classOptions;
    /**
     * Set to true on the first load attempt, before the fetch, so needsFilterLoad reports no load
     * needed even if that fetch returned nothing.
     */
    private boolean locationLoaded, classLoaded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_job);

        // Must run before loadJobs, which returns without a request while cityId is still 0.
        readCityId();

        initView();

        loadJobs(true, true);
    }

    @Override
    protected void refreshMet() {
    }

    private void readCityId() {
        String cityId = UserPrefs.getUserIndexCityId(mContext);
        if (AppUtils.isBlank(cityId)) return;
        // The stored value must be numeric; Integer.parseInt throws NumberFormatException
        // otherwise.
        this.cityId = Integer.parseInt(cityId);
    }

    private void initView() {
        LineTop lineTop = findViewById(R.id.lib_top);
        lineTop.setTopRightStyle(R.drawable.search_icon);
        lineTop.setRightPadding(mContext, 12);
        // Title is the stored city name followed by "工作".
        lineTop.setTopStyle(UserPrefs.getUserIndexCityName(mContext) + "工作");
        // One callback opens the job search screen, the other closes this activity.
        lineTop.setLOrRClick(new ActionCallback() {
            @Override
            public void onStart() {
                Intent intent = new Intent(mContext, UserJobSearchTitleActivity.class);
                startActivity(intent);
            }

            @Override
            public void onStop() {
                finish();
            }
        });
        indexSearch = findViewById(R.id.lineUserIndexSearchMain);
        indexSearch.setMyClickListener(new IndexClickListener());

        listView = findViewById(R.id.lvData);
        loadingView = findViewById(R.id.lineLoading);
        // A tap on the loading view retries page one with the spinner shown and without the cache.
        loadingView.setLineLoadingClick(new LineLoadingClickListener() {
            @Override
            public void onClick() {
                loadJobs(true, false);
            }
        });

        refreshLayout = findViewById(R.id.refreshData);
        // Load-more stays off until a page comes back full.
        refreshLayout.setIsOkLoading(false);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // Further pulls are disabled while the reload runs; a pull reloads page one with
                // no spinner and no cache.
                refreshLayout.setEnabled(false);
                loadJobs(false, false);
            }
        });
        refreshLayout.setOnLoadListener(new MyRefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                loadNextPage();
            }
        });
    }

    private void showListMessage(final String message, final boolean isError) {
        // Callers pass null and false once jobs are shown, and a message with true when a request
        // fails with nothing cached.
        loadingView.setError(handler, message, isError);
    }

    public synchronized void loadJobs(final boolean isSetLoading, final boolean loadCacheFirst) {
        if (isSetLoading) {
            loadingView.setShowLoadding();
        }

        // The spinner set above stays, but with no city no request is made.
        if (cityId == 0) return;

        // A reload always restarts at page one, so a later loadNextPage asks for page two.
        pageNo = 1;

        executeReq(new LifecycleCallback() {
            @Override
            public void onStop() throws Exception {
                // Pushes whatever jobList now holds, a new list or null, to the adapter and ends
                // the refresh animation.
                refreshAdapter();
                refreshLayout.finishRefresh(handler);
            }

            @Override
            public void onFinish() throws Exception {
                // Only the first load after onCreate passes true, so the cached list from the last
                // success shows while the network request runs.
                if (loadCacheFirst) {
                    List<JobEntity> jobList = readCachedJobs();
                    AppUtils.markReadJobs(mContext, jobList);
                    if (jobList != null && jobList.size() > 0) {
                        UserAllJobListActivity.this.jobList = new ArrayList<>();
                        UserAllJobListActivity.this.jobList.addAll(jobList);
                        refreshAdapter();

                        showListMessage(null, false);
                    }
                }

                JSONObject jsonObject = new JSONObject();
                JSONObject jsonParam = buildQueryCondition();

                jsonObject.put("query_condition", jsonParam);
                // pageNo is 1 here; timestamp is whatever the last success returned.
                Paging.putPagingParams(jsonObject, pageNo, ServiceLimits.pageSize, timestamp);
                jsonObject.put("is_show_stick_job", 1);


                HomeJobListResponse response = executeReq(
                        "shijianke_queryJobListFromApp", jsonObject, HomeJobListResponse.class);

                if (!response.isSucc()) {
                    // With the cached list on screen, a failure is only reported as a message and
                    // the cached jobs remain; without it, the list is replaced by the error text.
                    if (loadCacheFirst) {
                        showMsg(response.getAppErrDesc());
                    } else {
                        showListMessage(response.getAppErrDesc(), true);
                        jobList = null;
                    }
                    refreshLayout.setIsOkLoading(false);
                    return;
                }

                // An empty or missing list shows the no-jobs text and clears jobList, so the
                // adapter shows nothing.
                if (response.self_job_list == null || response.self_job_list.size() < 1) {
                    showListMessage("暂无正在招聘的职位", false);
                    jobList = null;
                } else {
                    // Saves under the same key readCachedJobs reads, where it is parsed back as
                    // HomeJobListResponse for the next first load.
                    FileUtil.writePrivateFile(mContext, "AllJobListCacheKey", response.getAppReqJson());

                    // Later pages reuse this timestamp in their paging params.
                    timestamp = response.query_param.timestamp;
                    AppUtils.markReadJobs(mContext, response.self_job_list);

                    jobList = new ArrayList<JobEntity>();
                    jobList.addAll(response.self_job_list);
                    showListMessage(null, false);
                }

                // pageSize is passed to the paging params as the page size, so only a full page
                // enables load-more; with pageSize of 20, 20 jobs enable it and 19 disable it.
                if (response.self_job_list != null && response.self_job_list.size() == ServiceLimits.pageSize) {
                    refreshLayout.setIsOkLoading(true);
                } else {
                    refreshLayout.setIsOkLoading(false);
                }
            }

            @Override
            public void onError(final String error) throws Exception {
                showMsg(error);
            }

            @Override
            public void onStart() throws Exception {
            }
        });
    }

    /**
     * Builds the query_condition object shared by page one and later pages: city, user coordinates
     * when both stored values are valid numbers, then the filter helpers, topic and job type.
     */
    private JSONObject buildQueryCondition() throws JSONException {
        JSONObject jsonParam = new JSONObject();
        if (cityId != 0) {
            jsonParam.put("city_id", cityId);
        }

        String userLatitude = UserPrefs.getLatitude(mContext);
        String userLongitude = UserPrefs.getLongitude(mContext);
        if (StringUtil.isValidNumber(userLatitude)
                && StringUtil.isValidNumber(userLongitude)) {
            jsonParam.put("coord_latitude", Double.parseDouble(userLatitude));
            jsonParam.put("coord_longitude",
                    Double.parseDouble(userLongitude));
        }
        // Values 0 and above and -2, the id of the whole-city location option, send coord_use_type
        // 1; -1, the nearby option, does not.
        if (GlobalState.addressAreaId >= 0 || GlobalState.addressAreaId == -2) {
            jsonParam.put("coord_use_type", 1);
        }
        putAddressArea(jsonParam);
        putJobType(jsonParam);
        putSortType(jsonParam);
        putLeftTime(jsonParam);
        if (topicId != 0) {
            jsonParam.put("topic_id", topicId);
        }
        if (jobTypeId != 0) {
            // Put after putJobType, so a nonzero field replaces the job_type_id written there,
            // since JSONObject.put overwrites an existing key.
            jsonParam.put("job_type_id", new JSONArray("[" + jobTypeId + "]"));
        }
        return jsonParam;
    }

    /**
     * Runs the adapter update as a task posted to handler; the first call creates the adapter and
     * attaches it, later ones hand it the current jobList, which may be null.
     */
    private void refreshAdapter() {
        handler.postTask(new Runnable() {
            @Override
            public void run() {
                if (adapter == null) {
                    adapter = new JobListAdapter(mContext, jobList, true);
                    listView.setAdapter(adapter);
                } else {
                    adapter.setJobs(jobList);
                }
            }
        });
    }

    /**
     * pageNo is raised before the request so the query asks for the next page.
     */
    private synchronized void loadNextPage() {
        pageNo++;
        executeReq(new LifecycleCallback() {
            @Override
            public void onStop() throws Exception {
                refreshLayout.setLoading(handler, false);
                refreshAdapter();
            }

            @Override
            public void onFinish() throws Exception {

                JSONObject jsonParam = buildQueryCondition();
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("query_condition", jsonParam);
                Paging.putPagingParams(jsonObject, pageNo, ServiceLimits.pageSize, timestamp);
                jsonObject.put("is_show_stick_job", 1);

                HomeJobListResponse response = executeReq(
                        "shijianke_queryJobListFromApp", jsonObject, HomeJobListResponse.class);

                if (!response.isSucc()) {
                    showMsg(response.getAppErrDesc());
                    // Rolls the page back on failure, e.g. page 3 fails, pageNo returns to 2 and
                    // the next load asks for 3 again.
                    pageNo--;
                    return;
                }

                // Any page shorter than pageSize, or a missing list, ends load-more.
                if (response.self_job_list == null || response.self_job_list.size() != ServiceLimits.pageSize) {
                    refreshLayout.setIsOkLoading(false);
                } else {
                    refreshLayout.setIsOkLoading(true);
                }

                if (response.self_job_list != null && response.self_job_list.size() > 0) {
                    AppUtils.markReadJobs(mContext, response.self_job_list);
                    // Appends to the list the adapter already holds; onStop then pushes it to the
                    // adapter.
                    jobList.addAll(response.self_job_list);
                }
            }

            @Override
            public void onError(final String error) throws Exception {
                showMsg(error);
            }

            @Override
            public void onStart() throws Exception {
            }
        });
    }

    @Override
    public void onClick(View v) {
        // No view ids are handled, so every click returns.
        switch (v.getId()) {
            default:
                return;
        }
    }

    /**
     * Shared by the screen bar and the dialog bar, so a tap on either opens or toggles the same
     * dialog.
     */
    private class IndexClickListener implements FilterSelectListener {

        @Override
        public void onFilterClick(FilterType filterType) {
            // Tapping the filter whose options are already showing closes the dialog instead of
            // reopening it.
            if (filterDialog != null && filterDialog.isShowing()
                    && filterDialog.isShowingType(filterType)) {
                if (!isFinishing()) {
                    filterDialog.dismiss();
                }
                return;
            }
            AppUtils.cancelListTouch(handler, listView);
            // Sorting and settlement never need a load; class and location need one only until
            // their first attempt.
            boolean isFilterLoadCache = needsFilterLoad(filterType);
            showFilterDialog(filterType, isFilterLoadCache);
            // Options are loaded off the calling thread, then posted to the dialog by
            // showFilterOptions.
            startThread(new BackgroundTask() {
                @Override
                public void doInBackground() throws InterruptedException {
                    List<PickerItem> options = loadFilterOptions(filterType);
                    showFilterOptions(options, filterType);
                }
            });
        }
    }

    /**
     * Results are dropped if the dialog was closed or switched to another filter type before they
     * arrived.
     */
    private void showFilterOptions(final List<PickerItem> filterDatas, final FilterType filterType) {
        handler.postTask(new Runnable() {
            @Override
            public void run() {
                // Without new data the dialog is still told to refresh this filter type
                if (filterDialog == null || !filterDialog.isShowing()
                        || !filterDialog.isShowingType(filterType))
                    return;
                filterDialog.updateData(filterDatas, filterType);
            }
        });
    }

    /**
     * The first call only constructs the dialog; later calls show it if hidden and either send
     * null data for the type, when options still need loading, or just switch to that type.
     */
    private void showFilterDialog(FilterType filterType, boolean loadNew) {
        if (filterDialog == null) {
            filterDialog = new JobSearchDialog(mContext, indexSearch, filterType, new PairCallback() {
                @Override
                public void onPairReady(Object filterType, Object value) {
                    FilterType type = (FilterType) filterType;
                    final PickerItem entity = (PickerItem) value;

                    // Empty title unless the entry is selected; non-location entries also need id
                    // above 0, so selecting 不限 (id 0) clears the title, while the location entries
                    // -1 and -2 still show theirs.
                    String title = "";
                    if (type == FilterType.Location) {
                        if (entity.isSel()) {
                            title = entity.getTitle();
                        }
                    } else {
                        if (entity.isSel() && entity.getId() > 0) {
                            title = entity.getTitle();
                        }
                    }
                    indexSearch.setText(type, title);
                    if (secondarySearch != null) {
                        secondarySearch.setText(type, title);
                    }
                    onFilterChanged();

                }
            });
            // The dialog's own bar gets a fresh listener so taps there behave like taps on the
            // screen bar.
            secondarySearch = filterDialog.getSearchView();
            secondarySearch.setMyClickListener(new IndexClickListener());
        } else {
            if (!filterDialog.isShowing())
                filterDialog.show();
            if (loadNew)
                filterDialog.updateData(null, filterType);
            else
                filterDialog.setSelType2(filterType);
        }
        if (secondarySearch != null)
            secondarySearch.setSelType(filterType);
    }

    private void onFilterChanged() {
        // locationNearby is true only for area id -1, the nearby entry.
        if (GlobalState.addressAreaId == -1) locationNearby = true;
        else locationNearby = false;
        // Clearing the list first keeps old jobs from showing under the new filter while the
        // reload runs.
        if (jobList != null) {
            jobList = null;
            refreshAdapter();
        }

        // Reloads page one with the spinner and without the cache.
        loadJobs(true, false);
    }


    /**
     * Only positive area ids are sent; 0, -1 and -2 add no address_area_id.
     */
    private void putAddressArea(JSONObject jsonParam) throws JSONException {
        if (locationOptions == null || locationOptions.size() < 1)
            return;

        if (GlobalState.addressAreaId > 0) {
            jsonParam.put("address_area_id", GlobalState.addressAreaId + "");
        }
    }

    /**
     * GlobalState.jobTypeId 0, the 不限 entry, sends no job_type_id.
     */
    private void putJobType(JSONObject jsonParam) throws JSONException {
        if (classOptions == null || classOptions.size() < 1)
            return;

        if (GlobalState.jobTypeId > 0) {
            JSONArray jSONArray = new JSONArray("[" + GlobalState.jobTypeId + "]");
            jsonParam.put("job_type_id", jSONArray);
        }
    }

    /**
     * The last selected entry wins; with none selected the default sort code is sent.
     */
    private void putSortType(JSONObject jsonParam) throws JSONException {
        if (sortOptions == null || sortOptions.size() < 1)
            return;

        int selVal = SortType.defaultSort.getCode();

        for (PickerItem entity : sortOptions) {
            if (entity.isSel()) {
                selVal = entity.getId();
            }
        }
        jsonParam.put("sort_type", selVal);
    }

    /**
     * 0, the 不限 entry, sends no left_time_type; any positive settlement code is sent.
     */
    private void putLeftTime(JSONObject jsonParam) throws JSONException {
        if (settlementOptions == null || settlementOptions.size() < 1)
            return;

        int selVal = 0;

        for (PickerItem entity : settlementOptions) {
            if (entity.isSel()) {
                selVal = entity.getId();
            }
        }

        if (selVal > 0)
            jsonParam.put("left_time_type", selVal);
    }

    /**
     * Returns null when the cache file is blank or cannot be parsed into a response.
     */
    private List<JobEntity> readCachedJobs() {
        String json = FileUtil.readPrivateFile(mContext, "AllJobListCacheKey");
        if (AppUtils.isNotBlank(json)) {
            JsonParser<HomeJobListResponse> jsonParser = new JsonParser<HomeJobListResponse>();
            HomeJobListResponse parsedBean = (HomeJobListResponse) jsonParser.fromJson(json, HomeJobListResponse.class);
            if (parsedBean != null) {
                return parsedBean.self_job_list;
            }
        }
        return null;
    }

    /**
     * Sorting and settlement options are built locally, and any other type always reports a load.
     */
    private boolean needsFilterLoad(FilterType filterType) {
        if (FilterType.Sorting == filterType
                || FilterType.SettlementMethod == filterType)
            return false;

        if (FilterType.Class == filterType)
            return !classLoaded;
        if (FilterType.Location == filterType)
            return !locationLoaded;
        return true;
    }

    /**
     * Returns the cached list for each type once built, builds fixed lists for settlement and
     * sorting, and fetches areas or classes for location and class.
     */
    private List<PickerItem> loadFilterOptions(FilterType filterType) {

        List<PickerItem> filterDatas = null;
        if (filterType == FilterType.SettlementMethod) {
            if (settlementOptions != null && settlementOptions.size() > 0)
                return settlementOptions;
            settlementOptions = new ArrayList<>();
            // 不限 carries id 0, which putLeftTime treats as no filter.
            PickerItem anyOption = new PickerItem("不限", 0);

            PickerItem dayPay = new PickerItem(SettlementType.DayPay.getDesc(), SettlementType.DayPay.getCode());
            PickerItem weekEndPay = new PickerItem(SettlementType.WeekEndPay.getDesc(),
                    SettlementType.WeekEndPay.getCode());
            PickerItem monthPay = new PickerItem(SettlementType.MonthPay.getDesc(),
                    SettlementType.MonthPay.getCode());
            PickerItem completePay = new PickerItem(SettlementType.ComPletePay.getDesc(),
                    SettlementType.ComPletePay.getCode());

            settlementOptions.add(anyOption);
            settlementOptions.add(dayPay);
            settlementOptions.add(weekEndPay);
            settlementOptions.add(monthPay);
            settlementOptions.add(completePay);
            return settlementOptions;
        } else if (filterType == FilterType.Sorting) {

            if (sortOptions != null && sortOptions.size() > 0)
                return sortOptions;
            sortOptions = new ArrayList<>();
            PickerItem defaultOption = new PickerItem(SortType.defaultSort.getDesc(),
                    SortType.defaultSort.getCode());
            PickerItem timeOption = new PickerItem(SortType.TimeSort.getDesc(),
                    SortType.TimeSort.getCode());
            PickerItem popularityOption = new PickerItem(SortType.PopularitySort.getDesc(),
                    SortType.PopularitySort.getCode());

            sortOptions.add(defaultOption);
            sortOptions.add(timeOption);
            sortOptions.add(popularityOption);
            return sortOptions;
        } else if (filterType == FilterType.Location) {
            // More than two entries means at least one real area besides the two fixed entries
            // added below.
            if (locationLoaded && locationOptions != null && locationOptions.size() > 2)
                return locationOptions;
            locationLoaded = true;

            List<SelectableOption> areaList = CityRepository.loadChildAreas(mContext, cityId + "", handler);
            if (areaList == null) {
                // On a failed fetch the previous list, possibly null, is returned unchanged.
                return locationOptions;
            }
            locationOptions = new ArrayList<>();
            for (SelectableOption area : areaList) {
                PickerItem filter = new PickerItem(area.name, area.id);
                locationOptions.add(filter);
            }

            PickerItem nearby = new PickerItem("离我最近", -1);
            PickerItem total = new PickerItem("全" + UserPrefs.getUserIndexCityName(mContext), -2);

            // Inserting at 0 twice puts the whole-city entry first: areas A and B give whole-city
            // (-2), nearby (-1), A, B.
            locationOptions.add(0, nearby);
            locationOptions.add(0, total);
            return locationOptions;
        } else if (filterType == FilterType.Class) {

            // More than one entry means at least one class besides the 不限 entry.
            if (classLoaded && classOptions != null && classOptions.size() > 1)
                return classOptions;

            classLoaded = true;
            List<JobClassifier> classifications = JobClassRepository.loadClassifiers(mContext, false, 0);
            if (classifications == null)
                return classOptions;

            classOptions = new ArrayList<>();

            for (JobClassifier entity : classifications) {
                PickerItem filter = new PickerItem(entity.job_classfier_name, entity.job_classfier_id);
                classOptions.add(filter);
            }
            PickerItem entity = new PickerItem("不限", 0);
            classOptions.add(0, entity);
            return classOptions;
        }

        // Any other filter type yields null.
        return filterDatas;
    }

    @Override
    public void onBackPressed() {
        // Back closes an open filter dialog first and leaves the screen only on the next press.
        if (filterDialog != null && filterDialog.isShowing()) {
            filterDialog.dismiss();
            return;
        }
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
    }
}
