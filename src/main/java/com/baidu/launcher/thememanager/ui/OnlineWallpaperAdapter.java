/*
 * Feeds the online category grid from a ThemeSimpleInfo list that the load task sets. getView
 * reuses cells through a WallpaperViewHolder kept in the view tag, writes the category name, loads
 * the cover from the item's description field through the fragment's image loader, and attaches a
 * listener that opens that category.
 */
package com.baidu.launcher.thememanager.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.launcher.R;
import com.baidu.launcher.thememanager.model.ThemeSimpleInfo;

import java.util.ArrayList;

class OnlineWallpaperAdapter extends BaseAdapter {

    final OnlineWallpaperFragment fragment;
    final Context context;
    private ArrayList<ThemeSimpleInfo> categories;

    public OnlineWallpaperAdapter(OnlineWallpaperFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    /**
     * Only the reference is swapped; the grid sees the new list after the fragment's updateView
     * calls notifyDataSetChanged.
     */
    public void setCategories(ArrayList<ThemeSimpleInfo> categories) {
        this.categories = categories;
    }

    @Override
    public int getCount() {
        // Before setCategories runs the count is 0, so getView is never reached with a null list.
        return categories == null ? 0 : categories.size();
    }

    @Override
    public Object getItem(int position) {
        // Items and ids are not exposed; getView reads categories directly.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        WallpaperViewHolder holder;
        final View newView;
        if (convertView == null) {
            // With a null parent the layout params from the XML root are dropped.
            newView = LayoutInflater.from(context).inflate(
                    R.layout.wallpaper_gridview_item, null);
            holder = new WallpaperViewHolder();
            holder.cover = (ImageView) newView
                    .findViewById(R.id.iv_category_cover);
            holder.nameText = (TextView) newView
                    .findViewById(R.id.tv_category_name);
            holder.loadingText = (TextView) newView
                    .findViewById(R.id.tv_loading_ticker);
            newView.setTag(holder);
        } else {
            newView = convertView;
            holder = (WallpaperViewHolder) convertView.getTag();
        }

        ThemeSimpleInfo category = categories.get(position);
        final TextView nameText = holder.nameText;
        nameText.setVisibility(View.VISIBLE);
        nameText.setText(category.getName());
        final TextView loadingText = holder.loadingText;
        // Shown again on every bind because a reused cell may have had its label hidden by an
        // earlier image callback.
        loadingText.setVisibility(View.VISIBLE);
        OnlineWallpaperImageCallback callback =
                new OnlineWallpaperImageCallback(this, loadingText);
        // The description field is passed to the loader as the image source.
        fragment.imageLoader.loadImage(category.getDescription(),
                holder.cover, callback, true);

        final String name = category.getName();
        final int wallpaperCount = category.getCount();
        holder.cover.setOnClickListener(new OnlineCategoryClickListener(this, name, wallpaperCount));
        return newView;
    }

}
