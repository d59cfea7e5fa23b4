/*
 * Holds one tab's title, index, tag, row view and a data-loaded flag, together with the Fragment
 * shown for it, which the constructor creates by reflection from fragmentClass. FragmentAdapter
 * overwrites the public fragment field with the attached instance, and TitleIndicator uses
 * dataLoaded to decide whether to call the fragment's initData.
 */
package com.altato.fragment.ui;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ixnotro.jkzhaopin.R;

@SuppressLint("ParcelCreator")
public class TabInfo implements Parcelable {
	public Fragment fragment = null;
	public Class fragmentClass = null;
	private Object tag;
	private int index;
	private String title;
	private boolean dataLoaded;
	private View view;
	private int layoutRes = R.layout.title_indicator_top;

	public TabInfo(int index, String title, Class fragmentClass, Object tag) {
		super();
		this.index = index;
		this.title = title;
		this.fragmentClass = fragmentClass;
		setTag(tag);
		createFragment();
	}

	public Fragment getFragment() {
		return fragment;
	}

	public Object getTag() {
		return tag;
	}

	public View getView() {
		return view;
	}

	public String getTitle() {
		return title;
	}

	public boolean isDataLoaded() {
		return dataLoaded;
	}

	/**
	 * Calls the public no-argument constructor only when no fragment exists yet; any exception is
	 * swallowed and leaves fragment null.
	 */
	public void createFragment() {
		if (fragment == null) {
			try {
				fragment = (Fragment) fragmentClass.getConstructor()
						.newInstance();
			} catch (Exception e) {
			}
		}
	}

	public void setDataLoaded(boolean dataLoaded) {
		this.dataLoaded = dataLoaded;
	}

	public void setTag(Object tag) {
		this.tag = tag;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes nothing, so a parceled TabInfo carries no state.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
	}
}
