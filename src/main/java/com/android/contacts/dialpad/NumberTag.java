/*
 * Holds the number that a call button dials; onClick reads it back.
 */
package com.android.contacts.dialpad;

public class NumberTag {
    final DialpadAdapter adapter;
    public String number;

    public NumberTag(DialpadAdapter adapter) {
        this.adapter = adapter;
    }
}
