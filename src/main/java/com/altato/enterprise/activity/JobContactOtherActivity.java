/*
 * Lets the user type a free-text reason and hands it back to the calling activity. Saving rejects
 * a blank entry with a toast; otherwise it returns the trimmed text as the "otherDesc" extra with
 * result code 77 and closes.
 */
package com.altato.enterprise.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.ralvonia.utillibrary.StringUtil;
import com.ralvonia.utillibrary.ToastUtils;
import com.ralvonia.widgetlibrary.widget.LineTop;
import com.ixnotro.jkzhaopin.R;
import com.altato.ActionCallback;
import com.altato.AppUtils;
import com.altato.activity.BaseActivity;

public class JobContactOtherActivity extends BaseActivity implements View.OnClickListener {

    private EditText reasonInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_other);
        initView();
    }

    @Override
    protected void refreshMet() {
    }

    private void initView() {
        LineTop top = findViewById(R.id.lib_top);
        // Closing through the top bar hides the keyboard and sets no result, so the caller
        // receives the default canceled result.
        top.setLOrRClick(new ActionCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onStop() {
                AppUtils.hideKeyboard(mContext);
                finish();
            }
        });
        findViewById(R.id.tv_save).setOnClickListener(this);
        reasonInput = findViewById(R.id.editContent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.tv_save:
            String reason = reasonInput.getText().toString().trim();
            // Checked after trimming, so input of only spaces counts as empty and the screen stays
            // open.
            if (StringUtil.isEmpty(reason)) {
                ToastUtils.showLongToastAsync(mContext, "原因不能为空", handler);
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("otherDesc", reason);
            setResult(77, intent);
            finish();
            break;
        default:
            break;
        }
    }
}
