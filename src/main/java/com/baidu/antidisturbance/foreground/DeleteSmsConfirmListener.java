/*
 * Handles OK in the delete-message dialog by queuing a rule update that carries the row's record,
 * with no area record, number or label.
 */
package com.baidu.antidisturbance.foreground;

import android.content.DialogInterface;

class DeleteSmsConfirmListener implements DialogInterface.OnClickListener {
    final DeleteSmsClickListener parentListener;

    DeleteSmsConfirmListener(DeleteSmsClickListener parentListener) {
        this.parentListener = parentListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        new RuleUpdateTask(parentListener.adapter).execute(new RuleRequest(
                1007, null,
                parentListener.item, null, null));
    }
}
