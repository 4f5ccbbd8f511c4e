/*
 * Lists the call log columns every screen's query asks for, with named indexes into that array for
 * the cursor reads. Each index is its column's position in PROJECTION (TYPE 4 is "type", NEW 17 is
 * "new"), so adding or moving a column shifts every index after it. GEO_ID_INDEX points at
 * "origin_id", the last column.
 */
package com.android.contacts.calllog;

/**
 * The projection the call log screens query, and the indexes of its columns.
 */
public final class CallLogColumns {
    public static final String[] PROJECTION = {
            "_id", "number", "date", "duration", "type", "countryiso", "voicemail_uri",
            "geocoded_location", "name", "numbertype", "numberlabel", "lookup_uri",
            "matched_number", "normalized_number", "photo_id", "formatted_number", "is_read",
            "new", "simid", "ringonce", "origin_id"};

    public static final int ID = 0;
    public static final int NUMBER = 1;
    public static final int DATE = 2;
    public static final int TYPE = 4;
    public static final int NAME = 8;
    public static final int IS_READ = 16;
    public static final int NEW = 17;
    public static final int SIM_ID = 18;
    public static final int GEO_ID_INDEX = 20;
}
