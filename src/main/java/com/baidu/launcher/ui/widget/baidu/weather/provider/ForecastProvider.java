/*
 * A content provider that stores weather widget data in a SQLite database named forecasts.db, with
 * five tables for widgets, forecasts, locations, PM readings and PM locations. A static UriMatcher
 * turns each incoming URI into a code. Delete, getType, insert, query and update switch on that
 * code to choose a table and, for item URIs, a WHERE clause built from the last path segment. The
 * nested DatabaseHelper creates or rebuilds the schema by dropping every table and running the SQL
 * statements in a raw resource. Successful writes notify observers through the ContentResolver.
 */
package com.baidu.launcher.ui.widget.baidu.weather.provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.provider.BaseColumns;

import com.baidu.launcher.R;
import com.baidu.launcher.ui.widget.baidu.weather.utils.MyLogger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Each table has a collection URI and an item URI ending in a number. Which column the number is
 * matched against depends on the table.
 */
public class ForecastProvider extends ContentProvider {

    /**
     * Shared by the UriMatcher and every CONTENT_URI below, so a change here must keep them in
     * step.
     */
    private static final String AUTHORITY = "com.baidu.lightos.ui.widget.baidu.weather";

    static MyLogger logger = MyLogger.getLogger(ForecastProvider.class.getName());
    private static final String TABLE_WIDGETS = "WidgetInfo";
    private static final String TABLE_FORECASTS = "ForecastInfo";
    private static final String TABLE_LOCATIONS = "LocationInfo";
    private static final String TABLE_PM = "PMInfo";
    private static final String TABLE_PM_LOCATION = "PMLocation";

    /**
     * Table names are quoted, and IF EXISTS lets the drop succeed on a fresh database where the
     * table was never made.
     */
    private static final String SQL_DROP_LOCATION = "DROP TABLE IF EXISTS '" + TABLE_LOCATIONS + "'";

    private static final String SQL_DROP_FORECAST = "DROP TABLE IF EXISTS '" + TABLE_FORECASTS + "'";

    private static final String SQL_DROP_WIDGETINFO = "DROP TABLE IF EXISTS '" + TABLE_WIDGETS + "'";

    private static final String SQL_DROP_PMINFO = "DROP TABLE IF EXISTS '" + TABLE_PM + "'";

    private static final String SQL_DROP_PMLOCATION = "DROP TABLE IF EXISTS '" + TABLE_PM_LOCATION + "'";

    private static final String SQL_TABLE_EXIST = "select DISTINCT tbl_name from sqlite_master where tbl_name = ?";

    /**
     * Match codes use the hundreds digit for the table (1 widgets, 2 forecasts, 3 locations, 4 PM,
     * 5 PM locations) and the last digit for collection (1) or single row (2).
     */
    private static final int M_WIDGETS = 101;

    private static final int M_WIDGETS_ID = 102;

    private static final int M_FORECASTS = 201;

    private static final int M_FORECASTS_ID = 202;

    private static final int M_LOCATIONS = 301;

    private static final int M_LOCATIONS_ID = 302;

    private static final int M_PM = 401;

    private static final int M_PM_ID = 402;

    private static final int M_PM_LOCATION = 501;

    private static final int M_PM_LOCATION_ID = 502;

    /**
     * Built once in the static block and read by every CRUD method; URIs that match no pattern
     * yield UriMatcher.NO_MATCH, which no switch case handles.
     */
    private static final UriMatcher sUriMatcher;

    /**
     * Created in onCreate(); the provider framework calls that before any query or write, so the
     * CRUD methods can use it without a null check.
     */
    private DatabaseHelper mOpenHelper;

    static {
        sUriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        sUriMatcher.addURI(AUTHORITY, TABLE_WIDGETS, M_WIDGETS);
        sUriMatcher.addURI(AUTHORITY, TABLE_WIDGETS + "/#", M_WIDGETS_ID);
        sUriMatcher.addURI(AUTHORITY, TABLE_FORECASTS, M_FORECASTS);
        sUriMatcher.addURI(AUTHORITY, TABLE_FORECASTS + "/#", M_FORECASTS_ID);
        sUriMatcher.addURI(AUTHORITY, TABLE_LOCATIONS, M_LOCATIONS);
        sUriMatcher.addURI(AUTHORITY, TABLE_LOCATIONS + "/#", M_LOCATIONS_ID);
        sUriMatcher.addURI(AUTHORITY, TABLE_PM, M_PM);
        sUriMatcher.addURI(AUTHORITY, TABLE_PM + "/#", M_PM_ID);
        sUriMatcher.addURI(AUTHORITY, TABLE_PM_LOCATION, M_PM_LOCATION);
        sUriMatcher.addURI(AUTHORITY, TABLE_PM_LOCATION + "/#", M_PM_LOCATION_ID);
    }

