/*
 * Main-thread handler for the small widget. Message 10000 sets autoFinish, and message 10004
 * advances the animation and re-posts itself every 40 ms while state is non-zero.
 */
package com.baidu.launcher.ui.widget.baidu.onekeywidget;

import android.os.Handler;
import android.os.Message;

import com.baidu.lightos.log.LightLog;

class SmallHandler extends Handler {
	final OneKeyWidgetSmall small;

	SmallHandler(OneKeyWidgetSmall small) {
		this.small = small;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 10000: { // clean all apps finished
			LightLog.debug("OneKeyWidgetSmall", "CLEAN_ALL_APPS_FINISH msg received");
			small.autoFinish = true;
			break;
		}
		case 10004: { // draw progress
			if (small.state != 0) {
				small.animationTick();

				final Message m = obtainMessage(10004);
				sendMessageDelayed(m, 40);
			}
			break;
		}
		default:
			break;
		}
	}
}
