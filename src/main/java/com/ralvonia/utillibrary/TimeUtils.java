/*
 * Returns the current time, shifted by a base offset when one is set: base + now -
 * localBaseMillis, e.g. base 5000, local 1000 and now 1200 give 5200.
 */
package com.ralvonia.utillibrary;

import java.util.UUID;

public class TimeUtils {
	private static long baseTimeMillis;
	public static long localBaseMillis;

	public static  final Object syncLock = new Object();
	public static  final Object timeLock = new Object();
	public static String uuid = UUID.randomUUID().toString();

	public static long getCurrentTime() {
		synchronized (timeLock) {
			if(baseTimeMillis==0){
				return System.currentTimeMillis();
			}
			return baseTimeMillis + System.currentTimeMillis() - localBaseMillis;
		}
	}


}
