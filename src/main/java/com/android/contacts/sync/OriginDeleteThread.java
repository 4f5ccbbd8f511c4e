/*
 * Runs on a background thread with the cursor that QueryUriTask fetched, and deletes the queried
 * uri and then the system raw contacts named in its first row.
 */
package com.android.contacts.sync;

import android.database.Cursor;
import android.provider.ContactsContract.RawContacts;
import android.text.TextUtils;

class OriginDeleteThread extends Thread {
    
    final QueryUriTask owner;
    
    final Cursor cursor;

    OriginDeleteThread(QueryUriTask owner, Cursor cursor) {
        super();
        this.owner = owner;
        this.cursor = cursor;
    }

    @Override
    public void run() {
        super.run();
        try {
            if (cursor != null &&
                cursor.moveToFirst()) {
                // Only the first row is read. An origin_id above 0 names one raw contact;
                // otherwise the id before '-' in each origin_info entry is deleted, so "12-3;40-7"
                // deletes raw contacts 12 and 40.
                int originIdIndex = cursor.getColumnIndex("origin_id");
                long originId = cursor.getLong(originIdIndex);
                // The uri is deleted before any origin, so a parse failure below still leaves it
                // deleted.
                owner.resolver.delete(owner.uri, null, null);
                if (originId > 0) {
                    owner.resolver.delete(RawContacts.CONTENT_URI, RawContacts._ID + " = " + originId, null);
                } else {
                    int originInfoIndex = cursor.getColumnIndex("origin_info");
                    String originInfo = cursor.getString(originInfoIndex);
                    if (!TextUtils.isEmpty(originInfo)) {
                        String[] origins = originInfo.split(";");
                        for (String origin : origins) {
                            String[] originArray = origin.split("-");
                            long originRawId = Long.parseLong(originArray[0]);
                            owner.resolver.delete(RawContacts.CONTENT_URI, RawContacts._ID + " = " + originRawId, null);
                        }
                    }
                }
            }
            
        } catch (NumberFormatException e) {
            // A malformed id stops the loop; raw contacts already deleted stay deleted and the
            // cursor is still closed.
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

}
