/*
 * Background job that handles each of the eight stored quick-dial entries that has a number. For
 * each one it queries PhoneFilter with that number. It then sends the first row's column 1, or the
 * raw number if no row matched, to the fragment's quickDialHandler as message 33. arg1 carries the
 * dial key, which is the entry index plus 2, so 2 to 9. arg2 carries the entry's stored SIM slot.
 */
package com.android.contacts.dialpad;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Message;
import android.text.TextUtils;

import com.tordarex.lite.provider.PhoneFilter;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

// Query contact names in a background thread.
class QuickDialContactQueryTask implements Runnable {
    final DialpadFragment fragment;
    private Context context;

    public QuickDialContactQueryTask(DialpadFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }; 

    @Override
    public void run() {
        QuickDialEntry[] allSD = QuickDialEntry.loadAll(context);
        // loadAll always returns eight entries, for keys 2 to 9, so this fixed bound matches the
        // array.
        for (int i = 0; i < 8; i++) {
            String number = null;
            if (!TextUtils.isEmpty(allSD[i].number)) {
                // Slashes in the number are encoded so it stays a single path segment
                String encodedNumber = null;
                try {
                    // URLEncoder turns "/" into "%2F", so the number 12/34 becomes 12%2F34.
                    encodedNumber = allSD[i].number.replace("/", 
                    		URLEncoder.encode("/", "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    com.baidu.lightos.log.LightLog.logError(DialpadFragment.TAG, "uri exception = ", e);
                }
                Uri filterUri = Uri.withAppendedPath(PhoneFilter.CONTENT_FILTER_URI, encodedNumber);
                Cursor cursor = context.getContentResolver().query(filterUri, DialpadFragment.CONTACT_PROJECTION, null,
                        null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    // Takes column 1 of CONTACT_PROJECTION from the first matching row only.
                    number = cursor.getString(1);
                } else {
                    number = allSD[i].number;
                }
                if (number != allSD[i].name) {
                    Message msg = fragment.quickDialHandler.obtainMessage(33);
                    msg.obj = number;
                    msg.arg1 = i + 2;
                    msg.arg2 = allSD[i].slot;
                    fragment.quickDialHandler.sendMessage(msg);
                }
                // The cursor is closed after its value has been copied out; the message holds only
                // the string.
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
    };
}
