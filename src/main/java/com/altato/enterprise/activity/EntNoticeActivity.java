/*
 * Lets an enterprise write a notice and send it through "shijianke_entNoticeToStu". onCreate reads
 * the target account ids, the part-time job id and an optional on-board date from the intent. The
 * send button first calls validateInput, which stores the trimmed text in noticeContent, and then
 * sendNotice, which posts the request on a background thread. A loading dialog covers the request.
 * On success the screen toasts, hides the keyboard and finishes; on failure it toasts the server
 * message and stays open.
 */
package com.altato.enterprise.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.ralvonia.utillibrary.StringUtil;
import com.ralvonia.utillibrary.ToastUtils;
import com.ralvonia.widgetlibrary.widget.LineTop;
import com.ixnotro.jkzhaopin.R;
import com.altato.ActionCallback;
import com.altato.ApiRequest2;
import com.altato.AppUtils;
import com.altato.DialogUtil;
import com.altato.activity.BaseActivity;
import com.altato.lib.UserEdittext;
import com.altato.user.entity.ServicePaymentInfo;

import org.json.JSONObject;

public class EntNoticeActivity extends BaseActivity implements View.OnClickListener {
    UserEdittext contentEditText;
    TextView lengthTipView;

    /**
     * Taken from the "idList" extra and may be null, in which case no account list is sent.
     */
    String[] accountIds;
    int parttimeId;
    /**
     * Zero, the default when the extra is missing, means no on_board_date field is sent.
     */
    long onBoardDate;
    /**
     * Set by validateInput just before sendNotice reads it on the background thread.
     */
    String noticeContent;

    private void init() {
        LineTop topView = findViewById(R.id.lib_top);
        topView.initStyle();
        topView.setTopStyle(getResources().getString(R.string.resumemgr_notice));
        topView.setLOrRClick(new ActionCallback() {
            @Override
            public void onStop() {
                AppUtils.hideKeyboard(mContext);
                finish();
            }

            @Override
            public void onStart() {

            }
        });
        contentEditText = findViewById(R.id.editContent);
        contentEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Shows how many characters are left out of 300, counted from the whole text after
                // each change. For example, 12 characters gives "还可以输入288字".
                lengthTipView.setText("还可以输入" + (300 - contentEditText.getText().length()) + "字");
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        contentEditText.addTextChangedListener(new TextWatcher() {
            boolean firstEdit = false;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!firstEdit) {
                    firstEdit = true;
                }
            }
        });
        lengthTipView = findViewById(R.id.txtLengTip);

        findViewById(R.id.txtImSend).setOnClickListener(this);
    }

    private void sendNotice() {
        DialogUtil.showLoadingDialog(mContext, false, "努力发送中…");
        AppUtils.runInBackground(new Runnable() {
            @Override
            public void run() {
                // Joins the ids with commas and trims the trailing one. For example, {"7","9"}
                // first becomes "7,9," and then "7,9". A null or empty array leaves "", and
                // account_idlist is then omitted.
                String idList = "";
                if (accountIds != null) {
                    for (String accountId : accountIds) {
                        idList += accountId + ",";
                    }
                    if (AppUtils.isNotBlank(idList)) {
                        idList = idList.substring(0, idList.length() - 1);
                    }
                }

                try {
                    JSONObject jobj = new JSONObject();
                    if (StringUtil.isNotEmpty(idList)) {
                        jobj.put("account_idlist", idList);
                    }
                    // The channel is always 1 and the part-time id is always sent, even when it is
                    // the default 0.
                    jobj.put("notice_channel", 1);
                    jobj.put("notice_parttime_id", parttimeId);
                    jobj.put("notice_content", noticeContent);
                    if (onBoardDate > 0) {
                        jobj.put("on_board_date", onBoardDate);
                    }
                    ApiRequest2 apiRequest = new ApiRequest2();
                    ServicePaymentInfo paymentInfo = (ServicePaymentInfo) apiRequest.requestSync(mContext,
                            "shijianke_entNoticeToStu", jobj,
                            ServicePaymentInfo.class, handler);
                    // A null response means the send failed: the error is toasted and the screen
                    // stays open so the user can retry.
                    if (paymentInfo == null) {
                        ToastUtils.showLongToastAsync(
                                mContext, apiRequest.getErrMsg(),
                                handler);
                        return;
                    } else {
                        // The success toast, keyboard hiding and finish all touch the UI, so they
                        // are posted through handler.
                        handler.postTask(new Runnable() {

                            @Override
                            public void run() {
                                ToastUtils.showShortToast(mContext, "发送成功");
                                AppUtils.hideKeyboard(mContext);
                                finish();
                            }
                        });
                    }
                } catch (Exception ex) {

                } finally {
                    // Dismisses the loading dialog on every path: success, failure and exception.
                    DialogUtil.dismissLoadingDialog(handler);
                }
            }
        });
    }

    private boolean validateInput() {
        // Trims the text before the blank check, so whitespace alone counts as empty. The trimmed
        // value is what gets sent.
        noticeContent = contentEditText.getText().toString().trim();

        if (!AppUtils.isNotBlank(noticeContent)) {
            ToastUtils.showLongToastAsync(mContext, "请输入通知内容", handler);
            return false;
        }

        return true;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The return view hides the keyboard before finishing. The send view goes ahead only when
        // validateInput passes.
        if (id == R.id.imgReturn) {
            AppUtils.hideKeyboard(mContext);
            finish();
        } else if (id == R.id.txtImSend) {
            if (!validateInput())
                return;
            sendNotice();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ent_notice);
        // The intent carries the target account ids, the part-time job id (default 0) and the
        // on-board date (default 0).
        accountIds = getIntent().getStringArrayExtra("idList");
        parttimeId = getIntent().getIntExtra("parttimeId", 0);
        onBoardDate = getIntent().getLongExtra("on_board_date", 0);
        init();
    }

    @Override
    protected void refreshMet() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
