/*
 * Carries one progress dialog for a batch delete: showProgress builds it, the setters size it,
 * showProgressDelayed shows it later, and each completion calls incrementProgress until it reports
 * the maximum reached, then dismissProgress.
 */
package com.baidu.mms.ui;

import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;

import com.android.mms.data.DataQueryHandler;
import com.tordarex.contacts.R;

public class ProgressQueryHandler extends DataQueryHandler {
    /**
     * One instance is kept so removeCallbacks can cancel a pending delayed show.
     */
    private Runnable showDialogTask = new ProgressDialogShowRunnable(this);
    ProgressDialog progressDialog;
    private int progressCount;
    private int progressIncrement;

    public ProgressQueryHandler(ContentResolver resolver) {
        super(resolver);
    }

    public void showProgress(Context context, String message) {
        progressDialog = new ProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setTitle(context.getString(R.string.delete));
        progressDialog.setMessage(message);
        progressDialog.setMax(1);
        // Max and step are reset to 1 here, so callers size the bar after calling this.
        progressIncrement = 1;
        progressDialog.setCanceledOnTouchOutside(false);
    }

    protected boolean incrementProgress() {
        boolean finished = false;
        if (progressDialog != null) {
            progressDialog.incrementProgressBy(progressIncrement);
            progressCount += progressIncrement;
            // Example: max 3 with step 1 returns true on the third call; max 10 with step 10 on
            // the first. Without a dialog it returns false.
            if (progressCount >= progressDialog.getMax()) {
                finished = true;
            }
        }

        return finished;
    }

    protected void dismissProgress() {
        try {
            // dismiss progress dialog
            if (progressDialog != null) {
                // The pending show is removed first so it cannot reopen the dialog; the field is
                // cleared even if dismiss throws.
                removeCallbacks(showDialogTask);
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            // failures while dismissing are ignored
        } finally {
            progressDialog = null;
        }
    }

    public void setProgressMax(int max) {
        if (progressDialog != null) {
            progressDialog.setMax(max);
        }
    }

    public void setProgressIncrement(int increment) {
        progressIncrement = increment;
    }

    public void showProgressDelayed(int delay) {
        postDelayed(showDialogTask, delay);
    }
}
