package com.android.mms.data;

/** A listener on the number cache that updates the views showing a number. */
public interface ContactUpdateListener extends DataChangeListener {
}
