/*
 * Shows the user's job applications in a list with pull-to-refresh, load-more paging and an extra
 * footer that expands the history. loadData runs requestList in a background task. requestList
 * fetches the current entries, and when there are none it fetches the first history page instead.
 * The response goes into the shared field data, and refreshList builds or updates the adapter on
 * the UI thread and sets the history link and end footer. loadHistory and loadMore each run on a
 * new thread, use the shared pageNum counter and append their pages to data.apply_job_list. The
 * adapter's row buttons open the complaint screen, cancel the application, confirm on board, or
 * open the contact dialog.
 */
package com.altato.fragments;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import autodispose2.AutoDispose;
import autodispose2.AutoDisposeConverter;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import cc.ralvonia.messagelibrary.IMHelper;

import com.ralvonia.utillibrary.BackgroundTask;
import com.ralvonia.utillibrary.StringUtil;
import com.ralvonia.utillibrary.ToastUtils;
import com.ralvonia.widgetlibrary.widget.MyRefreshLayout;
import com.ixnotro.jkzhaopin.MyApplication;
import com.ixnotro.jkzhaopin.R;
import com.altato.AppUtils;
import com.altato.ApiRequest2;
import com.altato.ContactType;
import com.altato.DialogUtil;
import com.altato.Callback;
import com.altato.ResultCallback3;
import com.altato.ServiceLimits;
import com.altato.UserPrefs;
import com.altato.activity.BaseFragment;
import com.altato.activity.CLoginActivity;
import com.altato.activity.PJobDetailActivity;
import com.altato.lib.LineLoading;
import com.altato.LineLoadingClickListener;
import com.altato.user.adapter.ApplyJobAdapter;
import com.altato.user.dialog.ContactDialog;
import com.altato.user.dialog.ConfirmDialog;
import com.altato.user.entity.ApplyJobDetailEntity;
import com.altato.user.entity.ApplyJobListResponse;
import com.altato.user.entity.PickerItem;
import com.altato.user.entity.ServicePaymentInfo;
import com.altato.widget.ComplaintView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class UserEnrollFragment extends BaseFragment implements View.OnClickListener
{
    /**
     * Inflated in initViews and added as the second list footer; updateHistoryHeader sets its
     * height, where 0 hides it and 150 shows the history count link.
     */
    View view_history;
    private View footerView;
    LinearLayout ll_Txt;
    /**
     * End-of-list text; it is shown when the last history page is shorter than
     * ServiceLimits.pageSize, or when there is no history to expand.
     */
    private TextView footerText;
    TextView h_txt;
    ListView listView;
    LineLoading lineLoading;
    MyRefreshLayout refreshLayout;
    /**
     * History page last requested. requestList(1) and loadHistory reset it to 1, loadMore
     * increments it before its request and decrements it again if the request fails.
     */
    int pageNum = 1;
    /**
     * Latest list response, shared across threads. requestList replaces it and sets it to null on
     * failure, loadHistory and loadMore append pages to its list, and refreshList and
     * updateHistoryHeader read it.
     */
    ApplyJobListResponse data;
    /**
     * Created on the first refreshList call with its four listeners; later calls pass the new data
     * through updateData.
     */
    ApplyJobAdapter adapter;
    /**
     * These four values are filled by the contact listener for the row last clicked and read
     * later, when the contact dialog reports a choice. Each click overwrites only the fields for
     * the options it adds, and nothing clears them.
     */
    private String wechatContent = "";
    private String qqContent = "";
    private String phoneContent = "";
    private String sparePhoneContent="";
    /**
     * Cleared and rebuilt on every contact click, then handed to ContactDialog.
     */
    private List<PickerItem> contactItems = new ArrayList<>();
    /**
     * Row used for the IM option; it is set only when MyApplication.isOpenIm() is true.
     */
    private ApplyJobDetailEntity imJob;

    /**
     * Takes the row's entry from the clicked view's tag and asks for confirmation. Only OK calls
     * cancelApplyJob, which the dialog text describes as final, with no way to apply again.
     */
    private void cancelApply(final View v) {
        final ApplyJobDetailEntity applyJob = (ApplyJobDetailEntity) v.getTag();

        new ConfirmDialog(activityContext, "确定", "取消", "每个职位只能报名一次，取消报名后无法再次报名，确定取消？", "提示").setOkListener(new ConfirmDialog.OnOkListener() {
            @Override
            public void onOk() {
                cancelApplyJob(applyJob.apply_job_id, applyJob);
            }
        });
    }

    /**
     * in_history tells the redraw which list was just loaded. With 0 (current entries) it shows
     * the history link if any history exists, otherwise it hides the link and shows the end
     * footer. With 1 (history) it hides the link. Any other value leaves both unchanged.
     */
    private void refreshList(final int in_history) {
        handler.postTask(new Runnable() {
            public void run() {
                // The adapter is built with null, not with a response that has no list. Later
                // updates pass data through unchanged.
                ApplyJobListResponse appData = (data == null || data.apply_job_list == null) ? null : data;
                if (adapter == null) {
                    adapter = new ApplyJobAdapter(activityContext, appData, handler);
                    // The question button opens the complaint screen for the row's job_id.
                    adapter.setQuestionListener(new ApplyJobAdapter.ViewClickListener() {
                        @Override
                        public void onViewClick(View v) {
                            ApplyJobDetailEntity applyJob = (ApplyJobDetailEntity) v.getTag();
                            int jobId = applyJob.job_id;
                            ComplaintView.Companion.toComplaintEntActivity(activityContext, jobId);
                        }
                    });
                    // The listener set through setPhoneListener starts cancellation of the
                    // application.
                    adapter.setPhoneListener(new ApplyJobAdapter.ViewClickListener() {
                        @Override
                        public void onViewClick(View v) {
                            cancelApply(v);
                        }
                    });
                    // The listener set through setItemListener asks whether to confirm on board.
                    adapter.setItemListener(new ApplyJobAdapter.ViewClickListener() {
                        @Override
                        public void onViewClick(View v) {
                            askConfirmOnBoard(v);
                        }
                    });
                    adapter.setContactListener(new ApplyJobAdapter.ViewClickListener() {
                        @Override
                        public void onViewClick(View v) {
                            contactItems.clear();
                            ApplyJobDetailEntity applyJob = (ApplyJobDetailEntity) v.getTag();
                            // The first non-empty field, in the order WeChat public account,
                            // WeChat ID, QQ group, QQ number, phone, gives at most one primary
                            // option. IM and the spare phone are added on their own. Example: a
                            // row with only qq_group and spare_phone_number set gets QQGroup, then
                            // IM if it is open, then SparePhone.
                            if (!TextUtils.isEmpty(applyJob.wechat_public)) {
                                contactItems.add(new PickerItem(ContactType.WeChatPublic.getCode(), "复制微信公众号并打开微信"));
                                wechatContent = applyJob.wechat_public;
                            } else if (!TextUtils.isEmpty(applyJob.wechat_number)) {
                                contactItems.add(new PickerItem(ContactType.WeChatNumber.getCode(), "复制微信号并打开微信"));
                                wechatContent = applyJob.wechat_number;
                            } else if (!TextUtils.isEmpty(applyJob.qq_group)) {
                                contactItems.add(new PickerItem(ContactType.QQGroup.getCode(), "复制QQ群号并打开QQ"));
                                qqContent = applyJob.qq_group;
                            } else if (!TextUtils.isEmpty(applyJob.qq_number)) {
                                contactItems.add(new PickerItem(ContactType.QQNumber.getCode(), "复制QQ号并打开QQ"));
                                qqContent = applyJob.qq_number;
                            } else if (!TextUtils.isEmpty(applyJob.contact_phone_num)) {
                                contactItems.add(new PickerItem(ContactType.PHONE.getCode(), "电话联系"));
                                phoneContent = applyJob.contact_phone_num;
                            }
                            if (MyApplication.isOpenIm()) {
                                contactItems.add(new PickerItem(ContactType.IM.getCode(), "在线聊天"));
                                imJob = applyJob;
                            }
                            if (!TextUtils.isEmpty(applyJob.spare_phone_number)) {
                                contactItems.add(new PickerItem(ContactType.SparePhone.getCode(), "备用联系方式"));
                                sparePhoneContent = applyJob.spare_phone_number;
                            }
                            // With no option at all, the user gets a toast and no dialog is shown.
                            if (contactItems.size() == 0) {
                                ToastUtils.showShortToast(activityContext, "暂无联系方式");
                                return;
                            }
                            ContactDialog contactDialog = new ContactDialog.Builder().items(contactItems).callback(new ResultCallback3() {
                                @Override
                                public void callback(Object obj) {
                                    PickerItem item = (PickerItem) obj;
                                    // The picked item's id is turned back into a ContactType to
                                    // choose the action.
                                    ContactType contactType = ContactType.valueOf(item.getId());
                                    switch (contactType) {
                                        case WeChatPublic:
                                        case WeChatNumber:
                                            // WeChat and QQ choices copy the stored value, then
                                            // open the app only if it is installed, and otherwise
                                            // toast a hint to install it.
                                            AppUtils.copyToClipboard(activityContext, wechatContent);
                                            ToastUtils.showShortToastAsync(activityContext, "复制成功", handler);
                                            if (AppUtils.isWeChatInstalled(activityContext)) {
                                                AppUtils.openWeChat(activityContext);
                                            } else {
                                                ToastUtils.showShortToastAsync(activityContext, "您还没有安装微信，请先安装微信！", handler);
                                            }
                                            break;
                                        case QQGroup:
                                        case QQNumber:
                                            AppUtils.copyToClipboard(activityContext, qqContent);
                                            ToastUtils.showShortToastAsync(activityContext, "复制成功", handler);
                                            if (AppUtils.isQqInstalled(activityContext)) {
                                                AppUtils.openQq(activityContext);
                                            } else {
                                                ToastUtils.showShortToastAsync(activityContext, "您还没有安装QQ，请先安装QQ！", handler);
                                            }
                                            break;
                                        case IM:
                                            // Chat opens only for a remembered row whose
                                            // ent_account_id is nonzero. Both converters stop
                                            // their work at this fragment's ON_DESTROY.
                                            if (imJob != null && imJob.ent_account_id != 0) {
                                                IMHelper.openChatWithEnt(activityContext, imJob.job_id, String.valueOf(imJob.ent_account_id), bindAutoDispose(), bindAutoDispose());
                                            }
                                            break;
                                        case SparePhone:
                                            // The spare number is only copied, not dialed; PHONE
                                            // below dials phoneContent.
                                            AppUtils.copyToClipboard(activityContext, sparePhoneContent);
                                            showMsg("复制成功");
                                            break;
                                        case PHONE:
                                            AppUtils.dialPhone(activityContext,phoneContent);
                                            break;
                                    }
                                }
                            }).build();
                            contactDialog.show(getChildFragmentManager(), "dialog_contact");
                        }
                    });
                } else
                    adapter.updateData(data);
                // The adapter is set on the list on every redraw, including when it already
                // existed.
                listView.setAdapter(adapter);
                if(in_history==0){
                    // A current list with any history shows the link at height 150 and hides the
                    // end footer. With no history the link collapses to 0 and the footer is shown.
                    if(data.apply_job_count_in_history>0){
                        footerText.setVisibility(View.GONE);
                        updateHistoryHeader(150);
                    } else {
                        updateHistoryHeader(0);
                        setFooterVisibility(View.VISIBLE);
                    }
                } else if(in_history==1){
                    updateHistoryHeader(0);
                }
            }
        });
    }

    private void loadData(final boolean showProgress, final boolean delay) {
        // The login button is hidden first so that a prompt from an earlier failed load does not
        // stay on screen.
        lineLoading.setLoginBtnHideOrShow(false);
        // When isNetworkDown is true, no request is made; the view instead shows a not-logged-in
        // message and a button that opens CLoginActivity with MustLogin set.
        if (isNetworkDown) {
            lineLoading.setImgAndError(handler, "您还没登录唷", "登录后解锁更多惊喜！", R.drawable.user_search_no_data, 100, 100, false);
            lineLoading.setLoginBtnHideOrShow(true, new Callback() {
                @Override
                public void callback(Object obj) {
                    Intent intent = new Intent(activityContext, CLoginActivity.class);
                    intent.putExtra("MustLogin", true);
                    startActivity(intent);
                }
            });
            return;
        }
        if (showProgress)
            lineLoading.setShowLoadding();
        // showProgress shows the loading view before the request starts. delay waits 500 ms on the
        // background thread first, as used by pull-to-refresh and the retry button.
        runWithCheck(new BackgroundTask() {
            @Override
            public void doInBackground() throws InterruptedException {
                try {
                    if (delay)
                        Thread.sleep(500);
                    requestList(0);
                } catch (Exception ex) {
                    // Any exception from requestList ends up as a toast, including JSON errors and
                    // a NumberFormatException from bad stored coordinates.
                    ToastUtils.showShortToastAsync(activityContext, ex.getMessage(), handler);
                } finally {
                    // The refresh animation is finished on success and on failure alike.
                    refreshLayout.finishRefresh(handler);
                }
            }
        });
    }

    /**
     * Fetches one list on the calling background thread. With in_history 0 it asks for current
     * entries and sends no paging; with 1 it asks for the first history page of
     * ServiceLimits.pageSize entries. On success the response replaces data. On failure data
     * becomes null and load-more is turned off.
     */
    private void requestList(int in_history) throws JSONException {
        JSONObject postData = new JSONObject();
        if (in_history == 1) {
            pageNum = 1;
            JSONObject queryParam = new JSONObject();
            queryParam.put("page_size", ServiceLimits.pageSize);
            queryParam.put("page_num", pageNum);
            // The timestamp from the previous response is sent only when there is one, so the
            // first history request after a failed load goes without it.
            if (data != null && data.query_param != null)
                queryParam.put("timestamp", data.query_param.timestamp);
            postData.put("query_param", queryParam);
        }
        JSONObject queryCondition = new JSONObject();
        String latStr = UserPrefs.getLatitude(activityContext);
        String lngStr = UserPrefs.getLongitude(activityContext);
        // Coordinates are sent only when both latitude and longitude are stored; otherwise
        // query_condition goes out as an empty object.
        if (StringUtil.isNotEmpty(latStr) && StringUtil.isNotEmpty(lngStr)) {
            queryCondition.put("coord_use_type", 1);
            queryCondition.put("coord_latitude", Double.parseDouble(latStr));
            queryCondition.put("coord_longitude", Double.parseDouble(lngStr));
        }
        postData.put("query_condition", queryCondition);
        postData.put("in_history", in_history);

        // The request runs synchronously on the calling background thread.
        ApplyJobListResponse response = requestJson("shijianke_stuQueryApplyJobList", postData, ApplyJobListResponse.class);
        AppUtils.cancelListTouch(handler, listView);
        if (!response.isSucc()) {
            data = null;
            showError(response.getAppErrDesc(), true);
            setFooterVisibility(View.GONE);
            refreshLayout.setIsOkLoading(false);
        } else {
            data = response;
            if (data.apply_job_list == null || data.apply_job_list.size() < 1) {
                if (in_history == 1) { //历史记录也为空，显示提示语句
                    lineLoading.setImgAndError(handler, "您还没做过工作哦", "", R.drawable.user_search_no_data, 100, 100, false);
                    setFooterVisibility(View.GONE);
                } else { //当前为空，开始加载历史数据
                    // The nested call passes 1, so this goes at most one level deep. The return
                    // makes sure refreshList runs once, from the nested call.
                    requestList(1);
                    return;
                }
            } else {
                // Only the first entry of a history page gets isShowHistory set.
                if (in_history == 1)
                    data.apply_job_list.get(0).isShowHistory = true;
                showError(null, false);
            }
            if (in_history == 1) {  //加载历史数据，设置加载状态和footer。
                // A page exactly pageSize long means more history may follow, so load-more is
                // enabled and the end footer hidden. A shorter page is the last one.
                if (data.apply_job_list != null && data.apply_job_list.size() == ServiceLimits.pageSize) {
                    refreshLayout.setIsOkLoading(true);
                    setFooterVisibility(View.GONE);
                } else {
                    refreshLayout.setIsOkLoading(false);
                    setFooterVisibility(View.VISIBLE);
                }
            } else {
                // The current list is sent without paging, so load-more stays off after it.
                refreshLayout.setIsOkLoading(false);
            }
            // The redraw is posted to the UI thread after data and the footer state are set.
            refreshList(in_history);
        }
    }

    /**
     * Fetches history page 1 on a new thread and appends it to the entries already in data. In the
     * finally block it redraws as history (1) after a success or an exception, and as current (0)
     * after a re-login or a null response.
     */
    private void loadHistory() {
        pageNum=1;
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                boolean needRefresh = true;
                try {
                    JSONObject postData = new JSONObject();
                    JSONObject queryParam = new JSONObject();
                    queryParam.put("page_size", ServiceLimits.pageSize);
                    queryParam.put("page_num", pageNum);
                    if (data != null && data.query_param != null)
                        queryParam.put("timestamp", data.query_param.timestamp);
                    postData.put("query_param", queryParam);
                    postData.put("in_history", 1);
                    JSONObject queryCondition = new JSONObject();
                    String latStr = UserPrefs.getLatitude(activityContext);
                    String lngStr = UserPrefs.getLongitude(activityContext);
                    if (StringUtil.isNotEmpty(latStr) && StringUtil.isNotEmpty(lngStr)) {
                        queryCondition.put("coord_use_type", 1);
                        queryCondition.put("coord_latitude", Double.parseDouble(latStr));
                        queryCondition.put("coord_longitude", Double.parseDouble(lngStr));
                    }
                    postData.put("query_condition", queryCondition);

                    ApiRequest2 apiRequest = new ApiRequest2();
                    ApplyJobListResponse response = apiRequest.requestSync(activityContext, "shijianke_stuQueryApplyJobList", postData, ApplyJobListResponse.class, handler);

                    // When a re-login is needed it returns early; the finally block still redraws
                    // as the current list and ends the refresh.
                    if (apiRequest.isNeedRelogin()) {  //需要重新登录
                        needRefresh = false;
                        return;
                    }
                    AppUtils.cancelListTouch(handler, listView);
                    // A null response means the request failed; its error text is toasted and
                    // load-more and the end footer are turned off.
                    if (response == null) {
                        needRefresh = false;
                        ToastUtils.showShortToastAsync(activityContext, apiRequest.getErrMsg(), handler);
                        refreshLayout.setIsOkLoading(false);
                        setFooterVisibility(View.GONE);
                    } else {
                        // An empty history still counts as a success: a toast says so, and because
                        // 0 is shorter than pageSize the end footer is shown.
                        if (response.apply_job_list == null || response.apply_job_list.size() < 1) {
                            ToastUtils.showShortToastAsync(activityContext, "没有投递职位的历史记录", handler);
                        } else {
                            response.apply_job_list.get(0).isShowHistory = true;
                        }
                        // The rule is the same as in requestList: a full page of
                        // ServiceLimits.pageSize entries turns on load-more, and a shorter page
                        // shows the end footer.
                        if (response.apply_job_list != null && response.apply_job_list.size() == ServiceLimits.pageSize) {
                            refreshLayout.setIsOkLoading(true);
                            setFooterVisibility(View.GONE);
                        } else {
                            refreshLayout.setIsOkLoading(false);
                            setFooterVisibility(View.VISIBLE);
                        }
                        // The page is appended to the list that requestList left in data, on this
                        // background thread.
                        if (response.apply_job_list != null && response.apply_job_list.size() > 0)
                            data.apply_job_list.addAll(response.apply_job_list);
                    }


                } catch (Exception ex) {
                    ToastUtils.showShortToastAsync(activityContext, ex.getMessage(), handler);
                } finally {
                    // needRefresh picks which redraw runs, so the history link shows again if the
                    // history could not be loaded.
                    if(needRefresh){
                        refreshList(1);
                    } else {
                        refreshList(0);
                    }
                    refreshLayout.finishRefresh(handler);
                }
            }
        });
        thread.start();
    }

    private void loadMore() {
        // Incremented before the thread starts and decremented on a null response or an exception,
        // so a retry asks for the same page. Example: after history page 1, pageNum becomes 2; if
        // that request fails it goes back to 1.
        pageNum++;
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject postData = new JSONObject();
                    JSONObject queryParam = new JSONObject();
                    // Paging reuses the timestamp from the response held in data.
                    queryParam.put("timestamp", data.query_param.timestamp);
                    queryParam.put("page_size", ServiceLimits.pageSize);
                    queryParam.put("page_num", pageNum);
                    postData.put("query_param", queryParam);
                    postData.put("in_history",1);
                    JSONObject queryCondition = new JSONObject();
                    String latStr = UserPrefs.getLatitude(activityContext);
                    String lngStr = UserPrefs.getLongitude(activityContext);
                    if (StringUtil.isNotEmpty(latStr) && StringUtil.isNotEmpty(lngStr)) {
                        queryCondition.put("coord_use_type", 1);
                        queryCondition.put("coord_latitude", Double.parseDouble(latStr));
                        queryCondition.put("coord_longitude", Double.parseDouble(lngStr));
                    }
                    postData.put("query_condition", queryCondition);

                    ApiRequest2 apiRequest = new ApiRequest2();
                    ApplyJobListResponse response = apiRequest.requestSync(activityContext, "shijianke_stuQueryApplyJobList", postData, ApplyJobListResponse.class, handler);

                    if (response != null) {
                        AppUtils.cancelListTouch(handler, listView);
                        // A full page keeps load-more on; a shorter one ends paging and shows the
                        // end footer.
                        if (response.apply_job_list.size() == ServiceLimits.pageSize) {
                            refreshLayout.setIsOkLoading(true);
                            setFooterVisibility(View.GONE);
                        } else {
                            refreshLayout.setIsOkLoading(false);
                            setFooterVisibility(View.VISIBLE);
                        }
                        if (response.apply_job_list.size() > 0) {
                            // The new page is appended on the UI thread to the list already
                            // shown; the finally block redraws it.
                            handler.postTask(new Runnable() {
                                public void run() {
                                    data.apply_job_list.addAll(response.apply_job_list);
                                }
                            });
                        }
                    } else {
                        ToastUtils.showShortToastAsync(activityContext, apiRequest.getErrMsg(), handler);
                        pageNum--;
                    }
                } catch (Exception ex) {
                    ToastUtils.showShortToastAsync(activityContext, ex.getMessage(), handler);
                    pageNum--;
                } finally {
                    // The loading state is cleared and the list is redrawn as history, whatever
                    // the outcome.
                    refreshLayout.setLoading(handler, false);
                    refreshList(1);
                }
            }
        });
        thread.start();
    }

    /**
     * Sets the height of view_history and shows or hides its text row. Example: height 150 with
     * apply_job_count_in_history 4 shows the text "历史记录 (4)"; height 0 hides the row.
     */
    private void updateHistoryHeader(int height){
        AbsListView.LayoutParams layoutParams = (AbsListView.LayoutParams) view_history.getLayoutParams();
        // The view is inflated with no parent, so it has no layout params until they are set here;
        // initViews calls this before the view is added to the list.
        if (layoutParams == null) {
            layoutParams = new AbsListView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, height);
        }
        layoutParams.height = height;
        view_history.setLayoutParams(layoutParams);
        // Any height below 1 hides the text row. Only the branch that shows it reads data.
        if(height<1){
            ll_Txt.setVisibility(View.GONE);
        } else {
            ll_Txt.setVisibility(View.VISIBLE);
            h_txt.setText("历史记录 (" + data.apply_job_count_in_history + ")");
        }
    }

    private void showError(String err, boolean showBtn) {
        // requestList passes null and false here after a non-empty result, and the error text with
        // the retry button after a failed request.
        lineLoading.setError(handler, err, showBtn);
    }

    private void setFooterVisibility(final int visibility) {
        // Posted through handler because background threads such as requestList, loadHistory and
        // loadMore call it.
        handler.post(new Runnable() {
            @Override
            public void run() {
                footerText.setVisibility(visibility);
            }
        });
    }

    /*询问是否确认上岗*/
    private void askConfirmOnBoard(final View v) {
        // The entry is read from the view tag before the dialog opens; a null entry makes OK do
        // nothing.
        final ApplyJobDetailEntity applyJob = (ApplyJobDetailEntity) v.getTag();
        new ConfirmDialog(activityContext, "确定", "取消", "确定上岗吗").setOkListener(new ConfirmDialog.OnOkListener() {
            @Override
            public void onOk() {
                if (applyJob == null) {
                    return;
                }
                confirmOnBoard(applyJob);
            }
        });
    }

    private void confirmOnBoard(final ApplyJobDetailEntity applyJob) {
        // ConfirmOnBoardTask makes a blocking server call and later updates this fragment's
        // adapter through its callback.
        runSafely(new ConfirmOnBoardTask(this,applyJob));
    }

    private void cancelApplyJob(final int apply_job_id, final ApplyJobDetailEntity applyJob) {
        // The loading dialog is shown before the background work starts and dismissed in its
        // finally block, after success, failure or an exception.
        DialogUtil.showLoadingDialog(activityContext, false, "请稍等...");
        AppUtils.runInBackground(new Runnable() {
            public void run() {
                try {
                    JSONObject postData = new JSONObject();
                    postData.put("apply_job_id", apply_job_id);
                    ApiRequest2 apiRequest = new ApiRequest2();
                    ServicePaymentInfo response = apiRequest.requestSync(activityContext, "shijianke_cancelApplyJob", postData, ServicePaymentInfo.class, handler);
                    if (response != null) {
                        // After a successful cancel, the group chats for the job id are deleted
                        // and the ImMsgListFragment record is cleared, before the list reloads.
                        AppUtils.deleteGroupChats(activityContext, "" + applyJob.job_id, true);
                        BaseFragment.clearRecord(ImMsgListFragment.class);
                        // The reload touches views, so it is posted to the UI thread, and runs
                        // with no progress view and no delay.
                        postTask(new Runnable() {
                            public void run() {
                                loadData(false, false);
                            }
                        });
                        ToastUtils.showShortToastAsync(activityContext, "操作成功", handler);
                    } else {
                        ToastUtils.showShortToastAsync(activityContext, apiRequest.getErrMsg(), handler);
                    }
                } catch (Exception ex) {
                    ToastUtils.showShortToastAsync(activityContext, ex.getMessage(), handler);
                } finally {
                    DialogUtil.dismissLoadingDialog(handler);
                }

            }
        });
    }

    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // The converter ties a subscription to this fragment's lifecycle and disposes it at
        // ON_DESTROY; the IM chat call takes two of them.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(UserEnrollFragment.this, Lifecycle.Event.ON_DESTROY));
    }

    public void initViews() {
        // Load-more starts off; only a full history page turns it on.
        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        refreshLayout.setIsOkLoading(false);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Swipe is turned off before the reload, which waits 500 ms before it runs.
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

        listView = rootView.findViewById(R.id.lvData);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> a, View v, int pos, long id) {
                // A row click reads the entry from the R.id.tag_data tag, not the plain tag used
                // by the row buttons. It opens the job detail only when ent_account_status is 1.
                ApplyJobDetailEntity applyJob = (ApplyJobDetailEntity) v.getTag(R.id.tag_data);
                if (applyJob == null)
                    return;
                if (applyJob.ent_account_status != 1)
                    return;
                Intent intent = new Intent(activityContext, PJobDetailActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("jobId", applyJob.job_id);
                activityContext.startActivity(intent);
            }
        });
        footerView = LayoutInflater.from(activityContext).inflate(R.layout.footer_lv_gray, null);
        footerText = footerView.findViewById(R.id.tv_footer);
        view_history = LayoutInflater.from(activityContext).inflate(R.layout.history_layout, null);
        h_txt = view_history.findViewById(R.id.h_txt);
        ll_Txt = view_history.findViewById(R.id.ll_txt);
        // Tapping the history count hides the text at once and loads the history.
        h_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_Txt.setVisibility(View.GONE);
                loadHistory(); //点击获取历史记录
            }
        });
        // The end footer is added before view_history, so it sits above the history link. Both
        // start hidden, with the link collapsed to height 0.
        listView.addFooterView(footerView);
        footerText.setVisibility(View.GONE);
        updateHistoryHeader(0); //隐藏历史记录
        listView.addFooterView(view_history);
        lineLoading = rootView.findViewById(R.id.lineLoading);
        // The retry button reloads with the progress view and the 500 ms delay.
        lineLoading.setLineLoadingClick(new LineLoadingClickListener() {
            @Override
            public void onClick() {
                loadData(true, true);
            }
        });
        // The first load shows progress and runs without delay.
        loadData(true, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // enableTopBar is called before the superclass's onActivityCreated, and the views are set
        // up after it.
        super.enableTopBar();
        super.onActivityCreated(savedInstanceState);
        initViews();
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The layout is inflated without a parent, which is why the InflateParams warning is
        // suppressed.
        rootView = inflater.inflate(R.layout.user_enroll, null);
        return rootView;
    }


    @Override
    protected void loadData() {
        // A reload with neither the progress view nor the delay.
        loadData(false, false);
    }
}
