/*
 * Chips recipient adapter that passes 10 and 1 to its superclass and uses a messaging-specific
 * dropdown row layout.
 */
package com.android.mms.ui;

import android.content.Context;

import com.tordarex.contacts.R;

public class RecipientDropdownAdapter extends com.android.mms.ui.chips.ChipsRecipientAdapter {
    public RecipientDropdownAdapter(Context context){
        super(context, 10, 1);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.mms_chips_recipient_dropdown_item;
    }
}
