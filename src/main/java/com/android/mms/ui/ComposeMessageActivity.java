/*
 * Hosts one ComposeMessageFragment in the content view and serves the fragment's request to open
 * the batch message screen, waiting for its result. A batch result reporting that everything was
 * deleted closes this screen; any other result goes to the default handling.
 */
package com.android.mms.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.baidu.mms.ui.MsgListMultiActionActivity;

/**
 * The conversation screen: writes and sends a message to the recipients of the intent (an
 * sms:/smsto: address list, or a thread of the app's store) and lists the thread's messages. Its
 * multi-select mode is the message list's batch screen.
 */
public class ComposeMessageActivity extends Activity implements ComposeMessageFragment.MultiActionListener {
    /**
     * Pairs the batch screen's launch with its result in onActivityResult.
     */
    private static final int REQUEST_CODE_MULTI_ACTION = 120;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a re-creation the fragment manager restores the fragment itself, so adding it
        // again would stack a second copy.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .add(android.R.id.content, new ComposeMessageFragment()).commit();
        }
    }

    @Override
    public void startMultiAction(Bundle extra) {
        startActivityForResult(new Intent(this, MsgListMultiActionActivity.class).putExtras(extra),
                REQUEST_CODE_MULTI_ACTION);
    }

    /** Once every message of the thread is deleted there is nothing left to show. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // All four checks must hold: this request, OK, data present, and delete_all true.
        if (requestCode == REQUEST_CODE_MULTI_ACTION && resultCode == RESULT_OK && data != null
                && data.getBooleanExtra("delete_all", false)) {
            finish();
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
