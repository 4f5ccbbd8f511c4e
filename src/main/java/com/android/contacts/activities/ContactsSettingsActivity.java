package com.android.contacts.activities;

import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;

import com.baidu.contacts.sim.SIMContactsService;
import com.tordarex.contacts.ContactsApplication;
import com.tordarex.contacts.R;

/**
 * The contacts settings, opened from the launcher's settings and from the SIM guide notification:
 * whether the SIM cards' contacts show in the lists. Showing them loads them into the app's
 * contacts; hiding them clears them out again.
 */
@SuppressWarnings("deprecation")
public class ContactsSettingsActivity extends PreferenceActivity implements Preference.OnPreferenceChangeListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.contactssettings);
        CheckBoxPreference simContacts = (CheckBoxPreference) findPreference("display_sim_contacts");
        simContacts.setChecked(ContactsApplication.getInstance().isSimContactsShown());
        simContacts.setOnPreferenceChangeListener(this);
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        boolean show = (Boolean) newValue;
        ContactsApplication app = ContactsApplication.getInstance();
        app.setSimContactsShown(show);
        if (show) {
            startService(SIMContactsService.createReloadIntent(this));
        } else {
            startService(SIMContactsService.createClearCacheIntent(this, 0));
            if (app.isDualSim()) {
                startService(SIMContactsService.createClearCacheIntent(this, 1));
            }
        }
        return true;
    }
}
