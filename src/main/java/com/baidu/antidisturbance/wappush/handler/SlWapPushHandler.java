/*
 * Stores SL pushes in the blocked-message store in the same shape as the SI handler. It differs in
 * taking the body from the message content and in using the current time for both date columns.
 * handle accepts only WapPushMessage and returns false for other types.
 */
package com.baidu.antidisturbance.wappush.handler;

import android.content.ContentValues;
import android.content.Context;

import com.android.sim.DualSimSwitch;
import com.baidu.antidisturbance.sms.BlockedMessageStore;
import com.baidu.antidisturbance.sms.ContactManager;
import com.baidu.antidisturbance.settings.AntiDisturbSettings;
import com.baidu.antidisturbance.wappush.message.PushMessage;
import com.baidu.antidisturbance.wappush.message.sl.WapPushMessage;

public class SlWapPushHandler extends WapPushManager {
    public static boolean enabled = false;

    protected SlWapPushHandler(Context context) {
        super(context);
    }

    @Override
    public boolean handle(PushMessage msg, int simId) {
        if (msg instanceof WapPushMessage) {
            return insertMessage((WapPushMessage) msg, simId);
        }
        return false;
    }

    protected boolean insertMessage(WapPushMessage msq, int simId) {
        ContentValues cv = new ContentValues();
        String id = msq.getAddress();
        cv.put("address", msq.getAddress());
        cv.put("service_center", msq.getServiceCenter());
        cv.put("body", msq.content);
        long now = System.currentTimeMillis();
        cv.put("date", now);
        // No send time is read from the message here, so date_sent equals the receipt time.
        cv.put("date_sent", now);
        cv.put("address_id", ContactManager.getInstance(context).findRecordId(id));
        // This uses the same filter reason 8 as SI pushes.
        cv.put("filter_reason", 8);
        AntiDisturbSettings adsettings = new AntiDisturbSettings(context);
        // need_notify is added only when notifications are enabled in the settings.
        if(!adsettings.isNotifyDisabled()){
            cv.put("need_notify", 1);
        }
        if (DualSimSwitch.isDualCard) {
            // sim_id is added only when the device is dual-card.
            cv.put("sim_id", simId);
        }
        return BlockedMessageStore.getInstance(context).addRecord(cv);
    }
}
