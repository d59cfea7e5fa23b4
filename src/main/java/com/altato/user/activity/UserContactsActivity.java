/*
 * Hosts three tabs for one job, each a UserContactsTabFragment, paged by a ViewPager that is tied
 * to a TitleIndicators strip. onCreate reads the "jobId" extra and wires the top bar in initView.
 * Then setupViewPager builds the tabs and adapter inside a task posted to the handler. Each tab
 * gets a JobCalendarItem with exactly one of its three flags set, and the fragment maps that flag
 * to list_type 1, 2 or 3.
 */
package com.altato.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.ralvonia.widgetlibrary.widget.LineTop;
import com.ixnotro.jkzhaopin.R;
import com.altato.ActionCallback;
import com.altato.activity.BaseActivity;
import com.altato.activity.PJobDetailActivity;
import com.altato.fragment.ui.FragmentAdapter;
import com.altato.fragment.ui.TabInfo;
import com.altato.fragment.ui.TitleIndicators;
import com.altato.user.entity.JobCalendarItem;

import java.util.ArrayList;
import java.util.List;

public class UserContactsActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Stays 0 unless the intent carries a "jobId" extra.
     */
    private int jobId = 0;
    public TitleIndicators indicators;
    ViewPager viewPager;
    FragmentAdapter adapter = null;
    ArrayList<TabInfo> tabs;

    private void initView() {
        LineTop lineTop = findViewById(R.id.lib_top);
        lineTop.setTopStyle("兼客详情");
        lineTop.setRtxt("职位");
        // onStart opens PJobDetailActivity with this screen's jobId, and onStop closes this
        // screen.
        lineTop.setLOrRClick(new ActionCallback() {
            @Override
            public void onStart() {
                // 跳到职位详情
                Intent intent = new Intent(mContext, PJobDetailActivity.class);
                intent.putExtra("jobId", jobId);
                startActivity(intent);
            }

            @Override
            public void onStop() {
                finish();
            }
        });
        viewPager = findViewById(R.id.userImPager);

        indicators = findViewById(R.id.imPagerindicator);
        indicators.setSelCallback(new TitleIndicators.SelectionCallback() {
            @Override
            public void onTabSelected(List<TabInfo> tabs,
                                      TabInfo selectedItem, int tapPosition, Object tag) {
            }
        });
    }

    private void setupViewPager() {
        handler.postTask(new Runnable() {
            @Override
            public void run() {
                // buildTabs returns -1, and the clamp turns that into 0, so the first tab starts
                // selected.
                int selIndex = buildTabs();
                if (selIndex < 0)
                    selIndex = 0;
                adapter = new FragmentAdapter(mContext, getSupportFragmentManager(), tabs);
                viewPager.setAdapter(adapter);
                // The offscreen limit equals the tab count (3), so the ViewPager keeps every tab's
                // page alive once created. Switching tabs therefore does not rebuild a fragment's
                // loaded list.
                viewPager.setOffscreenPageLimit(tabs.size());
                indicators.setup(selIndex, tabs, viewPager);
            }
        });
    }

    /**
     * Builds a fresh list on each call. The three items follow the order of the codes listed
     * below, and each has only its own flag true. The same jobId is passed to each tab.
     */
    private int buildTabs() {
        // 1 - 已报名
        // 2 - 已录用
        // 3 - 已完工
        tabs = new ArrayList<>();
        TabInfo mechanism = null;
        TabInfo program = null;
        TabInfo other = null;
        JobCalendarItem mechanismVar = new JobCalendarItem(jobId, true,false,false);
        JobCalendarItem programVar = new JobCalendarItem(jobId,false,true,false);
        JobCalendarItem otherVar = new JobCalendarItem(jobId, false,false,true);

        mechanism = new TabInfo(0, "已报名", UserContactsTabFragment.class, mechanismVar);
        program = new TabInfo(0, "已录用", UserContactsTabFragment.class, programVar);
        other = new TabInfo(0, "已完工", UserContactsTabFragment.class, otherVar);
        tabs.add(mechanism);
        tabs.add(program);
        tabs.add(other);
        // Returning -1 means no tab is preferred.
        return -1;
    }

    @Override
    public void onClick(View view) {
        view.getId();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_contacts_layout);
        jobId = getIntent().getIntExtra("jobId", jobId);
        initView();
        setupViewPager();
    }

    @Override
    protected void refreshMet() {

    }
}
