/*
 * Process-wide entry point that starts one new TransportTask per request, passing along the
 * caller's callback and, optionally, a tag. Both send methods first log the request's full URL,
 * which also stores the composed URL in the request's fullUrl field.
 */
package com.baidu.launcher.thememanager.transport;

import android.content.Context;
import android.util.Log;

import java.util.Stack;

public class TransportOperator {
	private Context context = null;
	private Stack <Object> pendingTasks = new Stack <Object> ();
	private static TransportOperator instance = null;

	/**
	 * The instance is created lazily on the first call and reused afterwards.
	 */
	public static TransportOperator getInstance() {
	 	if (instance == null) {
	 		instance = new TransportOperator();
	 	}
	 	return instance;
	}
 
	public synchronized void sendRequest(TransportRequest request, TransportCallback callback) {
		Log.i("TransportOperator", "Request url:" + request.getFullUrl());
		new TransportTask(callback).execute(request);
	}
	
	public synchronized void sendRequestWithTag(TransportRequest request, TransportCallback callback, String tag) {
		Log.i("TransportOperator", "Request url:" + request.getFullUrl());
		TransportTask task = new TransportTask(callback);
		task.tag = tag;
		task.execute(request);
	}
}
