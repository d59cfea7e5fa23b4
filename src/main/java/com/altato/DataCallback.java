package com.altato;

/**
 * 钱包明细的一条被点
 */
public interface DataCallback {
	void onData(AcctDetailItem data);
}
