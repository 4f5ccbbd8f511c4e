/*
 * Events that a widget view receives from the WidgetContainer holding it.
 */
package com.baidu.launcher.ui.widget.baidu;

import android.content.Intent;

import com.baidu.launcher.data.model.PendingAppWidgetItemInfo;

public interface WidgetCallback {

	public void onWidgetAdd(PendingAppWidgetItemInfo info, Intent intent);

	/**
	 * The container passes the item with isDestroy false from removeWidget, and null with true
	 * from notifyRemoved.
	 */
	public void onWidgetRemove(PendingAppWidgetItemInfo info,
                               boolean isDestroy);

	public void onWidgetUpdate(Intent intent);

	public void onWidgetBind(PendingAppWidgetItemInfo info);

	public void enterEditMode();

	public void exitEidtMode();

	public void onWidgetDestory();


}
