package com.albevan.nim.uikit.ralvonia.common.event;

/**
 * 常用语刷新
 */
public class IMCommonWordListRefreshEvent {}
