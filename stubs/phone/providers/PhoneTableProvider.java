// Stand-in for the phone's own system providers (contacts, call log, SMS/MMS), which Robolectric
// does not have: an in-memory SQLite table per path, holding what is written to it.
package phone.providers;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.text.TextUtils;

import java.util.List;

/**
 * content://AUTHORITY/PATH[/ID]: PATH names the table (see table()), ID a row of it.
 */
public abstract class PhoneTableProvider extends ContentProvider {
    protected SQLiteDatabase db;

    /** The CREATE statements of the tables and views. */
    protected abstract String[] schema();

    /** The table or view that a uri's path stands for. */
    protected abstract String table(Uri uri);

    /** Called after a row went in, to fill what the phone's provider derives. */
    protected void afterInsert(String table, long id, ContentValues values) {
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        for (String sql : schema()) {
            db.execSQL(sql);
        }
        return true;
    }

    /** The row condition of a uri: its last segment, when a number, is the row id. */
    protected String where(Uri uri, String selection) {
        List<String> segments = uri.getPathSegments();
        if (segments.size() > 1 && TextUtils.isDigitsOnly(uri.getLastPathSegment())) {
            String id = "_id = " + uri.getLastPathSegment();
            return TextUtils.isEmpty(selection) ? id : id + " AND (" + selection + ")";
        }
        return selection;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        Cursor c = db.query(table(uri), projection, where(uri, selection), args, null, null, order);
        c.setNotificationUri(getContext().getContentResolver(), uri);
        return c;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String table = table(uri);
        long id = db.insert(table, "_id", values);
        afterInsert(table, id, values);
        notifyChange(uri);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        int count = db.update(table(uri), values, where(uri, selection), args);
        if (count > 0) {
            notifyChange(uri);
        }
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        int count = db.delete(table(uri), where(uri, selection), args);
        if (count > 0) {
            notifyChange(uri);
        }
        return count;
    }

    protected void notifyChange(Uri uri) {
        getContext().getContentResolver().notifyChange(uri, null);
    }

    @Override
    public String getType(Uri uri) {
        // getType gives null for every uri here, while the phone's own providers report a MIME
        // type for their uris.
        return null;
    }
}
