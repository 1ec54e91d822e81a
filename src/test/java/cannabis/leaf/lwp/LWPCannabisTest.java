/*
 * Drives the LWPCannabis wallpaper service under Robolectric as the system would: it binds the
 * service, attaches an engine, dispatches touches, and changes offsets, visibility and
 * preferences, then compares the lines logged under the Unity tag. Every test starts from
 * create(), and attach() must run before anything that uses engine. The main looper is idled after
 * each engine call because the engine handles these calls as posted messages.
 */
package cannabis.leaf.lwp;

import static cannabis.leaf.lwp.LauncherTest.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.hardware.display.DisplayManagerGlobal;
import android.os.Binder;
import android.os.Looper;
import android.preference.ListPreference;
import android.service.wallpaper.IWallpaperConnection;
import android.service.wallpaper.IWallpaperEngine;
import android.service.wallpaper.IWallpaperService;
import android.service.wallpaper.WallpaperService;
import android.view.Display;
import android.view.DisplayInfo;
import android.view.MotionEvent;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
public class LWPCannabisTest {
	/**
	 * The seven setting messages, in the order the service sends them, each with its default
	 * value.
	 */
	private static final List<String> DEFAULTS = List.of("Main Camera.ChangewpColor(wp1)",
			"Main Camera.ChangeCubesColor(green)", "Main Camera.ChangeLeafColor(green)",
			"Main Camera.ChangeLeafColorm(green)", "Main Camera.ChangeLeafColorr(green)",
			"Main Camera.SetPurple(no)", "Main Camera.SetTrippy(no)");
	private final Application app = RuntimeEnvironment.getApplication();
	private ServiceController<LWPCannabis> controller;
	/**
	 * Set by the connection passed in attach(); null before that.
	 */
	private IWallpaperEngine engine;
	/**
	 * Event clock for touch(): the gesture detector measures taps and fling speed from these
	 * times.
	 */
	private long time;

	@Before
	public void create() throws Exception {
		// Robolectric leaves the display's state unknown, so an engine would never become visible.
		DisplayInfo display = DisplayManagerGlobal.getInstance().getDisplayInfo(Display.DEFAULT_DISPLAY);
		display.committedState = Display.STATE_ON;
		// Handing the edited info back through the shadow's changeDisplay makes the default
		// display report as on.
		ReflectionHelpers.callInstanceMethod(Shadow.extract(DisplayManagerGlobal.getInstance()), "changeDisplay",
				ClassParameter.from(int.class, Display.DEFAULT_DISPLAY), ClassParameter.from(DisplayInfo.class, display));
		controller = Robolectric.buildService(LWPCannabis.class).create();
	}

