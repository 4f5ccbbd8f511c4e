package com.android.contacts.activities;

import android.content.Intent;
import android.telecom.TelecomManager;

/**
 * The dialer's entry (DIAL, and VIEW of a tel: number): the contacts host opened on its dialer
 * tab, the number filled in.
 */
public class DialtactsActivity extends PeopleActivity {
    /** Opens the phone's call settings. */
    public static Intent getCallSettingsIntent() {
        return new Intent(TelecomManager.ACTION_SHOW_CALL_SETTINGS);
    }

    @Override
    boolean isDialer() {
        return true;
    }
}
