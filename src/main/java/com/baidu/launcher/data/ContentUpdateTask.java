/*
 * Runnable that applies one content-provider update of the given values to the given URI, with no
 * selection, through the application context held by AppsDataManager.
 */
package com.baidu.launcher.data;

import android.content.ContentValues;
import android.net.Uri;

class ContentUpdateTask implements Runnable {
	final AppsDataManager manager;
	final Uri uri;
	final ContentValues values;

	ContentUpdateTask(AppsDataManager manager, Uri uri, ContentValues values) {
		this.manager = manager;
		this.uri = uri;
		this.values = values;
	}

	public void run() {
		AppsDataManager.appContext.getContentResolver().update(this.uri, 
																						this.values, null, null);
	}
}
