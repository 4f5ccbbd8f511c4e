/*
 * Runs one memory- or disk-cache maintenance step of ImageLoader2 off the UI thread, chosen by an
 * integer code passed as the task's first argument.
 */
package com.baidu.launcher.thememanager.util;

import android.os.AsyncTask;

public class ActionTask extends AsyncTask<Object, Integer, Void> {

    final ImageLoader2 manager;

    protected ActionTask(ImageLoader2 manager) {
        super();
        this.manager = manager;
    }

    @Override
    protected Void doInBackground(Object... args) {
        // Codes 0 to 3 mean clear memory, init disk, flush disk and close disk. Any other code
        // does nothing, and a first argument that is not an Integer throws.
        int action = (Integer) args[0];
        switch(action) {
        case 0:
            manager.clearMemoryCache();
            break;
        case 1:
            manager.initDiskCache();
            break;
        case 2:
            manager.flushDiskCache();
            break;
        case 3:
            manager.closeDiskCache();
            break;
        default:
            break;
        }
        return null;
    }

}
