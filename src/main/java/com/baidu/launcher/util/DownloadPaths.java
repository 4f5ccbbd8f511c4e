/*
 * Builds launcher data directories on external storage and creates them on demand, checks mount
 * state and free space, and picks a writable storage root by scanning mount points. Most directory
 * getters build on getExternalStorageRoot, which depends on isStorageMounted and in turn on
 * getExternalStoragePath, so all three agree on what "mounted" means. findWritableStoragePath
 * computes its root once and then serves it from cachedDir. getLauncherId keeps a separate
 * per-process id.
 */
package com.baidu.launcher.util;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

/**
 * Provides easy access to a variety of file paths.
 */
public class DownloadPaths {

    /**
     * Guards the read of cachedDir in findWritableStoragePath.
     */
    private static Object LOCK = new Object();
    /**
     * Root chosen by the first completed findWritableStoragePath call, always ending in "/"; null
     * until then.
     */
    private static String cachedDir = null;

    public static String getExternalStoragePath() {
        // Despite its name, this flag is true when the state is anything other than MEDIA_REMOVED.
        boolean storageCardIsRemoved =
                !(Environment.getExternalStorageState().equalsIgnoreCase(
                        Environment.MEDIA_REMOVED));

        // A MEDIA_MOUNTED state already implies the first check, so the result is the external
        // directory when mounted and the empty string otherwise.
        return storageCardIsRemoved
                        && Environment.getExternalStorageState().equalsIgnoreCase(
                        Environment.MEDIA_MOUNTED) ? Environment.getExternalStorageDirectory()
                        .getAbsolutePath() : "";
    }

    /**
     * Falls back to the app's private files directory when storage is not mounted; the
     * subdirectory is created in either case.
     */
    public static String getLauncherAppDir(Context context) {
        if (getExternalStorageRoot() != null) {
            return ensureDirectory(getExternalStorageRoot() + File.separator
                    + "tordarex_mobile/launcher/app");
        } else {
            return ensureDirectory(context.getFilesDir() + File.separator
                    + "tordarex_mobile/launcher/app");
        }
    }

    /**
     * Depth-first: children are removed before their directory, because File.delete fails on a
     * non-empty directory. If listFiles returns null on an I/O error, the directory delete is
     * still tried and any failure goes unreported.
     */
    public static void deleteRecursively(File file) {
        if (file.exists()) {
            if (file.isDirectory()) {
                File[] children = file.listFiles();
                if (children != null) {
                    for (File child : children) {
                        deleteRecursively(child);
                    }
                }
                file.delete();
            } else {
                file.delete();
            }
        }
    }

    /**
     * Sizes are floored to whole megabytes before comparing. Example: 2,000,000 free blocks of
     * 4096 bytes is 8,192,000,000 bytes, or 7812 MB; a 50 MB file passes (7812 > 60), a 7803 MB
     * file does not (7812 > 7813 is false). Unmounted storage or any exception gives false.
     */
    public static boolean hasEnoughSpace(long fileSize) {
        boolean hasEnoughSpace = false;
        try {
            String sdcard = getExternalStoragePath();
            if (!sdcard.equals("")) {
                StatFs sf = new StatFs(sdcard);
                long availCount = sf.getAvailableBlocks();
                long blockSize = sf.getBlockSize();
                // Margin of safety, add uninstall 10MB
                long availSizeMb = (availCount * blockSize) / (1024 * 1024);
                // The 10 MB margin kept free on top of the file itself; the comparison is strict,
                // so exactly margin plus file is not enough.
                long justSize = 10;
                long fileSizeMb = fileSize / (1024 * 1024);
                if (availSizeMb > (justSize + fileSizeMb)) {
                    hasEnoughSpace = true;
                } else {
                    hasEnoughSpace = false;
                }
            }
        } catch (Exception e) {
        }
        return hasEnoughSpace;
    }

    public static boolean fileExists(String file) {
        boolean exists = false;

        // A null or empty name counts as not existing.
        if (file != null && !"".equals(file)) {
            File f = new File(file);
            if (f != null && f.exists()) {
                exists = true;
            }
        }

        return exists;
    }

    public static boolean isDirectoryReady(String path, boolean checkForContent) {
        boolean exists = false;

        if (path != null && !"".equals(path)) {
            File f = new File(path);

            if (f != null && f.exists() && f.isDirectory()) {
                exists = true;

                // With checkForContent set, an empty directory or a listing that fails and returns
                // null also counts as not ready.
                if (checkForContent) {
                    File[] files = f.listFiles();
                    if (files == null) {
                        exists = false;
                    } else {
                        if (files.length <= 0) {
                            exists = false;
                        }
                    }
                }
            }
        }

        return exists;
    }

