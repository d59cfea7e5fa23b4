/*
 * Lists the questions and answers for one job, given by the "jobId" intent extra, with
 * pull-to-refresh and load-more paging, and lets users who are not enterprise users ask new
 * questions. Every network call runs on a background thread started by startThread, and UI changes
 * go through handler, mostly via refreshAdapter. loadQuestions always starts again from page 1 and
 * saves the server timestamp, which loadMoreQuestions sends with later pages. questions is
 * replaced on a reload and added to on load-more. Replies reach this class from the adapter
 * through replyCallback, and a successful reply or question reloads page 1.
 */
package com.altato.enterprise.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralvonia.utillibrary.BackgroundTask;
import com.ralvonia.utillibrary.ToastUtils;
import com.ralvonia.widgetlibrary.widget.LineTop;
import com.ralvonia.widgetlibrary.widget.MyRefreshLayout;
import com.ixnotro.jkzhaopin.R;
import com.altato.activity.BaseActivity;
import com.altato.ActionCallback;
import com.altato.AnswerAdapter;
import com.altato.AppUtils;
import com.altato.IdNameCallback;
import com.altato.LineLoadingClickListener;
import com.altato.LoginHelper;
import com.altato.ServerApi;
import com.altato.ServiceLimits;
import com.altato.lib.LineLoading;
import com.altato.user.dialog.EditDialog;
import com.altato.user.entity.QaListEntity;
import com.altato.user.entity.ResultData;
import com.altato.user.entity.ServicePaymentInfo;

import java.util.List;

import org.json.JSONObject;

