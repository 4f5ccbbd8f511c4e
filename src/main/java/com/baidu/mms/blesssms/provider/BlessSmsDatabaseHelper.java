/*
 * Holds the SQLite file behind the message provider. It defines four tables (categories, stored
 * messages, a send log and tasks) and two triggers that keep those tables in step. When the
 * database is first built, it fills the category and message tables from bundled XML resources.
 * One shared instance is handed out through getInstance, and SQLiteOpenHelper calls onCreate or
 * onUpgrade the first time a readable or writable database is requested. onUpgrade drops every
 * table and reruns onCreate, so a version change discards send log and task rows and reloads the
 * XML data.
 */
package com.baidu.mms.blesssms.provider;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.tordarex.contacts.R;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Singleton, so all callers share one helper and the one database it opens.
 */
public class BlessSmsDatabaseHelper extends SQLiteOpenHelper {
    private static BlessSmsDatabaseHelper instance = null;
    /**
     * Kept from the first getInstance call; used only to reach the XML resources while onCreate
     * runs.
     */
    private Context context;

    // Database Type and Content Type
    // Category Table
    public static final String STORED_CATEGORY_TABLE_NAME = "stored_category";
    /**
     * Directory and item MIME types that the provider's getType returns for whole-table and
     * single-row URIs.
     */
    public static final String STORED_CATEGORY_CONTENT_TYPE = "vnd.android.cursor.dir/stored_category";
    public static final String STORED_CATEGORY_CONTENT_ITEM_TYPE = "vnd.android.cursor.item/stored_category";

    // Message Table
    public static final String STORED_MESSAGE_TABLE_NAME = "stored_msgs";
    public static final String STORED_MESSAGE_CONTENT_TYPE = "vnd.android.cursor.dir/stored_msgs";
    public static final String STORED_MESSAGE_CONTENT_ITEM_TYPE = "vnd.android.cursor.item/stored_msgs";

    // Send Log Table
    public static final String SEND_LOG_TABLE_NAME = "send_log";
    public static final String SEND_LOG_CONTENT_TYPE = "vnd.android.cursor.dir/send_log";
    public static final String SEND_LOG_CONTENT_ITEM_TYPE = "vnd.android.cursor.item/send_log";
    
    // Task Table
    public static final String TASK_TABLE_NAME = "task";
    public static final String TASK_CONTENT_TYPE = "vnd.android.cursor.dir/task";
    public static final String TASK_CONTENT_ITEM_TYPE = "vnd.android.cursor.item/task";
    
    private BlessSmsDatabaseHelper(Context context) {
        // Schema version 2; raising this number makes the framework call onUpgrade, which wipes
        // and rebuilds every table.
        super(context, "blesssms.db", null, 2);
        this.context = context;
    }

    /**
     * Synchronized so concurrent first calls cannot build two helpers; later calls ignore their
     * context argument and return the first instance.
     */
    static synchronized BlessSmsDatabaseHelper getInstance(Context context) {
        if (instance == null) {
            instance = new BlessSmsDatabaseHelper(context);
        }
        return instance;
    }

    /**
     * Dropping a table also removes the triggers defined on it, so onCreate can recreate both
     * triggers without a name clash.
     */
    private void dropTables(SQLiteDatabase myDatabase) {
        myDatabase.execSQL("DROP TABLE IF EXISTS stored_category");
        myDatabase.execSQL("DROP TABLE IF EXISTS stored_msgs");
        myDatabase.execSQL("DROP TABLE IF EXISTS send_log");
        myDatabase.execSQL("DROP TABLE IF EXISTS task");
                
        return;
    }
    
    // Read categories from XML file and create table
    private void loadCategories(SQLiteDatabase myDatabase) {
        try {
            XmlResourceParser parser = context.getResources().getXml(
                    R.xml.blesssmscategory);
            // Skips everything up to the root element's start tag.
            while (parser.next() != XmlPullParser.START_TAG) {
            }

            // Steps past the root start tag so the loop walks the root's children; the loop stops
            // when the current event is the root's end tag.
            parser.next();
            while (parser.getEventType() != XmlPullParser.END_TAG) {
                // Advances over text and whitespace until the next child element starts; reaching
                // the end of the document stops loading early.
                while (parser.getEventType() != XmlPullParser.START_TAG) {
                    if (parser.getEventType() == XmlPullParser.END_DOCUMENT) {
                        return;
                    }
                    parser.next();
                }
                // Attributes are read by position, not by name, so each category element must list
                // id, sort, count and parent in that order; the element text becomes the name.
                if (parser.getName().equals("category")) {
                    // id
                    String idStr = parser.getAttributeValue(0);
                    // sort
                    String sortStr = parser.getAttributeValue(1);
                    // count
                    String countStr = parser.getAttributeValue(2);
                    // parent category
                    String parent = parser.getAttributeValue(3);
                    // name
                    String categoryName = parser.nextText();

                    StringBuilder sb = new StringBuilder();
                    // Numeric attributes go into the statement unquoted and the name goes in
                    // single quotes, e.g. id 3, sort 1, count 20, parent 0 and text Spring give
                    // VALUES (3, 'Spring', 1, 20, 0).
                    sb.append("INSERT INTO " + STORED_CATEGORY_TABLE_NAME
                            + " (_id, name, sort, count, parent_id) VALUES (");
                    sb.append(idStr + ", '" + categoryName + "', ");
                    sb.append(sortStr + ", " + countStr + ", " + parent + ");");
                    myDatabase.execSQL(sb.toString());
                }

                // After nextText the parser already sits on the element's end tag, so this loop
                // only moves for elements other than category.
                while (parser.getEventType() != XmlPullParser.END_TAG) {
                    parser.next();
                }
                // Moves past the end tag so the outer loop sees the next sibling or the root's
                // closing tag.
                parser.next();
            }

            parser.close();

        } catch (XmlPullParserException e) {
            // A parse failure is only logged; rows inserted before the error stay, and onCreate
            // goes on to load messages.
            Log.e("BlessSmsDatabaseHelper", "Ill-formatted blesssmscategory.xml file");

        } catch (IOException e) {
            Log.e("BlessSmsDatabaseHelper",
                            "Unable to read blesssmscategory.xml file");
        }
    }

