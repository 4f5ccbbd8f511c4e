/*
 * Handles a click on a row's white-list button. It reads the record's inWhiteList flag and shows
 * either a removal dialog or an add dialog. The follow-up listener receives this object and
 * reaches the adapter and record through its fields.
 */
package com.baidu.antidisturbance.foreground;

import android.app.AlertDialog;
import android.view.View;

import com.baidu.antidisturbance.sms.BlockedRecord;
import com.tordarex.contacts.R;

class WhiteListToggleClickListener implements View.OnClickListener {
    final InterceptListAdapter adapter;

    final BlockedRecord item;
    WhiteListToggleClickListener(InterceptListAdapter adapter, BlockedRecord item) {

        this.adapter = adapter;

        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // The adapter disables this button for records already on the white list, so in practice
        // the removal branch runs only if the button is enabled some other way.
        if (item.inWhiteList) {
            new AlertDialog.Builder(adapter.context)
                    .setTitle(R.string.harass_out_white)
                    .setIconAttribute(android.R.attr.alertDialogIcon)
                    .setMessage(R.string.harass_out_white_hint)
                    .setPositiveButton(android.R.string.cancel, null)
                    .setNegativeButton(android.R.string.ok, new WhiteListRemoveConfirmListener(this))
                    .create().show();
        } else {
            // OK sits on the negative button and leads to addToWhiteList, which may ask a second
            // time if the number is found on the black list.
            new AlertDialog.Builder(adapter.context)
                    .setTitle(R.string.harass_into_white)
                    .setIconAttribute(android.R.attr.alertDialogIcon)
                    .setMessage(R.string.harass_into_white_hint)
                    .setPositiveButton(android.R.string.cancel, null)
                    .setNegativeButton(android.R.string.ok, new WhiteListAddDialogListener(this))
                    .create().show();
        }

    }
}
