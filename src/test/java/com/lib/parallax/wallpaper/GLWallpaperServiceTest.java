package com.lib.parallax.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import unnamed.AnimatedPreviewView;
import unnamed.GLWallpaperEngine;
import unnamed.LiveEffects;

/** The wallpaper host finds the GL wallpapers and starts their engines; the parallax one follows the preview's pick. */
@RunWith(RobolectricTestRunner.class)

public class GLWallpaperServiceTest {

    @Test
    public void hostStartsTheRippleEngine() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        List<ResolveInfo> services = app.getPackageManager().queryIntentServices(
                new Intent(WallpaperService.SERVICE_INTERFACE).setPackage(app.getPackageName()), PackageManager.GET_META_DATA);
        boolean found = false;
        for (ResolveInfo info : services) {
            found |= GLWallpaperService.class.getName().equals(info.serviceInfo.name)
                    && info.serviceInfo.metaData.getInt(WallpaperService.SERVICE_META_DATA) != 0;
        }
        assertTrue(found);

        GLWallpaperService service = Robolectric.buildService(GLWallpaperService.class).create().get();
        GLWallpaperEngine engine = (GLWallpaperEngine) service.onCreateEngine();
        engine.onCreate(new SurfaceView(app).getHolder());
        // The renderer waits for a surface; no GL thread runs before the host gives one.
        assertTrue(engine.renderer instanceof GLWallpaperEngine.RippleRenderer);
        assertNull(engine.renderThread);
        engine.onDestroy();

        AnimatedPreviewView parallax = (AnimatedPreviewView) Robolectric.buildService(LiveWallpaperService.class).create().get().onCreateEngine();
        parallax.onCreate(new SurfaceView(app).getHolder());
        // What ParallaxPreviewActivity does when its wallpaper is the running one: store the pictures, tell the engine.
        LiveEffects.saveStringList(java.util.Arrays.asList("/sdcard/p1.png", "/sdcard/p2.png"), app.getSharedPreferences("parallax_pref_name", 0), "picURL");
        app.sendBroadcast(new Intent("setWallpaper").setPackage(app.getPackageName()));
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals(2, parallax.wallpaperRenderer.imagePaths.size());
        assertTrue(parallax.wallpaperRenderer.reloadPending);
        // Shown, the wallpaper ticks on a thread of its own; once the engine is destroyed, that thread ends.
        parallax.onVisibilityChanged(true);
        parallax.onDestroy();
        assertTrue(parallax.wallpaperRenderer.executor.awaitTermination(1, java.util.concurrent.TimeUnit.SECONDS));
    }

    /** The parallax preview started without pictures to show closes. */
    @Test
    public void previewWithoutPicturesCloses() {
        assertTrue(Robolectric.buildActivity(ParallaxPreviewActivity.class).setup().get().isFinishing());
    }
}
