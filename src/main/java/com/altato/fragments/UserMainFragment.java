/*
 * Drives the job home screen: a banner pager, a strip of special entries, two linked drop-down
 * filter menus and a paged job list with pull-to-refresh and load-more. Filter picks update the
 * selected fields, and buildQueryCondition turns them into request JSON for both JobListCallback
 * and loadMore. A full reload goes from loadJobs through BaseInfoCheckCallback to loadJobsInternal
 * and JobListCallback, while loadMore appends later pages. These callbacks share jobList,
 * pageIndex, queryTimestamp and perfectInfoType with the fragment. onCreate reads jobClassifyType,
 * onCreateView inflates the root, and onActivityCreated must run loadCityAndLocation and initViews
 * before the first load.
 */
package com.altato.fragments;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ralvonia.utillibrary.EventBusHelper;
import com.ralvonia.utillibrary.FileUtil;
import com.ralvonia.utillibrary.ImageLoader;
import com.ralvonia.utillibrary.StringUtil;
import com.ralvonia.utillibrary.Paging;
import com.ralvonia.utillibrary.ToastUtils;
import com.ralvonia.widgetlibrary.widget.MyImageView;
import com.ralvonia.widgetlibrary.widget.MyRefreshLayout;
import com.ralvonia.widgetlibrary.widget.ViewPagerScroller;
import com.ixnotro.jkzhaopin.R;
import com.altato.activity.BaseFragment;
import com.altato.activity.MainAppActivityNew;
import com.altato.activity.PJobDetailActivity;
import com.altato.activity.SpecialSortActivity;
import com.altato.AppPageType;
import com.altato.enterprise.activity.CompanyDetailActivity;
import com.altato.ServerApi;
import com.altato.SettlementType;
import com.altato.JobEntity;
import com.altato.UserPrefs;
import com.altato.lib.AdvertisingPositionLayout;
import com.altato.lib.DropDownMenu;
import com.altato.lib.LineLoading;
import com.altato.lib.LineUserViewIndex;
import com.altato.FileUriHelper;
import com.altato.NetStateEvent;
import com.altato.AppUtils;
import com.altato.CityRepository;
import com.altato.LifecycleCallback;
import com.altato.SortType;
import com.altato.ServiceLimits;
import com.altato.SimpleCallback;
import com.altato.JumpType;
import com.altato.JsonParser;
import com.altato.LineLoadingClickListener;
import com.altato.user.activity.TaskActivity;
import com.altato.user.activity.UserJobSearchTitleActivity;
import com.altato.user.activity.UserJobSpecialActivity;
import com.altato.user.activity.UserSelAreaActivity;
import com.altato.user.adapter.DropDownAdapter;
import com.altato.user.adapter.JobListAdapter;
import com.altato.user.adapter.sort.RightBean;
import com.altato.user.adapter.sort.ui.SortSecondFragment;
import com.altato.user.entity.AdvertisementEntity;
import com.altato.user.entity.JobClassifyEntity;
import com.altato.user.entity.HomeJobListResponse;
import com.altato.user.entity.SpecialEntry;
import com.altato.user.entity.PickerItem;
import com.altato.user.entity.BaseResponse;
import com.altato.user.entity.ResultData;
import com.altato.user.entity.SelectableOption;
import com.altato.user.entity.ServicePaymentInfo;
import com.altato.user.entity.FirstLevelJobClassify;
import com.altato.user.entity.JobClassifySelection;
import com.altato.LoginHelper;
import com.altato.ListScrollListener;
import com.altato.widget.LinkageListView;
import com.altato.widget.NoNetWorkView;
import com.altato.GlobalState;
import com.altato.ApplyCallback;
import com.altato.ShareAdHelper;
import com.altato.Callback;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserMainFragment extends BaseFragment implements View.OnClickListener {
    private GridView classifyGrid;
    private ListView settlementList;
    private ListView sortList;
    private ViewPager bannerPager;
    private LinkageListView linkageList;
    MyRefreshLayout refreshLayout;
    ListView dataListView;
    private JobListAdapter jobListAdapter;
    LineLoading lineLoading;
    private LineUserViewIndex indexIndicator;
    private View loadMoreFooter;
    private View footerSpacer;
    private FrameLayout topBannerContainer;
    private DropDownAdapter areaAdapter;
    private DropDownAdapter settlementAdapter;
    private DropDownAdapter sortAdapter;

    private RelativeLayout topBar;
    private View searchButton;
    private View serviceButton;
    private NoNetWorkView noNetWorkView;
    private LinearLayout mainContent;
    private TextView locationText;

    /**
     * A value of 0 means no city is known. buildQueryCondition then omits city_id, and
     * loadJobsInternal returns without requesting.
     */
    private int cityId = 0;
    /**
     * mainDropDownMenu comes from the layout and carries the popup views. topDropDownMenu is added
     * as a list header and scrolls with the jobs. updateTopMenuVisibility shows the first one only
     * after the second has reached the top edge.
     */
    private DropDownMenu mainDropDownMenu;
    private DropDownMenu topDropDownMenu;

    /**
     * A null list is rebuilt by initOptionLists. reloadAll sets areaOptions to null so that a new
     * city gets its own districts.
     */
    private List<PickerItem> areaOptions;
    private List<PickerItem> settlementOptions;
    private List<PickerItem> sortOptions;
    /**
     * Null means that filter was never picked. Each put*Params method then adds nothing, except
     * putSortParams, which sends the default sort.
     */
    private PickerItem selectedArea;
    private PickerItem selectedSettlement;
    private PickerItem selectedSort;
    /**
     * Set whenever initOptionLists builds a list or starts the job-type request, and cleared only
     * after the posted adapter update has run.
     */
    private boolean optionsDirty;
    private ViewPagerScroller bannerScroller;
    private List<MyImageView> bannerViews;
    private BannerPagerAdapter bannerAdapter;
    private AdvertisingPositionLayout advertisingLayout;
    /**
     * The current job-type pick from the linkage list. Its getPosition() value is sent as the job
     * type id.
     */
    private RightBean selectedClassify;
    /**
     * topMenuViews holds the four popup views in tab order and is handed to mainDropDownMenu.
     * mainMenuViews is handed to topDropDownMenu, whose popup views are hidden.
     */
    private List<View> topMenuViews = new ArrayList<>();
    private List<View> mainMenuViews = new ArrayList<>();

    /**
     * Tab order is area, job type, settlement, sort, which matches the order of topMenuViews.
     * Indices 1 and 2 are reused as tab text when the unrestricted choice is picked.
     */
    private String[] tabTitles = {
            "全部区域",
            "职位不限",
            "结算方式",
            "智能排序",
    };

    /**
     * One-based page number. loadJobsInternal resets it to 1, and loadMore increments it before
     * requesting and steps it back on failure.
     */
    int pageIndex = 1;
    /**
     * Taken from the first page's query_param and sent with every later page request through
     * Paging.putPagingParams.
     */
    long queryTimestamp;
    /**
     * Replaced with a new list on each load rather than changed in place. It is set to null after
     * a failed or empty first page.
     */
    List<JobEntity> jobList;
    private ArrayList<FirstLevelJobClassify> firstLevelClassifyList;
    /**
     * True while the first visible list row is index 0. While it is false, the banner auto-scroll
     * keeps its timer but does not move.
     */
    private boolean atTop = true;
    /**
     * Armed by a first tap on the top bar for 2 seconds. A second tap inside that window scrolls
     * the list to the top.
     */
    private boolean topClickPending;
    private List<AdvertisementEntity> bannerAdList;


    /**
     * Opens the target of a tapped special entry according to its jump type, then records the
     * click. The Special and JOB_DETAIL cases return before recording when their id is below 1. An
     * OPEN_APP_PAGE entry for any page other than Task opens nothing but is still recorded.
     */
    private Callback specialEntryCallback = new Callback() {
        @Override
        public void callback(Object obj) {
            SpecialEntry entry = (SpecialEntry) obj;
            JumpType jumpType = JumpType.valueOf(Integer.valueOf(entry.special_entry_type_new));
            switch (jumpType) {
                case Special:
                    if (entry.job_topic_id < 1)
                        return;
                    Intent intent = new Intent(activityContext, UserJobSpecialActivity.class);
                    intent.putExtra("topic_id", entry.job_topic_id);

                    // The city id extra is added only when a stored city id exists.
                    String strCityId = UserPrefs.getUserIndexCityId(activityContext);
                    if (AppUtils.isNotBlank(strCityId))
                        intent.putExtra("cityId", Integer.parseInt(strCityId));

                    startActivity(intent);
                    break;
                case SysOpenUrl:
                    AppUtils.openBrowser(activityContext, entry.special_entry_url);
                    break;
                case SameJob:
                    SpecialSortActivity.start(activityContext, entry.special_entry_title, entry.special_entry_id);
                    break;
                case AppOpenUrl:
                    AppUtils.openWebPage(activityContext, entry.special_entry_url);
                    break;
                case EMPLOYER_AD:
                    CompanyDetailActivity.launch(activityContext, -1, entry.special_entry_url + "", false, false);
                    break;
                case JOB_DETAIL:
                    if (entry.special_job_id < 1)
                        return;
                    PJobDetailActivity.startActivity(activityContext, entry.special_job_id);
                    break;
                case OPEN_APP_PAGE:
                    if (entry.app_page_id == AppPageType.Task.getCode())
                        TaskActivity.launch(activityContext);
                    break;
            }

            ServerApi.recordSpecialEntryClick(entry.special_entry_id, handler, activityContext);

        }

    };

    /**
     * Advances the banner one page every 5 seconds and wraps to the first page. With 3 views on
     * page 2, cur becomes 3, which is not below 3, so page 0 is shown. It reschedules itself only
     * while there are at least two views, so with one or zero banners it stops after a single run.
     */
    private Runnable autoScrollRunnable = new Runnable() {
        @Override
        public void run() {
            if (bannerViews == null || bannerPager == null)
                return;

            int count = bannerViews.size();

            // Away from the top, the timer keeps running but the pager stays where it is.
            if (!atTop) {
                if (count > 1) {
                    handler.postTaskDelayed(autoScrollRunnable, 5000L);
                }
                return;
            }

            int cur = bannerPager.getCurrentItem() + 1;
            if (cur < count) {
                bannerPager.setCurrentItem(cur, true);
                indexIndicator.setData(count, cur);
            } else {
                bannerPager.setCurrentItem(0, true);
                indexIndicator.setData(count, 0);
            }

            if (count > 1) {
                handler.postTaskDelayed(autoScrollRunnable, 5000L);
            }
        }
    };

    int jobClassifyType = 0;
    int perfectInfoType = 0;

    /**
     * The type stored under args_extra_data is read back in onCreate. It selects the cache file,
     * the classify value sent with each query and which special-entry list is shown.
     */
    public static UserMainFragment newInstance(int jobClassifyType) {
        Bundle args = new Bundle();
        args.putInt("args_extra_data", jobClassifyType);

        UserMainFragment fragment = new UserMainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns true when it closed an open popup, so a caller can treat the event as consumed.
     */
    public boolean closeMenuIfOpen() {
        if (mainDropDownMenu != null && mainDropDownMenu.isPopupShowing()) {
            mainDropDownMenu.closePopup();
            return true;
        }
        return false;
    }

    /**
     * Posted so that the check reads the header menu's current position. When its top is 0 or
     * less, the pinned menu is shown; otherwise the pinned menu is hidden, so only one menu is on
     * screen.
     */
    private void updateTopMenuVisibility() {
        handler.postTask(new Runnable() {
            @Override
            public void run() {
                if (topDropDownMenu.getTop() <= 0) {
                    mainDropDownMenu.setVisibility(View.VISIBLE);
                } else {
                    mainDropDownMenu.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * coord_use_type is always set to 1 here. putSortParams may remove it later, so it must run
     * after this method. An area id is sent only when it is above 0, so the first item, with id 0,
     * adds no area filter.
     */
    private void putAreaParams(JSONObject jsonObj) throws JSONException {
        jsonObj.put("coord_use_type", 1);

        if (selectedArea != null && selectedArea.getId() > 0) {
            jsonObj.put("address_area_id", selectedArea.getId());
        }
    }

    /**
     * The position is wrapped in a one-element JSON array, so 7 becomes [7]. Position 0 or below
     * sends no job type.
     */
    private void putJobTypeParams(JSONObject jsonObj) throws JSONException {
        if (selectedClassify == null) {
            return;
        }
        if (selectedClassify.getPosition() > 0) {
            jsonObj.put("job_type_id", new JSONArray("[" + selectedClassify.getPosition() + "]"));
        }
    }

    /**
     * The first settlement option has id 0, so choosing it sends no settlement_way.
     */
    private void putSettlementParams(JSONObject jsonObj) throws JSONException {
        if (selectedSettlement == null) {
            return;
        }

        if (selectedSettlement.getId() > 0) {
            jsonObj.put("settlement_way", selectedSettlement.getId());
        }
    }

    /**
     * No pick sends the default sort code. The distance option (id -1) sends no sort_type and
     * drops coord_use_type. Any other option sends its own id as sort_type.
     */
    private void putSortParams(JSONObject jsonObj) throws JSONException {
        if (selectedSort == null) {
            jsonObj.put("sort_type", SortType.defaultSort.getCode());
        } else if (selectedSort.getId() == -1) {
            if (jsonObj.has("coord_use_type"))
                jsonObj.remove("coord_use_type");
        } else {
            jsonObj.put("sort_type", selectedSort.getId());
        }
    }

    /**
     * 刷新职位列表视图
     */
    final synchronized void refreshJobListView() {
        // Posts the adapter work to the handler. The adapter is created on the first call and is
        // given the new jobList on later calls. The apply listener is set again on every call;
        // after an apply or a cancel it submits the job's perfectInfoType with result 2 or 1, then
        // zeroes the field, so later taps on that job send type 0. The spacer is resized last
        // because it depends on the list's measured height.
        handler.postTask(new Runnable() {
            @Override
            public void run() {
                if (jobListAdapter == null) {
                    jobListAdapter = new JobListAdapter(activityContext, jobList, true);
                    jobListAdapter.setShowAd(true);
                    dataListView.setAdapter(jobListAdapter);
                } else {
                    jobListAdapter.setShowAd(true);
                    jobListAdapter.setJobs(jobList);
                }

                jobListAdapter.setOnApplyListener(new ApplyCallback() {
                    @Override
                    public void onApplied(JobEntity model) {
                        submitJobCheck(model.perfectInfoType, 2);
                        model.perfectInfoType = 0;
                    }

                    @Override
                    public void onApplyCancelled(JobEntity model) {
                        submitJobCheck(model.perfectInfoType, 1);
                        model.perfectInfoType = 0;
                    }
                });

                updateSpacerHeight();
            }
        });
    }

    /**
     * Drops jobs with job_type 5 only when the current user has is_need_hide_limit_job set to 1,
     * and builds a new list in that case. Otherwise the input list itself is returned unchanged,
     * null included. With the flag set, a null or empty input gives an empty list.
     */
    final List<JobEntity> filterHiddenJobs(List<JobEntity> dists) {
        List<JobEntity> disRet = new ArrayList<>();
        if (GlobalState.currentUserInfo != null && GlobalState.currentUserInfo.is_need_hide_limit_job == 1) {
            if (dists != null && dists.size() > 0) {
                for (JobEntity model : dists) {
                    if (model.job_type == 5)
                        continue;

                    disRet.add(model);
                }
            }
        } else
            return dists;

        return disRet;
    }

    /**
     * Builds the query_condition object shared by the first-page and load-more requests.
     * Coordinates are sent only when both stored strings are non-empty, and Double.parseDouble
     * throws on text that is not a number. The area params are put before the sort params because
     * putSortParams may remove the coord_use_type key that putAreaParams adds.
     */
    final JSONObject buildQueryCondition() throws JSONException {
        JSONObject queryCond = new JSONObject();
        if (cityId != 0)
            queryCond.put("city_id", cityId);

        //添加经纬度
        String latitude = UserPrefs.getLatitude(activityContext);
        String longitude = UserPrefs.getLongitude(activityContext);
        if (StringUtil.isNotEmpty(latitude) && StringUtil.isNotEmpty(longitude)) {
            queryCond.put("coord_latitude", Double.parseDouble(latitude));
            queryCond.put("coord_longitude", Double.parseDouble(longitude));
        }

        putAreaParams(queryCond);
        putJobTypeParams(queryCond);
        putSortParams(queryCond);
        putSettlementParams(queryCond);

        return queryCond;
    }

    /**
     * 获取缓存的工作列表数据
     */
    final List<JobEntity> loadCachedJobs() {
        // Reads the response JSON that JobListCallback saved under IndexJobListCacheKey plus
        // jobClassifyType, so each job type has its own cache. Returns null when the file is blank
        // or missing, or when parsing yields null.
        String respStr = FileUtil.readPrivateFile(activityContext, "IndexJobListCacheKey" + jobClassifyType);
        if (AppUtils.isNotBlank(respStr)) {
            HomeJobListResponse resp = new JsonParser<HomeJobListResponse>().fromJson(respStr, HomeJobListResponse.class);

            if (resp != null) {
                return resp.self_job_list;
            }
        }

        return null;
    }

    /**
     * 加载数据
     *
     * @param showLoading  显示ListView顶部的菊花
     * @param useCache     从缓存加载数据
     * @param scrollToTop  滚动到顶部
     */
    private void loadJobs(final boolean showLoading, final boolean useCache, final boolean scrollToTop) {
        // When the fragment reports the network as down, the base-info check is skipped and
        // loadJobsInternal runs directly. Otherwise BaseInfoCheckCallback runs the check first and
        // then calls loadJobsInternal with the same flags.
        if(isNetworkDown){
            loadJobsInternal(showLoading,useCache,scrollToTop);
        }else{
            loadJobsRemote(showLoading,useCache,scrollToTop);
        }
    }

    private void loadJobsRemote(final boolean showLoading, final boolean useCache, final boolean scrollToTop) {
        executeRequest(new BaseInfoCheckCallback(this, showLoading, useCache, scrollToTop));
    }

    /**
     * 初始化查询条件数据
     */
    final void initOptionLists() {
        // Builds each picker list only when it is null, so the call made on every first-page load
        // repeats no work. It then marks the adapters for update. The job-type tree is requested
        // only while firstLevelClassifyList is null, and that field is set only on a successful
        // response, so a failed request is tried again on the next call.
        int count = 0;
        if (settlementOptions == null) {
            settlementOptions = new ArrayList<>();

            // Id 0 is the all-settlements sentinel that putSettlementParams skips.
            PickerItem allItem = new PickerItem("结算方式", 0);
            PickerItem day = new PickerItem(SettlementType.DayPay.getDesc(), SettlementType.DayPay.getCode());
            PickerItem week = new PickerItem(SettlementType.WeekEndPay.getDesc(), SettlementType.WeekEndPay.getCode());
            PickerItem month = new PickerItem(SettlementType.MonthPay.getDesc(), SettlementType.MonthPay.getCode());
            PickerItem finish = new PickerItem(SettlementType.ComPletePay.getDesc(), SettlementType.ComPletePay.getCode());
            settlementOptions.add(allItem);
            settlementOptions.add(day);
            settlementOptions.add(week);
            settlementOptions.add(month);
            settlementOptions.add(finish);
            optionsDirty = true;
        }

        if (sortOptions == null) {
            sortOptions = new ArrayList<>();

            PickerItem allItem = new PickerItem(SortType.defaultSort.getDesc(), SortType.defaultSort.getCode());
            // Id -1 marks the distance option that putSortParams handles separately.
            PickerItem distance = new PickerItem("距离最近", -1);
            PickerItem day = new PickerItem(SortType.TimeSort.getDesc(), SortType.TimeSort.getCode());
            PickerItem month = new PickerItem(SortType.PopularitySort.getDesc(), SortType.PopularitySort.getCode());
            sortOptions.add(allItem);
            sortOptions.add(distance);
            sortOptions.add(day);
            sortOptions.add(month);
            optionsDirty = true;
        }


        if (areaOptions == null) {
            //加载地区数据
            List<SelectableOption> listArea = CityRepository.loadChildAreas(activityContext, cityId + "", handler);

            areaOptions = new ArrayList<>();

            if (listArea != null && listArea.size() > 0) {
                for (SelectableOption item : listArea) {
                    PickerItem pi = new PickerItem(item.name, item.id);
                    areaOptions.add(pi);
                }
            }
            // Inserted at index 0, so grid position 0 always means no area filter.
            PickerItem allItem = new PickerItem("全部区域", 0);
            areaOptions.add(0, allItem);

            // Pads the grid to a multiple of three cells with blank id -3 items that clicks
            // ignore. For example, 7 items give 7 % 3 = 1, so 2 blanks are added for 9 cells; 6
            // items give a count of 3, which adds none.
            count = areaOptions.size() % 3;
            count = 3 - count;

            if (count < 3) {
                for (int i = 0; i < count; i++) {
                    PickerItem item = new PickerItem("", -3);
                    areaOptions.add(item);
                }
            }

            optionsDirty = true;
        }

        //加载一二级职位分类
        if (firstLevelClassifyList == null) {
            executeRequest(new LifecycleCallback() {
                JobClassifySelection classifySelection;

                @Override
                public void onStart() throws Exception {

                }

                @Override
                public void onFinish() throws Exception {
                    JSONObject jsonParams = new JSONObject();
                    classifySelection = requestJson("shijianke_getJobClassifyFirstSecondList", jsonParams, JobClassifySelection.class);
                    if (!classifySelection.isSucc()) {
                        ToastUtils.showShortToastAsync(activityContext, classifySelection.getAppErrDesc(), handler);
                        return;
                    }

                    // A synthetic first-level entry with id 0 and a single second-level child with
                    // id 0 is put at the front of the server's list before the list is stored and
                    // shown.
                    JobClassifyEntity secondClassifyEntry = new JobClassifyEntity();
                    secondClassifyEntry.id = 0;
                    secondClassifyEntry.job_classify_name = "职位不限";
                    secondClassifyEntry.enable_limit_job = 0;
                    secondClassifyEntry.enable_recruitment_service = 0;
                    secondClassifyEntry.job_classify_order = 0;
                    secondClassifyEntry.job_classify_type = 0;
                    ArrayList<JobClassifyEntity> secondClassifyList = new ArrayList<>();
                    secondClassifyList.add(secondClassifyEntry);
                    FirstLevelJobClassify firstLevelClassify = new FirstLevelJobClassify();
                    firstLevelClassify.first_level_job_classify_id = 0;
                    firstLevelClassify.first_level_job_classify_name = "职位不限";
                    firstLevelClassify.first_level_job_classify_status = 0;
                    firstLevelClassify.first_level_job_classify_type = 0;
                    firstLevelClassify.second_level_job_classify_list = secondClassifyList;

                    classifySelection.first_level_job_classify_list.add(0, firstLevelClassify);

                    firstLevelClassifyList = classifySelection.first_level_job_classify_list;

                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            linkageList.setData(getChildFragmentManager(), classifySelection.first_level_job_classify_list,
                                    true, new SortSecondFragment.ItemPickListener() {
                                        // Moves the check mark from the old pick to the new one.
                                        // It then scrolls so that header row 2, the loading row,
                                        // sits 50 dp below the list top, which leaves the in-list
                                        // menu (row 1) just above it. Finally it reloads page one
                                        // without cache and without scrolling.
                                        @Override
                                        public void onItemPicked(int position, RightBean viewModel) {
                                            if (selectedClassify != null)
                                                selectedClassify.setChecked(false);

                                            viewModel.setChecked(true);
                                            linkageList.setRightListPosition(position);
                                            selectedClassify = viewModel;

                                            dataListView.setSelectionFromTop(2, AppUtils.dpToPx(activityContext, 50));

                                            loadJobs(false, false, false);

                                            //设置显示的文本
                                            topDropDownMenu.setCurrentTabPosition(mainDropDownMenu.getCurrentTabPosition());

                                            // Position 0 shows the default tab title. Both menus
                                            // get the same text and the same selection flag.
                                            topDropDownMenu.setTabText(viewModel.getPosition() == 0 ? tabTitles[1] : selectedClassify.getName());
                                            mainDropDownMenu.setTabText(viewModel.getPosition() == 0 ? tabTitles[1] : selectedClassify.getName());
                                            if (viewModel.getPosition() == 0) {
                                                mainDropDownMenu.closeWithSelection(false);
                                                topDropDownMenu.resetTabState(false);
                                            } else {
                                                mainDropDownMenu.closeWithSelection(true);
                                                topDropDownMenu.resetTabState(true);
                                            }
                                        }
                                    });
                        }
                    });
                }

                @Override
                public void onError(String err) throws Exception {

                }

                @Override
                public void onStop() throws Exception {

                }
            });

            // Set right away even though the tree request finishes later. The linkage list is
            // filled by its own runnable, posted from that request.
            optionsDirty = true;
        }

        // Adapters are created on first use and are otherwise given the current lists. The area
        // adapter also resets its selection to item 0, because its list may have been rebuilt for
        // a new city.
        if (optionsDirty) {
            postTask(new Runnable() {
                @Override
                public void run() {
                    if (areaAdapter == null) {
                        areaAdapter = new DropDownAdapter(activityContext, areaOptions);
                        classifyGrid.setAdapter(areaAdapter);
                    } else {
                        areaAdapter.setSelectionAndItems(0, areaOptions);
                    }

                    if (settlementAdapter == null) {
                        settlementAdapter = new DropDownAdapter(activityContext, settlementOptions);
                        settlementList.setAdapter(settlementAdapter);
                    } else {
                        settlementAdapter.setItems(settlementOptions);
                    }

                    if (sortAdapter == null) {
                        sortAdapter = new DropDownAdapter(activityContext, sortOptions);
                        sortList.setAdapter(sortAdapter);
                    } else {
                        sortAdapter.setItems(sortOptions);
                    }

                    int selectedColor = Color.parseColor("#223a50");
                    mainDropDownMenu.setTabTextOnPointOne("全部区域", selectedColor);
                    topDropDownMenu.setTabTextOnPointOne("全部区域", selectedColor);

                    optionsDirty = false;
                }
            });
        }
    }

    /**
     * Re-reads the stored city before loading so the request uses it. It also clears the area list
     * and area pick, so the old city's district is neither shown nor sent. The load skips the
     * cache and scrolls to the top, and the banner and special entries are refreshed from the
     * global user info.
     */
    private void reloadAll() {
        postTask(new Runnable() {
            @Override
            public void run() {
                loadCityAndLocation();
                areaOptions = null;
                selectedArea = null;

                loadJobs(false, false, true);
                updateBanner();
                updateSpecialEntries();
            }
        });
    }

    /**
     * Needs linkageList, mainDropDownMenu and topDropDownMenu to exist, so initViews calls it only
     * after creating them. The four popup views are added in tab order: area grid, job-type
     * linkage list, settlement list, sort list.
     */
    private void initDropDownMenus() {
        classifyGrid = new GridView(activityContext);
        classifyGrid.setBackgroundColor(ContextCompat.getColor(activityContext, R.color.new_line_gray));
        classifyGrid.setNumColumns(3);
        classifyGrid.setHorizontalSpacing(AppUtils.dpToPx(activityContext, 0.5f));
        classifyGrid.setVerticalSpacing(AppUtils.dpToPx(activityContext, 0.5f));

        settlementList = new ListView(activityContext);
        settlementList.setDividerHeight(0);

        sortList = new ListView(activityContext);
        sortList.setDividerHeight(0);

        topMenuViews.add(classifyGrid);
        topMenuViews.add(linkageList);
        topMenuViews.add(settlementList);
        topMenuViews.add(sortList);

        classifyGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Blank padding cells (id -3) do nothing.
                PickerItem item = areaOptions.get(position);
                if (item.getId() == -3)
                    return;

                selectedArea = areaOptions.get(position);

                // Scrolls so that the in-list menu sits at the top, then reloads page one with the
                // new area.
                dataListView.setSelectionFromTop(2,AppUtils.dpToPx(activityContext, 50));

                loadJobs(false, false, false);

                //设置显示的文本
                areaAdapter.setSelectedPosition(position);

                topDropDownMenu.setCurrentTabPosition(mainDropDownMenu.getCurrentTabPosition());

                topDropDownMenu.setTabText(selectedArea.getTitle());
                mainDropDownMenu.setTabText(selectedArea.getTitle());

                // Position 0 is the all-areas item, so the tab is closed as unselected.
                if (position == 0) {
                    mainDropDownMenu.closeWithSelection(false);
                    topDropDownMenu.resetTabState(false);
                } else {
                    mainDropDownMenu.closeWithSelection(true);
                    topDropDownMenu.resetTabState(true);
                }
            }
        });

        settlementList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectedSettlement = settlementOptions.get(position);

                dataListView.setSelectionFromTop(2,AppUtils.dpToPx(activityContext, 50));

                loadJobs(false, false, false);

                //设置显示的文本
                settlementAdapter.setSelectedPosition(position);

                topDropDownMenu.setCurrentTabPosition(mainDropDownMenu.getCurrentTabPosition());
                // Position 0 shows the default tab title instead of the option's own title.
                topDropDownMenu.setTabText(position == 0 ? tabTitles[2] : selectedSettlement.getTitle());
                mainDropDownMenu.setTabText(position == 0 ? tabTitles[2] : selectedSettlement.getTitle());

                if (position == 0) {
                    mainDropDownMenu.closeWithSelection(false);
                    topDropDownMenu.resetTabState(false);
                } else {
                    mainDropDownMenu.closeWithSelection(true);
                    topDropDownMenu.resetTabState(true);
                }
            }
        });
        sortList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectedSort = sortOptions.get(position);

                dataListView.setSelectionFromTop(2,AppUtils.dpToPx(activityContext, 50));

                loadJobs(false, false, false);

                //设置显示的文本
                sortAdapter.setSelectedPosition(position);

                topDropDownMenu.setCurrentTabPosition(mainDropDownMenu.getCurrentTabPosition());

                // Unlike the other tabs, the sort tab always shows the picked option's title, even
                // at position 0.
                topDropDownMenu.setTabText(selectedSort.getTitle());
                mainDropDownMenu.setTabText(selectedSort.getTitle());

                if (position == 0) {
                    mainDropDownMenu.closeWithSelection(false);
                    topDropDownMenu.resetTabState(false);
                } else {
                    mainDropDownMenu.closeWithSelection(true);
                    topDropDownMenu.resetTabState(true);
                }
            }
        });

        mainDropDownMenu.setDropDownMenu(Arrays.asList(tabTitles), topMenuViews);
        topDropDownMenu.setDropDownMenu(Arrays.asList(tabTitles), mainMenuViews);
    }

    /**
     * Pages are the banner views themselves, so isViewFromObject compares by identity. Because
     * getCount equals the view count, position % size leaves any valid position unchanged; for
     * example, 2 % 3 = 2. Failures from addView are printed, and the view is still returned.
     */
    private class BannerPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return bannerViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            try {
                container.addView(bannerViews.get(position % bannerViews.size()), 0);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return bannerViews.get(position % bannerViews.size());
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * Rebuilds the banner pager on the handler. It replaces the pager's private mScroller field
     * with a ViewPagerScroller by reflection; if that fails, the stack trace is printed and the
     * pager keeps its own scroller. Pending auto-scroll is cancelled before the views are replaced
     * and is restarted only when there are at least two ads.
     */
    private void setupBanner() {
        postTask(new Runnable() {
            @Override
            public void run() {
                bannerPager = topBannerContainer.findViewById(R.id.viewPagerUserIndex);

                try {
                    Field field = ViewPager.class.getDeclaredField("mScroller");
                    field.setAccessible(true);
                    bannerScroller = new ViewPagerScroller(
                            bannerPager.getContext(),
                            new AccelerateDecelerateInterpolator());
                    field.set(bannerPager, bannerScroller);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                handler.removeCallbacks(autoScrollRunnable);
                bannerPager.removeAllViews();

                bannerViews = new ArrayList<MyImageView>();

                LayoutInflater inflater = LayoutInflater.from(activityContext);
                if (bannerAdList != null) {
                    int idx = 0;
                    for (AdvertisementEntity adEnt : bannerAdList) {
                        // Incremented before use, so tag_2 holds a 1-based banner index that
                        // onClick passes on.
                        idx++;
                        MyImageView vwMain = (MyImageView) inflater.inflate(R.layout.user_index_image, null);

                        ImageLoader.displaySized(vwMain, adEnt.img_url, activityContext, 720, 1280);
                        vwMain.setTag(R.id.tag_1, adEnt);
                        vwMain.setTag(R.id.tag_2, idx);
                        // The URL is kept in tag_3 so that a page whose image failed to draw can
                        // be reloaded when it is selected.
                        vwMain.setTag(R.id.tag_3, adEnt.img_url);
                        vwMain.setOnClickListener(UserMainFragment.this);

                        bannerViews.add(vwMain);
                    }
                }

                bannerAdapter = new BannerPagerAdapter();
                bannerPager.setAdapter(bannerAdapter);
                bannerPager.setCurrentItem(0);
                indexIndicator.setData(bannerViews.size(), 0);

                bannerPager.clearOnPageChangeListeners();
                bannerPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageSelected(final int newPos) {
                        indexIndicator.setData(bannerViews.size(), newPos);

                        // Every page change, manual or automatic, restarts the 5-second timer.
                        handler.removeCallbacks(autoScrollRunnable);
                        handler.postTaskDelayed(autoScrollRunnable, 5000L);

                        if (bannerViews == null || bannerViews.size() <= newPos)
                            return;

                        MyImageView vwMain = bannerViews.get(newPos);
                        if (!vwMain.isDrawFailed())
                            return;
                        Object objTag = vwMain.getTag(R.id.tag_3);
                        if (objTag == null)
                            return;

                        // Retries only images that failed to draw, using the URL saved in tag_3
                        // and a size of 720 by 360.
                        ImageLoader.displaySized(vwMain, objTag.toString(), activityContext, 720, 360);
                    }

                    @Override
                    public void onPageScrolled(int newPos, float positionOffset, int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }
                });
                if (bannerAdList != null && bannerAdList.size() > 1) {
                    handler.postTaskDelayed(autoScrollRunnable, 5000L);
                }
            }
        });
    }

    /**
     * Creates views in a required order. linkageList must exist before initDropDownMenus. The
     * header rows are added in the order ad strip (0), in-list menu (1), loading row (2), which
     * the setSelectionFromTop(2, ...) calls rely on. dataListView must be found before the refresh
     * listeners use it.
     */
    private void initViews() {
        linkageList = new LinkageListView(activityContext);

        serviceButton = rootView.findViewById(R.id.fl_service);
        searchButton = rootView.findViewById(R.id.rl_search);
        serviceButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);

        noNetWorkView = rootView.findViewById(R.id.no_network);
        mainContent = rootView.findViewById(R.id.ll_main);
        // Retry from the no-network screen. It fetches global info in the background and, on
        // success, resets the server time, the uptime base and the resume. It then swaps back to
        // the main content on the handler and posts a NetStateEvent, which this class's subscriber
        // answers by reloading everything.
        NoNetWorkView.OnRefreshClickListener netWorkButtonCallback = new NoNetWorkView.OnRefreshClickListener() {
            @Override
            public void onRefreshClick(View v) {
                showLoadDialog("加载中...");

                AppUtils.runInBackground(new Runnable() {
                    @Override
                    public void run() {
                        ResultData resultData = ServerApi.fetchGlobalInfo(activityContext, handler);
                        closeLoadDialog();

                        if (resultData.isSucc) {
                            GlobalState.setServerTime(GlobalState.currentUserInfo.current_time_millis);
                            GlobalState.uptimeBase = System.currentTimeMillis();

                            ServerApi.getResumeDetail(activityContext, handler);

                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    updateNoNetworkState();
                                    EventBusHelper.getInstance().post(new NetStateEvent());
                                }
                            });
                        } else {
                            ToastUtils.showShortToastAsync(activityContext, resultData.err, handler);
                        }
                    }
                });
            }
        };

        noNetWorkView.setOnRefreshClickListener(netWorkButtonCallback);

        updateNoNetworkState();

        topBar = rootView.findViewById(R.id.rl_fragment_user_top);
        // mutate() gives this view its own drawable state, so setting alpha to 0 does not change
        // other views that share the background.
        Drawable d = topBar.getBackground().mutate();
        d.setAlpha(0);

        topBannerContainer = (FrameLayout) LayoutInflater.from(activityContext)
                .inflate(R.layout.user_index_top, null);
        indexIndicator = topBannerContainer.findViewById(R.id.lineUserViewIndex);

        // Banner height is 0.456 of the screen width; for example, 1080 px gives 492.48, which the
        // cast cuts to 492.
        int bannerDefHeight = (int) (AppUtils.getScreenWidth(activityContext) * 0.456);
        AbsListView.LayoutParams absParam = new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT, bannerDefHeight);
        topBannerContainer.setLayoutParams(absParam);
        topBannerContainer.setTag(bannerDefHeight);

        setTopBannerHeight(bannerDefHeight);

        // The header menu keeps its popup views hidden. Taps on it are passed to mainDropDownMenu
        // through the setReturnMet2 callback below.
        topDropDownMenu = new DropDownMenu(activityContext);
        topDropDownMenu.setIsHidePopupMenuViews(true);

        mainDropDownMenu = rootView.findViewById(R.id.dropDownMenuMain);

        initDropDownMenus();

        mainDropDownMenu.setReturnMet3(new SimpleCallback() {
            @Override
            public void callback() {
            }
        });
        topDropDownMenu.setReturnMet2(new SimpleCallback() {
            @Override
            public void callback() {
                // If the list is still near the top (first visible row 0 or 1), it first scrolls
                // row 2 to the top offset so the in-list menu reaches the top. It then opens the
                // same tab on the pinned menu.
                if (dataListView.getFirstVisiblePosition() <= 1)
                    dataListView.setSelectionFromTop(2,FileUriHelper.getTopOffset(activityContext));

                mainDropDownMenu.switchToTab(topDropDownMenu.getCurrentTabPosition());
            }
        });

        dataListView = rootView.findViewById(R.id.lvData);

        advertisingLayout = new AdvertisingPositionLayout(activityContext);
        dataListView.addHeaderView(advertisingLayout);
        dataListView.addHeaderView(topDropDownMenu);

        lineLoading = new LineLoading(activityContext);
        lineLoading.setLineLoadingClick(new LineLoadingClickListener() {
            @Override
            public void onClick() {
                // Tapping the loading row retries page one with the spinner shown and without the
                // cache.
                loadJobs(true, false, false);
            }
        });
        // The loading row fills the screen height minus 54 dp.
        lineLoading.setMainHeight(AppUtils.getScreenHeight(activityContext)
                - AppUtils.dpToPx(activityContext, 54));
        lineLoading.setShowLoadding();
        lineLoading.setPadingTop(activityContext, 30);
        dataListView.addHeaderView(lineLoading);

        loadMoreFooter = LayoutInflater.from(activityContext).inflate(R.layout.item_lv_footer, null);
        loadMoreFooter.setVisibility(View.GONE);
        dataListView.addFooterView(loadMoreFooter);

        footerSpacer = new View(activityContext);
        // The spacer starts empty, and updateSpacerHeight sizes it after each list refresh.
        setSpacerHeight(0);
        dataListView.addFooterView(footerSpacer);

        refreshLayout = rootView.findViewById(R.id.refreshData);
        refreshLayout.setIsOkLoading(false);
        refreshLayout.setListViewOnScrollInterface(new ListScrollListener() {
            // Each scroll rechecks which menu to show and records whether row 0 is still visible,
            // for the banner. It pauses the special-entry carousel once the first visible row
            // index reaches 2.
            @Override
            public synchronized void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                updateTopMenuVisibility();
                atTop = firstVisibleItem < 1;
                if(firstVisibleItem<2)
                    advertisingLayout.setCarouselPaused(false);
                else
                    advertisingLayout.setCarouselPaused(true);
            }
        });

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //刷新是第一页
                refreshLayout.setEnabled(false);
                // Pull-to-refresh reloads page one without the cache and scrolls to the top.
                loadJobs(false, false, true);
            }
        });

        refreshLayout.setOnLoadListener(new MyRefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                loadMore();
            }
        });

        refreshJobListView();

        locationText = rootView.findViewById(R.id.txt_sel_location);
        showLocationText();

        rootView.findViewById(R.id.img_open_job_search_or_creat_job).setOnClickListener(this);
        topBar.setOnClickListener(this);
        rootView.findViewById(R.id.ll_sel_location).setOnClickListener(this);
    }

    /**
     * Requests the next page with the same filters and queryTimestamp as page one. pageIndex is
     * raised before the request and lowered again on a failed response or an error; after page 1,
     * a failed attempt leaves it at 1, so the next try asks for page 2 again. Successful items are
     * filtered and appended through a copy of jobList. onStop stops the loading indicator and
     * redraws the list.
     */
    private synchronized void loadMore() {
        pageIndex++;

        executeRequest(new LifecycleCallback() {
            @Override
            public void onStart() throws Exception {

            }

            @Override
            public void onFinish() throws Exception {
                JSONObject params = new JSONObject();
                JSONObject queryCond = buildQueryCondition();
                queryCond.put("job_classify_type", jobClassifyType);
                params.put("query_condition", queryCond);
                Paging.putPagingParams(params, pageIndex, ServiceLimits.pageSize, queryTimestamp);

                HomeJobListResponse resp = requestJson(
                        "shijianke_queryJobListFromApp", params, HomeJobListResponse.class);

                if (!resp.isSucc()) {
                    showMsg(resp.getAppErrDesc());
                    pageIndex--;
                    return;
                }

                List<JobEntity> items = resp.self_job_list;

                // A full page (exactly pageSize items) means more may follow, so loading stays
                // enabled and the footer stays hidden. Anything shorter shows the footer and stops
                // further loads.
                if (items != null && items.size() == ServiceLimits.pageSize) {
                    refreshLayout.setIsOkLoading(true);
                    setFooterVisibility(View.GONE);
                } else {
                    refreshLayout.setIsOkLoading(false);
                    setFooterVisibility(View.VISIBLE);
                }

                if (items != null && items.size() > 0) {
                    AppUtils.markReadJobs(activityContext, resp.self_job_list);

                    // Hidden jobs are filtered out before appending, so a page can add fewer than
                    // pageSize items. A copy is grown here, off the UI thread; onStop hands it over.
                    List<JobEntity> grown = new ArrayList<>(jobList);
                    grown.addAll(filterHiddenJobs(resp.self_job_list));
                    jobList = grown;
                }
            }

            @Override
            public void onError(String err) throws Exception {
                showMsg(err);
                pageIndex--;
            }

            @Override
            public void onStop() throws Exception {
                refreshLayout.setLoading(handler, false);

                refreshJobListView();
            }
        });
    }

    /**
     * Shows the no-network view instead of the main content when that view reports cache-only
     * mode.
     */
    private void updateNoNetworkState() {
        if (noNetWorkView.isCacheOnly()) {
            noNetWorkView.setVisibility(View.VISIBLE);
            mainContent.setVisibility(View.GONE);
        } else {
            noNetWorkView.setVisibility(View.GONE);
            mainContent.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sends the job's perfectInfoType as checkType and 2 (apply) or 1 (cancel) as checkResult. A
     * loading dialog is shown around the request, followed by a message for success or failure.
     */
    private void submitJobCheck(final int checkType, final int checkResult) {
        executeRequest(new LifecycleCallback() {
            @Override
            public void onStart() throws Exception {

            }

            @Override
            public void onFinish() throws Exception {
                showLoadDialog("提交中...");

                JSONObject params = new JSONObject();
                params.put("checkType", checkType);
                params.put("checkResult", checkResult);

                BaseResponse servicePaymentInfo = (ServicePaymentInfo) requestJson("shijianke_jobListSubscribeConfigAdd",
                        params, ServicePaymentInfo.class);
                closeLoadDialog();

                if (!servicePaymentInfo.isSucc()) {
                    showMsg(servicePaymentInfo.getAppErrDesc());
                    return;
                }
                showMsg("提交成功！");
            }

            @Override
            public void onError(String err) throws Exception {
                showMsg(err);
            }

            @Override
            public void onStop() throws Exception {
            }
        });
    }

    /**
     * Leaves cityId unchanged when no city id is stored, and Integer.parseInt throws on a
     * non-numeric one. The name is shown only when it is stored and locationText exists. During
     * onActivityCreated locationText does not exist yet, so initViews shows the name later through
     * showLocationText.
     */
    private void loadCityAndLocation() {
        String strCityId = UserPrefs.getUserIndexCityId(activityContext);
        if (AppUtils.isBlank(strCityId))
            return;
        cityId = Integer.parseInt(strCityId);

        String cityNm = UserPrefs.getUserIndexCityName(activityContext);
        if (AppUtils.isBlank(cityNm))
            return;

        if (locationText != null) {
            locationText.setText(cityNm);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.enableTopBar();
        super.onActivityCreated(savedInstanceState);

        // The stored city must be read first, because loadJobsInternal does nothing while cityId
        // is 0. initViews must run before any load, because the callbacks use its views. The first
        // load shows the spinner, uses the cache and scrolls to the top.
        loadCityAndLocation();
        initViews();
        loadJobs(true, true, true);
        updateBanner();
        updateSpecialEntries();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 4 is handled. Its extras carry the picked city, and onCityChanged
        // ignores a pick of the current city.
        if (resultCode == 4) {
            String cityNm = data.getStringExtra("cityNm");
            int cityId = data.getIntExtra("cityId", 0);

            onCityChanged(cityId, cityNm);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_service:
                if (LoginHelper.needLogin(activityContext)) {
                    LoginHelper.startLoginActivity(handler, activityContext);
                } else {
                    ServerApi.openDuibaPage(activityContext, 4, handler);
                }
                break;
            case R.id.rl_fragment_user_top:
                // The first tap arms a 2-second window, and a tap inside that window scrolls to
                // the top. The second tap does not clear the flag, so further taps before the
                // timer fires also scroll.
                if (!topClickPending) {
                    topClickPending = true;
                    handler.postTaskDelayed(new Runnable() {
                        @Override
                        public void run() {
                            topClickPending = false;
                        }
                    }, 2000L);
                } else {
                    scrollToTop(dataListView);
                }
                break;
            case R.id.rl_search:
                startActivityForResult(
                        new Intent(activityContext, UserJobSearchTitleActivity.class), 13);
                break;
            case R.id.ll_sel_location:

                Intent intent = new Intent(activityContext, UserSelAreaActivity.class);
                intent.putExtra("isGetCity", true);
                intent.putExtra("isHideNoSel", true);

                startActivityForResult(intent, 4);
                break;
            case R.id.imgPho:
                // Banner views carry their ad in tag_1 and their 1-based index in tag_2, both set
                // in setupBanner.
                AdvertisementEntity advertisementEntity = (AdvertisementEntity) v.getTag(R.id.tag_1);
                int bannerIndex = AppUtils.parseIntOrDefault(v.getTag(R.id.tag_2));
                ShareAdHelper.handleAdClick(activityContext, handler, advertisementEntity, bannerIndex, 0);
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            // Falls back to 0 when there are no arguments, which selects the general special-entry
            // list.
            this.jobClassifyType = args.getInt("args_extra_data", 0);
        }
    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_user, null);
        return rootView;
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        // Both the banner timer and the entry carousel are stopped here and in onPause, and
        // restarted in onResume.
        handler.removeCallbacks(autoScrollRunnable);
        advertisingLayout.stopCarousel();
    }

    @Override
    public void onPause() {
        super.onPause();
        handler.removeCallbacks(autoScrollRunnable);
        advertisingLayout.stopCarousel();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Schedules the banner timer again 5 seconds after resuming, after onPause removed any
        // pending run.
        handler.postTaskDelayed(autoScrollRunnable, 5000L);
        advertisingLayout.startCarousel();
    }

    /**
     * Posted to the handler. The null check lets callers run before the footer has been created.
     */
    final void setFooterVisibility(final int visibility) {
        postTask(new Runnable() {
            @Override
            public void run() {
                if (loadMoreFooter != null)
                    loadMoreFooter.setVisibility(visibility);
            }
        });
    }

    private void showLocationText() {
        String strProvinceCity = UserPrefs.getUserIndexCityName(activityContext);
        if (StringUtil.isNotEmpty(strProvinceCity)) {
            locationText.setText(strProvinceCity);
        }
    }

    private void setTopBannerHeight(final int height) {
        if (topBannerContainer != null && topBannerContainer.getLayoutParams() != null)
            ((AbsListView.LayoutParams) topBannerContainer.getLayoutParams()).height = AppUtils.parseIntOrDefault(height);
    }

    /**
     * Negative heights are clamped to 0, and layout params are created when the spacer has none
     * yet.
     */
    private void setSpacerHeight(int height) {
        if (height < 0)
            height = 0;

        AbsListView.LayoutParams lineParams =
                (AbsListView.LayoutParams) footerSpacer.getLayoutParams();
        if (lineParams == null)
            lineParams = new AbsListView.LayoutParams(
                    AbsListView.LayoutParams.MATCH_PARENT, height);
        lineParams.height = height;

        footerSpacer.setLayoutParams(lineParams);
    }

    /**
     * Sizes the spacer to the screen height minus the measured list height minus 120 dp. For
     * example, a 1920 px screen, a 1500 px list and 120 dp equal to 360 px give 60 px; any
     * negative result becomes 0.
     */
    private void updateSpacerHeight() {
        setSpacerHeight(AppUtils.getScreenHeight(activityContext)
                - AppUtils.measureListViewHeight(dataListView, jobListAdapter)
                - AppUtils.dpToPx(activityContext, 120));
    }

    final void showLoadError(String msg, boolean isError) {
        lineLoading.setError(handler, msg, isError);
    }

    /**
     * Network state changes arrive here on the main thread and trigger loadData, which reloads the
     * city, jobs, banner and special entries.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void NetStateEvent(NetStateEvent event) {
        loadData();
    }

    /**
     * When asked, the spinner is shown even if cityId is 0, and the method then returns without
     * loading. Otherwise page one is requested again, so pageIndex is reset before JobListCallback
     * runs.
     */
    public synchronized void loadJobsInternal(final boolean showLoading, final boolean useCache, final boolean scrollToTop) {
        if (showLoading) {
            lineLoading.setShowLoadding();
        }

        if (cityId == 0)
            return;

        pageIndex = 1;
        executeRequest(new JobListCallback(this, useCache, scrollToTop));
    }

    /**
     * Chooses the entry list by jobClassifyType: values 1 and 2 each have their own list, and any
     * other value uses the general one. The list is a reference to the field in
     * GlobalState.currentUserInfo, so the Task entries removed below are removed from that shared
     * list too. With no current user info, setData receives null.
     */
    public void updateSpecialEntries() {
        List<SpecialEntry> specialEntries = null;
        List<AdvertisementEntity> advertisementEntityList = null;
        if (GlobalState.currentUserInfo != null) {
            if (jobClassifyType == 1) {
                specialEntries = GlobalState.currentUserInfo.jkjz_online_job_special_entry_list;
            } else if (jobClassifyType == 2) {
                specialEntries = GlobalState.currentUserInfo.jkjz_offline_job_special_entry_list;
            } else {
                specialEntries = GlobalState.currentUserInfo.special_entry_list;
            }
            advertisementEntityList = GlobalState.currentUserInfo.stu_head_line_ad_list;
        }
        if (GlobalState.currentUserInfo != null) {
            if (GlobalState.currentUserInfo.is_not_support_zhong_bao == 1 && specialEntries != null) {
                // 倒序遍历，删除后不会跳过元素
                for (int i = specialEntries.size() - 1; i >= 0; i--) {
                    if (JumpType.OPEN_APP_PAGE == JumpType.valueOf(Integer.valueOf(specialEntries.get(i).special_entry_type_new))
                            && specialEntries.get(i).app_page_id == AppPageType.Task.getCode()) {
                        specialEntries.remove(i);
                    }
                }
            }
        }
        advertisingLayout.setData(specialEntries, specialEntryCallback);
    }

    /**
     * When there is no current user info, the previous bannerAdList stays in use. An empty or
     * missing list only posts the default background. setupBanner runs in every case, and with no
     * ads it builds a pager with no pages.
     */
    public void updateBanner() {
        handler.removeCallbacks(autoScrollRunnable);

        if (GlobalState.currentUserInfo != null)
            bannerAdList = GlobalState.currentUserInfo.banner_ad_list;

        if (bannerAdList == null || bannerAdList.size() < 1) {
            //没有Banner显示默认背景
            postTask(new Runnable() {
                @Override
                public void run() {
                    topBannerContainer.setBackgroundResource(R.drawable.fragment_user_top_banner_icon);
                }
            });
        }

        setupBanner();
    }

    @Override
    protected void loadData() {
        reloadAll();
    }

    /**
     * Returns at once for the current city. Otherwise it stores the id and name before reloadAll
     * runs, because loadCityAndLocation inside reloadAll reads them back from storage. The
     * global-info refresh and the reload run inside runSafely.
     */
    public void onCityChanged(int cityId, final String cityNm) {
        if (this.cityId == cityId)
            return;

        UserPrefs.setUserIndexCityId(activityContext, cityId + "");
        UserPrefs.setUserIndexCityName(activityContext, cityNm);

        this.cityId = cityId;

        MainAppActivityNew.refreshPages();

        if (StringUtil.isNotEmpty(cityNm))
            locationText.setText(cityNm);

        runSafely(new Runnable() {
            @Override
            public void run() {
                ServerApi.fetchGlobalInfo(activityContext, handler);
                reloadAll();
            }
        });
    }

    /**
     * Starts a smooth scroll and, 200 ms later, jumps straight to row 0 if the list has not
     * reached it.
     */
    public void scrollToTop(final AbsListView listView) {
        listView.smoothScrollToPosition(0);
        handler.postTaskDelayed(new Runnable() {
            @Override
            public void run() {
                if (listView.getFirstVisiblePosition() > 0) {
                    listView.setSelection(0);
                }
            }
        }, 200L);
    }
}
