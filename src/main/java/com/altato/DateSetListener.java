package com.altato;

import com.mibetra.widget.MibeTraDialog;

/**
 * 时间选择框选定了时间（毫秒）
 */
public interface DateSetListener {
	void onDateSet(MibeTraDialog dialog, long millis);
}
