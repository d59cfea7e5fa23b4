/*
 * A chip picker that shows PickerItem titles in a grid. It allows single or multiple selection and
 * can add a leading "all" entry with id -1. The selection state lives in each PickerItem's sel
 * flag. onClick changes those flags and then calls notifyDataSetChanged, and getView repaints each
 * chip from its flag. setData must run before any tap, because onClick reads items and adapter.
 */
package com.altato.lib;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnotro.jkzhaopin.R;
import com.altato.AppUtils;
import com.altato.user.entity.PickerItem;

import java.util.ArrayList;
import java.util.List;

public class MyGridView extends LinearLayout implements View.OnClickListener{
	public MyGridView(Context context)
	{
		super(context);
		init(context);
	}

	public MyGridView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init(context);
	}
	
	/**
	 * The transparent ColorDrawable selector hides the grid's default press highlight, so only the
	 * chip backgrounds show selection.
	 */
	private void init(Context context) {
		this.context = context;
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View rootView = inflater.inflate(R.layout.my_grid_view, null);
		this.addView(rootView);
		this.gridView = rootView.findViewById(R.id.gridView);
		this.gridView.setSelector(new ColorDrawable(0));
	}
	
	private class ViewHolder
	{		
		PickerItem item;
		TextView label;
	}
	
	Context context;
	List<PickerItem> items;
	GridView gridView = null;
	boolean singleSelect;
	boolean allOption;
	ItemAdapter adapter;
	/**
	 * getItem returns null. Each label's tag carries its PickerItem, and onClick reads the item
	 * from there.
	 */
	private class ItemAdapter extends BaseAdapter
	{
		@Override
		public int getCount()
		{
			if(items==null)
				return 0;
			return items.size();
		}

		@Override
		public Object getItem(int position)
		{
			return null;
		}

		@Override
		public long getItemId(int position)
		{
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			ViewHolder holder;
			if(convertView == null)
			{
				// The click listener and holder are attached once per inflated cell. A reused cell
				// only gets a new item, title and tag.
				convertView = LayoutInflater.from(context).inflate(R.layout.my_grid_view_item, null);
				holder = new ViewHolder();
				holder.label = (TextView)convertView.findViewById(R.id.txtItem);
				holder.label.setOnClickListener(MyGridView.this);
				convertView.setTag(holder);
			}
			else 
				holder = (ViewHolder)convertView.getTag();
			
			holder.item = items.get(position);
			holder.label.setText(holder.item.getTitle());
			holder.label.setTag(holder.item);

			if(holder.item.isSel()){
				holder.label.setBackgroundResource(R.drawable.green_bk);
				holder.label.setTextColor(getResources().getColor(R.color.white));
			}
			else {
				holder.label.setBackgroundResource(R.drawable.black_bk); 
				holder.label.setTextColor(Color.parseColor("#4D4D4D"));
			}
			return convertView;
		}
	}

	@Override
	public void onClick(View v)
	{
		// A tap on an "all" entry that is already selected does nothing. A tap on "all" otherwise
		// clears every chip and selects "all".
		PickerItem item = (PickerItem)v.getTag();
		if (item.isSel()&& item.getId() == -1)
		{
			return;
		}
		
		if (item.getId() == -1)
		{
			for (PickerItem i : items)
				i.setSel(false);
			item.setSel(true);
		}
		else 
		{
			// The new state is computed before any clearing, so in single-select mode tapping the
			// selected chip turns it off rather than on.
			boolean sel = !item.isSel();
			if (items.get(0).getId() == -1)
			{
				items.get(0).setSel(false);
			}
			// With singleSelect true every chip is cleared first. With it false the others keep
			// their state.
			if (singleSelect)
			{
				for (PickerItem i : items)
					i.setSel(false);
			}
			
			item.setSel(sel);
		}
		// Example: single-select, chip B selected, tap B. B ends unselected, nothing is selected,
		// so "all" at index 0 is reselected.
		if (this.allOption)
		{
			// fall back to the "all" entry when nothing is selected
			boolean any = false;
			for (PickerItem i : items)
			{
				if (i.isSel())
				{
					any = true;
					break;
				}
					
			}
			if (!any)
			{
				items.get(0).setSel(true);
			}
		}
		adapter.notifyDataSetChanged();
	}
	
	/**
	 * The given list is used directly, and the "all" entry is inserted into it. Each call with
	 * allOption true inserts another such entry at index 0.
	 */
	public void setData(List<PickerItem> items_,  boolean allOption_, String allItemTitle,boolean singleSelect){
		this.singleSelect = singleSelect;
		this.allOption = allOption_;
		this.items = items_;
		if(this.items == null)
			this.items = new ArrayList<PickerItem>();
		if(this.allOption)
		{
			PickerItem item = new PickerItem(-1, allItemTitle);
			item.setSel(true);
			this.items.add(0, item);
		}
		if(this.adapter == null)
		{
			this.adapter = new ItemAdapter();
			this.gridView.setAdapter(this.adapter);
		}
		else 
			this.adapter.notifyDataSetChanged();
		AppUtils.setGridViewHeight(this.gridView);	
	}	
}
