/*
 * Shows the slide's number and the slideshow's size, puts the current duration in the editor and
 * hands key and button events to listeners. saveDuration checks the text, then either ends the
 * activity with the number or keeps it open with a notice.
 */
package com.android.mms.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.tordarex.contacts.R;

/**
 * Edits how many seconds one slide of a slideshow shows. A whole number above zero is handed back
 * as the result intent's action; anything else is refused with a notice.
 */
public class EditSlideDurationActivity extends Activity {
    public static final String SLIDE_INDEX = "slide_index";
    public static final String SLIDE_TOTAL = "slide_total";
    public static final String SLIDE_DUR = "dur";

    private EditText durationEditor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_slide_duration);
        Intent intent = getIntent();
        int index = intent.getIntExtra(SLIDE_INDEX, 0);
        // Missing extras give slide 1 of 1 and 8 seconds. The label shows the index plus one, so
        // index 2 of 5 reads 3/5.
        int total = intent.getIntExtra(SLIDE_TOTAL, 1);
        ((TextView) findViewById(R.id.label)).setText(
                getString(R.string.duration_selector_title) + " " + (index + 1) + "/" + total);
        durationEditor = (EditText) findViewById(R.id.text);
        durationEditor.setText(String.valueOf(intent.getIntExtra(SLIDE_DUR, 8)));
        durationEditor.setOnKeyListener(new EditDurationKeyListener(this));
        ((Button) findViewById(R.id.done)).setOnClickListener(new EditDurationClickListener(this));
    }

    void saveDuration() {
        int duration;
        try {
            // Empty text, a fraction such as 2.5, or a number beyond the int range lands in the
            // catch.
            duration = Integer.parseInt(durationEditor.getText().toString());
        } catch (NumberFormatException e) {
            notifyUser(R.string.duration_not_a_number);
            return;
        }
        // Zero and negative numbers are refused; 12 passes and goes back as the action "12".
        if (duration <= 0) {
            notifyUser(R.string.duration_zero);
            return;
        }
        setResult(RESULT_OK, new Intent(String.valueOf(duration)));
        finish();
    }

    private void notifyUser(int messageId) {
        // The bad text is selected, so typing replaces it.
        durationEditor.requestFocus();
        durationEditor.selectAll();
        Toast.makeText(this, messageId, Toast.LENGTH_SHORT).show();
    }
}
