/*
 * Wallpaper service that supplies an AnimatedPreviewView engine in place of the GLWallpaperEngine
 * created by its parent class.
 */
package com.lib.parallax.wallpaper;

import unnamed.AnimatedPreviewView;

public class LiveWallpaperService extends GLWallpaperService {

	public static final int defaultMode = 0;

	@Override
	public final Engine onCreateEngine() {
		return new AnimatedPreviewView(this);
	}
}
