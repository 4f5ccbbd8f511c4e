/*
 * Runs when the user agrees to put a number on the black list even though a record for it was
 * found on the other list. It queues one rule update that carries that found record together with
 * the number and the label taken from the row.
 */
package com.baidu.antidisturbance.foreground;

import android.content.DialogInterface;

import com.baidu.antidisturbance.sms.AreaRecord;

class BlackListAddConfirmListener implements DialogInterface.OnClickListener {
    final InterceptListAdapter adapter;

    final AreaRecord record;

    final String number;

    final String label;

    BlackListAddConfirmListener(InterceptListAdapter adapter, AreaRecord record,
            String number, String label) {
        this.adapter = adapter;
        this.record = record;
        this.number = number;
        this.label = label;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The record is the one found when the dialog was built, not looked up again here, so the
        // update acts on that lookup result.
        new RuleUpdateTask(adapter).execute(new RuleRequest(
                1003,
                record, null, number, label));
    }
}
