package com.android.wallpaper.model;

import android.content.Context;
import android.net.Uri;

import unnamed.WallpaperAsset;

/**
 * A wallpaper that lives on the network: the picker knows only the uri of its full image, from
 * which it builds the asset that loads it.
 */
public final class NetworkWallpaperInfo {
    public final Uri uri;

    public NetworkWallpaperInfo(Uri uri) {
        this.uri = uri;
    }

    public WallpaperAsset getAsset(Context context) {
        return new WallpaperAsset(context, uri);
    }
}
