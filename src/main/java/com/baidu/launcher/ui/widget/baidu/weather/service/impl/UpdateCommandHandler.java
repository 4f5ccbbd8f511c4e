/*
 * Handler that turns each message with what == 1 into a call to UpdateService.processCommand on
 * the Handler's own thread; other message codes are ignored.
 */
package com.baidu.launcher.ui.widget.baidu.weather.service.impl;

import android.os.Handler;
import android.os.Message;

class UpdateCommandHandler extends Handler {
    final UpdateService service;
    UpdateCommandHandler(UpdateService srv) {
        service = srv;
    }

    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1: // the service's command message
                service.processCommand();
                break;
            default: break;
        }
    }
}
