package com.altato;

import android.content.Context;

import autodispose2.AutoDisposeConverter;

/**
 * 常用语模块model接口
 */
public interface CommonWordsModel extends Destroyable {

    /**
     * 通过tag获取常用语列表
     * @param addTag 职位标签
     */
    void sendWithTag(Context context,String addTag, ApiCallback commonWordsCallback, AutoDisposeConverter scope);

    /**
     * 获取常用语列表
     */
    void submitRequest(Context context,ApiCallback commonWordsCallback, AutoDisposeConverter scope);

    /**
     * 发送常用语
     * @param id 常用语id
     */
    void sendMessage(Context context,int type,int id, String commonWords, ApiCallback commonWordsCallback, AutoDisposeConverter scope);

}
