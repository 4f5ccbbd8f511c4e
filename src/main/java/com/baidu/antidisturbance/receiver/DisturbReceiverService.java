/*
 * A background service that stores blocked messages and call records handed over by
 * DisturbReceiver. onCreate starts a background HandlerThread with a DisturbHandler on its looper.
 * onStartCommand queues each intent with its start id, so intents are processed one at a time off
 * the main thread. The handler calls back into handleSms, handleMmsPush and handleWapPush, which
 * build row values and write them to BlockedMessageStore or pass them to the WAP push manager.
 * lastCallDate and recentCallDates hold the duplicate-call state read by the handler, and prefs
 * holds the shared counters.
 */
package com.baidu.antidisturbance.receiver;

import android.app.Service;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.telephony.SmsMessage;
import android.text.TextUtils;

import com.android.sim.BaseSmsManager;
import com.android.sim.DualSimSwitch;
import com.android.sim.SimInfo;
import com.baidu.lightos.log.LightLog;
import com.baidu.antidisturbance.sms.BlockedMessageStore;
import com.baidu.antidisturbance.sms.ContactManager;
import com.baidu.antidisturbance.settings.AntiDisturbSettings;
import com.baidu.antidisturbance.wappush.handler.WapPushManager;
import com.baidu.antidisturbance.wappush.message.PushMessage;
import com.baidu.antidisturbance.wappush.message.WapPushParserFactory;
import com.tordarex.contacts.R;
import com.google.android.mms.pdu.GenericPdu;
import com.google.android.mms.pdu.NotificationInd;
import com.google.android.mms.pdu.PduParser;
import com.google.android.mms.pdu.PduPersister;
import com.tordarex.lite.sms.SmsMessageUtils;
import com.daldato.optimizer.engine.antispam.AntiSpamDataSource;
import com.daldato.optimizer.engine.antispam.AntiSpamProvider;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * This class is the receiver and proccessor of the intent for incoming Mms,
 * Sms, Call ; Only in AntiDisturbService, it can be started for the first time;
 * 
 * 
 */

public class DisturbReceiverService extends Service {

    private AntiSpamDataSource antiSpamEngine;
    /**
     * Quitting this looper in onDestroy ends the worker thread and drops any intents still queued.
     */
    private volatile Looper serviceLooper;
    private volatile DisturbHandler workHandler;
    AntiDisturbSettings prefs;
    /**
     * When non-null, these handlers are messaged by DisturbHandler after each stored SMS or call.
     */
    public static Handler smsHandler;
    public static Handler callHandler;
    /**
     * Timestamp of the last recorded call; 0 means none yet, which lets the first call bypass the
     * 500 ms window.
     */
    long lastCallDate = 0;
    /**
     * Every recorded call date stays here until onDestroy sets the list to null.
     */
    List<Long> recentCallDates;

    public DisturbReceiverService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        HandlerThread thread = new HandlerThread("DisturbReceiverService", Process.THREAD_PRIORITY_BACKGROUND);
        thread.start();
        recentCallDates = new ArrayList<Long>();
        prefs = new AntiDisturbSettings(this);
        serviceLooper = thread.getLooper();
        workHandler = new DisturbHandler(this, serviceLooper);
        antiSpamEngine = AntiSpamProvider.getInstance().newDataSource(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        serviceLooper.quit();
        recentCallDates = null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Packs the start id into arg1 and the intent into obj, which is the order DisturbHandler
        // unpacks them in.
        Message msg = workHandler.obtainMessage();
        msg.arg1 = startId;
        msg.obj = intent;
        workHandler.sendMessage(msg);
        // With START_NOT_STICKY, the system does not recreate the service with a null intent after
        // the process is killed.
        return START_NOT_STICKY;
    }

    private int getSimIdFromSlot(int slotId) {
        // Slot 0 maps to 0 and any other slot to 1; a missing SimInfo gives -1, the same value
        // used for no SIM.
        SimInfo info = SimInfo.fromSlot(this, slotId == 0 ? 0 : 1);
        return info == null ? -1 : (int) info.rowId;
    }

