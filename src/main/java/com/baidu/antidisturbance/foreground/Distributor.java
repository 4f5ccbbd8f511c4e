/*
 * Reads the add request from the launching intent and hands it, with this activity, to
 * ProcessNumbersTask.
 */
package com.baidu.antidisturbance.foreground;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Runs the add flow for numbers handed over in the intent ("mode" 1 for the black list, else the
 * white list; "numbers" joined with "_"; "label"): the numbers are checked against the other list,
 * the user confirms moving them, and the screen closes when done.
 */
public class Distributor extends Activity {

	int blackWhite;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		// A missing mode defaults to 1, the black list.
		blackWhite = intent.getIntExtra("mode", 1);
		String numbers = intent.getStringExtra("numbers");
		// Without numbers there is nothing to add, so the screen closes at once; the label, by
		// contrast, may be null.
		if (numbers == null) {
			finish();
			return;
		}
		new ProcessNumbersTask(this).execute(new AddRequest(blackWhite, numbers,
				intent.getStringExtra("label")));
	}
}
