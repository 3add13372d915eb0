/*
 * Takes the Uri from WallpaperTabActivity's photo picker, copies its stream into the local
 * wallpapers under a name stamped with the current time, then refreshes the local list if that
 * view exists.
 */
package com.welrovan.lib.theme;

import android.net.Uri;
import android.util.Log;

import androidx.activity.result.ActivityResultCallback;


import java.io.InputStream;


/** Result of the photo picker of WallpaperTabActivity: the picked image joins the local wallpapers. */
public final class PickedWallpaperCallback implements ActivityResultCallback<Uri> {
    public final WallpaperTabActivity activity;

    public PickedWallpaperCallback(WallpaperTabActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Uri uri) {
        // A null Uri means nothing was picked, so nothing is saved.
        if (uri == null) {
            return;
        }
        // The stream is closed even when saving fails; any failure is only logged and the list is
        // left as it was.
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            WallpaperLocalView.saveLocal(in, "wallpaper_" + System.currentTimeMillis());
            if (activity.localView != null) {
                activity.localView.refresh();
            }
        } catch (Exception e) {
            Log.e("WallpaperTabActivity", "pick failed", e);
        }
    }
}
