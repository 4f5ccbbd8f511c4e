/*
 * Thin static forwards to android.telephony.PhoneNumberUtils under the names the rest of the app
 * calls. Several pairs make the same call under two names: normalize and normalizeNumber, and
 * standardize and toDialableNumber. isSpecialNumber is the only method that adds a rule of its
 * own.
 */
package com.tordarex.lite.utils;

import android.telephony.PhoneNumberUtils;

/**
 * The phone-number helpers the dialer, call log and call monitor use, on the platform's rules.
 */
public final class PhoneNumberUtils2 {
    /**
     * strict selects the platform's strict comparison; false selects its looser one.
     */
    public static boolean compare(String a, String b, boolean strict) {
        return PhoneNumberUtils.compare(a, b, strict);
    }

    public static String formatNumber(String number, String numberE164, String defaultCountryIso) {
        return PhoneNumberUtils.formatNumber(number, numberE164, defaultCountryIso);
    }

    /**
     * Returns null when the number cannot be parsed for that country.
     */
    public static String formatToE164(String number, String countryIso) {
        return PhoneNumberUtils.formatNumberToE164(number, countryIso);
    }

    public static boolean isEmergencyNumber(String number) {
        return PhoneNumberUtils.isEmergencyNumber(number);
    }

    /** Emergency numbers and short service codes (fewer than seven digits) are not people. */
    public static boolean isSpecialNumber(String number) {
        // stripSeparators drops spaces and dashes before the length test. For example, "12-345"
        // becomes "12345", five characters, so it counts as special, while an eleven-digit mobile
        // number does not.
        return isEmergencyNumber(number) || PhoneNumberUtils.stripSeparators(number).length() < 7;
    }

    /** A SIP address rather than a number. */
    public static boolean isUriNumber(String number) {
        return PhoneNumberUtils.isUriNumber(number);
    }

    /** Separators dropped and letters turned into digits, e.g. "1-800-FLOWERS" to "18003569377". */
    public static String normalize(String number) {
        return PhoneNumberUtils.normalizeNumber(number);
    }

    /**
     * Same call as normalize.
     */
    public static String normalizeNumber(String number) {
        return PhoneNumberUtils.normalizeNumber(number);
    }

    /** Only the digits, '+', '*', '#' and pause/wait characters of the number. */
    public static String standardize(String number) {
        return PhoneNumberUtils.stripSeparators(number);
    }

    /**
     * Same call as standardize: a pause comma survives, while spaces and parentheses are dropped.
     */
    public static String toDialableNumber(String number) {
        return PhoneNumberUtils.stripSeparators(number);
    }

    /** The reversed last digits that numbers are matched on (the caller-id min match). */
    public static String toMinMatch(String number) {
        // Two numbers with the same trailing digits share this key. For example, 5551234567 gives
        // "7654321" when the min-match length is seven.
        return PhoneNumberUtils.toCallerIDMinMatch(number);
    }
}
