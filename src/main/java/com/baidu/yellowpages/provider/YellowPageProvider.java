/*
 * Serves read-only queries over a prebuilt SQLite database of city records. On creation the
 * provider reuses a local copy stamped with schema version 1, or else copies the file shipped in
 * the system image into the app's database directory and stamps it. The opened handle is kept in a
 * static field that query reads. Two URI patterns choose between the cityinfo and subcityinfo
 * tables, while delete, insert and update change nothing.
 */
package com.baidu.yellowpages.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class YellowPageProvider extends ContentProvider {
    
    /**
     * Maps URIs under the provider's authority to code 1 (cityinfo plus any one path segment) or
     * code 2 (subcityinfo); anything else yields NO_MATCH, for which query returns null.
     */
    private static final UriMatcher URI_MATCHER;
    /**
     * The cityinfo pattern needs one more path segment after this URI, such as .../cityinfo/x, for
     * query to match it.
     */
    public static final Uri CONTENT_URI = Uri.parse("content://com.baidu.yellowpageprovider/cityinfo");
    /**
     * Set by openDatabase to the local database file path; static, so every provider instance in
     * the process shares it.
     */
    public static String dbPath;
    static {
        URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);
        URI_MATCHER.addURI("com.baidu.yellowpageprovider", "cityinfo/*",
                1);
        URI_MATCHER.addURI("com.baidu.yellowpageprovider", "subcityinfo",
                2);
    }
    
    /**
     * Static handle shared by all instances; null until onCreate opens a database, and query
     * returns null while it stays null.
     */
    public static SQLiteDatabase database;
    
    private boolean initialized = false;
    
    /**
     * Returns the local database when it already carries version 1, otherwise copies the system
     * image file over it and stamps version 1; returns null when the local copy is unusable and
     * the system file is absent or cannot be copied.
     */
    private SQLiteDatabase openDatabase() {
        int version;
        dbPath = getContext().getDatabasePath("onlinephonebook.db").getPath();
        String systemFilePath = "/system/etc/onlinephonebook.db";
        File systemFile = new File(systemFilePath);
        File dbFile = new File(dbPath);
        SQLiteDatabase db;
        // keep an existing copy only if it has the expected version
        if (dbFile.exists()) {
            // This opens the existing file; a file whose version was never stamped reports 0 and
            // is replaced below.
            db = SQLiteDatabase.openOrCreateDatabase(dbPath, null);
            version = db.getVersion();
            if (version == 1) {
                return db;
            }
            db.close();
        }
        //copy database file from the system image if the local copy is missing or outdated
        if (!systemFile.exists()) {
            return null;
        }
        FileInputStream dbfin = null;
        FileOutputStream dbfout = null;
        byte[] data = new byte[8192];
        // validateFilePath returns a File at the same path as dbPath and creates its parent
        // directory if needed, so the copy overwrites the outdated local file in place.
        File tempFile = validateFilePath(dbPath, true);
        boolean copied = false;
        try {
            int num = 0;
            dbfin = new FileInputStream(systemFilePath);
            dbfout = new FileOutputStream(tempFile);
            // Copies in 8 KB chunks; read returns -1 at end of file, and each write uses only the
            // bytes actually read.
            while ((num = dbfin.read(data)) != -1) {
                dbfout.write(data, 0, num);
            }
            copied = true;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (dbfout != null) {
                    dbfout.flush();
                    dbfout.close();
                }
                if (dbfin != null) {
                    dbfin.close();
                }
            } catch (IOException e1) {
                // A failure while flushing or closing also counts as a failed copy, so a possibly
                // partial file is never opened.
                copied = false;
                e1.printStackTrace();
            }
        }
        if (!copied) {
            // Removes the partial or empty local file so the next start retries the copy instead
            // of opening it.
            tempFile.delete();
            return null;
        }
        db = SQLiteDatabase.openOrCreateDatabase(tempFile, null);
        // Stamping version 1 makes the next start take the early return above and skip the copy.
        db.setVersion(1);
        return db;
    }
    
    private File validateFilePath(String fileFullPath, boolean createNew) {
        Log.d("YellowPageProvider", "validateFilePath: name = " + fileFullPath + ",createDirectory = "
                + createNew);
        // Splits at the last separator: for a/b/c.db the directory is a/b and the name part is
        // /c.db, separator included, which new File(path, name) still resolves to a/b/c.db.
        String dirPath = fileFullPath.substring(0,
                fileFullPath.lastIndexOf(File.separatorChar));
        File path = new File(dirPath);
        String fileName = fileFullPath.substring(fileFullPath
                .lastIndexOf(File.separatorChar));
        File tempFile = new File(path, fileName);
        // mkdir creates only the final directory level; if the directory still does not exist, the
        // FileOutputStream in openDatabase throws and the copy is abandoned.
        if (createNew && !path.isDirectory()) {
            path.mkdir();
        }
        return tempFile;
    }
    
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public boolean onCreate() {
        // Returning false reports a failed start; query then returns null while the static field
        // is null.
        database = openDatabase();
        
        if (database != null) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
            String[] selectionArgs, String sortOrder) {
        Cursor result = null;
        if (database == null) {
            return null;
        }
        // An unmatched URI leaves result null.
        switch (URI_MATCHER.match(uri)) {
            case 1:
                result = database.query("cityinfo", projection, selection,
                        selectionArgs, null, null, sortOrder);
                break;
                
            case 2:
                // For subcityinfo the caller's selectionArgs are not passed on, so a selection
                // here must carry its values inline rather than as ? placeholders.
                result = database.query("subcityinfo", projection, selection,
                        null, null, null, sortOrder);
                break;
                
            default:
                break;
        }

        return result;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection,
            String[] selectionArgs) {
        return 0;
    }

}
