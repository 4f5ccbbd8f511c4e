/*
 * Shows a short toast with the loading-finished string, which is looked up from the given
 * context's resources only when the runnable runs, so it can be posted to a handler.
 */
package com.baidu.contacts.sim;

import android.content.Context;
import android.content.res.Resources;
import android.widget.Toast;

import com.tordarex.contacts.R;

final class FinishToastRunnable implements Runnable {
    final Context context;

    FinishToastRunnable(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        Resources resources = this.context.getResources();
        String toastStr = resources.getString(R.string.loading_sim_contacts_finish_toast);
        Toast.makeText(this.context, toastStr, Toast.LENGTH_SHORT).show();
    }
}
