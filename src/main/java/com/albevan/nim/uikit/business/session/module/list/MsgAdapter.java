/*
 * Maps each message to a view type by asking MsgViewHolderFactory for its holder class and
 * numbering those classes in the order they are first met. RecyclerView then asks for a holder of
 * that type, which is built by reflection from the class, and binding finds that holder again
 * through the row view's tag.
 */
package com.albevan.nim.uikit.business.session.module.list;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.albevan.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.albevan.nim.uikit.business.session.viewholder.MsgViewHolderFactory;
import com.albevan.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.albevan.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * The message list: one row kind per view holder class, chosen by MsgViewHolderFactory.
 */
public class MsgAdapter extends BaseMultiItemFetchLoadAdapter<IMMessage, BaseViewHolder> {
    /**
     * A class's position in this list is its view type. Entries are only appended, so a type
     * number keeps its class for the adapter's lifetime.
     */
    private final List<Class<? extends MsgViewHolderBase>> holderClasses = new ArrayList<>();

    public MsgAdapter(RecyclerView recyclerView) {
        super(recyclerView);
    }

    @Override
    public int getItemViewType(int position) {
        Class<? extends MsgViewHolderBase> c = MsgViewHolderFactory.getViewHolderByType(getItem(position));
        int type = holderClasses.indexOf(c);
        if (type < 0) {
            holderClasses.add(c);
            type = holderClasses.size() - 1;
        }
        return type;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        try {
            // The holder class needs a public constructor taking exactly
            // BaseMultiItemFetchLoadAdapter. Any reflection failure is rethrown as an
            // IllegalStateException.
            MsgViewHolderBase holder = holderClasses.get(viewType)
                    .getConstructor(BaseMultiItemFetchLoadAdapter.class).newInstance(this);
            return new BaseViewHolder(holder.create(parent));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        ((MsgViewHolderBase) holder.itemView.getTag()).bind(getItem(position), position);
    }

    /** Index of the message with this uuid, or -1. */
    public int indexOf(String uuid) {
        // A linear scan from the top, so the first match wins when a uuid appears twice.
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getUuid().equals(uuid)) {
                return i;
            }
        }
        return -1;
    }
}
