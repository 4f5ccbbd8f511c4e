/*
 * Clears widget cells whose shortcut points at an app that has been removed. run walks every child
 * of the widget, reads the WidgetItem stored as its tag, and compares the intent's component with
 * each AppInfo in removedApps. On a match it empties the cell's intent, shows the add placeholder,
 * and queues a save through FreeHomeDataHelper. Because it changes child views, it must run on the
 * thread that owns the widget's views.
 */
package com.baidu.launcher.ui.widget.baidu.freehome;

import android.content.ComponentName;
import android.widget.ImageView;

import com.baidu.launcher.R;
import com.baidu.launcher.data.model.AppInfo;

import java.util.ArrayList;
import java.util.Iterator;

// 清理已删除的应用
class ClearRemovedAppsRunnable implements Runnable {
    final ArrayList removedApps;
    final FreeHomeWidget widget;

    ClearRemovedAppsRunnable(FreeHomeWidget widget, ArrayList removedApps) {
        this.widget = widget;
        this.removedApps = removedApps;
    }

    @Override
    public void run() {
        ImageView child;
        Object tag;
        WidgetItem item;
        l1: for (int i = 0; i < widget.getChildCount(); i++) {
            // Every child is cast to ImageView, so the widget must hold only ImageView children or
            // this throws ClassCastException.
            child = (ImageView) widget.getChildAt(i);
            tag = child.getTag();
            if ((tag instanceof WidgetItem) == false) {
                continue;
            }
            item = (WidgetItem) tag;
            if (item.intent == null) {
                continue;
            }
            ComponentName componentName = item.intent.getComponent();
            if (componentName == null) {
                continue;
            }
            Iterator iterator = removedApps.iterator();
            AppInfo appInfo;
            while (iterator.hasNext()) {
                appInfo = (AppInfo) iterator.next();
                if (componentName.equals(appInfo.componentName)) {
                    //found a removed app
                    //clear the tag values first
                    item.intent = null;
                    //set its image to empty
                    child.setImageResource(R.drawable.folder_add_normal);
                    //update data
                    FreeHomeDataHelper.getInstance(widget.getContext()).saveItem(widget.getContext(),
                            item);
                    // One match is enough: skip the rest of removedApps and move on to the next
                    // child.
                    continue l1;
                } else {
                    continue;
                }
            }
        }
    }

}
