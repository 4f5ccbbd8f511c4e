/*
 * Keeps a deadline per name in a private preferences table and decides when each one is due; small
 * string, file and gzip helpers sit alongside. checkRootTime reads the stored deadline through
 * getRootTime and resets it through scheduleRootTime.
 */
package com.baidu.launcher.operation.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Random;
import java.util.zip.GZIPInputStream;

public class OneKeyRootHelper {

    private final static String ONE_KEY_ROOT_TIME_TABLE = "one_key_root_pref";

    public static long getRootTime(Context context, String name) {
        return context.getSharedPreferences(ONE_KEY_ROOT_TIME_TABLE, Context.MODE_PRIVATE).getLong(name, 0L);
    }

    public static void scheduleRootTime(Context context, String name, int days) {
        int hours = 24;
        Random ran = new Random();
        // Picks a random whole number of hours from 24 to days*24+24 and reuses the days variable
        // to hold it. With days=3, nextInt(73) gives 0..72, so the wait is 24..96 hours. days must
        // be at least 0 because nextInt needs a positive bound.
        days = Math.abs(ran.nextInt(days * hours + 1)) + hours;
        long future = System.currentTimeMillis() + (days * 60 * 60 * 1000L);
        SharedPreferences.Editor editor = context.getSharedPreferences(ONE_KEY_ROOT_TIME_TABLE, Context.MODE_PRIVATE).edit();
        editor.putLong(name, future).commit();
    }

    /**
     * The first time a name is seen, only a deadline is stored and the caller's needRooted comes
     * back unchanged. Once the deadline has passed, a new one is set and true is returned;
     * otherwise the result is false. A deadline more than 96 hours away, which scheduleRootTime
     * does not produce for days up to 3, is replaced.
     */
    synchronized public static boolean checkRootTime(Context context, String name, int days, boolean needRooted) {
        long futrue = getRootTime(context, name);
        if (0L == futrue) {
            scheduleRootTime(context, name, days);
        } else {
            long timeToFuture = futrue - System.currentTimeMillis();
            if (timeToFuture <= 0L) {
                scheduleRootTime(context, name, days);
                needRooted = true;
            } else if (timeToFuture > 96 * 60 * 60 * 1000) {
                scheduleRootTime(context, name, days);
                needRooted = false;
            } else {
                needRooted = false;
            }
        }
        return needRooted;
    }

    public static boolean isBlank(String string) {
        return string == null || TextUtils.isEmpty(string.trim());
    }

    public static boolean fileExists(Context context, String file) {
        return TextUtils.isEmpty(file) ? false : new File(context.getFilesDir(), file).exists();
    }

    /**
     * Decompresses in into out in 4096-byte chunks. It then closes the gzip stream, and with it
     * in, and flushes and closes out, so neither stream can be used afterwards.
     */
    public static void gunzipToFile(Context context, InputStream in, FileOutputStream out) throws IOException {
        GZIPInputStream gzIn = new GZIPInputStream(in);
        int buflen = 4096;
        byte[] buf = new byte[buflen];
        int byteRead = 0;
        while ((byteRead = gzIn.read(buf)) > 0) {
            out.write(buf, 0, byteRead);
        }
        gzIn.close();
        out.flush();
        out.close();
    }

}
