/*
 * Keeps one shared SQLiteOpenHelper for a templatesms table of SMS template bodies, each with a
 * category id, a use count and a last-used time. The first time the helper is built, if the
 * database file does not exist yet, it parses the bundled template_sms XML resource and inserts
 * one row per message element. Opening the writable database for that first insert runs onCreate,
 * so the table exists before any INSERT. An upgrade drops the table and recreates it empty.
 */
package com.baidu.mms.templatesms.provider;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.tordarex.contacts.R;

import java.io.File;
import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

public class TemplateSmsDbHelper extends SQLiteOpenHelper {
    /**
     * Shared instance, created lazily by getInstance under the class lock.
     */
    private static TemplateSmsDbHelper sInstance = null;

    private static final String DATABASE_NAME = "templatesms.db";

    private TemplateSmsDbHelper(Context context) {
        super(context, "templatesms.db", null, 1);
        importTemplates(context);
    }

    /**
     * Synchronized so concurrent first calls build only one helper; later calls ignore their
     * context and return the first instance.
     */
    static synchronized TemplateSmsDbHelper getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new TemplateSmsDbHelper(context);
        }
        return sInstance;
    }

    private void dropTables(SQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS templatesms");
    }

    /**
     * Skips the import once the database file exists, and the first getWritableDatabase below
     * creates that file. If the XML holds no message element, no database is opened here, so the
     * file is still absent afterwards.
     */
    private void importTemplates(Context context) {
        File dbFile = context.getDatabasePath(DATABASE_NAME);
        if (dbFile != null && dbFile.exists()) {
            return;
        }
        try {
            Resources resources = context.getResources();
            XmlResourceParser parser = resources.getXml(R.xml.template_sms);
            /* the first attribute of each message holds its categoryId */
            String categoryId;
            String message;
            SQLiteDatabase insertDb;

            // Moves to the root element's start tag; the next() that follows steps past it to the
            // first event inside the root.
            while (parser.next() != XmlResourceParser.START_TAG) {
                /* Ignore everything up to first tag */
            }
            parser.next();
            // Each pass handles one child of the root; the loop stops on the root's own end tag.
            while (parser.getEventType() != XmlResourceParser.END_TAG) {
                // Skips text and whitespace up to the next start tag, and leaves the method if the
                // document ends first.
                while (parser.getEventType() != XmlResourceParser.START_TAG) {
                    if (parser.getEventType() == XmlResourceParser.END_DOCUMENT) {
                        return;
                    }
                    parser.next();
                }

                if (parser.getName().equals("message")) {
                   categoryId = parser.getAttributeValue(0);
                   // nextText returns the element's text and leaves the parser on its END_TAG, so
                   // the skip loop below ends at once for message elements.
                   message = parser.nextText();
                   // The first call creates the database file and runs onCreate, so the table is
                   // there before this INSERT runs.
                   insertDb = getWritableDatabase();
                   String index = "INSERT INTO templatesms (categoryid,body) VALUES (" + categoryId + ", '" + message + "');";
                   insertDb.execSQL(index);
                }

                // For any other element, advances to an end tag, then the next() below steps past
                // it.
                while (parser.getEventType() != XmlResourceParser.END_TAG) {
                    parser.next();
                }
                parser.next();
            }
            parser.close();
        } catch (XmlPullParserException e) {
            Log.e("TemplateSmsDbHelper", "Ill-formatted template_sms.xml file");
        } catch (IOException e) {
            Log.e("TemplateSmsDbHelper", "Unable to read template_sms.xml file");
        }
    }

    /**
     * frequency and last_used_time start at 0. AUTOINCREMENT keeps SQLite from handing out the id
     * of a deleted row again.
     */
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE templatesms(_id INTEGER PRIMARY KEY AUTOINCREMENT,categoryid INTEGER, body VARCHAR(200), frequency INTEGER DEFAULT 0, last_used_time INTEGER DEFAULT 0);");
    }

    /**
     * Any version change discards every row, including the imported templates, and the XML import
     * is not run again.
     */
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.v("TemplateSmsDbHelper", "Upgrading " + DATABASE_NAME + " from version " + oldVersion + " to " + newVersion + ", which will destroy all old data");

        dropTables(db);
        onCreate(db);
    }


}
