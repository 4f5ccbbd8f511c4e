/*
 * Static file helpers for theme storage: copying streams, files and directory trees, recursive
 * deletion, free-space and mount checks, image type sniffing, and building cache, theme and
 * download paths. Paths start from getExternalStoragePath, which yields an empty string unless
 * external storage is mounted, so the builders then return paths without a storage root. Copy and
 * check methods report failure by return value (-1, false or 0) instead of throwing; copyStream is
 * the exception and passes IOException on.
 */
package com.baidu.launcher.thememanager.util;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipException;

/**
 * File related utility functions.
 * 
 */
public class ThemeFileUtil {
    private static String cacheRoot = null;

    public static final String[] DEFAULT_THEME_FILES = new String[] {
        "defaultTheme.btp"
    };

    /**
     * Copies in 8 KB chunks until read returns -1 and returns the number of bytes written. Neither
     * stream is closed or flushed here; that stays with the caller.
     */
    public static int copyStream(InputStream inputStream,
            OutputStream outputStream) throws IOException {
        final byte[] buffer = new byte[1024 * 8];
        int size = 0;
        int count = 0;
        while (true) {
            size = inputStream.read(buffer);
            if (-1 == size) {
                break;
            }

            outputStream.write(buffer, 0, size);
            count += size;
        }

        return count;
    }

    /**
     * dstPath is joined to child names by plain concatenation, so it must end with a separator.
     * For example, srcPath "/a/" and dstPath "/b/" copy file x to "/b/x" and recurse into
     * directory d as "/a/d/" to "/b/d/".
     */
    public static int copyDirectory(String srcPath, String dstPath) {
        int errorCode = -1;
        File srcDir = new File(srcPath);
        if (!srcDir.exists()) {
            errorCode = -1;
        } else {
            errorCode = 0;
        }

        File[] children = null;
        if (errorCode == 0) {
            // listFiles gives null when srcPath is a plain file or cannot be read; the loop is
            // then skipped and 0 is still returned.
            children = srcDir.listFiles();
            File dstDir = new File(dstPath);
            if (!dstDir.exists() && !dstDir.mkdirs()) {
                errorCode = -1;
            }
        }

        // stops at the first failed child; the result only reflects the directory setup
        if (errorCode == 0 && children != null) {
            for (int i = 0; i < children.length; i++) {
                if (children[i].isDirectory()) {
                    if (copyDirectory(children[i].getPath()
                        + File.separator, dstPath + children[i].getName()
                        + File.separator) != 0) {
                        break;
                    }
                } else {
                    if (copyFile(children[i].getPath(), dstPath
                        + children[i].getName()) != 0) {
                        break;
                    }
                }
            }
        }

        return errorCode;
    }

    public static void deletePreviewImage(Context context) {
        File wallpaper = new File(ThemeConstants.getThemeResourcePath(), "wallpaper_preview.jpg");
        deleteRecursive(wallpaper);
    }

    /**
     * Deletes depth first, because File.delete fails on a non-empty directory. When listFiles
     * returns null, deleting the directory is still tried, and no errors are reported.
     */
    public static void deleteRecursive(File srcFile) {
        if (srcFile.exists()) {
            if (srcFile.isDirectory()) {
                File[] children = srcFile.listFiles();
                if (children != null) {
                    for (File file : children) {
                        deleteRecursive(file);
                    }
                }
                srcFile.delete();
            } else {
                srcFile.delete();
            }
        }
    }

    /**
     * Only a directory named exceptFile is kept, along with everything inside it; a plain file
     * with that name is deleted. Ancestors of a kept directory stay too, since their delete fails
     * while they are not empty.
     */
    public static void deleteRecursiveExcept(File srcFile, String exceptFile) {
        if (srcFile.exists()) {
            if (srcFile.isDirectory()) {
                if (srcFile.getName().equals(exceptFile)) {
                    return;
                }
                File[] children = srcFile.listFiles();
                if (children != null) {
                    for (File file : children) {
                        deleteRecursiveExcept(file, exceptFile);
                    }
                }
                srcFile.delete();
            } else {
                srcFile.delete();
            }
        }
    }

    /**
     * Returns true only when more than 10 MB is free, counted in whole megabytes. For example,
     * 3000 free blocks of 4096 bytes are 12,288,000 bytes, which divides down to 11, so the result
     * is true. Unmounted storage or any exception gives false.
     */
    public static boolean hasEnoughStorage() {
        try {
            String cardPath = getExternalStoragePath();
            if (!cardPath.equals("")) {
                StatFs stat = new StatFs(cardPath);
                final long blockSize = stat.getBlockSize();
                final long availableBlockSize = stat
                    .getAvailableBlocks();

                final long Total = (availableBlockSize * blockSize) / (1024 * 1024);
                final long storageSize = Total;
                return (storageSize > 10);
            }
        } catch (Exception e) {
        }
        return false;
    }

