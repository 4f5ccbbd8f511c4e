/*
 * Loads the MMS named by the intent's data through PduPersister and builds a Slideshow from its
 * body. It hands that Slideshow to a fragment, which then replaces the activity's content view.
 */
package com.android.mms.ui;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.android.mms.model.Slideshow;
import com.baidu.mms.ui.fragment.SlideshowConformanceFragment;
import com.google.android.mms.MmsException;
import com.google.android.mms.pdu.MultimediaMessagePdu;
import com.google.android.mms.pdu.PduPersister;

/** Shows the slides of an MMS of the app's store (the intent's data), one under another. */
public class SlideshowActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SlideshowConformanceFragment fragment = new SlideshowConformanceFragment();
        try {
            MultimediaMessagePdu pdu = (MultimediaMessagePdu) PduPersister.getPduPersister(this).load(getIntent().getData());
            fragment.setModel(Slideshow.createFromPduBody(this, pdu.getBody()));
        } catch (MmsException e) {
            // If loading fails, the screen logs the error and closes without adding the fragment;
            // the return keeps the transaction below from running on a finishing activity.
            Log.e("SlideshowActivity", "Can't load " + getIntent().getData(), e);
            finish();
            return;
        }
        getFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
    }
}
