/*
 * Passes both boolean flags unchanged to the BaseFlags constructor and adds no behaviour of its
 * own.
 */
package com.baidu.contacts.list;

import com.tordarex.lite.common.BaseFlags;

public final class ContactListActivityBase extends BaseFlags {

    public ContactListActivityBase(boolean waitForTitleBar, boolean handleUserActions) {
        super(waitForTitleBar, handleUserActions);
    }

}
