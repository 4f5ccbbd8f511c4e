/*
 * Keeps one shared set of the dot and cloud bitmaps used by the weather effect view. The first
 * getInstance call decodes all twelve resources; later calls return that same object and ignore
 * the Context passed. The three cloud bitmaps are public fields read directly, while the nine dot
 * bitmaps are reached through getters.
 */
package com.baidu.launcher.ui.widget.baidu.weather.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.baidu.launcher.R;

public class ResourceHolder {
    /**
     * Created lazily by the first getInstance call and kept for the life of the process.
     */
    private static ResourceHolder instance = null;

    private Bitmap mBitmapDayDotBig;
    private Bitmap mBitmapDayDotMedium;
    private Bitmap mBitmapDayDotSmall;
    private Bitmap mBitmapNightDotBig;
    private Bitmap mBitmapNightDotMedium;
    private Bitmap mBitmapNightDotSmall;
    private Bitmap mBitmapSnowDotBig;
    private Bitmap mBitmapSnowDotMedium;
    private Bitmap mBitmapSnowDotSmall;
    /**
     * Read directly by BrownianMotionView.setToCloudDark rather than through getters.
     */
    public Bitmap mBitmapDarkCloud0;
    public Bitmap mBitmapDarkCloud1;
    public Bitmap mBitmapDarkCloud2;

    /**
     * The Context is only used on the first call; any Context passed afterwards has no effect.
     */
    public static ResourceHolder getInstance(Context context) {
        if (instance == null) {
            instance = new ResourceHolder(context);
        }
        return instance;
    }

    private ResourceHolder(Context context) {
        Resources resources = context.getResources();
        // BitmapFactory.decodeResource returns null when a resource can't be decoded;
        // OverlayNode.setImageBitmap ignores null, so such a node keeps its previous image.
        mBitmapDayDotBig = BitmapFactory.decodeResource(resources, R.drawable.dot_day_big);
        mBitmapDayDotMedium = BitmapFactory.decodeResource(resources, R.drawable.dot_day_medium);
        mBitmapDayDotSmall = BitmapFactory.decodeResource(resources, R.drawable.dot_day_small);
        mBitmapNightDotBig = BitmapFactory.decodeResource(resources, R.drawable.dot_night_big);
        mBitmapNightDotMedium = BitmapFactory.decodeResource(resources, R.drawable.dot_night_medium);
        mBitmapNightDotSmall = BitmapFactory.decodeResource(resources, R.drawable.dot_night_small);
        
        mBitmapSnowDotBig = BitmapFactory.decodeResource(resources, R.drawable.dot_snow_big);
        mBitmapSnowDotMedium = BitmapFactory.decodeResource(resources, R.drawable.dot_snow_medium);
        mBitmapSnowDotSmall = BitmapFactory.decodeResource(resources, R.drawable.dot_snow_small);
        
        mBitmapDarkCloud0 = BitmapFactory.decodeResource(resources, R.drawable.weather_cloud_dark_0);
        mBitmapDarkCloud1 = BitmapFactory.decodeResource(resources, R.drawable.weather_cloud_dark_1);
        mBitmapDarkCloud2 = BitmapFactory.decodeResource(resources, R.drawable.weather_cloud_dark_2);
    }

    /**
     * Each getter returns the shared bitmap itself, so every dot using it draws the same pixels
     * and none should recycle it.
     */
    public Bitmap getDayDotBitmapBig() {
        return mBitmapDayDotBig;
    }

    public Bitmap getDayDotBitmapMedium() {
        return mBitmapDayDotMedium;
    }
    

    public Bitmap getDayDotBitmapSmall() {
        return mBitmapDayDotSmall;
    }

    public Bitmap getNightDotBitmapBig() {
        return mBitmapNightDotBig;
    }

    public Bitmap getNightDotBitmapMedium() {
        return mBitmapNightDotMedium;
    }

    public Bitmap getNightDotBitmapSmall() {
        return mBitmapNightDotSmall;
    }

	public Bitmap getSnowDotBitmapBig() {
		return mBitmapSnowDotBig;
	}

	public Bitmap getSnowDotBitmapMedium() {
		return mBitmapSnowDotMedium;
	}

	public Bitmap getSnowDotBitmapSmall() {
		return mBitmapSnowDotSmall;
	}
}
