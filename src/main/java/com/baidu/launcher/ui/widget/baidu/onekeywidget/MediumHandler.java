/*
 * Main-thread handler for the medium widget. Message 10000 marks a clean-all as finished and
 * reloads the free and used figures. Message 1005 switches the text to percent mode. Message 10004
 * advances the animation and re-posts itself every 40 ms until state returns to 0.
 */
package com.baidu.launcher.ui.widget.baidu.onekeywidget;

import android.os.Handler;
import android.os.Message;

class MediumHandler extends Handler {
    final OneKeyWidgetMedium medium;

    MediumHandler(OneKeyWidgetMedium medium) {
        this.medium = medium;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 10000: { // clean all apps finished
                medium.autoFinish = true;
                medium.freeMemory = (int) medium.memoryMonitor.getFreeMemory();
                // Used memory is the total figure minus free. For example, 3072 minus 1200 gives
                // 1872.
                medium.usedMemory = (int) (medium.memoryMonitor.getUsedMemory() - medium.freeMemory);
                break;
            }
            case 1005: { // update percent text
                medium.showPercent = true;
                medium.refreshText();
                break;
            }
            case 10004: { // draw progress
                medium.animationTick();
                // A state of 0 stops the loop, because no further tick is queued.
                if (medium.state != 0) {
                    Message m = medium.handler.obtainMessage(10004);
                    medium.handler.sendMessageDelayed(m, 40);
                }
                break;
            }
            default:
                break;
        }
    }
}
