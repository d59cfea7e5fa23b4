/*
 * Binds the selectable nearby places to list rows with name, address and a tick, reusing each
 * row's binding from the view tag. Which row is ticked comes only from each item's isSel flag.
 * Changing the selection means updating the flags and then calling setData or
 * notifyDataSetChanged.
 */
package com.altato;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.altato.user.entity.SelectablePoi;
import com.ixnotro.jkzhaopin.R;
import com.ixnotro.jkzhaopin.databinding.MapviewLocationPoiLvItemCzwBinding;

import java.util.List;

/**
 * 地图选点下方的附近地点列表：名称、地址，选中的一行显示勾。行视图的 R.id.tag_1 存放该行的 SelectablePoi。
 */
public class PoiListAdapter extends BaseAdapter {
    private final Context context;
    private List<SelectablePoi> items;

    public PoiListAdapter(Context context, List<SelectablePoi> items) {
        this.context = context;
        this.items = items;
    }

    public void setData(List<SelectablePoi> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list shows no rows instead of failing.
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
        MapviewLocationPoiLvItemCzwBinding binding;
        if (convertView == null) {
            binding = MapviewLocationPoiLvItemCzwBinding.inflate(LayoutInflater.from(context), parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (MapviewLocationPoiLvItemCzwBinding) convertView.getTag();
        }
        SelectablePoi poi = items.get(position);
        binding.tvMLIPoiName.setText(poi.mPoiItem.getTitle());
        binding.tvMLIPoiAddress.setText(poi.mPoiItem.getSnippet());
        // INVISIBLE rather than GONE keeps the tick's space, so ticked and unticked rows keep the
        // same layout.
        binding.imgSel.setVisibility(poi.isSel ? View.VISIBLE : View.INVISIBLE);
        // Rewritten on each bind because recycled views move between positions.
        convertView.setTag(R.id.tag_1, poi);
        return convertView;
    }
}
