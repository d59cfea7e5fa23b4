/*
 * Supplies contact list items and the view holder class that renders them, and lets callers append
 * one more item.
 */
package com.altato;

import com.albevan.nim.uikit.business.contact.core.item.AbsContactItem;
import com.albevan.nim.uikit.business.contact.core.viewholder.AbsContactViewHolder;

import java.util.List;

/**
 * 通讯录数据源接口
 */

public interface ContactDataSource {

    List<AbsContactItem> getItems();

    Class<? extends AbsContactViewHolder<? extends AbsContactItem>> getViewHolderClass();

    public void addItem(AbsContactItem item);
}
