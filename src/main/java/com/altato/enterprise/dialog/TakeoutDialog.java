/*
 * Shows a dialog with two LineEditView fields, prefilled with an Alipay account and a real name
 * when those are non-empty, and shows itself from the constructor. Cancel hides the keyboard and
 * dismisses. Confirm hides the keyboard and passes both entered texts plus the dialog itself to
 * OnConfirmListener.
 */
package com.altato.enterprise.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.ralvonia.utillibrary.StringUtil;
import com.ralvonia.widgetlibrary.widget.LineEditView;
import com.ixnotro.jkzhaopin.R;
import com.altato.AppUtils;
import com.altato.KeyboardUtils;

public class TakeoutDialog extends Dialog implements View.OnClickListener {
	LineEditView input1, input2;
	OnConfirmListener listener = null;
	private Context context;

	public TakeoutDialog(Context context, OnConfirmListener listener,
			String alipayAccount, String trueName) {
		super(context, R.style.my_dialog);
		setContentView(R.layout.dialog_takeout);
		this.context = context;
		this.listener = listener;
		fillAndShow(alipayAccount, trueName);
	}

	/**
	 * 布局大小等设定
	 */
	private void fillAndShow(String alipayAccount, String trueName) {
		this.setCanceledOnTouchOutside(true);
		// 设置window属性
		this.getWindow().setWindowAnimations(R.style.dialogWindowAnim);
		WindowManager.LayoutParams lp = this.getWindow().getAttributes();
		lp.gravity = Gravity.CENTER;// 居中
		lp.width = AppUtils.getDialogWidth(context);// 宽度
		this.getWindow().setAttributes(lp);

		findViewById(R.id.tv_cancel).setOnClickListener(this);
		findViewById(R.id.tv_confirm).setOnClickListener(this);
		input1 = findViewById(R.id.edt1);
		input2 = findViewById(R.id.edt2);

		// Null or empty values leave the field as the layout defines it.
		if (StringUtil.isNotEmpty(alipayAccount)) {
			input1.setText(alipayAccount);
		}
		if (StringUtil.isNotEmpty(trueName)) {
			input2.setText(trueName);
		}

		show();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_cancel:
			KeyboardUtils.hideSoftInput(input1.getInputView(), context);
			KeyboardUtils.hideSoftInput(input2.getInputView(), context);
			dismiss();
			break;

		case R.id.tv_confirm:
			KeyboardUtils.hideSoftInput(input1.getInputView(), context);
			KeyboardUtils.hideSoftInput(input2.getInputView(), context);
			// With no listener, confirm just closes the dialog; with one, the dialog stays open
			// and the listener must call dismiss on the dialog it is passed.
			if (listener == null) {
				dismiss();
			} else {
				String alipayAccount = input1.getInputText();
				String trueName = input2.getInputText();
				listener.onConfirm(alipayAccount, trueName, this);
			}
			break;
		}
	}

	public interface OnConfirmListener {
		void onConfirm(String alipayAccount, String trueName, TakeoutDialog d);
	}
}
