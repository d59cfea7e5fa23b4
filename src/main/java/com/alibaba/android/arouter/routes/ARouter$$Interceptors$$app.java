/*
 * Registers one route interceptor with ARouter at priority 8; the map is keyed by priority, so
 * another interceptor put under 8 would replace it.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IInterceptorGroup;
import com.altato.arouter.IMARouterInterceptor;

import java.util.Map;

/**
 * The app module's @Interceptor classes by priority.
 */
public class ARouter$$Interceptors$$app implements IInterceptorGroup {
	@Override
	public void loadInto(Map<Integer, Class<? extends IInterceptor>> interceptors) {
		interceptors.put(8, IMARouterInterceptor.class);
	}
}
