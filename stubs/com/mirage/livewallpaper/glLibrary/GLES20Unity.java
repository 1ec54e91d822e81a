// Stand-in for the GL wallpaper library's Unity renderer (the library is not to be had here): it
// draws nothing and logs under the tag "Unity", as the player stand-in does.
package com.mirage.livewallpaper.glLibrary;

import android.util.Log;

import com.unity3d.player.UnityPlayer;

public class GLES20Unity {
	public GLES20Unity(UnityPlayer player, int glesVersion) {
	}

	public void PauseMediaVolume(String volume) {
		Log.i("Unity", "PauseMediaVolume(" + volume + ")");
	}
}
