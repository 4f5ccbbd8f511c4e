/*
 * Runs one font download on a FontCache pool thread and posts message 1010 when the returned file
 * is non-empty; a failed or empty download posts nothing.
 */
package com.baidu.launcher.operation.font;

import java.io.File;

/**
 * Downloads a font file in the background.
 */
class FontLoadRunnable implements Runnable {
    
    final String fontPath;
    final FontCache cache;

    FontLoadRunnable(FontCache cache, String fontPath) {
        this.cache = cache;
        this.fontPath = fontPath;
    }

    @Override
    public void run() {
        File load = cache.loadFile(fontPath);
        if (load != null && load.length() > 0) {
            cache.handler.sendEmptyMessage(1010);
        }
    }
}