    private ContentValues buildSmsValues(SmsMessage sms) {
        ContentValues values = new ContentValues();
        values.put("address", sms.getDisplayOriginatingAddress());

        GregorianCalendar tordarexDateSafe = new GregorianCalendar(2011, 8, 18);
        GregorianCalendar dateCur = new GregorianCalendar();
        long now = System.currentTimeMillis();
        dateCur.setTimeInMillis(now);
        // If the device clock reads earlier than a fixed calendar cutoff, the SMS's own timestamp
        // is stored as date; otherwise the receive time is used. date_sent always keeps the SMS
        // timestamp.
        long brandDateTime = dateCur.before(tordarexDateSafe) ? sms.getTimestampMillis() : now;
        values.put("date", brandDateTime);
        values.put("date_sent", sms.getTimestampMillis());
        values.put("service_center", sms.getServiceCenterAddress());
        return values;
    }

    /**
     * Form feeds become newlines; for example, "a\fb" becomes "a\nb".
     */
    public static String replaceFormFeed(String pdu) {
        // turn form feeds into new lines
        return pdu.replace('\f', '\n');
    }

    /**
     * Stores a blocked MMS notification as a placeholder row: the sender, a localized notification
     * body, the current time for both dates, and filter reason 9.
     */
    void handleMmsPush(Intent intent) {
        byte[] data = intent.getByteArrayExtra("data");
        int error = intent.getIntExtra("errorCode", 0);
        GenericPdu pdu = new PduParser(data, true).parse();

        if (pdu == null) {
            LightLog.error("DisturbReceiverService", "Invalid PUSH data");
            return;
        }

        PduPersister.getPduPersister(this);
        ContentResolver cr = getContentResolver();
        int type = pdu.getMessageType();

        switch (type) {
        case 130: {
            try {
                String address = ((NotificationInd)pdu).getFrom().getString();

                ContentValues values = new ContentValues();
                values.put("address", address);
                values.put("body", this.getString(R.string.mms_notification));
                values.put("date", System.currentTimeMillis());
                values.put("date_sent", System.currentTimeMillis());
                int addrId = ContactManager.getInstance(this).findRecordId(address);
                values.put("address_id", addrId);
                values.put("filter_reason", 9);
                // need_notify is written as 1 only when notifications are disabled in settings;
                // otherwise the column is left out.
                if (!new AntiDisturbSettings(this).isNotifyEnabled()) {
                    values.put("need_notify", 1);
                }
                if (DualSimSwitch.isDualCard) {
                    BaseSmsManager manager = BaseSmsManager.getInstance(this);
                    int slotId = manager.getSlotIdFromIntent(intent);
                    int simId = getSimIdFromSlot(slotId);
                    values.put("sim_id", simId);
                }
                BlockedMessageStore.getInstance(this).addRecord(values);
            } catch (RuntimeException ex) {
                LightLog.debug("DisturbReceiverService", "Unexpected RuntimeException.", ex);
            }
            break;
        }
        default:
            break;
        }

    }

