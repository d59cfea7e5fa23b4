package com.altato;

/**
 * 软键盘收起/弹出（无回调方法）
 */
public interface KeyboardHiddenCallback {
}
