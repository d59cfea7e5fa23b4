/*
 * Displays a title and a description passed by the caller in the extras red_packets_activity_title
 * and red_packets_activity_desc; the top bar's onStop closes the screen.
 */
package com.altato.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.ralvonia.widgetlibrary.widget.LineTop;
import com.ixnotro.jkzhaopin.R;
import com.altato.ActionCallback;

public class RedBagRulesActivity extends BaseActivity {
    @Override
    protected void refreshMet() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_red_bag_rules_layout);
        init();
    }

    public void init(){
        LineTop top = findViewById(R.id.lib_top);
        top.setLOrRClick(new ActionCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onStop() {
                finish();
            }
        });
        // A missing extra comes back as null, and the TextView then shows empty text.
        String title=getIntent().getStringExtra("red_packets_activity_title");
        String desc=getIntent().getStringExtra("red_packets_activity_desc");

        TextView tv_title = findViewById(R.id.tv_title);
        tv_title.setText(title);
        TextView tv_desc = findViewById(R.id.tv_desc);
        tv_desc.setText(desc);

    }
}
