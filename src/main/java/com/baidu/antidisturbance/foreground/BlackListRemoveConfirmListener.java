/*
 * Handles OK in the remove-from-black-list dialog. It looks up the stored record for the row's
 * number and queues a rule update that carries only that record.
 */
package com.baidu.antidisturbance.foreground;

import android.content.DialogInterface;

import com.baidu.antidisturbance.sms.AreaRecord;
import com.baidu.antidisturbance.sms.ContactManager;

class BlackListRemoveConfirmListener implements DialogInterface.OnClickListener {
    final BlackListToggleClickListener parentListener;

    BlackListRemoveConfirmListener(BlackListToggleClickListener parentListener) {
        this.parentListener = parentListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The lookup runs when OK is pressed, with selector 1, the same one addToWhiteList uses
        // for the black list. A null result is passed on unchecked.
        AreaRecord area_record = ContactManager.getInstance(parentListener.adapter.context)
                .findRecord(parentListener.item.number, 1);
        new RuleUpdateTask(parentListener.adapter).execute(new RuleRequest(
                1005,
                area_record, null, null, null));
    }
}