    // Read messages from XML file and create table
    private void loadMessages(SQLiteDatabase database) {
        try {
            XmlResourceParser parser = context.getResources().getXml(
                    R.xml.blesssmsmessage);
            while (parser.next() != XmlPullParser.START_TAG) {
            }

            parser.next();
            while (parser.getEventType() != XmlPullParser.END_TAG) {
                while (parser.getEventType() != XmlPullParser.START_TAG) {
                    if (parser.getEventType() == XmlPullParser.END_DOCUMENT) {
                        return;
                    }
                    parser.next();
                }

                // Same walk as loadCategories; the attributes are id, category id and fd num by
                // position, and the element text is the content.
                if (parser.getName().equals("message")) {
                    String idStr = parser.getAttributeValue(0);
                    String categoryIdStr = parser.getAttributeValue(1);
                    String fdNumStr = parser.getAttributeValue(2);
                    String contentStr = parser.nextText();

                    StringBuilder sb = new StringBuilder();
                    // The XML id goes into msg_id, while SQLite assigns _id as the row key.
                    sb.append("INSERT INTO " + STORED_MESSAGE_TABLE_NAME
                            + " (msg_id, category_id, content, msg_fd_num) VALUES (");
                    sb.append(idStr + ", " + categoryIdStr + ", '" + contentStr + "', ");
                    sb.append(fdNumStr + ");");
                    database.execSQL(sb.toString());
                }

                while (parser.getEventType() != XmlPullParser.END_TAG) {
                    parser.next();
                }
                parser.next();
            }

            parser.close();

        } catch (XmlPullParserException e) {
            Log.e("BlessSmsDatabaseHelper", "Ill-formatted blesssmsmessage.xml file");

        } catch (IOException e) {
            Log.e("BlessSmsDatabaseHelper", "Unable to read blesssmsmessage.xml file");
        }
    }
    
    /**
     * Runs once, when blesssms.db does not exist yet, inside the framework's transaction. After a
     * category is deleted, msgs_delete removes every message whose category_id no longer matches
     * any category. send_log_delete fires before each task row is removed, so MAX(end_send_log_id)
     * still includes that row. For example, with tasks ending at 7 and 12, deleting either one
     * removes send_log rows 1 through 12.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Stored category table
        db.execSQL("CREATE TABLE " + STORED_CATEGORY_TABLE_NAME + " ("
                + "_id INTEGER PRIMARY KEY,"
                + "name VARCHAR(20), "
                + "sort INTEGER, "
                + "count INTEGER, "
                + "parent_id INTEGER NOT NULL DEFAULT 0);");

        // Stored messages table
        db.execSQL("CREATE TABLE " + STORED_MESSAGE_TABLE_NAME + " ("
                + "_id INTEGER PRIMARY KEY,"
                + "msg_id BIGINTEGER," 
                + "category_id INTEGER, "
                + "content VARCHAR(400), "
                + "msg_fd_num INTEGER);");

        // Send log table
        db.execSQL("CREATE TABLE " + SEND_LOG_TABLE_NAME + " ("
                + "_id INTEGER PRIMARY KEY,"
                + "msg_id INTEGER);");
        
        // Task table
        db.execSQL("CREATE TABLE " + TASK_TABLE_NAME + " ("
                + "_id VARCHAR(36) PRIMARY KEY,"
                + "begin_send_log_id INTEGER, "
                + "end_send_log_id INTEGER);");
        
        // Trigger: Delete the messages whose category no longer exists after a category is deleted.
        db.execSQL("CREATE TRIGGER msgs_delete AFTER DELETE ON " + STORED_CATEGORY_TABLE_NAME
                + " BEGIN DELETE FROM " + STORED_MESSAGE_TABLE_NAME 
                + " WHERE category_id not in (select " 
                + "_id from " + STORED_CATEGORY_TABLE_NAME + ");" 
                + "  END;");
        
        // Trigger: Before a task is deleted, delete the send_log entries up to the
        // highest end_send_log_id among the tasks.
        db.execSQL("CREATE TRIGGER send_log_delete BEFORE DELETE ON " + TASK_TABLE_NAME
                + " BEGIN DELETE FROM " + SEND_LOG_TABLE_NAME 
                + " WHERE _id <= (select MAX(end_send_log_id" 
                + ") from " + TASK_TABLE_NAME + ");" 
                + "  END;");
        
        // Categories load before messages; neither trigger acts on inserts, so messages are stored
        // whether or not their category exists.
        loadCategories(db);
        loadMessages(db);

        return;
    }

    // Upgrade table
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.v("BlessSmsDatabaseHelper", "Upgrading blesssms database from version "
                        + oldVersion + " to " + newVersion
                        + ", which will destroy all old data");

        // Every upgrade, from any old version, drops all four tables, including send_log and task
        // rows written at runtime, and rebuilds them from the XML resources.
        dropTables(db);
        onCreate(db);

        return;
    }
}
