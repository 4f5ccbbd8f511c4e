/*
 * Handles OK in the add-to-white-list dialog by passing the row's name and number to the adapter,
 * which checks the black list before queuing anything.
 */
package com.baidu.antidisturbance.foreground;

import android.content.DialogInterface;

class WhiteListAddDialogListener implements DialogInterface.OnClickListener {
    final WhiteListToggleClickListener parentListener;

    WhiteListAddDialogListener(WhiteListToggleClickListener parentListener) {
        this.parentListener = parentListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        parentListener.adapter.addToWhiteList(parentListener.item.name,
                parentListener.item.number);
    }
}
