/*
 * Passes a Switch toggle on to its SwitchPreference. An accepted change is stored with setChecked,
 * and a rejected one flips the button back.
 */
package yi.preference;

import android.widget.CompoundButton;

class SwitchCheckListener implements CompoundButton.OnCheckedChangeListener {

	SwitchCheckListener(final SwitchPreference preference) {

		this.preference = preference;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// callChangeListener is reachable here only because SwitchPreference overrides it in this
		// same package.
		if (!preference.callChangeListener(isChecked)) {

			buttonView.setChecked(!isChecked);
		} else {

			preference.setChecked(isChecked);
		}
	}

	private final SwitchPreference preference;
}
