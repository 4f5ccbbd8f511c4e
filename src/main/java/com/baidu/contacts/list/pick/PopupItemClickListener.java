package com.baidu.contacts.list.pick;

import android.view.View;
import android.widget.AdapterView;

class PopupItemClickListener implements android.widget.AdapterView.OnItemClickListener {

    final ContactCustomView owner;

    PopupItemClickListener(ContactCustomView contactCustomView) {
        owner = contactCustomView;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        owner.popupWindow.dismiss();
        if (owner.listener != null) {
            if (i == 0) {
                owner.listener.onEnd();
            } else if (i == 1) {
                owner.listener.onStart();
            }
        }
    }
}
