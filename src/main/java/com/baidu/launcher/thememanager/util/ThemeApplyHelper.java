/*
 * Applies, resets and deletes launcher themes by unpacking theme archives into the app's private
 * files directory, setting the wallpaper and recording in default shared preferences which theme
 * key each component now uses. Applying flows from applyTheme or applyAndSavePreferences into
 * applyThemeItems. For package themes (type above 100), applyThemeItems wipes the files directory
 * and unzips the package's asset archive through applyPackageTheme; then prepareResource runs once
 * per checked component to copy icons or set the wallpaper. saveBackgroundFlags derives two
 * background flags from the unpacked icon tree and is rerun after each unpack or second-tree icon
 * copy. Deletion either opens the system uninstall screen for installed packages or removes
 * content-provider rows, folders and download records, behind a confirmation dialog whose wording
 * depends on isThemeInUse.
 */
package com.baidu.launcher.thememanager.util;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;

import com.baidu.launcher.R;
import com.baidu.launcher.app.LauncherApp;
import com.baidu.launcher.thememanager.transport.DownloadStateHelper;
import com.baidu.launcher.thememanager.model.LocalThemeInfo;
import com.baidu.launcher.thememanager.model.ThemeRecord;
import com.baidu.launcher.thememanager.ui.ThemeDetailActivity;
import com.baidu.launcher.ui.common.DialogBuilder;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

/**
 * All members are static, and the directory from getFilesDir is the shared working area that
 * unzipping, icon copying and wiping all touch, so any call that wipes it must come before the
 * steps that fill it.
 */
public class ThemeApplyHelper{
    static byte[] buffer = new byte[16384];
    //apply a theme, or the built-in default theme when its type is 1.
    public static int applyTheme(Context c, LocalThemeInfo theme, ProgressListener listener){
        if(theme.themeType == 1){
            applyDefaultTheme(c, listener);
        }else{
            // Every component the theme declares is selected, so the whole theme is applied with
            // applyDefault false and theme_default recorded; both branches return 0 whatever the
            // inner calls do.
            ArrayList<String> itemList = new ArrayList<String>();
            itemList = theme.getComponents();
            boolean[] checkedStates = new boolean[theme.getComponents().size()];
            Arrays.fill(checkedStates, true);
            applyAndSavePreferences(c, theme, itemList, checkedStates, listener, false, true);
        }
        return 0;
    }

    /**
     * checkStates is read in step with itemList and must be at least as long, or the loop throws.
     * Progress is the item's position plus one, not a count of applied items: with three items and
     * the middle one unchecked, the listener sees 1 then 3. Returns 0 on every path, including a
     * null context.
     */
    public static int applyThemeItems(Context c, LocalThemeInfo theme, ArrayList<String> itemList,
            boolean[] checkStates, ProgressListener listener, boolean applyDefault) {
        if (c == null) {
            return 0;
        }
        // Package themes are rebuilt from scratch: the whole files directory is deleted and the
        // package's archive is unpacked into it, so later prepareResource calls read the wallpaper
        // from there; prepareResource does no icon copy for these types.
        if (theme.themeType > 100) {

            File themeDir = new File(c.getFilesDir().getAbsolutePath());
            ThemeFileUtil.deleteRecursive(themeDir);
            // getPath is used as the package name here; applyPackageTheme also reports
            // onProgress(1) before the loop's own progress calls.
            applyPackageTheme(c, theme.getPath(), listener);
            for (int i = 0; i < itemList.size(); i++) {
                if (checkStates[i]) {
                    prepareResource(c, theme, itemList.get(i), true, applyDefault);
                    if (listener != null) {
                        listener.onProgress(i+1);
                    }
                }
            }
        } else {
            // Other types keep the existing files, and each checked component is written over its
            // previous version by prepareResource.
            for (int i = 0; i < itemList.size(); i++) {
                if (checkStates[i]) {
                    prepareResource(c, theme, itemList.get(i), true, applyDefault);
                    if (listener != null) {
                        listener.onProgress(i+1);
                    }
                }
            }
        }
        return 0;
    }

