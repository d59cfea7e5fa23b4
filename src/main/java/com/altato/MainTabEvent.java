/*
 * Immutable event holding a tab number; MAIN_TAB (1) is the only named value.
 */
package com.altato;

/**
 * EventBus 事件：回到主页的某个标签（登录完成后发出）
 */
public class MainTabEvent {
    public static final int MAIN_TAB = 1;

    public final int tab;

    public MainTabEvent(int tab) {
        this.tab = tab;
    }
}
