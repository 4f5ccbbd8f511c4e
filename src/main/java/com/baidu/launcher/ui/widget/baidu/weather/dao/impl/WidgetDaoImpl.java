/*
 * Stores and reads rows of the forecast provider's Widgets table through a ContentResolver, keyed
 * by widget id. Delete and query append the id to the table URI, while update filters the table
 * URI with a widgetId clause. The FirstWidget methods are shortcuts that fix the id at 1, fill
 * viewId and widgetId where needed, and delegate to insert, update, getById or deleteById. Each
 * operation catches exceptions and logs them, then reports failure as false or null instead of
 * throwing.
 */
package com.baidu.launcher.ui.widget.baidu.weather.dao.impl;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.baidu.launcher.ui.widget.baidu.weather.dao.IWidgetDao;
import com.baidu.launcher.ui.widget.baidu.weather.provider.ForecastProvider;
import com.baidu.launcher.ui.widget.baidu.weather.utils.MyLogger;

public class WidgetDaoImpl implements IWidgetDao {

    /**
     * Fixed id used by every FirstWidget shortcut, so the single widget row is always addressed as
     * id 1.
     */
    private final static int FIRST_WIDGET_ID = 1;

    private MyLogger logger = MyLogger.getLogger(WidgetDaoImpl.class.getName());

    private final ContentResolver contentResolver;

    public WidgetDaoImpl(ContentResolver contentResolver) {
        this.contentResolver = contentResolver;
    }

    @Override
    public boolean deleteById(int widgetId) {
        boolean flag = false;
        try {
            Uri uri = ContentUris.withAppendedId(ForecastProvider.Widgets.CONTENT_URI, widgetId);
            // Success means at least one row was deleted, so deleting an absent id returns false.
            flag = contentResolver.delete(uri, null, null) > 0;
        } catch (Exception e) {
            logger.e("Error, reason : " + e.getMessage());
            e.printStackTrace();
        }

        return flag;
    }

    @Override
    public ContentValues getById(int widgetId) {
        Cursor cursor = null;
        ContentValues cv = null;
        try {
            String[] projection = {
                    "widgetId",
                    "viewId"
            };
            Uri uri = ContentUris.withAppendedId(ForecastProvider.Widgets.CONTENT_URI, widgetId);
            cursor = contentResolver.query(uri, projection, null, null, null);
            // Only the first matching row is read. When nothing matches, cv stays null, which
            // callers see as not found.
            if (cursor != null && cursor.moveToNext()) {
                cv = new ContentValues();
                cv.put("widgetId", cursor.getInt(cursor
                        .getColumnIndex("widgetId")));
                cv.put("viewId", cursor.getInt(cursor
                        .getColumnIndex("viewId")));
            }

        } catch (Exception e) {
            logger.e("Error, reason : " + e.getMessage());
            e.printStackTrace();

        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return cv;
    }

    @Override
    public ContentValues getFirstWidget() {
        return getById(FIRST_WIDGET_ID);
    }

    @Override
    public boolean insert(ContentValues cv) {
        boolean flag = false;
        if (cv != null) {
            try {
                Uri uri = contentResolver.insert(ForecastProvider.Widgets.CONTENT_URI, cv);
                // A null URI from the provider counts as a failed insert. A null cv skips the call
                // entirely and returns false.
                flag = uri != null;
            } catch (Exception e) {
                logger.e("Error, reason : " + e.getMessage());
                e.printStackTrace();
            }
        }

        return flag;
    }

    @Override
    public boolean insertFirstWidget(String viewId) {
        // Builds the row for id 1 and delegates, so the result is exactly insert's true or false.
        ContentValues contentValues = new ContentValues();
        contentValues.put("viewId", viewId);
        contentValues.put("widgetId", FIRST_WIDGET_ID);
        return insert(contentValues);
    }

    @Override
    public boolean removeFirstWidget() {
        return deleteById(FIRST_WIDGET_ID);
    }

    @Override
    public boolean update(ContentValues cv, int widgetId) {
        boolean flag = false;
        if (cv != null) {
            try {
                // The integer id is embedded directly in the clause, e.g. id 1 gives "widgetId =
                // 1", so no selection arguments are passed.
                String where = "widgetId" + " = " + widgetId;
                // True only when at least one row changed. Updating an id that has no row returns
                // false; no row is inserted.
                flag = contentResolver.update(ForecastProvider.Widgets.CONTENT_URI, cv, where, null) > 0;
            } catch (Exception e) {
                logger.e("Error, reason : " + e.getMessage());
                e.printStackTrace();
            }
        }

        return flag;
    }

    @Override
    public boolean updateFirstWidget(String viewId) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("viewId", viewId);
        // widgetId is rewritten to the same value 1, so the row keeps its key while only viewId
        // changes.
        contentValues.put("widgetId", FIRST_WIDGET_ID);
        return update(contentValues, FIRST_WIDGET_ID);
    }

}
