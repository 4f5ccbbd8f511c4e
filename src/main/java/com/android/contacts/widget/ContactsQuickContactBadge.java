/*
 * Subclasses QuickContactBadge with its three constructors passed straight through, so it can be
 * created in code or inflated from layout XML with or without a default style.
 */
package com.android.contacts.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.QuickContactBadge;

/**
 * The photo badge of a contact row: a tap opens the contact assigned to it.
 */
public class ContactsQuickContactBadge extends QuickContactBadge {
    public ContactsQuickContactBadge(Context context) {
        super(context);
    }

    public ContactsQuickContactBadge(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ContactsQuickContactBadge(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
