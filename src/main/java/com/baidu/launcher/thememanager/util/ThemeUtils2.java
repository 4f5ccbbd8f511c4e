/*
 * Serves a launcher's theme manager: initFirstLaunch loads an icon-override map from the
 * theme_icons_config XML resource into the static themeIconMap. It also applies the default theme
 * when the icons folder is missing and, on first launch, resumes any theme package whose provider
 * reports an unfinished apply. The icon lookups (getIconBitmapByResId, getComponentIcon,
 * getIconDrawable) read that map to find PNG files under the app's files directory, try a few
 * rewritten paths, then upscale narrow results to the app_icon_size dimension through scaleBitmap.
 * These lookups return null until initFirstLaunch has filled the map. Other helpers drive download
 * and wallpaper buttons from state-indexed arrays, read and write long preferences, hash text to
 * upper-case hex MD5, detect ZIP files by their end record, and cache screen metrics in static
 * fields.
 */
package com.baidu.launcher.thememanager.util;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.widget.Button;

import com.baidu.launcher.R;
import com.baidu.launcher.app.LauncherApp;
import com.baidu.launcher.thememanager.transport.DownloadStateHelper;
import com.baidu.launcher.thememanager.model.WallpaperOnlineItem;
import com.baidu.launcher.thememanager.service.FetchThemeDataService;
import com.baidu.launcher.util.IconUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class ThemeUtils2 {
    /**
     * Stays null until initBitmapCache sets it to the cache directory plus "bitmap" and hands that
     * path to ImageCache.init.
     */
    public static String bitmapDir;

    private static int lastResult = -1;
    private static int lastResultTwo = -1;

    private static final Paint sharedPaint = new Paint();
    private static final Rect tempSrcRect = new Rect();
    private static final Rect tempDstRect = new Rect();

    private static Canvas sharedCanvas = new Canvas();
    private static Paint scalePaint = new Paint();
    private static PaintFlagsDrawFilter drawFilter = new PaintFlagsDrawFilter(0,
            Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    static {
        sharedCanvas.setDrawFilter(new PaintFlagsDrawFilter(Paint.DITHER_FLAG,
                Paint.FILTER_BITMAP_FLAG));
    }

    /**
     * Maps lower-cased class or package names from the XML config to a target name. The icon
     * lookups treat that name as a path relative to the files directory, with ".png" appended.
     */
    private static HashMap<String, String> themeIconMap;

    /**
     * 首次启动时返回 1，发现需要继续应用的主题时返回 -1，否则返回 0
     */
    public static int initFirstLaunch(Context context) {
        // The result has three values: 1 for a first launch with nothing pending, -1 when a theme
        // package is still mid-apply, and 0 on any later launch.
        int needToBeProcessed;
        // The map is rebuilt on every call. The icon lookups below read only this static field,
        // never parseThemeIconConfig directly.
        themeIconMap = parseThemeIconConfig(context);

        // When the "icons" folder under the files directory is missing, the default theme is
        // applied first, whether or not this is the first launch.
        if (!(new File(context.getFilesDir().getAbsolutePath() + File.separator + "icons"))
                .exists()) {
            ThemeLog.logDebug("themeInit_iconBean", "restory default theme");
            ThemeApplyHelper.applyDefaultTheme(context, null);
        }

        // begin 第一次检查主题资源
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        // The flag defaults to true when absent, so a fresh install counts as a first launch. It
        // is written as false and committed synchronously before the scan, so later calls skip the
        // scan even if this one ends early.
        boolean isFirstLaunch = settings.getBoolean("first_launch", true);
        if (isFirstLaunch) {
            SharedPreferences.Editor editor = settings.edit();
            editor.putBoolean("first_launch", false);
            editor.commit();

            // -- 1.检查是否有未完成的主题资源制作
            PackageManager packageManager = context.getPackageManager();
            List<PackageInfo> packs = packageManager.getInstalledPackages(0);
            // Stays 1 unless some theme package's provider reports an apply in progress.
            needToBeProcessed = 1;

            // Packages are checked in the order the package manager lists them, and the loop stops
            // at the first one whose provider reports an apply in progress.
            for (int i = 0; i < packs.size(); i++) {
                PackageInfo pi = packs.get(i);

                // This is a substring test, not a prefix test, so any installed package whose name
                // contains the theme prefix is queried.
                if (pi.packageName.indexOf("com.baidu.launcher.theme") > -1) { // 是套包
                    Cursor cursor = null;
                    try {
                        // Each theme package is expected to expose a "/theme" content provider.
                        // The first column of its first row is read as an in-progress flag.
                        cursor = context.getContentResolver().query(
                                Uri.parse("content://" + pi.packageName + "/theme"), null,
                                null, null, null);
                        // A null cursor or an empty result is treated the same as "not in
                        // progress".
                        if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
                            int isProgressing = cursor.getInt(0);
                            ThemeLog.logDebug("FileProvider", "start_apply: " + isProgressing);

                            // Only the value 1 counts. The service is then started with the
                            // open_apply action and the package name in the "data" extra.
                            // Returning here still runs the finally block, so the cursor is
                            // closed.
                            if (isProgressing == 1) {
                                needToBeProcessed = -1;

                                // 2.有就先处理
                                Intent cIntent = new Intent();
                                cIntent.setAction("com.baidu.thememanager.ui.open_apply");
                                cIntent.setClass(context, FetchThemeDataService.class);
                                cIntent.putExtra("data", pi.packageName);
                                context.startService(cIntent);
                                return needToBeProcessed;
                            }
                        }
                    } catch (SQLiteException e) {
                        // A provider that throws SQLiteException is logged and skipped, and the
                        // scan moves on. Other exception types are not caught here.
                        e.printStackTrace();
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                }
            }
        } else {
            // On a later launch no packages are scanned.
            needToBeProcessed = 0;
        }
        // end 第一次检查主题资源

        return needToBeProcessed;
    }

    // 读取 long 类型的偏好设置
    public static long getLongPreference(Context context, String key, long defaultValue) {
        long result = 0;
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        // Returns defaultValue when the key has never been stored. The initial 0 is always
        // overwritten.
        result = settings.getLong(key, defaultValue);

        return result;
    }

    /**
     * 获得某一状态Icon
     * 
     * @param resId What resource you want.
     * @return the themed icon, or null if the theme has none
     */
    public static Bitmap getIconBitmapByResId(Context context, int resId) {
        Bitmap result = null;

        // Returns null when the map is missing or empty, or when resId is zero or negative.
        if (themeIconMap != null && themeIconMap.size() > 0 && resId > 0) {
            HashMap<String, String> map = themeIconMap;
            String key = "";
            // Only four drawable ids are turned into class-name keys. The dialer-contacts-entry
            // drawable maps to the people-activity key, not to a key matching its own name.
            if (resId == R.drawable.com_android_contacts_activities_dialtactsactivity) {
                key = "com.android.contacts.activities.dialtactsactivity";
            } else if (resId == R.drawable.com_android_mms_ui_conversationlist) {
                key = "com.android.mms.ui.conversationlist";
            } else if (resId == R.drawable.com_android_browser_browseractivity) {
                key = "com.android.browser.browseractivity";
            } else if (resId == R.drawable.com_android_contacts_dialtactscontactsentryactivity) {
                key = "com.android.contacts.activities.peopleactivity";
            }

            // Map keys are lower-cased when parsed, so the key is lower-cased here to match.
            String targetIcon = map.get(key.toLowerCase());
            String path = null;
            if (targetIcon != null) {
                // The first candidate is filesDir/targetIcon.png. Each fallback below starts again
                // from this same buffer, not from the previous attempt.
                StringBuffer buffer = new StringBuffer(context.getFilesDir().getAbsolutePath())
                        .append(File.separator).append(targetIcon).append(".png");
                File target = new File(buffer.toString());
                path = new String(buffer.toString());
                if (!target.exists()) {
                    // replaceFirst takes a regular expression. Here it swaps only the first
                    // "android" segment in the absolute path.
                    path = buffer.toString().replaceFirst("android", "baidu");
                    target = new File(path);
                }
                if (!target.exists()) {
                    // Because the pattern is a regex, the "." in "contacts.TwelveKeyDialer"
                    // matches any single character.
                    path = buffer.toString().replaceFirst("contacts.TwelveKeyDialer", "phone");
                    target = new File(path);
                }
                if (!target.exists()) {
                    // This last fallback combines the first rewrite with the browser rewrite. In
                    // the replacement string, "\\." produces a literal ".", so "browser" becomes
                    // "browser.apps". This path is not checked here; the existence test below
                    // decides whether it is used.
                    path = buffer.toString().replaceFirst("android", "baidu").replaceFirst(
                            "browser", "browser\\.apps");
                }
            }

            // path is non-null only when the map had an entry for the key. A file that exists but
            // cannot be decoded yields null, because scaleBitmap passes null through.
            if (path != null) {
                File iconFile = new File(path);
                if (iconFile.exists()) {
                    Bitmap bitmap = BitmapFactory.decodeFile(path);
                    int iconSize = getIconSize(context);
                    bitmap = scaleBitmap(bitmap, iconSize, iconSize);
                    return bitmap;
                }
            }
        }
        return result;
    }

    /**
     * create the icon bitmap for this component
     * 
     * @param componentName component whose themed icon is wanted
     * @return Bitmap, or null if the theme has none
     */
    public static Bitmap getComponentIcon(Context context, ComponentName componentName) {
        Bitmap result = null;
        if (themeIconMap != null && themeIconMap.size() > 0 && componentName != null) {
            BitmapDrawable iconDrawable = null;
            HashMap<String, String> map = themeIconMap;
            String key = null;
            // The class name is lower-cased to match the map keys. When it has no entry, the
            // fallback "icons/<package>" keeps the package name's original case.
            String className = componentName.getClassName().toLowerCase();
            String extraBase = map.get(className);
            if (extraBase != null) {
                key = extraBase;
            } else {
                key = "icons/" + componentName.getPackageName();
            }

            if (key != null) {
                // Unlike getIconBitmapByResId, a component with no map entry still gets a
                // candidate path: the package-named PNG in the icons folder.
                StringBuffer buffer = new StringBuffer(context.getFilesDir().getAbsolutePath())
                        .append(File.separator).append(key);
                int iconSize = getIconSize(context);
                // append changes the buffer itself, so basePath is the full path including ".png".
                String basePath = buffer.append(".png").toString();
                File iconFile = new File(basePath);
                String fileName = new String(basePath);
                if (!iconFile.exists()) {
                    // 一些ICON的路径不匹配，需处理一下
                    fileName = basePath.replaceFirst("android", "baidu");
                    iconFile = new File(fileName);
                }
                if (!iconFile.exists()) {
                    // Each fallback rewrites basePath, not the previous attempt. The regex and
                    // replacement rules are the same as in getIconBitmapByResId.
                    fileName = basePath.replaceFirst("contacts.TwelveKeyDialer", "phone");
                    iconFile = new File(fileName);
                }
                if (!iconFile.exists()) {
                    fileName = basePath.replaceFirst("android", "baidu").replaceFirst(
                            "browser", "browser\\.apps");
                    // Here the combined rewrite is assigned to iconFile, so it is checked for
                    // existence before decoding.
                    iconFile = new File(fileName);
                }

                Bitmap icon = null;
                if (iconFile.exists()) {
                    icon = BitmapFactory.decodeFile(fileName);
                }

                // The decoded icon is upscaled only if it is narrower than the icon size. It is
                // then wrapped and passed to IconUtils.createIcon, whose bitmap is the result.
                if (icon != null) {
                    Resources resource = context.getResources();
                    iconDrawable = new BitmapDrawable(resource, scaleBitmap(icon, iconSize,
                            iconSize));
                }
                if (iconDrawable != null) {
                    return IconUtils.createIcon(iconDrawable, context, null);
                }
            }
        }
        return result;
    }

    /**
     * Only bitmaps narrower than width are redrawn; one that is already wide enough is returned as
     * is, whatever its height. Width and height are scaled separately, so aspect ratio can change:
     * a 48x40 source into 96x96 scales by 2.0 and 2.4. The input is recycled after drawing, so
     * callers must use only the returned bitmap. A narrow input that is already recycled yields
     * null.
     */
    private static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        if (bitmap != null && bitmap.getWidth() < width) {
            if (!bitmap.isRecycled()) {
                int bwidth = bitmap.getWidth();
                int bheight = bitmap.getHeight();

                // create an empty bitmap of the right size
                Bitmap scaled = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas c = new Canvas(scaled);
                // Scaling the canvas rather than the bitmap lets a single drawBitmap at (0,0) fill
                // the whole target.
                c.scale((float) width / bwidth, (float) height / bheight);
                // scalePaint is shared static state, so it is reset before each use to drop
                // settings left from an earlier call.
                scalePaint.reset();
                scalePaint.setAntiAlias(true);
                // This filter turns on anti-aliasing and bitmap filtering while the enlarged image
                // is drawn.
                c.setDrawFilter(drawFilter);
                c.drawBitmap(bitmap, 0, 0, scalePaint);
                // Detaches the canvas from the new bitmap once drawing is finished.
                c.setBitmap(null);
                if (!bitmap.isRecycled()) {
                    bitmap.recycle();
                }
                bitmap = scaled;
            } else {
                bitmap = null;
            }
        }
        return bitmap;
    }

    /**
     * make the md5 key for the given string
     * 
     * @param s text to hash
     * @return md5
     */
    public static String md5(String s) {
        // Returned in place of a digest only when the MD5 algorithm is unavailable.
        String KEY_ERROR = "NUHC";
        try {
            // Create MD5 Hash
            java.security.MessageDigest digest = java.security.MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so the hash of non-ASCII text depends on
            // that charset.
            digest.update(s.getBytes());
            byte messageDigest[] = digest.digest();
            return bytesToHex(messageDigest);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return KEY_ERROR;
    }

    private static String bytesToHex(byte[] bytes) {
        if (bytes == null)
            return "";
        // Each byte becomes two characters, so a 16-byte MD5 digest gives 32 characters. A null
        // array gives "".
        StringBuffer md5str = new StringBuffer(bytes.length * 2);
        for (int i = 0; i < bytes.length; i++) {
            appendHexByte(md5str, bytes[i]);
        }
        return md5str.toString();
    }

    /**
     * These are indexed by download state 0 to 4. This array, themeButtonLabelIds and
     * themeButtonEnabled are read in parallel. Text ids are used when type is 1, and label ids
     * otherwise.
     */
    public static final int[] themeButtonTextIds = new int[] {
            R.string.download_theme, R.string.downloadwaiting, R.string.cancel_download,
            R.string.installing, R.string.downloaded
    };

    public static final int[] themeButtonLabelIds = new int[] {
            R.string.download, R.string.downloadwaiting, R.string.cancel, R.string.installing,
            R.string.downloaded
    };

    /**
     * Only states 0 and 2 leave the button clickable.
     */
    public static final boolean[] themeButtonEnabled = new boolean[] {
            true, false, true, false, false
    };

    /**
     * Indexed by wallpaper state: 0 not downloaded, 1 downloading, 2 file present. Read in
     * parallel with wallpaperButtonEnabled.
     */
    public static final int[] wallpaperButtonTextIds = new int[] {
            R.string.download_wallpaper, R.string.downloading_wallpaper, R.string.apply_wallpaper
    };

    public static final boolean[] wallpaperButtonEnabled = new boolean[] {
            true, false, true
    };

    public static void updateDownloadButton(Context context, Button button, int state, int type,
            int downloadPercent) {
        // -1 is shown as state 0. Any other value outside 0 to 4 throws
        // ArrayIndexOutOfBoundsException on the array reads below.
        if (state == -1) {
            state = 0;
        }

        String text;
        if (1 == type) {
            text = context.getString(themeButtonTextIds[state]);
        } else {
            text = context.getString(themeButtonLabelIds[state]);
        }

        // The enabled flag comes from the theme array whatever the type.
        boolean enabled = themeButtonEnabled[state];
        // In state 2 the percentage is put before the text, e.g. 40 gives "40% " followed by the
        // state text.
        if (state == 2) {
            text = downloadPercent + "% " + text;
        }

        // The text and the enabled flag are set only when they differ from the button's current
        // values.
        if (text != null && !text.equals(button.getText())) {
            button.setText(text);
        }
        if (enabled != button.isEnabled()) {
            button.setEnabled(enabled);
        }
    }

    public static void updateWallpaperButton(Context context, Button button, WallpaperOnlineItem o,
            int downloadPercent) {
        if (button != null) {

            // A file already present for the cover URL gives state 2 without checking the download
            // status. Otherwise only status 105 gives state 1, and every other status gives 0.
            int state = 0;
            if (ThemeUtils.themeFileExists(context, o.getCoverUrl())) {
                state = 2;
            } else {
                int downlodState = DownloadStateHelper.getStatusByUrl(context, o.getCoverUrl(),
                        "wallpaper");
                switch (downlodState) {
                    case 105: // 下载中
                        state = 1;
                        break;

                    default:
                        break;
                }
            }

            String text = context.getString(wallpaperButtonTextIds[state]);
            if (state == 1) {
                // For wallpapers the percentage goes after the text, e.g. 40 gives the text
                // followed by " 40%".
                text += " " + downloadPercent + "%";
            }

            if (text != null && !text.equals(button.getText())) {
                button.setText(text);
            }

            boolean enabled = wallpaperButtonEnabled[state];
            if (enabled != button.isEnabled()) {
                button.setEnabled(enabled);
            }
        }
    }

    public static void sendBroadcastAction(Context context, String action) {
        // Does nothing for a null context or a null or empty action.
        if (context != null && action != null && !"".equals(action)) {
            Intent i = new Intent();
            i.setAction(action);
            context.sendBroadcast(i);
        }
    }

    public static void recycleBitmapDrawable(BitmapDrawable bd, String tag) {
        // Nothing happens when tag is null; its value is not otherwise read.
        if (tag != null) {
            // The bitmap is recycled only if it differs from ImageCache memory entries 0 and 1, so
            // those cached bitmaps stay usable.
            if (bd != null && bd.getBitmap() != null
                    && !bd.getBitmap().equals(ImageCache.getInstance().getFromMemory(0))
                    && !bd.getBitmap().equals(ImageCache.getInstance().getFromMemory(1))) {
                if (!bd.getBitmap().isRecycled()) {
                    bd.getBitmap().recycle();
                }
            }
        }
    }

    private static void appendHexByte(StringBuffer md5str, byte b) {
        // Masking with 0x0f removes the sign extension of the shift. For b = -1, (b >> 4) is -1,
        // and -1 & 0x0f is 15, so both nibbles give "F" and the output is "FF".
        md5str.append("0123456789ABCDEF".charAt((b >> 4) & 0x0f)).append(
                "0123456789ABCDEF".charAt(b & 0x0f));
    }

    public static boolean isNotSupported(Context context) {
        // Always returns false, whatever the context.
        return false;
    }

    public static boolean isRestricted(Context context) {
        // Always returns false, whatever the context.
        return false;
    }

    public static boolean isAppInForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        // Asks for just the most recent task and compares its top activity's package with this
        // app's package.
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = am.getRunningTasks(1);

        String topActivityName = runningTaskInfos.get(0).topActivity.getPackageName();

        // is this app?
        return (!TextUtils.isEmpty(topActivityName) && topActivityName.equals(context
                .getPackageName()));
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Returns true whenever any active network is reported; its connected state is not
        // checked.
        return cm.getActiveNetworkInfo() != null;
    }

    public static boolean isPackageInstalled(PackageManager pm, String packageName) {
        // A package the package manager knows is installed, whether or not it holds group ids.
        try {
            // Flags 0 request no extra data, since only the lookup's success matters.
            // NameNotFoundException means the package is not installed.
            pm.getPackageInfo(packageName, 0);
        } catch (final PackageManager.NameNotFoundException e) {
            return false;
        }

        return true;
    }

    public static ActivityManager.RunningAppProcessInfo getRunningProcessInfo(Context context,
            String processName) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // A null process list gives null. The first process whose name matches, ignoring case, is
        // returned.
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo appProcess : processes) {
            if (appProcess.processName.equalsIgnoreCase(processName)) {
                return appProcess;
            }
        }
        return null;
    }

    /**
     * 0 means not yet measured. Only getScreenAspectRatio sets this, on its first call, and
     * nothing here resets it, so later orientation changes are not reflected.
     */
    private static float cachedScreenRatio = 0;

    /**
     * Like cachedScreenRatio, this is filled on the first call to getScreenWidth and never
     * refreshed afterwards.
     */
    private static int cachedScreenWidth = 0;

    public static Drawable getDrawableWithOverride(Context context, int resId) {
        // Three drawable ids map to override file names in the theme's res folder under the files
        // directory.
        String target = "";
        if (resId == R.drawable.bg_accessory) {
            target = "bg_accessory";
        } else if (resId == R.drawable.bg_masks) {
            target = "bg_masks";
        } else if (resId == R.drawable.ic_launcher_folder) {
            target = "ic_launcher_folder";
        }

        StringBuffer buffer = null;
        // Medium and high density both read the hdpi folder. Extra-high and every other density
        // prefer xhdpi when that folder exists, and fall back to hdpi otherwise.
        switch (LauncherApp.densityDpi) {
            case DisplayMetrics.DENSITY_MEDIUM:
                buffer = new StringBuffer(context.getFilesDir().getAbsolutePath())
                        .append(File.separator).append(
                                "com.baidu.home2/res/drawable-hdpi/");
                break;
            case DisplayMetrics.DENSITY_HIGH:
                buffer = new StringBuffer(context.getFilesDir().getAbsolutePath())
                        .append(File.separator).append(
                                "com.baidu.home2/res/drawable-hdpi/");
                break;
            case DisplayMetrics.DENSITY_XHIGH:
                buffer = new StringBuffer(context.getFilesDir().getAbsolutePath())
                        .append(File.separator).append(
                                "com.baidu.home2/res/drawable-xhdpi/");
                File xhdpiDir = new File(buffer.toString());
                if (!xhdpiDir.exists()) {
                    buffer = new StringBuffer(context.getFilesDir().getAbsolutePath())
                            .append(File.separator).append(
                                    "com.baidu.home2/res/drawable-hdpi/");
                }
                break;
            default:
                buffer = new StringBuffer(context.getFilesDir().getAbsolutePath())
                        .append(File.separator).append(
                                "com.baidu.home2/res/drawable-xhdpi/");
                File defaultXhdpiDir = new File(buffer.toString());
                if (!defaultXhdpiDir.exists()) {
                    buffer = new StringBuffer(context.getFilesDir().getAbsolutePath())
                            .append(File.separator).append(
                                    "com.baidu.home2/res/drawable-hdpi/");
                }
                break;
        }
        // e.g. with an existing xhdpi folder and resId bg_masks, the path becomes
        // .../drawable-xhdpi/bg_masks.png.
        buffer.append(target).append(".png");

        // An override file is decoded and upscaled to the icon size. Otherwise the built-in
        // resource is decoded without scaling.
        if (new File(buffer.toString()).exists()) {
            BitmapDrawable dr = null;
            // If the override file exists but cannot be decoded, the method returns null rather
            // than trying the built-in resource.
            Bitmap bitmap = BitmapFactory.decodeFile(buffer.toString());
            int iconSize = getIconSize(context);
            bitmap = scaleBitmap(bitmap, iconSize, iconSize);

            if (bitmap != null) {
                Resources resource = context.getResources();
                dr = new BitmapDrawable(resource, bitmap);
            }

            if (dr != null) {
                return dr;
            }
        } else {
            BitmapDrawable dr = null;
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId);

            if (bitmap != null) {
                Resources resource = context.getResources();
                dr = new BitmapDrawable(resource, bitmap);
            }

            if (dr != null) {
                return dr;
            }
        }
        return null;
    }

    public static void initBitmapCache(Context context) {
        bitmapDir = context.getCacheDir().getAbsolutePath() + File.separator + "bitmap";
        // Must run before any code relies on ImageCache's disk directory.
        ImageCache.init(bitmapDir);
    }

    public static boolean putLongPreference(Context context, String key, long value) {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        // commit writes synchronously and returns whether the write succeeded.
        return settings.edit().putLong(key, value).commit();
    }

    public static boolean isImageFile(String filePath) {
        // The suffix test ignores case and needs no dot, so "x.PNG" and "xpng" both pass. Any path
        // containing "small" is rejected, e.g. "a/small/x.png" gives false. A null path throws.
        if ((filePath.toLowerCase().endsWith("jpeg")
                || filePath.toLowerCase().endsWith("jpg") || filePath.toLowerCase().endsWith(
                "png") || filePath.toLowerCase().endsWith("bmp"))
                && !filePath.toLowerCase().contains("small")) {
            return true;
        }
        return false;
    }

    public static Drawable getIconDrawable(Context context, int resId) {
        // Returns null when the theme has no icon for this id.
        Bitmap bitmap = getIconBitmapByResId(context, resId);

        BitmapDrawable dr = null;

        if (bitmap != null) {
            Resources resource = context.getResources();
            dr = new BitmapDrawable(resource, bitmap);
        }

        if (dr == null) {
            return null;
        }
        return dr;
    }

    public static String getAppLabel(Context context, String packageName) {
        String appName = null;

        // A string resource listed in ThemeConstants.stringResourceMap takes priority over the
        // installed app's label. An uninstalled package with no entry gives null.
        if (ThemeConstants.stringResourceMap.get(packageName) != null) {
            appName = context.getResources().getString(
                    ThemeConstants.stringResourceMap.get(packageName));

        } else {
            PackageManager pm = context.getPackageManager();
            try {
                ApplicationInfo info = pm.getApplicationInfo(packageName,
                        PackageManager.GET_META_DATA);
                appName = (String) pm.getApplicationLabel(info);
            } catch (PackageManager.NameNotFoundException e) {
            }
        }

        return appName;
    }

    public static HashMap<String, String> parseThemeIconConfig(Context context) {
        HashMap<String, String> map = null;
        XmlResourceParser xmlPullParser = null;

        if (context != null) {
            try {
                xmlPullParser = context.getResources().getXml(R.xml.theme_icons_config);
                int type = xmlPullParser.getEventType();
                // The map is created at START_DOCUMENT. Each <icon> tag adds a lower-cased
                // packageName mapped to its targetName, and a repeated name keeps the later value.
                // A null context gives null. After a parse or IO error, whatever was read so far
                // is returned.
                while (type != XmlPullParser.END_DOCUMENT) {
                    switch (type) {
                        case XmlPullParser.START_DOCUMENT:
                            map = (map == null) ? new HashMap<String, String>() : map;
                            break;
                        case XmlPullParser.START_TAG:
                            if ("icon".equals(xmlPullParser.getName())) {
                                String packageName = xmlPullParser.getAttributeValue(null,
                                        "packageName").toLowerCase();
                                String targetName = xmlPullParser.getAttributeValue(null,
                                        "targetName");
                                map.put(packageName, targetName);
                            }
                            break;
                        default:
                            break;
                    }
                    type = xmlPullParser.next();
                }
                xmlPullParser.close();
            } catch (XmlPullParserException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return map;
    }

    public static boolean isZipFile(String zipFile) {
        boolean ret = false;

        // A ZIP end record is at least 22 bytes, so the search starts at length minus 22.
        final int ENDHDR = 22; /* size of end of central dir */
        final long ENDSIG = 101010256; /* sig needed for ZIP */
        RandomAccessFile raf = null;
        try {
            File zip = new File(zipFile);
            if (zip.isDirectory() || !zip.exists()) {
                return ret;
            }

            raf = new RandomAccessFile(zipFile, "r");
            long end = raf.length() - ENDHDR;
            // Files shorter than 22 bytes cannot hold an end record and give false.
            if (end < 0) {
                return ret;
            }
            // The search moves backwards at most 65536 bytes past the last possible start. For a
            // 100-byte file, end is 78 and stop is 0, so offsets 78 down to 0 are tried.
            long stop = Math.max(0, end - 65536);

            do {
                raf.seek(end);
                // readInt reads big-endian. reverseBytes turns it into the little-endian value
                // stored in the file before comparing it with ENDSIG.
                if (Integer.reverseBytes(raf.readInt()) == ENDSIG) {
                    return true;
                }
            } while (--end >= 0 && end >= stop);

            return ret;

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (raf != null) {
                try {
                    raf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return ret;
    }

    public static int getIconSize(Context context) {
        if (context != null) {
            // getDimension returns pixels, and the cast drops the fraction. Without a context the
            // method returns 82.
            return (int) context.getResources().getDimension(R.dimen.app_icon_size);
        } else {
            return 82;
        }
    }

    public static String cleanText(String text) {
        if (text != null && !"".equals(text)) {
            // Every newline is removed, not only those at the ends, and then the ends are trimmed,
            // e.g. " a\nb " gives "ab". Null or empty text gives "".
            return text.replace("\n", "").trim();
        } else {
            return "";
        }
    }

    public static void scanMediaFile(Context context, String atPath) {
        // The path is joined to the scheme as is, without encoding.
        Uri uri = Uri.parse("file://" + atPath);
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
    }

    public static boolean isSystemResourcePath(String path) {
        // Each test matches anywhere in the path, e.g. "themes/fonts/a.ttf" gives true. Null or
        // empty gives false.
        if (path != null && !"".equals(path)
                && (path.contains("lockscreen") || path.contains("statusbar")
                        || path.contains("fonts") || path.contains("lockwallpaper") || path
                            .contains("ringtones"))) {
            return true;
        } else {
            return false;
        }
    }

    public static Boolean isBlank(String targetString) {
        // True only for null or ""; a string of spaces gives false. The result is a boxed Boolean.
        return !(targetString != null && !targetString.equals("")) ? true : false;
    }

    public static String getThemeFileName(String packageName) {
        // Keeps only the last "/" segment and adds ".mtz" unless the name already ends in ".mtz"
        // or ".btp". e.g. "a/b/pkg" gives resourcePath + "pkg.mtz", and "x/t.btp" gives
        // resourcePath + "t.btp". With no "/", the whole string is used.
        return !packageName.endsWith(".mtz") && !packageName.endsWith(".btp") ? ThemeConstants
                .getThemeResourcePath()
                + packageName.substring(packageName.lastIndexOf("/") + 1) + ".mtz"
                : ThemeConstants.getThemeResourcePath()
                        + packageName.substring(packageName.lastIndexOf("/") + 1);
    }

    public static int parseNonNegativeInt(String v) {
        int i = 0;
        try {
            // Integer.parseInt throws NumberFormatException for null as well as for bad text, so
            // both give 0. Negatives are clamped: "-5" gives 0, "12" gives 12.
            i = Integer.parseInt(v);
            i = i < 0 ? 0 : i;
        } catch (NumberFormatException ne) {
            ne.printStackTrace();
        }
        return i;
    }

    public static float getScreenAspectRatio(Context context) {
        if (cachedScreenRatio == 0) {
            final Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                    .getDefaultDisplay();
            final DisplayMetrics metrics = new DisplayMetrics();
            display.getMetrics(metrics);
            // Height over width in the orientation of the first call, e.g. 1080x1920 gives about
            // 1.78.
            cachedScreenRatio = ((float) metrics.heightPixels / (float) metrics.widthPixels);
        }

        return cachedScreenRatio;
    }

    public static int getScreenWidth(Context context) {
        if (cachedScreenWidth == 0) {
            final Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                    .getDefaultDisplay();
            // Measured once; a width of 0 would be measured again on the next call.
            cachedScreenWidth = display.getWidth();
        }

        return cachedScreenWidth;
    }

    public static int getPackageRank(String path) {
        int rank = -1;
        if (path != null && !"".equals(path)) {
            // Takes the segment after the last File.separator. A path with no separator uses the
            // whole string.
            String packageName = path.substring(path.lastIndexOf(File.separator) + 1, path.length());
            // One fixed package name ranks 1, names listed in ThemeConstants.defaultThemeFiles
            // rank 100, and all others rank 1000. Null or empty paths give -1.
            if (packageName.equals("com.baidu.lightos")) {
                rank = 1;
            } else {
                if (isInKnownList(packageName)) {
                    rank = 100;
                } else {
                    rank = 1000;
                }
            }
        }
        return rank;
    }

    public static boolean isInKnownList(String packageName) {
        if (packageName != null && !"".equals(packageName)) {
            // The match is exact and case-sensitive. Null or empty names give false.
            for (String n : ThemeConstants.defaultThemeFiles) {
                if (n.equals(packageName)) {
                    return true;
                }
            }
            return false;
        } else {
            return false;
        }
    }
}
