/*
 * Gathers display data for one stored theme: its metadata row, its component names and its preview
 * image paths. After construction a caller must run load(), which reads the row first because its
 * themeType, key and path decide where previews come from. Themes with themeType above 100 take
 * preview names from preview_list.xml in the package named by path; others scan a local preview
 * folder built from key. Both routes sort with IconsFirstComparator, and query or file failures
 * are printed while fields keep their defaults.
 */
package com.baidu.launcher.thememanager.model;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;

import com.baidu.launcher.thememanager.util.ThemeConstants;
import com.baidu.launcher.thememanager.util.ThemeFileUtil;
import com.baidu.launcher.thememanager.util.ThemeUtils;
import com.baidu.launcher.thememanager.util.ThemeUtils2;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;

public class LocalThemeInfo {

    public Context context;

    public int id;

    public int index;

    public String title;
    public String uiVersion;
    public String version;
    public String key;
    public String author;
    public String designer;
    /**
     * path, themeSize and themeLevel keep these defaults when loadThemeInfo finds no matching row.
     */
    public String path = "";
    public long themeSize = 0;
    public int themeLevel = 3;
    public int themeType;
    public String previewPrefix = null;
    /**
     * When false, loadComponents keeps only names listed in
     * ThemeConstants.accessoryComponentNames.
     */
    private boolean useAccessory;

    /**
     * Parallel lists filled by loadComponents: componentLabels.get(i) is the label for
     * components.get(i).
     */
    private ArrayList<String> components = new ArrayList<String>();
    private ArrayList<String> componentLabels = new ArrayList<String>();
    private HashMap componentMap = new HashMap();
    /**
     * loadThemeInfo fills slots 0 to 5 with the trimmed title, uiVersion, version, author,
     * designer and path; slot 6 stays null.
     */
    private CharSequence[] labels = new CharSequence[7];


    private ArrayList<String> previewPaths = new ArrayList<String>();

    private static Comparator iconsFirst = new IconsFirstComparator();

    /**
     * An index of -1 leaves previewPrefix null; any other value must be a valid index into
     * ThemeConstants.previewPrefixes.
     */
    public LocalThemeInfo(Context context, int id, int index) {
        this.index = index;
        this.id = id;
        this.context = context;
        if (this.index != -1) {
            this.previewPrefix = ThemeConstants.previewPrefixes[this.index];
        }
    }

