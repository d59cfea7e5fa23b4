/*
 * No-argument callback for one user action; onSupplement carries no data.
 */
package com.altato;

/**
 * 用户选择去补充资料
 */
public interface SupplementListener {
	void onSupplement();
}
