/*
 * Reports either a failure, with a numeric code and message, or completion.
 */
package com.baidu.launcher.thememanager.util;

public interface ResultCallback {

	void onError(int errorCode, String message);

	void onComplete();

}
