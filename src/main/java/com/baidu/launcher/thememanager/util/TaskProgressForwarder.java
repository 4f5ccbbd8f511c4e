/*
 * Passes each progress value it receives unchanged to the owning ThemeApplyTask's publishProgress,
 * so a ProgressListener source can report through the task.
 */
package com.baidu.launcher.thememanager.util;

class TaskProgressForwarder implements ProgressListener {

	final ThemeApplyTask task;

	TaskProgressForwarder(final ThemeApplyTask task) {
		this.task = task;
	}

	@Override
	public void onProgress(final int progress) {
		task.publishProgress(progress);
	}
}
