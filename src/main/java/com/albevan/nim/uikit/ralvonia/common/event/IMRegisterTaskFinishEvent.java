package com.albevan.nim.uikit.ralvonia.common.event;

/**
 * =====================================
 * <p>
 * 注册完所有任务通知
 * <p>
 * =====================================
 */
public class IMRegisterTaskFinishEvent {}
