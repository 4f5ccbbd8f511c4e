/*
 * Dialog button handler for the search-app download prompt; pressing it only closes the dialog and
 * starts no download.
 */
package com.baidu.launcher.ui.widget.baidu.searchbar;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {

    private final SearchAppManager manager;

    DismissClickListener(SearchAppManager manager) {
        this.manager = manager;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.dismiss();
    }
}
