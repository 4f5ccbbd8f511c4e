/*
 * Binds theme rows from a cursor into grid items that show a thumbnail, a title, an apply button
 * and an "applied" mark. The category passed to the constructor never changes; it picks which
 * cursor columns are read, which preference holds the applied theme, and whether the apply button
 * is shown, with -1 meaning the general theme list. newView sizes each item from the screen width
 * and records it in boundViews. bindView first recycles the bitmap named by the thumbnail's old
 * ThemeRecord tag, then tags the views with a new record and shows either a cached bitmap or a
 * default image while ImageLoader fetches the real one. releaseThumbnails walks boundViews to
 * recycle every recorded item and then empties the list.
 */
package com.baidu.launcher.thememanager.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.preference.PreferenceManager;
import android.support.v4.widget.CursorAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.launcher.R;
import com.baidu.launcher.thememanager.model.ThemeRecord;
import com.baidu.launcher.thememanager.util.ImageCache;
import com.baidu.launcher.thememanager.util.ImageLoader;
import com.baidu.launcher.thememanager.util.ThemeConstants;
import com.baidu.launcher.thememanager.util.ThemeUtils2;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class ThemeCursorAdapter extends CursorAdapter {
    // 该adapter的类型，-1表示普通类型
    private int category = -1;
    /**
     * Every view inflated by newView is added here, and only releaseThumbnails removes them, so
     * the list grows with each inflation until that call.
     */
    private ArrayList<View> boundViews = new ArrayList<View>();
    /**
     * The listeners are held weakly so the adapter does not keep them alive, and newView attaches
     * only those still reachable when it runs.
     */
    private WeakReference<View.OnClickListener> downloadListener;
    private WeakReference<View.OnClickListener> thumbnailClickListener;
    private WeakReference<View.OnLongClickListener> thumbnailLongClickListener;
    /**
     * Holds the component type name for the category and stays null for the general list (-1).
     */
    private String categoryKey;
    /**
     * Holds the key of the applied theme from default shared preferences; bindView compares it to
     * each row's key, ignoring case.
     */
    public String usedTheme;

    // 控制apply或者download按钮是否enabled
    public boolean applyEnabled = true;

    public ThemeCursorAdapter(Context context, Cursor cursor, int category,
                              View.OnClickListener downloadListener,
                              View.OnClickListener thumbnailClickListener,
                              View.OnLongClickListener thumbnailLongClickListener) {

        // The false argument turns off automatic requery of the cursor.
        super(context, cursor, false);
        this.category = category;
        this.downloadListener = new WeakReference<>(downloadListener);
        this.thumbnailClickListener = new WeakReference<>(thumbnailClickListener);
        this.thumbnailLongClickListener = new WeakReference<>(thumbnailLongClickListener);

        // 拿到已经应用的主题的key，用来给已经应用的主题下的小标记赋正确的图片
        SharedPreferences share = PreferenceManager.getDefaultSharedPreferences(context);
        // The category is used as an index into both componentTypes and componentKeys, so it must
        // lie within both arrays; "默认V1" is the fallback when the preference is unset.
        if (this.category != -1) {
            categoryKey = ThemeConstants.componentTypes[this.category];
            usedTheme = share.getString(ThemeConstants.componentKeys[this.category], "默认V1");
        } else {
            usedTheme = share.getString("theme_default", "默认V1");
        }
    }

    /**
     * 释放ImageView对象持有的图片对象
     */
    public void releaseThumbnails() {
        ImageView thumbnail;
        BitmapDrawable bd;
        // Views whose thumbnail tag is not a ThemeRecord have never been bound and are skipped;
        // the record's package name is passed along with the drawable for recycling.
        for (View view : boundViews) {
            thumbnail = (ImageView) view.findViewById(R.id.theme_thumbnail);
            bd = (BitmapDrawable) thumbnail.getDrawable();
            Object tag = thumbnail.getTag();
            if (tag != null && tag instanceof ThemeRecord) {
                ThemeUtils2.recycleBitmapDrawable(bd, ((ThemeRecord) tag).packageName);
            }
        }
        // After clearing, a later release only reaches views inflated after this call.
        boundViews.clear();
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        ImageView thumbnail = (ImageView) view.findViewById(R.id.theme_thumbnail);
        Button downloadButton = (Button) view.findViewById(R.id.btn_download);
        ImageView thumbnailMark = (ImageView) view.findViewById(R.id.theme_thumbnail_mark);
        TextView thumbnailTitle = (TextView) view.findViewById(R.id.theme_thumbnail_title);
        // category不为-1时不显示apply按钮
        if (category != -1) {
            downloadButton.setVisibility(View.GONE);
        } else {
            // In the general list both the button and the thumbnail follow applyEnabled, so
            // disabling it blocks clicks on either view.
            downloadButton.setEnabled(applyEnabled);
            thumbnail.setEnabled(applyEnabled);
        }
        downloadButton.setText(context.getResources().getString(R.string.apply));

        // 该类别不绑定主题数据，直接返回
        if (categoryKey != null && categoryKey.equals(ThemeConstants.componentTypes[6])) {
            // This return comes before any tag or image is set, so items of this category keep
            // whatever tag and bitmap the recycled view already had.
            return;
        }

        String title, path, key, thumbnailName;
        int id;
        int userLevel, themeType;
        Bitmap smallThumbnail;

        if (category == -1) {
            // 两种cursor的结构不一样，需查询不同的列名
            title = cursor.getString(cursor.getColumnIndex("title"));
            path = cursor.getString(cursor.getColumnIndex("path"));
            key = cursor.getString(cursor.getColumnIndex("key"));
            id = cursor.getInt(cursor.getColumnIndex("_id"));
            thumbnailName = cursor.getString(cursor
                    .getColumnIndex("thumbnail"));
            userLevel = cursor.getInt(cursor
                    .getColumnIndex("theme_level"));
            themeType = cursor.getInt(cursor
                    .getColumnIndex("theme_type"));
        } else {
            title = cursor.getString(cursor.getColumnIndex("title"));
            path = cursor.getString(cursor.getColumnIndex("path"));
            key = cursor.getString(cursor.getColumnIndex("key"));
            // The categorized cursor uses theme_id instead of _id and stores only a preview file
            // name, so the thumbnail name is built under the key's folder: key "abc" and preview
            // "p.jpg" give "abc/p.jpg" where the separator is "/".
            id = cursor.getInt(cursor.getColumnIndex("theme_id"));
            int thumbnailIndex = cursor.getColumnIndex("preview");

            thumbnailName = key + File.separator + cursor.getString(thumbnailIndex);
            userLevel = cursor.getInt(cursor.getColumnIndex("theme_level"));
            themeType = cursor.getInt(cursor.getColumnIndex("theme_type"));
        }

        // 回收旧的主题缩略图
        BitmapDrawable bd = (BitmapDrawable) thumbnail.getDrawable();
        // The old tag is read before it is replaced below, because its package name is what
        // identifies the bitmap to recycle.
        Object tag = thumbnail.getTag();
        if (tag != null && tag instanceof ThemeRecord) {
            // 拿出tag中的主题，再对比是否是需要回收的主题
            ThemeUtils2.recycleBitmapDrawable(bd, ((ThemeRecord) tag).packageName);
        }

        // 一定要拿出来是一个新的对象
        ThemeRecord thumbnailTag = new ThemeRecord(category, id, key, path, title, thumbnailName, userLevel, themeType);
        // apply和thumbnail都设置
        downloadButton.setTag(thumbnailTag);
        // The thumbnail's tag is what the next bindView and releaseThumbnails read to decide
        // whether to recycle this item's bitmap.
        thumbnail.setTag(thumbnailTag);

        // 设置文字，文字颜色、位置可以在xml中预设置
        thumbnailTitle.setText(title);

        // When path is null the cache is never asked, so the row always falls through to the
        // default image and ImageLoader.
        smallThumbnail = null;

        // 先从内存缓存中查找缩略图
        if (path != null) {
            smallThumbnail = ImageCache.getInstance().getSmall(thumbnailName);
        }
        // A cached bitmap that has already been recycled counts as a miss, since it can no longer
        // be drawn.
        if (smallThumbnail != null && !smallThumbnail.isRecycled()) {
            thumbnail.setImageBitmap(smallThumbnail);
        } else {
            // 先显示default图片
            thumbnail.setImageBitmap(ImageCache.getInstance().loadDefault(context, 0));
            // 转交给ImageLoader加载
            ImageLoader.getInstance(context.getApplicationContext()).displayImageWithName(
                    thumbnailName, key, thumbnail);
        }

        // 如果是在应用主题，已经默认应用了默认主题V1，则在V1下面的thumbnail也打上“已应用”小标记
        if (category == -1
                && (usedTheme.equalsIgnoreCase(key)
                || (usedTheme.equalsIgnoreCase("默认V1") && userLevel == 1))) {
            // For example, when usedTheme is still "默认V1" and no key matches it, every
            // general-list row whose theme_level is 1 gets the mark.
            thumbnailMark.setImageResource(R.drawable.ic_theme_used);
            thumbnailMark.setVisibility(View.VISIBLE);
        } else {
            // Hiding the mark explicitly matters because a reused view may still show the mark
            // from an earlier row.
            thumbnailMark.setVisibility(View.GONE);
        }
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.theme_list_item, parent, false);

        FrameLayout itemLayout = (FrameLayout) v.findViewById(R.id.theme_item);
        FrameLayout imageLayout = (FrameLayout) v.findViewById(R.id.theme_item_image);
        ImageView thumbnail = (ImageView) v.findViewById(R.id.theme_thumbnail);
        Button downloadButton = (Button) v.findViewById(R.id.btn_download);

        float scale = context.getResources().getDisplayMetrics().scaledDensity;
        // The available width is the screen width minus 20 scaled pixels of padding, split into
        // three columns; with scaledDensity 2 and a 1080 px screen, p is 40.5 and width is (1080 -
        // 40.5) / 3 = 346.
        double p = 20 * scale + 0.5;
        int screenWidth = ThemeUtils2.getScreenWidth(context);
        int width = (int) ((screenWidth - p) / 3.0);

        float scaleAspectRatio = ThemeUtils2.getScreenAspectRatio(context);
        // The image height keeps the screen's aspect ratio; a ratio of 1.5 turns a width of 346
        // into 519.
        int height = (int) (width * scaleAspectRatio);
        imageLayout.getLayoutParams().height = height;
        // category不为-1时不显示apply按钮，否则为按钮留出高度
        if (category != -1) {
            downloadButton.setVisibility(View.GONE);
        } else {
            // Only the general list shows the apply button, so only there does the item grow by
            // the button's height.
            itemLayout.getLayoutParams().height = height
                    + context.getResources().getDimensionPixelSize(
                    R.dimen.button_apply_height);
        }

        if (thumbnailClickListener.get() != null) {
            thumbnail.setOnClickListener(thumbnailClickListener.get());
        }

        if (downloadListener.get() != null) {
            downloadButton.setOnClickListener(downloadListener.get());
        }

        if (thumbnailLongClickListener.get() != null) {
            thumbnail.setOnLongClickListener(thumbnailLongClickListener.get());
        }

        // The view is recorded so that releaseThumbnails can later recycle its bitmap.
        boundViews.add(v);

        return v;
    }

}
