/*
 * Callbacks for primary, secondary and long clicks, plus long-click cancel and release.
 */
package com.baidu.contacts.widget;

import android.view.View;

public interface ViewActionListener {
	void onPrimaryClick(View v);
	void onSecondaryClick(View v);
	void onLongClick(View v);
	void onLongClickCancel(View v);
	void onLongClickUp(View v);
}
