package com.android.wallpaper.model;

/** A wallpaper the picker can set; the set-wallpaper callback only carries it along. */
public abstract class WallpaperInfo {
}
