package com.baidu.launcher.util;

import java.io.File;
import java.io.FileFilter;

/**
 * Accepts only directories that are not hidden and that this process can write to;
 * findWritableStoragePath uses it to filter mount points.
 */
final class WritableDirFilter implements FileFilter {

    @Override
    public boolean accept(File pathname) {
        return pathname.isDirectory() && !pathname.isHidden() && pathname.canWrite();
    }
}
