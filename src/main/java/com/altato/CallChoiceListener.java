/*
 * Acts on the pick made in the dialog CallChoiceRunnable shows: id 0 asks the server for a free
 * call, id 1 dials the called number directly.
 */
package com.altato;

import com.altato.user.dialog.ClassifierDialog;
import com.altato.user.entity.JobClassifier;

class CallChoiceListener implements ClassifierDialog.OnClassifierSelectedListener {
    final CallChoiceRunnable runnable;

	CallChoiceListener(CallChoiceRunnable runnable) {
		this.runnable = runnable;
	}

	@Override
	public void onClassifierSelected(JobClassifier item) {
		if (item == null)
			return;

		switch (item.job_classfier_id) {
			case 0:
				// The final true selects opt_type 1 in callFreePhone, the branch that places the
				// call instead of offering this dialog again.
				ServerApi.callFreePhone(runnable.context, runnable.caller, runnable.called, runnable.callback, false, true);
				break;
			case 1:
				AppUtils.dialPhoneInBackground(runnable.context, runnable.called, runnable.callback);
				break;
			default:
				break;
		}
	}
}
