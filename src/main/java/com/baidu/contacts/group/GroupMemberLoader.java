/*
 * Cursor loader for the phone data rows of every contact in one group, sorted by sort_key.
 */
package com.baidu.contacts.group;

import android.content.Context;
import android.content.CursorLoader;
import android.net.Uri;

import com.tordarex.lite.provider.PhoneData;

import java.util.ArrayList;
import java.util.List;

public final class GroupMemberLoader extends CursorLoader {

    /**
     * GroupMemberAdapter's MODE_LIST_PHONE indices and its fixed index 8 rely on this column
     * order, so the entries must not be reordered.
     */
    private static final String[] PROJECTION = new String[] {
            "contact_id", "display_name", "photo_uri", "lookup",
            "data1",
            "data2", "data3",
            "_id", "geo_info", "photo_id"
    };

    public GroupMemberLoader(Context context, long groupId) {
        super(context);
        setUri(buildContactsUri());
        setProjection(PROJECTION);
        setSelection(buildSelection());
        setSelectionArgs(buildSelectionArgs(groupId));
        setSortOrder("sort_key");
    }

    public static CursorLoader createLoader(Context context, long groupId) {
        return new GroupMemberLoader(context, groupId);
    }

    private static Uri buildContactsUri() {
        return PhoneData.CONTENT_URI.buildUpon()
                .appendQueryParameter("directory", String.valueOf(0L))
                .appendQueryParameter("address_book_index_extras", "true")
                .build();
    }

    /**
     * The order must match the two ? placeholders in buildSelection: mimetype first, then the
     * group id. For example, groupId 5 gives the group_membership mimetype followed by "5".
     */
    private static String[] buildSelectionArgs(final long groupId) {

        final List<String> selectionArgs = new ArrayList<String>();
        selectionArgs.add("vnd.android.cursor.item/group_membership");
        selectionArgs.add(String.valueOf(groupId));
        return selectionArgs.toArray(new String[] {});
    }

    /**
     * Keeps rows whose raw contact has a data row with the group-membership mimetype and data1
     * equal to the group id.
     */
    private static String buildSelection() {
        return "(" +
                "raw_contact_id IN "
                        + "(select raw_contact_id from data where"
                        + " (mimetype_id IN (select _id from mimetypes where mimetype=?) AND data1=?))"
                + ")";
    }

}
