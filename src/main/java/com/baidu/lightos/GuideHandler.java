/*
 * Dispatches GuideActivity's timed steps: 20 advances the progress ring, 14 shows the final view,
 * 15 finishes the activity, 11 is consumed with no action, and other codes go to Handler's
 * default.
 */
package com.baidu.lightos;

import android.os.Handler;
import android.os.Message;

class GuideHandler extends Handler {
    final GuideActivity activity;

    GuideHandler(GuideActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {

            case 11: {
                break;
            }
            case 15: {
                activity.finish();
                break;
            }
            case 14: {
                activity.showFinalView();
                break;
            }
            case 20: {
                activity.advanceProgress();
                break;
            }
            default:
                super.handleMessage(msg);
                break;
        }
    }
}
