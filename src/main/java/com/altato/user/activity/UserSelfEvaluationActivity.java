/*
 * Edits the user's self-description. The text field is prefilled from the "descStr" extra. Saving
 * sends the text as "desc" through the "shijianke_postResumeOtherInfo" request on a background
 * task. On success it shows a toast, marks ResumeActivityNew and UserMeFragment for refresh and
 * finishes. The top bar's right action and the tv_save view both save. The top bar's left action
 * and the back key both ask for confirmation before leaving.
 */
package com.altato.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import com.ralvonia.utillibrary.BackgroundTask;
import com.ralvonia.utillibrary.StatusBarUtil;
import com.ralvonia.utillibrary.StringUtil;
import com.ralvonia.utillibrary.ToastUtils;
import com.ralvonia.widgetlibrary.widget.LineTop;
import com.ixnotro.jkzhaopin.R;
import com.altato.activity.BaseActivity;
import com.altato.activity.ResumeActivityNew;
import com.altato.DialogUtil;
import com.altato.fragments.UserMeFragment;
import com.altato.AppUtils;
import com.altato.user.dialog.ConfirmDialog;
import com.altato.user.entity.BaseResponse;
import com.altato.user.entity.ServicePaymentInfo;
import com.altato.ActionCallback;

import org.json.JSONObject;

public class UserSelfEvaluationActivity extends BaseActivity implements View.OnClickListener {
    private String descText;
    private EditText descInput;

    @Override
    protected void setStatusBar() {
        StatusBarUtil.INSTANCE.setColor(this, ContextCompat.getColor(mContext, R.color.green_home_zp), 0);
    }

    @Override
    protected void refreshMet() {

    }

    private void showExitConfirm() {
        // Only the OK listener finishes the activity; any other way of closing the dialog leaves
        // the user on the editor with the text kept.
        ConfirmDialog builder = new ConfirmDialog(mContext, "确定", "取消", "您还未保存，确定要退出？", "提示");
        builder.setOkListener(new ConfirmDialog.OnOkListener() {
            @Override
            public void onOk() {
                UserSelfEvaluationActivity.this.finish();
            }
        });

    }

    private void saveDesc() {
        // Read on the UI thread and captured as final, because the background task below may not
        // touch the EditText.
        final String desc = descInput.getText().toString();

        AppUtils.hideKeyboard(mContext);
        DialogUtil.showLoadingDialog(mContext, false, "保存中...");
        // Whatever the outcome, the loading dialog shown above is dismissed in the finally block.
        startThread(new BackgroundTask() {
            @Override
            public void doInBackground() throws InterruptedException {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("desc", desc);

                    // The response is parsed as ServicePaymentInfo, but only the BaseResponse
                    // success flag and error text are used.
                    BaseResponse result = (ServicePaymentInfo) executeReq("shijianke_postResumeOtherInfo", jsonObject, ServicePaymentInfo.class);
                    if (result.isSucc()) {
                        // Finishing the activity and flagging the other pages are posted to the
                        // handler rather than run on the worker thread.
                        handler.postTask(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.showShortToastAsync(mContext, "保存成功", handler);
                                setPageRefresh(ResumeActivityNew.class);
                                setPageRefresh(UserMeFragment.class);
                                UserSelfEvaluationActivity.this.finish();
                            }
                        });
                    } else {
                        // On a server-side failure the editor stays open with the typed text, so
                        // the user can retry.
                        ToastUtils.showShortToastAsync(mContext, result.getAppErrDesc(), handler);
                    }

                } catch (Exception e) {
                    // Network or JSON errors are shown as a toast with the exception message and
                    // also leave the editor open.
                    ToastUtils.showShortToastAsync(mContext, e.getMessage(), handler);
                } finally {
                    DialogUtil.dismissLoadingDialog(handler);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // The back key never exits directly; it always goes through the confirmation dialog, even
        // when nothing was changed.
        showExitConfirm();
    }

    @Override
    public void onClick(View v) {
        if (R.id.tv_save == v.getId()) {
            saveDesc();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_self_evaluation);

        descText = getIntent().getStringExtra("descStr");
        initView();
    }

    public void initView() {

        LineTop lineTop = findViewById(R.id.lib_top);

        lineTop.setLOrRClick(new ActionCallback() {
            @Override
            public void onStop() {
                // 返回
                showExitConfirm();
            }

            @Override
            public void onStart() {
                // 保存
                saveDesc();
            }
        });

        descInput = findViewById(R.id.edit_self_desc);

        if (StringUtil.isNotEmpty(descText)) {
            descInput.setText(descText);
            // Places the cursor after the prefilled text so typing continues at the end.
            descInput.setSelection(descText.length());
        }

        findViewById(R.id.tv_save).setOnClickListener(this);

    }
}
