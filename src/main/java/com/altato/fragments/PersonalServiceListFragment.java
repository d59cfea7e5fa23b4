/*
 * Shows a paged list of student service entries for one service type, with a rotating ad banner as
 * the list header. onCreateView reads the service type, and onActivityCreated builds the views,
 * then starts the first-page load and the banner. Network requests run on plain background
 * threads. Their results reach the adapter and views through posts to the fragment's handler.
 * Pull-to-refresh reloads page 1, while load-more advances pageNum and appends to a copy of
 * stuList. The banner task reposts itself every DD ms and only advances while the list is scrolled
 * to its top, a state the scroll listener keeps in atListTop.
 */
package com.altato.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ralvonia.utillibrary.ImageLoader;
import com.ralvonia.utillibrary.StringUtil;
import com.ralvonia.utillibrary.ToastUtils;
import com.ralvonia.widgetlibrary.widget.MyImageView;
import com.ralvonia.widgetlibrary.widget.MyRefreshLayout;
import com.ixnotro.jkzhaopin.R;
import com.altato.FileUriHelper;
import com.altato.AppUtils;
import com.altato.LineLoadingClickListener;
import com.altato.ServiceLimits;
import com.altato.ListScrollListener;
import com.altato.GlobalState;
import com.altato.ShareAdHelper;
import com.altato.LoginHelper;
import com.altato.UserPrefs;
import com.altato.activity.BaseFragment;
import com.altato.activity.UWebActivity;
import com.altato.lib.LineLoading;
import com.altato.lib.LineUserViewIndex;
import com.altato.user.adapter.PersonalServiceAdapter;
import com.altato.user.entity.AdvertisementEntity;
import com.altato.user.entity.ServicePersonalStuEntity;
import com.altato.user.entity.AppConfig;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class PersonalServiceListFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Current rows shown by the adapter; a refresh replaces it wholesale, and a load-more replaces
     * it with a grown copy, both from worker threads before updateStuAdapter hands it over.
     */
    List<ServicePersonalStuEntity.StuInfo> stuList;
    PersonalServiceAdapter stuAdapter;
    LineLoading lineLoading;
    MyRefreshLayout refreshLayout;
    ListView listView;
    View noDataLayout;
    FrameLayout topLayout;
    TextView topText;
    LineUserViewIndex userViewIndex;//图片轮播状态
    /**
     * Delay in ms between automatic banner advances; also the pause after any page change before
     * rotation resumes.
     */
    final int DD = 5000;
    /**
     * Taken from the first page's query_param and sent only by load-more requests, never by the
     * page-1 load.
     */
    long timestamp;
    int serviceType;
    long servicePersonalJobId;
    int topHeight;
    int cityId;
    /**
     * One-based page counter: loadStuList resets it to 1, loadMoreStuList increments it before
     * requesting and decrements it again when that request fails.
     */
    int pageNum = 1;
    //图片轮播
    ViewPager bannerPager;
    List<MyImageView> bannerViews;
    List<AdvertisementEntity> bannerAdList;
    BannerPagerAdapter bannerAdapter;
    /**
     * Each run moves the pager one page forward and wraps after the last; e.g. with 3 views and
     * current item 2, nextIndex 3 is not below 3, so it shows 0. It reschedules itself only when
     * there is more than one view.
     */
    private Runnable bannerSwitchTask = new Runnable() {
        @Override
        public void run() {
            if (bannerViews == null || bannerPager == null)
                return;
            final int size = bannerViews.size();
            // While the header is scrolled out of sight the page is left alone, but the task keeps
            // rescheduling so rotation resumes once the list is back at its top.
            if(!atListTop) {
                if (size > 1)
                    handler.postDelayed(bannerSwitchTask, DD);
                return;
            }
            int nextIndex = bannerPager.getCurrentItem() + 1;
            if (nextIndex < size) {
                bannerPager.setCurrentItem(nextIndex, true);
                userViewIndex.setData(size, nextIndex);
            } else {
                bannerPager.setCurrentItem(0, true);
                userViewIndex.setData(size, 0);
            }
            if (size > 1)
                handler.postDelayed(bannerSwitchTask, DD);
        }
    };
    ServicePersonalStuEntity.StuInfo selectedStu;
    /**
     * Written by the list scroll listener and read by bannerSwitchTask; starts true because the
     * list opens at its top.
     */
    boolean atListTop = true;

    //更新学生列表数据
    private void updateStuAdapter() {
        // Posted so that adapter creation and setItems run on the handler's thread even when
        // called from a worker. The first call creates and attaches the adapter, and later calls
        // pass it the current stuList.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (stuAdapter == null) {
                    stuAdapter = new PersonalServiceAdapter(activityContext, stuList);
                    listView.setAdapter(stuAdapter);
                } else {
                    stuAdapter.setItems(stuList);
                }
            }
        });
    }

    //加载学生列表数据
    private void loadStuList(boolean showLoadding, final boolean isDelay) {
        if (showLoadding)
            lineLoading.setShowLoadding();
        // Reset on the calling thread before the worker starts, so this request always asks for
        // page 1 even after load-more has advanced the counter.
        pageNum = 1;

        new Thread(new Runnable() {
            public void run() {
                try {
                    // Only the retry click passes true, adding a 500 ms pause before the request.
                    if (isDelay)
                        Thread.sleep(500);
                    JSONObject requestObj = new JSONObject();
                    JSONObject queryParamJson = new JSONObject();
                    queryParamJson.put("page_size", ServiceLimits.pageSize);
                    queryParamJson.put("page_num", pageNum);
                    requestObj.put("query_param", queryParamJson);
                    requestObj.put("city_id", cityId);
                    requestObj.put("service_type", serviceType);
                    // The sort order is fixed at 1 here and in loadMoreStuList; the job id is sent
                    // only when positive, so 0 means no job filter.
                    requestObj.put("order_type", 1);
                    if (servicePersonalJobId > 0)
                        requestObj.put("service_personal_job_id", servicePersonalJobId);

                    ServicePersonalStuEntity stuEntity = requestJson(
                            "shijianke_getServicePersonalStuList", requestObj, ServicePersonalStuEntity.class);

                    if (stuEntity.isSucc()) {
                        // A successful page-1 response replaces the list rather than appending; a
                        // null list is kept as null and shown as the no-data view.
                        stuList = stuEntity.service_personal_stu_list;
                        if (stuEntity.query_param != null) {
                            timestamp = stuEntity.query_param.timestamp;
                        }
                        // Passing null with false clears any error state left by an earlier failed
                        // load.
                        showError(null, false);

                        if (stuList == null || stuList.size() < 1) {
                            postTask(new Runnable() {
                                @Override
                                public void run() {
                                    noDataLayout.setVisibility(View.VISIBLE);
                                }
                            });
                        } else {
                            postTask(new Runnable() {
                                @Override
                                public void run() {
                                    noDataLayout.setVisibility(View.GONE);
                                }
                            });
                        }

                        // A page holding exactly pageSize items may be followed by more, so
                        // load-more is enabled. A shorter or null page disables it.
                        if (stuList != null && stuList.size() == ServiceLimits.pageSize) {
                            refreshLayout.setIsOkLoading(true);
                        } else {
                            refreshLayout.setIsOkLoading(false);
                        }
                    } else {
                        // On a failed response the error goes to lineLoading and load-more is
                        // turned off; stuList keeps whatever it held before.
                        showError(stuEntity.getAppErrDesc(), true);
                        refreshLayout.setIsOkLoading(false);
                    }

                } catch (Exception e) {
                    // Request or JSON exceptions only produce a toast; the finally block below
                    // still runs.
                    ToastUtils.showShortToastAsync(activityContext, e.getMessage(), handler);
                } finally {
                    // Whatever the outcome, the adapter is refreshed with stuList and the refresh
                    // spinner is stopped.
                    updateStuAdapter();
                    refreshLayout.finishRefresh(handler);
                }
            }
        }).start();
    }

    private void initBanner() {
        //使用布局加载器，将编写好的布局xml文件转换为View d对象
        postTask(new Runnable() {
            @Override
            public void run() {
                // Runs through postTask, so the pager is rebuilt on the handler's thread. Pending
                // rotation is cancelled and old pages removed first so views from an earlier
                // banner list cannot remain.
                bannerPager = topLayout.findViewById(R.id.viewPagerUserIndex);
                handler.removeCallbacks(bannerSwitchTask);
                bannerPager.removeAllViews();
                bannerViews = new ArrayList<MyImageView>();

                LayoutInflater inflater = LayoutInflater.from(activityContext);

                if (bannerAdList != null) {
                    int bannerIndex = 0;
                    for (AdvertisementEntity ad : bannerAdList) {
                        // The index is one-based, so the first ad is tagged 1; onClick reads it
                        // back from tag_2 and passes it to ShareAdHelper.
                        bannerIndex++;
                        MyImageView myview = (MyImageView) inflater.inflate(R.layout.user_index_image, null);
                        ImageLoader.displaySized(myview, ad.img_url, activityContext, 720, 160);
                        // Each view carries its ad, its position and its image url, for the click
                        // handler and for reloading a failed image.
                        myview.setTag(R.id.tag_1, ad);
                        myview.setTag(R.id.tag_2, bannerIndex);
                        myview.setTag(R.id.tag_3, ad.img_url);
                        myview.setOnClickListener(PersonalServiceListFragment.this);
                        bannerViews.add(myview);
                    }
                }
                //创建Adapter
                bannerAdapter = new BannerPagerAdapter();
                //设置Adapter
                bannerPager.setAdapter(bannerAdapter);
                //设置当前选中的条目
                bannerPager.setCurrentItem(0);

                // Resets the indicator to the first page of the new count, which is 0 when there
                // are no ads.
                userViewIndex.setData(bannerViews.size(), 0);
                //ViewPager的滑动事件
                bannerPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }

                    @Override
                    //当某个页面被选中的时候调用
                    public void onPageSelected(int position) {
                        // Reached by both swipes and automatic advances; restarting the timer
                        // gives a full DD after every change, so a manual swipe is not followed at
                        // once by an automatic one.
                        userViewIndex.setData(bannerViews.size(), position);
                        handler.removeCallbacks(bannerSwitchTask);
                        handler.postDelayed(bannerSwitchTask, DD);

                        if (bannerViews != null && bannerViews.size() > position) {
                            MyImageView mymv = bannerViews.get(position);
                            // A reload is tried only when the view reports a failed draw and has
                            // its url tag; this retry asks for 720x360, while the first load asked
                            // for 720x160.
                            if (mymv.isDrawFailed() && mymv.getTag(R.id.tag_3) != null) {
                                String img_url = mymv.getTag(R.id.tag_3).toString();
                                ImageLoader.displaySized(mymv, img_url, activityContext, 720, 360);
                            }
                        }

                    }
                });

                // Rotation is started only when there are at least two ads.
                if (bannerAdList != null && bannerAdList.size() > 1) {
                    handler.postDelayed(bannerSwitchTask, DD);
                }
            }
        });
    }

    //初始化nodata controller
    private void initViews() {
        noDataLayout = rootView.findViewById(R.id.service_type_list_no_data_layout);
        noDataLayout.setVisibility(View.GONE);
        MyImageView imgNoData = rootView.findViewById(R.id.img_no_data);
        LinearLayout.LayoutParams noLayoutParam = (LinearLayout.LayoutParams)imgNoData.getLayoutParams();
        // The no-data image is 1.1 times the screen width minus 32 dp; e.g. 1080 px wide at
        // density 3: 1080 − 96 = 984, giving a height of 1082.
        float imgWidth =  AppUtils.getScreenWidth(activityContext) - AppUtils.dpToPx(activityContext,32);
        double imgHeight = imgWidth * 1.1;
        noLayoutParam.height = (int)imgHeight;
        View viewApply = rootView.findViewById(R.id.btn_apply);
        viewApply.setOnClickListener(this);

        topLayout = (FrameLayout) LayoutInflater.from(activityContext).inflate(R.layout.user_service_list_top, null);

        userViewIndex = topLayout.findViewById(R.id.lineUserViewIndex);

        //调整轮播头部
        topHeight =
                (int) ((AppUtils.getScreenWidth(activityContext) - AppUtils.dpToPx(activityContext, 20)) * 0.212
                        + AppUtils.dpToPx(activityContext, 12));
        AbsListView.LayoutParams para = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, topHeight);
        topLayout.setLayoutParams(para);
        topLayout.setTag(topHeight);
        // topHeight is positive here, so the header gets padding and a visible indicator;
        // loadBanner later collapses it to 0 when there are no ads.
        updateTopPadding(topHeight);

        topText = rootView.findViewById(R.id.tv_top);

        refreshLayout = rootView.findViewById(R.id.refresh_layout);
        refreshLayout.setIsOkLoading(false);

        // firstVisibleItem counts header views too, so 0 means the banner header is at least
        // partly on screen.
        refreshLayout.setListViewOnScrollInterface(new ListScrollListener() {
            @Override
            public synchronized void onScroll(AbsListView view, int firstVisibleItem,
                                              int visibleItemCount, int totalItemCount) {
                if (firstVisibleItem < 1) {
                    atListTop = true;
                } else {
                    atListTop = false;
                }
            }
        });

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The refresh layout is disabled while the reload runs; this listener passes false
                // for both the loading view and the delay.
                refreshLayout.setEnabled(false);
                loadStuList(false, false);
            }
        });

        refreshLayout.setOnLoadListener(new MyRefreshLayout.OnLoadListener() {

            @Override
            public void onLoad() {
                loadMoreStuList();
            }
        });

        listView = rootView.findViewById(R.id.lsv_view);
        // Two headers are added, the banner and a 12 dp spacer, so the adapter's rows come after
        // both.
        listView.addHeaderView(topLayout);
        TextView bottomLayout = new TextView(activityContext);
        bottomLayout.setHeight(AppUtils.dpToPx(activityContext, 12));
        listView.addHeaderView(bottomLayout);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // isNetworkDown comes from BaseFragment; when it is set, a row click shows the
                // login dialog instead of opening the detail page.
                if (isNetworkDown) {
                    LoginHelper.showLoginDialog(handler, activityContext);
                    return;
                }

                // The student is read from the row's tag_1, not from position; header views carry
                // no tag_1, so clicks on them return below.
                ServicePersonalStuEntity.StuInfo stuInfo = (ServicePersonalStuEntity.StuInfo) view.getTag(R.id.tag_1);

                if (stuInfo == null)
                    return;

                selectedStu = stuInfo;

                String strBusId = "";
                // E.g. service type 3, account 42 and job id 7 give
                // "service_type=3&stu_account_id=42&service_personal_job_id=7&show_type=1"; with
                // job id 0 the middle part is left out.
                if (servicePersonalJobId == 0)
                    strBusId = "";
                else
                    strBusId = "&service_personal_job_id=" + servicePersonalJobId;
                FileUriHelper.openWebPage(activityContext,
                        "/m/servicePersonal/toServicePersonalDetailPage?"
                                + "service_type=" + serviceType + "&stu_account_id=" + stuInfo.stu_account_id
                                + strBusId + "&show_type=1");
            }
        });

        lineLoading = rootView.findViewById(R.id.lineLoading);

        //加载或刷新失败时的重试
        lineLoading.setLineLoadingClick(new LineLoadingClickListener() {
            @Override
            public void onClick() {
                // Retry shows the loading state and waits 500 ms before requesting page 1 again.
                loadStuList(true, true);
            }
        });

        // Called last; onActivityCreated calls loadStuList only after initViews returns, so the
        // first request already carries the stored city.
        initCityId();
    }

    //打开网页
    public static void openWebUrl(final Context activityContext, final String url, final String param) {
        // Only urls starting with "http" are opened, which includes https. A url without "?" gets
        // "?param"; one that already has a query gets "&param".
        if (url == null || "".equals(url) || !url.startsWith("http"))
            return;
        // E.g. with param "service_type_id=2", a url ending "/apply" becomes
        // "/apply?service_type_id=2", and one ending "/apply?a=1" becomes
        // "/apply?a=1&service_type_id=2".
        String fullUrl = url;
        if (StringUtil.isNotEmpty(param)) {
            if (fullUrl.indexOf("?") == -1) {
                fullUrl = fullUrl + "?" + param;
            } else {
                fullUrl = fullUrl + "&" + param;
            }
        }
        Intent intent = new Intent(activityContext, UWebActivity.class);
        intent.putExtra("url", fullUrl);
        // The new-task flag lets a non-activity Context start the web activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activityContext.startActivity(intent);
    }

    //加载更多学生
    private void loadMoreStuList() {
        // Incremented on the calling thread before the request; the failure branches undo it so
        // the next attempt asks for the same page.
        pageNum++;
        new Thread(new Runnable() {
            public void run() {
                try {
                    JSONObject requestObj = new JSONObject();
                    JSONObject queryParamJson = new JSONObject();
                    queryParamJson.put("page_size", ServiceLimits.pageSize);
                    queryParamJson.put("page_num", pageNum);
                    queryParamJson.put("timestamp", timestamp);
                    requestObj.put("query_param", queryParamJson);
                    requestObj.put("city_id", cityId);
                    requestObj.put("service_type", serviceType);
                    requestObj.put("order_type", 1);
                    if (servicePersonalJobId > 0)
                        requestObj.put("service_personal_job_id", servicePersonalJobId);

                    ServicePersonalStuEntity stuEntity = requestJson(
                            "shijianke_getServicePersonalStuList", requestObj, ServicePersonalStuEntity.class);

                    if (stuEntity.isSucc()) {
                        // Load-more stays on only when a full page arrived; a short, empty or null
                        // page turns it off.
                        if (stuEntity.service_personal_stu_list != null && stuEntity.service_personal_stu_list.size() == ServiceLimits.pageSize) {
                            refreshLayout.setIsOkLoading(true);
                        } else {
                            refreshLayout.setIsOkLoading(false);
                        }

                        // A null or empty page leaves stuList untouched, so the adapter keeps its
                        // current rows.
                        if (stuEntity.service_personal_stu_list != null && stuEntity.service_personal_stu_list.size() > 0) {
                            // Appends into a copy of the list the adapter holds, then
                            // updateStuAdapter hands the new list over on the handler.
                            List<ServicePersonalStuEntity.StuInfo> newList = new ArrayList<ServicePersonalStuEntity.StuInfo>(stuList);
                            newList.addAll(stuEntity.service_personal_stu_list);
                            stuList = newList;
                        }

                    } else {
                        ToastUtils.showShortToastAsync(activityContext, stuEntity.getAppErrDesc(), handler);
                        // A failed response rolls the page back, like the exception path below.
                        pageNum--;
                    }

                } catch (Exception e) {
                    ToastUtils.showShortToastAsync(activityContext, e.getMessage(), handler);
                    pageNum--;
                } finally {
                    // Every outcome clears the load-more indicator and then hands stuList to the
                    // adapter.
                    refreshLayout.setLoading(handler, false);
                    updateStuAdapter();
                }
            }
        }).start();
    }

    //初始化城市ID
    private void initCityId() {
        // With no context, cityId keeps its default of 0; an empty stored value also leaves it
        // unchanged.
        if (activityContext == null)
            return;
        String strCityId = UserPrefs.getUserIndexCityId(activityContext);
        if (strCityId.length() > 0)
            cityId = Integer.parseInt(strCityId);
    }

    //设置显示是否出现错误
    private void showError(String errDesc, boolean isUseLineLoading) {
        // Delegates to lineLoading with the handler, so the caller may be a worker thread.
        lineLoading.setError(handler, errDesc, isUseLineLoading);
    }

    //更新头部布局实际高度
    private void updateTopPadding(int height) {
        // Skipped until the header and its layout params exist; initViews sets both before its
        // first call.
        if (topLayout == null || topLayout.getLayoutParams() == null)
            return;

        // A positive height gives 10 dp side and 12 dp top padding and shows the indicator; zero
        // leaves only 3 dp top padding and hides the indicator.
        if (height > 0) {
            topLayout.setPadding(AppUtils.dpToPx(activityContext, 10), AppUtils.dpToPx(activityContext, 12), AppUtils.dpToPx(activityContext, 10), 0);
            userViewIndex.setVisibility(View.VISIBLE);
        } else {
            topLayout.setPadding(0, AppUtils.dpToPx(activityContext, 3), 0, 0);
            userViewIndex.setVisibility(View.GONE);
        }
        AbsListView.LayoutParams para = (AbsListView.LayoutParams) topLayout.getLayoutParams();
        para.height = AppUtils.parseIntOrDefault(height);

    }

    //加载banner
    public void loadBanner() {
        // Rotation is stopped first. When there is no current user info, the previous bannerAdList
        // is kept.
        handler.removeCallbacks(bannerSwitchTask);
        if (GlobalState.currentUserInfo != null) {
            bannerAdList = GlobalState.currentUserInfo.service_type_stu_banner_ad_list;
        }

        // With no ads the header is collapsed to height 0 through a posted call to
        // updateTopPadding.
        if (bannerAdList == null || bannerAdList.size() < 1) {
            postTask(new Runnable() {
                @Override
                public void run() {
                    updateTopPadding(0);
                }
            });
        }

        // Runs even with no ads, giving the pager an empty adapter and the indicator a count of 0.
        initBanner();
    }

    //自定义PagerAdapter
    private class BannerPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // Follows bannerViews, which initBanner rebuilds on every banner load.
            return bannerViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(View container, int position) {
            try {
                ((ViewPager) container).addView(bannerViews.get(position % bannerViews.size()), 0);
            } catch (Exception e) {

            }
            return bannerViews.get(position % bannerViews.size());
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
        }
    }

    @Override
    protected void loadData() {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.enableTopBar();
        super.onActivityCreated(savedInstanceState);

        // Views must exist before the loaders touch lineLoading, refreshLayout and listView, so
        // initViews comes first.
        initViews();
        loadStuList(true, false);
        loadBanner();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.activity_common_list, null);
        // The service type comes from the fragment arguments, defaulting to 0, and is used in
        // every request and detail url.
        serviceType = getArguments().getInt("service_type", 0);
        return rootView;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_apply:
                // Applying needs a logged-in user, current user info and its wap url list; the
                // apply url then opens with the service type attached, through openWebUrl, which
                // ignores urls not starting with "http".
                if (LoginHelper.needLogin(activityContext)) {
                    LoginHelper.showLoginDialog(handler, activityContext);
                    return;
                }

                if (GlobalState.currentUserInfo == null) {
                    return;
                }

                AppConfig.WapUrlList wurl = GlobalState.currentUserInfo.wap_url_list;

                if (wurl == null) {
                    return;
                }

                String authUrl = wurl.service_personal_apply_url;
                if (StringUtil.isNotEmpty(authUrl))
                    openWebUrl(activityContext, authUrl, "service_type_id=" + serviceType);
                break;
            case R.id.imgPho:
                // Reads the ad and the one-based index that initBanner stores in each banner
                // view's tags.
                AdvertisementEntity advertisement = (AdvertisementEntity) view.getTag(R.id.tag_1);
                int bannerIndex = AppUtils.parseIntOrDefault(view.getTag(R.id.tag_2));
                ShareAdHelper.handleAdClick(activityContext, handler, advertisement, bannerIndex, 0);
                break;

        }
    }
}
