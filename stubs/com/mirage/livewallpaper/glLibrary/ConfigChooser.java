// Stand-in for the GL wallpaper library's EGL config chooser (the library is not to be had here).
package com.mirage.livewallpaper.glLibrary;

public class ConfigChooser {
	public ConfigChooser(int red, int green, int blue, int alpha, int depth, int stencil) {
	}
}
