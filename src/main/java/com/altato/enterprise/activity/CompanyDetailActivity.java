/*
 * Shows one enterprise's public profile: it reads the company id, account id and two display flags
 * from the launching intent, fetches the basic profile, then that company's job list, and fills
 * the header, description, address, live-photo strip, job list and follow button. loadCompanyInfo
 * runs the profile request through executeReq with a LifecycleCallback; on success it stores the
 * profile, replaces accountId with the server's account_id, runs loadJobList, and only then posts
 * bindCompanyInfo through handler. View changes from request code go through handler.postTask or
 * post. The follow/unfollow requests, chat, call and bus-query clicks all depend on accountId and
 * companyInfo from that first load. The retry tap, refreshMet and some activity results run the
 * same load again.
 */
package com.altato.enterprise.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.ralvonia.utillibrary.ImageLoader;
import com.ralvonia.utillibrary.StatusBarUtil;
import com.ralvonia.utillibrary.StringUtil;
import com.ralvonia.utillibrary.ToastUtils;
import com.ixnotro.jkzhaopin.R;
import com.altato.AppLogger;
import com.altato.AppUtils;
import com.altato.EnterpriseProfile;
import com.altato.GlobalState;
import com.altato.JobEntity;
import com.altato.JobListResult;
import com.altato.LifecycleCallback;
import com.altato.LineLoadingClickListener;
import com.altato.MessageType2;
import com.altato.ResultCallback9;
import com.altato.ServerApi;
import com.altato.UserPrefs;
import com.altato.activity.BaseActivity;
import com.altato.activity.MainAppActivityNew;
import com.altato.lib.CircleImageView;
import com.altato.lib.LineLoading;
import com.altato.user.activity.QueryBusActivity;
import com.altato.user.activity.UserChatActivity;
import com.altato.user.adapter.JobListAdapter;
import com.altato.user.entity.LivePhotoInfo;
import com.altato.user.entity.ServicePaymentInfo;

import java.util.List;

import org.json.JSONObject;

/**
 * Registered with ARouter under this path, so a route-based launch must supply the same extra keys
 * that launch and launchForResult set; otherwise the id falls back to 0 and the account id to
 * null.
 */
