/*
 * Test-and-clear flags kept as class names in a thread-safe set. Marking a page twice counts as
 * one mark, and register drops any mark left from before.
 */
package com.ralvonia.utillibrary;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 页面（Activity/Fragment 类）待刷新标记：其它页面改了数据时标记，该页面回到前台时检查并刷新一次。
 */
public class PageRefreshTracker {
	private static final Set<String> stale = ConcurrentHashMap.newKeySet();

	/** 页面创建时登记，之前的标记作废（新页面本就会加载） */
	public static void register(Class<?> cls) {
		stale.remove(cls.getName());
	}

	public static void markForRefresh(Class<?> cls) {
		stale.add(cls.getName());
	}

	/** 是否被标记过；返回 true 时标记随之清除 */
	public static boolean needsRefresh(Class<?> cls) {
		// Set.remove both tests and clears, so of several callers for one mark, only the first
		// sees true.
		return stale.remove(cls.getName());
	}
}
