/*
 * Reads raw contacts from a given URI and turns the cursor into one Entity per raw contact
 * together with its data rows, for ContactMergeManager.queryContacts. Rows come back ordered by
 * contact id ascending, and conversion problems are logged rather than thrown.
 */
package com.tordarex.providers.contacts;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Entity;
import android.content.EntityIterator;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import com.baidu.lightos.log.LightLog;

import java.util.ArrayList;
import java.util.List;

public class OriginContactComposer implements EntityComposer {

    private Context context;
    private ContentResolver resolver;

    public OriginContactComposer(Context context) {
        this.context = context;
        this.resolver = this.context.getContentResolver();
    }

    @Override
    public List<Entity> createAllEntry(Uri uri, String[] projection, String selection,
            String[] selectionArgs, String sortOrder) {

        LightLog.debug("OriginContactComposer", "into createAllEntry method Uri uri = " + uri
                + " ,selection = " + selection);

        List<Entity> entities = new ArrayList<Entity>();

        Cursor cursor = null;
        EntityIterator iterator = null;
        try {
            // Querying every column gives RawContacts.newEntityIterator the raw contact and data
            // columns it groups into entities.
            cursor = resolver.query(uri, null, selection, selectionArgs, ContactsContract.RawContacts.CONTACT_ID
                    + " ASC");

            // A null cursor yields an empty list, but a cursor with no rows yields null;
            // queryContacts treats both as having no contacts.
            if (cursor == null) {
                return entities;
            }

            iterator = ContactsContract.RawContacts.newEntityIterator(cursor);
            if (iterator == null) {
                LightLog.error("OriginContactComposer", "EntityIterator is null");
                return null;
            }

            if (iterator.hasNext()) {
                while (iterator.hasNext()) {
                    // An entity that fails to convert is logged and skipped so the remaining
                    // contacts are still returned.
                    try {
                        Entity entity = iterator.next();
                        if (entity != null) {
                            entities.add(entity);
                        }
                    } catch (Exception e) {
                        LightLog.info("OriginContactComposer", "exception = ", e);
                    }
                }
            } else {
                LightLog.warn("OriginContactComposer", "Data does not exist.");
                return null;
            }
        } finally {
            // Closed in finally so the iterator is released on the early returns as well.
            if (iterator != null) {
                iterator.close();
            }
        }
        return entities;
    }

    @Override
    public String toString() {
        return "OriginContactComposer";
    }
}
