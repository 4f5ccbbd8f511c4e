/*
 * Picks from the cached banner file the showable items not flagged as apps; BannerListManager
 * interleaves these with AppBannerPicker's items.
 */
package com.baidu.launcher.operation.listing;

import com.baidu.launcher.operation.appdownload.AppDownloadItem;

class ToolBannerPicker extends AppListLoader {
	final BannerListManager owner;
	
	ToolBannerPicker(BannerListManager owner) {
		this.owner = owner;
	}
	
	@Override
	protected int filterItem(AppDownloadItem item) {
		// Accept showable items that are not apps.
		return owner.isItemShowable(item) && item.getIsApp() != 1 ? 1 : 3;
	}
}
