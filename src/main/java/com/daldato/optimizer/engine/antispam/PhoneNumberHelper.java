package com.daldato.optimizer.engine.antispam;

import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;

import garvorio.AntiSpamUtil;

/**
 * A helper for phone numbers.
 */
public class PhoneNumberHelper {

    /**
     * Normalize the given number; null stays null.
     */
    public static String normalizeNumber(String normalized) {
        if (normalized != null) {
            normalized = AntiSpamUtil.normalizeWithPrefix(normalized, null);
        }
        return normalized;
    }

    /**
     * strip separators and get the last eleven digits of the phone number,
     * null if nothing is left.
     */
    public static String toShortNumber(String shortNumber) {

        // "0086 138 1234 5678" becomes "008613812345678" (15 digits), and keeping the last 11
        // digits gives "13812345678". Numbers of 11 digits or fewer are returned unchanged.
        shortNumber = PhoneNumberUtils.stripSeparators(shortNumber);

        if (TextUtils.isEmpty(shortNumber)) {
            shortNumber = null;
        } else if (shortNumber.length() > 11) {
            shortNumber = shortNumber
                    .substring(shortNumber.length() - 11);
        }

        return shortNumber;
    }

}
