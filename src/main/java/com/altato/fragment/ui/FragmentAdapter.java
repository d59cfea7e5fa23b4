/*
 * Feeds a ViewPager the fragments held by a list of TabInfo, one page per tab. Each page's
 * fragment comes from its TabInfo, and after instantiation the adapter writes the instance the
 * FragmentManager actually attached back into that TabInfo.
 */
package com.altato.fragment.ui;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

public class FragmentAdapter extends FragmentStatePagerAdapter {
	private ArrayList<TabInfo> tabs = null;
	private Context context = null;

	public FragmentAdapter(Context context, FragmentManager fm,
			ArrayList<TabInfo> tabs) {
		super(fm);
		this.tabs = tabs;
		this.context = context;
	}

	@Override
	public int getCount() {
		if (tabs == null || tabs.size() <= 0) {
			return 0;
		}
		return tabs.size();
	}

	@Override
	public int getItemPosition(Object obJect) {
		// Returning POSITION_NONE makes every page be destroyed and recreated on
		// notifyDataSetChanged, so changes to the tab list show up.
		return FragmentStatePagerAdapter.POSITION_NONE;
	}

	@Override
	public Fragment getItem(int index) {
		if (null != tabs && index < tabs.size()) {
			return tabs.get(index).getFragment();
		}
		return null;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		Fragment fragment = (Fragment) super.instantiateItem(container,
				position);
		tabs.get(position).fragment = fragment;
		return fragment;
	}

}
