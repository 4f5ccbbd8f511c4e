/*
 * Imports theme archives and a theme shipped as assets into the theme content provider, and keeps
 * that provider in step with files on disk and installed packages. For an archive, installThemes
 * reads description.xml through readDescription and parseDescription, clears a changed record with
 * updateThemeIfChanged, checks for an existing key, unpacks with unzipTheme, picks previews with
 * scanThemeEntries and groups entries with listThemeEntries. It then writes one theme row and its
 * component rows, and notifyParseStatus broadcasts the result. Theme rows and component rows are
 * linked by theme_id, and both carry a key made of the cleaned title followed by the cleaned
 * version. The cleanup methods remove records whose package, unpacked directory or item file is
 * gone, and the item methods maintain the separate wallpaper item table.
 */
package com.baidu.launcher.thememanager.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.view.Gravity;
import android.widget.Toast;

import com.baidu.launcher.R;
import com.baidu.launcher.app.Launcher;
import com.baidu.launcher.http.DownloadQueue2;
import com.baidu.launcher.thememanager.transport.DownloadStateHelper;
import com.baidu.launcher.thememanager.model.ItemStats;
import com.baidu.launcher.thememanager.model.LocalThemeInfo;
import com.baidu.launcher.thememanager.service.FetchThemeDataService;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Utility functions and resources for themes
 * 
 */

public class ThemeUtils {

    /**
     * Extensions accepted by isThemeFile, compared exactly: no leading dot, and lower case only.
     */
    private static final String[] themeFileTypes = new String[] {
            "mtz", "btp"
    };

    /**
     * Top-level directory names of a theme archive; installThemes passes them to scanThemeEntries
     * as its paths argument.
     */
    private static final String[] themeDirNames = new String[] {
            "lockscreen", "icons", "statusbar", "fonts",
            "wallpaper", "lock_wallpaper"
    };

    /**
     * Extensions accepted by hasImageExtension; the match is case-sensitive, so "PNG" does not
     * count.
     */
    private static final String[] imageExtensions = new String[] {
            "jpg", "png"
    };

    /**
     * The single extension accepted by hasJpgExtension, so "jpeg" does not count.
     */
    private static final String[] jpgExtensions = new String[] {
            "jpg"
    };

    // Directories whose files are listed one by one instead of as a single component
    private static ArrayList<String> previewDirs = new ArrayList<String>();

    static {
        // listThemeEntries compares the whole remembered directory path against these names, so
        // only a top-level "wallpaper/" directory matches; a nested "icons/wallpaper/" directory
        // is collapsed into "icons" like any other.
        previewDirs.add("wallpaper");
        previewDirs.add("preview");
        previewDirs.add("fonts");
        previewDirs.add("ringtones");
    }

