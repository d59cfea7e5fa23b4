package com.altato;

/**
 * EventBus 事件：网络恢复后重新加载页面数据
 */
public class NetStateEvent {
}
