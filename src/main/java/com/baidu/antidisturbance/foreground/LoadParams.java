/*
 * Carries SmsListLoadTask's arguments: whether to load messages for one number, and that number.
 */
package com.baidu.antidisturbance.foreground;

public class LoadParams {
	public final boolean useSegment; public final String number;
	public LoadParams(boolean useSegment, String number) {
		this.useSegment = useSegment;
		this.number = number;
	}
}