    /**
     * Column names for the widget table; item URIs for this table match rows on widgetId, not on
     * _ID.
     */
    public interface WidgetsColumns {
        public static final String WIDGET_ID = "widgetId";
        public static final String LOCATION_ID = "viewId";
    }

    /**
     * Column names for the forecast table, holding up to four days of values per location.
     */
    public interface ForecastsColumns {
        /** 城市编号 */
        public static final String LOCATION_CODE = "locationCode";
        /** 城市名称 */
        public static final String CITY_NAME = "cityName";
        /** 有效期的开始日期 */
        public static final String VALID_START = "validStart";
        /** 第一天白天天气状况文字 */
        public static final String CONDITIONS_1 = "conditions1";
        /** 第二天白天天气状况文字 */
        public static final String CONDITIONS_2 = "conditions2";
        /** 第三天白天天气状况文字 */
        public static final String CONDITIONS_3 = "conditions3";
        /** 第四天白天天气状况文字 */
        public static final String CONDITIONS_4 = "conditions4";
        /** 第一天的日期 */
        public static final String DATE_1 = "date1";
        /** 第二天的日期 */
        public static final String DATE_2 = "date2";
        /** 第三天的日期 */
        public static final String DATE_3 = "date3";
        /** 第四天的日期 */
        public static final String DATE_4 = "date4";
        /** 白天天气状况图标编号(第一天) */
        public static final String ICON_DAY_1 = "iconDay1";
        /** 白天天气状况图标编号(第二天) */
        public static final String ICON_DAY_2 = "iconDay2";
        /** 白天天气状况图标编号(第三天) */
        public static final String ICON_DAY_3 = "iconDay3";
        /** 白天天气状况图标编号(第四天) */
        public static final String ICON_DAY_4 = "iconDay4";
        /** 夜晚天气状况图标编号(第一天) */
        public static final String ICON_NIGHT_1 = "iconNight1";
        /** 夜晚天气状况图标编号(第二天) */
        public static final String ICON_NIGHT_2 = "iconNight2";
        /** 夜晚天气状况图标编号(第三天) */
        public static final String ICON_NIGHT_3 = "iconNight3";
        /** 夜晚天气状况图标编号(第四天) */
        public static final String ICON_NIGHT_4 = "iconNight4";
        /** 最高气温(第一天) */
        public static final String TEMP_HIGH_1 = "tempHigh1";
        /** 最高气温(第二天) */
        public static final String TEMP_HIGH_2 = "tempHigh2";
        /** 最高气温(第三天) */
        public static final String TEMP_HIGH_3 = "tempHigh3";
        /** 最高气温(第四天) */
        public static final String TEMP_HIGH_4 = "tempHigh4";
        /** 最低气温(第一天) */
        public static final String TEMP_LOW_1 = "tempLow1";
        /** 最低气温(第二天) */
        public static final String TEMP_LOW_2 = "tempLow2";
        /** 最低气温(第三天) */
        public static final String TEMP_LOW_3 = "tempLow3";
        /** 最低气温(第四天) */
        public static final String TEMP_LOW_4 = "tempLow4";
        /** 风向描述(第一天) */
        public static final String WIND_1 = "wind1";
        /** 风向描述(第二天) */
        public static final String WIND_2 = "wind2";
        /** 风向描述(第三天) */
        public static final String WIND_3 = "wind3";
        /** 风向描述(第四天) */
        public static final String WIND_4 = "wind4";
        /** 当前气温 */
        public static final String TEMP_CUR = "tempCur";
        /** 体感气温 */
        public static final String TEMP_CAL = "tempCal";
        /**对应网络API的URL*/
        public static final String URL = "url";
    }

    /**
     * Column names for the city lookup table; item URIs for this table match rows on locationCode.
     */
    public interface LocationsColumns {
        /** 城市编号 */
        public static final String LOCATION_CODE = "locationCode";
        /** 城市中文名 */
        public static final String LOCATION_NAME = "locationName";
        /** 城市英文名 */
        public static final String LOCATION_NAME_EN = "locationNameEn";
        /** 城市拼音 */
        public static final String LOCATION_NAME_PINYIN = "locationNamePinYin";
        /** 城市拼音首字母 */
        public static final String LOCATION_NAME_INITIALS = "locationNameInitials";
    }

