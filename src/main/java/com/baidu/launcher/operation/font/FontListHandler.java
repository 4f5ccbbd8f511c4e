/*
 * Turns numbered messages into updates of the owning FontListFragment. 101 starts a list load, 100
 * shows the loaded list and 102 shows the error layout. 1010 redraws the adapter after a font file
 * becomes available.
 */
package com.baidu.launcher.operation.font;

import android.os.Handler;
import android.os.Message;

/**
 * Handler for updating fonts list.
 */
class FontListHandler extends Handler {
    
    final FontListFragment fragment;

    FontListHandler(FontListFragment fontListFragment) {
        super();
        this.fragment = fontListFragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 101:
                fragment.loadFontList();
                break;
            case 100:
                // Setting loading and removing queued 102 messages first keeps an error message
                // that is still pending from replacing the list about to be shown.
                fragment.loading = true;
                fragment.handler.removeMessages(102);
                fragment.showFontList();
                break;
            case 102:
                // Once a list has been shown, a late error no longer switches to the error layout.
                if (!fragment.loading) {
                    fragment.showOnlyView(fragment.errorLayout);
                }
                break;
            case 1010:
                if (fragment.fontAdapter != null) {
                    fragment.fontAdapter.notifyDataSetChanged();
                }
                break;
            default:
                break;
        }
    }
}
