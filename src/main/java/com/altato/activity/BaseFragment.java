/*
 * Gives fragments shared lifecycle work. Once the host activity exists, it caches it as
 * activityContext, reads the login flags from LoginHelper, sets up the top bar if asked, and
 * registers with the event bus and PageRefreshTracker. Each resume reports the page start to
 * MobclickAgent, re-reads the flags, and calls the subclass's loadData when the tracker reports a
 * refresh; each pause reports the page end. The request, toast, dialog and task helpers all pass
 * activityContext and the shared handler, so they only work after onActivityCreated has run.
 */
package com.altato.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ralvonia.utillibrary.BackgroundTask;
import com.ralvonia.utillibrary.EventBusHelper;
import com.ralvonia.utillibrary.MainThreadPoster;
import com.ralvonia.utillibrary.PageRefreshTracker;
import com.ralvonia.utillibrary.ToastUtils;
import com.umeng.analytics.MobclickAgent;
import com.altato.ApiRequest2;
import com.altato.AppUtils;
import com.altato.DialogUtil;
import com.altato.FileUriHelper;
import com.altato.TaskRunner;
import com.altato.LifecycleCallback;
import com.altato.LoginHelper;
import com.altato.Callback;
import com.altato.TaskExecutor;

import org.json.JSONObject;

public abstract class BaseFragment extends Fragment {

    /**
     * Null until onActivityCreated assigns getActivity(); every helper below passes it on.
     */
    public Context activityContext;
    /**
     * One poster per fragment, released in onDestroy; UI work is posted through it.
     */
    public MainThreadPoster handler = new MainThreadPoster();
    protected View rootView;

    /**
     * Read only in onActivityCreated, so enableTopBar must be called before then, and rootView
     * must already be set for FileUriHelper.initTopBar.
     */
    boolean topBarEnabled = false;
    protected boolean isLoggedIn;
    protected boolean isNetworkDown;
    protected boolean isPersonalAccount;

    /**
     * Set in onStart; nothing in this class sets it back to false.
     */
    protected boolean started = false;

    protected abstract void loadData();

    /**
     * Marks the given page class in PageRefreshTracker; that class's onResume calls loadData when
     * the tracker reports needsRefresh.
     */
    protected static void clearRecord(Class<?> cls) {
        PageRefreshTracker.markForRefresh(cls);
    }

    /**
     * Checked at both register and unregister time, so an override should return the same value
     * for the fragment's whole life.
     */
    public boolean isEventBusEnabled() {
        return true;
    }

    public void closeLoadDialog() {
        DialogUtil.dismissLoadingDialog(handler);
    }

    public <T> T requestJson(String methodName, JSONObject params,
                                Class<?> cls) {
        return ApiRequest2.request(activityContext, handler, methodName, params,
                cls);
    }

    protected void executeRequest(LifecycleCallback action) {
        TaskRunner.executeWithLifecycle(activityContext, action, handler);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        activityContext = getActivity();
        refreshNetworkState();
        if (topBarEnabled) {
            FileUriHelper.initTopBar(activityContext, rootView);
        }

        super.onActivityCreated(savedInstanceState);
        if (isEventBusEnabled()) {
            EventBusHelper.getInstance().registerIfNotRegistered(this);
        }
        PageRefreshTracker.register(getClass());
    }

    @Override
    public void onDestroy() {
        handler.release();
        super.onDestroy();
        if (isEventBusEnabled()) {
            EventBusHelper.getInstance().unregisterIfSubscriber(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getName());
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getName());
        refreshNetworkState();

        if (PageRefreshTracker.needsRefresh(getClass())) {
            loadData();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        started = true;
    }

    protected void enableTopBar() {
        topBarEnabled = true;
    }

    public void postTask(Runnable action) {
        handler.post(action);
    }

    protected void startPageWithParams(Class<?> cls,
                                       Callback resultCallback,
                                       boolean needReturnResult) {
        FileUriHelper.registerResultCallback(activityContext, cls, resultCallback,
                needReturnResult);
    }

    public void showMsg(String message) {
        ToastUtils.showShortToastAsync(activityContext, message, handler);
    }

    public void refreshNetworkState() {
        isLoggedIn = LoginHelper.isRalvoNiaUser(activityContext);
        isPersonalAccount = LoginHelper.isEntUser(activityContext);
        isNetworkDown = LoginHelper.needLogin(activityContext);
    }

    public void showLoadDialog(final String tip) {
        if (AppUtils.isMainThread()) {
            DialogUtil.showLoadingDialog(activityContext, false, tip);
        } else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    DialogUtil.showLoadingDialog(activityContext, false, tip);
                }
            });
        }
    }

    public void runWithCheck(BackgroundTask task) {
        TaskExecutor.submit(activityContext, task);
    }

    /**
     * The cancelled flag of the BackgroundTask is checked once, before task starts; it is not
     * checked again while task runs.
     */
    public void runSafely(final Runnable task) {
        runWithCheck(new BackgroundTask() {
            @Override
            public void doInBackground() throws InterruptedException {
                if (cancelled) {
                    return;
                }
                task.run();
            }
        });
    }
}
