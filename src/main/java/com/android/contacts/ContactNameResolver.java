package com.android.contacts;

import android.content.Context;

import com.tordarex.contacts.R;

/**
 * The name the call log shows for a call that came without a number.
 */
public class ContactNameResolver {
    public static String getDefaultName(Context context) {
        return context.getString(R.string.unknown);
    }
}
