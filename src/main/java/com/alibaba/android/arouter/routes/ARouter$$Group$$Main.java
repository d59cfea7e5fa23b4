package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * Pages of route group "Main". A page class is looked up by name, so a page left out of the build is simply not routed.
 */
public class ARouter$$Group$$Main implements IRouteGroup {
	@Override
	public void loadInto(Map<String, RouteMeta> atlas) {
		put(atlas, "/Main/LoginActivity", "com.altato.activity.CLoginActivity", 0);
	}

	private static void put(Map<String, RouteMeta> atlas, String path, String className, int extra) {
		try {
			atlas.put(path, RouteMeta.build(RouteType.ACTIVITY, Class.forName(className), path, "Main", null, -1, extra));
		} catch (ClassNotFoundException e) {
			// not in this build
		}
	}
}
