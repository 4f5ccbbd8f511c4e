/*
 * Abstract PreferenceActivity base; its onCreate adds nothing beyond calling the platform
 * implementation.
 */
package yi.preference;

import android.os.Bundle;
import android.preference.PreferenceActivity;

public abstract class PreferenceGroupActivity extends PreferenceActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
	}
}
