/*
 * Shows the preferences from R.xml.settings, kept under the wallpaper's shared-preferences name.
 */
package cannabis.leaf.lwp;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * Settings screen of the wallpaper; it stores into LWPCannabis.SHARED_PREFS_NAME, whose changes
 * the service resends to Unity.
 */
public class LWPCannabisSettings extends PreferenceActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before addPreferencesFromResource, or the preferences would bind to the
		// default preferences file.
		getPreferenceManager().setSharedPreferencesName(LWPCannabis.SHARED_PREFS_NAME);
		addPreferencesFromResource(R.xml.settings);
	}
}
