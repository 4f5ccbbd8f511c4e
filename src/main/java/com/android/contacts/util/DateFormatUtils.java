/*
 * Turns a stored event date into display text, and returns it as stored when it does not parse.
 */
package com.android.contacts.util;

import android.content.Context;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Shows an event date (stored as yyyy-MM-dd, or --MM-dd without a year) in the phone's format.
 */
public class DateFormatUtils {
    public static String formatDate(Context context, String date) {
        if (date == null) {
            return null;
        }
        try {
            if (date.startsWith("--")) {
                // "--03-14" parses with the year left at 1970, which the MMMM d pattern drops,
                // giving "March 14" in an English locale.
                Date parsed = new SimpleDateFormat("--MM-dd", Locale.US).parse(date);
                return new SimpleDateFormat("MMMM d", Locale.getDefault()).format(parsed);
            }
            Date parsed = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date);
            // "1990-03-14" becomes the locale's long date, such as "March 14, 1990".
            return DateFormat.getDateInstance(DateFormat.LONG).format(parsed);
        } catch (ParseException e) {
            return date;
        }
    }
}
