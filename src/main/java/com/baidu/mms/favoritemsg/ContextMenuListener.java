/*
 * Builds the long-press menu for a favorite message row. The activity registers it only when not
 * in pick mode.
 */
package com.baidu.mms.favoritemsg;

import android.util.Log;
import android.view.ContextMenu;
import android.view.View;

import com.tordarex.contacts.R;

class ContextMenuListener implements View.OnCreateContextMenuListener {
    final FavoriteMessageActivity activity;
    
    ContextMenuListener(FavoriteMessageActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo) {
        // When the adapter's cursor is closed or not on a row, no items are added, so no action
        // can run against a stale position.
        if(!this.activity.isCursorValid()) {
            Log.w("FavoriteMessageList", "onCreateContextMenu(). Cursor is invalid.");
        } else {
            MenuItemClickListener clickListener = new MenuItemClickListener(this.activity);
            menu.setHeaderTitle(R.string.message_options);
            // Item ids 1 and 2 are the values MenuItemClickListener switches on, so they must stay
            // in step with its cases.
            menu.add(0, 1, 0, R.string.forward_favorite_message).setOnMenuItemClickListener(clickListener);
            menu.add(0, 2, 0, R.string.defavorite_message).setOnMenuItemClickListener(clickListener);
        }
    }
}