    /**
     * Column names for the air quality table; item URIs for this table match rows on locationCode.
     */
    public interface PMColumns {
        /** 城市编号 */
        public static final String LOCATION_CODE = "locationCode";
        /** PM2.5 */
        public static final String PM25 = "pm2_5";
        /** PM10 */
        public static final String PM10 = "pm10";
        /** O3 */
        public static final String O3 = "o3";
        /** SO2 */
        public static final String SO2 = "so2";
        /** NO2 */
        public static final String NO2 = "no2";
        /** CO */
        public static final String CO = "co";
        /** AQI */
        public static final String AQI = "aqi";
        /** 空气质量(优、良)*/
        public static final String QUALITY = "quality";
        /** 有效期的开始日期 */
        public static final String VALID_START = "validStart";
    }

    /**
     * Column names for the PM location table, which has a single query route per URI and no write
     * routes in this provider.
     */
    public interface PMLocationColumns {
        /** 城市编号 */
        public static final String LOCATION_CODE = "locationCode";
        /**城市名称*/
        public static final String LOCATION_NAME = "locationName";
    }

    /**
     * Widgets, Forecasts and Locations combine BaseColumns with their column interface, so _ID is
     * also available on them; PMInfo and PMLocationInfo do not have _ID.
     */
    public static class Widgets implements BaseColumns, WidgetsColumns {
        public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/" + TABLE_WIDGETS);

        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/" + TABLE_WIDGETS;

        public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/" + TABLE_WIDGETS;
    }

    public static class Forecasts implements BaseColumns, ForecastsColumns {
        public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/" + TABLE_FORECASTS);

        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/" + TABLE_FORECASTS;

        public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/" + TABLE_FORECASTS;

        /**
         * Lists every forecast data column in a fixed order; it leaves out _ID and URL, so a
         * cursor built from it cannot be used to address a row by _ID.
         */
        public final static String[] PROJECTION_FORECASTS = new String[] {
                LOCATION_CODE, CITY_NAME, VALID_START, CONDITIONS_1, CONDITIONS_2, CONDITIONS_3,
                CONDITIONS_4, DATE_1, DATE_2, DATE_3, DATE_4, ICON_DAY_1, ICON_DAY_2, ICON_DAY_3,
                ICON_DAY_4, ICON_NIGHT_1, ICON_NIGHT_2, ICON_NIGHT_3, ICON_NIGHT_4,

                TEMP_HIGH_1, TEMP_HIGH_2, TEMP_HIGH_3, TEMP_HIGH_4,

                TEMP_LOW_1, TEMP_LOW_2, TEMP_LOW_3, TEMP_LOW_4,

                WIND_1, WIND_2, WIND_3, WIND_4,

                TEMP_CUR, TEMP_CAL
        };

    }

    public static class Locations implements BaseColumns, LocationsColumns {
        public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/" + TABLE_LOCATIONS);

        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/" + TABLE_LOCATIONS;

        public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/" + TABLE_LOCATIONS;

        /** 无效城市编号 */
        public static final int INVALID_LOCATION_CODE = -1;

        /**
         * Unlike the forecast projection, this one starts with _ID.
         */
        public final static String[] PROJECTION_LOCATIONS = new String[] {
                _ID, LOCATION_CODE, LOCATION_NAME, LOCATION_NAME_EN, LOCATION_NAME_PINYIN,
                LOCATION_NAME_INITIALS
        };
    }

    /**
     * INVALID_LOCATION_CODE here and in the other classes is -1, a value kept apart from real
     * location codes.
     */
    public static class PMInfo implements PMColumns {
        public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/" + TABLE_PM);

        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/" + TABLE_PM;

        public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/" + TABLE_PM;

        /** 无效城市编号 */
        public static final int INVALID_LOCATION_CODE = -1;
    }

    public static class PMLocationInfo implements PMLocationColumns {
        public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/" + TABLE_PM_LOCATION);

        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/" + TABLE_PM_LOCATION;

        public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/" + TABLE_PM_LOCATION;

        /** 无效城市编号 */
        public static final int INVALID_LOCATION_CODE = -1;
    }

    /**
     * Owns schema creation and migration; any version change below CURRENT_DATABASE_VERSION
     * rebuilds the whole database from the raw script, discarding stored rows.
     */
    static class DatabaseHelper extends SQLiteOpenHelper {

