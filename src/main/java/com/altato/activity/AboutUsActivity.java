/*
 * Shows the app's version and a list of tappable rows on an about page. launch opens the page.
 * onCreate inflates the layout, and initView finds each view, registers this activity as their
 * click listener and fills in the version text. onClick then picks the action from the tapped
 * view's id: an update check, or one of three site-relative web pages opened through
 * FileUriHelper.openWebPage.
 */
package com.altato.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ralvonia.utillibrary.DeviceInfo;
import com.ralvonia.widgetlibrary.widget.LineTextlayout;
import com.ralvonia.widgetlibrary.widget.LineTop;
import com.ixnotro.jkzhaopin.R;
import com.altato.ActionCallback;
import com.altato.AppUpdateChecker;
import com.altato.FileUriHelper;

public class AboutUsActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Starts this page from any Context; the intent carries no extras, so the page needs no input.
     */
    public static void launch(Context context){
        Intent intent = new Intent(context, AboutUsActivity.class);
        context.startActivity(intent);
    }

    private LineTop lineTop;
    private LineTextlayout layoutVersion;
    private TextView tvVersion;
    private LineTextlayout layoutUpdate;
    private LineTextlayout layoutAgreement;
    private LineTextlayout layoutPolicy;
    private LineTextlayout layoutLicense;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        initView();
    }

    private void initView() {
        lineTop = findViewById(R.id.line_top);
        layoutVersion = findViewById(R.id.layout_version);
        tvVersion = findViewById(R.id.tv_version);
        layoutUpdate = findViewById(R.id.layout_update);
        layoutUpdate.setOnClickListener(this);
        layoutAgreement = findViewById(R.id.layout_agreement);
        layoutAgreement.setOnClickListener(this);
        layoutPolicy = findViewById(R.id.layout_policy);
        layoutPolicy.setOnClickListener(this);
        layoutLicense = findViewById(R.id.layout_license);
        layoutLicense.setOnClickListener(this);

        // Only the top bar's onStop callback acts, closing the page; onStart is left empty.
        lineTop.setLOrRClick(new ActionCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onStop() {
                finish();
            }
        });

        // The version name gets a leading v, so a version name of 2.4.0 is shown as v2.4.0.
        tvVersion.setText(String.format("v%s", DeviceInfo.getVersionName(mContext)));
    }

    @Override
    protected void refreshMet() {

    }

    @Override
    public void onClick(View v) {
        // The version row never gets a listener, so only the four rows registered in initView
        // reach this switch.
        switch (v.getId()) {
            case R.id.layout_update:
                // A new checker is made on every tap; the activity's handler and true are passed
                // straight through to checkUpdate.
                AppUpdateChecker appUpdateChecker = new AppUpdateChecker();
                appUpdateChecker.checkUpdate(mContext, handler, true);
                break;
            case R.id.layout_agreement:
                // The page paths are site-relative and go unchanged to FileUriHelper.openWebPage.
                FileUriHelper.openWebPage(mContext, "/wap/userAgreementJkzp");
                break;
            case R.id.layout_license:
                FileUriHelper.openWebPage(mContext, "/wap/toLicenseUrlPage");
                break;
            case R.id.layout_policy:
                FileUriHelper.openWebPage(mContext, "/wap/privacyPolicyJkzp");
                break;
        }
    }
}
