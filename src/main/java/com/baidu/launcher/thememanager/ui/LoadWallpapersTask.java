/*
 * Loads every local wallpaper row from the wallpaper content provider on a background thread and
 * appends each one as an item to the activity's static list. While doing so it finds the index of
 * the row whose path equals the activity's current item. Once loading ends, on the UI thread, it
 * builds the pager adapter and opens the pager at that index.
 */
package com.baidu.launcher.thememanager.ui;

import android.database.Cursor;
import android.os.AsyncTask;
import android.support.v4.view.ViewPager;

import com.baidu.launcher.R;
import com.baidu.launcher.thememanager.model.WallpaperLocalItem;
import com.baidu.launcher.thememanager.util.ThemeConstants;

/**
 * async task to load wallpapers.
 */
class LoadWallpapersTask extends AsyncTask<Void, Void, Void> {
    final WallpaperDetailLocalActivity activity;

    LoadWallpapersTask(WallpaperDetailLocalActivity activity) {
        this.activity = activity;
    }

    /**
     * This runs on the AsyncTask worker thread through doInBackground. It appends to the existing
     * list and does not clear it first.
     */
    protected Void loadWallpapers(Void... params) {
        String[] projection = {
                "_id",
                "item_type",
                "item_size",
                "item_path"
        };
        Cursor cursor = null;
        try {
            cursor = activity.getContentResolver().query(
                    ThemeConstants.wallpaperUri, projection,
                    null, null, null);
            // Checking the count and moveToFirst together skips the loop for a null or empty
            // cursor. The list then stays unchanged, and so does currentIndex.
            if (cursor != null && cursor.getCount() > 0
                    && cursor.moveToFirst()) {
                // The index counts rows in cursor order, so it matches each item's position in the
                // list, provided the list started out empty.
                int index = 0;
                do {
                    int id = cursor.getInt(cursor
                            .getColumnIndex("_id"));
                    int type = cursor
                            .getInt(cursor
                                    .getColumnIndex("item_type"));
                    int size = cursor
                            .getInt(cursor
                                    .getColumnIndex("item_size"));
                    String path = cursor
                            .getString(cursor
                                    .getColumnIndex("item_path"));

                    WallpaperLocalItem item = new WallpaperLocalItem();
                    item.setId(id);
                    item.setType(type);
                    item.setSize(size);
                    item.setPath(path);
                    WallpaperDetailLocalActivity.localItems.add(item);
                    // Example: if the third row's path equals currentItem, currentIndex becomes 2.
                    // If no row matches, currentIndex keeps its earlier value.
                    if (activity.currentItem.equals(path)) {
                        activity.currentIndex = index;
                    }
                    index++;
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            // An exception is printed and swallowed. Any items already appended stay in the list,
            // and the pager is still built from them.
            e.printStackTrace();
        } finally {
            // The finally block closes the cursor on both the normal path and the error path.
            if (cursor != null) {
                cursor.close();
            }
        }

        return null;
    }

    /**
     * handle when wallpaper were loaded.
     */
    protected void onLoadComplete(Void result) {

        // The pager is built only after the rows are loaded, so getCount sees the filled list.
        activity.pageAdapter = new WallpaperPagerAdapter(activity);
        activity.viewPager = (ViewPager) activity.findViewById(R.id.viewPager);
        activity.viewPager.setAdapter(activity.pageAdapter);
        activity.viewPager
                .setOnPageChangeListener(activity);
        activity.viewPager.setPageMargin(2);
        // Passing false jumps straight to the item without a smooth-scroll animation.
        activity.viewPager.setCurrentItem(activity.currentIndex,
                false);
        // The index is applied again through the activity once the pager exists.
        activity.setCurrentIndex(activity.currentIndex);
    }



    @Override
    protected Void doInBackground(Void... params) {
        return loadWallpapers(params);
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        onLoadComplete(aVoid);
    }
}
