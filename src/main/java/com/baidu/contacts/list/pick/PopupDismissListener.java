/*
 * When the popup window closes, asks the owner to post a refresh.
 */
package com.baidu.contacts.list.pick;

import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {

    final ContactCustomView owner;

    PopupDismissListener(ContactCustomView contactCustomView) {
        owner = contactCustomView;
    }

    @Override
    public void onDismiss() {
        owner.postRefresh();
    }
}
