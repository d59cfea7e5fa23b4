/*
 * Runs a home screen that stacks a banner carousel, entry tiles, two ad sections and a tabbed job
 * list inside one ListView with pull-to-refresh and pull-up loading. Startup goes initViews, then
 * setCityAndLocation, then initialLoad: banners and entries are built from
 * GlobalState.currentUserInfo, the ad sections and the tab list are requested, and building the
 * tabs starts the first job request. Requests run through executeRequest callbacks that store
 * results in fields such as jobList, specialAdList and popularAdList, and view updates are posted
 * through handler. Page counters and server timestamps live in fields shared by first-page and
 * load-more requests, and job requests are skipped while cityId is 0.
 */
package com.altato.fragments;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Outline;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.reflect.TypeToken;
import com.ralvonia.utillibrary.ImageLoader;
import com.ralvonia.utillibrary.EventBusHelper;
import com.ralvonia.utillibrary.FileUtil;
import com.ralvonia.utillibrary.PreferenceUtils;
import com.ralvonia.utillibrary.StringUtil;
import com.ralvonia.utillibrary.ToastUtils;
import com.ralvonia.utillibrary.Paging;
import com.ralvonia.widgetlibrary.widget.MyImageView;
import com.ralvonia.widgetlibrary.widget.MyRefreshLayout;
import com.ralvonia.widgetlibrary.widget.TipsView;
import com.ralvonia.widgetlibrary.widget.ViewPagerScroller;
import com.ixnotro.jkzhaopin.R;
import com.altato.activity.BaseFragment;
import com.altato.activity.IntentionSelActivity;
import com.altato.activity.MainAppActivityNew;
import com.altato.activity.PJobDetailActivity;
import com.altato.activity.SpecialSortActivity;
import com.altato.AppPageType;
import com.altato.enterprise.activity.CompanyDetailActivity;
import com.altato.ServerApi;
import com.altato.fragment.ui.SimpleCardFragment;
import com.altato.JobEntity;
import com.altato.UserPrefs;
import com.altato.lib.AdvertisingPositionLayout;
import com.altato.lib.GridViewInScrollView;
import com.altato.lib.LineLoading;
import com.altato.lib.LineUserViewIndex;
import com.altato.Lifecycle2;
import com.altato.FileUriHelper;
import com.altato.NetStateEvent;
import com.altato.AppUtils;
import com.altato.LifecycleCallback;
import com.altato.ServiceLimits;
import com.altato.JumpType;
import com.altato.JsonParser;
import com.altato.LineLoadingClickListener;
import com.altato.user.activity.TaskActivity;
import com.altato.user.activity.UserJobSearchTitleActivity;
import com.altato.user.activity.UserJobSpecialActivity;
import com.altato.user.activity.UserSelAreaActivity;
import com.altato.user.adapter.MyPagerAdapter;
import com.altato.user.adapter.FuliTopicAdapter;
import com.altato.user.adapter.JobListAdapter;
import com.altato.user.adapter.AdCarouselAdapter;
import com.altato.user.dialog.HeaderDialog;
import com.altato.user.dialog.ImageAdDialog;
import com.altato.user.entity.JobSelectEntity;
import com.altato.user.entity.AdvertisementListEntity;
import com.altato.user.entity.AdvertisementEntity;
import com.altato.user.entity.HomeJobListResponse;
import com.altato.user.entity.SpecialEntry;
import com.altato.user.entity.ResultData;
import com.altato.user.entity.JobClassifySelection;
import com.altato.LoginHelper;
import com.altato.ListScrollListener;
import com.altato.widget.NoNetWorkView;
import com.altato.GlobalState;
import com.altato.ShareAdHelper;
import com.altato.AppLogger;
import com.altato.Callback;
import com.altato.HomeTabType;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener so a single onClick serves the location picker, top bar, service
 * button, search bar, banner pages and the change-batch link, dispatching on the view id.
 */
public class UserMainFuliFragment extends BaseFragment implements View.OnClickListener {

    /**
     * The one scrolling list of the screen; banner, entries, ad sections, tab strip and loading
     * view are all list headers added in initViews, and the jobs are its rows.
     */
    private ListView dataList;
    private LineLoading loadingView;
    private JobListAdapter jobAdapter;
    private FuliTopicAdapter popularListAdapter;
    private TextView locationText;
    private RelativeLayout topLayout;
    private MyRefreshLayout refreshLayout;

    private TextView topicTitle;
    private View tabView;
    /**
     * Two copies of the tab strip exist: stickyTabLayout lives in the tabView header and scrolls
     * with the list, while mainTabLayout sits in the fixed tabContainer that updateTabVisibility
     * shows once the header copy reaches the top.
     */
    private SlidingTabLayout stickyTabLayout;
    private SlidingTabLayout mainTabLayout;
    private ViewPager stickyViewPager;
    private ViewPager mainViewPager;

    private TipsView serviceTips;
    private LinearLayout mainContent;
    private ListView topicList;
    private LineUserViewIndex pageIndicator;
    /**
     * Page views of the banner carousel, rebuilt by setupBanner; its size is both the pager's page
     * count and the bound used by autoScrollTask.
     */
    private List<MyImageView> bannerViews;

    private AdvertisingPositionLayout advertisingLayout;
    private GridViewInScrollView popularGrid;
    private FrameLayout bannerContainer;
    private TextView intentText;

    /**
     * Tab definitions where index i matches tab position i; both loadJobTypes and the fallback in
     * setupTabs put the fixed first tab, with an empty value, at index 0.
     */
    private List<JobSelectEntity> jobTypeList = new ArrayList<>();
    private RelativeLayout tabContainer;

    private NoNetWorkView noNetworkView;
    private ViewPager bannerPager;
    private boolean pendingPopupCheck;
    /**
     * True for 2000 ms after a tap on the top bar; a second tap inside that window scrolls the
     * list to the top.
     */
    private boolean clickLocked;
    private ViewPagerScroller scroller;
    private RelativeLayout popularHeadLayout;
    private LinearLayout changeLayout;
    private View popularLineTop;
    private View popularContentView;
    private CarouselPagerAdapter bannerAdapter;

