/*
 * Shows a single button that opens InputWhiteNumberActivity. onCreate stores the host activity as
 * the context and builds an AntiDisturbSettings from it. onCreateView inflates the layout and
 * registers the fragment as the button's click listener.
 */
package com.baidu.antidisturbance.foreground;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.baidu.antidisturbance.settings.AntiDisturbSettings;
import com.tordarex.contacts.R;

public class WhiteNumberFragment extends Fragment implements View.OnClickListener {

	private Button addWhiteButton;

	private AntiDisturbSettings helper;
	private Context context;

	@Override
	public void onClick(View v) {
		// Only the add button's id starts an activity; any other id does nothing.
		int id = v.getId();
		if(id == R.id.add_white_input) {
			Intent isIntent = new Intent(context, InputWhiteNumberActivity.class);
			startActivity(isIntent);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// onClick builds its intent from this context, so it depends on onCreate having run first.
		context = getActivity();
		helper = new AntiDisturbSettings(context);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.antiotherswhitefragment, container, false);
		addWhiteButton = (Button) root.findViewById(R.id.add_white_input);
		addWhiteButton.setOnClickListener(this);

		return root;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}
}
