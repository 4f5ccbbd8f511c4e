/*
 * On a row tap, returns that message to the caller in pick mode and opens its conversation
 * otherwise. The item comes from the row view's bound messageItem, not from the cursor.
 */
package com.baidu.mms.favoritemsg;

import android.view.View;
import android.widget.AdapterView;

class ItemClickListener implements AdapterView.OnItemClickListener {
    final FavoriteMessageActivity activity;
    
    ItemClickListener(FavoriteMessageActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The cast relies on newView inflating every row as a FavoriteMessageListItem.
        FavoriteMessageListItem listItem = (FavoriteMessageListItem)view;
        if(this.activity.pickMode) {
            FavoriteMessageActivity.deliverPickResult(this.activity, listItem.messageItem);
        } else {
            this.activity.openThread(listItem.messageItem);
        }
        
    }
}
