/*
 * Registers the pages of the IM route group into ARouter's path map, each as an activity route
 * under group "IM". Each page goes through the put helper, which resolves the class by name and
 * skips the page when the class is absent. The JSON service entry is added directly as a provider
 * with a class literal, so that class must exist at compile time.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * Pages of route group "IM". A page class is looked up by name, so a page left out of the build is simply not routed.
 */
public class ARouter$$Group$$IM implements IRouteGroup {
	@Override
	public void loadInto(Map<String, RouteMeta> atlas) {
		put(atlas, "/IM/IMMoreActivity", "cc.ralvonia.messagelibrary.nim.activity.IMMoreActivity", 0);
		put(atlas, "/IM/IMAddCommonWordActivity", "cc.ralvonia.messagelibrary.nim.activity.IMAddCommonWordActivity", 0);
		put(atlas, "/IM/JobListPage", "cc.ralvonia.messagelibrary.nim.activity.IMJobListPageActivity", 0);
		put(atlas, "/IM/IMSetCommonWordActivity", "cc.ralvonia.messagelibrary.nim.activity.IMSetCommonWordActivity", 0);
		put(atlas, "/IM/IMBindWeChatNoticeActivity", "cc.ralvonia.messagelibrary.nim.activity.IMBindWeChatNoticeActivity", 0);
		// The last argument becomes the route's extra value; two pages here carry 1 and the rest
		// carry 0.
		put(atlas, "/IM/IMSystemNoticeActivity", "cc.ralvonia.messagelibrary.nim.activity.IMSystemNoticeActivity", 1);
		put(atlas, "/IM/IMWeChatNoticeTipActivity", "cc.ralvonia.messagelibrary.nim.activity.IMWeChatBindGuideActivity", 0);
		put(atlas, "/IM/IMElaborateRecommendActivity", "cc.ralvonia.messagelibrary.nim.activity.IMElaborateRecommendActivity", 1);
		put(atlas, "/IM/IMWhoSawMeActivity", "cc.ralvonia.messagelibrary.nim.activity.IMWhoSawMeActivity", 0);
		// This is the same provider meta that the providers group registers under the
		// SerializationService name, so a lookup by path and a lookup by interface yield the same
		// class.
		atlas.put("/IM/JsonService", RouteMeta.build(RouteType.PROVIDER, cc.ralvonia.messagelibrary.JsonServiceImpl.class,
				"/IM/JsonService", "IM", null, -1, -2147483648));
	}

	private static void put(Map<String, RouteMeta> atlas, String path, String className, int extra) {
		try {
			// Class.forName also initializes the class; a missing class throws
			// ClassNotFoundException and leaves the path out of the map.
			atlas.put(path, RouteMeta.build(RouteType.ACTIVITY, Class.forName(className), path, "IM", null, -1, extra));
		} catch (ClassNotFoundException e) {
			// not in this build
		}
	}
}
