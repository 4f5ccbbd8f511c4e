/*
 * Handles a tap on a recent-contact button. It reads the editor's current recipients, appends the
 * button's number and writes the list back. It then drops the bar's marked button and reruns the
 * bar's query so the bar can refresh.
 */
package com.android.mms.ui;

import android.view.View;

import com.android.mms.data.CallLogNumber;
import com.android.mms.data.RecipientList;

/** A tap on a recent contact adds its number to the recipients; the bar then greys it out. */
class ButtonClickListener implements View.OnClickListener {
    final RecentContactAddressBox box;

    ButtonClickListener(RecentContactAddressBox box) {
        this.box = box;
    }

    @Override
    public void onClick(View v) {
        // With no editor attached yet, the tap is ignored.
        if (box.recipientEditor == null) {
            return;
        }
        RecipientList recipients = box.recipientEditor.getRecipients(false);
        recipients.add(CallLogNumber.get(((RecentContactButton) v).getNumber(), false));
        box.recipientEditor.populate(recipients);
        box.clearFocus();
        box.startRecentContactQuery();
    }
}
