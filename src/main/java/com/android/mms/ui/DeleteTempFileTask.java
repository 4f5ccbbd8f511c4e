/*
 * Deletes the given file when run. The result of delete is not checked, so a file that is already
 * gone is no error.
 */
package com.android.mms.ui;

import java.io.File;

/** Deletes the temporary copy of the vCard once the list is left. */
class DeleteTempFileTask implements Runnable {
    final VCardListActivity activity;
    final File file;

    DeleteTempFileTask(VCardListActivity activity, File file) {
        this.activity = activity;
        this.file = file;
    }

    @Override
    public void run() {
        file.delete();
    }
}
