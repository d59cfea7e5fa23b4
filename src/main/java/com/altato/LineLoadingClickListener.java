/*
 * No-argument callback; the caller chooses what to reload when it fires.
 */
package com.altato;

/**
 * 加载失败后点击重试
 */
public interface LineLoadingClickListener {
	void onClick();
}
