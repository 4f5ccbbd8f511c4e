/*
 * A two-level bitmap cache: an in-memory LRU keyed by the caller's string, and a DiskLruCache
 * keyed by the MD5 hex of that string. getInstance builds one process-wide instance for the
 * "images" directory, with the memory share set to 0.3 on CacheParams. The memory level exists
 * from construction, while the disk level stays absent until initDiskCache opens it and is dropped
 * again by closeDiskCache. getBitmap checks memory and then disk; putBitmap writes to memory on
 * request and to disk only when no entry exists yet.
 */
package com.baidu.launcher.thememanager.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.StatFs;
import android.support.v4.util.LruCache;
import com.jakewharton.disklrucache.DiskLruCache;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class KeyHasher {

    private static KeyHasher instance;
    private LruCache<String, Bitmap> memoryCache;
    private DiskLruCache diskCache;
    private CacheParams config;

    static final Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;

    /**
     * Byte count is row bytes times height; for example, a 100x50 ARGB_8888 bitmap has 400 row
     * bytes, giving 20,000.
     */
    public static int getBitmapSize(Bitmap bitmap) {
        return bitmap.getRowBytes() * bitmap.getHeight();
    }

    /**
     * Both factors are held as long before multiplying, so large volumes cannot overflow int.
     */
    public static long getAvailableBytes(File path) {
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        long availableBlocks = stat.getAvailableBlocks();
        return availableBlocks * blockSize;
    }

    /**
     * Synchronized so only one instance is built; the context passed in later calls is ignored.
     */
    public static synchronized KeyHasher getInstance(Context context) {
        if (null == instance) {
            CacheParams param = new CacheParams(context, "images");
            param.setMemoryPercent(context, 0.3f);
            instance = new KeyHasher(param);
        }
        return instance;
    }

    /**
     * Chooses the external cache directory when external storage is mounted and the internal one
     * otherwise. Any exception, such as getExternalCacheDir returning null, is logged and null is
     * returned.
     */
    public static File getDiskCacheDir(Context context, String uniqueName) {
        try {
            final String cachePath =
                Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ?
                        getExternalCacheDir(context).getPath() :
                        context.getCacheDir().getPath();

            	return new File(cachePath + File.separator + uniqueName);
        }catch (Exception e) {
            Log.e("ImageCache", "Error in Create DiskCacheDir..." + e);
        }
        return null;
    }

    /**
     * Writes two lowercase hex digits per byte and pads single digits; byte 0x0A becomes "0a", and
     * byte -1 becomes "ff" after masking with 0xFF.
     */
    private static String bytesToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            final String hex = Integer.toHexString(0xFF & bytes[i]);
            if (hex.length() == 1) {
                sb.append('0');
            }
            sb.append(hex);
        }
        return sb.toString();
    }

    private synchronized void setConfig(CacheParams config) {
        this.config = config;
        // When the memory cache is disabled, memoryCache stays null and every memory step below is
        // skipped.
        if (this.config.memoryCacheEnabled) {
            memoryCache = new BitmapLruCache(this, this.config.memoryCacheSize);
        }
    }

    public KeyHasher(CacheParams config) {
        setConfig(config);
    }

    /**
     * A disk hit is decoded and returned without being copied into the memory cache. Decode errors
     * and out-of-memory give null.
     */
    public Bitmap getBitmap(String key) {
        if (null == key) return null;

        if (null != memoryCache) {
            Bitmap bitmap = memoryCache.get(key);
            if (null != bitmap && !bitmap.isRecycled()) return bitmap;
        }

        String diskKey = hashKeyForDisk(key);
        if (null != diskCache) {
            DiskLruCache.Snapshot snapshot = null;
            InputStream input = null;
            try {
                    snapshot = diskCache.get(diskKey);
                if (null == snapshot) return null;

                input = snapshot.getInputStream(0);
                if (null != input) {
                    return BitmapFactory.decodeStream(input);
                }
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (null != input) try {
                    input.close();
                } catch (IOException e) {}
            }
        }

        return null;
    }

    /**
     * Does nothing if an open cache exists. Otherwise it opens one only when disk caching is
     * enabled, a directory is set, and free space exceeds the configured size. A failure to open
     * clears config.diskCacheDir, so later calls do not retry. Opening with one value per entry
     * matches index 0 used by get and put.
     */
    public synchronized void initDiskCache() {
        if (null != diskCache && !diskCache.isClosed()) return;

        File cacheDir = config.diskCacheDir;
        if (config.diskCacheEnabled && null != cacheDir) {
            if (!cacheDir.exists()) {
                cacheDir.mkdirs();
            }
            // For example, with a 10 MB limit and only 8 MB free, no disk cache is opened and
            // diskCache stays null.
            if (getAvailableBytes(cacheDir) > config.diskCacheSize) {
                try {
                    diskCache = DiskLruCache.open(cacheDir, 1, 1, config.diskCacheSize);
                } catch (final IOException e) {
                    config.diskCacheDir = null;
                } catch (Exception e) {
                    config.diskCacheDir = null;
                }
            }
        }
    }

    /**
     * The memory write happens only on request and only when the key is absent, so an existing
     * entry is never replaced. The disk write happens only when there is no snapshot, compressing
     * with the configured format and quality into value 0.
     */
    public synchronized void putBitmap(String key, Bitmap bitmap, boolean writeToMemCache) {
        if (null == key || null == bitmap) return;

        if (null != memoryCache && null == memoryCache.get(key) && writeToMemCache) {
            memoryCache.put(key, bitmap);
        }

        if (null == diskCache) return;

        String diskKey = hashKeyForDisk(key);
        OutputStream out = null;
        try {
            DiskLruCache.Snapshot snapshot = diskCache.get(diskKey);
            if (null == snapshot) {
                final DiskLruCache.Editor editor = diskCache.edit(diskKey);
                if (editor != null) {
                    out = editor.newOutputStream(0);
                    bitmap.compress(config.compressFormat, config.compressQuality, out);
                    editor.commit();
                    out.close();
                }
            } else {
                // The existing disk entry is left unchanged; only its stream is closed.
                snapshot.getInputStream(0).close();
            }
        } catch (final IOException e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (out != null) try {
                out.close();
            } catch (IOException e) {}
        }
    }

    public synchronized void clearMemoryCache() {
        if (null != memoryCache) memoryCache.evictAll();
    }

    public synchronized void flushDiskCache() {
        if (null != diskCache) try {
            diskCache.flush();
        } catch (Exception e) {}
    }

    /**
     * Also empties memory. diskCache is set to null only after a successful close, and
     * initDiskCache's isClosed check lets it reopen either way.
     */
    public void closeDiskCache() {
        if (null != memoryCache) {
            memoryCache.evictAll();
        }
        if (null != diskCache) {
            try {
                if (!diskCache.isClosed()) {
                    diskCache.close();
                    diskCache = null;
                }
            } catch (IOException e) {}
        }
    }

    /**
     * MD5 yields 32 hex characters, which work as a disk-cache file name; if MD5 is unavailable,
     * the decimal hashCode is used. key.getBytes uses the platform charset.
     */
    public static String hashKeyForDisk(String key) {
        String cacheKey;
        try {
            final MessageDigest mDigest = MessageDigest.getInstance("MD5");
            mDigest.update(key.getBytes());
            cacheKey = bytesToHex(mDigest.digest());
        } catch (NoSuchAlgorithmException e) {
            cacheKey = String.valueOf(key.hashCode());
        }
        return cacheKey;
    }

    public static File getExternalCacheDir(Context context) {
        return context.getExternalCacheDir();
    }

}
