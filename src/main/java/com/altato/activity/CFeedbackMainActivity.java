/*
 * Entry page for feedback with two choices: the complaint row opens the CFeedbackActivity form
 * directly, while the service row first requires login and then opens the "jkzp/feedback_main"
 * page through PageOpener.
 */
package com.altato.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ralvonia.widgetlibrary.widget.LineTop;
import com.ixnotro.jkzhaopin.R;
import com.altato.ActionCallback;
import com.altato.LoginHelper;
import com.altato.PageOpener;

public class CFeedbackMainActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Called from onCreate after setContentView, since the lookups need the inflated layout.
     */
    public void init() {

        LineTop lineTop = findViewById(R.id.lib_top);
        lineTop.setTopStyle("意见反馈");
        lineTop.setLOrRClick(new ActionCallback() {

            @Override
            public void onStop() {
                finish();
            }

            @Override
            public void onStart() {

            }
        });
        findViewById(R.id.tv_complain).setOnClickListener(this);
        findViewById(R.id.tv_service).setOnClickListener(this);
    }

    @Override
    protected void refreshMet() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_complain:
                startActivity(new Intent(mContext, CFeedbackActivity.class));
                break;
            case R.id.tv_service:
                // Only this row checks login; a logged-out user gets the login dialog and stays on
                // this page.
                if (LoginHelper.needLogin(mContext)) {
                    LoginHelper.showLoginDialog(handler, mContext);
                } else {
                    PageOpener.openPage(mContext, "jkzp/feedback_main",
                            "意见反馈主页");
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.u_activity_complain);
        init();
    }
}
