/*
 * Supplies one ImageView per banner URL to a Gallery for AppDownloadSpecActivity. getView loads
 * the URL through the activity's imageLoader, stretches the image with FIT_XY and gives it a fixed
 * size from two dimension resources. Count, item and id come straight from the images array, and
 * the id is the position itself.
 */
package com.baidu.launcher.operation.store;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.baidu.launcher.R;

class BannerAdapter extends BaseAdapter {
    private Context context;
    final AppDownloadSpecActivity activity;
    
    private String[] images;
    public BannerAdapter(final AppDownloadSpecActivity activity, Context context, String[] images) {
        this.activity = activity;
        this.context = context;
        this.images = images;
    }

    public int getCount() {
        return images.length;
    }

    public Object getItem(int position) {
        return images[position];
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused as is. The cast below relies on this adapter only ever
        // creating ImageViews.
        if (convertView == null) {
            convertView = new ImageView(context);
        }
        activity.imageLoader.display((String)getItem(position),(ImageView)convertView);
        ((ImageView) convertView).setScaleType(ImageView.ScaleType.FIT_XY);
        int widthPx = context.getResources().getDimensionPixelSize(R.dimen.rom_flash_app_width);
        int heightPx = context.getResources().getDimensionPixelSize(R.dimen.rom_flash_app_height);
        convertView.setLayoutParams(new Gallery.LayoutParams(widthPx, heightPx));
        return convertView;
    }
}
