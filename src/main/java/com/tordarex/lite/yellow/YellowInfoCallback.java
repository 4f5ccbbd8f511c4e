/*
 * Receives the result of YellowInfoHelper.queryAsync once its query completes.
 */
package com.tordarex.lite.yellow;

public interface YellowInfoCallback {
	void onInfoLoaded(YellowInfo info);
}
