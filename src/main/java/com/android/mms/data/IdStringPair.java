/*
 * Mutable public holder that pairs a long thread id with a name string.
 */
package com.android.mms.data;

public class IdStringPair {
	public long threadId;
	public String displayName;

	public IdStringPair(long id, String name) {
		threadId = id;
		displayName = name;
	}
}
