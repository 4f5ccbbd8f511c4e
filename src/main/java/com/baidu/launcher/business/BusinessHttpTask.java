/*
 * HTTP task that, after the base class notifies its listener, routes the current progress state to
 * one of three empty hooks for subclasses to override. Failure and cancellation are also logged.
 */
package com.baidu.launcher.business;

import com.baidu.launcher.http.HttpMethod;
import com.baidu.launcher.http.HttpTask;
import com.baidu.launcher.http.TaskState;
import com.baidu.lightos.log.LightLog;

public class BusinessHttpTask extends HttpTask {
	
	/**
	 * Sets the method, file and URL. The two-argument constructor below does not touch url.
	 */
	public BusinessHttpTask(String file , HttpMethod method , String url) {
		this.requestState.method = method;
		this.requestState.file = file;
		this.url = url;
	}
	
	public BusinessHttpTask( HttpMethod method , String file) {
		this. requestState.method = method;
		this. requestState.file = file;
	}
	
	@Override
	protected void notifyListener() {
		super.notifyListener();
		
		// Finished calls onSucceeded, Failed calls onFailed and Cancelled calls onCancelled. Any
		// other state calls no hook.
		if (TaskState.Finished == progress.state) {
			   onSucceeded();
			}else if(TaskState.Failed == progress.state){
				onFailed();
				LightLog.log("BusinessHttpTask", "onFailed : json");	
			}else if(TaskState.Cancelled == progress.state){
				onCancelled();
				LightLog.log("BusinessHttpTask", "Cancelled : json");
			}
		
	}
	
	protected void onSucceeded(){
		
	}
	
	protected void onFailed(){
		
	}
	protected void onCancelled(){
		
	}

}
