/*
 * Passes DeleteContactsTask events to the fragment's flags and progress dialog.
 */
package com.baidu.contacts.list.pick;

import android.app.ProgressDialog;

class DeleteProgressCallback implements ProgressCallback {

    final DeleteContactsFragment fragment;

    DeleteProgressCallback(DeleteContactsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDeleteStart() {
        // Runs from onPreExecute on the main thread; clearing cancelled here lets a resumed task
        // run even after onDestroyView set it.
        fragment.processRunning = true;
        fragment.cancelled = false;
        DeleteContactsFragment.openDialog(fragment, 2);
        // After recreation, the new dialog starts at the saved position rather than at 0.
        if (fragment.restarted)
            fragment.progressDialog.setProgress(fragment.processPosition);
    }

    @Override
    public void onProgress(Integer progress[]) {
        if (fragment.progressDialog != null) {
            // progress[0] is the count done and progress[1] the total.
            fragment.progressDialog.setProgress(progress[0]);
            ProgressDialog progressDialog = fragment.progressDialog;
            String format = fragment.progressFormat;
            Object formatArgs[] = new Object[2];
            formatArgs[0] = progress[0];
            formatArgs[1] = progress[1];
            progressDialog.setProgressNumberFormat(String.format(format, formatArgs));
        }
    }

    @Override
    public void onDeleteFinished() {
        fragment.processRunning = false;
        fragment.cancelled = true;
        if (fragment.progressDialog != null) {
            fragment.progressDialog.dismiss();
            fragment.progressDialog = null;
        }
        // The fragment removes itself once the deletion ends, whether the task finished or was
        // cancelled.
        fragment.dismissFragment();
    }
}
