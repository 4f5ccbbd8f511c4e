/*
 * Forwards a tap in a row's action area to the fragment's callback as a secondary action flagged
 * false. For phone entries on SIM devices, it first hands a SimContactEntry's getIntent() value to
 * a PosImageView's setSlotId.
 */
package com.baidu.contacts.quickcontact;

import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.View;
import android.view.View.OnClickListener;

import com.android.contacts.quickcontact.ContactEntry;
import com.baidu.contacts.detail.PosImageView;
import com.baidu.contacts.sim.SimFeatures;

class ChildClickListener implements OnClickListener {
    final QuickContactFragment fragment;

    ChildClickListener(QuickContactFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ContactEntry entry = (ContactEntry) v.getTag();
        if (SimFeatures.isSimSupported() && Phone.CONTENT_ITEM_TYPE.equals(entry.getMimeType())) {
            if (v instanceof PosImageView && entry instanceof SimContactEntry) {
                PosImageView pv = (PosImageView) v;
                pv.setSlotId(((SimContactEntry) entry).getIntent());
            }
        }
        if (null != fragment.callback) {
            // False tells the callback the tap came from the action area; SecondaryClickListener
            // passes true.
            fragment.callback.onSecondaryActionClick(entry, false);
        }
    }
}
