/*
 * Checked exception with a message, used for locating and geocoding failures.
 */
package com.baidu.mms.location;

public class LocationException extends Exception{

	public LocationException(String exceptionMsg){
		super(exceptionMsg);
	}
}