    private AdCarouselAdapter gridAdapter;
    private int currentTabIndex = 0;
    /**
     * Time of the last accepted service-button click, used for a 1000 ms debounce; starting at 0
     * lets the first click through.
     */
    private long lastClickTime = 0;
    private int pendingPosition = 0;
    private boolean autoScrollEnabled = true;
    private View footerSpacer;
    private FrameLayout serviceLayout;
    /**
     * Set by a tab tap so that refreshJobList scrolls to the tab strip once more after the new
     * rows arrive, then cleared.
     */
    private boolean scrollToTopPending = false;
    /**
     * Reset to 0 by loadSpecialAds and raised by 6 in loadMoreSpecialAds; it is handed to the grid
     * adapter on updates.
     */
    private int specialOffset = 0;
    private ArrayList<Fragment> tabFragments = new ArrayList<>();
    private List<AdvertisementEntity> bannerAdList;
    private List<AdvertisementEntity> popularAdList;
    /**
     * 0 means no city has been read yet; loadGuessJobs and loadJobsByType return without a request
     * while it is 0.
     */
    private int cityId = 0;
    private List<JobEntity> jobList;
    /**
     * Page counters start at 1 and are reset to 1 by each first-page load; load-more requests
     * raise them before sending.
     */
    private int guessPage = 1;
    private int specialAdPage = 1;
    private int popularAdPage = 1;
    private List<AdvertisementEntity> specialAdList;
    private View moreFooter;
    /**
     * Server timestamps taken from a first page and sent with later pages through
     * Paging.putPagingParams; guessLikeTimestamp is updated only by loadGuessJobs but is also sent
     * by loadJobsByType and loadMoreGuessJobs.
     */
    private long guessLikeTimestamp;
    private long specialAdTimestamp;
    private long popularAdTimestamp;
    /**
     * Handles a tap on an entry tile from advertisingLayout: the entry's special_entry_type_new is
     * mapped to a JumpType, the matching screen or page is opened, and the click is then reported
     * to the server. The Special and JOB_DETAIL cases return early when their id is below 1, so
     * such taps are neither opened nor reported.
     */
    private Callback specialEntryCallback = new Callback() {
        @Override
        public void callback(Object obj) {
            SpecialEntry data = (SpecialEntry) obj;
            JumpType jumpType = JumpType.valueOf(data.special_entry_type_new);
            switch (jumpType) {
                case SysOpenUrl:
                    AppUtils.openBrowser(activityContext, data.special_entry_url);
                    break;
                case AppOpenUrl:
                    AppUtils.openWebPage(activityContext, data.special_entry_url);
                    break;
                case SameJob:
                    SpecialSortActivity.start(activityContext, data.special_entry_title, data.special_entry_id);
                    break;
                case Special:
                    if (data.job_topic_id < 1) return;
                    Intent intent = new Intent(activityContext, UserJobSpecialActivity.class);
                    intent.putExtra("topic_id", data.job_topic_id);
                    // The cityId extra is added only when a city id is stored; Integer.parseInt
                    // throws if the stored text is not a number.
                    String city = UserPrefs.getUserIndexCityId(activityContext);
                    if (AppUtils.isNotBlank(city)) {
                        intent.putExtra("cityId", Integer.parseInt(city));
                    }
                    startActivity(intent);
                    break;
                case JOB_DETAIL:
                    if (data.special_job_id < 1) return;
                    PJobDetailActivity.startActivity(activityContext, data.special_job_id);
                    break;
                case EMPLOYER_AD:
                    // String concatenation turns a null special_entry_url into the text "null"
                    // rather than passing null.
                    CompanyDetailActivity.launch(activityContext, -1, "" + data.special_entry_url, false, false);
                    break;
                case OPEN_APP_PAGE:
                    // Only the task page is handled here; any other app_page_id opens nothing but
                    // the click is still reported below.
                    if (data.app_page_id == AppPageType.Task.getCode()) {
                        TaskActivity.launch(activityContext);
                    }
                    break;
                default:
                    break;
            }
            // Reached for every case that does not return early, including the default branch for
            // unhandled jump types.
            ServerApi.recordSpecialEntryClick(data.special_entry_id, handler, activityContext);
        }
    };
    /**
     * Advances the banner one page every 5000 ms and wraps after the last: with 3 banners on page
     * 2, targetItem 3 is not below 3, so the pager goes back to 0. It re-posts itself only with
     * two or more banners, so with one banner it runs once, sets page 0 and stops.
     */
    private Runnable autoScrollTask = new Runnable() {
        @Override
        public void run() {
            // Before setupBanner has built the pages the task simply ends, without rescheduling
            // itself.
            if (bannerViews == null || bannerPager == null) return;
            int total = bannerViews.size();
            // While disabled it keeps re-posting every 5000 ms without moving, so turning the flag
            // back on resumes scrolling without a new post.
            if (!autoScrollEnabled) {
                if (total > 1) {
                    handler.postTaskDelayed(autoScrollTask, 5000L);
                }
                return;
            }
            //再判断当前的页数 小于最大值时 才执行
            int currentItem = bannerPager.getCurrentItem();
            int targetItem = currentItem + 1;
            if (targetItem < total) {
                bannerPager.setCurrentItem(targetItem, true);
                pageIndicator.setData(total, targetItem);
            } else {
                bannerPager.setCurrentItem(0, true);
                pageIndicator.setData(total, 0);
            }
            if (total > 1) {
                handler.postTaskDelayed(autoScrollTask, 5000L);
            }
        }
    };

    /**
     * 刷新专题广告网格
     */
    private synchronized void refreshGridAdapter(int offset) {
        // The synchronized lock only covers posting; the adapter work runs later when handler
        // executes the Runnable. The first run creates the adapter and attaches it to popularGrid,
        // later runs reuse it and hand in the current specialAdList.
        handler.postTask(new Runnable() {
            @Override
            public void run() {
                if (gridAdapter == null) {
                    gridAdapter = new AdCarouselAdapter(activityContext, specialAdList, offset);
                    popularGrid.setAdapter(gridAdapter);
                } else {
                    gridAdapter.setAds(specialAdList, specialOffset);
                }
            }
        });
    }

    /**
     * Same create-once pattern as refreshGridAdapter, for the topic ListView and popularAdList;
     * the work runs when handler executes the posted Runnable.
     */
    private synchronized void refreshPopularList() {
        handler.postTask(new Runnable() {
            @Override
            public void run() {
                if (popularListAdapter == null) {
                    popularListAdapter = new FuliTopicAdapter(activityContext, popularAdList);
                    topicList.setAdapter(popularListAdapter);
                } else {
                    popularListAdapter.setTopics(popularAdList);
                }
            }
        });

    }

    /**
     * 刷新工作列表
     */
    private synchronized void refreshJobList() {
        // The first call comes from initViews, when jobList is still null, so the list starts with
        // an empty adapter; later calls swap in the current jobList. setShowAd(false) is applied
        // on both paths so a reused adapter also stays without ads.
        handler.postTask(new Runnable() {
            @Override
            public void run() {
                if (jobAdapter == null) {
                    jobAdapter = new JobListAdapter(activityContext, jobList, true);
                    jobAdapter.setShowAd(false);
                    dataList.setAdapter(jobAdapter);
                } else {
                    jobAdapter.setShowAd(false);
                    jobAdapter.setJobs(jobList);
                }
                // The spacer depends on the measured height of the rows, so it is recomputed after
                // every data change.
                updateFooterSpacer();
                // The tab tap already scrolled before its request; scrolling again here applies
                // the position to the list after the new rows are set, and clearing the flag
                // limits it to once per tap.
                if (scrollToTopPending) {
                    dataList.setSelection(3);  // 滚动到分类标签处
                    scrollToTopPending = false;
                }
            }
        });
    }


    /**
     * 显示广告弹窗或者用户协议弹窗
     */
    private void showPopupOrAgreement(boolean showPopup) {
        // With the network down the agreement check is skipped and only the popup ad may appear.
        // Otherwise the agreement dialog is shown when either the server flag is_need_pop or the
        // stored local flag is 1, and the popup ad then follows from that dialog's buttons instead
        // of being shown here.
        if (isNetworkDown) {
            if (showPopup) {
                showPopupAd();
            }
            return;
        }
        if (GlobalState.currentUserInfo == null) return;
        if (GlobalState.currentUserInfo.is_need_pop == 1 || UserPrefs.getLoginPopAgreement(activityContext) == 1) {
            showAgreementDialog(showPopup);
        } else if (showPopup) {
            showPopupAd();
        }
    }

    /**
     * Rebuilds both tab strips from the JSON list that loadJobTypes stores under select_job_type,
     * falling back to the single fixed first tab when nothing usable is stored. The lint
     * suppression covers View.setOnScrollChangeListener, which exists from API level 23. It ends
     * by loading jobs for currentTabIndex, so callers set that index before calling.
     */
    @SuppressLint("NewApi")
    private void setupTabs() {
        String tabType = PreferenceUtils.getString(activityContext, "select_job_type");
        jobTypeList = new JsonParser<List<JobSelectEntity>>().fromJson(tabType,
                new TypeToken<List<JobSelectEntity>>() {
                }.getType());
        if (jobTypeList == null || jobTypeList.size() <= 0) {
            jobTypeList = new ArrayList<>();
            jobTypeList.add(new JobSelectEntity("精选", ""));
        }
        // Both ViewPagers get an adapter over the same fragment list and titles; the jobs
        // themselves are loaded into dataList by the tab listener below.
        tabFragments = new ArrayList<>();
        String[] tabTitles = new String[jobTypeList.size()];
        for (int i = 0; i < jobTypeList.size(); i++) {
            tabTitles[i] = jobTypeList.get(i).getName();
            SimpleCardFragment fragment = SimpleCardFragment.newInstance(tabTitles[i]);
            tabFragments.add(fragment);
        }
        // One listener serves both strips, so a tap on either selects the same position on both
        // and starts one request: position 0 loads the guess list, any other position loads by
        // classification.
        OnTabSelectListener tabSelected = new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                scrollToTopPending = true;
                // Header position 3 is tabView (after banner, entry layout and ad content), so
                // this brings the tab strip to the top of the list.
                dataList.setSelection(3); // 滚动到分类标签处
                mainTabLayout.setCurrentTab(position);
                stickyTabLayout.setCurrentTab(position);
                currentTabIndex = position;
                if (position == 0) {
                    loadGuessJobs(true);
                } else {
                    loadJobsByType(position);
                }
                mainTabLayout.notifyDataSetChanged();
                stickyTabLayout.notifyDataSetChanged();
            }

