/*
 * Runs the banner's messages: 1 advances the pager and schedules the next step, 2 builds the
 * pages, and 3 shows the retry prompt.
 */
package com.baidu.launcher.ui.widget.baidu.ads;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.baidu.launcher.R;

class BannerHandler extends Handler {
	final AdsBanner banner;

	BannerHandler(AdsBanner banner) {
		this.banner = banner;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			banner.handler.removeMessages(1);
			banner.pager.scrollToItem(msg.arg1, true);
			// Past the 1000 adapter positions the count restarts: after scrolling to 1000, the
			// stored position becomes 500 and the next target 501.
			if (msg.arg1 >= 1000) {
				msg.arg1 = 500;
			}
			banner.currentPosition = msg.arg1;
			banner.scheduleSwitch(msg.arg1 + 1);

			break;
		case 2:
			banner.populatePages(banner.context);
			break;
		case 3:
			banner.progressView.setVisibility(View.VISIBLE);
			banner.progressImage.setVisibility(View.VISIBLE);
			banner.progressText.setText(R.string.operation_ads_retry);
			banner.progressText.setVisibility(View.VISIBLE);
			break;
		}
	}

}
