/*
 * sendMessage writes the same text once per destination into the queued box, with one shared
 * timestamp, thread and SIM id. It then broadcasts the send action, and SmsReceiver drains the
 * queue oldest first. The SIM row id both keys the delivery report setting and, on dual-SIM
 * phones, is turned into the slot extra of the broadcast.
 */
package com.android.mms.transaction;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;

import com.android.mms.ui.MessageUtils;
import com.android.sim.AppConstants;
import com.android.sim.DualSimSwitch;
import com.android.sim.SimInfo;
import com.google.android.mms.MmsException;
import com.tordarex.lite.provider.GroupSourceIds;

/**
 * Queues one SMS row per recipient in the app's queued box and wakes SmsReceiver to send them,
 * on the slot of the SIM the message was written for.
 */
public class SmsMessageSender implements MessageSender {
    protected final Context mContext;
    protected final String[] mDests;
    protected final String mMessageText;
    protected final long mThreadId;
    /**
     * Stays -1 unless the five-argument constructor sets it.
     */
    protected long mSubId = -1L;

    public SmsMessageSender(Context context, String[] dests, String msgText, long threadId) {
        mContext = context;
        mMessageText = msgText;
        // The array is copied, so later changes to the caller's array leave the recipients alone.
        // A null array becomes empty and makes sendMessage throw.
        mDests = dests == null ? new String[0] : dests.clone();
        mThreadId = threadId;
    }

    public SmsMessageSender(Context context, String[] dests, String msgText, long threadId, long subId) {
        this(context, dests, msgText, threadId);
        mSubId = subId;
    }

    public boolean sendMessage(long token) throws MmsException {
        // Nothing is queued or broadcast when this throws.
        if (mMessageText == null || mDests.length == 0) {
            throw new MmsException("Null message body or dest.");
        }
        // Dual-SIM phones keep the delivery report setting per SIM; SIM row 3, for example, reads
        // 3_pref_key_sms_delivery_reports. Reports are on when the setting is unset.
        String key = DualSimSwitch.isDualCard ? mSubId + "_pref_key_sms_delivery_reports"
                : "pref_key_sms_delivery_reports";
        boolean deliveryReport = PreferenceManager.getDefaultSharedPreferences(mContext).getBoolean(key, true);
        // All recipients share this one timestamp, so their rows sort together in the queue.
        long now = System.currentTimeMillis();
        for (String dest : mDests) {
            MessageUtils.insertMessage(mContext.getContentResolver(),
                    Uri.withAppendedPath(GroupSourceIds.CONTENT_URI, "queued"), dest, mMessageText,
                    null, now, true, deliveryReport, mThreadId, mSubId, 0L);
        }
        Intent intent = new Intent(SmsReceiver.ACTION_SEND_MESSAGE, null, mContext, SmsReceiver.class);
        if (DualSimSwitch.isDualCard) {
            // The slot extra limits SmsReceiver's queue lookup to this SIM's rows.
            intent.putExtra(AppConstants.EXTRA_SLOT, SimInfo.getSlotByRowId(mContext, mSubId));
        }
        mContext.sendBroadcast(intent);
        return false;
    }
}
