package com.altato;

/**
 * 回调接口
 */
public interface Callback {
    /**
     * 回调函数
     *
     * @param data object对象
     */
    void callback(Object data);
}