    /**
     * Preferences are written only for checked components that have an entry in componentMapping:
     * the mapped key gets the theme key and key plus _title gets the title, or both get the
     * default marker 默认V1 when applyDefault is true. applyThemeItems returns 0 on every path, so
     * the writes always happen.
     */
    public static int applyAndSavePreferences(Context c, LocalThemeInfo theme, ArrayList<String> itemList,
            boolean[] checkStates, ProgressListener listener, boolean applyDefault,
            boolean savePrefernects) {
        int ret = applyThemeItems(c, theme, itemList, checkStates, listener, applyDefault);
        if (ret == 0) {
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(c);
            Editor editor = sharedPreferences.edit();
            for (int i = 0; i < itemList.size(); i++) {
                if (checkStates[i]) {
                    if (ThemeConstants.componentMapping.get(itemList.get(i)) != null) {
                        editor.putString(ThemeConstants.componentMapping.get(itemList.get(i)),
                                applyDefault == true ? "默认V1" : theme.getThemeKey());
                        editor.putString(ThemeConstants.componentMapping.get(itemList.get(i))
                                + "_title",
                                applyDefault == true ? "默认V1" : theme.title);
                    }
                }
            }

            // theme_default and its title describe the theme as a whole and always come from the
            // theme itself, because applyDefault only changes the per-component values above.
            if (savePrefernects) {
                editor.putString("theme_default", theme.getThemeKey());
                editor.putString("theme_default_title", theme.title);
            }
            // commit writes synchronously, so code that reads these keys after this returns sees
            // the new values.
            editor.commit();
        }
        return ret;
    }

    //unzip a default theme, and apply it to system. 
    public static int applyDefaultTheme(Context c, ProgressListener listener){

        // The wallpaper reset counts as progress step 1; applyPackageTheme then reports 1 again
        // and the next step reports 2, so a listener sees 1, 1, 2.
        setDefaultWallpaper(c);
        int progress = 0;
        if(listener != null)
            listener.onProgress(++progress);
        
        File themeDir = new File(c.getFilesDir().getAbsolutePath());
        // Only templates_bg survives the wipe, so the default archive is unpacked into an
        // otherwise empty directory.
        ThemeFileUtil.deleteRecursiveExcept(themeDir, "templates_bg");
        // Passing the launcher's own package makes applyPackageTheme pick theme/theme.zip, never
        // the xhdpi variant, because that choice needs a different package.
        applyPackageTheme(c, c.getPackageName(), listener);
        
        if(listener != null)
            listener.onProgress(++progress);
        
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(c);
        Editor editor = sharedPreferences.edit();
        editor.putString("theme_default", "默认V1");
        editor.putString("theme_default_title", "默认V1");
        // Only the component types at indices 1 and 4 are reset here; any other mapped component
        // key keeps whatever it held.
        editor.putString(ThemeConstants.componentMapping.get(ThemeConstants.componentTypes[1]), "默认V1");
        editor.putString(ThemeConstants.componentMapping.get(ThemeConstants.componentTypes[1])+"_title", "默认V1");
        editor.putString(ThemeConstants.componentMapping.get(ThemeConstants.componentTypes[4]), "默认V1");
        editor.putString(ThemeConstants.componentMapping.get(ThemeConstants.componentTypes[4])+"_title", "默认V1");
        // These false values overwrite the flags that saveBackgroundFlags just wrote inside
        // applyPackageTheme, so this write must come after that call.
        editor.putBoolean(ThemeConstants.useBgKey, false);
        editor.putBoolean(ThemeConstants.useAccessoryKey, false);
        editor.commit();
        
        
        return 0;
    }


