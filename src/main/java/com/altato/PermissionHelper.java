/*
 * Runtime permission requests with a two-outcome listener. If nothing is missing the listener
 * hears at once; otherwise a headless RequestFragment is added to the FragmentActivity, asks the
 * system, reports what was denied and removes itself. getPermissionText turns a denied list into
 * display names.
 */
package com.altato;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * 运行时权限：已全部授予直接回调 hasPermission；否则向系统申请，结果经一个无界面的 Fragment 收回。
 */
public class PermissionHelper {
	public interface PermissionListener {
		void hasPermission();

		void noPermission(List<String> deniedPermissions);
	}

	public static void requestPermission(Context context, String permission, PermissionListener listener) {
		requestPermission(context, new String[] { permission }, listener);
	}

	public static void requestPermission(Context context, String[] permissions, PermissionListener listener) {
		// The permissions still missing, in request order.
		List<String> denied = getDenied(context, permissions);
		if (denied.isEmpty()) {
			listener.hasPermission();
			return;
		}
		// Without a FragmentActivity nothing can be asked, so the caller gets the missing list at
		// once as a denial.
		if (!(context instanceof FragmentActivity)) {
			listener.noPermission(denied);
			return;
		}
		// The fields are set directly, not as arguments, so a fragment recreated by the system has
		// none; commitAllowingStateLoss lets the add go through even after state was saved.
		RequestFragment fragment = new RequestFragment();
		fragment.permissions = permissions;
		fragment.listener = listener;
		((FragmentActivity) context).getSupportFragmentManager().beginTransaction().add(fragment, "permission_request")
				.commitAllowingStateLoss();
	}

	private static List<String> getDenied(Context context, String[] permissions) {
		List<String> denied = new ArrayList<>();
		for (String permission : permissions) {
			if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED)
				denied.add(permission);
		}
		return denied;
	}

	/** 权限的中文名，多个用“、”连接，如“定位、相机” */
	public static String getPermissionText(Activity activity, List<String> permissions) {
		// A LinkedHashSet keeps first-seen order and drops repeated names, e.g. fine and coarse
		// location together give one "定位".
		Set<String> names = new LinkedHashSet<>();
		for (String permission : permissions) {
			// Tests run top to bottom with substring matches, so READ_PHONE_STATE and CALL_PHONE
			// both map to "电话"; anything unmatched shows the part after the last dot, e.g.
			// "BODY_SENSORS".
			if (permission.contains("LOCATION"))
				names.add("定位");
			else if (permission.equals(Manifest.permission.CAMERA))
				names.add("相机");
			else if (permission.contains("STORAGE") || permission.contains("MEDIA_IMAGES")
					|| permission.contains("MEDIA_VIDEO"))
				names.add("存储");
			else if (permission.equals(Manifest.permission.RECORD_AUDIO))
				names.add("麦克风");
			else if (permission.contains("PHONE") || permission.contains("CALL"))
				names.add("电话");
			else if (permission.contains("CONTACTS"))
				names.add("通讯录");
			else if (permission.contains("NOTIFICATIONS"))
				names.add("通知");
			else
				names.add(permission.substring(permission.lastIndexOf('.') + 1));
		}
		// Names are joined with "、"; an empty list gives an empty string.
		StringBuilder text = new StringBuilder();
		for (String name : names) {
			if (text.length() > 0)
				text.append("、");
			text.append(name);
		}
		return text.toString();
	}

	/** Asks the system once and hands the answer to the listener, then removes itself. */
	public static class RequestFragment extends Fragment {
		String[] permissions;
		PermissionListener listener;

		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			if (permissions == null) {
				// Recreated by the system without its request: nothing to answer.
				getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
				return;
			}
			// All given permissions are asked again, granted ones included; request code 1 is not
			// checked when the answer comes back.
			requestPermissions(permissions, 1);
		}

		@Override
		public void onRequestPermissionsResult(int requestCode, @NonNull String[] perms, @NonNull int[] grantResults) {
			// Empty arrays: the system interrupted the request, a cancellation; what is still not granted is denied.
			List<String> denied = perms.length == 0 ? getDenied(requireContext(), permissions) : new ArrayList<>();
			// Each result not granted adds its permission, e.g. CAMERA granted and RECORD_AUDIO
			// refused gives noPermission([RECORD_AUDIO]).
			for (int i = 0; i < perms.length; i++) {
				if (grantResults[i] != PackageManager.PERMISSION_GRANTED)
					denied.add(perms[i]);
			}
			if (listener != null) {
				if (denied.isEmpty())
					listener.hasPermission();
				else
					listener.noPermission(denied);
			}
			// Removed after every answer, so the next request adds a fresh fragment.
			getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
		}
	}
}
