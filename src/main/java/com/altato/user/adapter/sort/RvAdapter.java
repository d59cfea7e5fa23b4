/*
 * Provides a RecyclerView adapter base over a list of items, leaving layout choice and holder
 * creation to subclasses. onCreateViewHolder inflates the layout id the subclass gives for the
 * view type and hands the view to createViewHolder. onBindViewHolder stores the item in the row's
 * tag_data tag and then calls the holder's bind.
 */
package com.altato.user.adapter.sort;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixnotro.jkzhaopin.R;
import com.altato.ItemClickListener3;

import java.util.List;

public abstract class RvAdapter<T> extends RecyclerView.Adapter<RvHolder> {


    protected LayoutInflater inflater;
    protected Context context;
    protected List<T> items;
    protected ItemClickListener3 clickListener;

    public RvAdapter(Context context, List<T> items, ItemClickListener3 clickListener) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.items = items;
        this.clickListener = clickListener;
    }

    protected abstract RvHolder createViewHolder(View v, int viewType);

    protected abstract int getLayoutId(int viewType);


    @Override
    public void onBindViewHolder(RvHolder holder, int position) {
        // The item is placed in the view tag before binding so that click handlers can read the
        // bound item from the view.
        holder.itemView.setTag(R.id.tag_data, items.get(position));
        holder.bind(items.get(position), position);
    }

    @Override
    public RvHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row layout parameters from
        // the parent without adding it, since RecyclerView adds the row itself.
        return createViewHolder(inflater.inflate(getLayoutId(viewType), parent, false), viewType);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Returns 0 for every row unless a subclass overrides it, in which case getLayoutId and
     * createViewHolder always see type 0.
     */
    @Override
    public int getItemViewType(int position) {
        return 0;
    }
}
