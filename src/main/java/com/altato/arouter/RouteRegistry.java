package com.altato.arouter;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

/**
 * Starts ARouter. On a device ARouter finds the route classes in com.alibaba.android.arouter.routes by scanning the
 * app's dex. Where there is no dex to scan (a JVM), it is handed the same classes by name, the way ARouter's
 * auto-register build plugin does, and its interceptor service is started after them.
 */
public class RouteRegistry {
	private static final String[] ROUTE_CLASSES = {
			"com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
			"com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi",
			"com.alibaba.android.arouter.routes.ARouter$$Root$$app",
			"com.alibaba.android.arouter.routes.ARouter$$Root$$messagelibrary",
			"com.alibaba.android.arouter.routes.ARouter$$Providers$$messagelibrary",
			"com.alibaba.android.arouter.routes.ARouter$$Interceptors$$app" };

	public static void init(Application application) {
		ARouter.init(application);
		try {
			Field groups = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("groupsIndex");
			groups.setAccessible(true);
			if (!((Map<?, ?>) groups.get(null)).isEmpty())
				return;
			Method register = Class.forName("com.alibaba.android.arouter.core.LogisticsCenter")
					.getDeclaredMethod("register", String.class);
			register.setAccessible(true);
			for (String name : ROUTE_CLASSES)
				register.invoke(null, name);
			Method afterInit = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredMethod("afterInit");
			afterInit.setAccessible(true);
			afterInit.invoke(null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
