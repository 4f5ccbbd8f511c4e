/*
 * Declares two constant int arrays, each holding the values 1, 2 and 3.
 */
package com.baidu.launcher.operation.constants;

public interface Defaults {

	public static final int[] defaultIds = { 1, 2, 3 };

	public static final int[] defaultSlots = { 1, 2, 3 };
}
