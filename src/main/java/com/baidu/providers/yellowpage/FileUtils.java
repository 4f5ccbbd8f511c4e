/*
 * Helpers for files on disk: one unpacks a zip archive from the app's assets into a directory, and
 * the other deletes a file or a whole directory tree.
 */
package com.baidu.providers.yellowpage;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class FileUtils {

    /**
     * Reads the asset's entries in order and writes each one to outputDirectory joined with the
     * entry name. An IOException prints its stack trace and stops the loop, and entries already
     * written stay on disk.
     */
    public static void unzip(Context context, String assetFileName, String outputDirectory) {
        AssetManager assetManager = context.getAssets();
        try {
            ZipInputStream in = new ZipInputStream(assetManager.open(assetFileName));
            ZipEntry zipEntry = null;
            while ((zipEntry = in.getNextEntry()) != null) {
                String filePath = outputDirectory + "/" + zipEntry.getName();
                // Asterisks also act as path separators: the entry "thumbnail*a.png" under
                // "/cache" becomes "/cache/thumbnail/a.png".
                filePath = filePath.replaceAll("\\*", "/");
                File file = new File(filePath.substring(0, filePath.lastIndexOf('/')));
                if (!file.exists()) {
                    // mkdirs creates every missing level, as an entry may be nested two or more
                    // new directories deep with no directory entries before it.
                    file.mkdirs();
                }
                File extractedFile = new File(filePath);
                // A directory entry such as "dir/" gives a path ending in '/'. Its parent computed
                // above is the directory itself, which now exists, so nothing is written for it.
                if (extractedFile.isDirectory()) {
                    continue;
                }
                OutputStream out = new FileOutputStream(filePath);
                byte[] buffer = new byte[1024];
                int count = -1;
                while ((count = in.read(buffer)) > 0) {
                    out.write(buffer, 0, count);
                }
                out.close();
            }
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Children are deleted before their parent because a directory must be empty to be removed. A
     * path that does not exist is left alone.
     */
    public static void deleteRecursively(File directory) {
        if (directory.exists()) {
            if (directory.isFile()) {
                directory.delete();
            } else {
                File[] files = directory.listFiles();
                for (int i = 0; i < files.length; i++) {
                    deleteRecursively(files[i]);
                }
                directory.delete();
            }
        }
    }

}
