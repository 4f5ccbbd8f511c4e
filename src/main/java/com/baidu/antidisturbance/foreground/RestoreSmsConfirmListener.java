/*
 * Handles OK in the restore dialog by queuing a rule update that carries the row's record, with no
 * area record, number or label.
 */
package com.baidu.antidisturbance.foreground;

import android.content.DialogInterface;

class RestoreSmsConfirmListener implements DialogInterface.OnClickListener {
    final RestoreSmsClickListener parentListener;

    RestoreSmsConfirmListener(RestoreSmsClickListener parentListener) {
        this.parentListener = parentListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        new RuleUpdateTask(parentListener.adapter).execute(new RuleRequest(
                1008, null,
                parentListener.item, null, null));
    }
}
