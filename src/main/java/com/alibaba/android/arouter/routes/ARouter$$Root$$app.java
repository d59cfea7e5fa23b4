package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Route groups of the app module (the @Route pages under com.altato), in the form ARouter's annotation processor
 * writes; ARouter finds this class by its package and name.
 */
public class ARouter$$Root$$app implements IRouteRoot {
	@Override
	public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
		routes.put("Main", ARouter$$Group$$Main.class);
		routes.put("other", ARouter$$Group$$other.class);
	}
}
