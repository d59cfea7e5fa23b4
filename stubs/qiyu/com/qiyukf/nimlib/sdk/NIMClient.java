// Stand-in for Qiyu's bundled NIM client (com.qiyukf.nimlib.sdk): the app asks it for the NIM
// AuthService to log out, so it hands out the service of the NIM stand-in (com.netease.nimlib.sdk),
// looked up by name so this file builds without it; when that is absent, a service whose methods do
// nothing.
package com.qiyukf.nimlib.sdk;

import java.lang.reflect.Proxy;

public class NIMClient {

    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> clazz) {
        try {
            return (T) Class.forName("com.netease.nimlib.sdk.NIMClient")
                    .getMethod("getService", Class.class).invoke(null, clazz);
        } catch (ReflectiveOperationException e) {
            return (T) Proxy.newProxyInstance(clazz.getClassLoader(), new Class<?>[]{clazz},
                    (proxy, method, args) -> null);
        }
    }
}
