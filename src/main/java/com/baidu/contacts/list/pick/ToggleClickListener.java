/*
 * Click handler that, only while the owner's switcher is enabled, shows its popup and then posts a
 * refresh.
 */
package com.baidu.contacts.list.pick;

import android.view.View;

class ToggleClickListener implements View.OnClickListener {

    final ContactCustomView owner;

    ToggleClickListener(ContactCustomView contactCustomView) {
        owner = contactCustomView;
    }

    @Override
    public void onClick(View view) {
        if (owner.switcherEnabled) {
            owner.showPopup();
            owner.postRefresh();
        }
    }
}
