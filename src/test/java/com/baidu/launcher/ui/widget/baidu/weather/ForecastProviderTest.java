/*
 * Looks one name up in the seeded city table and expects exactly one row, coded 101020100. It then
 * shows that the forecast DAO returns null for that code until a row is inserted, after which the
 * stored values come back.
 */
package com.baidu.launcher.ui.widget.baidu.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.ContentValues;
import android.database.Cursor;

import com.baidu.launcher.ui.widget.baidu.weather.dao.DaoFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The weather widget's declared provider builds its tables from the raw script on first use, before
 * that first query runs; the widget's DAOs find a city by its Chinese name and keep the forecast
 * stored for a city code.
 */
@RunWith(RobolectricTestRunner.class)
public class ForecastProviderTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void citiesAreSeededAndAStoredForecastIsReadBackByItsCode() {
        Cursor c = DaoFactory.getLocationDao(app).getByChineseName("上海");
        // If nothing matched, getString would throw here before the count assertion runs.
        c.moveToFirst();
        assertEquals("101020100", c.getString(c.getColumnIndex("locationCode")));
        assertEquals(1, c.getCount());
        c.close();

        // null, not an empty ContentValues, is what the DAO gives for a code with no forecast.
        assertNull(DaoFactory.getForecastDao(app).getByLocationCode("101020100"));
        ContentValues cv = new ContentValues();
        cv.put("locationCode", "101020100");
        cv.put("cityName", "上海");
        cv.put("tempCur", "21");
        DaoFactory.getForecastDao(app).insert(cv);
        ContentValues stored = DaoFactory.getForecastDao(app).getByLocationCode("101020100");
        assertEquals("21", stored.getAsString("tempCur"));
    }
}
