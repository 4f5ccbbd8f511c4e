/*
 * Static helpers that reduce a dialled number to the key its location is looked up by. Every
 * method first strips a "+86" or "0086" prefix, and null becomes "". A number starting with 1 is
 * treated as mobile, keyed by its first seven digits. One starting with 0 is treated as a
 * landline, keyed by its area code or the whole number.
 */
package com.android.contacts.model;

import android.text.TextUtils;

/**
 * Splits a phone number into the part its location is looked up by: a mobile number's first
 * seven digits, a landline's area code. Country prefixes (+86, 0086) are dropped first.
 */
public class CallLocationProvider {
    private static String strip(String number) {
        // Turning null into "" lets every caller work on a string: length checks fail and keys
        // come back empty.
        if (number == null) {
            return "";
        }
        if (number.startsWith("+86")) {
            // Only one prefix is removed, e.g. "+8613812345678" becomes "13812345678".
            return number.substring(3);
        }
        if (number.startsWith("0086")) {
            return number.substring(4);
        }
        return number;
    }

    /** Service numbers such as 110 or 10086: five digits or fewer. */
    public static boolean isSpecialNumber(String number) {
        String n = strip(number);
        // An empty number is not special, so only lengths 1 to 5 count, e.g. "10086".
        return n.length() > 0 && n.length() <= 5;
    }

    public static boolean isMobileNumber(String number, int minLength) {
        String n = strip(number);
        return n.length() >= minLength && n.charAt(0) == '1';
    }

    public static String getMobileLocationKey(String number) {
        String n = strip(number);
        // Numbers longer than seven digits are cut to seven, e.g. "13812345678" gives "1381234".
        // Shorter ones come back whole.
        return n.length() > 7 ? n.substring(0, 7) : n;
    }

    public static boolean hasAreaCode(String number, int minLength) {
        String n = strip(number);
        return n.length() >= minLength && n.charAt(0) == '0';
    }

    /** 010 and 02x are three digits long; other area codes four. */
    public static String getAreaCode(String number) {
        String n = strip(number);
        // The number must start with 0 and have at least three characters, which also keeps
        // charAt(1) in range.
        if (!hasAreaCode(n, 3)) {
            return "";
        }
        // A second digit of 1 or 2 means a three-digit code, e.g. "02112345678" gives "021".
        // Otherwise four digits are taken, e.g. "057112345" gives "0571".
        int length = n.charAt(1) == '1' || n.charAt(1) == '2' ? 3 : 4;
        return n.length() > length ? n.substring(0, length) : n;
    }

    /** The landline with its area code, as far as it is typed; "" without an area code. */
    public static String getLandlineLocationKey(String number, int minLength) {
        String n = strip(number);
        // The whole stripped number is the key once it starts with 0 and reaches minLength.
        return hasAreaCode(n, minLength) ? n : "";
    }

    public static String getNumberPrefix(String number, int length) {
        String n = strip(number);
        // A mobile number keeps its seven-digit key. Anything else is cut to length characters,
        // e.g. "0571123" with length 4 gives "0571".
        if (isMobileNumber(n, length)) {
            return getMobileLocationKey(n);
        }
        return TextUtils.isEmpty(n) || n.length() <= length ? n : n.substring(0, length);
    }
}