//问答
public class EntAnswerQActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Stays 0 until init reads the intent extra, and 0 is also the default when the extra is
     * missing. It is sent with every request.
     */
    private int jobId = 0;
    private ListView listView;
    private List<QaListEntity.QaItem> questions;
    private AnswerAdapter adapter;
    private MyRefreshLayout refreshLayout;
    private LineLoading loadingView;
    /**
     * The page most recently asked for. loadQuestions resets it to 1, and loadMoreQuestions steps
     * it back when a page fails.
     */
    private int pageNum = 1;
    /**
     * Only loadQuestions sets this, and only when the response has a query_param; otherwise the
     * previous value is kept. loadMoreQuestions sends it with each later page.
     */
    private long timestamp;

    /**
     * The adapter passes the id of the question being answered and the text that was typed.
     */
    private IdNameCallback replyCallback = new IdNameCallback() {
        @Override
        public void notifyIdName(long commentId, String content) {
            replyQuestion(content, commentId);
        }
    };

    /**
     * The loading dialog is shown from the background thread and closed in finally, so it also
     * closes after a failed result or an exception. On success, hiding the keyboard and reloading
     * page 1 are posted to handler. Toasts use the async variant because this code runs off the UI
     * thread.
     */
    private void replyQuestion(final String content, final long questionId) {
        startThread(new BackgroundTask() {
            @Override
            public void doInBackground() throws InterruptedException {
                try {
                    showLoadDialog("回复中...");
                    ResultData resData = ServerApi.answerJobQuestion(mContext, handler, jobId, questionId, content);
                    if (resData.isSucc) {
                        handler.postTask(new Runnable() {
                            @Override
                            public void run() {
                                AppUtils.hideKeyboard(mContext);
                                loadQuestions(false, false);
                            }
                        });
                        ToastUtils.showShortToastAsync(mContext, "回复成功", handler);
                    } else {
                        ToastUtils.showShortToastAsync(mContext, resData.err, handler);
                    }
                } catch (Exception e) {
                    ToastUtils.showShortToastAsync(mContext, e.getMessage(), handler);
                } finally {
                    closeLoadDialog();
                }
            }

        });
    }

    /**
     * Follows the same steps as replyQuestion, but sends job_id and the question through
     * executeReq and takes its error text from getAppErrDesc.
     */
    private void askQuestion(final String question) {
        startThread(new BackgroundTask() {
            @Override
            public void doInBackground() throws InterruptedException {
                try {
                    showLoadDialog("提问中...");
                    JSONObject jo_param = new JSONObject();
                    jo_param.put("job_id", jobId);
                    jo_param.put("question", question);
                    ServicePaymentInfo info = executeReq("shijianke_stuJobQuestion", jo_param, ServicePaymentInfo.class);
                    if (info.isSucc()) {
                        handler.postTask(new Runnable() {
                            @Override
                            public void run() {
                                AppUtils.hideKeyboard(mContext);
                                loadQuestions(false, false);
                            }
                        });
                        ToastUtils.showShortToastAsync(mContext, "提问成功", handler);
                    } else {
                        ToastUtils.showShortToastAsync(mContext, info.getAppErrDesc(), handler);
                    }
                } catch (Exception e) {
                    ToastUtils.showShortToastAsync(mContext, e.getMessage(), handler);
                } finally {
                    closeLoadDialog();
                }
            }
        });
    }

    /**
     * On the first call this creates the adapter with the current questions and sets it on
     * listView; later calls pass the list to setAnswers. Because the work is posted, it reads
     * questions when the task runs, not when it is posted.
     */
    private void refreshAdapter() {
        handler.postTask(new Runnable() {
            @Override
            public void run() {
                if (adapter == null) {
                    adapter = new AnswerAdapter(mContext, questions, replyCallback);
                    listView.setAdapter(adapter);
                } else {
                    adapter.setAnswers(questions);
                }
            }
        });
    }

    /**
     * isLoading shows the full loading view first. isdelay waits 500 ms on the background thread
     * before the request; the retry tap uses this. pageNum is reset on the calling thread before
     * the background thread starts.
     */
    private void loadQuestions(final boolean isLoading, final boolean isdelay) {
        if (isLoading)
            loadingView.setShowLoadding();
        pageNum = 1;
        startThread(new BackgroundTask() {
            @Override
            public void doInBackground() throws InterruptedException {
                try {
                    if (isdelay)
                        Thread.sleep(500);

                    JSONObject json = new JSONObject();
                    JSONObject jo_query_param = new JSONObject();
                    jo_query_param.put("page_size", ServiceLimits.pageSize);
                    jo_query_param.put("page_num", pageNum);
                    json.put("query_param", jo_query_param);
                    json.put("job_id", jobId);

                    QaListEntity resp = executeReq("shijianke_queryJobQA", json, QaListEntity.class);
                    if (resp.isSucc()) {
                        questions = resp.list;
                        if (resp.query_param != null)
                            timestamp = resp.query_param.timestamp;

                        // A missing or empty list shows the empty-state image and hint instead of
                        // an error page.
                        if (questions == null || questions.size() < 1) {
                            loadingView.setImgAndError(handler, "还没有兼客提问哦", "点击下方“提问题”开始咨询", R.drawable.user_not_login_icon,
                                    100, 100, false);
                        } else
                            showError(null, false);

                        // A full page of exactly pageSize rows keeps load-more on; any shorter page
                        // is taken as the last one and turns it off.
                        if (questions != null && questions.size() == ServiceLimits.pageSize)
                            refreshLayout.setIsOkLoading(true);
                        else
                            refreshLayout.setIsOkLoading(false);
                    } else
                        showError(resp.getAppErrDesc(), true);
                } catch (Exception e) {
                    ToastUtils.showShortToastAsync(mContext, e.getMessage(), handler);
                } finally {
                    // finally runs after success, a failed result or an exception, so the list is
                    // always updated and the refresh spinner always stops.
                    refreshAdapter();
                    refreshLayout.finishRefresh(handler);
                }
            }
        });
    }

    /**
     * pageNum goes up before the request and comes back down after a failed result or an
     * exception, so the next load-more asks for the same page again. For example, with page 1
     * loaded, a failed fetch of page 2 leaves pageNum at 1.
     */
    private void loadMoreQuestions() {
        ++pageNum;
        startThread(new BackgroundTask() {
            @Override
            public void doInBackground() throws InterruptedException {
                try {
                    JSONObject json = new JSONObject();
                    JSONObject jo_query_param = new JSONObject();
                    jo_query_param.put("page_size", ServiceLimits.pageSize);
                    jo_query_param.put("page_num", pageNum);
                    jo_query_param.put("timestamp", timestamp);
                    json.put("query_param", jo_query_param);

                    json.put("job_id", jobId);

                    QaListEntity resp = executeReq("shijianke_queryJobQA", json, QaListEntity.class);

                    if (resp.isSucc()) {
                        // Uses the same full-page rule as loadQuestions, applied to the new page
                        // alone.
                        if (resp.list != null && resp.list.size() == ServiceLimits.pageSize)
                            refreshLayout.setIsOkLoading(true);
                        else
                            refreshLayout.setIsOkLoading(false);

                        // New rows are added to questions in place. refreshAdapter in finally then
                        // hands the longer list to the adapter.
                        if (resp.list != null && resp.list.size() > 0)
                            questions.addAll(resp.list);
                    } else {
                        ToastUtils.showShortToastAsync(mContext, resp.getAppErrDesc(), handler);
                        --pageNum;
                    }
                } catch (Exception e) {
                    ToastUtils.showShortToastAsync(mContext, e.getMessage(), handler);
                    --pageNum;
                } finally {
                    // Clears the load-more state in every case, before the adapter is updated.
                    refreshLayout.setLoading(handler, false);
                    refreshAdapter();
                }
            }
        });
    }

    private void showError(String errMsg, boolean bluePage) {
        // Passes the message and the bluePage flag to the loading view. After a non-empty page it
        // is called with null and false.
        loadingView.setError(handler, errMsg, bluePage);
    }

    public void init() {
        LineTop lineTop = findViewById(R.id.lib_top);
        lineTop.setLOrRClick(new ActionCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onStop() {
                finish();
            }
        });
        jobId = getIntent().getIntExtra("jobId", 0);
        listView = findViewById(R.id.lvData);
        findViewById(R.id.tv_askQuestion).setOnClickListener(this);
        // Enterprise users get no bottom bar, so the ask button is hidden from them.
        if (LoginHelper.isEntUser(mContext))
            findViewById(R.id.ll_bottom).setVisibility(View.GONE);
        else
            findViewById(R.id.ll_bottom).setVisibility(View.VISIBLE);

        refreshLayout = findViewById(R.id.refreshLayout);
        // Load-more stays off until a page arrives with exactly pageSize rows.
        refreshLayout.setIsOkLoading(false);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // The layout is disabled before the reload starts.
                refreshLayout.setEnabled(false);
                loadQuestions(false, false);
            }
        });
        refreshLayout.setOnLoadListener(new MyRefreshLayout.OnLoadListener() {

            @Override
            public void onLoad() {
                loadMoreQuestions();
            }
        });

        loadingView = findViewById(R.id.lineLoading);
        // Tapping the loading view loads page 1 again, showing the loading indicator and waiting
        // 500 ms first.
        loadingView.setLineLoadingClick(new LineLoadingClickListener() {
            @Override
            public void onClick() {
                loadQuestions(true, true);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_askQuestion:
                // Only RalvoNia users may ask; anyone else gets the login dialog instead.
                if (!LoginHelper.isRalvoNiaUser(mContext)) {
                    LoginHelper.showLoginDialog(handler, mContext);
                    return;
                }
                // The second text is the message the dialog uses when the entry is empty. In
                // onResult the keyboard is hidden whatever the outcome, and only a succ result
                // sends the question.
                EditDialog dialog = new EditDialog(mContext, "提问", "提问内容不能为空！");
                dialog.setCallback(new EditDialog.OnEditResultListener() {
                    @Override
                    public void onResult(boolean succ, String edit) {
                        AppUtils.hideKeyboard(mContext);
                        if (succ)
                            askQuestion(edit);
                    }
                });
                dialog.show();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ent_answer_qa);
        // init has to run first, because loadQuestions(true, ...) calls
        // loadingView.setShowLoadding straight away and loadingView is only assigned in init.
        init();
        loadQuestions(true, false);
    }

    @Override
    protected void refreshMet() {

    }
}