        /**
         * Raising this number makes SQLiteOpenHelper call onUpgrade on existing installs, which
         * rebuilds every table from the script.
         */
        public static final int CURRENT_DATABASE_VERSION = 5;
        /**
         * Static, so it is shared by all helper instances and holds the context of the one
         * constructed last; initDatabase needs it to open the raw resource.
         */
        static Context mContext = null;

        public DatabaseHelper(Context context, String name,
                SQLiteDatabase.CursorFactory factory, int version) {
            super(context, name, factory, version);
            mContext = context;
        }

        /** 删除旧表，并执行raw资源中的SQL脚本重建数据库 */
        private void initDatabase(final SQLiteDatabase database) {
            // The rebuild runs in place, in a transaction nested in the open's own, so the
            // query that opened the database finds the tables.
            database.beginTransaction();
            try {
                // Each drop runs even if an earlier one fails in the same block? No: the first
                // exception skips the remaining drops, is printed, and the script still runs
                // afterwards.
                database.execSQL(SQL_DROP_LOCATION);
                database.execSQL(SQL_DROP_FORECAST);
                database.execSQL(SQL_DROP_WIDGETINFO);
                database.execSQL(SQL_DROP_PMINFO);
                database.execSQL(SQL_DROP_PMLOCATION);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Without a context the raw script cannot be opened, so the rebuild stops after the
            // drops.
            if(mContext==null){
                return;
            }
            BufferedReader rd = null;
            InputStream is = null;
            InputStreamReader ir = null;
            // Each line of the raw resource is run as one complete SQL statement, so the script
            // must not split a statement across lines.
            try {
                is = mContext.getResources().openRawResource(R.raw.forecasts);
                ir = new InputStreamReader(is);
                rd = new BufferedReader(ir);
                String sql = null;
                // readLine returns null at end of stream, which ends the loop; a statement that
                // SQLite rejects throws out of the method instead of being logged.
                while ((sql = rd.readLine()) != null) {
                    database.execSQL(sql);
                }
            } catch (IOException e) {
                // On an IOException the statements run so far stay in place and the transaction
                // below is still marked successful.
                logger.e("Copy init database failed, Reason : " + e.getMessage());
            } finally {
                // Closing the BufferedReader closes the wrapped reader and stream too; the later
                // closes handle the case where an earlier object was never built.
                try {
                    if (rd != null) {
                        rd.close();
                    }
                    if (ir != null) {
                        ir.close();
                    }
                    if (is != null) {
                        is.close();
                    }
                } catch (IOException e) {
                    logger.e("Close input stream failed, Reason : "
                            + e.getMessage());
                }
            }
            // Marking success before endTransaction commits the drops and script lines; without it
            // endTransaction would roll them back.
            database.setTransactionSuccessful();
            database.endTransaction();
        }

        @Override
        public void onCreate(final SQLiteDatabase database) {
            logger.d("onCreate");
            // Called by SQLiteOpenHelper the first time the database file is created, on the first
            // getReadableDatabase or getWritableDatabase call.
            initDatabase(database);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Every older version takes the same full rebuild path, so there is no step-by-step
            // migration and old data is not carried over.
            if (oldVersion < CURRENT_DATABASE_VERSION) {
                initDatabase(db);
            }
        }

    }

