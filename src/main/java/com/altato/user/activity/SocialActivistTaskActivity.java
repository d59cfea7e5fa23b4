/*
 * Screen listing the user's promotion tasks. It loads the current list on a background thread and,
 * when that list is empty but history exists, loads history instead. Further history pages come in
 * through the refresh layout's load callback. taskData holds the merged response that the adapter,
 * the reward line and the history footer all read, and pageNum tracks the last history page
 * requested. Requests block inside startThread workers, and view changes are posted to handler. A
 * top-bar action opens a popup whose entries can toggle push notifications through PushToggleTask.
 */
package com.altato.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralvonia.utillibrary.BackgroundTask;
import com.ralvonia.utillibrary.ToastUtils;
import com.ralvonia.widgetlibrary.widget.LineTop;
import com.ralvonia.widgetlibrary.widget.MyRefreshLayout;
import com.ixnotro.jkzhaopin.R;
import com.altato.activity.BaseActivity;
import com.altato.PhotoSource;
import com.altato.FileUriHelper;
import com.altato.AppUtils;
import com.altato.ServiceLimits;
import com.altato.LineLoadingClickListener;
import com.altato.ActionCallback;
import com.altato.Callback;
import com.altato.UserPrefs;
import com.altato.lib.LineLoading;
import com.altato.user.adapter.SocialActivistAdapter;
import com.altato.user.dialog.DealDialog;
import com.altato.user.entity.TaskInfo;
import com.altato.user.entity.TaskListResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SocialActivistTaskActivity extends BaseActivity implements View.OnClickListener {

  ListView listView;
  SocialActivistAdapter adapter;
  MyRefreshLayout refreshLayout;
  LineLoading loadingView;
  TextView historyText;
  LinearLayout historyLayout;
  View headerView;
  LineTop topBar;
  TextView rewardText;

  /**
   * Holds the first successful response, or whichever one replaced it; later history pages are
   * appended to its task_list. It is set to null when a list request fails.
   */
  TaskListResponse taskData;
  int socialActivistStatus;
  int historyTaskCount;
  /**
   * Last history page requested. requestTasks resets it to 1 for a fresh history load, and
   * loadMore increments it, then rolls it back on failure.
   */
  int pageNum = 1;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.social_activist_task);
    init();
  }

  @Override
  public void onClick(View v) {
    v.getId();
  }

  /**
   * The introduction entry is always present. A cancel or receive entry is chosen from the current
   * push flag and left out while taskData is null; for example, flag 1 adds CancelPush, which
   * leads to changePushSetting(0).
   */
  private void showMorePopup() {
    List<PhotoSource> popupActionItemList = new ArrayList<PhotoSource>();
    popupActionItemList.add(PhotoSource.IntroductionRenmai);
    if (taskData != null) {
      if (taskData.is_receive_social_activist_push == 1) {
        popupActionItemList.add(PhotoSource.CancelPush);
      } else {
        popupActionItemList.add(PhotoSource.ReceivePush);
      }
    }

    DealDialog popup = new DealDialog(mContext, popupActionItemList, 12, 20, 180, 53);
    popup.setListener(new DealDialog.OnDealSelectedListener() {
      @Override
      public void onDealSelected(PhotoSource source) {
        switch (source) {
          case IntroductionRenmai:
            FileUriHelper.openWebPage(mContext, "/m/toSocialActivistIntro");
            break;
          case CancelPush:
            changePushSetting(0);
            break;
          case ReceivePush:
            changePushSetting(1);
            break;
        }
      }
    });
    popup.show();
  }

  /**
   * The stored flag changes only after the service call succeeds, in PushToggleDone, not here.
   */
  private void changePushSetting(int optType) {
    executeReq(new PushToggleTask(this, optType));
  }

  /**
   * reqOwner shows the full loading view first, and delay waits 500 ms before requesting (used by
   * the retry click). The request always reloads the current list and replaces taskData.
   * finishRefresh runs in finally, so the pull-to-refresh spinner stops on errors too.
   */
  private void requestTasksWithDelay(final boolean reqOwner,
                                     final boolean delay) {
    if (reqOwner) {
      loadingView.setShowLoadding();
    }
    startThread(new BackgroundTask() {
      @Override
      public void doInBackground() throws InterruptedException {
        try {
          if (delay) {
            Thread.sleep(500);
          }
          requestTasks(0, true);
        } catch (Exception exp) {
          ToastUtils.showShortToastAsync(mContext, exp.getMessage(), handler);
        } finally {
          refreshLayout.finishRefresh(handler);
        }
      }
    });
  }

  /**
   * Runs on the calling background thread and blocks on executeReq. inHistory 0 asks for current
   * tasks and 1 for history; only history sends paging, always page 1. isReplace true overwrites
   * taskData. With false, an existing taskData is kept and history items are appended to it. An
   * empty current list with a history count above zero leads to one nested history call.
   */
  private void requestTasks(int inHistory, boolean isReplace) throws JSONException {
    JSONObject args = new JSONObject();
    if (inHistory == 1) {
      pageNum = 1;
      JSONObject queryParam = new JSONObject();
      queryParam.put("page_size", ServiceLimits.pageSize);
      queryParam.put("page_num", pageNum);
      args.put("query_param", queryParam);
    }
    args.put("in_history", inHistory);
    final TaskListResponse tmp
        = executeReq("shijianke_getSocialActivistTaskList",
        args,
        TaskListResponse.class);
    AppUtils.cancelListTouch(handler, listView);

    // Clearing taskData makes the popup drop its push entries, and lets the next success install a
    // fresh response. The error view offers a refresh.
    if (!tmp.isSucc()) {
      taskData = null;
      showError(tmp.getAppErrDesc(), true);
      refreshLayout.setIsOkLoading(false);
      return;
    }

    socialActivistStatus = tmp.social_activist_status;
    historyTaskCount = tmp.in_history_task_list_count;
    // A history call made after a current load keeps taskData as the current response, so the
    // history items are merged into it below.
    if (taskData == null || isReplace) {
      taskData = tmp;
    }
    handler.postTask(new Runnable() {
      @Override
      public void run() {
        topBar.setTopRightStyle(R.drawable.job_deal);
        // The reward is divided by 100 before formatting; for example, 12345 becomes 123.45.
        rewardText.setText("累计获得佣金" + AppUtils.formatTwoDecimals(taskData.all_receive_reward / 100.0) + "元");
        rewardText.setVisibility(View.VISIBLE);
      }

    });

    if (tmp.task_list == null || tmp.task_list.size() < 1) {
      // An empty history result shows a message and returns before the load-more flag and the
      // adapter are updated.
      if (inHistory == 1) {
        showError("暂无历史悬赏订单", false);
        return;
      }

      // No current tasks: fall back to the history list when there is one
      if (historyTaskCount > 0) {
        requestTasks(1, false);
        return;
      } else {
        // Neither current nor history tasks: an empty view whose button opens the topic screen for
        // job_topic_id, adding the stored city id as an int when it is not blank.
        handler.postTask(new Runnable() {
          @Override
          public void run() {
            loadingView.setImgAndError(handler,
                "您还没有任何推广记录",
                "",
                R.drawable.user_search_no_data,
                100,
                100,
                false);
            loadingView.setClicBtnText("去推广");
            loadingView.setLoginBtnHideOrShow(true, new Callback() {
              @Override
              public void callback(Object o) {
                Intent intent = new Intent(mContext, UserJobSpecialActivity.class);
                intent.putExtra("topic_id", taskData.job_topic_id);
                intent.putExtra("title", "人脉兼职");
                String userCity = UserPrefs.getUserIndexCityId(mContext);
                if (AppUtils.isNotBlank(userCity)) {
                  intent.putExtra("cityId", Integer.parseInt(userCity));
                }
                startActivity(intent);
              }
            });
          }
        });
      }
    } else {
      if (inHistory == 1) {
        markHistory(tmp.task_list);
        // Only the first item of this first history page gets the flag; pages added by loadMore
        // never set it.
        tmp.task_list.get(0).isFirstHistory = true;
        // taskData is tmp only when no earlier data existed. Otherwise this history page is
        // appended to the current list, which is created if the current response had none.
        if (taskData != tmp) {
          if (taskData.task_list == null) {
            taskData.task_list = new ArrayList<TaskInfo>();
          }
          taskData.task_list.addAll(tmp.task_list);
        }
      }
      showError(null, false);
    }
    // Load-more is enabled only for history results that fill a whole page, meaning size equals
    // ServiceLimits.pageSize; a shorter page or a current-list result disables it.
    if (inHistory == 1
        && tmp.task_list != null
        && tmp.task_list.size() == ServiceLimits.pageSize) {
      refreshLayout.setIsOkLoading(true);
    } else {
      refreshLayout.setIsOkLoading(false);
    }
    updateListAdapter(inHistory);
  }

  private void markHistory(List<TaskInfo> taskList) {
    for (TaskInfo task : taskList) {
      task.isHistory = true;
    }
  }

  /**
   * Height below 1 collapses the footer and hides the history link. Any other height shows the
   * link with taskData's history count, so taskData must be non-null then. New params are made
   * when the view has none, with width -1 meaning match parent.
   */
  private void setHistoryHeaderHeight(int height) {
    AbsListView.LayoutParams params
        = (AbsListView.LayoutParams) headerView.getLayoutParams();
    if (params == null) {
      params = new AbsListView.LayoutParams(-1, height);
    }
    params.height = height;
    headerView.setLayoutParams(params);
    if (height < 1) {
      historyLayout.setVisibility(View.GONE);
    } else {
      historyLayout.setVisibility(View.VISIBLE);
      historyText.setText("历史记录 (" + taskData.in_history_task_list_count + ")");
    }
  }

  private void init() {

    topBar = findViewById(R.id.lib_top);
    topBar.setTopStyle("我是人脉王");
    // onStart opens the popup and onStop finishes the activity.
    topBar.setLOrRClick(new ActionCallback() {
      @Override
      public void onStart() {
        showMorePopup();
      }

      @Override
      public void onStop() {
        finish();
      }
    });

    refreshLayout = findViewById(R.id.refreshLayout);
    refreshLayout.setIsOkLoading(false);
    refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        refreshLayout.setEnabled(false);
        // A swipe reloads the current list without the full loading view and without a delay.
        requestTasksWithDelay(false, false);
      }
    });
    refreshLayout.setOnLoadListener(new MyRefreshLayout.OnLoadListener() {
      @Override
      public void onLoad() {
        loadMore();
      }
    });

    rewardText = findViewById(R.id.tv_content);

    listView = findViewById(R.id.lvData);
    // Inflated with no parent, so it may have no layout params, which is why
    // setHistoryHeaderHeight creates them when missing.
    headerView = LayoutInflater.from(mContext).inflate(R.layout.history_layout, null);
    historyText = headerView.findViewById(R.id.h_txt);
    historyLayout = headerView.findViewById(R.id.ll_txt);
    historyText.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        // The link is hidden before the request starts; after history loads, updateListAdapter
        // collapses the footer as well.
        historyLayout.setVisibility(View.GONE);
        loadHistory();
      }
    });
    // The footer starts collapsed and is raised to 150 only when a current-list load reports
    // history.
    setHistoryHeaderHeight(0);
    listView.addFooterView(headerView);
    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Rows whose tag is null, like the footer, which sets none here, open nothing.
        final SocialActivistAdapter.ActivistHolder holder = (SocialActivistAdapter.ActivistHolder) view.getTag();
        if (holder == null) {
          return;
        }
        final TaskInfo task = holder.task;
        Intent intent = new Intent(mContext, UserContactsActivity.class);
        intent.putExtra("jobId", task.job_id);
        startActivity(intent);
      }
    });

    loadingView = findViewById(R.id.lineLoading);
    loadingView.setLineLoadingClick(new LineLoadingClickListener() {
      @Override
      public void onClick() {
        requestTasksWithDelay(true, true);
      }
    });

    // The first load shows the loading view and runs without the delay.
    requestTasksWithDelay(true, false);
  }

  /**
   * Loads history page 1 without replacing taskData, so the results are appended below the current
   * tasks.
   */
  private void loadHistory() {
    startThread(new BackgroundTask() {
      @Override
      public void doInBackground() throws InterruptedException {
        try {
          requestTasks(1, false);
        } catch (Exception exp) {
          ToastUtils.showShortToastAsync(mContext, exp.getMessage(), handler);
        } finally {
          refreshLayout.finishRefresh(handler);
        }
      }
    });
  }

  /**
   * pageNum is raised before the worker starts and lowered again on a failed response or an
   * exception, so the next load retries the same page. The timestamp from taskData's query_param
   * is sent when present.
   */
  private void loadMore() {
    pageNum++;
    startThread(new BackgroundTask() {
      @Override
      public void doInBackground() throws InterruptedException {
        try {
          JSONObject args = new JSONObject();
          JSONObject queryParam = new JSONObject();
          if (taskData != null && taskData.query_param != null) {
            queryParam.put("timestamp", taskData.query_param.timestamp);
          }
          queryParam.put("page_size", ServiceLimits.pageSize);
          queryParam.put("page_num", pageNum);
          args.put("query_param", queryParam);
          args.put("in_history", 1);
          final TaskListResponse tmp
              = executeReq("shijianke_getSocialActivistTaskList",
              args,
              TaskListResponse.class);
          if (!tmp.isSucc()) {
            ToastUtils.showShortToastAsync(mContext, tmp.getAppErrDesc(), handler);
            pageNum--;
          } else {
            AppUtils.cancelListTouch(handler, listView);
            if (tmp.task_list.size() == ServiceLimits.pageSize) {
              refreshLayout.setIsOkLoading(true);
            } else {
              refreshLayout.setIsOkLoading(false);
            }
            if (tmp.task_list.size() > 0) {
              markHistory(tmp.task_list);
              taskData.task_list.addAll(tmp.task_list);
            }
            updateListAdapter(1);
          }
        } catch (Exception exp) {
          // Error toasts go through handler because this runs on the worker thread.
          System.out.println(exp.getMessage() + "");
          pageNum--;
          ToastUtils.showShortToastAsync(mContext, exp.getMessage(), handler);
        } finally {
          // Runs in every outcome, so the load-more indicator always stops.
          refreshLayout.setLoading(handler, false);
        }
      }
    });
  }

  /**
   * Posted to handler because callers run on worker threads. The first call creates the adapter
   * and later calls pass taskData to it again. For footer height: a current load with history
   * shows 150, a current load without history collapses it, and any history load also collapses
   * it.
   */
  private void updateListAdapter(final int inHistory) {
    handler.postTask(new Runnable() {
      public void run() {
        if (adapter == null) {
          adapter = new SocialActivistAdapter(mContext, taskData);
          listView.setAdapter(adapter);
        } else {
          adapter.setActivist(taskData);
        }
        if (inHistory == 0) {
          if (taskData.in_history_task_list_count > 0) {
            setHistoryHeaderHeight(150);
          } else {
            setHistoryHeaderHeight(0);
          }
        } else if (inHistory == 1) {
          setHistoryHeaderHeight(0);
        }
      }
    });
  }

  /**
   * requestTasks passes a null error after it has tasks to show.
   */
  private void showError(String error, boolean showRefresh) {
    loadingView.setError(handler, error, showRefresh);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  protected void refreshMet() {

  }


}
