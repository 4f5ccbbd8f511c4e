/*
 * Keeps a SQLite database with a table of raw yellow-page items and a table of T9 lookup rows, and
 * seeds it from asset files on a background HandlerThread. Creating the tables posts an initialize
 * message. On the worker, that message reads JSON lines, inserts rows into both tables in one
 * transaction, unpacks thumbnails into the cache directory, sets a flag in default shared
 * preferences and notifies content observers. The flag stops a second import, and onUpgrade clears
 * it. Thumbnails missing from the cache can be extracted again through ensureThumbnails.
 */
package com.baidu.providers.yellowpage;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;
import android.preference.PreferenceManager;
import android.telephony.PhoneNumberUtils;
import android.util.Log;

import com.tordarex.lite.utils.T9Encoder;
import com.tordarex.lite.yellow.YellowPageUris;
import com.tordarex.lite.yellow.mode.RawYellowPageItem;
import com.tordarex.lite.yellow.mode.TelephoneNumber;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class YellowPageDatabaseHelper extends SQLiteOpenHelper {

    /**
     * Message codes posted to the worker and switched on in dispatchMessage.
     */
    private static final int MESSAGE_INITIALIZE = 1;

    private static final int MESSAGE_EXTRACT_THUMBNAILS = 2;

    /**
     * Created by the constructor. Every posted task runs one after another on this single thread,
     * so an import and a thumbnail extraction never run at the same time.
     */
    private HandlerThread workerThread;
    private Handler handler;
    public Context context;

    /**
     * Shared helper created lazily by getInstance; it keeps the context from the first call.
     */
    public static YellowPageDatabaseHelper instance;

    /**
     * Opens "yellow_page.db" at schema version 2. Raising that number makes SQLiteOpenHelper call
     * onUpgrade on the next open, which reseeds all data.
     */
    public static YellowPageDatabaseHelper getInstance(Context context) {
        if (instance == null) {
            instance = new YellowPageDatabaseHelper(context, "yellow_page.db", null,
                    2);
        }
        return instance;
    }

    /**
     * The worker starts before any database open, so the handler already exists when onCreate or
     * onUpgrade posts the import.
     */
    public YellowPageDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory,
                                    int version) {
        super(context, name, factory, version);
        this.context = context;
        startWorker();
    }

    /**
     * The two tables are linked only by value: t9_lookup.yellow_page_id holds a
     * raw_yellow_page._id, and no keys or constraints are declared. The import is posted rather
     * than run here, so it runs on the worker thread instead of the caller's.
     */
    private void createTables(SQLiteDatabase db) {
        String createRawPageTable = "create TABLE " + "raw_yellow_page" + " (" + "_id"
                + " INTEGER," + "content"
                + " TEXT," + "category_id"
                + " INTEGER);";
        db.execSQL(createRawPageTable);
        String createLookupTable = "create TABLE " + "t9_lookup" + " (" + "yellow_page_id"
                + " INTEGER," + "name"
                + " TEXT," + "number"
                + " TEXT," + "pinyin"
                + " TEXT," + "digits"
                + " TEXT," + "starts"
                + " TEXT," + "thumbnail"
                + " TEXT);";
        db.execSQL(createLookupTable);

        sendMessage(MESSAGE_INITIALIZE);
    }

    private void dropTables(SQLiteDatabase db) {
        String dropRawPageTable = "DROP TABLE IF EXISTS " + "raw_yellow_page";
        db.execSQL(dropRawPageTable);
        String dropLookupTable = "DROP TABLE IF EXISTS " + "t9_lookup";
        db.execSQL(dropLookupTable);
    }

    private void startWorker() {
        workerThread = new HandlerThread("YellowPageProviderThread", Process.THREAD_PRIORITY_BACKGROUND);
        workerThread.start();
        handler = new HelperHandler(this, workerThread.getLooper());
    }

    /**
     * Reads the import flag, which is false until an import has committed.
     */
    private boolean isInitialized() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return preferences.getBoolean("yellow_init", false);
    }

    /**
     * Runs on the worker thread. The flag check makes repeated initialize messages do nothing
     * after the first successful import.
     */
    private void initData() {
        boolean initialized = isInitialized();
        if (initialized) {
            Log.d("YellowPageDatabaseHelper", "yellow page has already inited");
            return;
        }
        // Each line holds one JSON item. A missing asset gives an empty list, and the loop below
        // then inserts nothing.
        List<String> lines = readLines(context, "raw_yellow_page.dat");
        Gson gson = new Gson();
        SQLiteDatabase db = getWritableDatabase();
        // One transaction makes the import all-or-nothing: any exception, such as bad JSON or a
        // null tels list, rolls back every row already inserted.
        try {
            db.beginTransaction();
            for (String line : lines) {
                RawYellowPageItem rawItem = gson.fromJson(line, RawYellowPageItem.class);
                int yellow_page_id = rawItem.getYellow_page_id();
                String itemName = rawItem.getName();
                String thumbnail = rawItem.getThumbnail();
                List<TelephoneNumber> tels = rawItem.getTels();
                // Adds one lookup row per phone number. The row's name joins the item name and the
                // number's name with no space, so "Bank" with "Hotline" becomes "BankHotline". The
                // pinyin, digits and starts columns are all derived from that name.
                for (TelephoneNumber tel : tels) {
                    String tName = itemName + tel.getName();
                    String tPinyin = T9Encoder.abbreviate(tName);
                    String tDigits = T9Encoder.toDigits(tPinyin);
                    String tStarts = T9Encoder.extractNonLowerIndices(tPinyin);
                    ContentValues lookupValues = new ContentValues();
                    lookupValues.put("yellow_page_id", yellow_page_id);
                    lookupValues.put("name", tName);
                    // Separators are removed before storing, so "400-800 1234" is stored as
                    // "4008001234".
                    lookupValues.put("number", PhoneNumberUtils.stripSeparators(tel.getPhone()));
                    lookupValues.put("pinyin", tPinyin);
                    lookupValues.put("digits", tDigits);
                    lookupValues.put("starts", tStarts);
                    lookupValues.put("thumbnail", thumbnail);
                    db.insert("t9_lookup", null, lookupValues);
                }
                ContentValues itemValues = new ContentValues();
                itemValues.put("_id", yellow_page_id);
                // The whole JSON line is kept as the item's content.
                itemValues.put("content", line);
                itemValues.put("category_id", rawItem.getCategory_id());
                db.insert("raw_yellow_page", null, itemValues);
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            Log.e("YellowPageDatabaseHelper", "init yellow page data exception", e);
            // a failed import is not marked as initialized
            return;
        } finally {
            db.endTransaction();
        }
        // Runs only after the commit. Thumbnails are always replaced, then the flag is saved, then
        // observers are told to re-query.
        extractThumbnails(true);
        setInitialized(context, true);
        context.getContentResolver().notifyChange(YellowPageUris.BASE_URI, null);
    }

    /**
     * Returns the lines read before any IOException, so an unreadable asset gives an empty or
     * partial list instead of throwing.
     */
    public List<String> readLines(Context context, String fileName) {
        List<String> lines = new ArrayList<>();
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName)));
            String line;
            while ((line = reader.readLine()) != null) {
                lines.add(line);
            }
        } catch (IOException e) {
            Log.e("YellowPageDatabaseHelper", "IOException occurred. ", e);
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException e) {
                Log.e("YellowPageDatabaseHelper", "IOException occurred. ", e);
            }
        }
        return lines;
    }

    /**
     * Only posts the extraction message and does not wait for it, so the calling query returns at
     * once.
     */
    public void ensureThumbnails() {
        if (!hasThumbnails()) {
            sendMessage(MESSAGE_EXTRACT_THUMBNAILS);
        }
    }

    protected void sendMessage(int msg) {
        handler.sendEmptyMessage(msg);
    }

    /**
     * Called on the worker thread by HelperHandler. Codes not listed here are ignored, and obj is
     * unused.
     */
    protected void dispatchMessage(int what, Object obj) {
        switch (what) {
            case MESSAGE_INITIALIZE:
                initData();
                break;
            case MESSAGE_EXTRACT_THUMBNAILS:
                extractThumbnails(false);
                // After extraction, observers are notified so they can reload thumbnails.
                context.getContentResolver().notifyChange(YellowPageUris.BASE_URI, null);
                break;
        }
    }

    public void setInitialized(Context context, boolean initialized) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("yellow_init", initialized);
        // commit writes synchronously, so the flag is stored before the method returns.
        editor.commit();
    }

    /**
     * force deletes the cache thumbnail directory and unpacks again; without force, extraction
     * happens only when that directory is missing. The archive is unpacked into the cache root, so
     * its entries need a top-level "thumbnail" folder (or a "thumbnail*" prefix) to land where
     * hasThumbnails and the provider look.
     */
    public void extractThumbnails(boolean force) {
        if (force || !hasThumbnails()) {
            String path = context.getCacheDir().getAbsolutePath() + "/thumbnail";
            File thumbnailDir = new File(path);
            FileUtils.deleteRecursively(thumbnailDir);
            FileUtils.unzip(context, "thumbnail.zip",
                    context.getCacheDir().getAbsolutePath());
        }
    }

    /**
     * Checks only that the directory exists, not its contents.
     */
    public boolean hasThumbnails() {
        String path = context.getCacheDir().getAbsolutePath() + "/thumbnail";
        File thumbnailDir = new File(path);
        return thumbnailDir.exists();
    }

    /**
     * Called by SQLiteOpenHelper the first time the database file is created.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        createTables(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version increase discards all data and clears the flag, so the data is reseeded from
        // assets. The flag is cleared before createTables posts the import, which checks it.
        if (oldVersion < newVersion) {
            setInitialized(context, false);
            dropTables(db);
            createTables(db);
        }
    }

}
