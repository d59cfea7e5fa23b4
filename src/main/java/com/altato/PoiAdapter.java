/*
 * Binds a list of AMap search results to rows showing each place's name and address, reusing each
 * row's data-binding object, which is kept as the view's plain tag. setItems swaps in a whole new
 * list and asks the list view to redraw.
 */
package com.altato;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.amap.api.services.core.PoiItem;
import com.ixnotro.jkzhaopin.R;
import com.ixnotro.jkzhaopin.databinding.PoiResultListBinding;

import java.util.List;

/**
 * 地址搜索结果列表：名称和地址。行视图的 R.id.tag_1 存放该行的 PoiItem。
 */
public class PoiAdapter extends BaseAdapter {
    private final Context context;
    private List<PoiItem> items;

    public PoiAdapter(Context context, List<PoiItem> items) {
        this.context = context;
        this.items = items;
    }

    public void setItems(List<PoiItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the adapter can be built before any results arrive.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PoiResultListBinding binding;
        if (convertView == null) {
            binding = PoiResultListBinding.inflate(LayoutInflater.from(context), parent, false);
            convertView = binding.getRoot();
            // The binding takes the plain tag slot while the item uses the keyed tag R.id.tag_1,
            // so both can live on the same view.
            convertView.setTag(binding);
        } else {
            binding = (PoiResultListBinding) convertView.getTag();
        }
        PoiItem item = items.get(position);
        binding.poiName.setText(item.getTitle());
        binding.poiAddress.setText(item.getSnippet());
        // Set on every bind, so a recycled view carries its current row's item and not the one it
        // first showed.
        convertView.setTag(R.id.tag_1, item);
        return convertView;
    }
}
