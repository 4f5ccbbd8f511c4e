/*
 * Main-thread handler that drives the popup activity through numbered messages: refresh memory,
 * rebuild the app grid, step the progress animation, switch to percent text, or finish a
 * clean-all. The list update depends on activity.state. When state is non-zero, it keeps only
 * locked apps. When state is 0, it rebuilds the list from the wrapper's wrappedItems and swaps the
 * progress panel for the grid.
 */
package com.baidu.launcher.ui.widget.baidu.onekeywidget;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.baidu.lightos.log.LightLog;

import java.util.ArrayList;
import java.util.Iterator;

class PopupHandler extends Handler {
	final PopupActivity activity;

	PopupHandler(PopupActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 10001: { // refresh memory
			activity.refreshMemory();
			break;
		}
		case 10002: { // update app list
			if (activity.state != 0) {
				// Removing through the Iterator keeps the loop valid while entries are dropped.
				for (Iterator<AppItem> iter = activity.apps.iterator(); iter.hasNext();) {
					AppItem app = iter.next();
					if (!app.isLocked()) {
						iter.remove();
					}
				}
				activity.adapter.setItems(activity.apps);
				// Setting the adapter again makes the grid rebind every cell to the filtered list.
				activity.gridView.setAdapter(activity.adapter);
			} else {
				ArrayList<AppItemWrapper> list = activity.processManager.getWrappedItems();
				// The list is null until loadApps has succeeded. In that case the message does
				// nothing and the progress panel stays shown.
				if (null != list) {
					activity.apps.clear();

					for (AppItemWrapper wrapper : list) {
						AppItem item = new AppItem(wrapper.getAppInfo(), activity.getApplicationContext());
						activity.apps.add(item);
					}
					activity.progressPanel.setVisibility(View.GONE);
					activity.gridView.setVisibility(View.VISIBLE);
					activity.adapter.setItems(activity.apps);
					activity.gridView.setAdapter(activity.adapter);
				}
			}
			break;
		}
		case 10004: { // draw progress
			if (activity.state != 0) {
				activity.animateProgress();

				Message m = activity.handler.obtainMessage();
				m.what = 10004;
				// Re-posting every 40 ms gives about 25 animation steps per second while state is
				// non-zero.
				activity.handler.sendMessageDelayed(m, 40);
			}
			break;
		}
		case 1005: { // update percent text
			activity.showUsed = true;
			activity.updateMemoryText();
			break;
		}
		case 10000: { // clean all apps finished
			LightLog.debug("PopupActivity", "CLEAN_ALL_APPS_FINISH msg arrivied");
			activity.paused = true;
			activity.freeMemory = (int) activity.processManager.getFreeMemory();
			// Used memory is the total figure minus free, the same derivation MediumHandler uses.
			activity.usedMemory = (int) (activity.processManager.getUsedMemory() - activity.freeMemory);
			// The list is reloaded only when state is 0. In the other state, the list is left as
			// it is.
			if (activity.state == 0) {
				activity.refreshList();
			}
			break;
		}
		default:
			break;
		}
	}

}
