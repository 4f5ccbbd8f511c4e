/*
 * Gives a ViewPager one view per preview image, built on demand in instantiateItem and removed in
 * destroyItem. The real page count is the url count plus mExtra leading info pages. Every pager
 * position maps onto a real page by modulo, so looping only multiplies getCount and reuses the
 * same pages. The url list is held by reference, so the caller's later edits plus
 * notifyDataSetChanged change what the pager shows, and release empties that same list.
 * setThemeInfo should run before the info page is built, since its text is read only then.
 */
package com.baidu.launcher.thememanager.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.launcher.R;
import com.baidu.launcher.thememanager.util.ImageLoader;

import java.util.List;

/**
 * Pages of a theme's preview images (local files or urls). A whole theme (component type -1)
 * gets one more page first, with its author, version, upload data and size. Looping (circular)
 * lets the pages wrap around.
 */
public class PreviewPagerAdapter extends PagerAdapter {
    /**
     * How often the real pages repeat when looping: two urls plus an info page give 3 * 100 = 300
     * positions.
     */
    private static final int LOOPS = 100;

    private final Context mContext;
    private final List<String> mUrls;
    private final View.OnClickListener mClickListener;
    /**
     * Number of leading info pages, 1 only for component type -1; image pages are indexed after
     * it.
     */
    private final int mExtra;
    /**
     * Picks the loader call per image: displayImage when true, displayPreview otherwise. Pages
     * already built are not reloaded when it changes.
     */
    private boolean mLocal = true;
    private boolean mFullScreen = false;
    private boolean mLooping = false;
    private boolean mAutoScroll = false;
    private boolean mAnimated = true;
    private String mDetails;

    public PreviewPagerAdapter(Context context, int componentType, List<String> urls,
            View.OnClickListener clickListener) {
        mContext = context;
        mUrls = urls;
        mClickListener = clickListener;
        mExtra = componentType == -1 ? 1 : 0;
    }

    public void setThemeInfo(String author, String version, String tel, String date,
            long downloads, long size) {
        // The text is fixed here; an info page already on screen keeps its old text, because
        // instantiateItem reads mDetails only when it builds the view.
        mDetails = mContext.getString(R.string.themeinfo_str_source) + author + " " + version
                + "\n" + date + " " + tel
                + "\n" + mContext.getString(R.string.themeinfo_str_downloadtimes) + downloads
                + "\n" + mContext.getString(R.string.themeinfo_str_filesize)
                + Formatter.formatFileSize(mContext, size);
    }

    public void setLocal(boolean local) {
        mLocal = local;
    }

    public void setFullScreen(boolean fullScreen) {
        mFullScreen = fullScreen;
    }

    public void setCircular(boolean circular) {
        setLooping(circular);
    }

    public void setLooping(boolean looping) {
        mLooping = looping;
        // getCount depends on mLooping, so the pager must be told that the count changed.
        notifyDataSetChanged();
    }

    public void setAutoScroll(boolean autoScroll) {
        mAutoScroll = autoScroll;
    }

    public void setAnimated(boolean animated) {
        mAnimated = animated;
    }

    private int pageCount() {
        return mUrls.size() + mExtra;
    }

    @Override
    public int getCount() {
        return mLooping ? pageCount() * LOOPS : pageCount();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // With 2 urls and an info page, pageCount is 3, so position 7 gives page 1, the first
        // image (url index 0).
        int page = position % pageCount();
        View view;
        if (page < mExtra) {
            TextView info = new TextView(mContext);
            info.setText(mDetails);
            view = info;
        } else {
            ImageView image = new ImageView(mContext);
            image.setScaleType(mFullScreen ? ImageView.ScaleType.FIT_CENTER
                    : ImageView.ScaleType.CENTER_CROP);
            // The pager shows its neighbours (no child clipping): a cropped preview stays in its page.
            image.setCropToPadding(true);
            // Skips the info page when indexing the url list.
            String path = mUrls.get(page - mExtra);
            image.setTag(path);
            if (mLocal) {
                ImageLoader.getInstance(mContext).displayImage(path, image);
            } else {
                ImageLoader.getInstance(mContext).displayPreview(path, image);
            }
            view = image;
        }
        // Every page, the info page included, goes to the same click listener.
        view.setOnClickListener(mClickListener);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key.
        return view == object;
    }

    /** Lets go of the pages' images. */
    public void release() {
        // Clears the list given to the constructor, so the caller's list is emptied too; getCount
        // then counts only the info page.
        mUrls.clear();
        notifyDataSetChanged();
    }
}
