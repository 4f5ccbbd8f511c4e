package com.android.mms.ui;

import android.app.Activity;
import android.os.Bundle;

/**
 * The conversation screen: writes and sends a message to the recipients of the intent (an
 * sms:/smsto: address list, or a thread of the app's store) and lists the thread's messages.
 */
public class ComposeMessageActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .add(android.R.id.content, new ComposeMessageFragment()).commit();
        }
    }
}
