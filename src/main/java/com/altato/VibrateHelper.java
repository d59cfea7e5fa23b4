/*
 * Vibrates once for the given milliseconds at default strength, only when the device has a
 * vibrator.
 */
package com.altato;

import android.content.Context;
import android.os.VibrationEffect;
import android.os.Vibrator;

/**
 * 振动提醒。
 */
public class VibrateHelper {
	public static void vibrate(Context context, long millis) {
		Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
		// createOneShot needs API level 26 or later and rejects a duration of 0 or less.
		if (vibrator != null && vibrator.hasVibrator())
			vibrator.vibrate(VibrationEffect.createOneShot(millis, VibrationEffect.DEFAULT_AMPLITUDE));
	}
}
