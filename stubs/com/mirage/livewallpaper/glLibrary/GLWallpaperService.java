// Stand-in for the GL wallpaper library's service (the renderer library is not to be had here): its
// engine takes its GL settings and draws nothing.
package com.mirage.livewallpaper.glLibrary;

import android.service.wallpaper.WallpaperService;

public abstract class GLWallpaperService extends WallpaperService {
	public class GLEngine extends Engine {
		public GLEngine(GLWallpaperService service) {
		}

		public void setEGLContextFactory(ContextFactory contextFactory) {
		}

		public void setEGLConfigChooser(ConfigChooser configChooser) {
		}

		public void setRenderer(GLES20Unity renderer) {
		}

		public void setRenderMode(int renderMode) {
		}
	}
}
