/*
 * Shows one category of online wallpapers as a paged grid. onCreate builds a thumbnail-sized image
 * loader and the grid adapter, then requests the first page. loadPage starts a
 * WallpaperListLoadTask, and the static loadState decides through refreshState whether the loading
 * view, the error view or the grid is shown.
 */
package com.baidu.launcher.thememanager.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.launcher.R;
import com.baidu.launcher.thememanager.adapter.WallpaperGridAdapter;
import com.baidu.launcher.thememanager.model.WallpaperOnlineItem;
import com.baidu.launcher.thememanager.util.BitmapSampler;
import com.baidu.launcher.thememanager.util.ImageLoader2;
import com.baidu.launcher.ubc.UbcReport;

import java.util.ArrayList;

public class WallpaperListOnlineActivity extends BaseActivity {

    /**
     * Created in onCreate before initViews attaches it to the grid.
     */
    WallpaperGridAdapter adapter;
    private ImageLoader2 imageLoader;
    ArrayList<WallpaperOnlineItem> wallpapers, pendingWallpapers;
    // 0: more to load, 1: load error, 2: loading, 3: everything loaded
    static int loadState = 2;
    private WallpaperListLoadMoreListener itemListener = new WallpaperListLoadMoreListener(this);
    GridView gridView;

    /**
     * Thumbnail size from dimension resources; the image loader decodes toward it.
     */
    int thumbnailWidth, thumbnailHeight;
    int page = 0;
    private View loadingView, errorView;
    String category;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        thumbnailWidth = getResources().getDimensionPixelSize(R.dimen.image_thumbnail_width);
        thumbnailHeight = getResources().getDimensionPixelSize(R.dimen.image_thumbnail_height);
        imageLoader = new ImageLoader2(this);
        BitmapSampler thumbnailSize = new BitmapSampler(thumbnailWidth, thumbnailHeight);
        imageLoader.setDecoder(thumbnailSize);
        imageLoader.setLoadingBitmapFromResource(R.drawable.wallpaper_default_preview);
        adapter = new WallpaperGridAdapter(WallpaperListOnlineActivity.this, imageLoader, itemListener);

        // initViews and the first request, with offset 1 and count 10, run only when an intent is
        // present.
        if (getIntent() != null) {
            category = getIntent().getStringExtra("currentCategory");
            initViews();
            loadPage(1, 10);
        }
    }

    /**
     * An offset of 1 marks a fresh load and resets loadState to 2, which refreshState shows as the
     * loading view. Later offsets keep the current state while the task runs.
     */
    final void loadPage(int offset, int count) {
        if (offset == 1)
            loadState = 2;
        new WallpaperListLoadTask(this, offset, count).execute();
    }

    private void initViews() {
        setContentView(R.layout.wallpaper_main);

        View view = this.findViewById(R.id.title_bar);
        view.setVisibility(View.VISIBLE);
        this.findViewById(R.id.titleBarContent).setVisibility(View.VISIBLE);
        this.findViewById(R.id.backView).setOnClickListener(new WallpaperListCloseListener(this));
        TextView textcontent = (TextView) this.findViewById(R.id.titleBarContentText);
        textcontent.setText(category);
        ImageView imageview = (ImageView) this.findViewById(R.id.titleBarBack);
        imageview.setVisibility(View.VISIBLE);

        errorView = this.findViewById(R.id.wallpaper_error);
        Button reload = (Button) findViewById(R.id.wallpaper_error_reload);
        reload.setOnClickListener(new WallpaperListRefreshListener(this));
        loadingView = this.findViewById(R.id.wallpaper_loading);
        gridView = (GridView) findViewById(R.id.gridView);
        gridView.setAdapter(adapter);
    }

    /**
     * Maps loadState to visibility: 2 shows only the loading view and 1 only the error view. 0 and
     * 3 show the grid with refreshed data, and 3 also shows a toast that everything is loaded. Any
     * other value changes nothing.
     */
    public void refreshState() {
        switch (loadState) {
            case 2:
                loadingView.setVisibility(View.VISIBLE);
                errorView.setVisibility(View.GONE);
                gridView.setVisibility(View.GONE);
                break;
            case 1:
                errorView.setVisibility(View.VISIBLE);
                loadingView.setVisibility(View.GONE);
                gridView.setVisibility(View.GONE);
                break;
            case 0:
                errorView.setVisibility(View.GONE);
                loadingView.setVisibility(View.GONE);
                gridView.setVisibility(View.VISIBLE);
                adapter.notifyDataSetChanged();
                break;
            case 3:
                errorView.setVisibility(View.GONE);
                loadingView.setVisibility(View.GONE);
                gridView.setVisibility(View.VISIBLE);
                adapter.notifyDataSetChanged();
                Toast.makeText(this, R.string.pull_wallpaper_gridview_loading_end, Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Lets pending image loads end early once the activity is gone.
        imageLoader.setExitTasksEarly(true);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // BACK当前页面
        boolean res = true;
        // A first back press finishes with the exit animation and returns false, and other keys go
        // to the superclass. Repeated back events, such as a held key with repeat count 1, return
        // true and are swallowed.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            this.finish();
            overridePendingTransition(R.anim.exit_left_in, R.anim.exit_right_out);
            res = false;
        } else if (keyCode != KeyEvent.KEYCODE_BACK) {
            res = super.onKeyDown(keyCode, event);
        }

        return res;
    }

    @Override
    public void onPause() {
        super.onPause();
        imageLoader.reloadCache();
        UbcReport.reportPagePause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws the grid each time the activity resumes.
        adapter.notifyDataSetChanged();
        UbcReport.reportPageResume(this);
    }
}
