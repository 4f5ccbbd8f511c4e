/*
 * Handles OK in the remove-from-white-list dialog. It looks up the stored record for the row's
 * number and queues a rule update that carries only that record.
 */
package com.baidu.antidisturbance.foreground;

import android.content.DialogInterface;

import com.baidu.antidisturbance.sms.AreaRecord;
import com.baidu.antidisturbance.sms.ContactManager;

class WhiteListRemoveConfirmListener implements DialogInterface.OnClickListener {
    final WhiteListToggleClickListener parentListener;

    WhiteListRemoveConfirmListener(WhiteListToggleClickListener parentListener) {
        this.parentListener = parentListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The lookup runs when OK is pressed, with selector 0, the same one addToBlackList uses
        // for the white list. A null result is passed on unchecked.
        AreaRecord area_record = ContactManager.getInstance(parentListener.adapter.context)
                .findRecord(parentListener.item.number, 0);
        new RuleUpdateTask(parentListener.adapter).execute(new RuleRequest(
                1002,
                area_record, null, null, null));
    }
}
