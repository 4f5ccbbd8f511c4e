package com.android.contacts.activities;

import android.content.Intent;
import android.os.Bundle;
import android.telecom.TelecomManager;

import com.android.contacts.dialpad.DialpadFragment;
import com.android.contacts.dialpad.SelectionModeListener;
import com.tordarex.contacts.R;

/**
 * The dialer's entry (DIAL, and VIEW of a tel: number): the contacts host showing the keypad,
 * the number filled in.
 */
public class DialtactsActivity extends PeopleActivity implements SelectionModeListener {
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
        dialpadFragment.setSelectionModeListener(this);
        dialpadFragment.handleIntent(getIntent());
    }

    /** While calls are being picked for deletion, the title says so. */
    @Override
    public void onShow() {
        setTitle(R.string.call_log_menu_multi_delete);
    }

    @Override
    public void onHide() {
        setTitle(R.string.dialerIconLabel);
    }

    /** Back first leaves the dialer's selection mode. */
    @Override
    public void onBackPressed() {
        if (!dialpadFragment.handleBackPress()) {
            super.onBackPressed();
        }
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
