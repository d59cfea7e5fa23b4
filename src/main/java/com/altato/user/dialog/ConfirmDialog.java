/*
 * Wraps an AlertDialog that is built and shown inside the constructor, so a caller gets a dialog
 * already on screen and attaches listeners afterwards. The button handlers read the listener
 * fields only at click time, which is why setOkListener, setCancelListener or show(listener) still
 * take effect after the dialog is visible.
 */
package com.altato.user.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.widget.Button;

import com.altato.ConfirmStyle;

/**
 * 确认对话框：创建即显示。确定按钮回调 OnOkListener（或 show 传入的 OnConfirmListener），取消按钮回调 OnCancelListener。
 */
public class ConfirmDialog {
	public interface OnOkListener {
		void onOk();
	}

	public interface OnCancelListener {
		void onCancel();
	}

	public interface OnConfirmListener {
		void onConfirm();
	}

	private final AlertDialog dialog;
	private OnOkListener okListener;
	private OnCancelListener cancelListener;
	private OnConfirmListener confirmListener;

	public ConfirmDialog(Context context, String ok, String cancel, String msg) {
		this(context, ok, cancel, msg, (String) null);
	}

	/** hope 样式：确定按钮高亮 */
	public ConfirmDialog(Context context, String ok, String cancel, String msg, ConfirmStyle style) {
		// This runs after the main constructor has created and shown the dialog; getButton returns
		// null until the dialog is created, and the null check still guards a dialog without that
		// button.
		this(context, ok, cancel, msg, (String) null);
		Button okButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
		if (style == ConfirmStyle.hope && okButton != null)
			okButton.setTextColor(Color.rgb(0x00, 0x99, 0xff));
	}

	public ConfirmDialog(Context context, String ok, String cancel, String msg, String title) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context).setMessage(msg)
				.setPositiveButton(ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface d, int which) {
						// The ok button fires both listeners in turn, so a listener set with
						// setOkListener and one passed to show are each called on the same tap.
						if (okListener != null)
							okListener.onOk();
						if (confirmListener != null)
							confirmListener.onConfirm();
					}
				});
		// A null or empty cancel text leaves only the ok button, and cancelListener is then never
		// called from a button.
		if (cancel != null && cancel.length() > 0) {
			builder.setNegativeButton(cancel, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface d, int which) {
					if (cancelListener != null)
						cancelListener.onCancel();
				}
			});
		}
		if (title != null && title.length() > 0)
			builder.setTitle(title);
		dialog = builder.create();
		dialog.show();
	}

	public ConfirmDialog setOkListener(OnOkListener listener) {
		this.okListener = listener;
		return this;
	}

	public ConfirmDialog setCancelListener(OnCancelListener listener) {
		this.cancelListener = listener;
		return this;
	}

	/** Already showing since construction; sets what the ok button does. */
	public void show(OnConfirmListener listener) {
		this.confirmListener = listener;
		if (!dialog.isShowing())
			dialog.show();
	}

	public void setCancelable(boolean cancelable) {
		dialog.setCancelable(cancelable);
	}
}
