/*
 * Shows a short toast saying SIM loading found no data. The string is resolved from the given
 * context's resources only at run time, so the toast can be queued on a handler.
 */
package com.baidu.contacts.sim;

import android.content.Context;
import android.content.res.Resources;
import android.widget.Toast;

import com.tordarex.contacts.R;

class NoDataToastRunnable implements Runnable {
    final SIMContactsService service;
    final Context context;

    NoDataToastRunnable(SIMContactsService service, Context context) {
        this.service = service;
        this.context = context;
    }

    @Override
    public void run() {
        Resources resources = this.context.getResources();
        String toastStr = resources.getString(R.string.loading_sim_contacts_has_no_data);
        Toast.makeText(this.context, toastStr, Toast.LENGTH_SHORT).show();
     }
}
