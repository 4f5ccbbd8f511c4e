/*
 * Decides whether an incoming SMS, MMS or WAP push broadcast should be blocked, and forwards
 * blocked items and other intents to DisturbReceiverService. filterIntent keeps only the action
 * variants that count on the running API level. It then asks AntiDisturbanceContract whether the
 * sender or content should be prevented, aborts the ordered broadcast when it should, and attaches
 * the reason extra. Forwarded intents go through startWithWakeLock, which acquires one shared
 * partial wake lock; the service's worker later calls finishStartingService to stop that start and
 * release the lock. The static lock guards the wake lock across both calls.
 */
package com.baidu.antidisturbance.receiver;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.PowerManager;
import android.telephony.SmsMessage;
import android.util.Log;

import com.baidu.lightos.log.LightLog;
import com.google.android.mms.pdu.GenericPdu;
import com.google.android.mms.pdu.NotificationInd;
import com.google.android.mms.pdu.PduParser;
import com.tordarex.lite.sms.SmsMessageUtils;
import com.tordarex.lite.utils.AntiDisturbanceContract;
import com.tordarex.lite.utils.DisturbPreventResult;

/**
 * Entrance for the incoming "CALL, Mms, Sms" promoted to the system
 * 
 * 
 */
public class DisturbReceiver {

    /**
     * Guards creation, acquire and release of startingWakeLock across the receiver thread and the
     * service worker thread.
     */
    static final Object lock = new Object();
    /**
     * Created once and then reused. It is not reference counted, so a single release drops it no
     * matter how many acquires came before.
     */
    static PowerManager.WakeLock startingWakeLock;

    public static void finishStartingService(Service service, int startId) {
        LightLog.logDebug("DisturbReceiver", "disturbreceiverservice finishStartingService mStartingService = "
                + startingWakeLock);
        synchronized (lock) {
            // stopSelfResult stops the service only when startId is the most recent start, so
            // finishing an older start leaves the service running.
            service.stopSelfResult(startId);
            if (startingWakeLock != null) {
                startingWakeLock.release();
            }
        }

    }