    /**
     * Builds one row from all the parts of a message and returns true whenever it completes.
     */
    private boolean insertSms(Context context, SmsMessage[] msgs, int error, String format, int reason, int simId) {
        // msgs must be non-null and non-empty, because the first part supplies the address and
        // dates.
        SmsMessage sms = msgs[0];
        ContentValues values = buildSmsValues(sms);
        values.put("error_code", error);
        int msgCount = msgs.length;
        if (msgCount == 1) {
            // There is only one part, so grab the body directly.
            values.put("body", replaceFormFeed(sms.getDisplayMessageBody()));
        } else {
            // Build up the body from the parts.
            StringBuilder body = new StringBuilder();
            // Each part's body is appended only if reading its mWrappedSmsMessage field by
            // reflection succeeds and returns non-null. A part whose read throws is printed and
            // left out of the body.
            for (int i = 0; i < msgCount; i++) {
                sms = msgs[i];
                try {
                    Field field = sms.getClass().getField("mWrappedSmsMessage");
                    field.setAccessible(true);
                    Object value = field.get(sms);
                    if (value != null) {
                        body.append(sms.getDisplayMessageBody());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            values.put("body", replaceFormFeed(body.toString()));
        }

        ContentResolver resolver = context.getContentResolver();
        long addressId = 0;
        // filter_reason is set only when an address was stored; otherwise addressId stays 0.
        if (values.containsKey("address")) {
            String address = (String) values.getAsString("address");
            addressId = ContactManager.getInstance(context).findRecordId(address);
            values.put("filter_reason", reason);
        }
        LightLog.logDebug("DisturbReceiverService", "final address_id:" + addressId);
        values.put("address_id", addressId);

        if (!new AntiDisturbSettings(this).isNotifyEnabled()) {
            values.put("need_notify", 1);
        }
        // The sim_id column is written only on dual-card devices, and simId is -1 when no slot
        // resolved.
        if (DualSimSwitch.isDualCard) {
            values.put("sim_id", simId);
        }
        BlockedMessageStore.getInstance(this).addRecord(values);
        return true;
    }

    /**
     * Parses the push by its content type and passes it to WapPushManager. An empty sender is
     * replaced by a localized unknown-sender string.
     */
    final void handleWapPush(Intent raw) {
        String from = raw.getStringExtra("address");
        String scAddress = raw.getStringExtra("service_center");
        int error = raw.getIntExtra("errorCode", 0);
        if (TextUtils.isEmpty(from)) {
            from = this.getString(R.string.wappush_unknown_sender);
        }

        int simId = -1;
        if (DualSimSwitch.isDualCard) {
            BaseSmsManager manager = BaseSmsManager.getInstance(this);
            int slotId = manager.getSlotIdFromIntent(raw);
            simId = getSimIdFromSlot(slotId);
        }

        String format = raw.getType();
        byte[] data = raw.getByteArrayExtra("data");
        PushMessage pushMessage = null;
        WapPushManager wpHandler = null;
        WapPushParserFactory wapFactory = WapPushParserFactory.getParser(format);
        // If there is no parser for the type, or the parse fails, wpHandler stays null and the
        // push is only logged.
        if (wapFactory != null) {
            pushMessage = wapFactory.parse(data);
        } else {
            LightLog.error("DisturbReceiverService", "Wap Push message parse create error!");
        }

        if (pushMessage != null) {
            LightLog.verbose("DisturbReceiverService", pushMessage.toString());
            wpHandler = WapPushManager.create(this, pushMessage.getBody());
        } else {
            LightLog.error("DisturbReceiverService", "Wap Push Message parseData error!");
        }

        if (wpHandler != null) {
            pushMessage.setAddress(from);
            pushMessage.setServiceCenter(scAddress);
            if (!wpHandler.handle(pushMessage, simId)) {
                return;
            }
        }
    }

    /**
     * Reads the reason extra attached by DisturbReceiver, defaulting to 0. All parts go to
     * insertSms, so the parsed array must be non-null and non-empty.
     */
    final void handleSms(Intent intent) {
        int error = intent.getIntExtra("errorCode", 0);
        SmsMessage msgs[] = null;
        msgs = SmsMessageUtils.getMessagesFromIntent(intent);

        String format = intent.getStringExtra("format");
        int reason = intent.getIntExtra("reason", 0);

        int simId = -1;
        if (DualSimSwitch.isDualCard) {
            BaseSmsManager manager = BaseSmsManager.getInstance(this);
            int slotId = manager.getSlotIdFromIntent(intent);
            simId = getSimIdFromSlot(slotId);
        }

        boolean insertRet = insertSms(this, msgs, error, format, reason, simId);
        SmsMessage sms = msgs[0];
        LightLog.logDebug("DisturbReceiverService", "handleSmsReceived" + (sms.isReplace() ? "(replace)" : "")
                + " insertRet: " + insertRet + ", address: " + sms.getOriginatingAddress() + ", body: "
                + sms.getMessageBody());

    }

}
