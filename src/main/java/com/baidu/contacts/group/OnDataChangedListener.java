/*
 * Notified by the fragment whenever its member list or checked set changes.
 */
package com.baidu.contacts.group;

public interface OnDataChangedListener {

    public void onDataChanged();
}