    public static void startWithWakeLock(Context context, Intent intent) {
        synchronized (lock) {
            if (startingWakeLock == null) {
                PowerManager pm = (PowerManager)context.getSystemService(Context.POWER_SERVICE);
                // A partial wake lock keeps the CPU running while the service starts and the
                // handler processes the intent.
                startingWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
                        "StartingAlertService");
                // don't reference count this wakelock because we use it
                // synchronously - we know
                // we'll call release
                startingWakeLock.setReferenceCounted(false);
            }
            // Acquired before startService so the device stays awake until DisturbHandler calls
            // finishStartingService.
            startingWakeLock.acquire();
            LightLog.logDebug("DisturbReceiver", "disturb init mStartingService = " + startingWakeLock);
            context.startService(intent);
        }
    }

    /**
     * Returns true only when the intent was forwarded to the service. False means it was ignored,
     * not blocked, or aborted without being stored.
     */
    public boolean filterIntent(BroadcastReceiver receiver, Context context, Intent intent) {
        if (intent == null) {
            return false;
        }
        String action = intent.getAction();
        LightLog.logDebug("DisturbReceiver", "action = " + action);
        // to receive SMS(sms filter)
        if ("android.provider.Telephony.SMS_RECEIVED".equals(action)
                || "android.provider.Telephony.GSM_SMS_RECEIVED".equals(action)
                || "android.provider.Telephony.SMS_RECEIVED2".equals(action)
                || "android.provider.Telephony.SMS_RECEIVED_2".equals(action)
                || "android.provider.Telephony.SMS_DELIVER".equals(action)) {
            // On API 17 and below, SMS_DELIVER is ignored, so older platforms handle each SMS only
            // through the RECEIVED variants.
            if (Build.VERSION.SDK_INT <= 17 && "android.provider.Telephony.SMS_DELIVER".equals(action)) {
                return false;
            }

            // From API 19 on, only SMS_DELIVER gets past this point; API 18 accepts all five
            // actions.
            if (Build.VERSION.SDK_INT >= 19
                    && ("android.provider.Telephony.SMS_RECEIVED".equals(action)
                            || "android.provider.Telephony.GSM_SMS_RECEIVED".equals(action)
                            || "android.provider.Telephony.SMS_RECEIVED2".equals(action)
                            || "android.provider.Telephony.SMS_RECEIVED_2".equals(action))) {
                return false;
            }

            SmsMessage[] msgs = SmsMessageUtils.getMessagesFromIntent(intent);
            if (msgs == null) {
                return false;
            }

            String format = intent.getStringExtra("format");
            String address = null;
            StringBuilder body = null;
            body = new StringBuilder();
            int index = 0;
            // Concatenates the body of every part, and takes the sender from the first part only.
            for (SmsMessage msg : msgs) {
                body.append(msg.getDisplayMessageBody());
                if (index == 0) {
                    address = msg.getDisplayOriginatingAddress();
                }
                index++;
            }
            final DisturbPreventResult result = AntiDisturbanceContract.shouldPreventMms(context,
                    address, body.toString());

            // Any result other than 1 lets the SMS through untouched.
            if (result.result != 1) {
                return false;
            }
            Log.d("DisturbReceiver", "this msg is about Junk, abort it!");
            // Aborting stops lower-priority receivers of the ordered broadcast, and the reason
            // extra then travels with the intent to the service.
            receiver.abortBroadcast();
            intent.putExtra("reason", result.reason);
        } else if ("android.provider.Telephony.WAP_PUSH_RECEIVED".equals(action)
                || "android.provider.Telephony.WAP_PUSH_GSM_RECEIVED".equals(action)
                || "android.provider.Telephony.WAP_PUSH_DELIVER".equals(action)) {
            if (Build.VERSION.SDK_INT <= 17 && "android.provider.Telephony.WAP_PUSH_DELIVER".equals(action)) {
                return false;
            }
            Log.d("DisturbReceiver", "intent.getType() = " + intent.getType());
            if ("application/vnd.wap.mms-message".equals(intent.getType())) {
                final byte[] data = intent.getByteArrayExtra("data");
                final GenericPdu pdu = new PduParser(data, true).parse();

                if (pdu == null) {
                    Log.e("DisturbReceiver", "Invalid PUSH data");
                    return false;
                }
                final int type = pdu.getMessageType();
                Log.d("DisturbReceiver", "type = " + type);
                // Only message type 130, the type cast to NotificationInd below, is checked; any
                // other PDU type passes unblocked.
                if (type != 130) {
                    Log.d("DisturbReceiver", "return because type");
                    return false;
                }
                final String address = ((NotificationInd)pdu).getFrom().getString();
                // The MMS sender is checked with category 2, and the plain WAP push sender below
                // with category 1.
                final DisturbPreventResult result = AntiDisturbanceContract.shouldPreventCall(
                        context, address, 2);
                if (result.result != 1) {
                    Log.d("DisturbReceiver", "return no need block");
                    return false;
                }
                Log.d("DisturbReceiver", "this mms msg is about Junk, abort it!");
                receiver.abortBroadcast();
                // From API 19, the WAP_PUSH_RECEIVED copy is aborted but not stored. The service
                // only gets the other push actions.
                if (Build.VERSION.SDK_INT >= 19
                        && "android.provider.Telephony.WAP_PUSH_RECEIVED".equals(action)) {
                    Log.d("DisturbReceiver", "return receive");
                    return false;
                }
                intent.putExtra("reason", result.reason);
            } else {
                final String address = intent.getStringExtra("address");
                final DisturbPreventResult result = AntiDisturbanceContract.shouldPreventCall(
                        context, address, 1);
                if (result.result != 1) {
                    return false;
                }
                Log.d("DisturbReceiver", "this wap push msg is about Junk, abort it!");
                receiver.abortBroadcast();
                // Follows the same API 19 rule as the MMS branch above: the RECEIVED copy is
                // aborted but not forwarded.
                if (Build.VERSION.SDK_INT >= 19
                        && "android.provider.Telephony.WAP_PUSH_RECEIVED".equals(action)) {
                    return false;
                }
                intent.putExtra("reason", result.reason);
            }
        }

        // any other action is passed on to the service as is
        intent.setClass(context, DisturbReceiverService.class);
        // Blocked messages reach this point, and so does any action not matched above, such as the
        // call broadcast passed on by BaiduReceiver.
        startWithWakeLock(context, intent);
        return true;
    }
}