    /**
     * Reads every component row for themeId and keeps each name once, skipping preview file names
     * and names without an app label. A name whose label is null is not marked as seen, so a
     * repeated row with that name is looked up again.
     */
    private void loadComponents(int themeId) {
        HashSet set = new HashSet();
        StringBuffer select = new StringBuffer();
        select.append("theme_id=" + "'" + themeId + "'");
        String args[] = new String[]{"component"};
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(ThemeConstants.themeContentUri, args, select.toString(), null, null);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    String component = cursor.getString(0);
                    if (!set.contains(component) && !ThemeConstants.previewFileNames.contains(component)) {
                        String label = ThemeUtils2.getAppLabel(context, component);
                        if (label != null) {
                            set.add(component);
                            if (useAccessory || ThemeConstants.accessoryComponentNames.contains(component)) {
                                components.add(component);
                                componentLabels.add(label);
                            }
                        }
                    }
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Recursively adds absolute paths of image files under dir. With match null it skips paths
     * flagged as system resources; otherwise it keeps only file names containing match. A null
     * listFiles result counts as an empty directory.
     */
    private void collectPreviews(File dir, String match) {
        if (dir.isDirectory()) {
            File[] files = dir.listFiles();
            int count = files != null ? files.length : 0;
            for (int j = 0; j < count; j++) {
                collectPreviews(files[j], match);
            }
        } else {
            String name = dir.getName();
            if (ThemeUtils2.isImageFile(name)) {
                if (match == null) {
                    if (!ThemeUtils2.isSystemResourcePath(dir.getAbsolutePath())) {
                        previewPaths.add(dir.getAbsolutePath());
                    }
                } else if (name.contains(match)) {
                    previewPaths.add(dir.getAbsolutePath());
                }
            }
        }
    }

    /**
     * Reads the first row whose _id equals id and copies its columns into the public fields and
     * labels; with no row every field keeps its default.
     */
    private void loadThemeInfo() {
        StringBuffer select = new StringBuffer();
        select.append("_id=" + "'" + this.id + "'");
        String args[] = new String[]{"title", "uiVersion", "version", "author", "key", "designer", "themesize", "path", "theme_level", "theme_type"};
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(ThemeConstants.themeUri, args, select.toString(), null, null);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                title = cursor.getString(cursor.getColumnIndex("title"));
                uiVersion = cursor.getString(cursor.getColumnIndex("uiVersion"));
                version = cursor.getString(cursor.getColumnIndex("version"));
                author = cursor.getString(cursor.getColumnIndex("author"));
                designer = cursor.getString(cursor.getColumnIndex("designer"));
                // themesize is read as an int and widened to the long field.
                themeSize = cursor.getInt(cursor.getColumnIndex("themesize"));
                path = cursor.getString(cursor.getColumnIndex("path"));
                themeLevel = cursor.getInt(cursor.getColumnIndex("theme_level"));
                themeType = cursor.getInt(cursor.getColumnIndex("theme_type"));
                key = cursor.getString(cursor.getColumnIndex("key"));

                labels[0] = this.title.trim();
                labels[1] = this.uiVersion.trim();
                labels[2] = this.version.trim();
                labels[3] = this.author.trim();
                labels[4] = this.designer.trim();
                labels[5] = this.path.trim();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /** 加载本地的预览图 */
    private void loadLocalPreviews() {
        // A missing preview folder leaves the list empty.
        String previewPath = ThemeFileUtil.buildThemePath(key, "preview");
        File previews = new File(previewPath);
        if (previews.exists() && previews.isDirectory()) {
            collectPreviews(previews, null);
        }
        this.sortPreviews();
    }

    /** 从主题包的 assets 中加载预览图 */
    private void loadOnlinePreviews() {
        InputStream is = null;
        try {
            // path serves as the theme's package name for the resource lookup.
            Resources themeResources = this.context.getPackageManager().getResourcesForApplication(this.path);
            is = themeResources.getAssets().open("preview_list.xml");
            // On a lookup or read failure the existing list is kept.
            this.previewPaths = ThemeUtils.parseXmlTextNodes(is, this.context);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (is != null ) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // Sorting the bare names before adding the prefix keeps the "icons" grouping independent
        // of path: names "b.png" and "icons.png" end up as path/theme/preview/icons.png, then
        // path/theme/preview/b.png.
        this.sortPreviews();
        for (int i = 0; i < this.previewPaths.size(); i++) {
            String item = this.previewPaths.get(i);
            this.previewPaths.set(i, this.path + "/theme/preview/" + item);
        }
    }

    /**
     * In-place bubble sort that swaps only on a positive comparison, so equal names keep their
     * order; [b, icons_1, A] becomes [icons_1, A, b].
     */
    private void sortPreviews() {
        for (int i = 0; i < previewPaths.size() - 1; i++) {
            for (int j = 0; j < previewPaths.size() - i - 1; j++) {
                if (iconsFirst.compare(previewPaths.get(j), previewPaths.get(j + 1)) > 0) {
                    String tmp = previewPaths.get(j);
                    previewPaths.set(j, previewPaths.get(j + 1));
                    previewPaths.set(j + 1, tmp);
                }
            }
        }
    }


    /**
     * Getters return defaults and empty lists until this runs; themeType 101 loads previews from
     * the package assets, while 100 or less scans the local folder.
     */
    public void load() {
        loadThemeInfo();
        loadComponents(id);
        if (themeType > 100) {
            loadOnlinePreviews();
        } else {
            loadLocalPreviews();
        }
    }

    public int getThemeLevel() {
        return this.themeLevel;
    }

    public String getThemeKey() {
        return this.key;
    }

    /**
     * Returns the internal list, not a copy.
     */
    public ArrayList<String> getPreviewPaths() {
        return this.previewPaths;
    }

    public String getPath() {
        return this.path;
    }

    public CharSequence[] getLabels() {
        return this.labels;
    }

    public ArrayList<String> getComponents() {
        return this.components;
    }
}
