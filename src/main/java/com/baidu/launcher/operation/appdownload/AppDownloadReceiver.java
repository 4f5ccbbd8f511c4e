/*
 * Reacts to package-installed broadcasts by nudging the download service. If the service isn't
 * running, it is started with the add-app action; otherwise message 1107 goes to the service's
 * static handler.
 */
package com.baidu.launcher.operation.appdownload;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AppDownloadReceiver extends BroadcastReceiver{

	/**
	 * @param msg what 
	 */
	private void dispatchMessage(Context context,int msg){
		if(!AppDownloadService.isRunning()){
			Intent i = new Intent(context,AppDownloadService.class);
			i.setAction("com.baidu.easyroot.intent.action.addapp");
			context.startService(i);
		}else{
			// Dropping pending copies first collapses a burst of install broadcasts into one
			// queued message.
			AppDownloadService.handler.removeMessages(msg);
			AppDownloadService.handler.sendEmptyMessage(msg);
		}
	}
	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if(Intent.ACTION_PACKAGE_ADDED.equals(action)){
			dispatchMessage(context, 1107);
		}
	}
}
