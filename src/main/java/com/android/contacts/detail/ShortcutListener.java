/*
 * Receives the shortcut intent that ShortcutCreator builds for the contact and turns it into the
 * home-screen install broadcast by setting its action. The broadcast is sent from the activity,
 * and a short toast confirms it.
 */
package com.android.contacts.detail;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.android.contacts.list.ShortcutCreator;
import com.tordarex.contacts.R;

/**
 * Puts the contact's shortcut on the home screen once ShortcutCreator has built it.
 */
class ShortcutListener implements ShortcutCreator.Listener {
    final ContactLoaderFragment fragment;
    final Activity activity;

    ShortcutListener(ContactLoaderFragment fragment, Activity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public void forwardIntent(Uri uri, Intent shortcutIntent) {
        shortcutIntent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
        activity.sendBroadcast(shortcutIntent);
        Toast.makeText(activity, R.string.createContactShortcutSuccessful, Toast.LENGTH_SHORT).show();
    }
}
