/*
 * Handles OK in the add-to-black-list dialog by passing the row's name and number to the adapter,
 * which checks the other list before any rule update is queued.
 */
package com.baidu.antidisturbance.foreground;

import android.content.DialogInterface;

class BlackListAddDialogListener implements DialogInterface.OnClickListener {
    final BlackListToggleClickListener parentListener;

    BlackListAddDialogListener(BlackListToggleClickListener parentListener) {
        this.parentListener = parentListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        parentListener.adapter.addToBlackList(parentListener.item.name,
                parentListener.item.number);
    }
}
