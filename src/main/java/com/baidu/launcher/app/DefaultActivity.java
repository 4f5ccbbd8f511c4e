/*
 * Activity that finishes inside onCreate, so launching it shows no screen.
 */
package com.baidu.launcher.app;

import android.app.Activity;
import android.os.Bundle;

/**
 *
 * Empty activity.
 *
 */
public class DefaultActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		finish();
	}
}
