package com.android.contacts.activities;

import android.content.Intent;
import android.os.Bundle;
import android.telecom.TelecomManager;

import com.android.contacts.dialpad.DialpadFragment;
import com.tordarex.contacts.R;

/**
 * The dialer's entry (DIAL, and VIEW of a tel: number): the contacts host showing the keypad,
 * the number filled in.
 */
public class DialtactsActivity extends PeopleActivity {
    private DialpadFragment dialpadFragment;

    /** Opens the phone's call settings. */
    public static Intent getCallSettingsIntent() {
        return new Intent(TelecomManager.ACTION_SHOW_CALL_SETTINGS);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dialpadFragment = new DialpadFragment();
        getFragmentManager().beginTransaction().add(R.id.fragment_container, dialpadFragment).commitNow();
        dialpadFragment.handleIntent(getIntent());
    }

    @Override
    boolean isDialer() {
        return true;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        dialpadFragment.handleIntent(intent);
    }
}
