/*
 * Callback for a text dialog on a settings screen: the position picks the preference, and the
 * typed text is both saved and shown.
 */
package com.android.mms.ui;

import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;

import com.baidu.mms.ui.TextInputCallback;

/**
 * Takes the text typed in an EditTextDialog for the row at the given position of a settings screen:
 * it is stored under the row's key and shown as its summary.
 */
public class TextInputObserver implements TextInputCallback {
    final PreferenceActivity activity;

    public TextInputObserver(PreferenceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInputSubmitted(int position, String text) {
        // The position indexes the root adapter, which also lists category rows, so the count must
        // include them. The cast throws if the row isn't a Preference.
        Preference pref = (Preference) activity.getPreferenceScreen().getRootAdapter().getItem(position);
        // Always stored as a String under the preference's key; apply writes in the background,
        // while the summary changes at once.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString(pref.getKey(), text).apply();
        pref.setSummary(text);
    }
}
