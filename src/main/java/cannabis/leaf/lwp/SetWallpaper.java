/*
 * Has no layout: it only hands the chooser intent to the system and closes.
 */
package cannabis.leaf.lwp;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;

/**
 * Opens the system's live wallpaper chooser preset to LWPCannabis, then finishes.
 */
public class SetWallpaper extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
		intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
				new ComponentName(this, LWPCannabis.class));
		startActivity(intent);
		// Finishing at once keeps this blank screen off the back stack, so leaving the chooser
		// returns to whatever started it.
		finish();
	}
}
