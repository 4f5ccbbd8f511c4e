/*
 * Handles a click on the delete button of an intercepted-message row. It only asks for
 * confirmation; DeleteSmsConfirmListener queues the deletion and reaches the adapter and record
 * through this object.
 */
package com.baidu.antidisturbance.foreground;

import android.app.AlertDialog;
import android.view.View;

import com.baidu.antidisturbance.sms.BlockedRecord;
import com.tordarex.contacts.R;

class DeleteSmsClickListener implements View.OnClickListener {
    final InterceptListAdapter adapter;

    final BlockedRecord item;
    DeleteSmsClickListener(InterceptListAdapter adapter, BlockedRecord item) {

        this.adapter = adapter;

        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // The dialog uses the message-specific prompt, and OK is attached to the negative button
        // while Cancel does nothing.
        new AlertDialog.Builder(adapter.context)
                .setTitle(R.string.harass_delelte)
                .setIconAttribute(android.R.attr.alertDialogIcon)
                .setMessage(R.string.sure_about_del_msg)
                .setPositiveButton(android.R.string.cancel, null)
                .setNegativeButton(android.R.string.ok,
                        new DeleteSmsConfirmListener(this)).create().show();
    }
}
