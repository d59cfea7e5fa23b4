/*
 * Four tab constants for the job management page, with no codes; declaration order sets their
 * ordinals.
 */
package com.altato;

/**
 * 岗位管理页的标签
 */
public enum MgrTab {
	Personnel,
	WorkAttendance,
	Wage,
	CDSendBill
}
