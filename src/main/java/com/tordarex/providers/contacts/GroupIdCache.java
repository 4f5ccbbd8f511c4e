/*
 * Copies system contact groups into this app's groups table and remembers, for each system group
 * id, the id of its copy. loadGroups queries the system groups, inserts a same-titled group
 * through insertGroup for each one not yet in the map and records the pair, so a group already
 * cached is never copied again by this instance. getGroupIds hands callers the live map.
 */
package com.tordarex.providers.contacts;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract.Groups;

import com.tordarex.lite.provider.GroupsUri;

import java.util.HashMap;
import java.util.Map;

/**
 * search groupIds from db , store into groupIds cache
 */
public class GroupIdCache {
    private static GroupIdCache instance = null;
    private Map<Long, Long> groupIds = new HashMap<Long, Long>();
    private Context context;
    private ContentResolver resolver;

    private GroupIdCache(Context context) {
        this.context = context;
        resolver = this.context.getContentResolver();
    }

    /** insert a group with the given title and return its new id */
    private long insertGroup(String title) {
        ContentValues values = new ContentValues();
        values.put(Groups.TITLE, title);
        // insert group in our contacts account
        Uri uri = resolver.insert(GroupsUri.CONTENT_URI, values);
        // The new group's id is taken from the last path segment of the returned URI, so a URI
        // ending in /17 gives 17.
        return Long.parseLong(uri.getLastPathSegment());
    }

    /** singleton */
    public static GroupIdCache getInstance(Context context) {
        // Only the first Context passed in is kept.
        if (instance == null) {
            instance = new GroupIdCache(context);
        }
        return instance;
    }

    public Map<Long, Long> getGroupIds() {
        return groupIds;
    }

    /** copy the given system groups (all if none given) that are not cached yet, caching old id to new id */
    public boolean loadGroups(long... groupIds) {
        // With ids given, the filter lists only uncached ones, e.g. "_id in (7)" for loadGroups(3,
        // 7) when 3 is already cached; with no ids there is no filter and every system group is
        // read.
        StringBuffer where = new StringBuffer();
        if (groupIds.length > 0) {
            where.append(Groups._ID + " in (");

            for (long groupId : groupIds) {
                if (this.groupIds.get(groupId) == null) {
                    where.append(groupId + ",");
                }
            }

            int lastSuffix = where.lastIndexOf(",");

            if (lastSuffix > 0) {
                where.deleteCharAt(lastSuffix);
            }

            where.append(")");
        }

        Cursor cursor = resolver.query(Groups.CONTENT_URI, null,
                where.length() == 0 ? null : where.toString(), null, null);

        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    long groupId = cursor.getLong(cursor.getColumnIndex(Groups._ID));
                    if (this.groupIds.get(groupId) == null) {
                        long groupIdY = insertGroup(cursor.getString(cursor.getColumnIndex(Groups.TITLE)));
                        this.groupIds.put(groupId, groupIdY);
                    }
                }
            } finally {
                cursor.close();
            }
        }
        // True when the map holds any entry, including ones cached by earlier calls, so it does
        // not show that this call copied anything.
        return this.groupIds != null && this.groupIds.size() > 0;
    }
}
