/*
 * Callback for result list events: a selection with a position and value, or a click with a
 * position.
 */
package com.baidu.contacts.smart;

public interface ResultClickListener {

    public abstract void onItemSelect(int position, String value);
    public abstract void onItemClick(int position);
}
