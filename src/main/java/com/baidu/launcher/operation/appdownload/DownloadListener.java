/*
 * Receives update codes from download tasks: 100 for state changes, 101 for progress.
 */
package com.baidu.launcher.operation.appdownload;

public interface DownloadListener {

	void onUpdate(int id);

}
