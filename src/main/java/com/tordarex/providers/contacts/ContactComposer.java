/*
 * Runs one content query and turns the resulting cursor into a list of Entity objects through
 * ContactsUri.newEntityIterator, then closes that iterator in the finally block. A null cursor
 * yields an empty list, while a null iterator or a cursor with no entities yields null, so callers
 * must handle both outcomes. Entities that throw while being read are logged, and null entities
 * are dropped.
 */
package com.tordarex.providers.contacts;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Entity;
import android.content.EntityIterator;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.baidu.lightos.log.LightLog;
import com.tordarex.lite.provider.ContactsUri;

import java.util.ArrayList;
import java.util.List;

public class ContactComposer implements EntityComposer {
	private Context context;
	private ContentResolver contentResolver;

	public ContactComposer(Context context) {
		this.context = context;
		this.contentResolver = context.getContentResolver();
	}

	@Override
	public List<Entity> createAllEntry(Uri uri, String[] projection,
			String selection, String[] selection_args, String sort_order) {
		LightLog.info("TordarexLiteContactComposer",
				"into createAllEntry method Uri uri = " + uri
						+ " ,selection = " + selection);
		EntityIterator iterator = null;
		List<Entity> list = new ArrayList<Entity>();
		try {
			// When no order is given, rows are sorted by contact_id so that rows of the same
			// contact arrive together for the entity iterator.
			if (TextUtils.isEmpty(sort_order))
				sort_order = "contact_id ASC";
			Cursor cursor = contentResolver.query(uri, projection, selection,
					selection_args, sort_order);
			if (cursor != null) {
				iterator = ContactsUri.newEntityIterator(cursor);
				if (iterator != null) {
					if (iterator.hasNext()) {
						while (iterator.hasNext()) {
							// Caught per entity so that an exception is logged instead of ending
							// the whole query.
							try {
								Entity entity = (Entity) iterator.next();
								if (entity != null) {
									list.add(entity);
								}
							} catch (Exception e) {
								LightLog.exception("TordarexLiteContactComposer",
										"Exception = ", e);
							}
						}
					} else {
						LightLog.warn("TordarexLiteContactComposer",
								"Data does not exist.");
						return null;
					}
				} else {
					LightLog.error("TordarexLiteContactComposer",
							"EntityIterator is null");
					return null;
				}
			}
			return list;
		} finally {
			if (iterator != null) {
				iterator.close();
			}
		}
	}

	@Override
	public String toString() {
		return "TordarexLiteContactComposer";
	}
}
