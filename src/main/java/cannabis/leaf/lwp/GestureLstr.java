/*
 * Turns horizontal flings into camera page moves sent to Unity, keeping the current offset in
 * xOffset between flings; nothing moves until setEnabled(true).
 */
package cannabis.leaf.lwp;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.unity3d.player.UnityPlayer;

/**
 * Swipe emulation: while enabled, a horizontal fling moves the camera one page, as home-screen
 * scrolling does in onOffsetsChanged. A page is 0.25 of the offset range 0..1, starting from the
 * middle page 0.5. Every callback returns false.
 */
public class GestureLstr extends GestureDetector.SimpleOnGestureListener {
	private boolean enabled = false;
	private float xOffset = 0.5f;

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		// Mostly vertical flings are ignored, and so are all flings while disabled.
		if (enabled && Math.abs(velocityX) > Math.abs(velocityY)) {
			// A fling to the left moves to the page on the right, as a launcher does.
			xOffset = Math.max(0f, Math.min(1f, xOffset + (velocityX < 0 ? 0.25f : -0.25f)));
			// From 0.5, a leftward fling sends 0.75; at 1 a further leftward fling is clamped and
			// resends 1.0.
			UnityPlayer.UnitySendMessage("Main Camera", "SetCamOffset", String.valueOf(xOffset));
		}
		return false;
	}
}