    /**
     * Returns the path without a trailing slash, unlike the other directory getters. The mkdirs
     * result is not checked.
     */
    public static String getTempDir() {
        StringBuffer sb = new StringBuffer();
        sb.append(DownloadPaths.getExternalStorageRoot());
        sb.append("/BaiduLauncher/temp");
        String tmpPath = sb.toString();
        File tmpDir = new File(tmpPath);
        if (!tmpDir.exists()) {
            tmpDir.mkdirs();
        }
        return tmpPath;
    }

    /**
     * Scans the visible, writable directories directly under the storage root prefix. It prefers
     * the first one that isRemovableStorage accepts, then the first one found, and otherwise uses
     * the primary external directory. Later calls return the cached value without rescanning.
     */
    public static String findWritableStoragePath(Context context) {
        synchronized (LOCK) {
            if (cachedDir != null) {
                return cachedDir;
            }
        }

        // For example, an external directory of "/storage/emulated/0" scans the children of
        // "/storage/".
        File prefix = new File(getStorageRootPrefix());
        FileFilter filter = new WritableDirFilter();
        File[] mountPoints = prefix.listFiles(filter);
        String root = null;
        int len = mountPoints == null ? 0 : mountPoints.length;
        int removableSDCardIndex = -1;
        for (int i = 0; i < len; i++) {
            String mountPoint = mountPoints[i].getAbsolutePath();
            if (isRemovableStorage(mountPoint)) {
                removableSDCardIndex = i;
                break;
            }
        }

        if (-1 != removableSDCardIndex) {
            root = mountPoints[removableSDCardIndex].getAbsolutePath();
        } else if (len > 0) {
            root = mountPoints[0].getAbsolutePath();
        } else {
            root = Environment.getExternalStorageDirectory().getAbsolutePath();
        }

        // Callers can append a file name directly because of the trailing slash.
        if (!root.endsWith("/")) {
            root = root + "/";
        }

        return cachedDir = root;
    }

    /**
     * The mkdirs result is ignored, so the path is returned even if the directory could not be
     * made.
     */
    public static String ensureDirectory(String path) {
        File dirFile = new File(path);
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
        return path;
    }

    /**
     * Unlike getTempDir, the returned path ends with a slash.
     */
    public static String getShareHomeDir() {
        StringBuffer sdPath = new StringBuffer();
        sdPath.append(DownloadPaths.getExternalStorageRoot());
        sdPath.append("/BaiduLauncher/.shareHome/");
        File sdFile = new File(sdPath.toString());
        if (!sdFile.exists()) {
            sdFile.mkdirs();
        }
        return sdPath.toString();
    }

    /**
     * @return return if the storage is removable
     */
    private static boolean isRemovableStorage(String mountPoint) {
        // Keeps only the first two path segments, so "/storage/sdcard1/Android" becomes
        // "/storage/sdcard1"; shorter paths are kept whole.
        int firstMountPointIndex = mountPoint.indexOf('/');
        int secondMountPointIndex = mountPoint.indexOf('/', firstMountPointIndex + 1);
        int thirdMountPointIndex = mountPoint.indexOf('/', secondMountPointIndex + 1);
        if (thirdMountPointIndex != -1) {
            mountPoint = mountPoint.substring(0, thirdMountPointIndex);
        }
        // The trailing space makes the search match a whole field of a space-separated
        // /proc/mounts line, so "/mnt/sdcard" does not match "/mnt/sdcard1".
        mountPoint += " ";
        String partitionName = "";
        File mountsFile = new File("/proc/mounts");
        if (mountsFile.exists()) {
            BufferedReader br = null;
            try {
                br = new BufferedReader(new FileReader(mountsFile));
                while (true) {
                    String readline = br.readLine();
                    if (readline == null) {
                        partitionName = "";
                        break;
                    }

                    // Only the first matching mount line is used. Its device field is cut to the
                    // text after its last ':', or kept whole when it has no colon.
                    if (readline.contains(mountPoint)) {
                        String[] temp = readline.split(" ");
                        partitionName = temp[0];
                        partitionName =
                                partitionName.substring(partitionName.lastIndexOf(':') + 1,
                                        partitionName.length());
                        if (!TextUtils.isEmpty(partitionName)) {
                            // Pads the name with spaces so it matches a whole field in
                            // /proc/partitions, not part of a longer name.
                            partitionName = " " + partitionName + " ";
                        }
                        break;
                    }

                }
            } catch (FileNotFoundException e) {
            } catch (IOException e) {
            } finally {
                if (br != null) {
                    try {
                        br.close();
                        br = null;
                    } catch (Exception e) {
                    }
                }
            }
        }

        if (!TextUtils.isEmpty(partitionName)) {
            File partFile = new File("/proc/partitions");
            if (partFile.exists()) {
                BufferedReader br = null;
                try {
                    br = new BufferedReader(new FileReader(partFile));
                    while (true) {
                        String readline = br.readLine();
                        if (readline == null) {
                            return false;
                        }

                        // The first partitions line holding the name decides the result: it counts
                        // as removable only if that line also names mmcblk1.
                        if (readline.contains(partitionName)) {
                            if (readline.contains("mmcblk1p1")
                                    || readline.contains("mmcblk1")) {
                                return true;
                            }
                            return false;
                        }
                    }
                } catch (FileNotFoundException e) {
                } catch (IOException e) {
                } finally {
                    if (br != null) {
                        try {
                            br.close();
                            br = null;
                        } catch (Exception e) {
                        }
                    }
                }

                // Reached only after an I/O error while reading /proc/partitions.
                return false;
            }
        }

        // Also false when the mount point is not listed, the device name is empty, or either /proc
        // file is absent.
        return false;
    }

