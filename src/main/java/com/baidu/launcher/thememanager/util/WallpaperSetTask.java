/*
 * Background wallpaper setter. Before the work, it shows a progress toast and reports usage on the
 * UI thread. In the background it either restores the default wallpaper or decodes the file at
 * params[0] and applies it. Afterwards it shows a success or failure toast, brings the Launcher
 * forward on success, and then notifies the callback.
 */
package com.baidu.launcher.thememanager.util;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.widget.Toast;

import com.baidu.launcher.R;
import com.baidu.launcher.app.Launcher;
import com.baidu.launcher.ubc.UbcReport;

import java.io.File;

public class WallpaperSetTask extends AsyncTask<String, Integer, Boolean> {
    private Context context;
    private WallpaperCallback callback;
    /**
     * Only 4 is treated specially, meaning restore the default; every other value, including the
     * default 5, applies the file.
     */
    private int mode = 5;

    public WallpaperSetTask(Context context, WallpaperCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public WallpaperSetTask(Context context, int mode, WallpaperCallback callback) {
        this.context = context;
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    protected void onPreExecute() {
        // 设置壁纸
        Toast toast = Toast.makeText(context, R.string.set_wallpaper_going,
                Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();

        UbcReport.reportWallpaperUse(context);
    }

    @Override
    protected Boolean doInBackground(String... params) {
        return setWallpaper(params);
    }

    @Override
    protected void onPostExecute(Boolean result) {
        showResult(result);
    }

    protected Boolean setWallpaper(String... params) {
        boolean isSuccessful = false;
        // A path is required even in mode 4, where it is not otherwise used.
        String path = params[0];

        Bitmap wallpaper = null;
        File imageFile = new File(path);
        try {
            if (mode == 4) {
                // 还原默认壁纸
                ThemeApplyHelper.setDefaultWallpaper(context);
                isSuccessful = true;
            } else {
                // A missing file or an undecodable image leaves wallpaper null, which reports
                // failure.
                if (imageFile.exists()) {
                    wallpaper = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
                }

                if (wallpaper != null) {
                    final WallpaperManager wallpaperManager = WallpaperManager
                            .getInstance(context.getApplicationContext());
                    final Resources resources = context.getResources();
                    final DisplayMetrics metrics = resources.getDisplayMetrics();
                    // The desired width is the longer screen side × 2 × 760 / 1024 in integer
                    // math, and the height is that longer side; for example, 1920 gives 1920 × 2 ×
                    // 760 / 1024 = 2850 wide by 1920 high.
                    final int maxDimension = Math.max(metrics.widthPixels, metrics.heightPixels);
                    wallpaperManager
                            .suggestDesiredDimensions(maxDimension * 2 * 760 / 1024, maxDimension);
                    wallpaperManager.setBitmap(wallpaper);
                    isSuccessful = true;
                } else {
                    isSuccessful = false;
                }
            }
        } catch (OutOfMemoryError e) {
            isSuccessful = false;
        } catch (Exception e) {
            isSuccessful = false;
        }

        return isSuccessful;
    }

    protected void showResult(Boolean isSuccessful) {
        Toast toast = null;
        if (isSuccessful) {
            toast = Toast.makeText(context, R.string.set_wallpaper_success,
                    Toast.LENGTH_SHORT);

            Intent intent = new Intent(Intent.ACTION_MAIN);
            // NEW_TASK lets the activity start even when the context is not an Activity.
            intent.setClass(context, Launcher.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            toast = Toast.makeText(context, R.string.set_wallpaper_failure,
                    Toast.LENGTH_SHORT);
        }

        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();

        // Runs on the UI thread after the toast for both outcomes; the callback must not be null.
        callback.onFinished();
    }
}
