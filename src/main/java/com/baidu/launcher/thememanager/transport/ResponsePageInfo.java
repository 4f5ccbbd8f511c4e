/*
 * Holds the paging counters and error code parsed from a response, linked back to that response.
 */
package com.baidu.launcher.thememanager.transport;

public class ResponsePageInfo {
	public int errorCode;
	public int total;
	public int curPage;
	final TransportResponse response;
	
	public ResponsePageInfo(TransportResponse response) {
		this.response = response;
	}
}
