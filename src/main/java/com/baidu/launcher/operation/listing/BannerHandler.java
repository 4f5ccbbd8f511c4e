/*
 * Runs banner refresh commands on the handler's thread: a manual refresh loads point 21, and an
 * auto refresh only schedules one.
 */
package com.baidu.launcher.operation.listing;

import android.os.Handler;
import android.os.Message;

class BannerHandler extends Handler {
	final BannerListManager owner;
	
	BannerHandler(BannerListManager owner) {
		this.owner = owner;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case BannerListManager.CMD_AUTO_REFRESH:
			// Dropping pending refreshes first means a burst of auto requests yields a single load
			// 15 seconds after the last one.
			owner.handler.removeMessages(BannerListManager.CMD_MANUAL_REFRESH);
			owner.handler.removeMessages(BannerListManager.CMD_AUTO_REFRESH);
			owner.handler.sendEmptyMessageDelayed(BannerListManager.CMD_MANUAL_REFRESH, BannerListManager.REFRESH_DELAY);
			break;
		case BannerListManager.CMD_MANUAL_REFRESH:
			// Loads cached banners, then requests the list; listeners get onBannersLoaded after download.
			owner.loadBanners(21, "http://launcher-ops.example/LauncherOpsApi/yunying/resources?id=21");
			break;
		}
	}
}