    /**
     * Find theme id in db by full path
     * 
     * @param context caller context
     * @param path full path
     * @return theme id or -1
     */
    public static int findIdByPath(Context context, String path) {
        // Stays -1 when no row matches or anything throws, so callers can treat -1 as not found.
        int themeId = -1;
        Cursor c = null;
        StringBuffer sb = new StringBuffer(" path=?");
        try {
            String[] projection = new String[] {
                "_id"
            };

            // The path is bound as a selection argument and must equal the stored path column
            // exactly; findIdByEncodedPath cleans the path before matching instead.
            c = context.getContentResolver().query(ThemeConstants.themeUri, projection,
                    sb.toString(), new String[] {
                        path
                    }, null);
            // Only the first row is read, and no sort order is given, so with duplicate paths the
            // id is whichever row the provider returns first.
            if (c != null && c.getCount() > 0) {
                c.moveToFirst();
                themeId = c.getInt(c.getColumnIndex("_id"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return themeId;
    }

    /**
     * Find theme id in db by title and version
     * 
     * @param context caller context
     * @param title theme title
     * @param version theme version
     * @return theme id or -1
     */
    public static int findIdByKey(Context context, String title, String version) {
        // Theme rows are written by installThemes and importBuiltinTheme with key cleanText(title)
        // + cleanText(version), so the lookup rebuilds the same concatenation: a cleaned title T
        // and version V are matched against the key TV.
        String encodedTitle = ThemeUtils2.cleanText(title);;
        String encodedVersion = ThemeUtils2.cleanText(version);;
        int themeId = -1;
        StringBuffer selection = new StringBuffer("key=?");
        String[] projection = new String[] {
            "_id"
        };
        // The query runs outside the try block, so an exception from the provider reaches the
        // caller instead of yielding -1; only errors while reading the cursor fall back to -1.
        Cursor c = context.getContentResolver().query(ThemeConstants.themeUri, projection,
                selection.toString(), new String[] {
                    encodedTitle + encodedVersion
                }, null);
        try {
            if (c != null && c.getCount() > 0) {
                if (c.moveToFirst()) {
                    themeId = c.getInt(c.getColumnIndex("_id"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return themeId;
    }

    /**
     * Inserts one row into the wallpaper item table. params are read by position as category,
     * original, thumbnail and path, so fewer than four values throw
     * ArrayIndexOutOfBoundsException. Returns the provider's URI for the new row, or null when
     * path is null, in which case nothing is written. onDownloadComplete passes only the path, as
     * (null, null, null, item), so its rows get item_type, item_size and item_path alone.
     */
    public static Uri insertItem(Context context, int itemType, int size, String...params) {
        ContentResolver resolver = context.getContentResolver();
        Uri resultUri = null;
        ContentValues cv = new ContentValues();
        String category = params[0];
        String original = params[1];
        String thumbnail = params[2];
        String path = params[3];
        if (path != null) {
            // Optional columns are left out of the row when null instead of being stored as null.
            if (category != null) {
                cv.put("category_name", category);
            }
            if (original != null) {
                cv.put("item_original", original);
            }
            if (thumbnail != null) {
                cv.put("item_thumbnail", thumbnail);
            }
            cv.put("item_type", itemType);
            cv.put("item_size", size);
            cv.put("item_path", path);
            resultUri = resolver.insert(ThemeConstants.wallpaperUri, cv);
        }
        return resultUri;
    }

    /**
     * Returns every non-empty text node of the document in reading order, ignoring tags and
     * attributes. Text that is only whitespace between tags is still kept, because only the empty
     * string is filtered. On a parse or read error the texts gathered so far are returned. The
     * stream is closed in every case, so callers must not reuse it; importBuiltinTheme feeds it
     * component_list.xml.
     */
    public static ArrayList<String> parseXmlTexts(InputStream in, Context context) {
        ArrayList<String> list = new ArrayList<String>();
        if (in != null) {
            try {
                XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
                factory.setNamespaceAware(true);
                XmlPullParser xpp = factory.newPullParser();
                // A null encoding lets the parser detect the encoding from the XML declaration or
                // the stream itself.
                xpp.setInput(in, null);
                int eventType = xpp.getEventType();
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    switch (eventType) {
                        case XmlPullParser.START_DOCUMENT: {
                            break;
                        }
                        case XmlPullParser.START_TAG: {
                            break;
                        }
                        case XmlPullParser.TEXT: {
                            if (xpp.getText() != null && !"".equalsIgnoreCase(xpp.getText())) {
                                list.add(xpp.getText());
                            }
                            break;
                        }
                        case XmlPullParser.END_TAG: {
                            break;
                        }
                        default:
                            break;
                    }
                    eventType = xpp.next();
                }
            } catch (XmlPullParserException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return list;
    }

    /**
     * Builds the entry names that installThemes turns into component rows. It walks entries in
     * archive order and relies on a directory entry coming before its files: the directory is
     * remembered, then files under it are either listed by full name (directories in previewDirs)
     * or collapsed into their top-level directory name, written once. For example "icons/",
     * "icons/a.png", "icons/res/", "icons/res/b.png", "wallpaper/", "wallpaper/w.jpg",
     * "description.xml" yields ["icons", "wallpaper/w.jpg", "description.xml"].
     */
    public static ArrayList<String> listThemeEntries(ZipFile zf) {
        Enumeration<? extends ZipEntry> entries = zf.entries();
        ArrayList<String> filesInTheme = new ArrayList<String>();
        HashSet<String> writtenDirs = new HashSet<String>();
        String skipDir = null;
        while (entries.hasMoreElements()) {
            try {
                ZipEntry entry = entries.nextElement();
                String path = null;
                if (entry.isDirectory()) {
                    // Remember the directory; its files are grouped below
                    path = entry.getName();
                    // A directory entry name ends with "/", so this strips the trailing slash:
                    // "icons/res/" becomes "icons/res".
                    skipDir = path.substring(0, path.lastIndexOf("/"));
                } else {
                    // This is a file entry
                    path = entry.getName();
                    // Files with no remembered directory, or outside it, are listed by full name
                    // and end the grouping. An archive without directory entries therefore lists
                    // every file individually, so "icons/a.png" stays "icons/a.png".
                    if (skipDir == null || !path.startsWith(skipDir)) {
                        filesInTheme.add(path);
                        skipDir = null; // reset
                        continue;
                    }
                    // Exact match on the whole remembered path, so "wallpaper" qualifies but
                    // "icons/wallpaper" does not.
                    if (previewDirs.indexOf(skipDir) != -1) {
                        filesInTheme.add(path);
                        continue;
                    }
                    // Other directories are listed once by their top-level name
                    int sep = skipDir.indexOf("/");
                    // Keeps the part before the first slash: "icons/res" gives "icons", and
                    // "icons" stays "icons".
                    String skip = (sep == -1 ? skipDir : skipDir.substring(0, sep));
                    // writtenDirs makes each top-level directory appear once even when several of
                    // its subdirectories are visited.
                    if (!writtenDirs.contains(skip)) {
                        writtenDirs.add(skip);
                        filesInTheme.add(skip);
                    }
                }
            } catch (Exception e) {
                // Any failure discards the whole listing; installThemes treats null like an empty
                // list and stores no rows for that archive.
                return null;
            }
        }
        return filesInTheme;
    }

    /**
     * Parses an InputStream to an XML and returns the description as a hash map
     * 
     * @param in InputStream
     * @return HashMap<String, String>
     */
    public static HashMap<String, String> parseDescription(InputStream in, final Context context,
            final String item) {
        // Builds a flat map from element name to the text seen last before that element's end tag;
        // nesting and attributes are ignored. For <theme><title>Blue</title></theme> the title end
        // tag stores title -> "Blue" and clears the pending text, so the theme end tag stores
        // theme -> null. Because the pending text is cleared after every end tag, an empty element
        // such as <author></author> maps to null, and a repeated element keeps its last value.
        HashMap<String, String> outMap = new HashMap<String, String>();
        if (in != null) {
            try {
                XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
                factory.setNamespaceAware(true);
                XmlPullParser xpp = factory.newPullParser();
                xpp.setInput(in, null);
                int eventType = xpp.getEventType();
                String key = new String();
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    switch (eventType) {
                        case XmlPullParser.START_DOCUMENT: {
                            break;
                        }
                        case XmlPullParser.START_TAG: {
                            break;
                        }
                        case XmlPullParser.TEXT: {
                            key = xpp.getText(); // The next end tag will use this text
                            break;
                        }
                        case XmlPullParser.END_TAG: {
                            String value = key;
                            key = xpp.getName();
                            outMap.put(key, value);
                            key = null;
                            break;
                        }
                        default:
                            break;
                    }
                    eventType = xpp.next();
                }
            } catch (XmlPullParserException e) {
                // A malformed description makes the archive at item unusable: its download record
                // under the "theme/ICON" destination is removed and the file at item is deleted.
                // When item is null or empty, as for the built-in theme, nothing is deleted. The
                // returned map still holds whatever was parsed before the error.
                if (item != null && !item.equals("")) {
                    DownloadStateHelper.removeDownload(context,
                            DownloadStateHelper.getIdByDest(context, item, "theme/ICON"));
                    ThemeFileUtil.deleteRecursive(new File(item));
                }
                e.printStackTrace();
            } catch (IOException e) {
                // A read error only logs; unlike a parse error, it keeps the archive.
                e.printStackTrace();
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return outMap;
    }

    // Picks the lowest "preview_launcher" entry as default thumbnail and the
    // first "icons" entry as icons preview
    private static HashMap<String, String> pickDefaultThumbs(InputStream in,
            ArrayList<String> list, Context context) {
        // Only names containing "preview_launcher" compete for the default thumbnail, and the
        // smallest in String.compareTo order wins. For ["preview_launcher_2.png",
        // "preview_launcher_0.png", "preview_icons.png"], defaultThumb ends as
        // "preview_launcher_0.png" and icons as "preview_icons.png".
        HashMap<String, String> outMap = new HashMap<String, String>();
        String selectedThumb = null;
        String selectedIcons = "";
        for (String s : list) {
            // A name holding both markers is only considered as a thumbnail, because every
            // preview_launcher name ends its iteration in this branch.
            if (s.indexOf("preview_launcher") != -1) {
                // NO existing element
                if (outMap.get("defaultThumb") == null) {
                    selectedThumb = s;
                    outMap.put("defaultThumb", selectedThumb);
                    continue;
                }
                // The existing is not preview_launcher thing
                if (outMap.get("defaultThumb").indexOf("preview_launcher") == -1) {
                    selectedThumb = s;
                    outMap.put("defaultThumb", selectedThumb);
                    continue;
                }

                if (s.compareTo(selectedThumb) < 0) {
                    selectedThumb = s;
                    outMap.put("defaultThumb", selectedThumb);
                    continue;
                }
                continue;
            }
            // Only the first name containing "icons" is kept; once selectedIcons is set, later
            // matches are ignored.
            if ("".equals(selectedIcons) && s.indexOf("icons") != -1) {
                selectedIcons = s;
                outMap.put("icons", selectedIcons);
            }
        }
        return outMap;
    }

    public static HashMap<String, String> readDescription(ZipFile zip, Context context,
            String path) {
        // Returns null when the archive has no description.xml at its root or its stream cannot be
        // opened, which installThemes reports as a parse failure. Otherwise it returns
        // parseDescription's map, which may be empty. The archive path is passed on so that a
        // malformed description deletes the archive.
        ZipEntry entry = zip.getEntry("description.xml");
        HashMap<String, String> desMap = null;
        if (entry != null) {
            InputStream is = null;
            try {
                is = zip.getInputStream(entry);
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (is == null) {
                return desMap;
            }
            desMap = ThemeUtils.parseDescription(is, context, path);
        }
        return desMap;
    }

    /**
     * Scans the entries of a theme archive for preview images and wallpapers
     */
    private static HashMap<String, String> scanThemeEntries(final ZipFile zip, final String item,
            final String[] paths,
            final boolean fill) {
        // Names containing "preview/" feed the default thumbnail and the component previews. Names
        // containing "wallpaper/" outside that branch feed the two wallpaper keys. The keys
        // produced are defaultThumb, lockscreen, icons, fonts, com.android.systemui, wallpaper and
        // lockwallpaper. Each is set at most once, except defaultThumb. installThemes matches the
        // other keys against component names and attaches each value as that component's preview.
        HashMap<String, String> outMap = new HashMap<String, String>();
        if (zip != null) {
            InputStream in = null;
            // Find real thumbnails first
            String defaultThumb = "";
            String lockscreen = "";
            String icons = "";
            String statusbar = "";
            String fonts = "";
            String wallpaper = "";
            String lockwallpaper = "";
            try {
                Enumeration<? extends ZipEntry> entries = zip.entries();
                while (entries.hasMoreElements()) {
                    ZipEntry entry = entries.nextElement();
                    if (entry.isDirectory()) {
                        continue;
                    }
                    // The test is a substring search, so the directory's position does not matter:
                    // "a/preview/x.png" matches too.
                    if (entry.getName().indexOf("preview/") != -1) {
                        String name = entry.getName();
                        // Priority for defaultThumb: a preview_launcher name replaces anything
                        // else, and after that only a smaller preview_launcher name replaces it.
                        // Trace for "preview/a.jpg", "preview/preview_launcher_1.jpg",
                        // "preview/preview_launcher_0.jpg": a.jpg is taken first, launcher_1
                        // replaces it, and launcher_0 wins because it compares smaller.
                        if (name.indexOf("preview_launcher") != -1) {
                            if (outMap.get("defaultThumb") == null) {
                                defaultThumb = name;
                                outMap.put("defaultThumb", defaultThumb);
                            } else {
                                // The existing is not preview_launcher thing
                                if (outMap.get("defaultThumb").indexOf("preview_launcher") == -1) {
                                    defaultThumb = name;
                                    outMap.put("defaultThumb", defaultThumb);
                                } else if (name.compareTo(defaultThumb) < 0) {
                                    defaultThumb = name;
                                    outMap.put("defaultThumb", defaultThumb);
                                }
                            }
                        } else if (name.indexOf("preview/") != -1) {
                            // Any other preview file becomes the default only while the current
                            // one contains neither "preview_launcher" nor "preview_". So
                            // "preview/b.jpg" can replace "preview/a.jpg", but only a
                            // preview_launcher name can replace "preview/preview_icons.jpg".
                            if (defaultThumb.indexOf("preview_launcher") == -1
                                    && defaultThumb.indexOf("preview_") == -1) {
                                defaultThumb = name;
                                outMap.put("defaultThumb", defaultThumb);
                            }
                        } else if ("".equals(defaultThumb)) {
                            if (name.indexOf("wallpaper") != -1) {
                                defaultThumb = name;
                                outMap.put("defaultThumb", defaultThumb);
                            }
                        }
                        // get lockscreen
                        if ("".equals(lockscreen)) {
                            if (name.indexOf("lockscreen") != -1) {
                                lockscreen = name;
                                outMap.put("lockscreen", lockscreen);
                            }
                        }
                        // get icons
                        if ("".equals(icons)) {
                            if (name.indexOf("icons") != -1) {
                                icons = name;
                                outMap.put("icons", icons);
                            }
                        }
                        // get fonts
                        if ("".equals(fonts)) {
                            if (name.indexOf("fonts") != -1) {
                                fonts = name;
                                outMap.put("fonts", fonts);
                            }
                        }
                        // statusbar
                        if ("".equals(statusbar)) {
                            if (name.indexOf("statusbar") != -1) {
                                statusbar = name;
                                // The status bar preview is stored under "com.android.systemui",
                                // so it only attaches to a component with exactly that name in
                                // installThemes.
                                outMap.put("com.android.systemui", statusbar);
                            }
                        }
                        // Preview files never reach the wallpaper checks, even when their name
                        // also contains "wallpaper/".
                        continue;
                    }
                    if (entry.getName().indexOf("wallpaper/") != -1) {
                        String name = entry.getName();
                        // "lock_wallpaper/" also contains "wallpaper/", so the lock_wallpaper test
                        // separates the two keys. "wallpaper/default.jpg" fills wallpaper,
                        // "wallpaper/lock_wallpaper.jpg" fills lockwallpaper, and later names of
                        // the same kind are ignored.
                        if ("".equals(wallpaper) && name.indexOf("wallpaper") != -1
                                && name.indexOf("lock_wallpaper") == -1) {
                            wallpaper = name;
                            outMap.put("wallpaper", name);
                        } else if ("".equals(lockwallpaper) && name.indexOf("lock_wallpaper") != -1) {
                            lockwallpaper = name;
                            outMap.put("lockwallpaper", name);
                        }
                    }

                }
            } catch (IllegalStateException e) {
                // ZipFile throws IllegalStateException once it is closed; the keys gathered before
                // that point are still returned.
                e.printStackTrace();
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return outMap;
    }

    /**
     * Removes theme records whose package or unpacked files are gone
     */
    public static void removeStaleEntries(final Context context) {

        // Walks every theme row once. Rows typed above 100 keep a package name in path; they are
        // dropped with their component rows when that package is not installed. Other rows are
        // dropped through ThemeApplyHelper.deleteTheme when the directory built from their key is
        // missing.
        String[] projection = new String[] {
                "_id", "key", "path", "theme_type"
        };
        Cursor c = null;
        try {

            c = context.getContentResolver().query(ThemeConstants.themeUri,
                    projection, null, null, null);
            if (c != null && c.getCount() > 0) {
                if (c.moveToFirst()) {
                    do {
                        int id = c.getInt(c.getColumnIndex("_id"));
                        String key = c.getString(c.getColumnIndex("key"));
                        String path = c.getString(c.getColumnIndex("path"));
                        int type = c.getInt(c.getColumnIndex("theme_type"));
                        // theme_type above 100 marks themes that come from an installed package
                        if (type > 100) {
                            if (!ThemeUtils.isPackageInstalled(context, path)) {
                                // The theme row goes first, then its component rows; both clauses
                                // use the integer id from the cursor quoted as a literal.
                                StringBuffer whereClause = new StringBuffer("_id='"
                                        + id
                                        + "'");
                                context.getContentResolver().delete(ThemeConstants.themeUri,
                                        whereClause.toString(), null);
                                StringBuffer selection = new StringBuffer(
                                        "theme_id='" + id + "'");
                                context.getContentResolver().delete(ThemeConstants.themeContentUri,
                                        selection.toString(), null);
                            }
                        } else {
                            // buildThemePath(key, null) is the same path that deleteTheme removes
                            // for a key; its absence marks the record as having no unpacked files.
                            if (!ThemeFileUtil.fileExists(ThemeFileUtil.buildThemePath(key, null))) {
                                ThemeApplyHelper.deleteTheme(context, id, key, path);
                                File archive = new File(path);
                                // Only when the archive is still on disk as a regular file is its
                                // path broadcast with the open-file action; a directory at that
                                // path does not qualify.
                                if (archive.exists() && archive.isFile()) {
                                    Intent sendIntent = new Intent();
                                    sendIntent.setAction("com.baidu.thememanager.ui.openfile");
                                    sendIntent.putExtra("com.baidu.thememanager.extra.downloadpath", path);
                                    context.sendBroadcast(sendIntent);
                                }
                            }
                        }
                    } while (c.moveToNext());
                }
            } else {
                // A missing or empty cursor is only logged; the two flags show whether a cursor
                // came back and whether it had rows.
                ThemeLog.logDebug("ThemeUtils",
                        "cursor = " + (c != null) + "," + (c != null && c.getCount() > 0));
            }
        } catch (Exception e) {
            // Any exception stops the walk, and rows not yet visited stay untouched.
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
        }
    }

    /**
     * Delete a theme by id and key
     */
    public static void deleteTheme(final Context context, final int id, final String key) {
        // Deletes the theme row, then every component row with the same theme_id, then the
        // unpacked directory for the key. A null or empty key skips the file deletion, so only the
        // records are removed.
        StringBuffer whereClause = new StringBuffer("_id='" + id + "'");
        context.getContentResolver().delete(ThemeConstants.themeUri, whereClause.toString(), null);
        StringBuffer selection = new StringBuffer(
                "theme_id='" + id + "'");
        context.getContentResolver().delete(ThemeConstants.themeContentUri, selection.toString(),
                null);
        if (key != null && !"".equals(key)) {
            ThemeFileUtil.deleteRecursive(new File(ThemeFileUtil.buildThemePath(key, null)));
        }
    }

    /**
     * Always broadcasts the parse status with the archive path and result, where ret is the new or
     * existing theme id, or -1 on failure. Only a result of 0 or more with download equal to 2
     * also sends the download status broadcast with the title; ret -1 with download 2 sends the
     * parse status alone.
     */
    private static void notifyParseStatus(final Context context, int ret, String title, String path,
            final int download) {
        Intent inIntent = new Intent("com.baidu.thememanager.ui.parsestatus");
        inIntent.putExtra("com.baidu.thememanager.extra.filepath", path);
        inIntent.putExtra("com.baidu.thememanager.extra.insertresult", ret);
        context.sendBroadcast(inIntent);
        if (ret > -1) {
            if (download == 2) {
                DownloadStateHelper.sendStatusBroadcast(context, ret, title, path);
            }
        }
    }

    /**
     * Imports a theme shipped as assets inside res: the description comes from
     * theme/description.xml, preview names from preview_list.xml and component names from
     * component_list.xml. path is stored as the theme path with theme_type 101, so
     * removeStaleEntries and removeDownloadedThemes later treat it as a package name. Nothing is
     * written and no status is sent when the description cannot be opened, the title is missing,
     * the key already exists, or a list asset cannot be opened.
     */
    public static void importBuiltinTheme(Context context, Resources res, String path,
            int download) {
        ContentValues cv;
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        String title, uiVersion, version, author, designer, themeSize, dateModify = "";
        HashMap<String, String> desMap = null;
        int ret = -1;
        try {
            desMap = ThemeUtils.parseDescription(res.getAssets().open("theme/description.xml"),
                    context, null);
        } catch (IOException e) {
            e.printStackTrace();
            desMap = null;
            return;
        }
        // A missing element gives null from the map; title is the only value checked before
        // inserting.
        title = ThemeUtils2.cleanText(desMap.get("title"));
        uiVersion = ThemeUtils2.cleanText(desMap.get("uiVersion"));
        version = ThemeUtils2.cleanText(desMap.get("version"));
        author = ThemeUtils2.cleanText(desMap.get("author"));
        designer = ThemeUtils2.cleanText(desMap.get("designer"));
        themeSize = ThemeUtils2.cleanText(desMap.get("themesize"));
        dateModify = ThemeUtils2.cleanText(desMap.get("datemodify"));

        // The lookup holds the FetchThemeDataService class lock, the same lock onDownloadComplete
        // uses; installThemes locks on the context instead.
        synchronized (FetchThemeDataService.class) {
            ret = ThemeUtils.findIdByKey(context, title, version);
        }

        // An existing key ends the import without a broadcast, so importing the same built-in
        // theme again does nothing.
        if (title == null || ret != -1) {
            return;
        }
        // preview list
        ArrayList<String> previewXmlChildNodes = null;
        ArrayList<String> componentList;
        HashMap<String, String> previewMap;
        try {
            InputStream in = res.getAssets().open("preview_list.xml");
            // Preview names come from the text nodes of preview_list.xml and component names from
            // those of component_list.xml; both parsers close their streams.
            previewXmlChildNodes = ThemeUtils.parseXmlTextNodes(in, context);
            componentList = ThemeUtils.parseXmlTexts(
                    res.getAssets().open("component_list.xml"),
                    context);
            // previewMap holds defaultThumb, plus an icons entry when a listed name contains
            // "icons"; that entry attaches only to a component named exactly "icons".
            previewMap = ThemeUtils.pickDefaultThumbs(
                    in, previewXmlChildNodes, context);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        String defaultString = "";
        if (previewMap.get("defaultThumb") == null) {
            defaultString = "";
        } else {
            defaultString = previewMap.get("defaultThumb");
        }
        cv = new ContentValues();
        cv.put("title", title);
        cv.put("path", path);
        cv.put("uiVersion", uiVersion);
        cv.put("version", version);
        cv.put("author", author);
        cv.put("key",
                ThemeUtils2.cleanText(title) + ThemeUtils2.cleanText(version));
        cv.put("designer", designer);
        cv.put("themesize", themeSize);
        cv.put("datemodify", dateModify);
        cv.put("themeid", -1);
        // The thumbnail is rooted at the package path: path "pkg" with default
        // "preview_launcher_0.jpg" gives "pkg/theme/preview/preview_launcher_0.jpg". Without any
        // preview_launcher name it ends with "/theme/preview/".
        cv.put("thumbnail",
                path + "/theme/preview/" + defaultString);
        // Removing defaultThumb keeps it from matching a component that happens to be named
        // "defaultThumb".
        if (!"".equals(defaultString)) {
            previewMap.remove("defaultThumb");
        }
        cv.put("theme_level", ThemeUtils2.getPackageRank(path));
        cv.put("theme_type", 101);

        Uri uri = context.getContentResolver().insert(ThemeConstants.themeUri, cv);
        int newId = -1;
        String lastPath;

        // The new id is the last segment of the inserted row's URI. If the insert returns null or
        // a non-numeric segment, newId stays -1 and is used both as theme_id and as the reported
        // status.
        try {
            lastPath = uri.getLastPathSegment();
            newId = Integer.parseInt(lastPath);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Map<String, ContentValues> hs = new HashMap<String, ContentValues>();
        String zipEntryName, component;
        // Each listed name becomes its own component with theme_level 1000. A name listed twice
        // keeps only its first row, and a matching preview goes to that first row only.
        for (int i = 0; i < componentList.size(); i++) {
            zipEntryName = componentList.get(i);
            component = zipEntryName;
            cv = new ContentValues();
            cv.put("theme_id", newId);
            cv.put("key",
                    title + version);
            cv.put("title", title);
            cv.put("path", path);
            cv.put("theme_level", 1000);
            cv.put("theme_type",
                    101);
            cv.put("component", component);
            String key = cv.get("component").toString();
            if (previewMap.containsKey(key)) {
                cv.put("preview", previewMap.get(key));
                previewMap.remove(key);
            }
            if (!hs.containsKey(cv.get("component").toString())) {
                hs.put(cv.get("component").toString(), cv);
            }
        }

        // Rows are copied into the array in HashMap key order, so components are inserted in no
        // particular order, not in list order.
        Set<String> hsSet = new HashSet<String>();
        hsSet = hs.keySet();
        if (!hsSet.isEmpty()) {
            ContentValues[] contentValues = new ContentValues[hsSet.size()];
            Iterator<String> iterator = hsSet.iterator();
            int i = 0;
            while (iterator.hasNext()) {
                String mapkey = iterator.next();
                contentValues[i] = hs.get(mapkey);
                i++;
            }
            context.getContentResolver().bulkInsert(ThemeConstants.themeContentUri,
                    contentValues);
        }
        notifyParseStatus(context, newId, title, path, download);
    }

    /**
     * Download completion work
     */
    public static void onDownloadComplete(final Context context, final String item,
            final int touch) {
        // Records a downloaded file in the wallpaper item table at most once. The existing-path
        // check holds the same class lock as importBuiltinTheme's key lookup. item must be
        // non-null, because startsWith(item) throws on null.
        int tsize;
        boolean isimage, exists;
        synchronized (FetchThemeDataService.class) {
            exists = ThemeUtils.hasItemPath(context, item);
        }
        // The literal preview name is tested with startsWith(item), so this branch runs when item
        // equals that name or is a leading part of it. It skips the size and image checks and
        // inserts item type 4 with a fixed size of 400. When the name is already stored, control
        // falls to the else branch, where the !exists test stops a second insert.
        if (!exists && "wallpaper_preview.jpg".startsWith(item)) {
            ThemeUtils.insertItem(context, 4,
                    400, null, null, null, item);
        } else {
            File file = new File(item);
            // Size is in kilobytes; a file of 10 KB or less, such as an 8 KB jpg, is not recorded.
            tsize = ThemeFileUtil.getFileSizeKb(file);
            isimage = ThemeFileUtil.isImageFile(item);
            ThemeLog.logDebug("ThemeUtils", "isImage == " + isimage);
            if (!exists && item != null && file.exists() && tsize > 10 && isimage) {
                ThemeUtils
                        .insertItem(context, 5, tsize, null, null,
                                null,
                                item);
                // A centered toast confirms the download only when touch is 2.
                if (touch == 2) {
                    Toast toast = Toast.makeText(context, R.string.downloaded_success,
                            Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
                // The media scan runs only after a successful insert.
                ThemeUtils2.scanMediaFile(context, item);
            }
        }
    }

    /**
     * Deletes the theme stored for the given path when its modification time changed
     */
    public static void updateThemeIfChanged(final Context context, final String zipFullName,
            final long mtime) {
        // Compares mtime with the stored datemodify of the first row whose path equals
        // zipFullName; both are in seconds, as listThemeFiles produces them. Any difference, such
        // as stored 500 against current 520, removes the theme row, its component rows and its
        // unpacked directory through deleteTheme. The findIdByKey that follows in installThemes
        // then misses, and the archive is imported again. No matching row leaves everything as it
        // is.
        int id = -1;
        String key;
        StringBuffer selection = new StringBuffer("path=?");
        String[] projection = new String[] {
                "_id", "key", "datemodify"
        };
        Cursor c = null;

        try {
            c = context.getContentResolver().query(ThemeConstants.themeUri, projection,
                    selection.toString(), new String[] {
                        zipFullName
                    }, null);

            if (c != null && c.getCount() > 0) {
                if (c.moveToFirst()) {
                    id = c.getInt(c.getColumnIndex("_id"));
                    key = c.getString(c.getColumnIndex("key"));
                    long mtimeBase = c.getLong(c.getColumnIndex("datemodify"));
                    if (mtime != mtimeBase) {
                        ThemeUtils.deleteTheme(context, id, key);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
        }
    }

    /**
     * Installs the given theme archives into the theme database
     */
    public static void installThemes(final Context context, final List<ItemStats> fullPathList,
            final int download) {
        // Processes each archive in list order and reports its outcome with notifyParseStatus,
        // except in the cases noted below. The try block wraps the whole loop, so an exception
        // ends the call and later archives in the list are not processed.
        ItemStats itemStats;
        String zipFullName;
        String zipEntryName;
        long mtime;
        ContentValues cv = null;
        String title, uiVersion, version, author, designer;
        HashMap<String, String> desMap = null;
        int ret = -1;
        ZipFile zip = null;
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            if (fullPathList != null && fullPathList.size() > 0) {
                for (Iterator<ItemStats> iter = fullPathList.iterator(); iter.hasNext();) {
                    itemStats = iter.next();
                    zipFullName = itemStats.getName();
                    mtime = itemStats.getTimestamp();
                    // A path that is not a zip archive is deleted from disk and reported as -1.
                    if (ThemeUtils2.isZipFile(zipFullName)) {
                        zip = new ZipFile(zipFullName);
                    } else {
                        ThemeLog.logDebug("ThemeUtils", "isNotZip, path: " + zipFullName);
                        ThemeFileUtil.deleteRecursive(new File(zipFullName));
                        // The screen that opened the file waits for its parse status.
                        notifyParseStatus(context, -1, null, zipFullName, download);
                        continue;
                    }

                    // A missing or unreadable description.xml is reported as -1; a malformed one
                    // has already deleted the archive inside parseDescription.
                    desMap = readDescription(zip, context, zipFullName);
                    if (desMap == null) {
                        notifyParseStatus(context, -1, null, zipFullName, download);
                        continue;
                    }
                    title = ThemeUtils2.cleanText(desMap.get("title"));
                    uiVersion = ThemeUtils2.cleanText(desMap.get("uiVersion"));
                    version = ThemeUtils2.cleanText(desMap.get("version"));
                    author = ThemeUtils2.cleanText(desMap.get("author"));
                    designer = ThemeUtils2.cleanText(desMap.get("designer"));
                    // While holding the context's lock, a changed archive is cleared before the
                    // key lookup. Without this order, a stale row with the same key would make ret
                    // non-negative and skip the import.
                    synchronized (context) {
                        updateThemeIfChanged(context, zipFullName, mtime);
                        ret = ThemeUtils.findIdByKey(context, title, version);
                    }

                    // When title is null or the key already exists, nothing is inserted and the
                    // later status reports ret. For an existing key that is its id, so adding an
                    // unchanged archive again broadcasts the old id.
                    if (title != null && ret == -1) {
                        // insert into provider
                        cv = new ContentValues();
                        cv.put("title", title);
                        cv.put("path", itemStats.getName());
                        cv.put("uiVersion", uiVersion);
                        cv.put("version", version);
                        cv.put("author", author);
                        cv.put("key",
                                ThemeUtils2.cleanText(title) + ThemeUtils2.cleanText(version));
                        cv.put("designer", designer);
                        // themesize is the byte count from listThemeFiles and datemodify its
                        // timestamp in seconds, the value updateThemeIfChanged compares on the
                        // next scan.
                        cv.put("themesize", itemStats.getCount());
                        cv.put("datemodify", itemStats.getTimestamp());
                        cv.put("themeid", -1);

                        // Unpacking happens before any row is written, so a failed unpack leaves
                        // no theme row; the continue also skips the queue refresh and the status
                        // broadcast for this archive.
                        boolean unzipRet = unzipTheme(zip,
                                (String) cv.get("key"),
                                itemStats.getName(), context);
                        if (unzipRet == false) {
                            ThemeLog.logDebug("ThemeUtils", "unzipTheme fail");
                            continue;
                        }
                        // temp maps component names to preview paths inside the archive; each is
                        // handed to at most one component row below.
                        HashMap<String, String> temp = scanThemeEntries(zip, (String) cv
                                .get("key"),
                                ThemeUtils.themeDirNames, true);
                        String defaultString = "";
                        if (temp.get("defaultThumb") == null) {
                            defaultString = "";
                        } else {
                            defaultString = temp.get("defaultThumb");
                        }
                        // The thumbnail is relative to the directory that holds unzipTheme's
                        // per-key directories: key K with default "preview/preview_launcher_0.jpg"
                        // gives "K/preview/preview_launcher_0.jpg".
                        cv.put("thumbnail",
                                (String) cv.get("key") + File.separator
                                        + defaultString);
                        if (!"".equals(defaultString)) {
                            temp.remove("defaultThumb");
                        }
                        Uri uri = null;
                        String lastPath;
                        int level = ThemeUtils2.getPackageRank(itemStats.getName());
                        cv.put("theme_level", level);
                        cv.put("theme_type", 2);
                        ArrayList<String> entries = listThemeEntries(zip);
                        // Without entries nothing is stored, but the parse status is still sent
                        if (entries != null && entries.size() > 0) {
                            uri = context.getContentResolver()
                                    .insert(ThemeConstants.themeUri, cv);

                            try {
                                lastPath = uri.getLastPathSegment();
                                // A failed insert or an unreadable id skips the component rows,
                                // the queue refresh and the status broadcast for this archive.
                                ret = Integer.parseInt(lastPath);
                                if (ret < 0) {
                                    ThemeLog.logDebug("ThemeUtils", "insert fail");
                                    continue;
                                }
                            } catch (Exception e) {
                                ThemeLog.logDebug("ThemeUtils", "parseInt fail");
                                continue;
                            }

                            Map<String, ContentValues> hs = new HashMap<String, ContentValues>();
                            String component;
                            for (int i = 0; i < entries.size(); i++) {
                                zipEntryName = entries.get(i);
                                // Files under preview/ and wallpaper/ are only kept when they are images
                                if (zipEntryName.indexOf("preview" + File.separator) != -1
                                        || zipEntryName.indexOf("wallpaper" + File.separator) != -1) {
                                    if (!ThemeUtils2.isImageFile(zipEntryName)) {
                                        continue;
                                    }
                                }
                                cv = new ContentValues();
                                cv.put("theme_id", ret);
                                cv.put("key", title + version);
                                cv.put("title", title);
                                cv.put("path", itemStats.getName());
                                cv.put("theme_level", level);
                                cv.put("theme_type", 2);
                                // The component is the directory part of the listed name:
                                // "wallpaper/default.jpg" gives "wallpaper", while a collapsed
                                // name such as "icons" has no slash and is used whole.
                                int index = zipEntryName.lastIndexOf("/");
                                // Lock screen wallpapers get their own "lock" component
                                if (zipEntryName.indexOf("lock_wallpaper") != -1
                                        && zipEntryName.indexOf("wallpaper" + File.separator) != -1) {
                                    // "wallpaper/lock_wallpaper.jpg" becomes "lockwallpaper", the
                                    // same key scanThemeEntries writes for that file, so its
                                    // preview attaches here.
                                    if (index == -1) {
                                        component = "lock" + zipEntryName;
                                    } else {
                                        component = "lock" + zipEntryName.substring(0, index);
                                    }
                                } else {
                                    if (index != -1) {
                                        component = zipEntryName.substring(0, index);
                                    } else {
                                        component = zipEntryName; // filename
                                    }
                                }
                                cv.put("component", component);
                                String annoyingKey = cv.get("component")
                                        .toString();
                                // A preview is removed from temp once used, so a second row for
                                // the same component gets none; that duplicate row is dropped just
                                // below anyway.
                                if (temp.containsKey(annoyingKey)) {
                                    cv.put("preview",
                                            temp.get(annoyingKey));
                                    temp.remove(annoyingKey);
                                }
                                // The first row for a component wins: "wallpaper/a.jpg" and
                                // "wallpaper/b.jpg" both map to "wallpaper", and only the row from
                                // a.jpg is kept.
                                if (!hs.containsKey(cv.get("component")
                                        .toString())) {
                                    hs.put(cv.get("component").toString(),
                                            cv);
                                }
                            }

                            // All component rows of the theme go to the provider in one bulkInsert
                            // call, in HashMap key order.
                            Set<String> hsSet = new HashSet<String>();
                            hsSet = hs.keySet();
                            if (!hsSet.isEmpty()) {
                                ContentValues[] contentValues = new ContentValues[hsSet.size()];
                                Iterator<String> iterator = hsSet.iterator();
                                int i = 0;
                                while (iterator.hasNext()) {
                                    String mapkey = iterator.next();
                                    contentValues[i] = hs.get(mapkey);
                                    i++;
                                }
                                context.getContentResolver().bulkInsert(
                                        ThemeConstants.themeContentUri,
                                        contentValues);
                            }
                        }
                    }
                    // Runs for every archive that reaches the end of the loop body, including
                    // existing keys and empty listings, which report ret as findIdByKey left it.
                    DownloadQueue2.getInstance().refresh(context);
                    notifyParseStatus(context, ret, title, zipFullName, download);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (bos != null) {
                    bos.flush();
                    bos.close();
                }
                if (zip != null) {
                    zip.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Is a file a theme
     * 
     * @param type file extension
     * @return true if the extension belongs to a theme file
     */
    public static boolean isThemeFile(String type) {
        // A matching extension gives true: "btp" is a theme file, while "BTP" and ".btp" are not.
        boolean exists = false;
        for (String s : themeFileTypes) {
            if (s.equals(type)) {
                exists = true;
                break;
            }
        }
        return exists;
    }

    /**
     * Unpacks every file of a theme archive into the theme cache directory
     * named after the theme key
     * 
     * @param zipFile theme archive
     * @param title theme key
     * @return true if all files were written
     */
    private synchronized static boolean unzipTheme(ZipFile zipFile, String title, String zipPath,
            Context context) {
        DataInputStream dis = null;
        StringBuffer sb = new StringBuffer(ThemeFileUtil.getExternalStoragePath());
        FileOutputStream out = null;
        // The target directory is ThemeFileUtil.getExternalStoragePath followed by cacheDir and
        // the key, so each theme unpacks into its own directory named by its key.
        sb.append(ThemeConstants2.cacheDir).append(title);
        if (title == null || "".equals(title) || zipFile == null) {
            return false;
        }
        File parentFile = new File(sb.toString());
        // The directory is wiped and recreated first, so files left from an earlier unpack of the
        // same key do not survive.
        ThemeFileUtil.deleteRecursive(parentFile);
        parentFile.mkdirs();
        ZipEntry entry = null;
        // Files are copied in 16 KB chunks.
        byte buffer[] = new byte[16 * 1024];
        try {
            for (Enumeration<?> entries = zipFile.entries(); entries.hasMoreElements();) {
                entry = (ZipEntry) entries.nextElement();
                if (!entry.isDirectory()) {
                    String entryName = entry.getName();
                    File target = new File(sb.toString() + File.separator + entryName);
                    // An entry whose canonical target falls outside the theme directory, such as
                    // "../x", is skipped without making the result false.
                    if (!isInsideDir(parentFile, target)) {
                        continue;
                    }
                    dis = new DataInputStream(zipFile.getInputStream(entry));

                    // Create the parent directories of the entry
                    int lastSlash = entryName.lastIndexOf("/");
                    if (lastSlash > 0) {
                        StringBuffer dirMaker = new StringBuffer(sb.toString());
                        dirMaker.append(File.separator)
                                .append(entryName.substring(0, lastSlash)).append(File.separator);
                        new File(dirMaker.toString()).mkdirs();
                    }

                    out = new FileOutputStream(sb.toString() + File.separator
                            + entry.getName());
                    while (true) {
                        int ret = dis.read(buffer, 0, buffer.length);
                        // read returns -1 at the end of the entry and never 0 for a non-empty
                        // buffer, so this condition ends the copy.
                        if (ret <= 0) {
                            break;
                        }
                        out.write(buffer, 0, ret);
                    }
                    out.flush();
                    // sync forces the bytes to storage before the stream closes, so a successful
                    // return means complete files are on disk.
                    out.getFD().sync();
                    out.close();
                    dis.close();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            // A read or write error, including a failed canonical path check, removes the download
            // record and deletes the archive itself. The partly filled theme directory stays on
            // disk.
            if (zipPath != null && !zipPath.equals("")) {
                DownloadStateHelper.removeDownload(context,
                        DownloadStateHelper.getIdByDest(context, zipPath, "theme/ICON"));
                ThemeFileUtil.deleteRecursive(new File(zipPath));
            }
            return false;
        } catch (IllegalStateException e) {
            e.printStackTrace();
            return false;
        } catch (NullPointerException e) {
            e.printStackTrace();
            return false;
        } finally {
            // Closes streams left open when an exception interrupted a copy. After normal
            // completion they are closed a second time, which FileOutputStream and DataInputStream
            // accept.
            try {
                if (dis != null) {
                    dis.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // True even when the directory check skipped some entries.
        return true;
    }

    /**
     * Canonical paths resolve "..", "." and symbolic links before comparing. Appending the
     * separator stops a sibling with a common prefix from passing: with base "/c/K", "/c/K/a.png"
     * is inside, but "/c/K2/a.png" is not, and neither is the base itself. getCanonicalPath may
     * throw IOException, which unzipTheme handles as a failed unpack.
     */
    private static boolean isInsideDir(File base, File target) throws IOException {
        String basePath = base.getCanonicalPath();
        String targetPath = target.getCanonicalPath();
        return targetPath.startsWith(basePath + File.separator);
    }

    /**
     * Matches rows whose path column equals cleanText(path), so the stored path must have been
     * cleaned the same way; installThemes stores archive paths as given. Returns the first row's
     * id, or -1. As in findIdByKey, an exception from the query itself reaches the caller.
     */
    public static int findIdByEncodedPath(Context context, String path) {
        int ret = -1;
        String title = ThemeUtils2.cleanText(path);
        StringBuffer selection = new StringBuffer("path=?");
        String[] projection = new String[] {
                "_id"
        };
        Cursor c = context.getContentResolver().query(ThemeConstants.themeUri, projection,
                selection.toString(), new String[] {
                    title
                }, null);
        try {
            if (c != null && c.getCount() > 0) {
                c.moveToFirst();
                ret = c.getInt(c.getColumnIndex("_id"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return ret;
    }

    /**
     * Find theme id in db by title and version
     * 
     * @param context caller context
     * @param title theme title
     * @param version theme version
     * @return theme id or -1
     */
    public static int findIdByEncodedKey(Context context, String title, String version) {
        // Builds the same key as findIdByKey: the cleaned title directly followed by the cleaned
        // version.
        String encodedTitle = ThemeUtils2.cleanText(title);
        String encodedVersion = ThemeUtils2.cleanText(version);
        int themeId = -1;
        StringBuffer selection = new StringBuffer("key=?");
        String[] projection = new String[] {
            "_id"
        };
        // As in findIdByKey, the query is outside the try block, so provider exceptions propagate
        // instead of yielding -1.
        Cursor c = context.getContentResolver().query(ThemeConstants.themeUri, projection,
                selection.toString(), new String[] {
                    encodedTitle + encodedVersion
                }, null);

        try {
            if (c != null && c.getCount() > 0) {
                if (c.moveToFirst()) {
                    themeId = c.getInt(c.getColumnIndex("_id"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return themeId;
    }

    // Checks whether the cached copy of the theme exists
    public static boolean themeFileExists(final Context context, final String path)
    {
        // True when the cache path derived from path exists as either a file or a directory; any
        // exception while deriving or checking it yields false.
        boolean exists = false;
        try
        {
            String f = ThemeFileUtil.getThemeCachePath(path);
            File file = new File(f);
            exists = file.exists() ? true : false;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return exists;
    }

    /**
     * Collects non-empty text nodes in document order, giving the same result as parseXmlTexts;
     * whitespace-only text between tags is kept. importBuiltinTheme uses it for preview_list.xml.
     * The stream is closed whether or not parsing succeeds.
     */
    public static ArrayList<String> parseXmlTextNodes(InputStream in, Context context) {
        ArrayList<String> list = new ArrayList<String>();
        if (in != null) {
            try {
                XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
                factory.setNamespaceAware(true);
                XmlPullParser xpp = factory.newPullParser();
                xpp.setInput(in, null);
                int eventType = xpp.getEventType();
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    switch (eventType) {
                        case XmlPullParser.START_DOCUMENT: {
                            break;
                        }
                        case XmlPullParser.START_TAG: {
                            break;
                        }
                        case XmlPullParser.TEXT: {
                            if (xpp.getText() != null) {
                                if (!"".equalsIgnoreCase(xpp.getText())) {
                                    list.add(xpp.getText());
                                }
                            }
                            break;
                        }
                        case XmlPullParser.END_TAG: {
                            break;
                        }
                        default:
                            break;
                    }
                    eventType = xpp.next();
                }
            } catch (XmlPullParserException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return list;
    }

    /**
     * Wraps a single path into a list of zero or one ItemStats for installThemes. A missing path
     * gives an empty list, and so does a directory, because FileInputStream cannot open it.
     */
    public static List<ItemStats> listThemeFiles(String dir) {
        InputStream is = null;
        File file = new File(dir);
        List<ItemStats> fullPathList = new ArrayList<ItemStats>();
        ItemStats itemStats;
        try {
            if (file != null) {
                if (file.exists()) {
                    itemStats = new ItemStats();
                    is = new FileInputStream(file);

                    // The timestamp is in whole seconds, so 1234567 ms becomes 1234; this is the
                    // unit updateThemeIfChanged compares against.
                    itemStats.setTimestamp(file.lastModified() / 1000);
                    itemStats.setName(file.getAbsolutePath());
                    // available() on a freshly opened FileInputStream reports the bytes left to
                    // read, normally the file length; installThemes stores it as themesize.
                    itemStats.setCount(is.available());
                    fullPathList.add(itemStats);
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return fullPathList;
    }

    public static void removeDownloadedThemes(Context context) {
        // Handles package themes, typed above 100, whose package has been uninstalled. If such a
        // theme is in use, the default theme is applied first, and then its theme row and
        // component rows are deleted. One change broadcast follows the walk when at least one
        // theme was removed.
        String[] projection = new String[] {
                "_id", "key", "path"
        };
        Cursor c = null;
        String[] selectionArgs = new String[] {
            String.valueOf(100)
        };
        try {
            c = context.getContentResolver()
                    .query(ThemeConstants.themeUri, projection, "theme_type"
                            + ">?", selectionArgs, null);
            if (c != null && c.getCount() > 0 && c.moveToFirst()) {
                boolean modify = false;
                do {
                    int id = c.getInt(c.getColumnIndex("_id"));
                    c.getString(c.getColumnIndex("key"));
                    String path = c.getString(c.getColumnIndex("path"));
                    if (ThemeUtils.isPackageInstalled(context, path) == false) {
                        // The theme is loaded by id before its rows are deleted, because its key
                        // and components are needed to tell whether it is in use.
                        LocalThemeInfo newTh = new LocalThemeInfo(context, id, -1);
                        newTh.load();
                        if (ThemeApplyHelper.isThemeInUse(context, newTh.getThemeKey(), newTh.getComponents())) {
                            // The removed theme is in use: apply the default one and restart the launcher
                            ThemeApplyHelper.applyDefaultTheme(context, null);
                            ThemeUtils2.sendBroadcastAction(context,
                                    "com.baidu.launcher.theme.changed");
                            Intent home = new Intent(Intent.ACTION_MAIN);
                            home.setClass(context, Launcher.class);
                            // FLAG_ACTIVITY_NEW_TASK is required to start an activity from a
                            // context that is not an activity, such as a service or a receiver.
                            home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(home);
                        }

                        // update theme db
                        StringBuffer whereClause = new StringBuffer("_id='" + id
                                + "'");
                        context.getContentResolver().delete(ThemeConstants.themeUri,
                                whereClause.toString(), null);

                        // update theme content db
                        StringBuffer selection = new StringBuffer(
                                "theme_id='" + id + "'");
                        context.getContentResolver().delete(ThemeConstants.themeContentUri,
                                selection.toString(), null);
                        modify = true;
                    }
                } while (c.moveToNext());
                // A single broadcast covers all removals made in this pass.
                if (modify == true) { // send broadcast
                    Intent intent = new Intent("com.baidu.thememanager.action.downloadstatechange");
                    intent.putExtra(ThemeConstants.changeTypeKey, ThemeConstants.changeTypeValue);
                    context.sendBroadcast(intent);
                }
            } else {
                ThemeLog.logDebug("ThemeUtils",
                        "cursor = " + (c != null) + "," + (c != null && c.getCount() > 0));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
        }
    }

    public static void removeMissingItems(Context context) {
        // Removes wallpaper item rows whose file no longer exists. The row whose path is the
        // preview name, compared without case, is always kept.
        String[] projection = new String[] {
                "_id", "item_path", "item_type"
        };
        Cursor c = null;
        try {
            c = context.getContentResolver().query(ThemeConstants.wallpaperUri, projection,
                    null, null, null);
            if (c != null && c.getCount() > 0 && c.moveToFirst()) {
                do {
                    int id = c.getInt(c.getColumnIndex("_id"));
                    String path = c.getString(c.getColumnIndex("item_path"));
                    c.getInt(c.getColumnIndex("item_type"));
                    if (!"wallpaper_preview.jpg".equalsIgnoreCase(path)) {
                        // Only delete items whose file is gone
                        if (!ThemeFileUtil.fileExists(path)) {
                            StringBuffer whereClause = new StringBuffer("_id='"
                                    + id
                                    + "'");
                            context.getContentResolver().delete(ThemeConstants.wallpaperUri,
                                    whereClause.toString(), null);
                        }
                    }
                } while (c.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
        }
    }

    /**
     * path holds a package name here. createPackageContext throws NameNotFoundException when no
     * such package is installed, which gives false. CONTEXT_IGNORE_SECURITY lifts the security
     * restrictions on creating the context.
     */
    public static boolean isPackageInstalled(Context context, String path) {
        boolean retVal = false;
        try {
            context.createPackageContext(path,
                    Context.CONTEXT_IGNORE_SECURITY);
            retVal = true;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return retVal;
    }

    /**
     * Takes the text after the last dot, trims it and compares it case-sensitively: "a.png" and
     * "a.png " count as images, while "a.PNG", "a.jpeg" and "archive" do not. A dot in a directory
     * name counts too, so "dir.x/file" yields "x/file" and fails. file must be non-null.
     */
    public static boolean hasImageExtension(String file) {
        String extension = null;
        int i = file.lastIndexOf(".");
        if (i != -1)
            extension = file.substring(i + 1, file.length());
        if (extension != null) {
            for (String s : ThemeUtils.imageExtensions) {
                if (s.equals(extension.trim()))
                {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Applies the same extension rule as hasImageExtension but accepts only "jpg": "photo.jpg"
     * gives true, while "photo.png" and "photo.JPG" give false.
     */
    public static boolean hasJpgExtension(String file) {
        String extension = null;
        int i = file.lastIndexOf(".");
        if (i != -1)
            extension = file.substring(i + 1, file.length());
        if (extension != null) {
            for (String s : ThemeUtils.jpgExtensions) {
                if (s.equals(extension.trim()))
                {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * True when some wallpaper item row has exactly this item_path. A query failure yields false,
     * which onDownloadComplete treats as not yet stored.
     */
    public static boolean hasItemPath(Context context, String item) {
        boolean exists = false;
        StringBuffer selection = new StringBuffer("item_path=?");
        String[] projection = new String[] {
            "_id"
        };
        Cursor c = null;
        try {
            c = context.getContentResolver().query(ThemeConstants.wallpaperUri, projection,
                    selection.toString(), new String[] {
                        item
                    }, null);
            if (c != null && c.getCount() > 0) {
                if (c.moveToFirst()) {
                    exists = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return exists;
    }
}
