/*
 * Handles a click on a row's black-list button. It reads the record's inBlackList flag and shows
 * either a removal dialog or an add dialog. The follow-up listener receives this object and
 * reaches the adapter and record through its two fields.
 */
package com.baidu.antidisturbance.foreground;

import android.app.AlertDialog;
import android.view.View;

import com.baidu.antidisturbance.sms.BlockedRecord;
import com.tordarex.contacts.R;

class BlackListToggleClickListener implements View.OnClickListener {
    final InterceptListAdapter adapter;

    final BlockedRecord item;
    BlackListToggleClickListener(InterceptListAdapter adapter, BlockedRecord item) {

        this.adapter = adapter;

        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // The flag comes from the record bound when the row was last filled, so it shows the state
        // at that bind, not a fresh lookup.
        if (item.inBlackList) {
            // Cancel sits on the positive button with no listener and OK on the negative one, so
            // only the negative button starts the removal; the add dialog below follows the same
            // layout.
            new AlertDialog.Builder(adapter.context)
                    .setTitle(R.string.harass_out_black)
                    .setIconAttribute(android.R.attr.alertDialogIcon)
                    .setMessage(R.string.harass_out_black_hint)
                    .setPositiveButton(android.R.string.cancel, null)
                    .setNegativeButton(android.R.string.ok, new BlackListRemoveConfirmListener(this))
                    .create().show();
        } else {
            new AlertDialog.Builder(adapter.context)
                    .setTitle(R.string.harass_into_black)
                    .setIconAttribute(android.R.attr.alertDialogIcon)
                    .setMessage(R.string.harass_into_black_hint)
                    .setPositiveButton(android.R.string.cancel, null)
                    .setNegativeButton(android.R.string.ok, new BlackListAddDialogListener(this))
                    .create().show();
        }

    }
}
