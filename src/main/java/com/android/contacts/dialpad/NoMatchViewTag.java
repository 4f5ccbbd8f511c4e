/*
 * Tag set on each inflated no-match row, recording its adapter and first position.
 */
package com.android.contacts.dialpad;

public class NoMatchViewTag {
    final NoMatchAdapter adapter;
    public int position;

    public NoMatchViewTag(NoMatchAdapter adapter) {
        this.adapter = adapter;
    }
}
