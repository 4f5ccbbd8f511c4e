/*
 * Two-level bitmap cache used as a process-wide singleton: init(path) builds it, and getInstance
 * returns null until then. String-keyed bitmaps live in a 4 MiB LRU memory cache, measured in
 * bitmap bytes, and in an optional 15 MiB DiskLruCache under the given directory. A separate
 * static int-keyed map holds the default drawables. All string-keyed reads and writes share one
 * lock; get checks memory before disk, and put writes a PNG to disk only when the entry is absent.
 */
package com.baidu.launcher.thememanager.util;

import android.text.TextUtils;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import com.baidu.launcher.R;
import com.jakewharton.disklrucache.DiskLruCache;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;

/**
 * 主题内部的二级图片缓存
 */
public class ImageCache {
    /**
     * Set by init; every call to init replaces it with a new cache.
     */
    private static ImageCache instance;
    /**
     * Created by the MemoryCache constructor, so it is null until an ImageCache has been
     * constructed; getFromMemory and loadDefault depend on that.
     */
    static HashMap<Integer, Bitmap> memoryCache;
    /**
     * Indexed by the int passed to loadDefault, so only 0 and 1 are valid there.
     */
    public static final int[] DEFAULT_RES_IDS =
            {
                    R.drawable.bg_default, R.drawable.bg_preview
            };
    private static final String TAG = "Bitmap Cache";
    /**
     * Serialises get and put so that the check-then-write on disk and the memory updates do not
     * interleave between threads.
     */
    private final Object lock = new Object();
    private DiskLruCache diskCache;
    private MemoryCache memCache = new MemoryCache(this, 1024 * 1024 * 4);

    private ImageCache(String cache) {
        try {
            ThemeLog.logDebug(TAG, "cache: " + cache);

            // An empty or null path leaves diskCache null; put then stores nothing and get can
            // only hit memory.
            if (!TextUtils.isEmpty(cache)) {
                final File dir = new File(cache);

                if (!dir.exists()) {
                    dir.mkdirs();
                }

                // App version 1 and one value per entry, which is why streams use index 0; an
                // IOException here also leaves diskCache null.
                diskCache = DiskLruCache.open(dir, 1, 1, 1024 * 1024 * 15);
            }
        } catch (final IOException e) {
            e.printStackTrace();
        }
    }

    public static ImageCache getInstance() {
        return instance;
    }

    public static void init(String cache) {
        instance = new ImageCache(cache);
    }

    /**
     * get bitmap from memory
     */
    public Bitmap getFromMemory(int resId) {
        // The lookup key is the index into DEFAULT_RES_IDS, not a resource id.
        Bitmap bm = null;
        try {
            bm = memoryCache.get(resId);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
        return bm;
    }

    /**
     * A missing or recycled entry is decoded again and stored; for example, loadDefault(c, 1)
     * decodes bg_preview and caches it under 1. An index outside 0..1 throws
     * ArrayIndexOutOfBoundsException.
     */
    public Bitmap loadDefault(Context c, int resId) {
        Bitmap bm = null;
        try {
            bm = memoryCache.get(resId);
            if (bm != null && !bm.isRecycled()) {
                return bm;
            } else {
                bm = BitmapFactory.decodeResource(c.getResources(), DEFAULT_RES_IDS[resId]);
                memoryCache.put(resId, bm);
            }
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
        return bm;
    }

    public Bitmap get(final String key, final boolean fromMem, final boolean fromDisk) {
        // Null is returned when there is no key or when neither source is requested.
        if (key == null || (!fromMem && !fromDisk)) {
            return null;
        }

        synchronized (lock) {
            if (fromMem) {
                final Bitmap b = memCache.get(key);
                if (b != null && !b.isRecycled()) {
                    try {
                        // Returns an immutable copy so that a caller recycling its bitmap cannot
                        // recycle the cached one; if the copy runs out of memory, the result is
                        // null.
                        return b.copy(b.getConfig(), false);
                    } catch (final OutOfMemoryError e) {
                        ThemeLog.logError(TAG, "Unable to get disk image. OutOfMemoryError.");
                        return null;
                    }
                }
            }

            if (diskCache != null) {
                InputStream in = null;
                try {
                    // The MD5 hex of the key, lowercased, gives a fixed-length name that
                    // DiskLruCache accepts as a key.
                    final DiskLruCache.Snapshot snapshot = diskCache.get(ThemeUtils2.md5(key).toLowerCase());
                    if (snapshot != null) {
                        in = snapshot.getInputStream(0);
                        final BitmapDrawable d = new BitmapDrawable(null, in);
                        final Bitmap b = d.getBitmap();
                        if (b != null && !b.isRecycled()) {
                            if (fromMem) {
                                // The decoded bitmap goes to the caller, and a separate copy fills
                                // memory so that later reads skip the disk.
                                memCache.put(key, b.copy(b.getConfig(), false));
                            }

                            return b;
                        }
                    }
                } catch (final IOException e) {
                    e.printStackTrace();
                } catch (final OutOfMemoryError e) {
                    e.printStackTrace();
                } finally {
                    try {
                        if (in != null) {
                            in.close();
                        }
                    } catch (final IOException e) {
                    }
                }
            }
        }
        return null;
    }

    /**
     * Stores under the key plus "small", for example "theme1small", in both memory and disk.
     */
    public void putSmall(String key, Bitmap bitmap) {
        String smallKey = key + "small";
        put(smallKey, bitmap, true, true);
    }

    public void put(final String key, final Bitmap bm, final boolean toMem, final boolean toDisk) {
        OutputStream os = null;
        ByteArrayOutputStream baos = null;
        // Does nothing when the key or bitmap is null, or when both targets are off.
        if (key == null || bm == null || (!toMem && !toDisk)) {
        } else {
            synchronized (lock) {
                // Once a disk cache exists, the disk write happens whatever toDisk says; memory is
                // only filled after that write, so with no disk cache nothing is stored.
                if (diskCache != null) {
                    try {
                        // 写入文件系统
                        final DiskLruCache.Snapshot snapshot = diskCache.get(ThemeUtils2.md5(key).toLowerCase());
                        if (snapshot != null) {
                            // The stream from the existing snapshot is closed so the entry is not
                            // left open; the existing value is kept.
                            snapshot.getInputStream(0).close();// 文件存在
                            // 不用再写入
                        } else {
                            final DiskLruCache.Editor editor = diskCache.edit(ThemeUtils2.md5(key).toLowerCase());
                            if (editor != null) {
                                os = editor.newOutputStream(0);
                                baos = new ByteArrayOutputStream();
                                // Writes lossless PNG; the quality of 100 has no effect on PNG
                                // output.
                                bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
                                os.write(baos.toByteArray());
                                editor.commit();

                                // Memory is skipped when the disk entry already existed or no
                                // editor could be obtained.
                                if (toMem) {
                                    memCache.put(key, bm.copy(bm.getConfig(), false));
                                }

                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (OutOfMemoryError e) {
                        e.printStackTrace();
                    } finally {
                        try {
                            if (os != null) {
                                os.close();
                            }
                        } catch (IOException e) {

                        }
                        try {
                            if (baos != null) {
                                baos.close();
                            }
                        } catch (IOException e) {
                        }

                    }
                }
            }

        }
    }

    /**
     * Pairs with putSmall by using the same "small" suffix and reading from both memory and disk.
     */
    public Bitmap getSmall(String key) {
        String smallKey = key + "small";
        return get(smallKey, true, true);
    }

}
