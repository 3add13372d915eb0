/*
 * Gives the system a new GLWallpaperEngine bound to this service each time it asks for a wallpaper
 * engine.
 */
package com.lib.parallax.wallpaper;

import android.service.wallpaper.WallpaperService;

import unnamed.GLWallpaperEngine;

public class GLWallpaperService extends WallpaperService {

	@Override
	public Engine onCreateEngine() {
		return new GLWallpaperEngine(this);
	}
}
