/*
 * Base class and factory for push handlers. create picks a subclass by type tag, and callers then
 * pass each parsed message with its SIM id to handle. The context is held for subclasses to reach
 * their stores.
 */
package com.baidu.antidisturbance.wappush.handler;

import android.content.Context;
import android.util.Log;

import com.baidu.antidisturbance.wappush.message.PushMessage;

public abstract class WapPushManager {
    protected Context context;

    protected WapPushManager(Context c) {
        context = c;
    }

    /**
     * Tags match case-sensitively against "SI", "SL" and "CO". Any other tag is logged and yields
     * null, and a null tag throws from equals.
     */
    public static WapPushManager create(Context c, String t) {
        WapPushManager ret = null;

        if (t.equals("SI")) {
            ret = new SiWapPushHandler(c);
        } else if (t.equals("SL")) {
            ret =  new SlWapPushHandler(c);
        } else if (t.equals("CO")) {
            ret =  new CoWapPushHandler(c);
        } else {
            Log.e("WapPushManager", "createManager: wrong type!" + t);
        }

        return ret;
    }

    /**
     * Returns true only when a subclass stored the message; subclasses return false for message
     * types they do not handle.
     */
    abstract public boolean handle(PushMessage msg, int simId);

}
