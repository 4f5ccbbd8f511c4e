/*
 * Supplies banner image views from an array of image URL strings, one URL per position, with the
 * position itself as the item id. getView reuses a recycled ImageView when one is given, hands
 * this position's URL to the activity's shared imageLoader, and sizes the view from two dimension
 * resources.
 */
package com.baidu.launcher.operation.store;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.baidu.launcher.R;

class BannerImageAdapter extends BaseAdapter {
    private String[] items;
    private Context context;
    final AppSpecificActivity activity;

    public BannerImageAdapter(AppSpecificActivity activity, Context context, String[] items) {
        this.activity = activity;
        this.context = context;
        this.items = items;
    }

    public int getCount() {
        return items.length;
    }

    public Object getItem(int position) {
        return items[position];
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView view;

        if (convertView == null) {
            view = new ImageView(context);
        } else {
            view = (ImageView) convertView;
        }
        // A recycled view is handed its new position's URL on every call, so it never relies on
        // what it showed before.
        activity.imageLoader.display((String) getItem(position), view);
        view.setScaleType(ImageView.ScaleType.FIT_XY);
        // Width and height come from the two dimension resources, and FIT_XY stretches the image
        // to exactly that box.
        view.setLayoutParams(new Gallery.LayoutParams(context.getResources()
                .getDimensionPixelSize(R.dimen.rom_flash_app_width), context.getResources()
                .getDimensionPixelSize(R.dimen.rom_flash_app_height)));
        return view;
    }

}
