package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * Pages of route group "other". A page class is looked up by name, so a page left out of the build is simply not routed.
 */
public class ARouter$$Group$$other implements IRouteGroup {
	@Override
	public void loadInto(Map<String, RouteMeta> atlas) {
		put(atlas, "/other/MainAppActivity", "com.altato.activity.MainAppActivityNew", 0);
		put(atlas, "/other/JobDetailActivity", "com.altato.activity.PJobDetailActivity", 0);
		put(atlas, "/other/ResumeActivity", "com.altato.activity.ResumeActivityNew", 0);
		put(atlas, "/other/JobRecommendationActivity", "com.altato.activity.JobRecommendationActivity", 0);
		put(atlas, "/other/MyWalletActivity", "com.altato.activity.PWalletActivity", 0);
		put(atlas, "/other/MyEnrollActivity", "com.altato.user.activity.UserEnrollMainActivity", 0);
		put(atlas, "/other/AuthenticationActivity", "com.altato.user.activity.UserAuthenticationActivity", 0);
		put(atlas, "/other/EntInfoActivity", "com.altato.enterprise.activity.CompanyDetailActivity", 0);
	}

	private static void put(Map<String, RouteMeta> atlas, String path, String className, int extra) {
		try {
			atlas.put(path, RouteMeta.build(RouteType.ACTIVITY, Class.forName(className), path, "other", null, -1, extra));
		} catch (ClassNotFoundException e) {
			// not in this build
		}
	}
}
