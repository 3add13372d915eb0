package com.welrovan.lib.theme;

import android.net.Uri;
import android.util.Log;

import androidx.activity.result.ActivityResultCallback;

import com.welrovan.lib.theme.config.ThemeConfigService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import storage.StoragePaths;

/** Result of the photo picker of WallpaperTabActivity: the picked image joins the local wallpapers. */
public final class PickedWallpaperCallback implements ActivityResultCallback<Uri> {
    public final WallpaperTabActivity activity;

    public PickedWallpaperCallback(WallpaperTabActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Uri uri) {
        if (uri == null) {
            return;
        }
        File file = new File(StoragePaths.rootPath, "wallpaper_" + System.currentTimeMillis() + ".png");
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            ThemeConfigService.copyStream(in, new FileOutputStream(file));
            if (activity.localView != null) {
                activity.localView.refresh();
            }
        } catch (Exception e) {
            Log.e("WallpaperTabActivity", "pick failed", e);
        }
    }
}
