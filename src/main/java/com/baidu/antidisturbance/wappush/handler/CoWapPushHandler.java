/*
 * Handler for the CO push type; handle always returns false, so CO messages are never stored.
 */
package com.baidu.antidisturbance.wappush.handler;

import android.content.Context;

import com.baidu.antidisturbance.wappush.message.PushMessage;

public class CoWapPushHandler extends WapPushManager {

    protected CoWapPushHandler(Context context) {
        super(context);
    }

    @Override
    public boolean handle(PushMessage msg, int simId) {
        return false;
    }
}
