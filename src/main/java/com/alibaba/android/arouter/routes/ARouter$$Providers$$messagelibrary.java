/*
 * Maps the name of ARouter's SerializationService interface to the message module's JSON service
 * class, so a service lookup by that interface resolves to it. The path and group match the entry
 * the IM group registers.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;

import cc.ralvonia.messagelibrary.JsonServiceImpl;

import java.util.Map;

/**
 * Services of the message module, by the interface they are asked for.
 */
public class ARouter$$Providers$$messagelibrary implements IProviderGroup {
	@Override
	public void loadInto(Map<String, RouteMeta> providers) {
		providers.put("com.alibaba.android.arouter.facade.service.SerializationService",
				RouteMeta.build(RouteType.PROVIDER, JsonServiceImpl.class, "/IM/JsonService", "IM", null, -1, -2147483648));
	}
}
