/*
 * Feeds the local theme grid from the theme content provider. onCreateLoader builds a
 * CursorLoader, onLoadFinished hands the cursor to the fragment's adapter, and onLoaderReset
 * detaches it. The callbacks are raw-typed, so the loaded object is cast to Cursor here.
 */
package com.baidu.launcher.thememanager.ui;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;

import com.baidu.launcher.thememanager.util.ThemeConstants;
import com.baidu.launcher.thememanager.util.ThemeFileUtil;

class ThemeCursorLoaderCallbacks implements LoaderManager.LoaderCallbacks {
    final ThemeLocalFragment fragment;
    ThemeCursorLoaderCallbacks(ThemeLocalFragment host) {
        fragment=host;
    }

    public void onCursorLoaded(Loader<Cursor> loader, Cursor cursor) {
        fragment.themeAdapter.swapCursor(cursor);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // The result stays null for any componentType other than -1, so no loader is built for
        // component lists.
        CursorLoader result = null;
        if (fragment.componentType == -1) {
            // Without external storage only themes with a type above 100 are listed
            if (fragment.noSdCard || !ThemeFileUtil.isStorageAvailable()) {
                String selection = "theme_type >?";
                String[] selectArgs =  {
                        String.valueOf(100)
                };
                // The application context keeps the loader from holding a reference to the
                // activity.
                result = new CursorLoader(fragment.context.getApplicationContext(), ThemeConstants.themeUri,
                        ThemeConstants.themeProjection, selection, selectArgs, null);
            } else {
                result = new CursorLoader(fragment.context.getApplicationContext(), ThemeConstants.themeUri,
                        ThemeConstants.themeProjection, null, null, null);
            }

        }
        return result;
    }

    @Override
    public void onLoaderReset(Loader loader) {
        // Swapping in null stops the adapter from reading a cursor the loader is releasing.
        fragment.themeAdapter.swapCursor(null);
    }

    @Override
    public void onLoadFinished(Loader loader, Object data) {
        onCursorLoaded(loader, (Cursor)data);
    }
}
