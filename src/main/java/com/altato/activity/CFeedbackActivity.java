/*
 * Feedback form: the user types a message, may pick a category from a grid, and submits text,
 * category id and the stored city id to the server. init reads the city id, fills the grid from
 * GlobalState.currentUserInfo when its category list exists, and hooks up the counter and buttons.
 * submitFeedback checks the text, shows a loading dialog and sends the request inside executeReq.
 * The dialog is dismissed on both outcomes, and only success closes the page.
 */
package com.altato.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.ralvonia.utillibrary.ToastUtils;
import com.ralvonia.widgetlibrary.widget.LineTop;
import com.ixnotro.jkzhaopin.R;
import com.altato.ActionCallback;
import com.altato.AppUtils;
import com.altato.DialogUtil;
import com.altato.LifecycleCallback;
import com.altato.PageOpener;
import com.altato.UserPrefs;
import com.altato.GlobalState;
import com.altato.lib.ScrollGridView;
import com.altato.user.adapter.FeedbackOptionAdapter;
import com.altato.user.entity.FeedbackClassify;
import com.altato.user.entity.BaseResponse;
import com.altato.user.entity.ServicePaymentInfo;

import org.json.JSONObject;

/**
 * 意见反馈
 */

public class CFeedbackActivity extends BaseActivity implements
        View.OnClickListener {

    private EditText contentEdit;
    /**
     * Stays 0 unless loadCityId finds a non-empty stored id; sent as city_id with every
     * submission.
     */
    private int cityId = 0;
    private TextView countText;
    /**
     * Null when currentUserInfo has no category list; a submission then leaves out
     * feedback_classify, and grid taps are ignored.
     */
    private FeedbackOptionAdapter classifyAdapter;
    private ScrollGridView gridView;

    private void init() {
        loadCityId();
        LineTop lineTop = findViewById(R.id.lib_top);
        lineTop.setTopStyle("意见反馈");
        lineTop.setLOrRClick(new ActionCallback() {

            @Override
            public void onStop() {
                AppUtils.hideKeyboard(mContext);
                finish();
            }

            @Override
            public void onStart() {
                PageOpener.openPage(mContext, "jkzp/feedback",
                        "意见反馈页");
            }
        });

        countText = findViewById(R.id.tv_tip);

        gridView = findViewById(R.id.gv_data);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Items are read from the view's tag_data tag; a tapped view without one is
                // ignored.
                final FeedbackClassify data = (FeedbackClassify) view.getTag(R.id.tag_data);
                if (data == null) {
                    return;
                }
                if (classifyAdapter == null) {
                    return;
                }
                // The selection lives in the adapter, and submitFeedback reads it back with
                // getSelectedId.
                classifyAdapter.setCheckedPosition(i);
            }
        });
        if (GlobalState.currentUserInfo.feedback_classify_list != null) {
            classifyAdapter = new FeedbackOptionAdapter(mContext, GlobalState.currentUserInfo.feedback_classify_list);
            gridView.setAdapter(classifyAdapter);
        }

        ((TextView) findViewById(R.id.btnSubmit))
                .setOnClickListener(this);
        findViewById(R.id.tv_service)
                .setOnClickListener(this);
        contentEdit = ((EditText) findViewById(R.id.editContent));
        contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Shows the current length against 400, e.g. 12 characters give "12/400"; the 400
                // appears only in this text.
                countText.setText(String.format("%s/400", contentEdit.getText().length()));
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Setting the text fires onTextChanged, so the counter shows "0/400" before the user
        // types.
        contentEdit.setText("");
    }

    private void submitFeedback() {
        // Trimmed first, so input made only of spaces or line breaks is rejected as empty.
        final String content = contentEdit.getText().toString().trim();
        if (content.length() < 1) {
            ToastUtils.showShortToast(mContext, "反馈内容不能为空");
            return;
        }
        AppUtils.hideKeyboard(mContext);
        DialogUtil.showLoadingDialog(mContext, false, "提交中...");
        executeReq(new LifecycleCallback() {
            @Override
            public void onStart() throws Exception {

            }

            @Override
            public void onFinish() throws Exception {
                JSONObject params = new JSONObject();
                params.put("desc", content);
                if (classifyAdapter != null) {
                    params.put("feedback_classify", classifyAdapter.getSelectedId());
                }
                params.put("city_id", cityId);
                BaseResponse result = executeReq(
                        "shijianke_submitFeedback_v2", params,
                        ServicePaymentInfo.class);
                // On failure the dialog dismissal is posted through handler and the server's error
                // text is toasted, leaving the form open with its content for another try.
                if (!result.isSucc()) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            DialogUtil.dismissLoadingDialog(handler);
                        }
                    });
                    ToastUtils.showShortToastAsync(mContext, result.getAppErrDesc(), handler);
                    return;
                }

                // Success dismisses the dialog, thanks the user and closes the page, all in one
                // posted Runnable.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        DialogUtil.dismissLoadingDialog(handler);
                        ToastUtils.showShortToast(mContext, "已反馈，感谢您的意见和建议");
                        finish();
                    }
                });
            }

            @Override
            public void onStop() throws Exception {

            }

            @Override
            public void onError(String message) throws Exception {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSubmit:
                submitFeedback();
                break;
            case R.id.tv_service:
                PageOpener.openPage(mContext, "jkzp/feedback",
                        "意见反馈页");
                break;
            default:
                break;
        }
    }

    @Override
    protected void refreshMet() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_me_feedback);
        init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Called at the start of init; it returns early while mContext is null, leaving cityId at 0.
     */
    public void loadCityId() {
        if (mContext == null) {
            return;
        }
        String cityIdStr = UserPrefs.getUserIndexCityId(mContext);
        if (cityIdStr.length() > 0) {
            cityId = Integer.parseInt(cityIdStr);
        }
    }
}
