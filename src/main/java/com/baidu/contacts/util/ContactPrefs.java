/*
 * Keeps one lazily created instance that wraps a private SharedPreferences file named contact_sp,
 * opened from the application context that ContactsApplication returns. Each setter writes one
 * boolean with commit(), which blocks the calling thread until the write finishes. Each getter
 * reads the value back with a fixed default.
 */
package com.baidu.contacts.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.tordarex.contacts.ContactsApplication;

public class ContactPrefs {
    Context context;
    SharedPreferences prefs;
    private static ContactPrefs instance = null;

    private ContactPrefs(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences("contact_sp", Context.MODE_PRIVATE);
    }

    /**
     * Builds the instance on the first call only; later calls reuse it and its preferences object.
     */
    public static ContactPrefs getInstance() {
        if (instance == null) {
            instance = new ContactPrefs(ContactsApplication.getInstance().getContext());
        }
        return instance;
    }

    public void setSimContactNotification(boolean enabled) {
        prefs.edit().putBoolean("sim_contact_notification", true).commit();
    }

    public void disableDefaultContact() {
        prefs.edit().putBoolean("default_contact", false).commit();
    }

    public void setDisturbanceEnabled(boolean enabled) {
        prefs.edit().putBoolean("disturbance_enable", enabled).commit();
    }

    /**
     * Reads true until disableDefaultContact stores false, and this class never writes true back.
     */
    public boolean isDefaultContact() {
        return prefs.getBoolean("default_contact", true);
    }

    public void disableDefaultDetail() {
        prefs.edit().putBoolean("default_detail", false).commit();
    }

    public boolean isDefaultDetail() {
        return prefs.getBoolean("default_detail", true);
    }

    public boolean isSimContactNotification() {
        return prefs.getBoolean("sim_contact_notification", false);
    }
}
