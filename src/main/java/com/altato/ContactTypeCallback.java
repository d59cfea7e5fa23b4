package com.altato;

/**
 * 选了一种联系方式
 */
public interface ContactTypeCallback {
	void onContactTypeSelected(RecruitResult recruitResult);
}
