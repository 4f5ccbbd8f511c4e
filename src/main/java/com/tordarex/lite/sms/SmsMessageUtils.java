/*
 * Delegates to the platform's Telephony.Sms.Intents.getMessagesFromIntent, which rebuilds the PDUs
 * in the intent as SmsMessage objects.
 */
package com.tordarex.lite.sms;

import android.content.Intent;
import android.provider.Telephony;
import android.telephony.SmsMessage;

/**
 * The messages an SMS_RECEIVED broadcast carries.
 */
public final class SmsMessageUtils {
    public static SmsMessage[] getMessagesFromIntent(Intent intent) {
        return Telephony.Sms.Intents.getMessagesFromIntent(intent);
    }
}
