/*
 * Shows a centered dialog with a message and a list of RecruitResult options, one row per item
 * showing its description. The constructor inflates the layout and binds the message and list
 * right away, so the list must be passed in up front. Tapping a row dismisses the dialog, then
 * hands the chosen RecruitResult to the ContactTypeCallback set through setListener, if one is
 * set.
 */
package com.altato.enterprise.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ixnotro.jkzhaopin.R;
import com.altato.AppUtils;
import com.altato.ContactTypeCallback;
import com.altato.RecruitResult;

import java.util.List;

/**
 * 致电回执对话框
 */
public class CallReturnDialog extends Dialog implements AdapterView.OnItemClickListener {
	/**
	 * Rows shown in the list; the adapter and the click handler both index into it by the same
	 * position.
	 */
	private List<RecruitResult> items;
	private ContactTypeCallback listener;
	private Context context;
	ListView listView;

	public CallReturnDialog(Context context, String message,
			List<RecruitResult> items) {
		super(context, R.style.my_dialog);
		setContentView(R.layout.dialog_call_return);
		this.context = context;
		setUp(message, items);
	}

	/**
	 * Sets up the window before binding: tapping outside cancels, plus the animation, center
	 * gravity and the width from AppUtils.getDialogWidth. It runs after setContentView so the view
	 * lookups find the layout's views.
	 */
	private void setUp(String message, List<RecruitResult> items2) {
		this.setCanceledOnTouchOutside(true);
		this.items = items2;
		// 设置window属性
		this.getWindow().setWindowAnimations(R.style.dialogWindowAnim);
		WindowManager.LayoutParams lp = this.getWindow().getAttributes();
		lp.gravity = Gravity.CENTER;// 居中
		lp.width = AppUtils.getDialogWidth(context);// 宽度
		this.getWindow().setAttributes(lp);
		// 绑定数据
		TextView textView = findViewById(R.id.tv_content);
		textView.setText(message);

		listView = findViewById(R.id.lv_data);
		listView.setAdapter(new CallReturnAdapter());
		listView.setOnItemClickListener(this);
	}

	public void setListener(ContactTypeCallback listener) {
		this.listener = listener;
	}

	private class CallReturnAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			// A null list gives an empty list view instead of a crash.
			return null == items ? 0 : items.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@SuppressLint("InflateParams")
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder;
			// Inflates a row only when the ListView has no recycled view to reuse; recycled rows
			// carry their ViewHolder in the tag, so the TextView lookup happens once per row view.
			if (null == convertView) {
				convertView = LayoutInflater.from(context).inflate(
						R.layout.dialog_call_return_item, null);
				viewHolder = new ViewHolder();
				viewHolder.text = convertView.findViewById(R.id.tv_content);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			viewHolder.text.setText(items.get(position).getDesc());
			return convertView;
		}

	}

	public class ViewHolder {
		TextView text;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		dismiss();
		if (null != listener) {
			listener.onContactTypeSelected(items.get(position));
		}
	}
}
