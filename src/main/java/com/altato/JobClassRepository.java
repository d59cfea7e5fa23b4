package com.altato;

import android.content.Context;
import android.os.Looper;

import com.ralvonia.utillibrary.MainThreadPoster;

import com.altato.user.entity.JobClassifier;
import com.altato.user.entity.JobClassifierData;

import org.json.JSONObject;

import java.util.List;

/**
 * The job classes offered, from shijianke_getJobClassifyInfoList (as the intention screen loads
 * them). Call off the main thread.
 */
public class JobClassRepository {
	public static String lastError;

	/**
	 * Null when the request fails; lastError then says why. The only caller passes (false, 0); the
	 * code shows no more of what the two mean, so they change nothing here.
	 */
	public static List<JobClassifier> loadClassifiers(Context context, boolean refresh, int parentId) {
		lastError = "";
		JobClassifierData data = ApiRequest2.request(context, new MainThreadPoster(Looper.getMainLooper()), "shijianke_getJobClassifyInfoList",
				new JSONObject(), JobClassifierData.class);
		if (!data.isSucc()) {
			lastError = data.getAppErrDesc();
			return null;
		}
		return data.job_classifier_list;
	}
}
