/*
 * Shows online wallpaper categories in a grid, with separate loading and error views. onCreate
 * builds a thumbnail-sized image loader and the adapter; onCreateView wires the retry button and
 * the scroll listener and starts OnlineWallpaperLoadTask. That task fills wallpapers and the
 * adapter and sets the static loadState, which is shared by every instance. updateView reads
 * loadState to choose which of the three views is visible, and onResume redraws from it.
 */
package com.baidu.launcher.thememanager.ui;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;

import com.baidu.launcher.R;
import com.baidu.launcher.thememanager.model.ThemeSimpleInfo;
import com.baidu.launcher.thememanager.util.BitmapSampler;
import com.baidu.launcher.thememanager.util.ImageLoader2;

import java.util.ArrayList;

public class OnlineWallpaperFragment extends Fragment {

    int thumbWidth, thumbHeight;
    private Context context;
    ImageLoader2 imageLoader;
    ArrayList<ThemeSimpleInfo> wallpapers = null;
    OnlineWallpaperAdapter adapter;
    private GridView gridView;
    private View loadingView;
    private View errorView;
    // 0: loaded, 1: failed, 2: loading
    static int loadState = 2;
    private View rootView;

    /**
     * Each call starts a new task; the retry button calls this again.
     */
    final void loadWallpapers() {
        new OnlineWallpaperLoadTask(this).execute();
    }

    public void updateView() {
        // Only one of the error, loading and grid views is visible at a time; a value outside 0 to
        // 2 changes nothing.
        switch (loadState) {
            case 0:
                errorView.setVisibility(View.GONE);
                loadingView.setVisibility(View.GONE);
                gridView.setVisibility(View.VISIBLE);
                // Redraws the grid with the categories the task has just set.
                adapter.notifyDataSetChanged();
                break;
            case 1:
                errorView.setVisibility(View.VISIBLE);
                loadingView.setVisibility(View.GONE);
                gridView.setVisibility(View.GONE);
                break;
            case 2:
                errorView.setVisibility(View.GONE);
                gridView.setVisibility(View.GONE);
                loadingView.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = this.getActivity();
        Resources r = getResources();
        // These sizes are also read by the load task, which doubles them in its request.
        thumbWidth = r
                .getDimensionPixelSize(R.dimen.image_thumbnail_width);
        thumbHeight = r
                .getDimensionPixelSize(R.dimen.image_thumbnail_height);
        imageLoader = new ImageLoader2(context);
        BitmapSampler thumbSize = new BitmapSampler(thumbWidth,
                thumbHeight);
        imageLoader.setDecoder(thumbSize);

        imageLoader.setLoadingBitmapFromResource(R.drawable.wallpaper_default_preview);
        adapter = new OnlineWallpaperAdapter(this, context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.wallpaper_main, container, false);
        errorView = rootView.findViewById(R.id.wallpaper_error);
        Button retryInWifi = (Button) rootView
                .findViewById(R.id.wallpaper_error_reload);
        retryInWifi.setOnClickListener(new OnlineWallpaperRetryListener(this));

        loadingView = rootView.findViewById(R.id.wallpaper_loading);

        gridView = (GridView) rootView.findViewById(R.id.gridView);
        gridView.setAdapter(adapter);

        gridView.setOnScrollListener(new OnlineWallpaperScrollListener(this));
        loadWallpapers();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Tells the loader to stop pending work early once the fragment is destroyed.
        imageLoader.setExitTasksEarly(true);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        updateView();
        adapter.notifyDataSetChanged();
    }

}
