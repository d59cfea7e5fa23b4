/*
 * Offers two choices: one opens a WeChat mini program page identified by the current user info and
 * stores is_first_run as false, and the other opens MainAppActivityNew with isFromGuide set and
 * closes this screen. When no user info is cached, global info is fetched in the background first.
 */
package com.altato.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ixnotro.jkzhaopin.R;
import com.altato.activity.BaseActivity;
import com.altato.activity.MainAppActivityNew;
import com.altato.AppUtils;
import com.altato.GlobalState;
import com.altato.ServerApi;
import com.altato.ShareAdHelper;
import com.altato.UserPrefs;
import com.altato.user.entity.ResultData;

public class UserTypeActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_type);
        initView();
    }

    private void initView() {
        findViewById(R.id.ll_user_b).setOnClickListener(this);
        findViewById(R.id.ll_user_c).setOnClickListener(this);
    }

    /**
     * Closes the loading dialog on both outcomes. The posted step dereferences
     * GlobalState.currentUserInfo, which was null when this path was chosen, so it depends on a
     * successful fetch leaving that field set.
     */
    private void loadConfigAndMarkFirstRun() {
        UserTypeActivity.this.showLoadDialog("加载中...");
        AppUtils.runInBackground(new Runnable() {

            @Override
            public void run() {
                ResultData result = ServerApi.fetchGlobalInfo(mContext, handler);
                if (result.isSucc) {
                    UserTypeActivity.this.closeLoadDialog();
                    // Opening the mini program and saving the preference are posted to the handler
                    // so they run on the UI thread.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            ShareAdHelper.openWXMiniProgramPage(UserTypeActivity.this, GlobalState.currentUserInfo.ent_wechat_applet_origid, "");
                            UserPrefs.saveBoolean(mContext, "is_first_run", false);
                        }
                    });
                } else {
                    UserTypeActivity.this.closeLoadDialog();
                    showMsg(result.err);
                }
            }
        });
    }

    private void openMainActivity() {
        Intent intent = new Intent(mContext, MainAppActivityNew.class);
        intent.putExtra("isFromGuide", true);
        startActivity(intent);
        // Finishing removes this screen from the back stack once the main screen starts.
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_user_b:
                // With user info already cached, the mini program opens directly without a network
                // call.
                if (GlobalState.currentUserInfo == null) {
                    loadConfigAndMarkFirstRun();
                } else {
                    ShareAdHelper.openWXMiniProgramPage(this, GlobalState.currentUserInfo.ent_wechat_applet_origid, "");
                    UserPrefs.saveBoolean(mContext, "is_first_run", false);
                }
                break;
            case R.id.ll_user_c:
                openMainActivity();
                break;
        }
    }

    @Override
    protected void refreshMet() {

    }
}
