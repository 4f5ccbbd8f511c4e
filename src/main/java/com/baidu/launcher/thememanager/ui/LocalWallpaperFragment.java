/*
 * Shows wallpapers stored on the device in a grid that is fed by a cursor loader with id 20.
 * onCreate asks a background service to run a folder check, sets up a thumbnail-sized image loader
 * and registers for storage events. onCreateView builds the grid and error views, records whether
 * storage is available and starts the loader. Each storage event goes to onPathReady, which
 * updates the sdcardUnavailable flag and restarts the loader, and the loader callbacks choose
 * their query from that flag.
 */
package com.baidu.launcher.thememanager.ui;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.baidu.launcher.R;
import com.baidu.launcher.thememanager.service.FetchThemeDataService;
import com.baidu.launcher.thememanager.util.BitmapSampler;
import com.baidu.launcher.thememanager.util.ImageLoader2;
import com.baidu.launcher.thememanager.util.PathCallback;
import com.baidu.launcher.thememanager.util.StorageStatusMonitor;
import com.baidu.launcher.thememanager.util.ThemeFileUtil;

public class LocalWallpaperFragment extends Fragment implements PathCallback {

    Context context;
    LocalWallpaperAdapter adapter = null;
    ImageLoader2 imageLoader;
    private GridView gridView;
    private View errorView;
    private BitmapSampler thumbSize;
    private int thumbWidth;
    private int thumbHeight;
    /**
     * Read by LocalWallpaperLoaderCallbacks to decide whether the query is restricted; written
     * only in onCreateView and onPathReady.
     */
    boolean sdcardUnavailable = false;
    private View rootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        context = getActivity();
        // The action string tells the service which job to run; the fragment does not wait for a
        // result.
        Intent copy = new Intent();
        copy.setAction("com.baidu.launcher.thememanager.defaultFolder.exists_check_wallpaper");
        copy.setClass(context, FetchThemeDataService.class);
        context.startService(copy);
        Resources r = getResources();
        thumbWidth = r
                .getDimensionPixelSize(R.dimen.image_thumbnail_width);
        thumbHeight = r
                .getDimensionPixelSize(R.dimen.image_thumbnail_height);
        imageLoader = new ImageLoader2(context);
        thumbSize = new BitmapSampler(thumbWidth,
                thumbHeight);
        imageLoader.setDecoder(thumbSize);
        imageLoader.setLoadingBitmapFromResource(R.drawable.wallpaper_default_preview);
        // Paired with removeListener in onDestroy, so events stop reaching the fragment once it is
        // destroyed.
        StorageStatusMonitor.getInstance().addListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.wallpaper_main, container, false);

        errorView = rootView.findViewById(R.id.wallpaper_error);
        Button retryInWifi = (Button) rootView
                .findViewById(R.id.wallpaper_error_reload);
        // This tab has nothing to retry, so the reload button is hidden and the error text names
        // the storage problem.
        retryInWifi.setVisibility(View.GONE);
        TextView errorText = (TextView) rootView
                .findViewById(R.id.wallpaper_error_msg);
        errorText.setText(R.string.sdcard_status_error);

        // The adapter starts without a cursor; the loader supplies one.
        adapter = new LocalWallpaperAdapter(this, context, null);
        gridView = (GridView) rootView.findViewById(R.id.gridView);
        gridView.setAdapter(adapter);

        // Set visibility of some views
        gridView.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);

        // Detect SDCard availability
        if (ThemeFileUtil.isStorageAvailable()) {
            sdcardUnavailable = false;
        } else {
            sdcardUnavailable = true;
        }

        // Must run after sdcardUnavailable is set, because onCreateLoader reads the flag;
        // initLoader reuses a loader with id 20 if one already exists.
        getLoaderManager().initLoader(20, null, new LocalWallpaperLoaderCallbacks(this));
        return rootView;
    }

    @Override
    public void onDestroy() {
        StorageStatusMonitor.getInstance().removeListener(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPathReady(String eventType) {
        if (eventType.equals(Intent.ACTION_MEDIA_MOUNTED)) {
            sdcardUnavailable = false;
        } else if (eventType.equals(Intent.ACTION_MEDIA_EJECT)
                || eventType.equals(Intent.ACTION_MEDIA_BAD_REMOVAL)) {
            sdcardUnavailable = true;
        }
        LocalWallpaperLoaderCallbacks cb = new LocalWallpaperLoaderCallbacks(this);
        // restartLoader drops the old loader so onCreateLoader runs again with the new flag; event
        // types other than the three checked leave the flag unchanged but still cause a reload.
        getLoaderManager().restartLoader(20, null, cb);
    }
}
