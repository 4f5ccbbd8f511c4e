/*
 * Stores SI pushes in the blocked-message store. handle accepts only GsmPushMessage and returns
 * false for anything else. insertMessage builds one row from the message and the current settings,
 * and the store's result becomes handle's result.
 */
package com.baidu.antidisturbance.wappush.handler;

import android.content.ContentValues;
import android.content.Context;

import com.android.sim.DualSimSwitch;
import com.baidu.antidisturbance.sms.BlockedMessageStore;
import com.baidu.antidisturbance.sms.ContactManager;
import com.baidu.antidisturbance.settings.AntiDisturbSettings;
import com.baidu.antidisturbance.wappush.message.PushMessage;
import com.baidu.antidisturbance.wappush.message.si.GsmPushMessage;

public class SiWapPushHandler extends WapPushManager {

    public SiWapPushHandler(Context context) {
        super(context);
    }

    @Override
    public boolean handle(PushMessage msg, int simSlot) {
        if (msg instanceof GsmPushMessage) {
            return insertMessage((GsmPushMessage) msg, simSlot);
        }
        return false;
    }

    protected boolean insertMessage(GsmPushMessage msq, int simId) {
        ContentValues cv = new ContentValues();
        String id = msq.getAddress();
        cv.put("address", id);
        cv.put("service_center", msq.getServiceCenter());
        cv.put("body", msq.text + " URL:" +msq.url);
        cv.put("date", System.currentTimeMillis());
        // The date column holds the receipt time, while date_sent keeps the time carried in the
        // message.
        cv.put("date_sent", msq.dateSent);
        // address_id links the row to a record that ContactManager finds for the sender address.
        cv.put("address_id", ContactManager.getInstance(context).findRecordId(id));
        // Filter reason 8 is the same value the SL handler writes for its pushes.
        cv.put("filter_reason", 8);
        AntiDisturbSettings settings = new AntiDisturbSettings(context);
        // need_notify is written only when notifications are enabled, so with them disabled the
        // column keeps whatever default the store gives it.
        if(!settings.isNotifyDisabled()){
            cv.put("need_notify", 1);
        }
        // sim_id is stored only on dual-card builds.
        if (DualSimSwitch.isDualCard) {
            cv.put("sim_id", simId);
        }
        return BlockedMessageStore.getInstance(context).addRecord(cv);
    }

}
