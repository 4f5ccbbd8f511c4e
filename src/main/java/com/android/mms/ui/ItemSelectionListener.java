/*
 * Callback that receives the conversation item model for a selected item.
 */
package com.android.mms.ui;

public interface ItemSelectionListener {
    void onItemSelected(ConversationItemModel item);
}
