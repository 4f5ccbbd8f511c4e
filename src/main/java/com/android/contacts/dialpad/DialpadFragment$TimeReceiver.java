package com.android.contacts.dialpad;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Any broadcast it receives turns the keypad back on; the intent's contents are not checked.
 */
class DialpadFragment$TimeReceiver extends BroadcastReceiver
{
final DialpadFragment fragment;

DialpadFragment$TimeReceiver( DialpadFragment paramDialpadFragment)
{
this.fragment = paramDialpadFragment;
}

public void onReceive( Context paramContext,  Intent paramIntent)
{
this.fragment.keypadEnabled = true;
}
}
