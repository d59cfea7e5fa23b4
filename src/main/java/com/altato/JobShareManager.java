/*
 * Runs two background API calls: sharing a job to a talent pool and setting a money bag password.
 * Each one shows a loading dialog, sends a JSON request synchronously on a new thread through
 * ApiRequest2, and hands its results to the MainThreadPoster, which also closes the dialog. A
 * successful share with action 0 opens a confirmation dialog whose OK resends the same job with
 * action 1. A successful action 1 stores the job text from buildJobText through SqliteAllUtils and
 * shows a toast.
 */
package com.altato;

import android.content.Context;

import com.ralvonia.utillibrary.DateUtil;
import com.ralvonia.utillibrary.MainThreadPoster;
import com.ralvonia.utillibrary.ToastUtils;
import com.ixnotro.jkzhaopin.R;
import com.ixnotro.jkzhaopin.sqlite.SqliteAllUtils;
import com.altato.enterprise.dialog.MessageDialog;
import com.altato.user.dialog.ConfirmDialog;
import com.altato.user.entity.ServicePaymentInfo;

import org.json.JSONObject;

public class JobShareManager {
    /**
     * Used for every dialog and request; callback is the poster that each background step reports
     * back through.
     */
    Context context;
    MainThreadPoster callback;


    public JobShareManager(Context context, MainThreadPoster callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * The loading dialog is shown before the thread starts and is dismissed in the finally block
     * of ShareJobTask.
     */
    public void shareJobToTalentPool(int job_id, int action, JobEntity jobEntity) {
        DialogUtil.showLoadingDialog(context, false, context.getString(R.string.loading_toast));
        new Thread(new ShareJobTask(this, action, job_id, jobEntity)).start();
    }

    public String buildJobText(JobEntity jobEntity) {
        // Price stays empty when salary is null. Otherwise it is the value, a currency suffix and
        // the unit's description, with no unit text when unit is null.
        String price = "";
        String unit;
        if (jobEntity.salary != null) {
            price = jobEntity.salary.value + "元";
            if (jobEntity.salary.unit != null)
                unit = SalaryUnit.valueOf(jobEntity.salary.unit).getDesc();
            else unit = "";
            price += unit;
        }

        // Job times are in seconds, so they are multiplied by 1000 into milliseconds for DateUtil;
        // the long factor makes the product a long.
        String from = DateUtil.formatMonthDay(jobEntity.work_time_start * 1000L);
        String to = DateUtil.formatMonthDay(jobEntity.work_time_end * 1000L);
        String date = "";

        // A job that starts and ends on the same day shows one date; otherwise it shows a range
        // from start to end.
        if (DateUtil.isSameDay(jobEntity.work_time_end * 1000L, jobEntity.work_time_start * 1000L)) {
            date = from;
        } else {
            date = from + " 至 " + to;
        }

        return "【" + jobEntity.job_title + "】\n" +
                "报酬：" + price + "\n" +
                "地点：" + jobEntity.working_place + "\n"
                + "日期：" + date;

    }

    /**
     * Inner task that holds the request inputs. It keeps an explicit manager reference, which the
     * nested handler and the retry listener reach through.
     */
    class ShareJobTask implements Runnable {
        final int action;
        final JobEntity jobEntity;
        final JobShareManager manager;
        final int job_id;

        ShareJobTask(JobShareManager manager, int action, int job_id, JobEntity jobEntity) {
            this.manager = manager;
            this.action = action;
            this.job_id = job_id;
            this.jobEntity = jobEntity;
        }

        @Override
        public void run() {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("job_id", job_id);
                jsonObject.put("action", action);
                ApiRequest2 apiRequest = new ApiRequest2();
                // Blocks this worker thread. The handler treats a null result as failure and reads
                // the error code and message from apiRequest, so the same instance is passed
                // along.
                final ServicePaymentInfo result = (ServicePaymentInfo) apiRequest.requestSync(manager.context, "shijianke_entShareJobToTalentPool", jsonObject, ServicePaymentInfo.class, manager.callback);
                // Posted through the poster so that the dialogs are opened there rather than on
                // this worker thread.
                manager.callback.post(new ShareResultHandler(this, result, apiRequest));
            } catch (Exception e) {
                ToastUtils.showShortToastAsync(context, e.getMessage(), manager.callback);
            } finally {
                // Runs after success and after an exception, so the loading dialog is closed
                // either way.
                DialogUtil.dismissLoadingDialog(manager.callback);
            }
        }

        class ShareResultHandler implements Runnable {
            final ShareJobTask shareJobTask;
            final ApiRequest2 apiRequest;
            final ServicePaymentInfo result;

            ShareResultHandler(ShareJobTask shareJobTask, ServicePaymentInfo result, ApiRequest2 apiRequest) {
                this.shareJobTask = shareJobTask;
                this.result = result;
                this.apiRequest = apiRequest;
            }

            @Override
            public void run() {

                // On failure the numeric error code picks the response: two known codes get a
                // message dialog with the server's message, and any other code gets a toast.
                if (this.result == null) {
                    PublishErrorCode publishErrorCode = PublishErrorCode.valueOf(apiRequest.getErrCode());
                    switch (publishErrorCode) {
                        case OVER_PUSH_LIMIT:
                            new MessageDialog(shareJobTask.manager.context, "知道了", "推送次数过多", apiRequest.getErrMsg());
                            break;
                        case NO_SELECTER:
                            new MessageDialog(shareJobTask.manager.context, "知道了", "人才库暂时没人", apiRequest.getErrMsg());
                            break;
                        default:
                            ToastUtils.showShortToastAsync(shareJobTask.manager.context, apiRequest.getErrMsg(), manager.callback);
                            break;
                    }

                } else if (apiRequest.getErrCode() == PublishErrorCode.SUCESS.getCode()) {
                    // Action 0 ends in a confirmation showing the server's success_msg; pressing
                    // OK starts a new share of the same job with action 1.
                    if (shareJobTask.action == 0) {
                        new ConfirmDialog(shareJobTask.manager.context, "确定", "取消", result.success_msg).setOkListener(new ShareRetryListener(this));
                    } else if (shareJobTask.action == 1) {
                        //add chat msg list
                        SqliteAllUtils.insertMsgListAndChat(shareJobTask.manager.context, CacheConstants.errorCodeOne + "", shareJobTask.job_id, shareJobTask.manager.buildJobText(jobEntity));
                        // Runs after the formatted job text has been stored as a chat record, and
                        // tells the user the share succeeded.
                        ToastUtils.showShortToastAsync(shareJobTask.manager.context, "分享职位到人才库成功", manager.callback);

                    }
                }

            }

            /**
             * A named class so that the OK press can reach the original task's job id and entity.
             */
            class ShareRetryListener implements ConfirmDialog.OnOkListener {
                final ShareJobTask.ShareResultHandler shareResultHandler;

                ShareRetryListener(ShareJobTask.ShareResultHandler shareResultHandler) {
                    this.shareResultHandler = shareResultHandler;
                }

                @Override
                public void onOk() {
                    // Reuses the full share flow, including a fresh loading dialog and thread,
                    // with the action fixed at 1.
                    shareResultHandler.shareJobTask.manager.shareJobToTalentPool(shareResultHandler.shareJobTask.job_id, 1, shareResultHandler.shareJobTask.jobEntity);
                }
            }
        }
    }

    /**
     * Same pattern as sharing: a loading dialog, a synchronous request on a new thread, then a
     * result dialog posted on success or an error toast.
     */
    public void setMoneyBagPassword(final String password) {
        DialogUtil.showLoadingDialog(context, false, context.getString(R.string.loading_toast));
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("password", password);
                    ApiRequest2 apiRequest = new ApiRequest2();
                    ServicePaymentInfo result = (ServicePaymentInfo) apiRequest.requestSync(context, "shijianke_installMoneyBagPassword", jsonObject, ServicePaymentInfo.class, callback);
                    // Any non-null result counts as success here; the error code is not checked.
                    if (result != null) {
                        callback.post(new Runnable() {
                            @Override
                            public void run() {
                                DialogUtil.showResultDialog(context, true, "设置钱袋子密码成功", callback);
                            }
                        });

                    } else {
                        ToastUtils.showShortToastAsync(context, apiRequest.getErrMsg(), callback);
                    }
                } catch (Exception ex) {
                    ToastUtils.showShortToastAsync(context, ex.getMessage(), callback);
                } finally {
                    DialogUtil.dismissLoadingDialog(callback);
                }
            }
        }).start();
    }


}
