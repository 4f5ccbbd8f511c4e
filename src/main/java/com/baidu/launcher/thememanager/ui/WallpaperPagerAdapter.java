/*
 * Pager adapter over the activity's static list of local wallpapers. Each page is a freshly
 * inflated view that loads its image from the item's stored path. The view itself serves as the
 * page object, and destroyItem removes that view from the pager.
 */
package com.baidu.launcher.thememanager.ui;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.launcher.R;
import com.baidu.launcher.thememanager.model.WallpaperLocalItem;

/**
 * pager adapter for wallpaper.
 */
class WallpaperPagerAdapter extends PagerAdapter {
    final WallpaperDetailLocalActivity activity;

    WallpaperPagerAdapter(WallpaperDetailLocalActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages instead of throwing.
        return WallpaperDetailLocalActivity.localItems == null ? 0
                : WallpaperDetailLocalActivity.localItems.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This works because instantiateItem returns the page view itself.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        // A new view is inflated for every page, and no views are recycled.
        View view = inflater.inflate(R.layout.wallpaper_viewpager_layout,
                null);
        ImageView image = (ImageView) view.findViewById(R.id.imageView);
        TextView loading = (TextView) view
                .findViewById(R.id.detail_loading_ticker);

        // If the list is null, the page still gets added, but no image loads into it.
        if (WallpaperDetailLocalActivity.localItems != null) {
            WallpaperLocalItem item = WallpaperDetailLocalActivity.localItems
                    .get(position);
            // The loading text view is passed along with the image, so the loader can use both for
            // this page.
            activity.imageLoader.loadImageWithText(item.getPath(), image, loading,
                    false);
        }

        ((ViewPager) container).addView(view, 0);

        return view;
    }
}
