/*
 * Registers and unregisters objects with the default EventBus only when their class hierarchy
 * declares an @Subscribe method with one parameter, and forwards posts to that same bus. The
 * single lazily created helper holds no state of its own; all subscription state lives in
 * EventBus.getDefault().
 */
package com.ralvonia.utillibrary;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

public final class EventBusHelper {

    private volatile static EventBusHelper uniqueInstance;

    private EventBusHelper() {
    }

    /**
     * Double-checked locking; the volatile field makes sure other threads see a fully built
     * instance once they skip the lock.
     */
    public static EventBusHelper getInstance() {
        if (uniqueInstance == null) {
            synchronized (EventBusHelper.class) {
                if (uniqueInstance == null) {
                    uniqueInstance = new EventBusHelper();
                }
            }
        }
        return uniqueInstance;
    }

    // 沿继承链查找带有@Subscribe注解且只有一个参数的方法，跳过系统类
    private boolean hasSubscriberMethod(Object subscriber) {
        // Walks up through superclasses and stops at java., javax. or android. classes. If
        // getDeclaredMethods throws, the public methods from getMethods are checked instead, and
        // the walk ends after that class.
        Class<?> clazz = subscriber.getClass();
        boolean retry = false;
        while (clazz != null && !isSystemClass(clazz.getName()) && !retry) {
            Method[] methods = null;
            try {
                methods = clazz.getDeclaredMethods();
            } catch (Throwable th) {
                try {
                    methods = clazz.getMethods();
                } catch (Throwable th2) {
                }
                retry = true;
            }
            if (methods != null) {
                for (Method method : methods) {
                    Class<?>[] parameterTypes = method.getParameterTypes();
                    if (method.isAnnotationPresent(Subscribe.class) && parameterTypes.length == 1) {
                        return true;
                    }
                }
            }
            clazz = clazz.getSuperclass();
        }
        return false;
    }

    private boolean isSystemClass(String className) {
        return className.startsWith("java.") || className.startsWith("javax.") || className.startsWith("android.");
    }

    public void post(Object object) {
        EventBus.getDefault().post(object);
    }

    public void registerIfSubscriber(Object object) {
        if (hasSubscriberMethod(object)) {
            EventBus.getDefault().register(object);
        }
    }

    public void registerIfNotRegistered(Object object) {
        // Checking isRegistered first keeps EventBus from rejecting a second registration of the
        // same object.
        if (hasSubscriberMethod(object) && !EventBus.getDefault().isRegistered(object)) {
            EventBus.getDefault().register(object);
        }
    }

    public void unregisterIfSubscriber(Object object) {
        if (hasSubscriberMethod(object)) {
            EventBus.getDefault().unregister(object);
        }
    }
}
