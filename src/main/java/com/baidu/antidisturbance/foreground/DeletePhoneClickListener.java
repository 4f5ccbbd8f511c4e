/*
 * Handles a click on the delete button of an intercepted-call row. It only asks for confirmation;
 * DeletePhoneConfirmListener queues the deletion and reads the adapter and record back through
 * this object's fields.
 */
package com.baidu.antidisturbance.foreground;

import android.app.AlertDialog;
import android.view.View;

import com.baidu.antidisturbance.sms.BlockedRecord;
import com.tordarex.contacts.R;

class DeletePhoneClickListener implements View.OnClickListener {
    final InterceptListAdapter adapter;

    final BlockedRecord item;
    DeletePhoneClickListener(InterceptListAdapter adapter, BlockedRecord item) {

        this.adapter = adapter;

        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // Cancel has no listener, so dismissing the dialog leaves the record as it is; only the
        // negative (OK) button leads to the delete.
        new AlertDialog.Builder(adapter.context)
                .setTitle(R.string.harass_delelte)
                .setIconAttribute(android.R.attr.alertDialogIcon)
                .setMessage(R.string.sure_about_del_phone)
                .setPositiveButton(android.R.string.cancel, null)
                .setNegativeButton(android.R.string.ok,
                        new DeletePhoneConfirmListener(this)).create().show();
    }

}
