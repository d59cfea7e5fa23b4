package com.altato;

/**
 * 销毁接口
 */
public interface Destroyable {

    /**
     * 销毁方法
     */
    void onDestroy();
}
