/*
 * Helpers for sending SMS: a reflective class lookup, a mapping from slot to service name, and
 * checks on an outgoing message's address and body. validateSingleSms wraps one part into lists
 * and defers to validateMultipartSms, which relies on isValidAddress. On a bad address every sent
 * intent is told of the failure and false is returned, while some empty inputs throw
 * IllegalArgumentException.
 */
package com.android.sms;

import android.app.PendingIntent;
import android.telephony.PhoneNumberUtils;
import android.telephony.SmsManager;
import android.text.TextUtils;

import com.android.sim.DualSimSwitch;
import com.baidu.lightos.log.LightLog;

import java.util.ArrayList;

public class SmsUtils {
    /**
     * Returns null instead of throwing when the class can't be loaded.
     */
    public static Class<?> classForName(String name) {
        try {
            return Class.forName(name);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Slot 0 maps to isms and slot 1 to isms2; every other slot gives null.
     */
    public static String getServiceName(int slot) {
        String serviceName = null;
        try {
            if (slot == 0) {
                serviceName = "isms";
            } else {
                if (slot == 1) {
                    serviceName = "isms2";
                }
            }
        } catch (Exception e) {
            if (DualSimSwitch.debugLog) {
                e.printStackTrace();
            }
        }
        return serviceName;
    }

    /**
     * An empty or null body throws before validation; the one-element lists let the multipart
     * check report a failure to this single sent intent.
     */
    public static boolean validateSingleSms(String destinationAddress, String text, PendingIntent sentIntent) {
        ArrayList<PendingIntent> sentIntents = new ArrayList();
        ArrayList<String> texts = new ArrayList();
        sentIntents.add(sentIntent);
        texts.add(text);
        if (!TextUtils.isEmpty(text)) {
            return validateMultipartSms(destinationAddress, texts, sentIntents);
        }
        throw new IllegalArgumentException("Invalid message body");
    }

    public static boolean validateMultipartSms(String destinationAddress, ArrayList<String> texts, ArrayList<PendingIntent> sentIntents) {
        // An empty or missing message list is let through unchecked
        boolean valid = true;
        if (texts != null && 0 != texts.size()) {
            if (isValidAddress(destinationAddress)) {
                // An empty address passes isValidAddress, because its length matches its empty
                // network portion, so it is rejected here.
                if (TextUtils.isEmpty(destinationAddress)) {
                    throw new IllegalArgumentException("Invalid destinationAddress");
                } else if (texts == null || texts.size() < 1) {
                    throw new IllegalArgumentException("Invalid message body");
                }
            } else {
                // Report the failure to every sent intent
                int i = 0;
                while (i < sentIntents.size()) {
                    PendingIntent pendingIntent = sentIntents.get(i);
                    if (pendingIntent != null) {
                        try {
                            // Canceled intents are skipped silently, so the remaining ones still
                            // receive the failure code.
                            pendingIntent.send(SmsManager.RESULT_ERROR_GENERIC_FAILURE);
                        } catch (PendingIntent.CanceledException e) {
                        }
                    }
                    i++;
                }
                LightLog.log("SmsCommon", "Invalid destinationAddress: " + destinationAddress);
                valid = false;
            }
        }
        return valid;
    }

    /**
     * Compares the dialable network portion with the address length minus spaces and dashes:
     * 555-1234 gives a 7-character portion, and length 8 minus 1 dash is 7, so the address is
     * valid. A null portion counts as valid.
     */
    private static boolean isValidAddress(String address) {
        boolean retVal = true;
        String networkPortion = PhoneNumberUtils.extractNetworkPortion(address);
        if (networkPortion != null) {
            // Spaces and dashes are allowed in the address
            int ignored = 0;
            for (int i = 0; i < address.length(); i++) {
                if (address.charAt(i) == ' ' || address.charAt(i) == '-') {
                    ignored++;
                }
            }
            retVal = networkPortion.length() == address.length() - ignored;
        }
        return retVal;
    }
}
