/*
 * Hosts two UserMainFragment pages, built with the arguments 1 and 2, in a ViewPager driven by a
 * SlidingTabLayout whose titles come from tabTitles in the same order. onCreateView sets rootView,
 * then onActivityCreated calls setupViewPager, which finds the views and wires the adapter.
 * loadData forwards to whichever child pages exist.
 */
package com.altato.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.ixnotro.jkzhaopin.R;
import com.altato.activity.BaseFragment;
import com.altato.user.adapter.MyPagerAdapter;

import java.util.ArrayList;

public class UserPostListFragment extends BaseFragment {
    /**
     * Index i names fragments.get(i): online tasks first, offline positions second.
     */
    private String[] tabTitles = {"线上任务", "线下职位"};
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private UserMainFragment firstFragment;
    private UserMainFragment secondFragment;


    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;

    private void setupViewPager() {
        findViews();
        // Cleared so a second setup does not add the two pages again behind the old ones.
        fragments.clear();
        firstFragment = UserMainFragment.newInstance(1);
        fragments.add(firstFragment);
        secondFragment = UserMainFragment.newInstance(2);
        fragments.add(secondFragment);
        MyPagerAdapter adapter = new MyPagerAdapter(getChildFragmentManager(), fragments, tabTitles);
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager);
        // Marks the first tab as selected to match the pager's starting page.
        tabLayout.onPageSelected(0);
    }

    private void findViews() {
        tabLayout = rootView.findViewById(R.id.tab_sort);
        viewPager = rootView.findViewById(R.id.vp_content);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_user_post_list, container, false);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.enableTopBar();
        super.onActivityCreated(savedInstanceState);
        setupViewPager();
    }

    @Override
    protected void loadData() {
        // Null checks cover a loadData call that comes before setupViewPager has built the
        // children.
        if (firstFragment != null) {
            firstFragment.loadData();
        }
        if (null != secondFragment) {
            secondFragment.loadData();
        }
    }


}
