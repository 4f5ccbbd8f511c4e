/*
 * Supplies the pages of the online wallpaper detail pager, one for each entry in the activity's
 * wallpapers list. Each page is inflated fresh and its image is loaded through the activity's
 * image loader, with a callback that hides the page's progress view; the page view itself serves
 * as the key object.
 */
package com.baidu.launcher.thememanager.ui;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.baidu.launcher.R;
import com.baidu.launcher.thememanager.model.WallpaperOnlineItem;

class WallpaperDetailPagerAdapter extends PagerAdapter {

    final WallpaperDetailOnlineActivity activity;

    WallpaperDetailPagerAdapter(WallpaperDetailOnlineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public int getCount() {
        return activity.wallpapers == null ? 0 : activity.wallpapers.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Pages are not recycled: destroyItem removes the view, and returning to that position
        // inflates a new one.
        View v = LayoutInflater.from(activity).inflate(R.layout.wallpaper_viewpager_layout, null);

        ImageView imageView = (ImageView) v.findViewById(R.id.imageView);
        View progressBar = v.findViewById(R.id.wallpaper_detail_load);
        WallpaperDetailImageCallback callback = new WallpaperDetailImageCallback(this, progressBar);
        if (activity.wallpapers != null) {
            WallpaperOnlineItem wallpaper = activity.wallpapers
                    .get(position);
            activity.imageLoader.loadImage(wallpaper.getThumbUrl(),
                    imageView, callback, false);

        }
        ((ViewPager) container).addView(v, 0);
        return v;
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        // Works because instantiateItem returns the page view as its key.
        return view == obj;
    }
}
