package com.altato.fragments;

import android.os.Bundle;

import com.altato.activity.BaseFragment;

/**
 * 基础视图
 * 
 */
public abstract class BasePageFragment extends BaseFragment {
	protected boolean isViewCreated;// 视图是否被创建
	protected boolean isVisibleToUser;// 视图是否可见
	protected boolean isDataLoaded;// 数据是否加载

	/**
	 * 数据加载
	 * <p>
	 * 必须在以下情况都满足才会加载数据： 1、视图完成初始化 2、fragment对用户可见 3、数据没有加载或者是强制加载
	 * 
	 * @return 是否加载成功
	 */
	public boolean lazyLoad() {
		return lazyLoadIfNeeded(false);
	}

	/**
	 * 数据加载 <br>
	 * <p>
	 * 必须在以下情况都满足才会加载数据： 1、视图完成初始化 2、fragment对用户可见 3、数据没有加载或者是强制加载
	 *
	 * @return 是否成功加载了数据
	 */
	public boolean lazyLoadIfNeeded(boolean force) {
		// Loads only when the view exists and the page is visible. Both onActivityCreated and
		// setUserVisibleHint call this, so whichever comes second starts the first load. force
		// reloads even after a load.
		if (isVisibleToUser && isViewCreated && (!isDataLoaded || force)) {
			lazyLoadData();
			// 已经加载过了，置标记为true
			isDataLoaded = true;
			return true;
		} else {
			return false;
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// 表明视图创建完成
		isViewCreated = true;
		// 尝试加载数据
		lazyLoad();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		this.isVisibleToUser = isVisibleToUser;
		// 可见状态改变后，尝试加载数据
		lazyLoad();
	}

	public abstract void lazyLoadData();// 抽象方法，用于在实现类中加载数据
}
