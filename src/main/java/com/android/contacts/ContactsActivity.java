package com.android.contacts;

import android.app.Activity;

/**
 * The base of the contacts screens; the screens that extend it add their own behaviour.
 */
public class ContactsActivity extends Activity {
}
