/*
 * Shows tasks as rows with an image, title, salary, remaining-apply count and a full or hot/new
 * badge. A TaskHolder, built on first inflation and kept as the row tag, caches the views; each
 * bind stores the task in the holder and under tag_1 on the row, then refills every view from it.
 */
package com.altato.user.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralvonia.utillibrary.BitmapUtil;
import com.ralvonia.utillibrary.ImageLoader;
import com.ralvonia.widgetlibrary.widget.MyImageView;
import com.ixnotro.jkzhaopin.R;
import com.altato.SalaryUnit;
import com.altato.user.entity.TaskInfo2;

import java.util.List;

public class TaskListAdapter extends BaseAdapter {

	private Context context;
	private List<TaskInfo2> tasks;
	private int readTextColor = Color.parseColor("#95A1AB");
	private int unreadTextColor = Color.parseColor("#223a50");

	public TaskListAdapter(Context context, List<TaskInfo2> tasks) {
		this.context = context;
		this.tasks = tasks;
	}

	/**
	 * Replaces the list reference and redraws; a null list gives zero rows.
	 */
	public void setTasks(List<TaskInfo2> tasks) {
		this.tasks = tasks;
		super.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		if (tasks == null) {
			return 0;
		} else {
			return tasks.size();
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

	/**
	 * Decoded from a drawable on the first bind only and then shared by every row as the image
	 * placeholder.
	 */
	private Bitmap noDataBitmap;

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TaskHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.user_zhai_task_index_item, null);
			// Inflating with a null parent drops the layout's own root params, so full width and
			// content height are set here explicitly.
			convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
					AbsListView.LayoutParams.WRAP_CONTENT));
			holder = new TaskHolder();
			holder.imageView = convertView.findViewById(R.id.imgPho);
			holder.titleText = convertView.findViewById(R.id.txtTitle);
			holder.applyText = convertView.findViewById(R.id.tv_apply);
			holder.moneyText = convertView.findViewById(R.id.txtMoney);
			holder.hotImg = convertView.findViewById(R.id.img_new_hot);
			holder.fullImg = convertView.findViewById(R.id.img_full);
			convertView.setTag(holder);
		} else {
			holder = (TaskHolder) convertView.getTag();
		}
		holder.task = tasks.get(position);

		TaskInfo2 task = tasks.get(position);
		convertView.setTag(R.id.tag_1, task);
		if (noDataBitmap == null) {
			noDataBitmap = BitmapUtil.decodeResource(context, R.drawable.user_job_no_data);
		}
		// Setting the placeholder first means a recycled row stops showing the previous task's
		// image at once, before the new URL is loaded into the same view.
		holder.imageView.setImageBitmap(noDataBitmap);
		String imgUrl = task.task_classify_img_url;
		ImageLoader.displaySized(holder.imageView, imgUrl, context, 260, 260);
		holder.titleText.setText(task.task_title);
		if (holder.task.isReadJob) {
			holder.titleText.setTextColor(readTextColor);
		} else {
			holder.titleText.setTextColor(unreadTextColor);
		}
		// task_salary is divided by 100.0 and printed as a double, so 1550 shows as 15.5 and 1500
		// as 15.0, followed by the unit description.
		holder.moneyText.setText((holder.task.task_salary / 100.0) + "元" + SalaryUnit.One.getDesc());

		holder.applyText.setText("剩余 " + holder.task.task_left_can_apply_count + " 次");
		holder.fullImg.setVisibility(View.GONE);
		// A count below 1, negatives included, shows the full badge; the remaining-count text
		// above is still set either way.
		if (holder.task.task_left_can_apply_count < 1) {
			holder.fullImg.setVisibility(View.VISIBLE);
		}
		// The hot icon wins when both flags are 1; with neither flag set, the badge stays hidden
		// from this reset.
		holder.hotImg.setVisibility(View.GONE);
		if (holder.task.show_hot_icon == 1) {
			holder.hotImg.setVisibility(View.VISIBLE);
			holder.hotImg.setImageResource(R.drawable.icon_zhai_hot);
		} else if (holder.task.show_fresh_icon == 1) {
			holder.hotImg.setVisibility(View.VISIBLE);
			holder.hotImg.setImageResource(R.drawable.icon_zhai_new);
		}
		return convertView;
	}

	public class TaskHolder {
		TaskInfo2 task;
		MyImageView imageView;
		TextView titleText;
		TextView applyText;
		TextView moneyText;
		MyImageView hotImg;
		MyImageView fullImg;
	}

}
