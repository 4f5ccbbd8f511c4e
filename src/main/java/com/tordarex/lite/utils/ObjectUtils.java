/*
 * Null-tolerant equality: two nulls are equal, and a null first argument equals only null.
 */
package com.tordarex.lite.utils;

public class ObjectUtils {
	public static boolean equalsSafe(Object obj1, Object obj2) {
		return obj1 == obj2 || (obj1 != null && obj1.equals(obj2));
	}
}
