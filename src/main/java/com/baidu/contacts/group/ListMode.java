/*
 * Selects the adapter's column layout, row widgets and click handling.
 */
package com.baidu.contacts.group;

public enum ListMode {
    MODE_LIST,
    MODE_LIST_PHONE
}