    public static String getAppIconDir() {
        StringBuffer sdPath = new StringBuffer();
        sdPath.append(DownloadPaths.getExternalStorageRoot());
        sdPath.append("/BaiduLauncher/.appicon/");
        File sdFile = new File(sdPath.toString());
        if (!sdFile.exists()) {
            sdFile.mkdirs();
        }

        return sdPath.toString();
    }

    /**
     * True only when the state is MEDIA_MOUNTED and getExternalStoragePath gives a non-empty path;
     * any exception is logged and gives false.
     */
    public static boolean isStorageMounted() {
        try {
            boolean exists =
                    Environment.getExternalStorageState().equalsIgnoreCase(
                            Environment.MEDIA_MOUNTED);
            if (exists) {
                if (DownloadPaths.getExternalStoragePath().equals("")
                        || DownloadPaths.getExternalStoragePath() == "") {
                    exists = false;
                }
            }

            return exists;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * @return the version directory path, if sdcard unmounted return null
     */
    public static String getVersionDir() {
        String externalStorageRoot = DownloadPaths.getExternalStorageRoot();
        if (externalStorageRoot == null) {
            return null;
        }

        StringBuffer sdcardPath = new StringBuffer();
        sdcardPath.append(externalStorageRoot);
        sdcardPath.append("/BaiduLauncher/version/");
        String dirPath = sdcardPath.toString();
        ensureDirectory(dirPath);
        return dirPath;
    }

    /**
     * Null whenever isStorageMounted is false; getVersionDir checks for that before building its
     * path.
     */
    public static String getExternalStorageRoot() {
        return DownloadPaths.isStorageMounted() ? Environment.getExternalStorageDirectory()
                .toString() : null;
    }

    /** Where downloaded fonts are kept. */
    public static String getFontDir() {
        return ensureDirectory(getExternalStorageRoot() + "/BaiduLauncher/font/");
    }

    /** Where the store's images are cached. */
    public static String getImageCacheDir() {
        return ensureDirectory(getExternalStorageRoot() + "/BaiduLauncher/.imagecache/");
    }

    public static String getSmallTtfDir() {
        StringBuffer sdPath = new StringBuffer();
        sdPath.append(DownloadPaths.getExternalStorageRoot());
        sdPath.append("/BaiduLauncher/small_ttf/");
        File sdFile = new File(sdPath.toString());
        if (!sdFile.exists()) {
            sdFile.mkdirs();
        }

        return sdPath.toString();
    }

    /**
     * Keeps the first path segment of the external directory: "/storage/emulated/0" gives
     * "/storage/", and "/sdcard" (no second slash) gives "/sdcard/".
     */
    private static String getStorageRootPrefix() {
        String root = Environment.getExternalStorageDirectory().getAbsolutePath();
        int secondSlashIndex = root.indexOf('/', 1);
        if (secondSlashIndex < 0) {
            secondSlashIndex = root.length();
        }
        root = root.substring(0, secondSlashIndex) + "/";
        return root;
    }

    /**
     * Created lazily as a random UUID and held only in memory, so each process gets a new value;
     * the synchronized getter stops two threads from making different ids.
     */
    private static String sLauncherId;

    /** An id of this launcher install, made once per run. */
    public static synchronized String getLauncherId() {
        if (sLauncherId == null) {
            sLauncherId = java.util.UUID.randomUUID().toString();
        }
        return sLauncherId;
    }
}
