package com.altato;

/**
 * 图片加载监听（无回调方法）
 */
public interface ImageLoadListener {
}
