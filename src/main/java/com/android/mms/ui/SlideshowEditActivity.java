/*
 * Same screen as SlideshowActivity, but it returns RESULT_OK with the same data URI so the caller
 * can carry on with the draft.
 */
package com.android.mms.ui;

import android.content.Intent;
import android.os.Bundle;

/**
 * The slides of the draft being composed (the intent's data), shown as the slideshow shows them;
 * the compose screen gets the draft back. Changing the slides here is not written.
 */
public class SlideshowEditActivity extends SlideshowActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs after super.onCreate even when that call finished early on a load failure.
        setResult(RESULT_OK, new Intent().setData(getIntent().getData()));
    }
}