    /**
     * Deletes rows by collection URI plus selection, or by item URI with an id clause; PM location
     * URIs and unmatched URIs fall through, delete nothing and return 0.
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        logger.d("delete() with uri = " + uri);

        // Getting a writable database may trigger onCreate or onUpgrade and the schema rebuild.
        SQLiteDatabase db = mOpenHelper.getWritableDatabase();
        int count = 0;
        switch (sUriMatcher.match(uri)) {
            case M_WIDGETS:
                count = db.delete(TABLE_WIDGETS, selection, selectionArgs);
                break;
            case M_WIDGETS_ID:
                // For WidgetInfo/7 the clause is widgetId=7; the caller's selection and
                // selectionArgs are ignored for item URIs, and parseLong throws
                // NumberFormatException on a digit string too long for a long.
                count = db.delete(TABLE_WIDGETS, WidgetsColumns.WIDGET_ID + "="
                        + Long.parseLong(uri.getPathSegments().get(1)), null);
                break;
            case M_FORECASTS:
                count = db.delete(TABLE_FORECASTS, selection, selectionArgs);
                break;
            case M_FORECASTS_ID:
                count = db.delete(TABLE_FORECASTS, BaseColumns._ID + "="
                        + Long.parseLong(uri.getPathSegments().get(1)), null);
                break;
            case M_LOCATIONS:
                count = db.delete(TABLE_LOCATIONS, selection, selectionArgs);
                break;
            // Location and PM item URIs splice the raw segment into the clause without parsing,
            // e.g. LocationInfo/101 gives locationCode=101.
            case M_LOCATIONS_ID:
                count = db.delete(TABLE_LOCATIONS, LocationsColumns.LOCATION_CODE + "="
                        + uri.getPathSegments().get(1), null);
                break;
            case M_PM:
                count = db.delete(TABLE_PM, selection, selectionArgs);
                break;
            case M_PM_ID:
                count = db.delete(TABLE_PM, PMColumns.LOCATION_CODE + "="
                        + uri.getPathSegments().get(1), null);
                break;
        }
        // Observers of the URI passed in are notified only when at least one row was removed.
        if (count > 0) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return count;
    }

    /**
     * Returns MIME types for widgets, forecasts and locations only; PM, PM location and unmatched
     * URIs get null.
     */
    @Override
    public String getType(Uri uri) {
        String type = null;
        switch (sUriMatcher.match(uri)) {
            case M_WIDGETS:
                type = Widgets.CONTENT_TYPE;
                break;
            case M_WIDGETS_ID:
                type = Widgets.CONTENT_ITEM_TYPE;
                break;
            case M_FORECASTS:
                type = Forecasts.CONTENT_TYPE;
                break;
            case M_FORECASTS_ID:
                type = Forecasts.CONTENT_ITEM_TYPE;
                break;
            case M_LOCATIONS:
                type = Locations.CONTENT_TYPE;
                break;
            case M_LOCATIONS_ID:
                type = Locations.CONTENT_ITEM_TYPE;
                break;
        }
        // Item types use vnd.android.cursor.item/ and collection types use
        // vnd.android.cursor.dir/, followed by the table name.
        return type;
    }

    /**
     * Inserts only through the four collection URIs of widgets, forecasts, locations and PM; item
     * URIs, PM location URIs and unmatched URIs return null without writing.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        logger.d("insert() with uri = " + uri);

        // SQLiteDatabase.insert returns -1 on failure, so the URI stays null and no notification
        // is sent.
        SQLiteDatabase db = mOpenHelper.getWritableDatabase();

        long rowId = -1;
        Uri insertUri = null;
        switch (sUriMatcher.match(uri)) {
            case M_WIDGETS:
                // The second argument is the null column hack: with empty values SQLite inserts a
                // row with that column set to NULL instead of rejecting the statement.
                rowId = db.insert(TABLE_WIDGETS, WidgetsColumns.WIDGET_ID, values);
                if (rowId != -1) {
                    insertUri = ContentUris.withAppendedId(Widgets.CONTENT_URI, rowId);
                }
                break;
            case M_FORECASTS:
                // LocationsColumns.LOCATION_CODE holds the same string, locationCode, as the
                // forecast column, so the null column hack names a column of ForecastInfo.
                rowId = db.insert(TABLE_FORECASTS, LocationsColumns.LOCATION_CODE, values);
                if (rowId != -1) {
                    insertUri = ContentUris.withAppendedId(Forecasts.CONTENT_URI, rowId);
                }
                break;
            case M_LOCATIONS:
                rowId = db.insert(TABLE_LOCATIONS, LocationsColumns.LOCATION_CODE, values);
                if (rowId != -1) {
                    insertUri = ContentUris.withAppendedId(Locations.CONTENT_URI, rowId);
                }
                break;
            case M_PM:
                rowId = db.insert(TABLE_PM, PMColumns.LOCATION_CODE, values);
                if (rowId != -1) {
                    insertUri = ContentUris.withAppendedId(PMInfo.CONTENT_URI, rowId);
                }
                break;
        }

        // Notification goes to the new row's URI, e.g. rowId 5 gives CONTENT_URI/5, which also
        // reaches observers registered on the collection URI with descendants.
        if (insertUri != null) {
            getContext().getContentResolver().notifyChange(insertUri, null);
        }

        return insertUri;
    }

    /**
     * Only constructs the helper; the database file is opened, created or upgraded lazily on the
     * first CRUD call.
     */
    @Override
    public boolean onCreate() {
        mOpenHelper = new DatabaseHelper(getContext(), "forecasts.db",
                null, DatabaseHelper.CURRENT_DATABASE_VERSION);
        return true;
    }

