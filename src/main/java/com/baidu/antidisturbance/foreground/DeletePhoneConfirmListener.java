/*
 * Handles OK in the delete-call dialog by queuing a rule update that carries the row's record
 * itself, with no area record, number or label.
 */
package com.baidu.antidisturbance.foreground;

import android.content.DialogInterface;

class DeletePhoneConfirmListener implements DialogInterface.OnClickListener {
    final DeletePhoneClickListener parentListener;

    DeletePhoneConfirmListener(DeletePhoneClickListener parentListener) {
        this.parentListener = parentListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        new RuleUpdateTask(parentListener.adapter).execute(new RuleRequest(
                1006, null,
                parentListener.item, null, null));
    }
}
