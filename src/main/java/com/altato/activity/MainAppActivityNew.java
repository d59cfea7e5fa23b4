package com.altato.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.altato.HomeTabType;
import com.altato.LoginHelper;
import com.altato.SessionManager;
import com.altato.fragments.EnToUserFragment;
import com.altato.fragments.ImMsgListFragment;
import com.altato.fragments.UserMainFragment;
import com.altato.fragments.UserMainFuliFragment;
import com.altato.fragments.UserMeFragment;
import com.altato.fragments.UserPostListFragment;
import com.albevan.nim.uikit.ralvonia.common.event.IMUpdateBadgerCountEvent;
import com.ixnotro.jkzhaopin.databinding.ActivityMainappNewBinding;
import com.ralvonia.utillibrary.EventBusHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The main screen: the bottom tabs (home, employer, jobs, messages, me) over one fragment at a time. Other screens
 * open it with "BottomClickEnum" (a HomeTabType code) or "isOpenMe" to pick the tab.
 */
@Route(path = "/other/MainAppActivity")
public class MainAppActivityNew extends BaseActivity implements View.OnClickListener {

    public static MainAppActivityNew instance;

    private ActivityMainappNewBinding binding;
    private HomeTabType currentTab;

    /** The tabs' pages reload their data when they are next shown. */
    public static void refreshPages() {
        setPageRefresh(UserMainFuliFragment.class);
        setPageRefresh(UserMainFragment.class);
        setPageRefresh(UserMeFragment.class);
        setPageRefresh(ImMsgListFragment.class);
    }

    /** The home city changed: the job lists reload for the new city. */
    public static void notifyCityChanged() {
        setPageRefresh(UserMainFuliFragment.class);
        setPageRefresh(UserPostListFragment.class);
        setPageRefresh(UserMainFragment.class);
    }

    public void setUserMeTipVisible(boolean visible) {
        binding.tipUserMe.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (visible) {
            binding.tipUserMe.showDot();
        }
    }

    /** The messages tab's badge shows all unread items together. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnreadCountChanged(IMUpdateBadgerCountEvent event) {
        int count = SessionManager.getInstance().getTotalUnreadCount();
        binding.tipImNotReadMsg.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        binding.tipImNotReadMsg.setData(count);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        binding = ActivityMainappNewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.flMainTabUserIndex.setOnClickListener(this);
        binding.flMainTabEntIndex.setOnClickListener(this);
        binding.flMainTabWork.setOnClickListener(this);
        binding.flMainTabMsg.setOnClickListener(this);
        binding.flMainTabUserMe.setOnClickListener(this);
        showTab(tabOf(getIntent()));
        EventBusHelper.getInstance().registerIfNotRegistered(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        showTab(tabOf(intent));
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        EventBusHelper.getInstance().unregisterIfSubscriber(this);
        super.onDestroy();
    }

    @Override
    protected void refreshMet() {
        refreshPages();
    }

    @Override
    public void onClick(View v) {
        if (v == binding.flMainTabUserIndex) {
            showTab(HomeTabType.UserIndex);
        } else if (v == binding.flMainTabEntIndex) {
            showTab(HomeTabType.EntIndex);
        } else if (v == binding.flMainTabWork) {
            showTab(HomeTabType.ZhaiTask);
        } else if (v == binding.flMainTabMsg) {
            showTab(HomeTabType.Msg);
        } else if (v == binding.flMainTabUserMe) {
            showTab(HomeTabType.UserMe);
        }
    }

    private HomeTabType tabOf(Intent intent) {
        if (intent.getBooleanExtra("isOpenMe", false)) {
            return HomeTabType.UserMe;
        }
        HomeTabType tab = HomeTabType.valueOf(intent.getIntExtra("BottomClickEnum", HomeTabType.None.getCode()));
        if (tab == HomeTabType.None) {
            return LoginHelper.isEntUser(this) ? HomeTabType.EntIndex : HomeTabType.UserIndex;
        }
        return tab;
    }

    private void showTab(HomeTabType tab) {
        if (tab == HomeTabType.EntMe) {
            tab = HomeTabType.EntIndex;
        }
        binding.flMainTabEntIndex.setVisibility(LoginHelper.isEntUser(this) ? View.VISIBLE : View.GONE);
        if (tab == currentTab) {
            return;
        }
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        if (currentTab != null) {
            Fragment shown = manager.findFragmentByTag(currentTab.name());
            if (shown != null) {
                transaction.hide(shown);
            }
        }
        Fragment page = manager.findFragmentByTag(tab.name());
        if (page == null) {
            transaction.add(binding.mainAppTabContent.getId(), newPage(tab), tab.name());
        } else {
            transaction.show(page);
        }
        transaction.commitAllowingStateLoss();
        currentTab = tab;
        binding.flMainTabUserIndex.setSelected(tab == HomeTabType.UserIndex);
        binding.flMainTabEntIndex.setSelected(tab == HomeTabType.EntIndex);
        binding.flMainTabWork.setSelected(tab == HomeTabType.ZhaiTask);
        binding.flMainTabMsg.setSelected(tab == HomeTabType.Msg);
        binding.flMainTabUserMe.setSelected(tab == HomeTabType.UserMe);
    }

    private Fragment newPage(HomeTabType tab) {
        switch (tab) {
            case EntIndex:
                return new EnToUserFragment();
            case ZhaiTask:
                return new UserPostListFragment();
            case Msg:
                return new ImMsgListFragment();
            case UserMe:
                return new UserMeFragment();
            default:
                return new UserMainFuliFragment();
        }
    }
}
