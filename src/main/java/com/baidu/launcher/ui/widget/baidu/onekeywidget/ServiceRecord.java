/*
 * Per-service record stored in AppProcess.services, keyed by component. updateService fills its
 * running info, resolved ServiceInfo, label and latest activity time, and sets the inactive flag.
 */
package com.baidu.launcher.ui.widget.baidu.onekeywidget;

import android.app.ActivityManager;
import android.content.pm.ServiceInfo;

public class ServiceRecord extends BaseItem {
	public ActivityManager.RunningServiceInfo runningInfo;
	public ServiceInfo serviceInfo;
	public RunningItem entry;
	public boolean inactive;

	public ServiceRecord() {
		super(false);
	}
}
