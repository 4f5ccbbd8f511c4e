/*
 * Background loader for ThemeDetailFullScreen's preview list. doInBackground gathers image paths,
 * either from the local theme record when themeLocal is 1 or by listing the image files under
 * path. It then filters those paths into previewUrls. onPostExecute sizes the indicator and
 * installs a circular, auto-scrolling PreviewPagerAdapter on galleryPager at the stored position.
 * previewUrls is refilled on the worker thread and read on the main thread afterwards, so the two
 * steps rely on that order.
 */
package com.baidu.launcher.thememanager.ui;

import android.os.AsyncTask;

import java.io.File;
import java.util.ArrayList;

import com.baidu.launcher.thememanager.adapter.PreviewPagerAdapter;
import com.baidu.launcher.thememanager.model.LocalThemeInfo;
import com.baidu.launcher.thememanager.util.ThemeConstants;
import com.baidu.launcher.thememanager.util.ThemeLog;

class FullScreenLoadTask extends AsyncTask<Void, Void, Void> {

    final ThemeDetailFullScreen screen;

    FullScreenLoadTask(ThemeDetailFullScreen screen) {
        super();
        this.screen = screen;
    }

    /**
     * Worker-thread step that returns null and leaves its result in screen.previewUrls.
     */
    protected Void loadThemeList(Void... url) {
        ArrayList<String> paths = new ArrayList<String>();
        if (screen.themeLocal == 1) {
            LocalThemeInfo theme = new LocalThemeInfo(screen, screen.themeId, screen.componentType);
            theme.load();
            paths = theme.getPreviewPaths();
        } else {
            // collect the image files of the theme folder
            String[] imagePackages = new File(screen.path).list();
            // list() returns null when path is not a readable folder; that is treated as no images.
            if (imagePackages == null) imagePackages = new String[0];
            for (int i = 0; i < imagePackages.length; i++) {
                // Matches only the all-lower and all-upper spellings listed here, and tests the
                // end of the name without requiring a dot before the extension.
                if (imagePackages[i].endsWith("jpeg") || imagePackages[i].endsWith("jpg") || imagePackages[i].endsWith("png") || imagePackages[i].endsWith("JPEG") || imagePackages[i].endsWith("JPG") || imagePackages[i].endsWith("PNG")) {
                    // add only jpg or png files
                    ThemeLog.logInfo("ThemeDetailFullScreen", "updateThemeList: " + imagePackages[i]);
                    // Builds a full path by joining the folder and the file name with a slash.
                    String imagePackage = screen.path + "/" + imagePackages[i];
                    paths.add(imagePackage);
                }
            }
        }

        // Cleared before refilling so that a second run does not duplicate entries.
        screen.previewUrls.clear();
        for (String path : paths) {
            // When themeFolder is set, only paths containing themeSubfolder are kept.
            if (screen.themeFolder != null) {
                if (path.contains(screen.themeSubfolder))
                    screen.previewUrls.add(path);
            } else {
                // A path ending in btp, in any case, keeps every preview. Otherwise previews
                // containing previewPrefixes[9] or previewPrefixes[10] are dropped.
                if (screen.path.toLowerCase().endsWith("btp")) {
                    ThemeLog.logInfo("ThemeDetailFullScreen", "updateThemeList btp *** " + path);
                    screen.previewUrls.add(path);
                } else if (!path.contains(ThemeConstants.previewPrefixes[9]) && !path.contains(ThemeConstants.previewPrefixes[10])) {
                    ThemeLog.logInfo("ThemeDetailFullScreen", "adapter add " + path);
                    screen.previewUrls.add(path);
                } else {
                    ThemeLog.logInfo("ThemeDetailFullScreen", "ignore " + path);
                }
            }
        }

        return null;
    }

    protected void applyThemeList(Void aVoid) {
        // componentType -1 adds one dot beyond the preview count. For example, 4 previews give 5
        // dots for a whole theme and 4 for a component.
        int nOffset = (screen.componentType == -1) ? 1 : 0;
        screen.indicator.setIndicator(nOffset + screen.previewUrls.size());
        screen.indicator.setCurrentDetail(screen.position);
        screen.pagerAdapter = new PreviewPagerAdapter(screen, screen.componentType, screen.previewUrls, screen);
        screen.pagerAdapter.setCircular(true);
        screen.pagerAdapter.setAutoScroll(true);
        screen.pagerAdapter.setThemeInfo(screen.author, screen.version, "", "", 0L, screen.themeSize);
        // The listener is attached before the adapter, so page changes from the first
        // setCurrentItem onward are reported.
        screen.galleryPager.setOnPageChangeListener(new FullScreenPageChangeListener(screen));
        screen.galleryPager.setAdapter(screen.pagerAdapter);
        screen.galleryPager.setCurrentItem(screen.position, false);

        // Calls the base onPostExecute directly, because the override below routes here.
        super.onPostExecute(aVoid);
    }

    @Override
    protected Void doInBackground(Void... args) {
        return loadThemeList(args);
    }

    @Override
    protected void onPostExecute(Void result) {
        applyThemeList(result);
    }
}
