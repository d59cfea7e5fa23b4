package com.ixnotro.stubserver;

import java.io.File;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.Map;
import java.util.jar.JarEntry;

/** code -> handler. A code registered twice is an error, so two parts can't silently collide. */
public class Registry {
    public static final String PREFIX = "shijianke_";
    private final Map<String, Handler> handlers = new HashMap<>();

    public void register(String code, Handler handler) {
        if (handlers.put(code, handler) != null) {
            throw new IllegalStateException("code registered twice: " + code);
        }
    }

    /** The handler for a code as the app sends it (with or without the prefix). */
    public Handler find(String service) {
        if (service == null) return null;
        return handlers.get(service.startsWith(PREFIX) ? service.substring(PREFIX.length()) : service);
    }

    /** Loads every HandlerSet in the handlers package. */
    public static Registry loadAll() throws Exception {
        Registry registry = new Registry();
        String pkg = Registry.class.getPackage().getName() + ".handlers";
        for (String name : classesIn(pkg)) {
            Class<?> c = Class.forName(name);
            if (HandlerSet.class.isAssignableFrom(c) && !c.isInterface()) {
                ((HandlerSet) c.getDeclaredConstructor().newInstance()).register(registry);
            }
        }
        return registry;
    }

    private static Set<String> classesIn(String pkg) throws Exception {
        String path = pkg.replace('.', '/');
        Set<String> names = new LinkedHashSet<>();
        Enumeration<URL> urls = Registry.class.getClassLoader().getResources(path);
        for (URL url : Collections.list(urls)) {
            if ("jar".equals(url.getProtocol())) {
                Enumeration<JarEntry> entries = ((JarURLConnection) url.openConnection()).getJarFile().entries();
                for (JarEntry e : Collections.list(entries)) {
                    String n = e.getName();
                    if (n.startsWith(path + "/") && n.endsWith(".class") && n.indexOf('/', path.length() + 1) < 0) {
                        names.add(n.substring(0, n.length() - 6).replace('/', '.'));
                    }
                }
            } else {
                String[] files = new File(url.toURI()).list();
                if (files == null) continue;
                for (String f : files) {
                    if (f.endsWith(".class")) names.add(pkg + "." + f.substring(0, f.length() - 6));
                }
            }
        }
        return names;
    }
}