@Route(path = "/other/EntInfoActivity")
public class CompanyDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Read from the "companyId" extra and 0 when absent; a value of 0 or less leaves enterprise_id
     * out of the profile request, so the lookup then relies on accountId alone.
     */
    public int enterpriseId;
    /**
     * Starts as the intent extra and is replaced by the profile's account_id after each successful
     * load; it is sent as ent_account_id by the follow requests and used as the chat target.
     */
    private String accountId;

    private CircleImageView headImage;// 头像
    private TextView nameText;// 名称

    private ListView jobListView;
    // 地址布局
    private LinearLayout addressLayout;
    private TextView addressText;
    private TextView industryText;// 行业

    private TextView descText;// 公司简介内容

    private TextView focusText;

    /**
     * Set from student_focus_status only when showEdit is false, and flipped only after a follow
     * or unfollow request succeeds; onClick uses it to pick which of the two requests to send.
     */
    private boolean isFollowing;
    /**
     * When true the edit text is shown and the follow button hidden, and the follow status from
     * the server is not read.
     */
    private boolean showEdit;
    /**
     * When true both the call and IM buttons are shown; otherwise both are hidden.
     */
    private boolean showImPhone;

    private ImageView imButton;
    private ImageView callButton;

    /**
     * Null until the first profile request succeeds; bindCompanyInfo and the avatar and address
     * clicks test for that before reading it.
     */
    private EnterpriseProfile companyInfo;

    private TextView editResumeText;// 编辑简历

    private ImageView returnButton;

    private TextView emptyText;// 没有职位提示

    private LineLoading loadingView;

    private LinearLayout descLayout;
    private LinearLayout photoLayout;
    /**
     * Inflated in initView and attached to the list as a footer; updateJobAdapter shows it only
     * when there are jobs.
     */
    private View footerView;
    private LinearLayout photoContainer;
    private TextView listTitleText;
    /**
     * Created on the first updateJobAdapter run and reused afterwards, with setJobs swapping in
     * each new list.
     */
    JobListAdapter jobAdapter;
    /**
     * Replaced by each successful job-list response and may be null when the server sends no list;
     * a failed request leaves the previous value in place.
     */
    List<JobEntity> jobList;

    @Override
    protected void setStatusBar() {
        StatusBarUtil.INSTANCE.setLightMode(this);
        StatusBarUtil.INSTANCE.setColor(this, ContextCompat.getColor(this, R.color.company_top), 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSwipeBackEnable(false);
        setContentView(R.layout.u_stationdetail_company);

        // The extras must be read before initView, because initView uses showEdit to decide
        // whether the follow button is visible.
        enterpriseId = getIntent().getIntExtra("companyId", 0);
        accountId = getIntent().getStringExtra("accountId");
        showEdit = getIntent().getBooleanExtra("isShowEdit", false);
        showImPhone = getIntent().getBooleanExtra("isShowIMPhone", false);

        initView();
        // 获取数据
        loadCompanyInfo(false, true);
    }

    /**
     * The retry tap passes showLoading true so the loading view shows its spinner at start; the
     * silent refresh paths pass false and only close the load dialog at the end.
     */
    private void loadCompanyInfo(final boolean isRefresh, final boolean showLoading) {

        executeReq(new LifecycleCallback() {
            @Override
            public void onStart() throws Exception {
                if (showLoading)
                    loadingView.setShowLoadding();
            }

            @Override
            public void onError(String s) throws Exception {
                showMsg(s);
            }

            @Override
            public void onStop() throws Exception {
                closeLoadDialog();
            }

            @Override
            public void onFinish() throws Exception {
                // Each id is sent only when present: launch(ctx, 0, "abc", ...) sends just
                // account_id "abc", while an id of 12 with a null account id sends just
                // enterprise_id 12.
                JSONObject params = new JSONObject();
                if (enterpriseId > 0) {
                    params.put("enterprise_id", enterpriseId);
                }
                if (StringUtil.isNotEmpty(accountId)) {
                    params.put("account_id", accountId);
                }
                ResultCallback9<EnterpriseProfile> callback = new ResultCallback9<EnterpriseProfile>() {

                    @Override
                    public void onFailure(String errMsg) {
                        AppLogger.logDebug("onFail: " + errMsg);
                        // A failed profile load is shown in the loading view with the error flag
                        // set, and nothing else is bound.
                        setListState(errMsg, true);
                    }


                    @Override
                    public void onSuccess(EnterpriseProfile companyInfo) {
                        // The same profile object is also published to GlobalState.appConfig for
                        // code outside this screen.
                        CompanyDetailActivity.this.companyInfo = companyInfo;
                        GlobalState.appConfig = CompanyDetailActivity.this.companyInfo;
                        // Taking account_id from the server lets a launch that carried only the
                        // enterprise id still follow, unfollow and chat.
                        accountId = companyInfo.account_id;

                        // executeReq inside loadJobList returns its result directly, so the job
                        // request finishes before bindCompanyInfo is posted below.
                        loadJobList((int) companyInfo.enterprise_id);

                        handler.postTask(new Runnable() {
                            @Override
                            public void run() {
                                bindCompanyInfo();
                            }
                        });
                    }
                };
                executeReq("shijianke_getEnterpriseBasicInfo", params, EnterpriseProfile.class, callback);
            }
        });
    }

    /**
     * Asks for the company's own jobs with query_type 4, adding ent_id unless the id is -1, and
     * adding a coordinate block when both stored coordinates are present. A non-empty list clears
     * the loading state, an empty or null list shows a notice, and a server failure shows its
     * error text with the error flag.
     */
    private void loadJobList(final int enterpriseId) {
        loadingView.setShowLoadding();
        try {
            final JSONObject params = new JSONObject();
            params.put("query_type", 4);
            if (enterpriseId != -1)
                params.put("ent_id", enterpriseId);

            JSONObject coordQuery = new JSONObject();

            String latitude = UserPrefs.getLatitude(mContext);
            String longitude = UserPrefs.getLongitude(mContext);
            // Coordinates are sent only in pairs: a stored latitude "31.2" with an empty longitude
            // sends an empty query_condition object instead.
            if (StringUtil.isNotEmpty(latitude) && StringUtil.isNotEmpty(longitude)) {
                coordQuery.put("coord_use_type", 1);
                coordQuery.put("coord_latitude", Double.parseDouble(latitude));
                coordQuery.put("coord_longitude", Double.parseDouble(longitude));
            }
            params.put("query_condition", coordQuery);

            JobListResult result = (JobListResult) executeReq("shijianke_getEnterpriseSelfJobList_v2", params, JobListResult.class);

            if (result.isSucc()) {
                jobList = result.job_list;

                if (jobList != null && jobList.size() >= 1) {
                    setListState(null, false);
                } else {
                    setListState("暂时没有发布成功的职位", false);
                }
            } else {
                setListState(result.getAppErrDesc(), true);
            }

        } catch (Exception ex) {
            // Any exception, including a stored coordinate that Double.parseDouble rejects, ends
            // up as a toast rather than a list state.
            ToastUtils.showShortToastAsync(mContext, ex.getMessage(), handler);
        } finally {
            // Runs in finally so the list, footer and empty text are refreshed on every outcome,
            // using whatever jobList holds at that point.
            updateJobAdapter();
        }
    }

    public static void launch(Context cxt, int enterpriseId, String accountId, boolean showEdit, boolean showIMPhone) {
        Intent it = new Intent(cxt, CompanyDetailActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets this be started from a Context that is not an Activity.
        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        it.putExtra("companyId", enterpriseId);
        it.putExtra("accountId", accountId);
        it.putExtra("isShowEdit", showEdit);
        it.putExtra("isShowIMPhone", showIMPhone);

        cxt.startActivity(it);
    }

    /**
     * Opens in non-edit mode with call and IM hidden; the caller gets RESULT_OK back from both the
     * back key and the return button.
     */
    public static void launchForResult(Activity cxt, int enterpriseId, String accountId, int requestCode) {
        Intent it = new Intent(cxt, CompanyDetailActivity.class);
        it.putExtra("companyId", enterpriseId);
        it.putExtra("accountId", accountId);
        it.putExtra("isShowEdit", false);
        it.putExtra("isShowIMPhone", false);
        cxt.startActivityForResult(it, requestCode);
    }

    private void bindCompanyInfo() {
        // Guards against being run before a profile has been stored.
        if (this.companyInfo == null)
            return;

        EnterpriseProfile companyInfo = this.companyInfo;

        if (showEdit) {
            editResumeText.setVisibility(View.VISIBLE);
        } else {
            editResumeText.setVisibility(View.GONE);
            // Only a status of exactly 1 counts as following; any other value shows the follow
            // label.
            isFollowing = companyInfo.student_focus_status == 1 ? true : false;
            updateFocusButton(isFollowing);
        }

        if (showImPhone) {
            callButton.setVisibility(View.VISIBLE);
            imButton.setVisibility(View.VISIBLE);
        } else {
            callButton.setVisibility(View.GONE);
            imButton.setVisibility(View.GONE);
        }

        // 头像
        String url = this.companyInfo.profile_url;
        headImage.setBorder(0, 0);
        // The avatar is loaded, and tapping it enabled, only when a URL is present; otherwise the
        // view keeps its layout default and ignores taps.
        if (url != null && url.length() > 0) {
            ImageLoader.display(headImage, url, mContext);
            headImage.setOnClickListener(this);
        }

        industryText.setText(companyInfo.industry_name);
        // The description is trimmed before display; a null or empty one hides the whole
        // description block.
        if (!TextUtils.isEmpty(companyInfo.desc))
            descText.setText(companyInfo.desc.trim());
        else {
            descLayout.setVisibility(View.GONE);
        }

        // The company name wins over true_name; when both are empty the name view is left as the
        // layout set it.
        if (StringUtil.isNotEmpty(companyInfo.enterprise_name)) {
            nameText.setText(companyInfo.enterprise_name);
            nameText.setVisibility(View.VISIBLE);
        } else if (StringUtil.isNotEmpty(companyInfo.true_name)) {
            nameText.setText(companyInfo.true_name);
            nameText.setVisibility(View.VISIBLE);
        }

        EnterpriseProfile info = this.companyInfo;
        // Parts are joined with no separator in city, area, street order: city "A", area "B" and
        // street "C" give "ABC", and all three empty hides the address row.
        StringBuilder addressBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(info.company_city_name)) {
            addressBuilder.append(info.company_city_name);
        }
        if (!TextUtils.isEmpty(info.company_area_name)) {
            addressBuilder.append(info.company_area_name);
        }
        if (!TextUtils.isEmpty(info.company_address)) {
            addressBuilder.append(info.company_address);
        }
        String address = addressBuilder.toString();
        if (!TextUtils.isEmpty(address)) {
            addressText.setText(address);
        } else {
            addressLayout.setVisibility(View.GONE);
        }

        List<LivePhotoInfo> livePhotos = info.live_photo;
        if (livePhotos != null && !livePhotos.isEmpty()) {
            addLivePhotos();
        } else {
            photoLayout.setVisibility(View.GONE);
        }


        // The mask view is hidden only when all three info sections have been hidden.
        if (descLayout.getVisibility() == View.GONE
                && addressLayout.getVisibility() == View.GONE
                && photoLayout.getVisibility() == View.GONE) {

            findViewById(R.id.v_mask).setVisibility(View.GONE);
        }
        // Clears the loading view's state once the header has been bound.
        setListState(null, false);
    }

    /**
     * Posts to the UI thread so request code can call it; callers pass (null, false) when content
     * is ready, a notice with false for an empty list, and a message with true for failures.
     */
    private void setListState(final String message, final boolean error) {
        post(new Runnable() {
            @Override
            public void run() {
                loadingView.setError(handler, message, error);
            }
        });
    }

    /**
     * Posted so the follow requests can call it from their callbacks; the label and its color
     * switch together.
     */
    private void updateFocusButton(final boolean isFollowing) {
        post(new Runnable() {
            @Override
            public void run() {
                if (isFollowing) {
                    focusText.setText("已关注");
                    focusText.setTextColor(ContextCompat.getColor(mContext, R.color.text_content_zp));
                } else {
                    focusText.setText("关注");
                    focusText.setTextColor(ContextCompat.getColor(mContext, R.color.green_home_2019));
                }
            }
        });
    }

    /**
     * On the first run the adapter is built around jobList, which may still be null; later runs
     * hand the new list to the same adapter. The footer and list title show only when there is at
     * least one job, the empty text otherwise.
     */
    private void updateJobAdapter() {
        handler.postTask(new Runnable() {
            @Override
            public void run() {
                if (jobAdapter == null) {
                    jobAdapter = new JobListAdapter(CompanyDetailActivity.this.mContext, jobList, true);
                    jobAdapter.setShowBottomLine(false);
                    jobListView.setAdapter(jobAdapter);
                } else
                    jobAdapter.setJobs(jobList);

                if (jobList == null || jobList.isEmpty()) {
                    footerView.setVisibility(View.GONE);
                    listTitleText.setVisibility(View.GONE);
                    emptyText.setVisibility(View.VISIBLE);
                } else {
                    footerView.setVisibility(View.VISIBLE);
                    listTitleText.setVisibility(View.VISIBLE);
                    emptyText.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Rebuilds the live-photo strip from companyInfo.live_photo, each image 160dp wide with a 10dp
     * end margin and corners rounded by Glide's RoundedCorners with radius 10.
     */
    private void addLivePhotos() {
        List<LivePhotoInfo> livePhotos = this.companyInfo.live_photo;
        // All URLs are joined with a trailing comma, so two photos "u1" and "u2" give "u1,u2,",
        // and the viewer gets that string together with the tapped index.
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < livePhotos.size(); i++) {
            builder.append(livePhotos.get(i).live_photo).append(",");
        }
        String urls = builder.toString();
        // Clearing first stops a repeated bind from adding the photos twice.
        photoContainer.removeAllViews();
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                AppUtils.dpToPx(this, 160), LinearLayout.LayoutParams.MATCH_PARENT);
        RoundedCorners roundedCorners = new RoundedCorners(10);
        RequestOptions options = new RequestOptions().fitCenter();
        RequestOptions optionsTransform = RequestOptions.bitmapTransform(roundedCorners);
        lp.setMarginEnd(AppUtils.dpToPx(this, 10));
        for (int i = 0; i < livePhotos.size(); i++) {
            ImageView imgPhoto = new ImageView(this);
            imgPhoto.setLayoutParams(lp);
            imgPhoto.setScaleType(ImageView.ScaleType.FIT_XY);
            // Copied into a final local so each click listener keeps the index of its own photo.
            final int position = i;
            Glide.with(this)
                    .load(livePhotos.get(i).live_photo)
                    .apply(optionsTransform)
                    .placeholder(R.drawable.icon_photo_place_holder)
                    .into(imgPhoto);
            imgPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtils.viewImageAt(mContext, urls, position);
                }
            });

            photoContainer.addView(imgPhoto);
            photoContainer.invalidate();
        }
    }

    /**
     * Binds every view and listener once, before any data arrives.
     */
    @SuppressLint({"NewApi", "InlinedApi"})
    private void initView() {
        photoLayout = findViewById(R.id.ll_photo);
        addressText = findViewById(R.id.tv_address);
        addressLayout = findViewById(R.id.ll_address);
        findViewById(R.id.rl_address).setOnClickListener(this);
        emptyText = findViewById(R.id.tv_empty);
        industryText = findViewById(R.id.tv_industry_name);
        listTitleText = findViewById(R.id.tv_list_title);
        jobListView = findViewById(R.id.lvData);
        photoContainer = findViewById(R.id.ll_photo_container);

        footerView = LayoutInflater.from(mContext).inflate(R.layout.item_lv_footer, null);
        // The footer is added before updateJobAdapter sets an adapter, which older ListView
        // versions require.
        jobListView.addFooterView(footerView);
        descLayout = this.findViewById(R.id.ll_desc);
        editResumeText = this.findViewById(R.id.txtEditUserResume);
        editResumeText.setOnClickListener(this);
        returnButton = this.findViewById(R.id.img_return);
        returnButton.setOnClickListener(this);
        loadingView = findViewById(R.id.lineLoading);
        loadingView.setLineLoadingClick(new LineLoadingClickListener() {
            @Override
            public void onClick() {
                // A tap on the loading view retries the whole load, with the spinner shown.
                loadCompanyInfo(true, true);
            }
        });

        // im
        imButton = findViewById(R.id.img_to_im);
        imButton.setOnClickListener(this);
        // call
        callButton = findViewById(R.id.img_to_call);
        callButton.setOnClickListener(this);
        // 头像
        headImage = findViewById(R.id.civ_head);
        // 名称
        nameText = findViewById(R.id.tv_name);
        // 是否关注
        focusText = findViewById(R.id.tv_guanzhu);
        focusText.setOnClickListener(this);

        // The follow button is hidden in edit mode; this relies on showEdit having been read in
        // onCreate.
        if (showEdit) {
            focusText.setVisibility(View.GONE);
        } else {
            focusText.setVisibility(View.VISIBLE);
        }

        descText = findViewById(R.id.tv_desc);
    }

    /**
     * Sends the current accountId to the unfollow API. isFollowing and the label change only after
     * the server reports success, and on failure only the server's error text is shown.
     */
    private void cancelFocus() {
        executeReq(new LifecycleCallback() {
            @Override
            public void onStart() throws Exception {
                showLoadDialog("取消关注中...");
            }

            @Override
            public void onError(String s) throws Exception {
                showMsg(s);
            }

            @Override
            public void onStop() throws Exception {
                closeLoadDialog();
            }

            @Override
            public void onFinish() throws Exception {
                final JSONObject params = new JSONObject();
                params.put("ent_account_id", accountId);
                ServicePaymentInfo result = (ServicePaymentInfo) executeReq("shijianke_cancelFocusEnt", params, ServicePaymentInfo.class);
                if (result.isSucc()) {
                    handler.postTask(new Runnable() {
                        @Override
                        public void run() {
                            isFollowing = false;
                            updateFocusButton(isFollowing);

                            showMsg("成功取消关注");
                            callActivityInterface();
                        }
                    });
                } else {
                    showMsg(result.getAppErrDesc());
                }
            }
        });
    }

    /**
     * Mirrors cancelFocus: the follow request uses the same ent_account_id, and the state flips to
     * following only after the server reports success.
     */
    private void focusCompany() {
        executeReq(new LifecycleCallback() {
            @Override
            public void onStart() throws Exception {
                showLoadDialog("关注中...");
            }

            @Override
            public void onError(String s) throws Exception {
                showMsg(s);
            }

            @Override
            public void onStop() throws Exception {
                closeLoadDialog();
            }

            @Override
            public void onFinish() throws Exception {
                final JSONObject params = new JSONObject();
                params.put("ent_account_id", accountId);
                ServicePaymentInfo result = (ServicePaymentInfo) executeReq("shijianke_stuFocusEnt", params, ServicePaymentInfo.class);
                if (result.isSucc()) {
                    handler.postTask(new Runnable() {
                        @Override
                        public void run() {
                            isFollowing = true;
                            updateFocusButton(isFollowing);

                            showMsg("关注成功");
                            callActivityInterface();
                        }
                    });
                } else {
                    showMsg(result.getAppErrDesc());
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result codes 50, 14 and 7 cause a silent profile reload and a refresh of the main pages;
        // every other code only reaches the superclass.
        if (resultCode == 50 || resultCode == 14 || resultCode == 7) {
            loadCompanyInfo(false, false);
            MainAppActivityNew.refreshPages();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Returns RESULT_OK so a caller that used launchForResult always gets a result, the same
        // one the return button sets.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onClick(View v) {
        // Empty-string fallback for the address parts built in the rl_address case.
        String str = "";
        switch (v.getId()) {
            case R.id.img_return:
                // 返回
                setResult(RESULT_OK);
                finish();
                break;

            case R.id.img_to_call: // 电话
                // Dials the company's telphone from the user's stored phone through ServerApi, so
                // the profile must have loaded before this button is tapped.
                ServerApi.callFreePhone(mContext, UserPrefs.getUserPhone(mContext), companyInfo.telphone, handler, true, false);
                break;

            case R.id.img_to_im: // im
                // Opens an enterprise-type chat with accountId turned into a string.
                UserChatActivity.startChat(mContext, handler, null, "" + accountId, MessageType2.Ent);
                break;

            case R.id.civ_head: // 头像
                if (this.companyInfo != null) {
                    AppUtils.viewImage(mContext, this.companyInfo.profile_url);
                }
                break;

            case R.id.tv_guanzhu:
                // The current follow state picks the request: following sends the unfollow call,
                // anything else sends the follow call.
                if (isFollowing) {
                    cancelFocus();
                } else {
                    focusCompany();
                }
                break;
            case R.id.rl_address:

                EnterpriseProfile info = this.companyInfo;
                // 企业信息尚未加载完成
                if (info == null) {
                    break;
                }

                // A missing city, area or street falls back to the empty string.
                String areaName = str;
                if(StringUtil.isNotEmpty(info.company_area_name)){
                    areaName = info.company_area_name;
                }
                String address = (info.company_city_name == null ? str : info.company_city_name)
                        + areaName + (info.company_address == null ? str : info.company_address);
                Intent i = new Intent(this, QueryBusActivity.class);
                i.putExtra("address", address);
                startActivity(i);
                break;
            default:
                break;
        }
    }

    @Override
    public void showMsg(String msg) {
        // Toasts through handler, so request callbacks can call it from any thread.
        ToastUtils.showShortToastAsync(mContext, msg, handler);
    }

    @Override
    protected void refreshMet() {
        loadCompanyInfo(false, false);
        MainAppActivityNew.refreshPages();
    }
}
