package com.baidu.launcher.ui.dragdrop;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Registered only below API 14; it repaints the self-drawn wallpaper after a change.
 */
class DragLayer$WallpaperObserver extends BroadcastReceiver {
    final DragLayer layout;

    DragLayer$WallpaperObserver(DragLayer layout) {
        this.layout = layout;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        layout.postInvalidate();
        System.gc();
    }
}
