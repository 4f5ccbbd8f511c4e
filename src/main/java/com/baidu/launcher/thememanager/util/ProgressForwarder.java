/*
 * Adapts a ThemeApplyTask to ProgressListener by passing each progress value unchanged to the
 * task's publishProgress.
 */
package com.baidu.launcher.thememanager.util;

class ProgressForwarder implements ProgressListener {
    final ThemeApplyTask owner;

    ProgressForwarder(ThemeApplyTask task) {
        owner = task;
    }

    @Override
    public void onProgress(int progress) {
        owner.publishProgress(progress);
    }

}
