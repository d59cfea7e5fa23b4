/*
 * Lists job subscriptions, inflating one row per entry that shows the job category, a pay line and
 * a city–area address. Each row's delete icon carries its JobSubscribe as the view tag and shares
 * one click handler. That handler builds a confirm dialog whose OK action passes the tagged
 * subscription to the listener registered through setDelInterface.
 */
package com.altato.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnotro.jkzhaopin.R;
import com.altato.AppUtils;
import com.altato.ConfirmStyle;
import com.altato.SalaryUnit;
import com.altato.SettlementType;
import com.altato.user.dialog.ConfirmDialog;
import com.altato.user.entity.JobSubscribe;

import java.util.List;

public class LineUserWantedJobs extends LinearLayout implements View.OnClickListener{

	Context context;
	/**
	 * May stay null. In that case, confirming a delete does nothing.
	 */
	private OnDelListener delListener;

	public interface OnDelListener{
		void onDelete(JobSubscribe subscribe);
	}

	public void setDelInterface(OnDelListener delListener){
		this.delListener=delListener;
	}

	private void setContext(Context context) {
		this.context=context;
	}

	public LineUserWantedJobs(Context context) {
		super(context);
		setContext(context);
	}

	public LineUserWantedJobs(Context context, AttributeSet attrs) {
		super(context, attrs);
		setContext(context);
	}

	public void setData(List<JobSubscribe> subscribes){
		// Existing rows are cleared first, so each call replaces the list instead of appending to
		// it.
		this.removeAllViews();
		for (int i=0;i<subscribes.size();i++){
			JobSubscribe item = subscribes.get(i);
			View view = LayoutInflater.from(context).inflate(
					R.layout.lv_user_wanted_job, null);
			ImageView imgDel = ((ImageView) view.findViewById(R.id.imgDel));
			imgDel.setOnClickListener(this);
			// The tag is how the shared click handler later finds which subscription the tapped
			// icon belongs to.
			imgDel.setTag(item);
			((TextView) view.findViewById(R.id.txtJobposition))
					.setText(item.job_classify_name);

			// Builds the pay line from value, unit and settlement. For example, value 100 with a
			// non-None unit and settlement gives "￥100", then the unit description, then the
			// settlement description in parentheses. If value is null, the line starts with the
			// unit text alone.
			String txtPay = "";
			if(item.salary!=null && item.salary.value!=null) {
				txtPay = "￥"
						+ item.salary.value;
			}
			// txtPayMethod is only written when salary is present. Otherwise it keeps the text
			// from the layout.
			if(item.salary!=null) {
				SalaryUnit salaryUnit = SalaryUnit.valueOf(item.salary.unit);
				if(salaryUnit!=SalaryUnit.None) {
					 txtPay += salaryUnit.getDesc();
				}
				SettlementType settlement = SettlementType.valueOf(item.salary.settlement);
				if(settlement!=SettlementType.None) {
					txtPay +="(" + settlement.getDesc() + ")";
				}
				((TextView) view.findViewById(R.id.txtPayMethod))
						.setText(txtPay);
			}
			
			TextView txtAddress=view.findViewById(R.id.txtAddress);
			// The area is appended after a dash. If the city is blank but the area is not, the
			// text starts with the dash.
			String address = "";
			if(AppUtils.isNotBlank(item.city_name)){
				address = item.city_name;
			}
			if(AppUtils.isNotBlank(item.address_area_name)){
				address +="—" + item.address_area_name;
			}
			txtAddress.setText(address);
			addView(view);
		}
	}

	@Override
	public void onClick(View v) {
		// Only the delete icon leads to the confirm step.
		if(v.getId()==R.id.imgDel){
			showDeleteConfirm(v);
		}
	}

	/**
	 * The OK action reads the tag of the clicked icon to get the subscription to delete.
	 */
	private void showDeleteConfirm(final View view){
		ConfirmDialog confirmDialog = new ConfirmDialog(context,"确定","取消","确定删除该求职意向?",ConfirmStyle.hope);
		confirmDialog.setOkListener(new ConfirmDialog.OnOkListener() {
			@Override
			public void onOk() {
				if(delListener==null){
					return;
				}
				delListener.onDelete((JobSubscribe) view.getTag());
			}
		});
	}
}
