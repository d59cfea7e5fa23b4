/*
 * Holds the list of items behind the RecyclerView, along with the RecyclerView itself; subclasses
 * create and bind the rows. setNewData replaces the whole list, with null turned into an empty
 * one, while appendData adds one item at the end.
 */
package com.albevan.nim.uikit.common.ui.recyclerview.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.albevan.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of several row kinds (the message list): the data, and where new items go.
 */
public abstract class BaseMultiItemFetchLoadAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    protected final RecyclerView recyclerView;
    protected List<T> data = new ArrayList<>();

    protected BaseMultiItemFetchLoadAdapter(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public List<T> getData() {
        return data;
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public void setNewData(List<T> data) {
        this.data = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    public void appendData(T item) {
        data.add(item);
        // Only the new last index is notified. With three items the new one lands at 3, so the
        // rows above are not rebound.
        notifyItemInserted(data.size() - 1);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
