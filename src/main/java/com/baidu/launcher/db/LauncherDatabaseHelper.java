/*
 * Creates and migrates the launcher's SQLite database, and on first creation fills the favorites
 * table from a bundled XML layout. onCreate builds the tables and then calls loadFavorites, which
 * walks the XML and passes each start tag to an insert helper chosen by the tag name. App and
 * shortcut rows aimed at the default screen are held back in a list and written last by
 * insertSortedItems, which repacks them onto the lowest rows of the grid. The helpers share
 * lastFolderId, so folder apps land in the folder inserted most recently, and they read the grid
 * size from AppSettings. onUpgrade runs its version steps in order, each one raising oldVersion so
 * the later steps run after it.
 */
package com.baidu.launcher.db;

import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Xml;

import com.baidu.launcher.R;
import com.baidu.launcher.data.DefaultShortcuts;
import com.baidu.launcher.util.XmlParserUtil;
import com.baidu.launcher.util.AppSettings;
import com.baidu.launcher.util.NetworkUtils;
import com.baidu.lightos.log.LightLog;

import java.io.IOException;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class LauncherDatabaseHelper extends SQLiteOpenHelper {

    /**
     * 数据库版本
     */
    private final static int VERSION = 18;
    /**
     * 数据库名称
     */
    private final static String DATABASE_NAME = "launcher.db";

    /**
     * Kept from the constructor and used for resources, the package manager and the package name.
     */
    private final Context context;

    /**
     * Row id of the last folders row inserted, or -1 before any. insertFolderApp uses it as the
     * container, so each folderapp tag must come after its folders tag in the XML.
     */
    private long lastFolderId = -1;

    /**
     * 构造函数
     * 
     * @param context
     */
    public LauncherDatabaseHelper(Context context) {
        // SQLiteOpenHelper calls onCreate when the file does not exist, and onUpgrade when the
        // stored version is below VERSION, the next time the database is opened.
        super(context, DATABASE_NAME, null, VERSION);
        this.context = context;
    }

    /**
     * 在数据库表中插入排序后的项目
     * 
     * @param db 数据库
     * @param values 要插入favorites表中的数据
     * @param comp 排序用的比较器
     */
    private void insertSortedItems(SQLiteDatabase db, ArrayList<ContentValues> values,
            Comparator<ContentValues> comp) {
        // With more than six deferred items the method returns at once and none of them is
        // inserted.
        if (values == null || values.size() > 6) {
            return;
        }

        // Each item's new cell comes from its position in this list, not from its XML coordinates,
        // so the comparator decides where each item ends up.
        Collections.sort(values, comp);

        if (values.size() < 6) {
            // Default shortcuts are appended after sorting, so they take the cells that follow the
            // sorted items, and the row count below includes them.
            values.addAll(DefaultShortcuts.getDefaultShortcuts(context));
        }

        // Items are repacked row by row, starting as many rows up as they need so that they end on
        // the bottom row (cellCountY - 1), cellCountX columns per row. For example,
        // with 4 columns the fifth item wraps to column 0 of the next row.
        int row = Math.max(0, AppSettings.cellCountY
                - (values.size() + AppSettings.cellCountX - 1) / AppSettings.cellCountX);
        // Example with cellCountX 4, cellCountY 4 and six items: (6 + 3) / 4 = 2 rows are needed,
        // so row starts at 4 - 2 = 2. The items go to columns 0 to 3 of row 2, then columns 0 and
        // 1 of row 3.
        int col = 0;
        // Original screen and cell of the last inserted item. An item whose screen and cell equal
        // these is skipped, so only back-to-back repeats in the sorted list are caught.
        int beforeCellX = 0, beforeCellY = 0, beforeScreenId = 0;
        for (ContentValues initialValues : values) {
            // The screen and cell values came from the XML as strings, and getAsInteger parses
            // them to numbers here.
            int cellX = initialValues.getAsInteger("cellX");
            int cellY = initialValues.getAsInteger("cellY");
            int screenId = initialValues.getAsInteger("screen");
            if (screenId != beforeScreenId || cellX != beforeCellX || cellY != beforeCellY) {
                beforeCellX = initialValues.getAsInteger("cellX");
                beforeCellY = initialValues.getAsInteger("cellY");
                beforeScreenId = initialValues
                        .getAsInteger("screen");
                // Only the cell is rewritten; the screen and all other columns keep the values the
                // insert helpers set.
                initialValues.put("cellX", col);
                initialValues.put("cellY", row);
                db.insert("favorites", null, initialValues);
                col++;

                if (col >= AppSettings.cellCountX) {
                    row++;
                    // Once the bottom row is full the loop stops, and any remaining items are
                    // never inserted.
                    if (row >= AppSettings.cellCountY) {
                        break;
                    }
                    col = 0;
                }
            } else {
                LightLog.debug("LauncherDatabaseHelper", "duplicated X Y SCREEN:" + cellX + " " + cellY
                        + " " + screenId);
            }
        }
    }

    /**
     * 向数据库中插入xml文件中定义的桌面小部件
     * 
     * @param db 数据库
     * @param values 要插入favorites表中的数据
     * @param a 属性集合
     * @return 是否插入成功
     */
    private boolean insertWidget(SQLiteDatabase db, ContentValues values, TypedArray a) {
        // The same attribute is read twice: with default 0 for the row-shift check below, and with
        // default -1 for the appWidgetId column, which matches the table default.
        int widgetId = a.getInt(R.styleable.Favorite_widgetID, 0);
        // Item type 5 marks widget rows, and the span is taken from the XML, defaulting to 0.
        values.put("itemType", 5);
        values.put("spanX",
                a.getInt(R.styleable.Favorite_spanX, 0));
        values.put("spanY",
                a.getInt(R.styleable.Favorite_spanY, 0));
        values.put("appWidgetId",
                a.getInt(R.styleable.Favorite_widgetID, -1));
        // On a five-row grid only widgets with these IDs move down one row; all other widgets keep
        // their XML row.
        if (AppSettings.cellCountY == 5) {
            if (widgetId == 3
                    || widgetId == 7
                    || widgetId == 5
                    || widgetId == 10
                    || widgetId == 8) {
                values.put("cellY",
                        values.getAsInteger("cellY") + 1);
            }
        }
        

        // Returns true whatever db.insert returns.
        db.insert("favorites", null, values);
        return true;
    }

    /**
     * 向数据库中插入xml文件中定义的、不属于文件夹的应用
     * 
     * @param db 数据库
     * @param values 要插入favorites表中的数据
     * @param a 属性集合
     * @param packageManager 包的管理类
     * @param intent 意图类
     * @param sortedValues 默认屏上需要排序后再插入的项目
     * @return 是否插入成功
     */
    private boolean insertApp(SQLiteDatabase db, ContentValues values, TypedArray a,
            PackageManager packageManager, Intent intent, ArrayList<ContentValues> sortedValues) {
        // Stays false when both lookups of the activity fail; the outer catch then leaves the item
        // unadded.
        boolean inserted = false;
        String packageName = a.getString(R.styleable.Favorite_packageName);
        String className = a.getString(R.styleable.Favorite_className);

        try {
            ComponentName cn;
            ActivityInfo info;
            // The first lookup uses the XML package name. On NameNotFoundException the name is
            // mapped to its canonical package name and looked up again, and a second failure falls
            // through to the outer catch.
            try {
                cn = new ComponentName(packageName, className);
                info = packageManager.getActivityInfo(cn, 0);
                // skip activities that are not exported
                if (info != null && !info.exported) {
                    // Returned before anything is put into values, so the item is neither inserted
                    // nor deferred. This check applies only when the first lookup succeeds.
                    return false;
                }
            } catch (PackageManager.NameNotFoundException nnfe) {
                String[] packages = packageManager
                        .currentToCanonicalPackageNames(new String[] {
                            packageName
                        });
                cn = new ComponentName(packages[0], className);
                info = packageManager.getActivityInfo(cn, 0);
            }
            // loadFavorites passes the same Intent object to every call. It is serialized with
            // toUri at once, so each row keeps its own string even after the next call changes the
            // component.
            intent.setComponent(cn);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            values.put("intent", intent.toUri(0));
            values.put("title", info.loadLabel(packageManager)
                    .toString());
            // Item type 0 marks an application, and apps always take one cell.
            values.put("itemType", 0);
            values.put("spanX", 1);
            values.put("spanY", 1);
            if (AppSettings.cellCountY == 5) {
                // 五行布局时CELL_Y下移一行
                values.put("cellY",
                        values.getAsInteger("cellY") + 1);
            }
            // The five-row shift happens before deferral, but deferred rows get new cells in
            // insertSortedItems, so the shift only matters for rows inserted directly here.
            int screenId = values.getAsInteger("screen");
            // Items on the default screen are only collected here; insertSortedItems writes them
            // after the whole XML has been read.
            if (sortedValues != null && screenId == AppSettings.defaultScreen) {
                sortedValues.add(values);
            } else {
                db.insert("favorites", null, values);
            }
            inserted = true;
        } catch (PackageManager.NameNotFoundException e) {

        }
        return inserted;
    }

    /**
     * 向数据库中插入在文件夹中的应用
     * 
     * @param db 数据库
     * @param values 要插入favorites表中的数据
     * @param a 属性集合
     * @param packageManager 包的管理类
     * @param intent 意图类
     * @return 是否插入成功
     */
    private boolean insertFolderApp(SQLiteDatabase db, ContentValues values, TypedArray a,
            PackageManager packageManager, Intent intent) {
        // Uses the same two-step lookup as insertApp, but with no exported check, no five-row
        // shift and no deferral.
        boolean inserted = false;
        String packageName = a.getString(R.styleable.Favorite_packageName);
        String className = a.getString(R.styleable.Favorite_className);

        try {
            ComponentName cn;
            ActivityInfo info;
            try {
                cn = new ComponentName(packageName, className);
                info = packageManager.getActivityInfo(cn, 0);
            } catch (PackageManager.NameNotFoundException nnfe) {
                String[] packages = packageManager
                        .currentToCanonicalPackageNames(new String[] {
                            packageName
                        });
                cn = new ComponentName(packages[0], className);
                info = packageManager.getActivityInfo(cn, 0);
            }
            intent.setComponent(cn);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            values.put("intent", intent.toUri(0));
            values.put("title", info.loadLabel(packageManager)
                    .toString());
            values.put("itemType", 0);
            values.put("spanX", 1);
            values.put("spanY", 1);
            // Links the row to the folder inserted last. The value is -1 when no folder row came
            // before, or when that folder's insert failed, since db.insert returns -1 on error.
            values.put("container", lastFolderId);

            db.insert("favorites", null, values);

            inserted = true;
        } catch (PackageManager.NameNotFoundException e) {

        }
        return inserted;
    }

    /**
     * 向数据库中插入快捷方式和Dock栏快捷方式
     * 
     * @param db 数据库
     * @param values 要插入favorites表中的数据
     * @param a 属性集合
     * @param sortedValues 默认屏上需要排序后再插入的项目
     * @return 是否插入成功
     */
    private boolean insertShortcut(SQLiteDatabase db, ContentValues values, TypedArray a,
            ArrayList<ContentValues> sortedValues) {
        Resources uResources = context.getResources();
        int iconId = 0;
        int titleResId = 0;
        String uriStr = null;
        Intent intent;

        iconId = a.getResourceId(R.styleable.Favorite_icon, 0);
        titleResId = a.getResourceId(R.styleable.Favorite_title, 0);
        uriStr = a.getString(R.styleable.Favorite_uri);
        // A malformed uri makes the item fail before the icon and title are checked.
        try {
            intent = Intent.parseUri(uriStr, 0);
        } catch (URISyntaxException e) {
            Log.w("LauncherDatabaseHelper", "Shortcut has malformed uri: " + uriStr);
            return false;
        }

        // getResourceId returns 0 when an attribute is absent, so both resources must be given in
        // the XML.
        if (iconId == 0 || titleResId == 0) {
            Log.w("LauncherDatabaseHelper", "Shortcut is missing title or icon resource ID");
            return false;
        }
        if (AppSettings.cellCountY == 5) { // 五行布局时CELL_Y下移一行
            values.put("cellY",
                    values.getAsInteger("cellY") + 1);
        }
        // Shortcuts get only FLAG_ACTIVITY_NEW_TASK, while apps also get
        // FLAG_ACTIVITY_RESET_TASK_IF_NEEDED.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        values.put("intent", intent.toUri(0));
        values.put("title", uResources.getString(titleResId));
        // Item type 1 marks a shortcut. Its icon is stored as this package plus a resource name
        // rather than as image data.
        values.put("itemType", 1);
        values.put("spanX", 1);
        values.put("spanY", 1);
        values.put("iconType", 0);
        values.put("iconPackage", context.getPackageName());
        // getResourceName gives the full package:type/entry name of the icon.
        values.put("iconResource", uResources.getResourceName(iconId));
        values.put("isShortcut",
                a.getInt(R.styleable.Favorite_isShortcut, 0));

        int screenId = values.getAsInteger("screen");
        // Dock rows arrive with sortedValues null, so they go straight into the table even when
        // their screen equals the default screen.
        if (sortedValues != null && screenId == AppSettings.defaultScreen) {
            sortedValues.add(values);
        } else {
            db.insert("favorites", null, values);
        }
        return true;
    }

    /**
     * 向数据库中插入文件夹
     * 
     * @param db 数据库
     * @param values 要插入favorites表中的数据
     * @param a 属性集合
     * @return 是否插入成功
     */
    private boolean insertFolder(SQLiteDatabase db, ContentValues values, TypedArray a) {

        // The title is the raw XML string, not a resource lookup as it is for shortcuts.
        values.put("title", a.getString(R.styleable.Favorite_title));
        values.put("itemType", 2);
        values.put("spanX", 1);
        values.put("spanY", 1);
        // This row id becomes the container of every folderapp row parsed after it, until the next
        // folders tag.
        lastFolderId = db.insert("favorites", null, values);

        // Returns true even when the insert failed and lastFolderId became -1.
        return true;
    }

    /**
     * 读取系统默认的桌面布局
     * 
     * @param db 数据库
     * @return 读取成功的项目的个数
     */
    private int loadFavorites(SQLiteDatabase db) {
        // 启动器入口的Intent
        Intent intent = new Intent(Intent.ACTION_MAIN, null);
        // A single Intent serves every app item; insertApp and insertFolderApp set its component
        // for each item.
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        PackageManager packageManager = context.getPackageManager();
        // Counts the items the helpers report as added, including deferred ones that
        // insertSortedItems may later skip or drop.
        int count = 0;
        ArrayList<ContentValues> values = null;

        try {
            values = new ArrayList<ContentValues>();

            // The layout resource depends on the channel ID from NetworkUtils.getTnConfig, and
            // only the three listed IDs select the alternative layout.
            int workspaceLayout = R.xml.default_workspace;
            String channelId = NetworkUtils.getTnConfig(context);
            if (channelId.equals("lsaj103") || channelId.equals("lshw111")
                    || channelId.equals("lsnd114")) {
                // disabled market related defaults
                workspaceLayout = R.xml.default_workspace_no_market;
            }

            // 从默认桌面布局xml中解析配置
            XmlResourceParser legacyParser = context.getResources().getXml(workspaceLayout);
            // This AttributeSet reflects the parser's current element, so obtainStyledAttributes
            // must be called while the parser is on that tag.
            AttributeSet attributeSet = Xml.asAttributeSet(legacyParser);

            XmlParserUtil.beginDocument(legacyParser, "favorites");
            // Depth of the favorites element. The loop ends at its end tag or at the end of the
            // document, and start tags at any deeper level are handled in the same way.
            final int depth = legacyParser.getDepth();
            int type;

            while (((type = legacyParser.next()) != XmlPullParser.END_TAG || legacyParser.getDepth() > depth)
                    && type != XmlPullParser.END_DOCUMENT) {
                if (type != XmlPullParser.START_TAG) {
                    continue;
                }

                boolean added = false;
                final String name = legacyParser.getName();
                // Recycled at the bottom of the loop for every start tag, whether the tag name is
                // known or not.
                final TypedArray a = context.obtainStyledAttributes(attributeSet,
                        R.styleable.Favorite);

                final ContentValues value = new ContentValues();
                // Defaults for every tag: container -100 unless the tag is appdock, screen and
                // cell taken from the XML as strings, and clickCount 1.
                value.put("container", -100);
                value.put("screen", a.getString(R.styleable.Favorite_screen));
                value.put("cellX", a.getString(R.styleable.Favorite_x));
                value.put("cellY", a.getString(R.styleable.Favorite_y));
                value.put("clickCount", 1);

                if ("favorite".equals(name)) {
                    added = insertApp(db, value, a, packageManager, intent, values);
                } else if ("folderapp".equals(name)) {
                    added = insertFolderApp(db, value, a, packageManager, intent);
                } else if ("folders".equals(name)) {
                    added = insertFolder(db, value, a);
                } else if ("shortcut".equals(name)) {
                    added = insertShortcut(db, value, a, values);
                } else if ("appdock".equals(name)) {
                    // appdock rows override the container and pass no list, so they are never
                    // deferred or repacked.
                    value.put("container", -200);
                    added = insertShortcut(db, value, a, null);
                } else if ("baiduwidget".equals(name)) {
                    // Tags with any other name leave added false and insert nothing.
                    added = insertWidget(db, value, a);
                }

                if (added) {
                    count++;
                }
                a.recycle();
            }

            // Deferred default-screen items are written only after the whole XML has been read. A
            // parse exception therefore skips them, while rows inserted earlier stay in the table.
            insertSortedItems(db, values, new FavoriteComparator());
            values.clear();
        } catch (XmlPullParserException e) {
            Log.w("LauncherDatabaseHelper", "Got exception parsing favorites.", e);
        } catch (IOException e) {
            Log.w("LauncherDatabaseHelper", "Got exception parsing favorites.", e);
        }
        // Returns the number of items added up to the point where parsing stopped.
        return count;
    }

    /**
     * 创建数据库
     * 
     * @param db 数据库
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // 创建桌面收藏夹表
        db.execSQL("CREATE TABLE IF NOT EXISTS favorites (" 
                + "_id INTEGER PRIMARY KEY," 
                + "title TEXT,"
                + "intent TEXT," 
                + "container INTEGER," 
                + "screen INTEGER," 
                + "cellX INTEGER,"
                + "cellY INTEGER," 
                + "spanX INTEGER," 
                + "spanY INTEGER," 
                + "itemType INTEGER,"
                + "appWidgetId INTEGER NOT NULL DEFAULT -1," 
                + "isShortcut INTEGER,"
                + "iconType INTEGER,"
                + "iconPackage TEXT," 
                + "iconResource TEXT," 
                + "icon BLOB," 
                + "uri TEXT," 
                + "displayMode INTEGER,"
                + "isPreset INTEGER,"
                + "presetID INTEGER NOT NULL DEFAULT -1,"
                + "clickCount INTEGER NOT NULL DEFAULT 0,"
                + "strategy_table_id INTEGER NOT NULL DEFAULT -1" + ");");

        // 创建事件表
        db.execSQL("CREATE TABLE IF NOT EXISTS event_number(" 
                + "componentName varchar, "
                + "eventCount integer, "
                + " pendingIntent blob" + ");");

        // 创建app分类排序表
        db.execSQL("CREATE TABLE IF NOT EXISTS allapplist (" 
                + "_id INTEGER PRIMARY KEY,"
                + "title TEXT," 
                + "intent TEXT," 
                + "itemType INTEGER," 
                + "container INTEGER,"
                + "sort_index INTEGER," 
                + "visible INTEGER," 
                + "isPreset INTEGER,"
                + "presetID INTEGER NOT NULL DEFAULT -1,"
                + "clickCount INTEGER NOT NULL DEFAULT 0,"
                + "strategy_table_id INTEGER NOT NULL DEFAULT -1" + ");");

        // 创建下载表
        db.execSQL("CREATE TABLE IF NOT EXISTS download ("
                + " _id INTEGER PRIMARY KEY AUTOINCREMENT," 
                + "file_name TEXT,"
                + "dest TEXT,"
                + "url TEXT," 
                + "mime_type TEXT,"
                + "total_size INTEGER NOT NULL DEFAULT 0," 
                + "current_size INTEGER,"
                + "status INTEGER," 
                + "download_date INTEGER," 
                + "title TEXT," 
                + " description TEXT,"
                + " wifionly INTEGER NOT NULL DEFAULT -1" 
                + ");");

        // 创建business表
        db.execSQL("CREATE TABLE IF NOT EXISTS business ("
                + " _id INTEGER PRIMARY KEY AUTOINCREMENT," 
                + "business_id INTEGER," 
                + "icon_url TEXT," 
                + "icon BLOB," 
                + "apk_url TEXT,"
                + "package_name TEXT,"
                + "version_name TEXT,"
                + "version_code INTEGER,"
                + "description TEXT,"
                + "rank INTEGER," 
                + "strategy_id INTEGER,"
                + "item_type INTEGER,"
                + "container_id INTEGER INTEGER NOT NULL DEFAULT -1,"
                + "locate TEXT," 
                + "title TEXT,"
                + "spanx INTEGER INTEGER NOT NULL DEFAULT -1,"
                + "spany INTEGER INTEGER NOT NULL DEFAULT -1,"
                + "isImport INTEGER NOT NULL DEFAULT 0" + ");");

        // 创建策略表
        db.execSQL("CREATE TABLE IF NOT EXISTS strategy ("
                + " _id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "strategy_key INTEGER," 
                + "start INTEGER," 
                + "end INTEGER,"
                + "channel_id TEXT" + ");");

        // 自由组合桌面
        db.execSQL("CREATE TABLE IF NOT EXISTS freehome ("
                + " _id INTEGER PRIMARY KEY AUTOINCREMENT," 
                + "widgetID INTEGER," 
                + "itemIndex INTEGER,"
                + "intent TEXT," 
                + "size INTEGER," 
                + "proportionX INTEGER,"
                + "proportionY INTEGER," 
                + "background TEXT" + ");");

        // 创建用户举报表
        db.execSQL("CREATE TABLE IF NOT EXISTS submitdata (" 
                + "_id INTEGER, " 
                + "report_url TEXT, "
                + "submitfail_data TEXT, " 
                + "iswork INTEGER ," 
                + "PRIMARY KEY (_id));");

        // The tables are created first because loadFavorites writes into favorites. Because of IF
        // NOT EXISTS, a call from onUpgrade leaves any table that was not dropped untouched.
        loadFavorites(db);
    }

    /**
     * 数据库升级
     * 
     * @param db 数据库
     * @param oldVersion 原有版本号
     * @param newVersion 新的版本号
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // newVersion is only logged; the steps below depend on oldVersion alone.
        Log.i("LauncherDatabaseHelper", "oldVersion = " + oldVersion
                + ", newVersion = " + newVersion);
        // Saved because oldVersion is overwritten as the steps run, and the version 16 step needs
        // to know where the upgrade began.
        final int startVersion = oldVersion;
        // Below 14, favorites and allapplist are rebuilt and reseeded through onCreate, while the
        // other tables survive because of IF NOT EXISTS.
        if (oldVersion < 14) {
            db.execSQL("DROP TABLE IF EXISTS favorites");
            db.execSQL("DROP TABLE IF EXISTS allapplist");
            onCreate(db);
            // Raising oldVersion lets the following steps run in order on the rebuilt tables.
            oldVersion = 14;
        }

        // Step to 15: favorites rows with clickCount 0 get 1, and every allapplist row has its
        // clickCount raised by one, so 3 becomes 4.
        if (oldVersion < 15) {
            ContentValues values = new ContentValues();
            values.put("clickCount", 1);
            db.update("favorites",
                    values, "clickCount=0", null);
            // Rows are updated one at a time by _id while the cursor walks them. On an empty table
            // moveToFirst returns false and the loop is skipped.
            Cursor c = db.rawQuery(
                    "select _id,clickCount from allapplist", null);
            if (c != null && c.moveToFirst()) {
                final int clickCountIndex = c.getColumnIndex("clickCount");
                final int idIndex = c.getColumnIndex("_id");
                do {
                    int clickCount = c.getInt(clickCountIndex);
                    final int nId = c.getInt(idIndex);
                    clickCount++;
                    final ContentValues value = new ContentValues();
                    value.put("clickCount", clickCount);
                    db.update("allapplist"
                            , value, "_id=" + nId, null);
                } while (c.moveToNext());
            }
            oldVersion = 15;
        }

        if (oldVersion < 16) {
            // 数据库升级
            int version = 16;
            // 版本14之前的business表已由onCreate创建并包含isImport列
            if (startVersion >= 14) {
                db.execSQL("ALTER TABLE business ADD COLUMN isImport INTEGER NOT NULL DEFAULT 0");
            }

            // Every business row is marked as imported, whether it is old or newly added.
            db.execSQL("UPDATE business SET isImport=1");

            // Rows whose title equals one of four fixed strings have presetID and
            // strategy_table_id reset to -1 and isPreset reset to 0.
            String sql = ("UPDATE allapplist SET presetID=-1,strategy_table_id=-1,isPreset=0 WHERE title='\u5de5\u5177'");
            db.execSQL(sql);
            sql = ("UPDATE allapplist SET presetID=-1,strategy_table_id=-1,isPreset=0 WHERE title='\u6e38\u620f'");
            db.execSQL(sql);
            sql = ("UPDATE allapplist SET presetID=-1,strategy_table_id=-1,isPreset=0 WHERE title='\u5f71\u97f3'");
            db.execSQL(sql);
            sql = ("UPDATE allapplist SET presetID=-1,strategy_table_id=-1,isPreset=0 WHERE title='\u793e\u4ea4'");
            db.execSQL(sql);

            // Adds freehome where it is missing; where onCreate has just run above, IF NOT EXISTS
            // makes this do nothing.
            db.execSQL("CREATE TABLE IF NOT EXISTS freehome ("
                    + " _id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + "widgetID INTEGER," + "itemIndex INTEGER,"
                    + "intent TEXT," + "size INTEGER,"
                    + "proportionX INTEGER,"
                    + "proportionY INTEGER," +
                    "background TEXT"
                    + ");");

            oldVersion = version;
        }
        
        if (oldVersion < 17) {
            // 数据库升级
            int version = 17;
            // Favorites rows whose intent contains this activity class name are removed for every
            // package.
            db.delete("favorites",
                    " intent like '%com.android.ops.stub.activity.DisplayItemActivity%'", null);
            // Only when the app's package name equals this fixed value are these tables dropped
            // and rebuilt, with favorites reseeded, by onCreate. freehome and submitdata are not
            // dropped, so IF NOT EXISTS keeps them.
            if (context.getPackageName().equals("com.baidu.home2")) {
                db.execSQL("DROP TABLE IF EXISTS "
                        + "favorites");
                db.execSQL("DROP TABLE IF EXISTS "
                        + "allapplist");
                db.execSQL("DROP TABLE IF EXISTS "
                        + "allapplist_strategy");
                db.execSQL("DROP TABLE IF EXISTS "
                        + "download");
                db.execSQL("DROP TABLE IF EXISTS "
                        + "business");
                db.execSQL("DROP TABLE IF EXISTS " + "event_number");
                db.execSQL("DROP TABLE IF EXISTS "
                        + "strategy");
                onCreate(db);
            }
            oldVersion = version;
        }

        // 增加用户数据举报表
        if (oldVersion < 18) {
            // This is the last step, so it needs no oldVersion bump. IF NOT EXISTS covers
            // databases where onCreate has already made the table.
            db.execSQL("CREATE TABLE IF NOT EXISTS submitdata ("
                    + "_id INTEGER, "
                    + "report_url TEXT, "
                    + "submitfail_data TEXT, "
                    + "iswork INTEGER ,"
                    + "PRIMARY KEY (_id));");
        }
    }
}
