/*
 * Account settings screen: it shows the signed-in account name only for a logged-in user and sends
 * each row tap to the matching page, namely phone number change, password update or reset (plain
 * or with the isPackage extra), or account write-off.
 */
package com.altato.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ralvonia.widgetlibrary.widget.LineTop;
import com.ixnotro.jkzhaopin.R;
import com.altato.ActionCallback;
import com.altato.UserPrefs;

public class CAccountInfoActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Called from onCreate after setContentView, since every lookup here needs the inflated
     * account_info layout.
     */
    public void init() {

        LineTop lineTop = findViewById(R.id.lib_top);
        lineTop.setTopStyle("账号信息");
        lineTop.setLOrRClick(new ActionCallback() {

            @Override
            public void onStop() {
                finish();
            }

            @Override
            public void onStart() {

            }
        });
        // All six rows share this activity as listener and are told apart by view id in onClick.
        findViewById(R.id.phone_nm).setOnClickListener(this);
        findViewById(R.id.update_psw).setOnClickListener(this);
        findViewById(R.id.find_psw).setOnClickListener(this);
        findViewById(R.id.update_psw_package).setOnClickListener(this);
        findViewById(R.id.find_psw_package).setOnClickListener(this);
        findViewById(R.id.layout_write_off).setOnClickListener(this);

        // isNotLogin comes from BaseActivity; when it is set the current-account line is hidden.
        if (isNotLogin) {
            findViewById(R.id.tv_curr_tel).setVisibility(View.GONE);
        } else {
            ((TextView) findViewById(R.id.tv_curr_tel)).setText(String.format("当前登录账号：%s", UserPrefs.getUserAccount(mContext)));
            findViewById(R.id.tv_curr_tel).setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void refreshMet() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.phone_nm:
                // The only row started for a result, with request code 6.
                startActivityForResult(new Intent(this, CUpdatePhoneActivity.class), 6);
                break;
            case R.id.update_psw:
                startActivity(new Intent(this, CUpdatePassActivity.class));
                break;
            case R.id.find_psw:
                startActivity(new Intent(this, CForgetPassActivity.class));
                break;
            // Opens the same pages as update_psw and find_psw, but with the boolean extra
            // "isPackage" set to true.
            case R.id.update_psw_package:
                Intent updatePassIntent = new Intent(this, CUpdatePassActivity.class);
                updatePassIntent.putExtra("isPackage", true);
                startActivity(updatePassIntent);
                break;
            case R.id.find_psw_package:
                Intent forgetPassIntent = new Intent(this, CForgetPassActivity.class);
                forgetPassIntent.putExtra("isPackage", true);
                startActivity(forgetPassIntent);
                break;
            case R.id.layout_write_off:
                WriteOffAccountActivity.start(mContext);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_info);
        init();
    }
}
