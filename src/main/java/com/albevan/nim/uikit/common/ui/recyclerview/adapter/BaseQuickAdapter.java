/*
 * Binds a list to RecyclerView rows that are all inflated from one layout. Subclasses fill each
 * row in convert, which gets the item, its position and whether the list is scrolling. The adapter
 * keeps the caller's list itself rather than a copy, and a null list becomes an empty one.
 */
package com.albevan.nim.uikit.common.ui.recyclerview.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.albevan.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * A one-layout list: every item is shown by convert in a row inflated from the layout.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    protected final RecyclerView recyclerView;
    private final int layoutResId;
    protected List<T> data;

    public BaseQuickAdapter(RecyclerView recyclerView, int layoutResId, List<T> data) {
        this.recyclerView = recyclerView;
        this.layoutResId = layoutResId;
        this.data = data == null ? new ArrayList<T>() : data;
    }

    protected abstract void convert(K helper, T item, int position, boolean isScrolling);

    public T getItem(int position) {
        return data.get(position);
    }

    public List<T> getData() {
        return data;
    }

    public void setNewData(List<T> data) {
        this.data = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored. attachToRoot is false because the RecyclerView attaches the row
        // itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        return (K) new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        // isScrolling is true while the list is being dragged or is settling, so convert can put
        // off costly work.
        convert(holder, data.get(position), position, recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE);
    }
}
