package com.altato;

/**
 * 标题栏返回（取消、跳过）点击
 */
public interface BackClickListener {
    void onBackClick();
}
