/*
 * The fields are package-private and have no setters, so only reflection or this package fills
 * them.
 */
package com.tordarex.lite.yellow.mode;

/**
 * One named number of a yellow-page entry (e.g. "customer service", "10086"), as read by Gson.
 */
public class TelephoneNumber {
	String name;
	String phone;

	public String getName() {
		return name;
	}

	public String getPhone() {
		return phone;
	}
}
