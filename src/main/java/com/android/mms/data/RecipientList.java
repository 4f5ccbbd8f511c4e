/*
 * Holds an ordered list of cached number entries, built from a delimited string or from picked
 * contact rows. Entries come from CallLogNumber.get, so an address shares one object with the rest
 * of the app, and the helpers read names, raw numbers or the presence of an e-mail address back
 * out.
 */
package com.android.mms.data;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Parcelable;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;

import com.tordarex.contacts.ContactsApplication;
import com.tordarex.lite.provider.MmsContentUris;

import java.util.ArrayList;

/** The numbers of a thread or of a message being written, in order. */
public class RecipientList extends ArrayList<CallLogNumber> {

    /**
     * The numbers of a ';' or ',' separated list, each from the number cache; replaceNumber drops
     * the separators a number was written with (spaces, dashes).
     */
    public static RecipientList fromString(String numbers, boolean canBlock, boolean replaceNumber) {
        RecipientList list = new RecipientList();
        if (numbers != null) {
            // E.g. "555-1234; 5551234" with replaceNumber gives the single entry 5551234, since
            // the second piece matches the first after stripping; without replaceNumber both stay.
            for (String number : numbers.split("[;,]")) {
                number = number.trim();
                if (replaceNumber && !MmsContentUris.isEmailAddress(number)) {
                    number = PhoneNumberUtils.stripSeparators(number);
                }
                // Empty pieces, e.g. after a trailing ';', are skipped, and a number already in
                // the list is not added twice.
                if (!TextUtils.isEmpty(number) && !list.getNumberList().contains(number)) {
                    list.add(CallLogNumber.get(number, canBlock));
                }
            }
        }
        return list;
    }

    /** The numbers of picked phone rows (content uris of the app's contacts phones). */
    public static RecipientList fromParcelables(Parcelable[] uris) {
        RecipientList list = new RecipientList();
        ContactsApplication app = ContactsApplication.getInstance();
        // No uris or no application instance gives an empty list, not null.
        if (uris == null || app == null) {
            return list;
        }
        Context context = app.getContext();
        for (Parcelable p : uris) {
            // Each element is cast to Uri, so any other parcelable throws; only column data1 of
            // the first row is used, and rows with no value are skipped.
            Cursor c = context.getContentResolver().query((Uri) p, new String[] { "data1" }, null, null, null);
            if (c == null) {
                continue;
            }
            try {
                if (c.moveToFirst() && !TextUtils.isEmpty(c.getString(0))) {
                    // Looked up blocking, so each contact is known by the time the list is
                    // returned.
                    list.add(CallLogNumber.get(c.getString(0), true));
                }
            } finally {
                c.close();
            }
        }
        return list;
    }

    /** The names of the numbers with the separator between them. */
    public String join(String separator) {
        StringBuilder sb = new StringBuilder();
        for (CallLogNumber number : this) {
            // The separator goes only between names; an empty list gives an empty string.
            if (sb.length() > 0) {
                sb.append(separator);
            }
            sb.append(number.getName());
        }
        return sb.toString();
    }

    public ArrayList<String> getNumberList() {
        ArrayList<String> numbers = new ArrayList<String>(size());
        for (CallLogNumber number : this) {
            numbers.add(number.getNumber());
        }
        return numbers;
    }

    public String[] getNumbers() {
        ArrayList<String> numbers = getNumberList();
        return numbers.toArray(new String[numbers.size()]);
    }

    public boolean containsEmail() {
        for (CallLogNumber number : this) {
            if (MmsContentUris.isEmailAddress(number.getNumber())) {
                return true;
            }
        }
        return false;
    }
}
