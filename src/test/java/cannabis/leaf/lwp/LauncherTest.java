/*
 * Checks the Launcher activity's buttons and ads under Robolectric: the intent each button starts
 * is caught, store links are compared with STORE plus an app suffix, and activity intents are
 * resolved through the manifest before the target activity is built with them. Ad calls are seen
 * only as lines logged under the Ads tag.
 */
package cannabis.leaf.lwp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
	private static final String STORE = "https://play.google.com/store/apps/details?id=com.example.";
	private Launcher launcher;

	@Before
	public void open() {
		launcher = Robolectric.setupActivity(Launcher.class);
	}

	/** What the stand-ins logged under the tag. */
	static List<String> logs(String tag) {
		// Shared with LWPCannabisTest; keeps only the messages, in logging order, and drops tags
		// and levels.
		List<String> messages = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	private static Intent click(Activity activity, int button) {
		activity.findViewById(button).performClick();
		// Null when the click started nothing.
		return shadowOf(activity).getNextStartedActivity();
	}

	private static void assertOpensStore(Activity activity, int button, String app) {
		Intent intent = click(activity, button);
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(STORE + app, intent.getDataString());
	}

	/** Clicks a Launcher button; what it starts must resolve through the manifest to the activity. */
	private Intent open(int button, Class<?> activity) {
		Intent intent = click(launcher, button);
		// resolveActivity gives null, and the test errors, when the manifest declares no matching
		// activity.
		assertEquals(activity.getName(), launcher.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
		return intent;
	}

	@Test
	public void opensWithBannerAndInterstitialRequested() {
		// The banner comes before the interstitial, each requested once during setup, and the
		// interstitial's request carries its ad unit id.
		assertEquals(List.of("AdView.loadAd", "InterstitialAd.loadAd ca-app-pub-0000000000000000/0000000000"), logs("Ads"));
	}

	@Test
	public void bongTokeOpensStoreLink() {
		assertOpensStore(launcher, R.id.button_bongtoke, "appone");
	}

	@Test
	public void setWallpaperOpensChooserPresetToLWPCannabis() {
		Intent intent = open(R.id.Button01_setwp, SetWallpaper.class);
		// Built from the very intent the button sent, so its action, component and extras are what
		// a real start would carry.
		SetWallpaper setWallpaper = Robolectric.buildActivity(SetWallpaper.class, intent).setup().get();

		Intent chooser = shadowOf(setWallpaper).getNextStartedActivity();
		assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, chooser.getAction());
		assertEquals(new ComponentName(setWallpaper, LWPCannabis.class),
				chooser.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
		assertTrue(setWallpaper.isFinishing());
	}

	@Test
	public void moreWallpapersOpensAndLinksToStoreThenShowsInterstitialOnBack() {
		Intent intent = open(R.id.btn_morelwps, MoreWallpapers.class);
		MoreWallpapers more = Robolectric.buildActivity(MoreWallpapers.class, intent).setup().get();

		assertOpensStore(more, R.id.button_bongtoke_ad, "appone");
		assertOpensStore(more, R.id.button_ad_si, "apptwo");
		assertOpensStore(more, R.id.Button_ad_vf, "appthree");

		// Back both finishes the screen and asks the interstitial to show, so show must be the
		// latest ad call.
		more.onBackPressed();
		assertTrue(more.isFinishing());
		List<String> ads = logs("Ads");
		assertEquals("InterstitialAd.show", ads.get(ads.size() - 1));
	}
}
