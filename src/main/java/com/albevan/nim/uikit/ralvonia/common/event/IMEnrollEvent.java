package com.albevan.nim.uikit.ralvonia.common.event;

/**
 * =====================================
 *
 * IM 报名
 *
 * =====================================
 */
public class IMEnrollEvent {
}
