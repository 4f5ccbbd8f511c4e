/*
 * Creates and feeds the cursor behind the local wallpaper grid: onCreateLoader queries the
 * wallpaper URI, onLoadFinished hands the result to the fragment's adapter, and onLoaderReset
 * clears it.
 */
package com.baidu.launcher.thememanager.ui;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;

import com.baidu.launcher.thememanager.util.ThemeConstants;
import com.baidu.launcher.thememanager.util.ThemeFileUtil;

class LocalWallpaperLoaderCallbacks implements
        LoaderManager.LoaderCallbacks<Cursor> {

    final LocalWallpaperFragment fragment;

    LocalWallpaperLoaderCallbacks(LocalWallpaperFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        fragment.adapter.swapCursor(cursor);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        CursorLoader loader;
        // All rows are queried only when the fragment's flag and a fresh storage check both say
        // storage is present; otherwise the query is limited to rows whose item_type is 4.
        if (!fragment.sdcardUnavailable && ThemeFileUtil.isStorageAvailable()) {
            loader = new CursorLoader(fragment.context,
                    ThemeConstants.wallpaperUri,
                    ThemeConstants.themeItemProjection, null, null, null);
        } else {
            String selection = "item_type = ?";
            String[] selectionArgs = {String.valueOf(4)};
            loader = new CursorLoader(fragment.context.getApplicationContext(),
                    ThemeConstants.wallpaperUri,
                    ThemeConstants.themeItemProjection, selection,
                    selectionArgs, null);
        }

        return loader;
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // Clearing the cursor stops the adapter from reading a cursor the loader is about to
        // close.
        fragment.adapter.swapCursor(null);
    }
}
