/*
 * Lists refresh states as plain constants with no codes or text.
 */
package com.altato;

/**
 * 刷新状态
 */
public enum RefreshState {
    NONE,
    REST,
    ON_REFRESH,
    FULLY_DISPLAYED,
    NOT_FULLY_DISPLAYED
}