	private void attach() throws Exception {
		// Binds through the same binder interface the system uses; the anonymous connection only
		// records the engine it is given.
		IWallpaperService.Stub.asInterface(controller.get().onBind(new Intent(WallpaperService.SERVICE_INTERFACE)))
				.attach(new IWallpaperConnection.Default() {
					@Override
					public void attachEngine(IWallpaperEngine attached, int displayId) {
						engine = attached;
					}
				}, new Binder(), WindowManager.LayoutParams.TYPE_WALLPAPER, false, 1080, 1920, new Rect(), 0,
						WallpaperManager.FLAG_SYSTEM, null);
		// The engine is created on the main looper, so engine stays null until this idle.
		idle();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void setPref(String key, boolean value) {
		app.getSharedPreferences(LWPCannabis.SHARED_PREFS_NAME, Context.MODE_PRIVATE).edit().putBoolean(key, value).commit();
	}

	/** Touches the engine as the system does, each event 50 ms after the one before. */
	private void touch(int action, float x) throws Exception {
		time += 50;
		// Down time is 0 and y is fixed at 300, which is why the touch test expects 300.0 as the y
		// value.
		engine.dispatchPointer(MotionEvent.obtain(0, time, action, x, 300, 0));
		idle();
	}

	private void offsets(float xOffset) {
		WallpaperService.Engine attached = ReflectionHelpers.getField(engine, "mEngine");
		// Calls the inner Engine directly, with an x step of 0.25 (five pages) and all y values
		// zero.
		attached.onOffsetsChanged(xOffset, 0, 0.25f, 0, 0, 0);
	}

	@Test
	public void attachedEngineSendsEverySettingWithDefaults() throws Exception {
		attach();
		assertEquals(DEFAULTS, logs("Unity").subList(0, 7));
	}

	@Test
	public void settingChangedInSettingsScreenResendsTheSet() {
		LWPCannabisSettings settings = Robolectric.setupActivity(LWPCannabisSettings.class);
		ShadowLog.clear();
		((ListPreference) settings.findPreference("wpColor")).setValue("wp2");
		// One changed value makes the service created in create() resend all seven settings, not
		// just wpColor.
		List<String> expected = new ArrayList<>(DEFAULTS);
		expected.set(0, "Main Camera.ChangewpColor(wp2)");
		assertEquals(expected, logs("Unity"));
	}

	@Test
	public void doubleTapOpensSettingsOnlyWhileEnabled() throws Exception {
		shadowOf(app).grantPermissions(Manifest.permission.SET_WALLPAPER_COMPONENT);
		WallpaperManager.getInstance(app).setWallpaperComponent(new ComponentName(app, LWPCannabis.class));
		attach();
		for (boolean enabled : new boolean[] {true, false}) {
			setPref("doubleTap", enabled);
			for (int tap = 0; tap < 4; tap++) {
				// Down, up, down, up in 50 ms steps at the same spot: two taps close enough
				// together to count as a double tap.
				touch(tap % 2 == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_UP, 100);
			}
			Intent started = shadowOf(app).getNextStartedActivity();
			if (enabled) {
				assertEquals(LWPCannabisSettings.class.getName(), started.getComponent().getClassName());
			} else {
				assertNull(started);
			}
			// A one-second gap keeps the next round's first tap from pairing with this round's
			// last one.
			time += 1000;
		}
	}

	@Test
	public void touchesSendCoordinates() throws Exception {
		attach();
		touch(MotionEvent.ACTION_DOWN, 120.5f);
		// Goes to the service's own onTouchEvent rather than to the engine, and is reported as
		// SendTouchXY2 instead of SendTouchXY.
		controller.get().onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 7, 8, 0));
		List<String> sent = logs("Unity");
		assertEquals(List.of("Main Camera.SendTouchXY(120.5,300.0)", "Main Camera.SendTouchXY2(7.0,8.0)"),
				sent.subList(sent.size() - 2, sent.size()));
	}

	@Test
	public void scrollingMovesCameraOnHomeScreenOnlyWithoutSwipeEmulation() throws Exception {
		attach();
		ShadowLog.clear();
		offsets(0.75f);
		assertEquals(List.of("Main Camera.SetCamOffset(0.75)"), logs("Unity"));
		setPref("swipeEmul", true);
		ShadowLog.clear();
		offsets(0.25f);
		assertEquals(List.of(), logs("Unity"));
	}

	@Test
	public void flingMovesCameraOnePageWithSwipeEmulation() throws Exception {
		setPref("swipeEmul", true);
		attach();
		ShadowLog.clear();
		// Going from 900 to 300 in 100 ms with y unchanged is a fast, purely horizontal leftward
		// fling, so the offset goes from 0.5 to 0.75.
		touch(MotionEvent.ACTION_DOWN, 900);
		touch(MotionEvent.ACTION_MOVE, 600);
		touch(MotionEvent.ACTION_UP, 300);
		assertEquals("Main Camera.SetCamOffset(0.75)", logs("Unity").get(3));
	}

	@Test
	public void visibilityResumesAndPausesPlayer() throws Exception {
		attach();
		ShadowLog.clear();
		engine.setVisibility(true);
		idle();
		engine.setVisibility(false);
		idle();
		// Showing resumes the player; hiding sends PauseMediaVolume to the renderer before pausing
		// the player.
		assertEquals(List.of("resume", "PauseMediaVolume(401)", "pause"), logs("Unity"));
	}

	@Test
	public void destroyingServiceQuitsPlayerAndStopsSendingSettings() {
		controller.destroy();
		// Written after destruction; the service no longer reacts, so quit stays the only line.
		setPref("purple", true);
		assertEquals(List.of("quit"), logs("Unity"));
	}
}
