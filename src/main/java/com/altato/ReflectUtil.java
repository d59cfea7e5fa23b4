/*
 * Finds a method by name and parameter types declared on an object's class or on one of its
 * superclasses, returning the nearest one or null.
 */
package com.altato;

import java.lang.reflect.Method;

public class ReflectUtil {
	public static Method findMethod(Object obj, String methodName,
			Class<?>... paramTypes) {
		// The loop stops before Object, so methods declared only on Object are never found.
		for (Class<?> cls = obj.getClass(); cls != Object.class; cls = cls
				.getSuperclass()) {
			try {
				return cls.getDeclaredMethod(methodName, paramTypes);
			} catch (Exception e) {
				// not declared here; look in the superclass
			}
		}

		return null;
	}

}
