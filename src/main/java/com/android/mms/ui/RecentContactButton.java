/*
 * A Button that carries a number beside its shown text and keeps the address box it belongs to.
 */
package com.android.mms.ui;

import android.content.Context;
import android.widget.Button;

/** A button of the recent-contacts bar: shows a name and stands for its number. */
class RecentContactButton extends Button {
    final RecentContactAddressBox box;
    /**
     * Set by setNumber; null until then.
     */
    private String number;

    RecentContactButton(RecentContactAddressBox box, Context context) {
        super(context);
        this.box = box;
    }

    void setNumber(String number) {
        this.number = number;
    }

    String getNumber() {
        return number;
    }
}
