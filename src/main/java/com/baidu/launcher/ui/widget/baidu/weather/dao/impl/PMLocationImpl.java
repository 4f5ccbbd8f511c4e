/*
 * Answers whether a location code has a row in the forecast provider's PM location table, and
 * chooses between a city code and its parent code. parentCity converts the city with
 * Utils.toParentLocationCode, asks isContainInPMLocation whether that parent is listed, and
 * returns the parent if so, otherwise the original city code. Queries go through the
 * ContentResolver passed to the constructor. A query that throws is logged and counts as not
 * found.
 */
package com.baidu.launcher.ui.widget.baidu.weather.dao.impl;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;

import com.baidu.launcher.ui.widget.baidu.weather.dao.IPMLocationDao;
import com.baidu.launcher.ui.widget.baidu.weather.provider.ForecastProvider;
import com.baidu.launcher.ui.widget.baidu.weather.utils.MyLogger;
import com.baidu.launcher.ui.widget.baidu.weather.utils.Utils;

public class PMLocationImpl implements IPMLocationDao {

    private final ContentResolver contentResolver;

    private MyLogger logger = MyLogger.getLogger(IPMLocationDao.class.getName());

    public PMLocationImpl(ContentResolver contentResolver) {
        this.contentResolver = contentResolver;
    }

    @Override
    public boolean isContainInPMLocation(String location) {
        boolean isContain = false;
        Cursor cursor = null;
        // Null or empty codes skip the query and report false.
        if (null != location && !location.equals("")) {
            String selection = "locationCode=?";
            String[] selectionArgs = {
                    location
            };
            try {
                // The code is bound as a selection argument rather than concatenated. A row exists
                // only if the cursor is non-null and moveToFirst succeeds.
                cursor = contentResolver.query(ForecastProvider.PMLocationInfo.CONTENT_URI,
                        null, selection, selectionArgs, null);
                // Check get or not
                isContain = (cursor != null) && cursor.moveToFirst();
            } catch (Exception e) {
                logger.e("Error, reason : " + e.getMessage());
                e.printStackTrace();
            } finally {
                // The cursor is closed on both the normal and the exception path.
                if (cursor != null) {
                    cursor.close();
                }
            }
        }

        return isContain;
    }

    @Override
    public String parentCity(Context context, String city) {
        String cityNew = null;
        // A null context or city yields null. The context is only checked for null here.
        if (context != null && city != null) {
            String cityParent = Utils.toParentLocationCode(city);
            // If the parent code can't be derived (null) or isn't in the PM table, the original
            // city code is returned unchanged.
            if (null != cityParent && isContainInPMLocation(cityParent)) {
                cityNew = cityParent;
            } else {
                cityNew = city;
            }
        }
        return cityNew;
    }

}
