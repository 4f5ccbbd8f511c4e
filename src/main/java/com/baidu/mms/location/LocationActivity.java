/*
 * Screen that finds the device position and returns it to its caller as an address. Each resume
 * either shows a one-time data cost notice or starts locating with a progress dialog. Results
 * arrive through LocationActivityListener and are geocoded off the UI thread. The address dialog
 * then finishes with RESULT_OK and the address extra, or with RESULT_CANCELED. onStop stops
 * locating.
 */
package com.baidu.mms.location;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.util.TypedValue;
import android.view.Window;
import android.widget.TextView;

import com.tordarex.contacts.R;

public class LocationActivity extends Activity 
		implements DialogInterface.OnDismissListener {
	
	/**
	 * Created in onCreate and shared with the dialog listeners, which stop it directly.
	 */
	LocationManagerWrapper locator;
	private ProgressDialog progressDialog;
	private Dialog addressDialog;
	
	/**
	 * Preference flag set once the user accepts the data cost notice. While it is false, onResume
	 * shows the notice instead of locating.
	 */
	static final String TRAFFIC_COST_NOTICED_KEY = "com.tordarex.mms.ui.TRAFFIC_COST_NOTICED";
	public static final String EXTRA_LOCATION_ADDRESS = "com.tordarex.mms.ui.LOCATION_ADRESS";
	
	private void showTrafficCostNotice(){
		Dialog dialog = new AlertDialog.Builder(this)
			.setIconAttribute(android.R.attr.alertDialogIcon)
			.setTitle(getString(R.string.traffic_cost_title))
			.setMessage(getString(R.string.traffic_cost_notice, 
					getString(R.string.location_tip_title)))
			.setNegativeButton(R.string.yes, new TrafficCostAcceptListener(this))
			.setPositiveButton(R.string.no, new ExitOnClickListener(this))
			.create();
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Created here so it exists before onStart sets its listener.
		locator = new LocationManagerWrapper(this);
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		// Any dismissal of the address dialog or the no-provider dialog ends the activity.
		finish();
	}

	@Override
	protected void onResume() {
		// The check runs on every resume, so coming back from location settings starts locating
		// again.
		if (getPreferences(Context.MODE_PRIVATE)
				.getBoolean(TRAFFIC_COST_NOTICED_KEY, 
						false) == false) {
			showTrafficCostNotice();
	    } else {
	        startLocating();
	    }
		
		super.onResume();
	}
	
	@Override
	protected void onStart() {
		LocationResultListener handler = new LocationActivityListener(this);
		// A new listener is built on each start, but setListener keeps any existing one.
		// stopLocating in onStop clears it so the next start can set a fresh one.
		locator.setListener(handler);
		super.onStart();
	}
	
	@Override
	protected void onStop() {
		locator.stopLocating();
		dismissProgress();
		super.onStop();
	}
	
	/**
	 * The toast is posted through runOnUiThread, so this can be reached from the geocoding thread.
	 */
	void showErrorAndFinish(CharSequence message) {
	    dismissProgress();
	    runOnUiThread(new ShowToastRunnable(this, message));
	    
	    finish();
	}
	
	void showAddressDialog(String address) {
		dismissProgress();
		int idx = address.indexOf("http");
		String url = address.substring(idx);
		SpannableString ss = new SpannableString(address);
		ss.setSpan(new URLSpan(url), idx, address.length(), 
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		TextView textView = new TextView(this);
		textView.setText(ss);
		textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		textView.setMovementMethod(LinkMovementMethod.getInstance());
		textView.setBackgroundResource(R.drawable.yi_list_selector_background);
		// Converts 14 dp to pixels, rounded to the nearest pixel: at density 2.0, 14*2+0.5 gives
		// 28.
		int padding = (int) (14 * getResources().getDisplayMetrics().density + 0.5);
		textView.setPadding(padding, padding, padding, padding);

		addressDialog = new AlertDialog.Builder(this)
	    .setTitle(R.string.location_tip_title)
		.setView(textView)
	    .setNegativeButton(R.string.yes, new ReturnAddressListener(this, address))
	    .setPositiveButton(R.string.no, new CancelResultListener(this))
	    .create();
		addressDialog.setOnDismissListener(this);
		addressDialog.setCanceledOnTouchOutside(false);
		addressDialog.show();
	}
	
	final void startLocating(){
		// Skips locating while the address dialog is showing, so a resume does not start a second
		// search over a result.
		if (addressDialog == null || !addressDialog.isShowing()) {					
	        // Waits up to 30 seconds, then falls back to the last known fixes.
	        if (locator.startLocating(30, true)) {
	        	// Locating started, show a progress.
	            showLocatingProgress();
			} else {
				// GPS & Network provider are both disabled, show dialog to open settings.
				showNoProviderDialog();
			}
		}
	}
	
	private void showLocatingProgress() {
	    progressDialog = new ProgressDialog(this);
	    progressDialog.setMessage(getString(R.string.location_locating));
	    progressDialog.setCancelable(true);
	    progressDialog.setCanceledOnTouchOutside(false);
	    progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, 
	    		getString(R.string.no), 
	    		new CancelLocatingListener(this));
	    progressDialog.show();
	}
	
	private void showNoProviderDialog() {
		Dialog dialog = new AlertDialog.Builder(this)
			.setIconAttribute(android.R.attr.alertDialogIcon)
			.setTitle(R.string.location_tip_title)
			.setMessage(R.string.location_no_provider)
			.setNegativeButton(R.string.yes, new OpenLocationSettingsListener(this))
			.setPositiveButton(R.string.no, new FinishOnClickListener(this))
			.create();
		dialog.setOnDismissListener(this);
		dialog.show();
	}
	
	private void dismissProgress(){
		// Skipped once the activity is finishing. The field is cleared so a repeated call does
		// nothing.
		if (progressDialog != null && !isFinishing()){
			progressDialog.dismiss();
			progressDialog = null;
		}
	}
	
	final void onLocationFailed(){
		showErrorAndFinish(getString(R.string.location_failed));
	}
}
