package com.altato;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * 滚轮条目适配器。
 */
public interface ItemAdapter {

    /**
     * 获取此适配器中的条目数量。
     */
    int getCount();

    /**
     * 返回指定位置的条目视图。
     *
     * @param index      条目的位置
     * @param view       可复用的视图
     * @param parentView 父视图
     */
    View getView(int index, View view, ViewGroup parentView);

    /**
     * 返回一个不对应具体位置的条目视图。
     *
     * @param view       可复用的视图
     * @param parentView 父视图
     */
    View getDropDownView(View view, ViewGroup parentView);

    /**
     * 返回此适配器的配置。
     *
     * @see DatePickerConfig
     */
    DatePickerConfig getConfig();

    /**
     * 注册数据集观察者。
     */
    void registerDataSetObserver(DataSetObserver observer);

    /**
     * 取消数据集观察者的注册。
     */
    void unregisterDataSetObserver(DataSetObserver observer);
}
