/*
 * Background worker for the WAP push intents that the receiver forwards. onStartCommand creates
 * one non-reference-counted partial wake lock before IntentService queues the intent.
 * onHandleIntent acquires the lock on the worker thread, and onDestroy releases it once the queue
 * is done. For WAP_PUSH_RECEIVED intents, handleWapPush chooses a parser by MIME type and parses
 * the "data" bytes. It then chooses a dispatcher by the parsed message type, fills in the sender,
 * the service center and, on dual-SIM builds, the SIM row id, and dispatches.
 */
package com.baidu.mms.wappush.transaction;

import android.app.IntentService;
import android.content.Intent;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.Log;

import com.android.mms.util.TouchListener;
import com.android.sim.BaseSmsManager;
import com.android.sim.DualSimSwitch;
import com.android.sim.SimInfo;
import com.baidu.mms.wappush.handler.WapPushDispatcher;
import com.baidu.mms.wappush.parser.WapPushMessage;
import com.baidu.mms.wappush.parser.WapPushParser;
import com.tordarex.contacts.R;

public class WapPushReceiverService extends IntentService {

    /**
     * Created lazily in createWakeLock. It is used from both the main thread (onStartCommand,
     * onDestroy) and the worker thread (onHandleIntent).
     */
    private PowerManager.WakeLock wakeLock;

    public WapPushReceiverService() {
        super("WapPushReceiverService");
    }

    /**
     * Synchronized so that two start commands arriving together cannot both see null and create
     * two locks.
     */
    private synchronized void createWakeLock() {
        if (wakeLock == null) {
            // Create a new wake lock if we haven't made one yet.
            wakeLock = ((PowerManager) getSystemService(POWER_SERVICE)).newWakeLock(
                    PowerManager.PARTIAL_WAKE_LOCK, "WapPushReceiverService");
            // Not reference-counted, so any number of acquire calls are undone by the single
            // release in onDestroy.
            wakeLock.setReferenceCounted(false);
        }
    }

    /**
     * A message is dropped at any of three stages: no parser for the MIME type, a null parse
     * result, or no dispatcher for the type. In each of those cases the TouchListener refresh at
     * the end still runs.
     */
    private void handleWapPush(Intent intent, int error) {
        String address = intent.getStringExtra("address");
        String serviceCenter = intent.getStringExtra("service_center");
        // A missing or empty sender is replaced by a localized placeholder, so setAddress never
        // receives null or "".
        if (TextUtils.isEmpty(address)) {
            address = getString(R.string.wappush_unknown_sender);
        }
        String mimeType = intent.getType();
        byte[] data = intent.getByteArrayExtra("data");
        WapPushMessage wapPushMessage = null;
        WapPushDispatcher dispatcher = null;
        
        // parse wap push.
        WapPushParser parser = WapPushParser.create(mimeType);
        if (parser != null) {
            wapPushMessage = parser.parse(data);
        } else {
            Log.e("WapPushReceiverService", "Wap Push message parse create error!");
        }
        
        if (wapPushMessage != null) {
        	Log.i("WapPushReceiverService", wapPushMessage.toString());
        	dispatcher = WapPushDispatcher.create(this, wapPushMessage.getType());
        } else {
            // skip message.
            Log.e("WapPushReceiverService", "Wap Push Message parseData error!");
        }
        
        // dispatch wapPushMessage.
        if (dispatcher != null) {
        	wapPushMessage.setAddress(address);
        	// serviceCenter is the raw extra and may be null; it is passed on unchanged.
        	wapPushMessage.setServiceCenter(serviceCenter);
            
            if (DualSimSwitch.isDualCard) {
                // With no SimInfo for the slot, the method returns early, skipping both the
                // dispatch and the TouchListener refresh.
                int slot = BaseSmsManager.getInstance(this).getSlotIdFromIntent(intent);
                SimInfo info = SimInfo.fromSlot(this, slot);
                if (info == null) {
                    Log.e("WapPushReceiverService",
                            "handleWapPushReceived():SIMInfo is null for slot " + slot);
                    return;
                }
                wapPushMessage.setSimId(info.rowId);
            } 
            
        	dispatcher.dispatch(wapPushMessage);
        }
        
        TouchListener.getInstance().refresh(getApplicationContext());
    }

    private void acquireWakeLock() {
        // It's okay to double-acquire this because we are not using it
        // in reference-counted mode.
        wakeLock.acquire();
    }

    private void releaseWakeLock() {
        // Don't release the wake lock if it hasn't been created and acquired.
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
    }

    @Override
    public void onDestroy() {
        releaseWakeLock();
        super.onDestroy();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            // The intent is only turned into a string when the "Mms" tag is loggable at DEBUG.
            if (Log.isLoggable("Mms", Log.DEBUG)) {
                Log.d("WapPushReceiverService", "onHandleIntent(): " + intent.toString());
            }
            // Acquired again for every queued intent, which is harmless because the lock is not
            // reference-counted. It stays held until onDestroy.
            acquireWakeLock();
            String action = intent.getAction();
            int error = intent.getIntExtra("errorCode", 0);
            if ("android.provider.Telephony.WAP_PUSH_RECEIVED".equals(action)) {
                handleWapPush(intent, error);
            }
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Runs on the main thread before super queues the intent, so wakeLock is already non-null
        // when onHandleIntent calls acquire.
        createWakeLock();
        return super.onStartCommand(intent, flags, startId);
    }

}
