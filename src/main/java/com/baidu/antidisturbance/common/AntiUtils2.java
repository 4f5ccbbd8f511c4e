/*
 * Names the intercept mode in force by looking its index up in a string array, and tests whether a
 * text begins with a Latin letter of either case.
 */
package com.baidu.antidisturbance.common;

import android.content.Context;

import com.baidu.antidisturbance.settings.AntiDisturbSettings;
import com.tordarex.contacts.R;

/**
 * Texts of the record screens and the letter test of the contact index.
 */
public class AntiUtils2 {

    /** The name of the intercept mode in force. */
    public static String getInterceptMode(Context context) {
        String[] modes = context.getResources().getStringArray(R.array.current_phone_filter_mode);
        int mode = new AntiDisturbSettings(context).getInterceptMode();
        // An index outside the array, negative or too large, yields an empty string instead of an
        // exception; with a three-entry array, mode 3 gives "".
        return mode >= 0 && mode < modes.length ? modes[mode] : "";
    }

    public static String getInterceptModeText(Context context) {
        return getInterceptMode(context);
    }

    /** Whether the text starts with a Latin letter. */
    public static boolean isLetter(String text) {
        if (text == null || text.length() == 0) {
            return false;
        }
        // Only the first character counts and it is lowercased first, so "Bob" and "bob" pass
        // while "1ab" or a non-Latin first letter fail.
        char c = Character.toLowerCase(text.charAt(0));
        return c >= 'a' && c <= 'z';
    }
}
