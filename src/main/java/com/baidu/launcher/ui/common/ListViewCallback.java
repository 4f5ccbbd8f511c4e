/*
 * Notifies an implementer with a ListView once that list is ready.
 */
package com.baidu.launcher.ui.common;

import android.widget.ListView;

public interface ListViewCallback {

	void onListViewReady(ListView listView);

}
