/*
 * Binds rows of a wallpaper cursor to grid cells. newView inflates a cell layout, and bindView
 * reads the item_path column, asks the owning fragment's image loader to fill the cover and
 * loading label, and attaches a click listener that carries that path. The cursor starts as
 * whatever the caller passes and is replaced later through swapCursor by the fragment's loader
 * callbacks.
 */
package com.baidu.launcher.thememanager.ui;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.widget.CursorAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.launcher.R;

class LocalWallpaperAdapter extends CursorAdapter {

    final LocalWallpaperFragment fragment;
    final Context context;

    public LocalWallpaperAdapter(LocalWallpaperFragment fragment,
            Context context, Cursor c) {
        // Passing false turns off automatic requery, so new data arrives only through swapCursor.
        super(context, c, false);
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        final ImageView cover = (ImageView) view
                .findViewById(R.id.iv_category_cover);
        final TextView loadingText = (TextView) view
                .findViewById(R.id.tv_loading_ticker);

        // The column index is looked up on each bind, so any projection used must include
        // item_path.
        final String itemPath = cursor.getString(cursor
                .getColumnIndex("item_path"));

        fragment.imageLoader.loadImageWithText(itemPath, cover, loadingText, true);

        cover.setOnClickListener(new LocalWallpaperClickListener(this, itemPath));
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.wallpaper_gridview_item, parent, false);
    }
}