    /**
     * Builds the query with SQLiteQueryBuilder so that item URIs add an id condition with
     * appendWhere, which is ANDed with the caller's selection.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        logger.d("query() with uri = " + uri);

        // A readable database is enough here; SQLiteOpenHelper may still return a writable one and
        // run onCreate or onUpgrade first.
        SQLiteDatabase db = mOpenHelper.getReadableDatabase();

        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        switch (sUriMatcher.match(uri)) {
            case M_WIDGETS:
                qb.setTables(TABLE_WIDGETS);
                break;
            case M_WIDGETS_ID:
                // idStr is declared in this case and reassigned in later ones, since all cases
                // share one switch scope.
                String idStr = uri.getPathSegments().get(1);
                qb.setTables(TABLE_WIDGETS);
                qb.appendWhere(WidgetsColumns.WIDGET_ID + "=" + idStr);
                break;
            case M_FORECASTS:
                qb.setTables(TABLE_FORECASTS);
                break;
            case M_FORECASTS_ID:
                idStr = uri.getPathSegments().get(1);
                qb.setTables(TABLE_FORECASTS);
                qb.appendWhere(BaseColumns._ID + "=" + idStr);
                break;
            case M_LOCATIONS:
                qb.setTables(TABLE_LOCATIONS);
                break;
            case M_LOCATIONS_ID:
                idStr = uri.getPathSegments().get(1);
                qb.setTables(TABLE_LOCATIONS);
                qb.appendWhere(LocationsColumns.LOCATION_CODE + "=" + idStr);
                break;
            case M_PM:
                qb.setTables(TABLE_PM);
                break;
            case M_PM_ID:
                idStr = uri.getPathSegments().get(1);
                qb.setTables(TABLE_PM);
                qb.appendWhere(PMColumns.LOCATION_CODE + "=" + idStr);
                break;
            case M_PM_LOCATION:
                qb.setTables(TABLE_PM_LOCATION);
                break;
            case M_PM_LOCATION_ID:
                idStr = uri.getPathSegments().get(1);
                qb.setTables(TABLE_PM_LOCATION);
                // PMColumns.LOCATION_CODE and PMLocationColumns.LOCATION_CODE are both
                // locationCode, so this filter names a column of the PM location table.
                qb.appendWhere(PMColumns.LOCATION_CODE + "=" + idStr);
                break;
        }

        // The groupBy and having arguments are null; projection, selection, selectionArgs and
        // sortOrder pass straight through from the caller.
        return qb.query(db, projection, selection, selectionArgs, null, null, sortOrder);
    }

    /**
     * Updates by collection URI plus selection, or by item URI with an id clause built as in
     * delete; the caller's selection is ignored for item URIs.
     */
    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        logger.d("update() with uri = " + uri);

        // Starts at -1, so PM location URIs and unmatched URIs return -1 rather than 0, unlike
        // delete.
        int count = -1;
        SQLiteDatabase db = mOpenHelper.getWritableDatabase();
        switch (sUriMatcher.match(uri)) {
            case M_WIDGETS:
                count = db.update(TABLE_WIDGETS, values, selection, selectionArgs);
                break;
            case M_WIDGETS_ID:
                // Widget and forecast ids are parsed to long before splicing, e.g. Forecasts/12
                // gives _ID=12; location and PM ids are spliced as raw text.
                String id = uri.getPathSegments().get(1);
                count = db.update(TABLE_WIDGETS, values, WidgetsColumns.WIDGET_ID + "="
                        + Long.parseLong(id), null);
                break;
            case M_FORECASTS:
                count = db.update(TABLE_FORECASTS, values, selection, selectionArgs);
                break;
            case M_FORECASTS_ID:
                id = uri.getPathSegments().get(1);
                count = db.update(TABLE_FORECASTS, values, BaseColumns._ID + "=" + Long.parseLong(id), null);
                break;
            case M_LOCATIONS:
                count = db.update(TABLE_LOCATIONS, values, selection, selectionArgs);
                break;
            case M_LOCATIONS_ID:
                id = uri.getPathSegments().get(1);
                count = db.update(TABLE_LOCATIONS, values, LocationsColumns.LOCATION_CODE + "="
                        + id, null);
                break;
            case M_PM:
                count = db.update(TABLE_PM, values, selection, selectionArgs);
                break;
            case M_PM_ID:
                id = uri.getPathSegments().get(1);
                count = db.update(TABLE_PM, values, PMColumns.LOCATION_CODE + "=" + id, null);
                break;
        }
        // Observers are notified only when rows changed, so the -1 and 0 results send no
        // notification.
        if (count > 0) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return count;
    }

}
