/*
 * Shows a two-entry choice dialog for a pending call. The given title becomes id 0 and a
 * direct-dial entry becomes id 1, and CallChoiceListener handles the pick. The fields keep the
 * call data the listener reads back through its runnable reference.
 */
package com.altato;

import android.content.Context;
import android.view.Gravity;

import com.ralvonia.utillibrary.MainThreadPoster;
import com.altato.user.dialog.ClassifierDialog;
import com.altato.user.entity.JobClassifier;

import java.util.ArrayList;
import java.util.List;

class CallChoiceRunnable implements Runnable {
	final String title;
	final Context context;
	final String caller;
	final String called;
	final MainThreadPoster callback;

	CallChoiceRunnable(String title, Context context, String caller, String called, MainThreadPoster callback) {
		this.title = title;
		this.context = context;
		this.caller = caller;
		this.called = called;
		this.callback = callback;
	}

	@Override
	public void run() {
		List<JobClassifier> lstResult = new ArrayList<>();
		lstResult.add(new JobClassifier(title, 0));
		lstResult.add(new JobClassifier("直接拨打", 1));
		// ServerApi runs this through callback.postTask, so the dialog is built on the thread that
		// poster runs tasks on.
		ClassifierDialog dialog = new ClassifierDialog(context, lstResult, 0, 0, 250, Gravity.CENTER);
		dialog.setListener(new CallChoiceListener(this));
		dialog.show();
	}
}
