/*
 * Builds and shows a centered custom toast from an inflated layout holding a title and an optional
 * description, and returns it so the caller can cancel it.
 */
package com.ralvonia.utillibrary;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public class BonusToast {
	private static Toast toast;
	
	public static Toast showBonusToast(Context con, String title, String desc){
		// A new Toast is made on every call and replaces the static reference, and the earlier one
		// is not cancelled here.
		toast = new Toast(con);  
		View view = LayoutInflater.from(con).inflate(R.layout.toast_custom_bonus, null);
		
		TextView tvTitle = view.findViewById(R.id.toast_tv_title);
		tvTitle.setText(TextUtils.isEmpty(title) ? "" : title);
		
		TextView tvDesc = view.findViewById(R.id.toast_tv_desc);
		tvDesc.setText(TextUtils.isEmpty(desc) ? "" : desc);
		tvDesc.setVisibility(TextUtils.isEmpty(desc) ? View.GONE : View.VISIBLE);
		
		toast.setView(view);  
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
        return toast;
	}
}
