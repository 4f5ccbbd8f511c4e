/*
 * Content provider over the yellow-page database, reached through a single shared helper. Queries
 * return raw items, or lookup rows joined with their raw item and optionally filtered by a phone
 * number taken from the path. Inserts go into either table and notify observers of the base URI.
 * openFile opens an extracted thumbnail read-only, chosen by phone number or by file name. Delete
 * and update change nothing, and getType returns null.
 */
package com.baidu.providers.yellowpage;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.util.Log;

import com.tordarex.lite.utils.T9Encoder;
import com.tordarex.lite.yellow.RawYellowPageUris;
import com.tordarex.lite.yellow.T9LookupUris;
import com.tordarex.lite.yellow.YellowPageUris;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

public class YellowPageProvider extends ContentProvider {

    private YellowPageDatabaseHelper dbHelper;

    /**
     * Maps paths under the provider's authority to the codes below. A "t9_lookup/<number>" path
     * matches the same code as "t9_lookup", and queryLookup reads the extra segment as a phone
     * number.
     */
    private static final UriMatcher uriMatcher;

    private static final int INITIALIZE = 0;

    private static final int RAW_YELLOW_PAGE = 1;

    private static final int T9_LOOKUP = 2;

    private static final int THUMBNAIL = 3;

    static {
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        uriMatcher.addURI("com.baidu.lightos.providers.yellowpage",
                "initialize",
                INITIALIZE);
        uriMatcher.addURI("com.baidu.lightos.providers.yellowpage",
                "raw_yellow_page",
                RAW_YELLOW_PAGE);
        uriMatcher.addURI("com.baidu.lightos.providers.yellowpage",
                "t9_lookup",
                T9_LOOKUP);
        uriMatcher.addURI("com.baidu.lightos.providers.yellowpage",
                "t9_lookup" + "/*",
                T9_LOOKUP);
        uriMatcher.addURI("com.baidu.lightos.providers.yellowpage",
                "thumbnail",
                THUMBNAIL);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    /**
     * Returns null, and sends no notification, when the URI does not match a table or required
     * columns are missing. A successful insert notifies the base URI, not the table's own URI.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        Uri result = null;
        switch (uriMatcher.match(uri)) {
            case RAW_YELLOW_PAGE:
                result = insertRawPage(values);
                break;
            case T9_LOOKUP:
                result = insertLookup(values);
                break;
        }
        if (result != null) {
            getContext().getContentResolver().notifyChange(YellowPageUris.BASE_URI, null);
        }
        return result;
    }

    @Override
    public boolean onCreate() {
        dbHelper = YellowPageDatabaseHelper.getInstance(getContext());
        return true;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) {
        Log.d("YellowPageProvider", "openFile : " + uri.toString());
        ParcelFileDescriptor pfd = null;
        switch (uriMatcher.match(uri)) {
            case THUMBNAIL:
                // a phone number takes precedence over a thumbnail file name
                String number = uri.getQueryParameter("number");
                String path;
                if (TextUtils.isEmpty(number)) {
                    path = uri.getQueryParameter("thumbnail");
                } else {
                    path = getThumbnailPath(number);
                }
                pfd = openThumbnail(path);
                break;
        }
        return pfd;
    }

    /**
     * path is relative to the cache thumbnail directory. A null or empty path, including the ""
     * that getThumbnailPath returns on no match, gives null.
     */
    private ParcelFileDescriptor openThumbnail(String path) {
        ParcelFileDescriptor pfd = null;
        Log.d("YellowPageProvider", "get thumbnail : " + path);
        if (!TextUtils.isEmpty(path)) {
            File thumbnailDir = new File(getContext().getCacheDir().getAbsolutePath() + "/thumbnail");
            path = getContext().getCacheDir().getAbsolutePath() + "/thumbnail/" + path;
            File file = new File(path);
            // The name is resolved and must stay under the thumbnail directory, so a name such as
            // "../databases/x" is refused.
            if (!isWithinDirectory(thumbnailDir, file)) {
                Log.d("YellowPageProvider", "thumbnail is outside of thumbnail directory");
            } else if (!file.exists()) {
                Log.d("YellowPageProvider", "thumbnail is not exist");
            } else {
                try {
                    pfd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }
        return pfd;
    }

    /**
     * Canonical paths resolve ".." and symbolic links. The added separator keeps a sibling such as
     * "thumbnail2/x" from matching the prefix "thumbnail". The directory itself does not count as
     * inside, and an IOException gives false.
     */
    private static boolean isWithinDirectory(File directory, File file) {
        try {
            String base = directory.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Returns the thumbnail column of the first row whose stored number matches, or "" when no row
     * matches.
     */
    private String getThumbnailPath(String number) {
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        builder.setTables("t9_lookup"
                + ", "
                + "raw_yellow_page");

        StringBuilder where = new StringBuilder();
        where.append("PHONE_NUMBERS_EQUAL(number,");
        // The number is appended as an escaped SQL string literal, so quotes inside it cannot end
        // the literal.
        DatabaseUtils.appendEscapedSQLString(where, number);
        where.append(", 0)");
        builder.appendWhere(where.toString());

        String sql = builder.buildQuery(new String[] {
                "thumbnail"
        }, null, null, null, null, null, null);

        Cursor cursor = dbHelper.getReadableDatabase().rawQuery(sql, null);
        String path = "";
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    path = cursor.getString(0);
                }
            } finally {
                cursor.close();
            }
        }
        return path;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        Cursor cursor = null;
        // Runs before every query, whatever the URI, so thumbnails are re-extracted in the
        // background after the cache has been cleared.
        dbHelper.ensureThumbnails();
        switch (uriMatcher.match(uri)) {
            case RAW_YELLOW_PAGE:
                // This condition tests a constant, so the raw table is always queried with the
                // caller's arguments.
                if (!TextUtils.isEmpty("raw_yellow_page")) {
                    cursor = dbHelper.getReadableDatabase().query("raw_yellow_page", projection, selection,
                            selectionArgs, null, null,
                            sortOrder);
                }
                break;
            case T9_LOOKUP:
                cursor = queryLookup(uri, projection, selection,
                        selectionArgs, sortOrder);
                break;
        }
        return cursor;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    /**
     * Pairs each lookup row with its raw item through yellow_page_id = _id, so a null projection
     * returns the columns of both tables. For "t9_lookup/12345" the segments are ["t9_lookup",
     * "12345"], which adds "AND PHONE_NUMBERS_EQUAL(number,'12345', 0)". The caller's selection is
     * added to these conditions, and its arguments are bound in rawQuery.
     */
    private Cursor queryLookup(Uri uri, String[] projection, String selection,
                               String[] selectionArgs, String sortOrder) {
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        builder.setTables("t9_lookup"
                            + ", "
                            + "raw_yellow_page");
        builder.appendWhere("yellow_page_id" + "=" + "_id");
        List<String> pathSegments = uri.getPathSegments();
        if (pathSegments.size() > 1) {
            String number = uri.getLastPathSegment();
            StringBuilder where = new StringBuilder();
            where.append(" AND ");
            where.append("PHONE_NUMBERS_EQUAL(number,");
            DatabaseUtils.appendEscapedSQLString(where, number);
            where.append(", 0)");
            builder.appendWhere(where.toString());
        }
        String sql = builder.buildQuery(projection, selection, selectionArgs, null, null, sortOrder, null);
        return dbHelper.getReadableDatabase().rawQuery(sql, selectionArgs);
    }

    /**
     * Requires yellow_page_id, name and number; otherwise nothing is inserted and null is
     * returned. If pinyin is absent, pinyin, digits and starts are all derived from name in the
     * same way as the import. If pinyin is supplied, digits and starts are stored only as given.
     */
    private Uri insertLookup(ContentValues values) {
        Uri matchLookupUri = null;
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        if (values.containsKey("yellow_page_id")
                && values.containsKey("name")
                && values.containsKey("number")
                ) {
            long _id = values.getAsLong("yellow_page_id");
            if (!values.containsKey("pinyin")) {
                String name = values.getAsString("name");
                String pinyin = T9Encoder.abbreviate(name);
                String digits = T9Encoder.toDigits(pinyin);
                String starts = T9Encoder.extractNonLowerIndices(pinyin);
                values.put("pinyin", pinyin);
                values.put("digits", digits);
                values.put("starts", starts);
            }
            long rowId = db.insert("t9_lookup", null, values);
            // insert returns -1 on failure. The returned URI ends in the item's yellow_page_id,
            // not the new row id, so every lookup row of one item gets the same URI.
            if (rowId > 0) {
                matchLookupUri = ContentUris.withAppendedId(T9LookupUris.T9_LOOKUP_URI, _id);
            }
        }
        return matchLookupUri;
    }

    /**
     * Requires _id, content and category_id, or returns null. No uniqueness is declared on _id, so
     * inserting the same _id twice adds two rows.
     */
    private Uri insertRawPage(ContentValues values) {
        Uri matchRawPageUri = null;
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        if (values.containsKey("_id")
                && values.containsKey("content")
                && values.containsKey("category_id")
                ) {
            long _id = values.getAsLong("_id");
            long rowId = db.insert("raw_yellow_page", null, values);
            if (rowId > 0) matchRawPageUri = ContentUris.withAppendedId(RawYellowPageUris.RAW_YELLOW_PAGE_URI, _id);
        }
        return matchRawPageUri;
    }

}
