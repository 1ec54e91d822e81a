// Stand-in for the Unity engine's player (the engine is not rebuilt here): it draws nothing and
// writes each call as one log line under the tag "Unity", so a run shows what Unity receives.
package com.unity3d.player;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class UnityPlayer {
	public UnityPlayer(Context context) {
	}

	/**
	 * Always a new empty Bundle here, where Unity returns the player's stored settings.
	 */
	public Bundle getSettings() {
		return new Bundle();
	}

	public void pause() {
		Log.i("Unity", "pause");
	}

	public void resume() {
		Log.i("Unity", "resume");
	}

	public void quit() {
		Log.i("Unity", "quit");
	}

	public static void UnitySendMessage(String object, String method, String argument) {
		Log.i("Unity", object + "." + method + "(" + argument + ")");
	}
}
