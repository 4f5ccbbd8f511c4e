/*
 * Closes the owner's popup, then maps row 0 to listener.onEnd and row 1 to listener.onStart; any
 * other row, or a null listener, does nothing beyond closing.
 */
package com.baidu.contacts.list.pick;

import android.view.View;
import android.widget.AdapterView;

class PopupItemClickListener implements android.widget.AdapterView.OnItemClickListener {

    final ContactCustomView owner;

    PopupItemClickListener(ContactCustomView contactCustomView) {
        owner = contactCustomView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        owner.popupWindow.dismiss();
        if (owner.listener != null) {
            if (position == 0) {
                owner.listener.onEnd();
            } else if (position == 1) {
                owner.listener.onStart();
            }
        }
    }
}
