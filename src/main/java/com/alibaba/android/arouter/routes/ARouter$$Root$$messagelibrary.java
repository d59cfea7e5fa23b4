package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Route groups of the message module (the @Route pages under cc.ralvonia.messagelibrary).
 */
public class ARouter$$Root$$messagelibrary implements IRouteRoot {
	@Override
	public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
		routes.put("IM", ARouter$$Group$$IM.class);
		routes.put("Login", ARouter$$Group$$Login.class);
	}
}