            @Override
            public void onTabReselect(int position) {

            }
        };
        MyPagerAdapter viewPagerAdapter = new MyPagerAdapter(getFragmentManager(), tabFragments, tabTitles);
        MyPagerAdapter stickyPagerAdapter = new MyPagerAdapter(getFragmentManager(), tabFragments, tabTitles);
        mainViewPager.setAdapter(viewPagerAdapter);
        stickyViewPager.setAdapter(stickyPagerAdapter);
        mainTabLayout.setViewPager(mainViewPager, tabTitles);
        mainTabLayout.setCurrentTab(0);
        mainTabLayout.setOnTabSelectListener(tabSelected);
        mainTabLayout.invalidate();
        mainTabLayout.notifyDataSetChanged();
        stickyTabLayout.setViewPager(stickyViewPager, tabTitles);
        stickyTabLayout.setCurrentTab(0);
        stickyTabLayout.setOnTabSelectListener(tabSelected);
        stickyTabLayout.invalidate();
        // 两个标签栏同步横向滚动
        mainTabLayout.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int l, int t) {
                // Each strip copies the other's horizontal scroll; View.scrollTo does nothing when
                // the offsets are already equal, so the two callbacks settle instead of calling
                // each other forever.
                stickyTabLayout.scrollTo(scrollX, scrollY);
            }
        });
        stickyTabLayout.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int l, int t) {
                mainTabLayout.scrollTo(scrollX, scrollY);
            }
        });

        stickyTabLayout.notifyDataSetChanged();
        // With cityId still 0 this does not request anything, so the list stays as it was.
        reloadCurrentTab();
    }

    /**
     * Returns sourceData itself, possibly null, unless the user info has is_need_hide_limit_job
     * equal to 1; in that case it returns a new list without jobs whose job_type is 5, empty when
     * sourceData is null or empty. Example: flag 1 and job types [1, 5, 2] give [1, 2].
     */
    private List<JobEntity> filterLimitJobs(List<JobEntity> sourceData) {
        List<JobEntity> result = new ArrayList<>();
        if (GlobalState.currentUserInfo == null || GlobalState.currentUserInfo.is_need_hide_limit_job != 1) {
            result = sourceData;
        } else if (sourceData != null && sourceData.size() > 0) {
            for (JobEntity job : sourceData) {
                if (job.job_type != 5) {
                    result.add(job);
                }
            }
        }
        return result;
    }

    /**
     * 通知页面广告弹出
     */
    private void showPopupAd() {
        // Only the first entry of stu_pop_up_ad_list is considered. Its display count is stored
        // per ad_id and raised before the dialog shows, so with popup_limit 3 the ad appears at
        // counts 0, 1 and 2 and never again.
        if (GlobalState.currentUserInfo == null) return;
        List<AdvertisementEntity> notices = GlobalState.currentUserInfo.stu_pop_up_ad_list;
        if (notices == null || notices.size() <= 0) return;
        AdvertisementEntity ad = notices.get(0);
        // 本地记录的广告展示次数
        int count = UserPrefs.getAdPopupCount(activityContext, String.valueOf(ad.ad_id));
        if (count < ad.popup_limit) { // 需要弹窗
            final ImageAdDialog adDialog = ImageAdDialog.newInstance(ad);
            adDialog.setListener(new ImageAdDialog.OnAdClickListener() {
                @Override
                public void onClose() {
                    adDialog.dismissAllowingStateLoss();
                }

                @Override
                public void onAdClick(AdvertisementEntity ad) {
                    // The last argument of handleAdClick differs per caller in this class: 0 here,
                    // 1 for banner pages, 2 for the special grid and 3 for the topic list.
                    ShareAdHelper.handleAdClick(activityContext, handler, ad, 0, 0);
                    adDialog.dismissAllowingStateLoss();
                }
            });
            // Counted when shown, not when clicked, so closing the dialog still uses up one
            // display.
            UserPrefs.setAdPopupCount(activityContext, String.valueOf(ad.ad_id), ++count);
            adDialog.show(getChildFragmentManager(), "dialog_image_ad");
        }
    }

    /**
     * Without a config, nothing loads. The order is user data (signed in only), popup/agreement,
     * banner, entries, ad sections, then tabs, with job loading started by setupTabs.
     */
    private void initialLoad() {
        if (GlobalState.currentUserInfo == null) {
            return;
        }

        // Every step reads GlobalState.currentUserInfo or starts a request from the posted
        // Runnable; loadJobTypes is the only one that leads on to a job request.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!LoginHelper.needLogin(activityContext)) ServerApi.getResumeDetail(activityContext, handler);
                showPopupOrAgreement(true);
                setBannerData();
                setSpecialEntries();
                loadSpecialAds();
                loadPopularAds();
                loadJobTypes();
            }
        });
    }

    /**
     * Index 0 is the fixed first tab served by loadGuessJobs; every other index is a
     * classification tab served by loadJobsByType.
     */
    private void reloadCurrentTab() {
        switch (currentTabIndex) {
            case 0:
                loadGuessJobs(true);
                break;
            default:
                loadJobsByType(currentTabIndex);
                break;
        }
    }

    /**
     * 加载tab页
     */
    private void loadJobTypes() {
        // Requests the classification list, turns it into tab entries, stores them as JSON under
        // select_job_type and posts setupTabs, which reads that JSON back. On a server error the
        // message is shown and the current tabs are kept as they are.
        executeRequest(new LifecycleCallback() {
            JobClassifySelection result;

            @Override
            public void onStart() throws Exception {
            }

            @Override
            public void onStop() throws Exception {

            }

            @Override
            public void onFinish() throws Exception {
                JSONObject jsonObject = new JSONObject();
                result = (JobClassifySelection) requestJson("shijianke_getJobClassifyFirstSecondList",
                        jsonObject, JobClassifySelection.class);
                if (result.isSucc()) {
                    // ids and names are parallel lists: names.get(i) is read for every index of
                    // ids, so names must hold at least as many entries. Each id is turned into
                    // text with "" + id.
                    List<?> ids = result.choose_job_classify_id_list;
                    List<?> names = result.choose_job_classify_name_list;
                    List<JobSelectEntity> tabTypes = new ArrayList<>();
                    // The fixed first tab is placed ahead of the server tabs, so server tab k ends
                    // up at tab position k + 1.
                    tabTypes.add(new JobSelectEntity("精选", ""));
                    if (ids != null && ids.size() > 0) {
                        for (int i = 0; i < ids.size(); i++) {
                            tabTypes.add(new JobSelectEntity((String) names.get(i), "" + ids.get(i)));
                        }
                    }
                    JsonParser<List<JobSelectEntity>> jsonParser = new JsonParser<>();
                    Type finalType = new TypeToken<ArrayList<JobSelectEntity>>() {
                    }.getType();
                    String tabType = jsonParser.toJson(tabTypes, finalType);
                    PreferenceUtils.putString(activityContext, "select_job_type", tabType);
                    // The tabs are rebuilt through handler after the JSON has been written, so
                    // setupTabs reads the new list.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            setupTabs();
                        }
                    });
                } else {
                    showMsg(result.getAppErrDesc());
                }
            }

            @Override
            public void onError(String msg) throws Exception {
                showMsg(msg);
            }
        });
    }

    /**
     * Used after a city change: reads the new city back from preferences, reloads both ad sections
     * and rebuilds banner and entries from GlobalState.currentUserInfo. No job list is requested
     * here.
     */
    private void postTaskReload() {
        postTask(new Runnable() {
            @Override
            public void run() {
                setCityAndLocation();
                loadSpecialAds();
                loadPopularAds();
                setBannerData();
                setSpecialEntries();
            }
        });
    }

    /**
     * Rebuilds the carousel inside a posted task: swaps the pager's scroller, drops old pages,
     * inflates one image page per banner ad, installs a new adapter and page listener, and starts
     * auto-scroll only for two or more banners. bannerViews is assigned before setAdapter because
     * getCount reads its size.
     */
    private void setupBanner() {
        postTask(new Runnable() {
            @Override
            public void run() {
                try {
                    // ViewPager keeps its page animation in the private field mScroller; replacing
                    // it through reflection with ViewPagerScroller changes the page-change
                    // animation. Any failure is printed and the banner is still built with the
                    // default scroller.
                    Field mScroller = ViewPager.class.getDeclaredField("mScroller");
                    mScroller.setAccessible(true);
                    //设置速度
                    scroller = new ViewPagerScroller(bannerPager.getContext(), new AccelerateDecelerateInterpolator());
                    mScroller.set(bannerPager, scroller);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A pending auto-scroll is removed before the pages are replaced, so the task
                // cannot move the pager while its views are being rebuilt.
                handler.removeCallbacks(autoScrollTask);
                bannerPager.removeAllViews();
                bannerViews = new ArrayList<>();
                LayoutInflater inflater = LayoutInflater.from(activityContext);
                int count = 0;
                if (bannerAdList != null) {
                    //手动创建圆角
                    if (Build.VERSION.SDK_INT >= 21) {//设置该View的外轮廓
                        // The outline is a rectangle with 5 dp corners, recomputed from the view's
                        // current width and height each time the outline is requested.
                        bannerPager.setOutlineProvider(new ViewOutlineProvider() {
                            @Override
                            public void getOutline(View view, Outline outline) {
                                //设置它的可视区域
                                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(),
                                        AppUtils.dpToPx(activityContext, 5f));
                            }
                        });//开启裁剪 否则上面的设置无效
                        bannerPager.setClipToOutline(true);
                    }
                    for (AdvertisementEntity ad : bannerAdList) {
                        // Incremented before use, so tag_2 holds a 1-based position: the first
                        // banner gets 1, the second 2. onClick passes it to handleAdClick.
                        count++;
                        MyImageView iv = (MyImageView) inflater.inflate(R.layout.user_index_image, null);
                        // Loaded at 720x1280 here; a page whose drawing failed is loaded again at
                        // 720x360 when it becomes selected.
                        ImageLoader.displaySized(iv, ad.img_url, activityContext, 720, 1280);
                        // 存入标签
                        iv.setTag(R.id.tag_1, ad);
                        iv.setTag(R.id.tag_2, count);
                        // The URL kept under tag_3 is what onPageSelected uses for that second
                        // load.
                        iv.setTag(R.id.tag_3, ad.img_url);
                        // Clicks go to the fragment's onClick, which handles banner pages under
                        // the R.id.imgPho case and reads the ad from tag_1.
                        iv.setOnClickListener(UserMainFuliFragment.this);
                        // View.setForeground is available from API 23, hence the version check
                        // before adding the gray ripple.
                        if (Build.VERSION.SDK_INT >= 23) {
                            iv.setForeground(ContextCompat.getDrawable(activityContext, R.drawable.app_ripple_gray));
                        }
                        bannerViews.add(iv);
                    }
                }
                // 设置viewpager
                bannerAdapter = new CarouselPagerAdapter();
                bannerPager.setAdapter(bannerAdapter);
                bannerPager.setCurrentItem(0);
                pageIndicator.setData(bannerViews.size(), 0);
                // setupBanner runs on every setBannerData call, so old listeners are cleared
                // first; otherwise each rebuild would add one more listener.
                bannerPager.clearOnPageChangeListeners();
                bannerPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                        pageIndicator.setData(bannerViews.size(), position);
                        // Restarting the 5000 ms delay on every selection, including swipes by the
                        // user, gives a full interval before the next automatic move.
                        handler.removeCallbacks(autoScrollTask);
                        handler.postTaskDelayed(autoScrollTask, 5000L);
                        if (bannerViews != null && bannerViews.size() > position) {
                            MyImageView imageView = bannerViews.get(position);
                            // Only pages whose image failed to draw and still carry a URL are
                            // reloaded.
                            if (imageView.isDrawFailed() && imageView.getTag(R.id.tag_3) != null) {
                                String url = imageView.getTag(R.id.tag_3).toString();
                                ImageLoader.displaySized(imageView, url, activityContext, 720, 360);
                            }
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }
                });
                // 启动轮播
                if (bannerAdList != null && bannerAdList.size() > 1) {
                    // With one banner or none no cycle is started.
                    handler.postTaskDelayed(autoScrollTask, 5000L);
                }
            }
        });
    }

    /**
     * Finds views, adds the list headers and footers in a fixed order and wires every listener.
     * Headers are added as banner container, entry layout, ad content, tab strip and loading view,
     * which fixes position 3 as the tab strip. It ends by creating the empty job adapter and
     * showing the stored city name.
     */
    private void initViews() {
        dataList = rootView.findViewById(R.id.lv_data);
        noNetworkView = rootView.findViewById(R.id.no_network);
        mainContent = rootView.findViewById(R.id.ll_main);
        // Retry from the offline view: fetches the global user info through
        // AppUtils.runInBackground, and on success clears cached images, resets the server time
        // base, requests the resume and posts a NetStateEvent, which reloads the page through the
        // NetStateEvent subscriber. On failure only the error text is toasted.
        noNetworkView.setOnRefreshClickListener(new NoNetWorkView.OnRefreshClickListener() {
            @Override
            public void onRefreshClick(View view) {//刷新重新拉取数据
                showLoadDialog("加载中...");
                AppUtils.runInBackground(new Runnable() {
                    @Override
                    public void run() {
                        ResultData resultData = ServerApi.fetchGlobalInfo(activityContext, handler);
                        closeLoadDialog();
                        if (resultData.isSucc) {
                            ImageLoader.getInstance(activityContext).clearMemoryCache();
                            // Relies on fetchGlobalInfo having filled GlobalState.currentUserInfo
                            // whenever it reports success.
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
        });
        // Decides right away between the offline view and the main content, depending on whether
        // noNetworkView reports cache-only data.
        updateNoNetworkState();
        topLayout = rootView.findViewById(R.id.rl_fragment_user_top);
        serviceLayout = rootView.findViewById(R.id.fl_service);
        serviceLayout.setOnClickListener(this);
        serviceTips = rootView.findViewById(R.id.tips_service);
        locationText = rootView.findViewById(R.id.txt_sel_location);
        topLayout.setOnClickListener(this);
        rootView.findViewById(R.id.ll_sel_location).setOnClickListener(this);
        rootView.findViewById(R.id.rl_search).setOnClickListener(this);
        // 顶部背景初始透明
        topLayout.getBackground().mutate().setAlpha(0);
        //实例化分页指示器
        LayoutInflater pagerInflater = LayoutInflater.from(activityContext);
        bannerContainer = (FrameLayout) pagerInflater.inflate(R.layout.user_index_top, null);
        bannerContainer.setVisibility(View.GONE);
        pageIndicator = bannerContainer.findViewById(R.id.lineUserViewIndex);
        bannerPager = bannerContainer.findViewById(R.id.viewPagerUserIndex);
        //设置轮播
        int screenWidth = AppUtils.getScreenWidth(activityContext);
        // Banner height is (screen width − 30 dp) × 0.427, truncated by the compound int
        // assignment. Example: 1080 px wide at density 3 gives (1080 − 90) × 0.427 = 422.73,
        // stored as 422.
        screenWidth -= AppUtils.dpToPx(activityContext, 30f);
        screenWidth *= 0.427;
        AbsListView.LayoutParams bannerParams = new AbsListView.LayoutParams(-1, screenWidth);
        bannerContainer.setLayoutParams(bannerParams);
        bannerContainer.setTag(screenWidth);//初始banner高度
        setBannerHeight(screenWidth);
        // Header order fixes list positions: 0 banner, 1 entry layout, 2 ad content, 3 tab strip,
        // 4 loading view; the setSelection(3) calls depend on it.
        dataList.addHeaderView(bannerContainer);
        advertisingLayout = new AdvertisingPositionLayout(activityContext);
        dataList.addHeaderView(advertisingLayout);


        // Holds both ad sections: the special grid with its heading and change-batch link, and the
        // topic list with its title. The heading row starts hidden and loadSpecialAds shows it
        // only when ads come back.
        popularContentView = LayoutInflater.from(activityContext).inflate(R.layout.head_fuli_popular_content, null);
        popularLineTop = popularContentView.findViewById(R.id.v_line_top);
        popularHeadLayout = popularContentView.findViewById(R.id.rl_pop_head);
        changeLayout = popularContentView.findViewById(R.id.ll_change);
        popularGrid = popularContentView.findViewById(R.id.gv_pop);
        topicList = popularContentView.findViewById(R.id.lv_topic);
        topicTitle = popularContentView.findViewById(R.id.tv_topic);
        topicList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Item views carry their ad under tag_data; a row without one is ignored.
                AdvertisementEntity item = (AdvertisementEntity) view.getTag(R.id.tag_data);
                if (item == null) return;
                ShareAdHelper.handleAdClick(activityContext, handler, item, i, 3);
            }
        });
        popularLineTop.setVisibility(View.GONE);
        popularHeadLayout.setVisibility(View.GONE);
        topicTitle.setOnClickListener(this);
        changeLayout.setOnClickListener(this);
        dataList.addHeaderView(popularContentView);
        //创建分类标签页
        tabView = LayoutInflater.from(activityContext).inflate(R.layout.view_job_type_tab, null);
        // tabContainer, mainViewPager and mainTabLayout come from the fixed layout,
        // stickyViewPager and stickyTabLayout from the header; R.id.vp exists in both, so each
        // lookup must use its own root view.
        tabContainer = rootView.findViewById(R.id.rl_tab_container_main);
        mainViewPager = rootView.findViewById(R.id.vp);
        stickyViewPager = tabView.findViewById(R.id.vp);
        mainTabLayout = rootView.findViewById(R.id.stl_tab_main);
        stickyTabLayout = tabView.findViewById(R.id.stl_tab);
        intentText = tabView.findViewById(R.id.tv_intent);
        // Shared by the intent link in the fixed layout and the one in the header; a signed-out
        // user is sent to login, a signed-in user opens the intention picker with request code
        // 101.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (LoginHelper.needLogin(activityContext)) // 需要登录
                {
                    LoginHelper.startLoginActivity(handler, activityContext);
                } else {
                    IntentionSelActivity.startForResult(UserMainFuliFragment.this, false, false, 101);
                }
            }
        };
        rootView.findViewById(R.id.tv_intent).setOnClickListener(onClickListener);
        intentText.setOnClickListener(onClickListener);
        dataList.addHeaderView(tabView);
        //状态布局
        loadingView = new LineLoading(activityContext);
        // Retry on the loading view resets to the first tab and reloads ads and tabs; setupTabs
        // then loads the first page of jobs.
        loadingView.setLineLoadingClick(new LineLoadingClickListener() {
            @Override
            public void onClick() {
                loadSpecialAds();
                loadPopularAds();
                currentTabIndex = 0;
                loadJobTypes();
            }
        });
        // The loading view is given the screen height minus 54 dp, so an error or empty state
        // fills the visible area.
        loadingView.setMainHeight(AppUtils.getScreenHeight(activityContext) - AppUtils.dpToPx(activityContext, 54));
        loadingView.setError(handler, null);
        loadingView.setPadingTop(activityContext, 30);
        dataList.addHeaderView(loadingView);
        // 底部布局
        moreFooter = LayoutInflater.from(activityContext).inflate(R.layout.item_lv_footer_more, null);
        // Shown when a page comes back shorter than the page size; a tap opens the main activity
        // on the tab given by HomeTabType.ZhaiTask's code.
        moreFooter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activityContext, MainAppActivityNew.class);
                intent.putExtra("BottomClickEnum", HomeTabType.ZhaiTask.getCode());
                activityContext.startActivity(intent);
            }
        });
        moreFooter.setVisibility(View.GONE);
        dataList.addFooterView(moreFooter);
        // An empty view whose height updateFooterSpacer sets to the leftover screen space, so even
        // a short list can scroll the tab strip up to the top.
        footerSpacer = new View(activityContext);
        setFooterSpacerHeight(0);
        dataList.addFooterView(footerSpacer);
        refreshLayout = rootView.findViewById(R.id.refreshData);
        // Pull-up loading stays off until a first page comes back full.
        refreshLayout.setIsOkLoading(false);
        // Each scroll checks again whether the fixed tab strip should stand in for the header
        // copy.
        refreshLayout.setListViewOnScrollInterface(new ListScrollListener() {
            @Override
            public synchronized void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                updateTabVisibility();
            }
        });
        // Pull-to-refresh disables itself, resets to the first tab and reloads the ad sections and
        // the tabs; the job reload comes through setupTabs.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshLayout.setEnabled(false);//禁用刷新
                // 重新加载广告和分类标签
                loadSpecialAds();
                loadPopularAds();
                currentTabIndex = 0;
                loadJobTypes();
            }
        });
        // Pull-up loading fetches the next page for whichever tab is current.
        refreshLayout.setOnLoadListener(new MyRefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                loadMoreGuessJobs();
            }
        });
        popularGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                AdvertisementEntity item = (AdvertisementEntity) view.getTag(R.id.tag_data);
                if (item == null) return;
                // Grid cells keep their position under tag_3 as an Integer, which is passed as the
                // position of the click.
                ShareAdHelper.handleAdClick(activityContext, handler, item, (Integer) view.getTag(R.id.tag_3), 2);
            }
        });
        // 初始化 Adapter
        refreshJobList();
        restoreLocationText();
    }

    /**
     * Loads the next page for the current tab and appends it. The counter is raised before the
     * request and lowered again on failure, so a failed page 2 leaves guessPage at 1 and the next
     * pull asks for page 2 again. tabIndex is captured once, so a tab switch during the request
     * does not change its endpoint or classification.
     */
    private synchronized void loadMoreGuessJobs() {
        ++guessPage;
        final int tabIndex = currentTabIndex;
        executeRequest(new LifecycleCallback() {
            HomeJobListResponse response;

            @Override
            public void onStart() throws Exception {
            }

            @Override
            public void onStop() throws Exception {
                refreshLayout.setLoading(handler, false);
                refreshJobList();
            }

            @Override
            public void onFinish() throws Exception {
                JSONObject root = new JSONObject();
                JSONObject queryCondition = new JSONObject();
                String latitude = UserPrefs.getLatitude(activityContext);
                String longitude = UserPrefs.getLongitude(activityContext);
                // Coordinates are sent only when both stored values are non-empty;
                // Double.parseDouble throws if either text is not a number.
                if (StringUtil.isNotEmpty(latitude)
                        && StringUtil.isNotEmpty(longitude)) {
                    queryCondition.put("coord_use_type", 1);
                    queryCondition.put("coord_latitude", Double.parseDouble(latitude));
                    queryCondition.put("coord_longitude", Double.parseDouble(longitude));
                }
                root.put("query_condition", queryCondition);
                // Tab 0 uses the guess endpoint without city or classification; other tabs send
                // the stored city and the tab's value.
                if (tabIndex != 0) {
                    root.put("city_id", UserPrefs.getUserIndexCityId(activityContext));
                    root.put("job_classify_id", jobTypeList.get(tabIndex).getValue());
                }
                Paging.putPagingParams(root, guessPage, ServiceLimits.pageSize, guessLikeTimestamp);
                response = (HomeJobListResponse) requestJson(tabIndex == 0 ? "shijianke_guessLikeJob" : "shijianke_getIntentionByType", root, HomeJobListResponse.class);
                if (response.isSucc()) {
                    // The two endpoints return their lists in different response fields.
                    List<JobEntity> jobs = tabIndex == 0 ? response.guessLikeJobs : response.job_list;
                    // A full page means more may follow. If pageSize were 20, 20 results enable
                    // pull-up and hide the footer, while 12 results disable it and show the
                    // footer.
                    if (jobs != null &&
                            jobs.size() == ServiceLimits.pageSize) {
                        refreshLayout.setIsOkLoading(true);// 设置可上拉加载，标志位
                        setFooterVisibility(View.GONE);
                    } else {
                        refreshLayout.setIsOkLoading(false);
                        setFooterVisibility(View.VISIBLE);
                    }
                    if (jobs != null && jobs.size() > 0) {
                        AppUtils.markReadJobs(activityContext, jobs);
                        // New jobs are appended to a copy of jobList after limit filtering.
                        // onStop then pushes the whole list to the adapter.
                        List<JobEntity> grown = new ArrayList<>(jobList);
                        grown.addAll(filterLimitJobs(jobs));
                        jobList = grown;
                    }
                } else {
                    showMsg(response.getAppErrDesc());
                    --guessPage; // 加载失败
                }
            }

            @Override
            public void onError(String msg) throws Exception {
                showMsg(msg);
                --guessPage;
            }
        });
    }

    /**
     * 换一批专题广告
     */
    private synchronized void loadMoreSpecialAds() {
        // Change-batch for the special grid: fetches the next page of special_type 1 ads, appends
        // it to specialAdList and moves specialOffset forward by 6 once the list holds more than 6
        // ads. Example: 6 loaded plus 6 more gives 12, so the offset goes from 0 to 6.
        ++specialAdPage;
        executeRequest(new LifecycleCallback() {
            AdvertisementListEntity response;

            @Override
            public void onStart() throws Exception {
            }

            @Override
            public void onStop() throws Exception {
                handler.postTask(new Runnable() {
                    @Override
                    public void run() {
                        refreshGridAdapter(specialOffset);
                    }
                });
            }

            @Override
            public void onFinish() throws Exception {
                JSONObject root = new JSONObject();
                root.put("special_type", 1);
                // Special-grid pages use ServiceLimits.maxCount as their size, while job lists and
                // the topic list use ServiceLimits.pageSize.
                Paging.putPagingParams(root, specialAdPage, ServiceLimits.maxCount, specialAdTimestamp);
                response = (AdvertisementListEntity) requestJson("shijianke_getSpecialAdvertisementList", root, AdvertisementListEntity.class);
                if (response.isSucc()) {
                    if (response.advertisement_list.size() > 0) {
                        specialAdList.addAll(response.advertisement_list);
                    }
                    if (specialAdList.size() > 6) {
                        specialOffset = specialOffset + 6;
                    }
                } else {
                    showMsg(response.getAppErrDesc());
                    // Undoing the earlier increment makes the next tap ask for the same page
                    // again.
                    --specialAdPage; // 加载失败
                }
            }

            @Override
            public void onError(String msg) throws Exception {
                showMsg(msg);
            }
        });
    }

    /**
     * Exactly one of the offline view and the main content is visible after this call.
     */
    private void updateNoNetworkState() {
        if (noNetworkView.isCacheOnly()) {
            noNetworkView.setVisibility(View.VISIBLE);
            mainContent.setVisibility(View.GONE);
        } else {
            noNetworkView.setVisibility(View.GONE);
            mainContent.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the agreement text with two link spans and shows a two-button dialog. Before showing
     * it, both the local flag and the is_need_pop flag in the user info are cleared and the server
     * is notified, so later checks skip the dialog. Both buttons only dismiss and, when showNotice
     * is true, go on to the popup ad.
     */
    private void showAgreementDialog(boolean showNotice) {
        final SpannableString spannableString = new SpannableString(getResources()
                .getString(R.string.dialog_agreement_desc_2));
        ClickableSpan userSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                FileUriHelper.openWebPage(activityContext, "/wap/userAgreementJkzp");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#19C7EA"));
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
                ds.bgColor = Color.WHITE;
            }
        };
        ClickableSpan privateSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                FileUriHelper.openWebPage(activityContext, "/wap/privacyPolicyJkzp");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#19C7EA"));
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
                ds.bgColor = Color.WHITE;
            }
        };
        // Spans use fixed character offsets into R.string.dialog_agreement_desc_2: 10 to 16 opens
        // the user agreement page, 16 to 22 the privacy page. Editing that string's text means
        // moving these offsets as well.
        spannableString.setSpan(userSpan, 10, 16, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(privateSpan, 16, 22, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#19C7EA"));
        spannableString.setSpan(colorSpan, 10, 16, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(colorSpan, 16, 22, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        final HeaderDialog dialog = new HeaderDialog.Builder().spannableContent(spannableString)
                .startText("不同意").endText("同意")
                .build();
        dialog.setListener(new Lifecycle2() {
            @Override
            public void start() {
                dialog.dismissAllowingStateLoss();
                if (showNotice) {
                    showPopupAd();
                }
            }

            @Override
            public void stop() {
                dialog.dismissAllowingStateLoss();
                if (showNotice) {
                    showPopupAd();
                }
            }
        });
        // The flags are cleared when the dialog is shown, not when the user answers, so any answer
        // or a dismissal counts as seen.
        UserPrefs.setLoginPopAgreement(activityContext, 0);
        GlobalState.currentUserInfo.is_need_pop = 0; // 本地标记
        ServerApi.showUserAgreement(handler, activityContext);
        dialog.show(getChildFragmentManager(), "dialog_header");
    }

    /**
     * Reads the stored city; with no stored id it returns and leaves cityId as it was (0 on a
     * first start), which keeps job requests from running.
     */
    private void setCityAndLocation() {
        String cityIdStr = UserPrefs.getUserIndexCityId(activityContext); //获取城市的id
        if (AppUtils.isBlank(cityIdStr)) {
            return;
        }
        cityId = Integer.parseInt(cityIdStr);
        String cityName = UserPrefs.getUserIndexCityName(activityContext);
        if (!AppUtils.isBlank(cityName) && locationText != null) {
            locationText.setText(cityName);
        }
    }

    /**
     * Callers set the footer from request callbacks, so the change is posted; the null check
     * allows calls made before initViews has created the footer.
     */
    private void setFooterVisibility(final int visibility) {
        postTask(new Runnable() {
            @Override
            public void run() {
                if (moreFooter != null) {
                    moreFooter.setVisibility(visibility);
                }
            }
        });
    }

    /**
     * Shows the stored city name, leaving the layout's default text when none is stored.
     */
    private void restoreLocationText() {
        String cityName = UserPrefs.getUserIndexCityName(activityContext);
        if (StringUtil.isNotEmpty(cityName)) {
            locationText.setText(cityName);
        }
    }

    /**
     * 设置轮播高度
     */
    private void setBannerHeight(int height) {
        // Changes the height inside the existing layout params only; initViews sets those params,
        // so before that the call does nothing.
        if (bannerContainer == null || bannerContainer.getLayoutParams() == null) return;
        AbsListView.LayoutParams params = (AbsListView.LayoutParams) bannerContainer.getLayoutParams();
        params.height = AppUtils.parseIntOrDefault(height);
    }

    /**
     * Negative heights clamp to 0. On the first call from initViews the spacer has no params yet,
     * so new ones are created.
     */
    private void setFooterSpacerHeight(int height) {
        if (height < 0) {
            height = 0;
        }
        ListView.LayoutParams params = (ListView.LayoutParams) footerSpacer.getLayoutParams();
        if (params == null) {
            params = new ListView.LayoutParams(-1, height);
        }
        params.height = height;
        footerSpacer.setLayoutParams(params);
    }

    /**
     * Spacer = screen height − measured list height − 90 dp − footer height. Example at density 3:
     * 1920 − 1200 − 270 − 150 = 300 px; a list taller than the screen gives a negative result,
     * which clamps to 0.
     */
    private void updateFooterSpacer() {
        int targetHeight = AppUtils.getScreenHeight(activityContext);
        targetHeight -= AppUtils.measureListViewHeight(dataList, jobAdapter);
        targetHeight -= AppUtils.dpToPx(activityContext, 90);
        targetHeight -= moreFooter.getMeasuredHeight();
        setFooterSpacerHeight(targetHeight);
    }

    /**
     * A null message with showRetry false is how successful loads clear the error state of
     * loadingView.
     */
    private void setListError(String msg, boolean showRetry) {
        loadingView.setError(handler, msg, showRetry);
    }

    /**
     * 更新标签模式栏显示/隐藏状态
     */
    private void updateTabVisibility() {
        // When the header tab strip's top reaches or passes the top of the list (getTop() ≤ 0),
        // the fixed copy in tabContainer is shown over it; otherwise the fixed copy is hidden.
        handler.postTask(new Runnable() {
            @Override
            public void run() {
                float pos = tabView.getTop();
                if (pos <= 0.0f) {
                    tabContainer.setVisibility(View.VISIBLE);
                } else {
                    tabContainer.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 重新加载专题广告
     */
    public synchronized void loadSpecialAds() {
        // First page of the special grid: resets page and offset, keeps the response timestamp for
        // later pages, replaces specialAdList and shows or hides the grid section. A failed
        // response sets specialAdList to null, and then the grid is not refreshed.
        specialAdPage = 1;
        specialOffset = 0;
        executeRequest(new LifecycleCallback() {
            AdvertisementListEntity response;

            @Override
            public void onStart() throws Exception {
            }

            @Override
            public void onStop() throws Exception {
                handler.postTask(new Runnable() {
                    @Override
                    public void run() {
                        // With no ads the grid adapter is left as it is.
                        if (specialAdList == null) return;
                        refreshGridAdapter(0);
                    }
                });
            }

            @Override
            public void onFinish() throws Exception {
                JSONObject root = new JSONObject();
                root.put("special_type", 1);
                Paging.putPagingParams(root, specialAdPage, ServiceLimits.maxCount, specialAdTimestamp);
                response = (AdvertisementListEntity) requestJson("shijianke_getSpecialAdvertisementList", root, AdvertisementListEntity.class);
                if (response.isSucc()) {
                    if ((response.advertisement_list != null) && (response.advertisement_list.size() >= 1)) {
                        handler.postTask(new Runnable() {
                            @Override
                            public void run() {
                                popularLineTop.setVisibility(View.GONE);
                                popularHeadLayout.setVisibility(View.VISIBLE);
                                popularGrid.setVisibility(View.VISIBLE);
                            }
                        });
                        // loadMoreSpecialAds sends this timestamp with each later page.
                        specialAdTimestamp = response.query_param.timestamp;
                        specialAdList = new ArrayList<>();
                        specialAdList.addAll(response.advertisement_list);
                    } else {
                        handler.postTask(new Runnable() {
                            @Override
                            public void run() {
                                popularLineTop.setVisibility(View.GONE);
                                popularHeadLayout.setVisibility(View.GONE);
                                popularGrid.setVisibility(View.GONE);
                            }
                        });
                        specialAdList = null;
                    }
                } else {
                    specialAdList = null;
                }
            }

            @Override
            public void onError(String msg) throws Exception {
                showMsg(msg);
            }
        });
    }

    /**
     * When is_not_support_zhong_bao is 1, entries that open the task page are removed before the
     * tiles are built. The removal edits the list held in GlobalState.currentUserInfo itself, so
     * later reads see the shorter list.
     */
    public void setSpecialEntries() {
        List<SpecialEntry> entries = null;
        if (GlobalState.currentUserInfo != null) {
            entries = GlobalState.currentUserInfo.index_special_entry_list;
        }
        if (GlobalState.currentUserInfo != null && GlobalState.currentUserInfo.is_not_support_zhong_bao == 1 && entries != null) {// 不支持众包时隐藏任务入口
            // Walking from the end keeps the indices of entries not yet visited valid while
            // removing.
            for (int i = entries.size() - 1; i >= 0; i--) {
                if (JumpType.OPEN_APP_PAGE == JumpType.valueOf(entries.get(i).special_entry_type_new)) {
                    if (entries.get(i).app_page_id == AppPageType.Task.getCode()) {
                        entries.remove(i);
                    }
                }
            }
        }
        advertisingLayout.setData(entries, specialEntryCallback);
    }

    public void setBannerData() {
        // Auto-scroll is stopped before the rebuild; setupBanner starts it again only for two or
        // more banners.
        handler.removeCallbacks(autoScrollTask);
        List<AdvertisementEntity> specialEntries = null;
        if (GlobalState.currentUserInfo != null) {
            bannerAdList = GlobalState.currentUserInfo.banner_ad_list;
            specialEntries = GlobalState.currentUserInfo.stu_head_line_ad_list;
        }
        bannerContainer.setVisibility(View.VISIBLE);
        if (bannerAdList == null || bannerAdList.size() < 1) {
            postTask(new Runnable() {
                @Override
                public void run() {
                    setBannerHeight(0);
                    bannerContainer.setBackground(null);
                }
            });
        } else {
            postTask(new Runnable() {
                @Override
                public void run() {
                    int screenWidth = AppUtils.getScreenWidth(activityContext);
                    screenWidth -= AppUtils.dpToPx(activityContext, 30);
                    // Same formula as in initViews: (width − 30 dp) × 0.427, truncated to an int.
                    screenWidth *= 0.427;
                    bannerContainer.setBackground(ContextCompat.getDrawable(activityContext, R.drawable.img_shadow));
                    setBannerHeight(screenWidth);
                }
            });
        }
        // 头条轮播广告
        advertisingLayout.setCarouselData(handler, specialEntries);
        setupBanner();
    }

    /**
     * 网络状态变化后重新加载
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void NetStateEvent(NetStateEvent event) {
        // Runs on the main thread through EventBus, for example after the offline view's retry
        // succeeds: reloads ads, resets to the first tab, rebuilds banner and entries from the new
        // user info and reloads the tabs, which in turn reload the jobs.
        refreshLayout.setEnabled(false);//禁用刷新
        loadSpecialAds();
        loadPopularAds();
        currentTabIndex = 0;
        setBannerData();
        setSpecialEntries();
        loadJobTypes();
    }

    /**
     * Loads the topic list from the same endpoint with special_type 2 and pageSize per page,
     * replacing popularAdList; it becomes null when the response is empty or failed. onStop
     * refreshes the topic adapter in every case, and topicTitle ends up hidden on every path.
     */
    public synchronized void loadPopularAds() {
        popularAdPage = 1;
        executeRequest(new LifecycleCallback() {
            AdvertisementListEntity response;

            @Override
            public void onStart() throws Exception {
                topicTitle.setVisibility(View.GONE);
            }

            @Override
            public void onFinish() throws Exception {
                JSONObject root = new JSONObject();
                root.put("special_type", 2);
                Paging.putPagingParams(root, popularAdPage, ServiceLimits.pageSize, popularAdTimestamp);
                response = (AdvertisementListEntity) requestJson("shijianke_getSpecialAdvertisementList", root, AdvertisementListEntity.class);
                if (response.isSucc()) {
                    if ((response.advertisement_list != null) && (response.advertisement_list.size() >= 1))
                    {
                        postTask(new Runnable() {
                            @Override
                            public void run() {
                                topicTitle.setVisibility(View.GONE);
                            }
                        });
                        popularAdTimestamp = response.query_param.timestamp;
                        popularAdList = new ArrayList<>();
                        popularAdList.addAll(response.advertisement_list);
                    } else {
                        postTask(new Runnable() {
                            @Override
                            public void run() {
                                topicTitle.setVisibility(View.GONE);
                            }
                        });
                        popularAdList = null;
                    }
                } else {
                    popularAdList = null;
                }
            }

            @Override
            public void onError(String msg) throws Exception {
                showMsg(msg);
            }

            @Override
            public void onStop() throws Exception {
                refreshPopularList();
            }
        });
    }

    /**
     * 按分类加载岗位列表
     */
    public synchronized void loadJobsByType(final int index) {
        // Without a city no request is made. Otherwise loads the first page for the classification
        // at index, sending the stored city and that tab's value; a full page enables pull-up, and
        // an empty result shows the white-background message and sets jobList to null.
        if (cityId == 0) {
            return;
        }
        // index comes from a tab position built from this same list, so it must be within its
        // size.
        final JobSelectEntity type = jobTypeList.get(index);
        guessPage = 1;
        executeRequest(new LifecycleCallback() {
            HomeJobListResponse response;

            @Override
            public void onStart() throws Exception {
            }

            @Override
            public void onStop() throws Exception {
                refreshJobList();
                refreshLayout.finishRefresh(handler);
            }

            @Override
            public void onFinish() throws Exception {
                JSONObject object = new JSONObject();
                JSONObject queryCondition = new JSONObject();
                String lat = UserPrefs.getLatitude(activityContext);
                String lon = UserPrefs.getLongitude(activityContext);
                if (StringUtil.isNotEmpty(lat) && StringUtil.isNotEmpty(lon)) {
                    queryCondition.put("coord_use_type", 1);
                    queryCondition.put("coord_latitude", Double.parseDouble(lat));
                    queryCondition.put("coord_longitude", Double.parseDouble(lon));
                }
                object.put("query_condition", queryCondition);
                object.put("city_id", UserPrefs.getUserIndexCityId(activityContext));
                object.put("job_classify_id", type.getValue());
                Paging.putPagingParams(object, guessPage, ServiceLimits.pageSize, guessLikeTimestamp);
                response = (HomeJobListResponse) requestJson("shijianke_getIntentionByType", object, HomeJobListResponse.class);
                if (response.isSucc()) {
                    handler.postTask(new Runnable() {
                        @Override
                        public void run() {
                            jobAdapter.setJobs(jobList);
                        }
                    });
                    if (response.job_list != null && response.job_list.size() >= 1) {
                        // Cached under the same file key as the guess list, so that file holds
                        // whichever first page loaded last.
                        FileUtil.writePrivateFile(activityContext, "GuessYouLickJobListCacheKey",
                                response.getAppReqJson());
                        AppUtils.markReadJobs(activityContext, response.job_list);
                        jobList = new ArrayList<>();
                        jobList.addAll(filterLimitJobs(response.job_list));
                        setListError(null, false);
                    } else {
                        loadingView.setErrorWhiteBg(handler, "抱歉，没有搜索到相关的内容");
                        jobList = null;
                    }
                    //判断是否可以加载更多状态
                    if (response.job_list != null && response.job_list.size() == ServiceLimits.pageSize) {
                        refreshLayout.setIsOkLoading(true);// 设置可上拉加载，标志位
                        setFooterVisibility(View.GONE);
                    } else {
                        refreshLayout.setIsOkLoading(false);
                        setFooterVisibility(View.VISIBLE);
                    }
                    if ((response.job_list == null) || (response.job_list.size() == 0)) {
                        refreshLayout.setIsOkLoading(false);
                        setFooterVisibility(View.GONE);
                    }
                } else {
                    setListError(response.getAppErrDesc(), true);
                    jobList = null;
                    refreshLayout.setIsOkLoading(false);
                }
            }

            @Override
            public void onError(String msg) throws Exception {
                showMsg(msg);
            }
        });

    }

    /**
     * 精选 tab上列表显示
     */
    public synchronized void loadGuessJobs(boolean alterTab) {
        // First page of the fixed first tab: same flow as loadJobsByType, but on the guess
        // endpoint and reading guessLikeJobs, and it also keeps guessLikeTimestamp for later
        // pages. Like loadJobsByType it does nothing while cityId is 0.
        if (cityId == 0) {
            return;
        }
        guessPage = 1;
        executeRequest(new LifecycleCallback() {
            HomeJobListResponse response;

            @Override
            public void onStart() throws Exception {
            }

            @Override
            public void onStop() throws Exception {
                // This list belongs to the first tab, so both strips are moved back to position 0
                // when it finishes.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mainTabLayout != null) {
                            mainTabLayout.setCurrentTab(0);
                        }
                        if (stickyTabLayout != null) {
                            stickyTabLayout.setCurrentTab(0);
                        }
                    }
                });

                refreshJobList();
                refreshLayout.finishRefresh(handler);
            }

            @Override
            public void onFinish() throws Exception {
                JSONObject object = new JSONObject();
                object.put("city_id", UserPrefs.getUserIndexCityId(activityContext));
                JSONObject queryCondition = new JSONObject();
                String lat = UserPrefs.getLatitude(activityContext);
                String lon = UserPrefs.getLongitude(activityContext);
                if (StringUtil.isNotEmpty(lat) && StringUtil.isNotEmpty(lon)) {
                    queryCondition.put("coord_use_type", 1);
                    queryCondition.put("coord_latitude", Double.parseDouble(lat));
                    queryCondition.put("coord_longitude", Double.parseDouble(lon));
                }
                object.put("query_condition", queryCondition);
                Paging.putPagingParams(object, guessPage, ServiceLimits.pageSize, guessLikeTimestamp);
                response = (HomeJobListResponse) requestJson("shijianke_guessLikeJob", object, HomeJobListResponse.class);
                if (response.isSucc()) {
                    if ((response.guessLikeJobs != null) && (response.guessLikeJobs.size() >= 1)) {
                        //缓存
                        FileUtil.writePrivateFile(activityContext, "GuessYouLickJobListCacheKey",
                                response.getAppReqJson());
                        guessLikeTimestamp = response.query_param.timestamp;
                        AppUtils.markReadJobs(activityContext, response.guessLikeJobs);
                        jobList = new ArrayList<>();
                        jobList.addAll(filterLimitJobs(response.guessLikeJobs));
                        setListError(null, false);
                    } else {
                        loadingView.setErrorWhiteBg(handler, "暂无精选的岗位");
                        jobList = null;
                    }
                    //判断是否可以加载更多状态
                    if (response.guessLikeJobs != null && response.guessLikeJobs.size() == ServiceLimits.pageSize) {
                        refreshLayout.setIsOkLoading(true);// 设置可上拉加载，标志位
                        setFooterVisibility(View.GONE);
                    } else {
                        refreshLayout.setIsOkLoading(false);
                        setFooterVisibility(View.VISIBLE);
                    }
                    if ((response.guessLikeJobs == null) || (response.guessLikeJobs.size() == 0)) {
                        refreshLayout.setIsOkLoading(false);
                        setFooterVisibility(View.GONE);
                    }
                } else {
                    setListError(response.getAppErrDesc(), true);
                    jobList = null;
                    refreshLayout.setIsOkLoading(false);
                }
            }

            @Override
            public void onError(String msg) throws Exception {
                showMsg(msg);
            }
        });
    }

    /**
     * Starts a smooth scroll, then after 200 ms jumps straight to position 0 if the list is still
     * not showing its first row.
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

    /**
     * Ignores a city equal to the current one. Otherwise stores id and name, updates cityId and
     * the label and notifies the main activity, then inside runSafely refreshes global info and
     * the resume before postTaskReload, so banners and entries are rebuilt from the new city's
     * user info.
     */
    public void onCityChanged(int cityID, String cityName) {
        if (cityId == cityID) return;
        UserPrefs.setUserIndexCityId(activityContext, cityID + "");
        UserPrefs.setUserIndexCityName(activityContext, cityName);
        cityId = cityID;
        MainAppActivityNew.notifyCityChanged();
        if (StringUtil.isNotEmpty(cityName)) {
            locationText.setText(cityName);
        }
        runSafely(new Runnable() {
            @Override
            public void run() {
                ServerApi.fetchGlobalInfo(activityContext, handler);
                ServerApi.getResumeDetail(activityContext, handler);
                postTaskReload();
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.enableTopBar();
        super.onActivityCreated(savedInstanceState);
        // 初始化UI
        initViews();

        // cityId must be set before initialLoad, because the tab build at the end of that chain
        // requests jobs only when cityId is non-zero.
        setCityAndLocation();
        initialLoad();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker returns the chosen city as an int under cityId and its name under cityNm.
        if (resultCode == 4) {//城市切换
            String cityName = data.getStringExtra("cityNm");
            onCityChanged(data.getIntExtra("cityId", 0), cityName);
        }
        // Result code 82 resets to the first tab and rebuilds the tabs from the stored JSON, which
        // also reloads the first page of jobs.
        if (resultCode == 82) {
            currentTabIndex = 0;
            setupTabs();

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_sel_location://城市切换
                Intent intent = new Intent(activityContext, UserSelAreaActivity.class);
                intent.putExtra("isGetCity", true);
                intent.putExtra("isHideNoSel", true);
                startActivityForResult(intent, 4);
                break;
            case R.id.rl_fragment_user_top:
                // Two taps within 2000 ms scroll to the top: the first only arms clickLocked, the
                // second, while it is still set, scrolls.
                if (clickLocked) {
                    scrollToTop(dataList);
                } else {
                    clickLocked = true;
                    handler.postTaskDelayed(new Runnable() {
                        @Override
                        public void run() {
                            clickLocked = false;
                        }
                    }, 2000L);
                }
                break;
            case R.id.fl_service:
                if (LoginHelper.needLogin(activityContext)) {
                    LoginHelper.startLoginActivity(handler, activityContext);
                } else {
                    // 防重复点击
                    long curTs = System.currentTimeMillis();
                    // Example: a second tap 800 ms after an accepted one fails the > 1000 check
                    // and is only logged.
                    boolean canClick = (curTs - lastClickTime) > 1000;
                    if (canClick) {
                        ServerApi.openDuibaPage(activityContext, 4,
                                handler);
                        lastClickTime = curTs;
                    } else {
                        AppLogger.logDebug("fast onClick: ");
                    }
                }
                break;
            // Banner pages: tag_1 holds the ad and tag_2 its 1-based position, both set in
            // setupBanner; parseIntOrDefault reads the position.
            case R.id.imgPho:
                AdvertisementEntity ad = (AdvertisementEntity) v.getTag(R.id.tag_1);
                int position = AppUtils.parseIntOrDefault(v.getTag(R.id.tag_2));
                ShareAdHelper.handleAdClick(activityContext, handler, ad, position, 1);
                break;
            case R.id.rl_search:
                intent = new Intent(activityContext, UserJobSearchTitleActivity.class);
                startActivityForResult(intent, 13);
                break;
            case R.id.ll_change:
                loadMoreSpecialAds();
                break;
            default:
                break;
        }

    }

    @Override
    @Nullable
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; activityContext is captured here and used by every later
        // helper and request.
        rootView = inflater.inflate(R.layout.fragment_user_main_fuli, null);
        activityContext = getContext();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The pending auto-scroll is removed and the headline carousel stopped, so neither keeps
        // running after destruction.
        handler.removeCallbacks(autoScrollTask);
        advertisingLayout.stopCarousel();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment becomes visible again with pendingPopupCheck set, the agreement check
        // runs without the popup ad and the flag is cleared.
        if (rootView != null && !hidden) {
            if (pendingPopupCheck) {
                showPopupOrAgreement(false);
                pendingPopupCheck = false;
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops both carousels while the fragment is not in the foreground; onResume starts them
        // again.
        handler.removeCallbacks(autoScrollTask);
        advertisingLayout.stopCarousel();
    }

    @Override
    public void onResume() {
        // Auto-scroll is posted with a 5000 ms delay; with a single banner the task runs once and
        // does not post itself again.
        super.onResume();
        // 开启轮播
        handler.postTaskDelayed(autoScrollTask, 5000L);
        advertisingLayout.startCarousel();
    }

    @Override
    protected void loadData() {
        // Same reload as pull-to-refresh: ads and tabs are requested again and the first tab's
        // jobs follow from setupTabs.
        refreshLayout.setEnabled(false);
        loadSpecialAds();
        loadPopularAds();
        currentTabIndex = 0;
        loadJobTypes();
    }

    /**
     * 顶部轮播图适配器
     */
    private class CarouselPagerAdapter extends PagerAdapter {

        /**
         * Pages come from bannerViews and are added at index 0 of the container; the modulo keeps
         * the index within the list. If addView throws, for example because the view still has a
         * parent, the error is only printed and the view is returned anyway.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            // The count follows bannerViews; setupBanner installs a new adapter on each rebuild
            // instead of notifying this one.
            return bannerViews.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            try {
                container.addView((View) (bannerViews.get(position % bannerViews.size())), 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return bannerViews.get(position % bannerViews.size());
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page view is its own key object, so identity comparison matches a view to the
            // object returned by instantiateItem.
            return view == object;
        }
    }
}
