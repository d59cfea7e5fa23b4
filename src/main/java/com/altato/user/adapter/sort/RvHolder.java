/*
 * Base view holder that forwards taps on the whole row to the shared ItemClickListener3 with the
 * tapped view, its id and the holder's current adapter position, leaving the filling of the row to
 * bind.
 */
package com.altato.user.adapter.sort;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.altato.ItemClickListener3;

public abstract class RvHolder<T> extends RecyclerView.ViewHolder{


    protected ItemClickListener3 clickListener;

    public RvHolder(View itemView, int viewType, ItemClickListener3 clickListener) {
        super(itemView);
        this.clickListener = clickListener;
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is read at tap time, so it reflects moves made since binding,
                // and it can be NO_POSITION (-1) while an update is pending.
                RvHolder.this.clickListener.onItemClick(v, v.getId(), getAdapterPosition());
            }
        });
    }

    public abstract void bind(T t, int position);
}
