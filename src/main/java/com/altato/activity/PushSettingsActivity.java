/*
 * Shows one switch for message push, stores its state in UserPrefs as a string and toasts the new
 * state; the top bar's onStop closes the screen.
 */
package com.altato.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.Switch;

import com.ralvonia.utillibrary.ToastUtils;
import com.ralvonia.widgetlibrary.widget.LineTop;
import com.ixnotro.jkzhaopin.R;
import com.altato.ActionCallback;
import com.altato.UserPrefs;

/**
 * 推送设置
 */
public class PushSettingsActivity extends BaseActivity {

    private LineTop lineTop;
    private Switch pushSwitch;
    public static void start(Context context) {
        Intent intent = new Intent(context, PushSettingsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void refreshMet() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_settings);
        initView();
    }

    private void initView() {
        lineTop = findViewById(R.id.line_top);
        pushSwitch = findViewById(R.id.switch_push);

        lineTop.setLOrRClick(new ActionCallback() {
            @Override
            public void onStop() {
                finish();
            }

            @Override
            public void onStart() {

            }
        });

        // A stored value of "1" means push is off. Any other value, including none, shows the
        // switch as on.
        if ("1".equals(UserPrefs.getPushSettings(mContext))) {
            pushSwitch.setChecked(false);
        } else {
            pushSwitch.setChecked(true);
        }

        // The listener is attached after the initial setChecked, so showing the stored state
        // neither writes it back nor shows a toast.
        pushSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Checking writes "0" and unchecking writes "1", the inverse of the check made
                    // on load.
                    UserPrefs.setPushSettings(mContext, "0");
                    ToastUtils.showShortToast(mContext, "消息推送已开启");
                } else {
                    UserPrefs.setPushSettings(mContext, "1");
                    ToastUtils.showShortToast(mContext, "消息推送已关闭");
                }
            }
        });

    }

}
