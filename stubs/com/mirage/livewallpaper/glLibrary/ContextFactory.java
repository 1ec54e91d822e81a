// Stand-in for the GL wallpaper library's EGL context factory (the library is not to be had here).
package com.mirage.livewallpaper.glLibrary;

public class ContextFactory {
	public ContextFactory(int glesVersion) {
	}
}
