package com.baidu.launcher.thememanager.util;

/**
 * Another ProgressListener that passes each percentage unchanged to the task's publishProgress.
 */
class TaskProgressRelay implements ProgressListener {

	final ThemeApplyTask task;

	TaskProgressRelay(final ThemeApplyTask task) {
		this.task = task;
	}

	@Override
	public void onProgress(final int percent) {
		task.publishProgress(percent);
	}

}
