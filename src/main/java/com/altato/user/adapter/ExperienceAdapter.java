/*
 * Shows a list of work-experience entries, each row giving a date range with a category, a title
 * and a description, plus edit and delete buttons. getView inflates a row once, caches its views
 * in an ExperienceHolder stored as the row tag, and on every bind writes the current entry into
 * the holder, the row and both buttons. The adapter is itself the click listener of both buttons,
 * so onClick reads the entry back from the tapped button's tag and hands it to the
 * ExperienceActionListener.
 */
package com.altato.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralvonia.widgetlibrary.widget.MyImageView;
import com.ixnotro.jkzhaopin.R;
import com.altato.AppUtils;
import com.altato.ExperienceActionListener;
import com.altato.ResumeDetail;

import java.util.List;

public class ExperienceAdapter extends BaseAdapter implements View.OnClickListener {

	private Context context;
	private List<ResumeDetail.WorkExperience> items;
	private ExperienceActionListener listener;

	/**
	 * Keeps the given list reference and asks the list view to redraw; a null list is allowed and
	 * gives zero rows through getCount.
	 */
	public void setItems(List<ResumeDetail.WorkExperience> items) {
		this.items = items;
		super.notifyDataSetChanged();
	}

	public ExperienceAdapter(Context context, List<ResumeDetail.WorkExperience> items,
							 ExperienceActionListener listener) {
		this.items = items;
		this.context = context;
		this.listener = listener;
	}

	@Override
	public int getCount() {
		if (items == null) {
			return 0;
		} else {
			return items.size();
		}
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ExperienceHolder holder;
		// A null convertView means no recycled row is available, so view lookups and listener
		// setup happen only here; recycled rows reuse the holder from their tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_experience_layout, null);
			holder = new ExperienceHolder();
			holder.tipText = convertView.findViewById(R.id.tv_tip);
			holder.titleText = convertView.findViewById(R.id.tv_title);
			holder.descText = convertView.findViewById(R.id.tv_desc);
			holder.editImg = convertView.findViewById(R.id.img_edit);
			holder.editImg.setOnClickListener(this);
			holder.deleteImg = convertView.findViewById(R.id.img_delete);
			holder.deleteImg.setOnClickListener(this);
			convertView.setTag(holder);
		} else {
			holder = (ExperienceHolder) convertView.getTag();
		}
		holder.item = items.get(position);
		convertView.setTag(R.id.tag_1, holder.item);
		// The buttons are re-tagged on every bind, not only at inflation, so a recycled row's
		// buttons report the entry it shows now.
		holder.editImg.setTag(holder.item);
		holder.deleteImg.setTag(holder.item);
		// Begin and end dates are formatted as year/month/day and joined with the category name.
		holder.tipText.setText(String.format("%s 至 %s，%s",
				AppUtils.formatDate(holder.item.job_begin_time, "yyyy/M/d"),
				AppUtils.formatDate(holder.item.job_end_time, "yyyy/M/d"),
				holder.item.job_classify_name));
		holder.titleText.setText(holder.item.job_title);
		holder.descText.setText(holder.item.job_content);
		return convertView;
	}

	@Override
	public void onClick(View view) {
		ResumeDetail.WorkExperience item = (ResumeDetail.WorkExperience) view.getTag();
		switch (view.getId()) {
			case R.id.img_edit: {
				// When no listener was supplied, taps are ignored.
				if (listener != null) {
					listener.onEdit(item);
				}
				break;
			}
			case R.id.img_delete: {
				if (listener != null) {
					listener.onDelete(item);
				}
				break;
			}
			default: {
				break;
			}
		}
	}

	public class ExperienceHolder {
		ResumeDetail.WorkExperience item;
		TextView tipText;
		TextView titleText;
		TextView descText;
		MyImageView editImg;
		MyImageView deleteImg;
	}
}
