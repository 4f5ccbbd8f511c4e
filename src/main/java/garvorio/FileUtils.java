/*
 * File helpers for update data: emptying or creating a directory, extracting a zip archive into a
 * directory, joining paths and deleting a file. unzip sends every entry name through resolveEntry,
 * which refuses any target whose canonical path falls outside the destination directory.
 */
package garvorio;

import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class FileUtils {

    /**
     * Deletes only direct children; File.delete fails on non-empty subdirectories, so those
     * remain. Does nothing for an empty path.
     */
    public static void clearOrCreateDirectory(String directory) {
        if (!android.text.TextUtils.isEmpty(directory)) {
            File dir = new File(directory);
            if (dir.exists() && dir.isDirectory()) {
                for (File file : dir.listFiles()) {
                    file.delete();
                }
            } else {
                dir.mkdirs();
            }
        }
    }

    /**
     * Any failure is printed and swallowed, so extraction stops at the failing entry and files
     * written before it stay. Directory entry names end in '/', which is cut off before mkdirs.
     */
    public static void unzip(String zipFilePath, String destDirectory) {
        ZipInputStream zin = null;
        try {
            zin = new ZipInputStream(new FileInputStream(zipFilePath));
            ZipEntry ze;
            while ((ze = zin.getNextEntry()) != null) {
                String entryName = ze.getName();
                if (ze.isDirectory()) {
                    String name = entryName.substring(0, entryName.length() - 1);
                    resolveEntry(destDirectory, name).mkdirs();
                } else {
                    File unzipFile = resolveEntry(destDirectory, entryName);
                    // Parent directories are created here, since a file entry's directory entry
                    // may come later or be absent.
                    File parent = unzipFile.getParentFile();
                    if (parent != null) {
                        parent.mkdirs();
                    }
                    unzipFile.createNewFile();
                    FileOutputStream fout = new FileOutputStream(unzipFile);
                    IoUtils.copy(zin, fout);
                    fout.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            IoUtils.closeQuietly(zin);
        }
    }

    /**
     * Compares canonical paths so that ".." and symbolic links are resolved. For destination "/d",
     * the name "../x" resolves to "/x", which does not start with "/d/", so an IOException is
     * thrown.
     */
    private static File resolveEntry(String destDirectory, String name) throws IOException {
        String basePath = new File(destDirectory + File.separator).getCanonicalPath();
        File target = new File(destDirectory + File.separator + name);
        String targetPath = target.getCanonicalPath();
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        if (!targetPath.equals(basePath) && !targetPath.startsWith(prefix)) {
            throw new IOException("Zip entry is outside of the target directory: " + name);
        }
        return target;
    }

    public static String joinPath(String path1, String path2) {
        return path1 + File.separator + path2;
    }

    public static void deleteFile(String file) {
        if (!android.text.TextUtils.isEmpty(file)) {
            File f = new File(file);
            if (f.exists()) {
                f.delete();
            }
        }
    }

}
