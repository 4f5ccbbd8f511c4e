/*
 * Gives the messaging code a single instance, created eagerly, whose context and telephony manager
 * come from ContactsApplication. Nothing is cached: each call reads ContactsApplication's context
 * again and asks it for the telephony service.
 */
package com.android.mms;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.tordarex.contacts.ContactsApplication;

/**
 * The messaging side of the contacts process. It has no Application of its own: its context is the
 * one ContactsApplication was started with.
 */
public class MmsApp {
    private static final MmsApp sInstance = new MmsApp();

    public static MmsApp getInstance() {
        return sInstance;
    }

    public Context getContext() {
        return ContactsApplication.getInstance().getContext();
    }

    public TelephonyManager getTelephonyManager() {
        return (TelephonyManager) getContext().getSystemService(Context.TELEPHONY_SERVICE);
    }
}
