/*
 * Dialog click listener with an empty onClick. It holds the header list it was made for but takes
 * no action for any button.
 */
package com.baidu.launcher.ui.applistview;

import android.content.DialogInterface;

/**
 * The dialog click listener which does nothing.
 */
class EmptyDialogClickListener implements DialogInterface.OnClickListener {
    
    final HeaderListView listView;
    
    EmptyDialogClickListener(HeaderListView listView) {
        this.listView = listView;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }

}
