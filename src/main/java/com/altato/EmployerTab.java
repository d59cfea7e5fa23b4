/*
 * The employer page's tabs, whose ordinals run 0 to 2 in declared order.
 */
package com.altato;

/**
 * 雇主主页的标签
 */
public enum EmployerTab {
	HomePage,
	JObList,
	SuccCase
}
