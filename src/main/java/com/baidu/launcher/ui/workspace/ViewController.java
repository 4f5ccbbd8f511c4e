/*
 * Contract that the home, app list, edit and preview views fulfil for LauncherViewManager:
 * activation and deactivation with animation flags and data, back and pause handling, page
 * selection, refresh state, pressed-state clearing, folder results and button creation.
 */
package com.baidu.launcher.ui.workspace;

import android.content.Intent;
import android.view.View;

import com.baidu.launcher.data.model.FolderModel;

public interface ViewController {
	public void onBack();

	public void onMenuItemClick(View view);

	public void onActivate(boolean animation, Object data);
	
	public void onDeactivate(boolean animation, Object data);

	public void setPage(int current);

	public void setRefreshing(boolean refreshing);

	public void onPause();

	public void clearPressed();
	
	public void addFolderItem(FolderModel fModel, Intent intent);
	
	public View createButton(View.OnClickListener clickListener);
}
