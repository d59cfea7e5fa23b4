package com.altato;

/**
 * 补卡记录行被删除
 */
public interface DeleteCallback {
	void onDelete(com.altato.lib.ManualMakeupItemLayout item);
}
