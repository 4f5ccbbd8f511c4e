/*
 * Handles a click on the restore button of an intercepted-message row. It only asks for
 * confirmation; RestoreSmsConfirmListener queues the restore and reaches the adapter and record
 * through this object's fields.
 */
package com.baidu.antidisturbance.foreground;

import android.app.AlertDialog;
import android.view.View;

import com.baidu.antidisturbance.sms.BlockedRecord;
import com.tordarex.contacts.R;

class RestoreSmsClickListener implements View.OnClickListener {
    final InterceptListAdapter adapter;

    final BlockedRecord item;
    RestoreSmsClickListener(InterceptListAdapter adapter, BlockedRecord item) {

        this.adapter = adapter;

        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // Cancel has no listener; only the negative (OK) button leads to the restore request.
        new AlertDialog.Builder(adapter.context)
                .setTitle(R.string.harass_restore)
                .setIconAttribute(android.R.attr.alertDialogIcon)
                .setMessage(R.string.harass_into_inbox_hint)
                .setPositiveButton(android.R.string.cancel, null)
                .setNegativeButton(android.R.string.ok,
                        new RestoreSmsConfirmListener(this)).create().show();
    }
}
