/*
 * Runs a Unity scene as an OpenGL live wallpaper. onCreate builds one UnityPlayer and GLES20Unity
 * renderer, and each engine from onCreateEngine draws through that shared renderer. Values from
 * the private preferences file are sent as string messages to the Unity object "Main Camera", once
 * when an engine is built and again on every preference change. Engine callbacks pass touches,
 * home-screen offsets and visibility to the player. A double tap can open the current wallpaper's
 * settings activity. onCreate must run before any engine is created, because the engine
 * constructor reads the player, renderer, glesVersion and gesture listener it sets.
 */
package cannabis.leaf.lwp;

import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.opengl.GLSurfaceView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.mirage.livewallpaper.glLibrary.ConfigChooser;
import com.mirage.livewallpaper.glLibrary.ContextFactory;
import com.mirage.livewallpaper.glLibrary.GLES20Unity;
import com.mirage.livewallpaper.glLibrary.GLWallpaperService;
import com.unity3d.player.UnityPlayer;

public class LWPCannabis extends GLWallpaperService implements
		SharedPreferences.OnSharedPreferenceChangeListener {
	private UnityPlayer player;
	private GLES20Unity renderer;
	/**
	 * Starts at 2 but is replaced in onCreate by Unity's "gles_mode" setting; the same value goes
	 * to both the renderer and the engine's ContextFactory.
	 */
	private int glesVersion = 2;
	public static final String SHARED_PREFS_NAME = "LWPCannabisLWSettings";
	private SharedPreferences prefs;
	/**
	 * One listener instance is shared by touchDetector and each engine's doubleTapDetector, so
	 * setEnabled in getInitPref affects both.
	 */
	private GestureLstr simulateSwipe;
	private GestureDetector doubleTapDetector;
	private GestureDetector touchDetector;
	/**
	 * These fields mirror the stored preferences and are refreshed only by getInitPref.
	 */
	private boolean enableDoubleTap = true;
	private boolean swipeEmul = false;
	private boolean colorP = false;
	private boolean colorT = false;
	private String wpColor;
	private String cubesColor;
	private String leaves1Color;
	private String leavesmColor;
	private String leavesrColor;
	

	@Override
	public void onCreate() {

		super.onCreate();
		player = new UnityPlayer(this);

		// Read before the renderer is built, since GLES20Unity takes the version in its
		// constructor.
		glesVersion = player.getSettings().getInt("gles_mode", 2);
		renderer = new GLES20Unity(player, glesVersion);
		simulateSwipe = new GestureLstr();
		touchDetector = new GestureDetector(this, simulateSwipe);
		prefs = getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE);
		prefs.registerOnSharedPreferenceChangeListener(this);
	}

	@Override
	public void onDestroy() {
		// Unregistered before teardown so a late preference change cannot call getInitPref and
		// message a player that is quitting.
		prefs.unregisterOnSharedPreferenceChangeListener(this);
		super.onDestroy();

		if (player != null) {
			player.quit();
		}
	}

	public void onTouchEvent(MotionEvent mEvents) {

		if (player != null) {
			// Sends the position as one "x,y" string, e.g. a touch at 120.5, 300.0 becomes
			// "120.5,300.0".
			UnityPlayer.UnitySendMessage("Main Camera", "SendTouchXY2",
					String.valueOf(mEvents.getX()) + "," + mEvents.getY());
		}
		touchDetector.onTouchEvent(mEvents);
	}

	@Override
	public Engine onCreateEngine() {

		WallpaperEngine engine = new WallpaperEngine(LWPCannabis.this);
		engine.setTouchEventsEnabled(true);
		return engine;
	}
	
	@Override
	public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
		// Any change, whatever its key, resends every setting to Unity.
		getInitPref();
	}
	
	private void getInitPref(){
		// Defaults apply when a key is missing: double tap on, "wp1", green for cubes and the
		// three leaf sets, purple and trippy off, swipe emulation off.
		enableDoubleTap = prefs.getBoolean("doubleTap", true);
		
		wpColor = prefs.getString("wpColor", "wp1");
		UnityPlayer.UnitySendMessage("Main Camera", "ChangewpColor", wpColor);
		cubesColor = prefs.getString("cubesColor", "green");
		UnityPlayer.UnitySendMessage("Main Camera", "ChangeCubesColor", cubesColor);		
		leaves1Color = prefs.getString("leaves1Color", "green");
		UnityPlayer.UnitySendMessage("Main Camera", "ChangeLeafColor", leaves1Color);
		leavesmColor = prefs.getString("leavesmColor", "green");
		UnityPlayer.UnitySendMessage("Main Camera", "ChangeLeafColorm", leavesmColor);
		leavesrColor = prefs.getString("leavesrColor", "green");
		UnityPlayer.UnitySendMessage("Main Camera", "ChangeLeafColorr", leavesrColor);
		
		// Booleans are sent as the strings "yes" or "no", so each flag produces a message in
		// either state.
		colorP = prefs.getBoolean("purple", false);
		colorT = prefs.getBoolean("trippy", false);
		if (colorP) {
			UnityPlayer
					.UnitySendMessage("Main Camera", "SetPurple", "yes");
		} else {
			UnityPlayer.UnitySendMessage("Main Camera", "SetPurple",
					"no");
		}
		if (colorT) {
			UnityPlayer
					.UnitySendMessage("Main Camera", "SetTrippy", "yes");
		} else {
			UnityPlayer.UnitySendMessage("Main Camera", "SetTrippy",
					"no");
		}
		
		swipeEmul = prefs.getBoolean("swipeEmul", false);
		simulateSwipe.setEnabled(swipeEmul);
	
	}
	
	/**
	 * Does nothing when no live wallpaper is set or it declares no settings activity.
	 */
	public void StartActivity(){

	      WallpaperManager wpManager = (WallpaperManager) getSystemService(Context.WALLPAPER_SERVICE);
	   // Get wallpaper info
	   WallpaperInfo wpInfo = wpManager.getWallpaperInfo();
	         
	   if ( wpInfo != null )
	   {
	    // Open the settings activity of the current wallpaper, if it has one
	    String settingsActivity = wpInfo.getSettingsActivity();
	    if ( settingsActivity != null )
	    {
	     String wallpaperPackageName = wpInfo.getPackageName();
	     Intent intent = new Intent();
	     ComponentName mComponentName = new ComponentName( wallpaperPackageName, settingsActivity );
	     intent.setComponent( mComponentName );
	     // Needed because the call comes from a Service context, where starting an activity
	     // without a new task is refused.
	     intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	     startActivity( intent );
	    }
	   }
	  
	}

	class WallpaperEngine extends GLEngine {

		public WallpaperEngine(GLWallpaperService service) {

			super(service);

			setEGLContextFactory(new ContextFactory(glesVersion));
			setEGLConfigChooser(new ConfigChooser(5, 6, 5, 0, 16, 0));
			setRenderer(renderer);
			setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);

			// Built here rather than in onCreate because it needs the service context passed to
			// the engine.
			doubleTapDetector = new GestureDetector(service, simulateSwipe);
			doubleTapDetector.setOnDoubleTapListener(new GestureDetector.OnDoubleTapListener() {
	
						@Override
						public boolean onSingleTapConfirmed(MotionEvent e) {
							return false;
						}
	
						@Override
						public boolean onDoubleTap(MotionEvent e) {
							// Returning false leaves the event unconsumed, so the detector's other
							// callbacks still run.
							if(enableDoubleTap){
								StartActivity();
							}
							return false;
						}
	
						@Override
						public boolean onDoubleTapEvent(MotionEvent e) {
							return false;
						}
					});
			// Pushes the current settings to Unity as soon as an engine exists, before any
			// preference changes.
			getInitPref();
		}

		@Override
		public void onVisibilityChanged(boolean visible) {

			// Passes to super and Unity only when the engine reports itself visible or the new
			// state is hidden; a show event while isVisible() is false returns early.
			boolean fadeBack = isVisible();

			if (fadeBack || !visible) {
				super.onVisibilityChanged(visible);
			} else {
				return;
			}

			if (player != null) {
				if (visible) {
					player.resume();
					// Runs only on the visible path, after the player resumes.
					renderer.PauseMediaVolume("401");
				} else {
					player.pause();
				}
			}
		}

		@Override
		public void onSurfaceCreated(SurfaceHolder holder) {
			if (player != null) {
				// Syncs the player to the engine's visibility before super sets up the surface.
				if (isVisible()) {
					player.resume();
				} else {
					player.pause();
				}
			}
			super.onSurfaceCreated(holder);
		}

		@Override
		public void onOffsetsChanged(float xOffset, float yOffset,
				float xOffsetStep, float yOffsetStep, int xPixelOffset,
				int yPixelOffset) {
			super.onOffsetsChanged(xOffset, yOffset, xOffsetStep, yOffsetStep,
					xPixelOffset, yPixelOffset);
			// xOffset runs 0 to 1 across home-screen pages, e.g. 0.5 for the middle of three; it
			// is ignored in preview and while swipe emulation is on.
			if (player != null && !isPreview() && !swipeEmul) {
				UnityPlayer.UnitySendMessage("Main Camera",
						"SetCamOffset", String.valueOf(xOffset));
			}
		}

		@Override
		public void onTouchEvent(MotionEvent mEvents) {

			if (player != null) {
				UnityPlayer.UnitySendMessage("Main Camera", "SendTouchXY",
						String.valueOf(mEvents.getX()) + ","
								+ mEvents.getY());
			}
			// Forwards the touch to Unity first, then to the detector that catches double taps.
			doubleTapDetector.onTouchEvent(mEvents);
		}
	}
}