    public static boolean fileExists(String filename) {
        if (filename == null || "".equals(filename)) {
            return false;
        }
        File file = new File(filename);
        return file.exists();
    }

    /**
     * The size is the byte count from available() on a fresh FileInputStream, divided by 1000 and
     * rounded down. A 2500-byte file gives 2; a missing or unreadable file gives 0.
     */
    public static int getFileSizeKb(File file) {
        int fileSize = 0;
        if (file.exists()) {
            InputStream is = null;
            try {
                is = new FileInputStream(file);
                fileSize = is.available() / 1000;
            } catch (IOException e) {
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                    }
                }
            }
        }
        return fileSize;
    }

    /**
     * Returns 0 once every byte is copied and both streams are closed, and -1 on any exception,
     * such as a missing source. An existing destination file is overwritten.
     */
    public static int copyFile(String fromFile, String toFile) {
        InputStream from = null;
        OutputStream to = null;
        int errorCode = -1;
        try {
            from = new FileInputStream(fromFile);
            to = new FileOutputStream(toFile);
            final byte[] buf = new byte[1024 * 8];
            int bytesRead;
            while ((bytesRead = from.read(buf)) > 0) {
                to.write(buf, 0, bytesRead);
            }
            from.close();
            to.close();
            errorCode = 0;
        } catch (ZipException e) {
            errorCode = -1;
            e.printStackTrace();
        } catch (IllegalStateException e) {
            errorCode = -1;
            e.printStackTrace();
        } catch (NullPointerException e) {
            errorCode = -1;
            e.printStackTrace();
        } catch (IOException e) {
            errorCode = -1;
            e.printStackTrace();
        } catch (Exception e) {
            errorCode = -1;
            e.printStackTrace();
        } finally {
            try {
                if (from != null) {
                    from.close();
                }
                if (to != null) {
                    to.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return errorCode;
    }

    /**
     * Builds the theme resource path, then KeyHasher's name for url, then ".jpg".
     */
    public static String getThemeCachePath(String url) {
        String imagename = KeyHasher.hashKeyForDisk(url);
        return ThemeConstants.getThemeResourcePath()
            + imagename + ".jpg";
    }

    /**
     * True only when the state is MEDIA_MOUNTED and getExternalStoragePath gives a non-empty path.
     */
    public static boolean isStorageAvailable() {
        final boolean existSdcard = Environment.getExternalStorageState()
            .equalsIgnoreCase(Environment.MEDIA_MOUNTED);
        if (existSdcard &&
                (getExternalStoragePath().equals("") ||
                getExternalStoragePath() == "")) {
            return false;
        } else {
            return existSdcard;
        }
    }

    /**
     * Returns the absolute storage root only while the state is MEDIA_MOUNTED; any other state,
     * including MEDIA_REMOVED, gives "".
     */
    public static String getExternalStoragePath() {
        boolean bRemovedStorage = Environment.getExternalStorageState()
                .equalsIgnoreCase(Environment.MEDIA_REMOVED);
        if (!bRemovedStorage &&
                Environment.getExternalStorageState()
                .equalsIgnoreCase(Environment.MEDIA_MOUNTED)) {
            return Environment.getExternalStorageDirectory().getAbsolutePath();
        }

        return "";
    }

    /**
     * Return path generated for a theme.
     * @param themeId id of the theme
     * @param userId optional sub directory
     * @return path to the theme
     */
    public static String buildThemePath(String themeId, String userId) {
        // For example, themeId "t1" and userId "u" give the storage root, then
        // ThemeConstants2.cacheDir, then "t1/u/"; a null userId ends the path at "t1/".
        StringBuilder path = new StringBuilder(getExternalStoragePath());
        path.append(ThemeConstants2.cacheDir).append(themeId).append(File.separator);
        if (userId != null) {
            path.append(userId).append(File.separator);
        }
        return path.toString();
    }

    /**
     * Reads the first two bytes, writes each as an unsigned decimal and joins the two texts, so
     * bytes 0x12 and 0x34 give "18" and "52", parsed as 1852. Only the two codes listed below
     * return true; a missing, empty or unreadable file returns false.
     */
    public static boolean isImageFile(String filename) {
        InputStream is = null;
        try {
            is = new FileInputStream(new File(filename));
            byte[] b = new byte[2];
            if (is.read(b) != -1) {
                String filecode = "";
                for (int i = 0; i < b.length; i++) {
                    filecode += Integer.toString(b[i] & 0xFF);
                }
                int code = Integer.parseInt(filecode);
                // 13780: PNG, 255216: JPEG
                switch (code) {
                    case 13780:
                    case 255216:
                        return true;
                    default:
                        break;
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                }
            }
        }
        return false;
    }

    /**
     * With storage unmounted the root is empty, so the result begins with the separator alone.
     */
    public static String getDownloadDir() {
        return getExternalStoragePath() + File.separator +
            "baidu/theme/download/";
    }
}