    // resets the wallpaper to the launcher's bundled default
    public static void setDefaultWallpaper(Context context) {
        WallpaperManager wm = WallpaperManager.getInstance(context.getApplicationContext());
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int maxDimension = Math.max(dm.widthPixels, dm.heightPixels);
        int minDimension = Math.min(dm.widthPixels, dm.heightPixels);
        // Width is twice the shorter side and height is the longer one: a 720x1280 screen asks for
        // 1440x1280.
        wm.suggestDesiredDimensions(minDimension * 2, maxDimension);
        wm.suggestDesiredDimensions(minDimension * 2, maxDimension);
        try {
            // On IOException the error is only printed and the previous wallpaper stays.
            wm.setResource(R.drawable.default_wallpaper);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    //apply one component (icons or wallpaper) of a theme.
    private static int prepareResource(Context c, LocalThemeInfo theme, String themeItem, boolean fromDownloaded, boolean applyDefaultTheme){
        // For the default theme, or when components are being reset to default, only a wallpaper
        // item does anything; an icons item is a no-op on this path.
        if(theme.themeType == 1 || applyDefaultTheme ){
            if(themeItem.equals("wallpaper")){
                setDefaultWallpaper(c);
            }
        } else {
            if(themeItem.equals("icons")){
                // Icons are copied only for types up to 100, into both the icons tree and the
                // second tree selected by a non-null iconType.
                if (theme.themeType <= 100) {
                    copyThemeIcons(c, theme.getThemeKey(), null);
                    copyThemeIcons(c, theme.getThemeKey(), "com.baidu.home2");
                }
            }else if(themeItem.equals("wallpaper")){
                String wallpaperDir = null;
                // Package themes read the wallpaper folder that the archive unpacked into the
                // files directory; other types read it from the theme folder built by
                // buildThemePath. A null context leaves the directory null, and
                // setWallpaperFromDir then returns at once.
                if (theme.themeType > 100) {
                    if (c != null) {
                        wallpaperDir = c.getFilesDir().getAbsolutePath() + File.separator + "wallpaper";
                    }
                } else {
                    wallpaperDir = ThemeFileUtil.buildThemePath(theme.getThemeKey(), "wallpaper");
                }
                setWallpaperFromDir(c, wallpaperDir);
            }
        }
        return 0;
    }

    /**
     * A path containing the package prefix checked below is treated as an installed package and
     * opens the system uninstall screen; NEW_TASK is needed because the context may not be an
     * activity. Otherwise the method deletes the theme row by _id and its content rows by
     * theme_id. It removes the folder for the name when the name is non-empty, and the path
     * itself. It drops the download record whose destination matches the path, then tells
     * listeners through the progress reporter and a broadcast.
     */
    public static void deleteTheme(Context context, int themeId, String themeName, String path){
        Uri uri = null;
        if (path.indexOf("com.baidu") > -1) {
            uri = Uri.parse("package:" + path);
            ThemeLog.logDebug("ThemeApplyHelper", "package path: " + path);
            Intent i = new Intent(Intent.ACTION_DELETE, uri);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);
        } else {
            StringBuffer sb = new StringBuffer("_id='" + themeId + "'");
            context.getContentResolver().delete(ThemeConstants.themeUri, sb.toString(), null);
            sb = new StringBuffer("theme_id='" + themeId + "'");
            context.getContentResolver().delete(ThemeConstants.themeContentUri, sb.toString(),
                    null);
            if (null != themeName && !"".equals(themeName)) {
                ThemeFileUtil.deleteRecursive(new File(ThemeFileUtil.buildThemePath(themeName, null)));
            }
            ThemeFileUtil.deleteRecursive(new File(path));
            DownloadStateHelper.removeDownload(context,
                    DownloadStateHelper.getIdByDest(context, path,
                            "theme/ICON"));
            DownloadProgressReporter.getInstance().report(context, null);
            context.sendBroadcast(new Intent("com.baidu.thememanager.action.downloadstatechange"));
        }
    }

    /**
     * Only the first regular file whose name contains default_wallpaper is used, and the loop
     * stops after it whether or not setting it worked. A missing path, a non-directory or a folder
     * without such a file leaves the wallpaper unchanged.
     */
    public static void setWallpaperFromDir(Context c, String dir) {
        if (dir == null) {
            return;
        }

        File wallpaperDir = new File(dir);
        if (wallpaperDir.isDirectory()) {
            for (File f : wallpaperDir.listFiles()) {
                if (f.isFile() && f.getName().contains("default_wallpaper")) {
                    Bitmap bitmap = null;
                    try {
                        InputStream imgIs = new FileInputStream(f);
                        bitmap = BitmapFactory.decodeStream(imgIs);
                        WallpaperManager wm = WallpaperManager.getInstance(c
                                .getApplicationContext());
                        DisplayMetrics dm = c.getResources().getDisplayMetrics();
                        int maxDimension = Math.max(dm.widthPixels, dm.heightPixels);
                        int minDimension = Math.min(dm.widthPixels, dm.heightPixels);
                        // Uses the same sizing as setDefaultWallpaper: twice the shorter side by
                        // the longer side.
                        wm.suggestDesiredDimensions(minDimension * 2, maxDimension);
                        wm.setBitmap(bitmap);
                    } catch (Exception e) {
                        e.printStackTrace();
                    } catch (OutOfMemoryError e) {
                        ThemeLog.logError("ThemeApplyHelper",
                                "OutOfMemoryError happens " + e.getLocalizedMessage());
                    }

                    break;
                }
            }
        }
    }
    
    /**
     * Nothing happens if the package cannot be found, since res then stays null. Otherwise the
     * chosen asset archive is copied to theme.zip in the files directory and unpacked there. The
     * background flags are then recalculated from the result, and the temporary zip is deleted.
     */
    public static void applyPackageTheme(Context c, String packageName, ProgressListener l) {
        PackageManager pm = c.getPackageManager();
        Resources res = null;
        try {
            res = pm.getResourcesForApplication(packageName);
        } catch (NameNotFoundException e) {
            e.printStackTrace();
        }
        if (res != null) {
            String themeName = "theme/theme.zip";
            // Other packages on a 320 dpi (xhdpi) screen supply theme-xhdpi.zip; the launcher's
            // own package and every other density use theme.zip.
            if (!packageName.equalsIgnoreCase(c.getPackageName()) && LauncherApp.densityDpi == 320) {
                themeName = "theme/theme-xhdpi.zip";
            }

            copyAssetToFile(res, themeName, c.getFilesDir().getAbsolutePath()+"/theme.zip");
            
            if (l != null) {
                l.onProgress(1);
            }
            ZipFile zipfile;
            try {
                // If the copy failed, opening the zip throws and is only logged;
                // saveBackgroundFlags still runs on whatever the files directory already holds.
                zipfile = new ZipFile(new File(c.getFilesDir().getAbsolutePath()+"/theme.zip"));
                unzipTheme(zipfile, c);
            } catch (ZipException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            saveBackgroundFlags(c);
            ThemeFileUtil.deleteRecursive(new File(c.getFilesDir().getAbsolutePath()+"/theme.zip"));
        }
    }
    
    /**
     * synchronized on the class so that two unpacks into the shared files directory never
     * interleave. Returns true only if every entry was handled without IOException,
     * IllegalStateException or NullPointerException; a null zip returns false, and skipped entries
     * do not count as failures. Entries are written relative to the files directory, overwriting
     * files of the same name.
     */
    public static synchronized boolean unzipTheme(ZipFile zipfile, Context c) {
        boolean ret = false;
        StringBuffer sb = new StringBuffer(c.getFilesDir().getAbsolutePath());
        if (zipfile != null) {
            // ensure theme directory exists
            File zipDirectory = new File(sb.toString());
            zipDirectory.mkdirs();
            FileOutputStream fos = null;
            DataInputStream dis = null;
            try {
                byte[] buffer = new byte[16384];
                int read = 0;
                for (Enumeration<? extends ZipEntry> entries = zipfile.entries(); entries
                        .hasMoreElements();) {
                    ZipEntry entry = entries.nextElement();
                    // ignore directories
                    if (!entry.isDirectory()) {
                        String filePath = entry.getName();
                        // isInsideDir rejects names that resolve outside the files directory, such
                        // as ../shared_prefs/x.xml, so those entries are skipped instead of
                        // written.
                        if (!isInsideDir(zipDirectory,
                                new File(sb.toString() + File.separator + filePath))) {
                            continue;
                        }
                        dis = new DataInputStream(zipfile.getInputStream(entry));
                        
                        // Parent folders are created for nested names: for
                        // res/drawable-hdpi/bg.png, i is 17 and res/drawable-hdpi is made. A name
                        // with no slash, or one starting with it, creates nothing.
                        int i = filePath.lastIndexOf("/");
                        if (i > 0) {
                            String path = sb.toString() + File.separator
                                                + filePath.substring(0, i) + File.separator;
                            new File(path).mkdirs();
                        }
                        fos = new FileOutputStream(sb.toString() +File.separator+ filePath);

                        while ((read = dis.read(buffer, 0, 16384)) > 0) {
                            fos.write(buffer, 0, read);
                        }
                        fos.flush();
                        // Syncing forces the bytes to storage before the stream closes, so each
                        // unpacked file is complete on disk before the next entry starts.
                        fos.getFD().sync();
                        fos.close();
                        fos = null;
                        dis.close();
                        dis = null;
                    }
                }
                ret = true;
            } catch (IOException e) {
                e.printStackTrace();
                ret = false;
            } catch (IllegalStateException e) {
                e.printStackTrace();
                ret = false;
            } catch (NullPointerException e) {
                e.printStackTrace();
                ret = false;
            } finally {
                try {
                    if (dis != null) {
                        dis.close();
                        dis = null;
                    }
                    if (fos != null) {
                        fos.close();
                        fos = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
        return ret;
    }


    //copy a cached theme's icon set (zip file or plain directory) into the files directory
    private static void copyThemeIcons(Context context, String themeName, String iconType) {
        InputStream is = null;
        ZipFile comIcon = null;
        int read = 0;
        byte[] buffer = new byte[16384];
        FileOutputStream fos = null;

        if (context == null) {
            return;
        }

        // The source is external storage plus cacheDir plus the theme name plus icons (iconType
        // null) or the second tree's folder name. The destination is the folder of the same name
        // in the files directory. Beyond being non-null, iconType's value is not used.
        String inDir = ThemeFileUtil.getExternalStoragePath();
        StringBuilder builder = null;
        StringBuilder sb = null;
        if (iconType == null) {
            builder = new StringBuilder(inDir).append(ThemeConstants2.cacheDir)
                        .append(themeName).append(File.separator).append("icons");
            sb = new StringBuilder(
                        context.getFilesDir().getAbsolutePath()).append(File.separator)
                        .append("icons").append(File.separator);
        } else {
            builder = new StringBuilder(inDir)
                        .append(ThemeConstants2.cacheDir).append(themeName).append(File.separator)
                        .append("com.baidu.home2");
            sb = new StringBuilder(
                        context.getFilesDir().getAbsolutePath()).append(File.separator)
                        .append("com.baidu.home2").append(File.separator);
        }
        File themeIconDir = new File(builder.toString());
        // When the source is absent nothing is changed, so the destination keeps the previous
        // theme's icons; when it is present the destination is emptied first so no old icons
        // remain.
        if (themeIconDir.exists()) {
            File baiduhome2Dest = new File(sb.toString());
            ThemeFileUtil.deleteRecursive(baiduhome2Dest);
            baiduhome2Dest.mkdirs();
            try {
                // The source may be a single zip file, unpacked entry by entry, or a plain
                // directory copied as is; anything else leaves the freshly emptied destination
                // empty.
                if (ThemeUtils2.isZipFile(themeIconDir.getAbsolutePath())) {

                    comIcon = new ZipFile(themeIconDir);
                    for (Enumeration<? extends ZipEntry> entries = comIcon.entries(); entries.hasMoreElements();) {
                        ZipEntry entry = entries.nextElement();
                        if (!entry.isDirectory()) {
                            String targetName = entry.getName();
                            if (!isInsideDir(baiduhome2Dest, new File(baiduhome2Dest.getAbsoluteFile()
                                                + File.separator + targetName))) {
                                continue;
                            }
                            // The previous entry's stream is closed before the next is opened, so
                            // at most one entry stream is open at a time.
                            if (is != null) {
                                is.close();
                                is = null;
                            }
                            is = comIcon.getInputStream(entry);
                            String targetDir = baiduhome2Dest.getAbsolutePath();
                            // Zip entry names use forward slashes, and File.separator is also a
                            // slash on Android, so nested folders are created as in unzipTheme.
                            int i = targetName.lastIndexOf(File.separator);
                            if (i > 0) {
                                String path = targetDir + File.separator
                                                    + targetName.substring(0, i) + File.separator;
                                new File(path).mkdirs();
                            }
                            fos = new FileOutputStream(baiduhome2Dest.getAbsoluteFile()
                                                + File.separator + targetName);

                            while ((read = is.read(buffer, 0, buffer.length)) > 0) {
                                fos.write(buffer, 0, read);
                            }
                            fos.flush();
                            fos.getFD().sync();
                            fos.close();
                            fos = null;
                        }
                    }
                    if (is != null) {
                        is.close();
                        is = null;
                    }

                    comIcon.close();
                    comIcon = null;

                } else if (themeIconDir.isDirectory()) {
                    ThemeFileUtil.copyDirectory(builder.toString(), sb.toString());
                }
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    if (fos != null) {
                        fos.close();
                        fos = null;
                    }
                    if (is != null) {
                        is.close();
                        is = null;
                    }
                    if (comIcon != null) {
                        comIcon.close();
                        comIcon = null;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // Background flags are recomputed only after the second tree is copied, because
            // saveBackgroundFlags reads that tree's res folder.
            if (iconType != null) {
                saveBackgroundFlags(context);
            }
        }

    }
    
    /**
     * Both paths are made canonical so that .. and symbolic links are resolved, and the base gets
     * a trailing separator before the prefix test. With base /data/files, /data/files/icons/a.png
     * passes, while /data/files2/a.png and /data/files/../x fail. An IOException while resolving a
     * path reaches the callers' catch blocks and stops their whole copy.
     */
    private static boolean isInsideDir(File baseDir, File target) throws IOException {
        String basePath = baseDir.getCanonicalPath();
        String targetPath = target.getCanonicalPath();
        return targetPath.startsWith(basePath.endsWith(File.separator)
                ? basePath : basePath + File.separator);
    }

    /**
     * Looks under res/drawable-hdpi of the second icon tree, or drawable-xhdpi at 320 dpi.
     * bg_accessory.png wins: if it exists only the accessory flag is true, even when bg.png also
     * exists, and if neither file exists both flags are false. Both flags are written and
     * committed on every call.
     */
    public static void saveBackgroundFlags(Context context){
        StringBuilder sb = new StringBuilder(
                context.getFilesDir().getAbsolutePath()).append(File.separator)
                .append("com.baidu.home2").append(File.separator);
        String dpi = "drawable-hdpi";
        
        if (LauncherApp.densityDpi == 320) {
            ThemeLog.logDebug("icontest", "getXhdpi");
            dpi = "drawable-xhdpi";
        }
        StringBuilder drawable = sb.append("res").append(File.separator)
                .append(dpi).append(File.separator); 
        
        File bgAccessoryFile = new File(drawable.toString(),
                "bg_accessory.png");
        File bgFile = new File(drawable.toString(), "bg.png");
        boolean useBgAccessory = false;
        boolean useBg = false;
        if (bgAccessoryFile.exists()) {
            useBgAccessory = true;
        } else if (bgFile.exists()) {
            useBg = true;
        }
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        Editor editor = sp.edit();
        editor.putBoolean(ThemeConstants.useBgKey, useBg);
        editor.putBoolean(ThemeConstants.useAccessoryKey, useBgAccessory);
        editor.commit();
    }

    /**
     * Any error is printed and swallowed, which can leave toPath missing or partly written;
     * callers find out only when they open the result. The data is flushed and synced before
     * closing, as in unzipTheme.
     */
    public static void copyAssetToFile(Resources res, String zipName, String toPath) {
        InputStream in = null;
        FileOutputStream fos = null;
        try {
            in = res.getAssets().open(zipName);
            byte buffer[] = new byte[16384];
            int read = 0;
            fos = new FileOutputStream(toPath);
            while ((read = in.read(buffer, 0, buffer.length)) > 0) {
                fos.write(buffer, 0, read);
            }
            fos.flush();
            fos.getFD().sync();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                    fos = null;
                }
                if (in != null) {
                    in.close();
                    in = null;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    
    /**
     * The package name is resolved to a local theme id through its encoded path, then that theme
     * is loaded and applied with all its components and no progress listener.
     */
    public static void applyThemeByPackage(Context context, String packageName) {
        int id = ThemeUtils.findIdByEncodedPath(context, packageName);
        LocalThemeInfo theme = new LocalThemeInfo(context, id, -1);
        theme.load();

        applyTheme(context, theme, null);
    }
    //delete a theme; for themes that are not installed packages, run a ThemeApplyTask that restarts the launcher
    static boolean deleteThemeAsync(final FragmentActivity c, int id,
            String name, String path) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(c);
        deleteThemeFromActivity(c, id, name, path);
        // Installed-package themes are removed by the uninstall screen, so no apply task is
        // started for them here; the method returns false in both cases.
        if(path.indexOf("com.baidu") <= -1){
            ThemeApplyTask aTask = new ThemeApplyTask(c);
            if(c instanceof ThemeDetailActivity)
                aTask.setFinishOnDone(true);
            // Finishing when done is set only if the caller is a ThemeDetailActivity, while the
            // launcher restart is requested in every case that reaches here.
            aTask.setRestartLauncher(true);
            aTask.execute();
        }
        
        return false;
    }
    
    /**
     * Runs the same steps as deleteTheme, except that the uninstall screen is started for a result
     * with request code 121, so the activity receives its outcome; the local branch is identical.
     */
    public static void deleteThemeFromActivity(FragmentActivity c, int id, String name, String path) {
        Uri uri = null;
        if (path.indexOf("com.baidu") > -1) {
            uri = Uri.parse("package:" + path);
            ThemeLog.logDebug("ThemeApplyHelper", "package path: " + path);
            Intent i = new Intent(Intent.ACTION_DELETE, uri);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            c.startActivityForResult(i, 121);
        } else {
            StringBuffer sb = new StringBuffer("_id='" + id + "'");
            c.getContentResolver().delete(ThemeConstants.themeUri, sb.toString(), null);
            sb = new StringBuffer("theme_id='" + id + "'");
            c.getContentResolver().delete(ThemeConstants.themeContentUri, sb.toString(), null);
            if (null != name && !"".equals(name)) {
                ThemeFileUtil.deleteRecursive(new File(ThemeFileUtil.buildThemePath(name, null)));
            }
            ThemeFileUtil.deleteRecursive(new File(path));
            DownloadStateHelper.removeDownload(c,
                    DownloadStateHelper.getIdByDest(c, path,
                            "theme/ICON"));
            DownloadProgressReporter.getInstance().report(c, null);
            c.sendBroadcast(new Intent("com.baidu.thememanager.action.downloadstatechange"));
        }
    }
    
    /**
     * The warning text depends on whether the record's author field is the value stored for any of
     * the given component keys. That flag is passed to DeleteThemeClickListener, and Cancel uses a
     * listener that does nothing.
     */
    public static void confirmDeleteTheme(FragmentActivity context, ThemeRecord theme, ArrayList<String> keys) {

        String titleString = context.getResources().getString(R.string.delete);
        boolean applyDefaultTheme = false;
        if (ThemeApplyHelper.isThemeInUse(context.getApplicationContext(), theme.author, keys)) {
            applyDefaultTheme = true;
        }

        String msg = applyDefaultTheme == true ? context.getResources().getString(R.string.confirm_delete_using_theme)
                            : context.getResources().getString(R.string.confirm_delete_theme);

        DialogInterface.OnClickListener okListener = new DeleteThemeClickListener(theme, context, applyDefaultTheme);
        Dialog dialog = new DialogBuilder(context)
                            .setTitle(titleString)
                            .setMessage(msg)
                            .setPositiveButton(
                                    context.getResources().getString(R.string.ok),
                                    okListener)
                            .setNegativeButton(
                                    context.getResources().getString(R.string.cancel),
                                    new NoOpClickListener())
                            .create();
        dialog.show();

    }
    
    /**
     * Returns true as soon as one mapped key holds a value equal to themePackageName, ignoring
     * case. Unset keys read as the default marker, keys missing from componentMapping are skipped,
     * and a null name or an empty key list gives false.
     */
    public static boolean isThemeInUse(Context context, String themePackageName, ArrayList<String> keys) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        boolean applyDefaultTheme = false;
        for (int i = 0; i < keys.size(); i++) {
            String key = ThemeConstants.componentMapping.get(keys.get(i));
            if (key != null) {
                String value = sp.getString(key, "默认V1");
                if (themePackageName != null && value.equalsIgnoreCase(themePackageName)) {
                    applyDefaultTheme = true;
                    break;
                }
            }
        }
        return applyDefaultTheme;
    }


}
