package com.baidu.launcher.ui.applistview;

import android.view.View;

/**
 * To handle item actions, such as click or long click.
 */
public interface ItemActionListener {
    
    /**
     * Handle click action on an item.
     */
    public void onItemClick(View view, Object info);
    
    /**
     * Handle long click action on an item.
     */
    public void onItemLongClick(View itemView, Object info);
    
    /**
     * Handle check state change of an item.
     */
    public void onItemCheckChanged(View view, boolean checked);
    
    /**
     * Handle item position change event.
     */
    public void onItemPositionChanged(int position);
    
}
