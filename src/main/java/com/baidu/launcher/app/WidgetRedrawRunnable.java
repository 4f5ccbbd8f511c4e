/*
 * Redraws every widget view that the settings observer still tracks, and prunes entries whose
 * views have been garbage collected.
 */
package com.baidu.launcher.app;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.Iterator;

/**
 * Invalidates tracked widget views and drops collected references.
 * 
 *
 */
class WidgetRedrawRunnable implements Runnable {
    private final Launcher launcher;
    
    WidgetRedrawRunnable(Launcher launcher) {
        super();
        this.launcher = launcher;
    }

    @Override
    public void run() {
        // With no settings observer nothing happens.
        if (launcher.settingsObserver != null) {
            Iterator<WeakReference<View>> widgetIterator = launcher.settingsObserver.getWidgetViews().iterator();
            while (widgetIterator.hasNext()) {
                WeakReference<View> widgetReference = widgetIterator.next();
                if (widgetReference.get() != null) {
                    widgetReference.get().invalidate();
                } else {
                    // Removing through the iterator avoids a ConcurrentModificationException while
                    // walking the collection.
                    widgetIterator.remove();
                }
            }
        }
    }
}
