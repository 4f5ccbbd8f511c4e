/*
 * Builds VCardContact entries for a VCardModel from the events a vCard parser reports.
 * beginContact starts a new contact, handleProperty fills in its name from FN and its number from
 * TEL, and endContact appends it to the owner's contacts list. Events must arrive in begin,
 * property, end order, because a property that comes before any beginContact finds no current
 * contact.
 */
package com.android.mms.attachment;

import android.text.TextUtils;

import com.android.mms.data.VCardContact;
import com.tordarex.lite.vcard.VCardInterpreter;
import com.tordarex.lite.vcard.VCardProperty;

class VCardContactHandler extends VCardInterpreter {
    private VCardContact currentContact;
    final VCardModel owner;

    VCardContactHandler(VCardModel owner) {
        this.owner = owner;
    }

    /**
     * Returns the first non-empty value, or an empty string when every value is empty or the list
     * has none.
     */
    private String firstNonEmpty(VCardProperty property) {
        for (String str: property.getValueList()) {
            if (!TextUtils.isEmpty(str)) {
                return str;
            }
        }
        return "";
    }

    @Override
    public void beginContact() {
        this.currentContact = new VCardContact();
    }

    @Override
    public void handleProperty(VCardProperty property) {
        String propName = property.getName();
        if ("FN".equals(propName)) {
            this.currentContact.name = firstNonEmpty(property);
        }
        // A repeated FN or TEL overwrites the earlier value, so the last one wins.
        if ("TEL".equals(propName)) {
            this.currentContact.number = firstNonEmpty(property);
        }
    }

    @Override
    public void endContact() {
        this.owner.contacts.add(this.currentContact);
    }
}
