/*
 * Runs the context menu's actions by item id, 1 forward and 2 unfavorite, each applied to the item
 * at the adapter cursor's current row. It returns false without acting when the cursor is invalid.
 * Unknown ids are logged but still reported as handled.
 */
package com.baidu.mms.favoritemsg;

import android.util.Log;
import android.view.MenuItem;

final class MenuItemClickListener implements MenuItem.OnMenuItemClickListener {
    final FavoriteMessageActivity activity;
    
    MenuItemClickListener(FavoriteMessageActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        boolean handled;
        if(!this.activity.isCursorValid()) {
            handled = false;
        } else {
            switch (item.getItemId()) {
                case 1:
                    this.activity.forwardMessage(this.activity.getSelectedItem());
                    break;
                case 2:
                    this.activity.unfavorite(this.activity.getSelectedItem());
                    break;
                default:
                    Log.w("FavoriteMessageList", "onMenuItemClick(). Unknown menu item " + item);
            }
            
            handled = true;
        }
        
        return handled;
    }
}
