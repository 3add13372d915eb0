package com.welrovan.videowallpaper.service;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.media.MediaPlayer;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.PlayerHolder;

/** The wallpaper host finds the video wallpaper that the toolbox hands it; a "change_video" broadcast rebuilds its player. */
@RunWith(RobolectricTestRunner.class)
public class VideoWallpaperServiceTest {

    @Test
    public void hostStartsTheVideoEngineAndANewVideoRebuildsItsPlayer() {
        Application app = RuntimeEnvironment.getApplication();
        boolean found = false;
        for (ResolveInfo info : app.getPackageManager().queryIntentServices(
                new Intent(WallpaperService.SERVICE_INTERFACE).setPackage(app.getPackageName()), PackageManager.GET_META_DATA)) {
            found |= VideoWallpaperService.class.getName().equals(info.serviceInfo.name)
                    && info.serviceInfo.metaData.getInt(WallpaperService.SERVICE_META_DATA) != 0;
        }
        assertTrue(found);

        app.getSharedPreferences("video_path_name", 4).edit().putString("video_path", "/sdcard/v.mp4").commit();
        VideoWallpaperService service = Robolectric.setupService(VideoWallpaperService.class);
        PlayerHolder engine = (PlayerHolder) service.onCreateEngine();
        engine.onSurfaceCreated(new SurfaceView(app).getHolder());
        MediaPlayer first = engine.player;
        assertNotNull(first);
        // What the video preview sends after saving a new path.
        app.sendBroadcast(new Intent("change_video"));
        ShadowLooper.idleMainLooper();
        assertNotNull(service.holder.player);
        assertNotSame(first, service.holder.player);
    }
}
