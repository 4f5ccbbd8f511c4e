/*
 * Reloads the conversation list whenever an item is selected; the selected item is ignored, so any
 * selection starts a full reload.
 */
package com.baidu.mms.ui.fragment;

import com.android.mms.ui.ConversationItemModel;
import com.android.mms.ui.ItemSelectionListener;

class ConversationChangedListener
  implements ItemSelectionListener
{
  final ConversationListFragment fragment;

  ConversationChangedListener(ConversationListFragment fragment)
  {
    this.fragment = fragment;
  }

  public void onItemSelected(ConversationItemModel item)
  {
    this.fragment.startLoading();
  }
}
