/*
 * Runs the whole video wallpaper path in one test. The manifest must declare VideoWallpaperService
 * as a wallpaper service with its metadata, and the toolbox tile must start an activity that
 * resolves. The store screen then fills its grid from a local stub HTTP server, and a click on a
 * video already on disk must start the live-wallpaper chooser for the service. Last, the service's
 * engine must replace its MediaPlayer when a change_video broadcast arrives. NoLiveWallpaper is
 * applied to the whole class, so every WallpaperManager lookup in these steps sees no live
 * wallpaper set.
 */
package com.welrovan.videowallpaper.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.media.MediaPlayer;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceView;
import android.widget.GridView;

import com.r.launcher.cool.R;
import com.r.toolbox.SystemToolsActivity;
import com.welrovan.videowallpaper.VideoWallpaperActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;

import com.sun.net.httpserver.HttpServer;

import server.ThemeStubServer;

import java.io.File;
import java.io.FileOutputStream;

import unnamed.PlayerHolder;

/**
 * The toolbox opens the video wallpapers, listed from the video server; a downloaded one is handed to the system's chooser, whose host finds and
 * starts the video engine; a "change_video" broadcast rebuilds its player.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = VideoWallpaperServiceTest.NoLiveWallpaper.class)
public class VideoWallpaperServiceTest {

    /** Robolectric 4.18.1's WallpaperManager shadow cannot load on SDK 35; this one answers that no live wallpaper is set. */
    @Implements(WallpaperManager.class)
    public static class NoLiveWallpaper {
        /**
         * Android returns null from getWallpaperInfo when the current wallpaper is not a live one,
         * so code under test takes its static-wallpaper branch.
         */
        @Implementation
        protected WallpaperInfo getWallpaperInfo() {
            return null;
        }
    }

    @Test
    public void hostStartsTheVideoEngineAndANewVideoRebuildsItsPlayer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The flag is combined with |= over every resolved service, so one matching entry is
        // enough. getInt gives 0 when the metadata key is absent, so a zero means the service has
        // no wallpaper description resource.
        boolean found = false;
        for (ResolveInfo info : app.getPackageManager().queryIntentServices(
                new Intent(WallpaperService.SERVICE_INTERFACE).setPackage(app.getPackageName()), PackageManager.GET_META_DATA)) {
            found |= VideoWallpaperService.class.getName().equals(info.serviceInfo.name)
                    && info.serviceInfo.metaData.getInt(WallpaperService.SERVICE_META_DATA) != 0;
        }
        assertTrue(found);

        // The toolbox opens the video screen; a video already downloaded goes straight to the system's chooser.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_LIVE_WALLPAPER, true);
        SystemToolsActivity tools = Robolectric.buildActivity(SystemToolsActivity.class).setup().get();
        tools.findViewById(R.id.tool_box_video_wallpaper).performClick();
        Intent started = shadowOf(tools).getNextStartedActivity();
        // Resolving the intent proves it names an activity that the manifest declares, not just
        // that some intent was fired.
        assertNotNull(app.getPackageManager().resolveActivity(started, 0));
        // Port 0 lets the system pick a free port, which is read back from the server's address
        // for the URL below.
        HttpServer server = ThemeStubServer.start(0);
        System.setProperty("launcher.config.server", "http://127.0.0.1:" + server.getAddress().getPort());
        VideoWallpaperActivity screen;
        try {
            // The store lists the videos of the video server.
            screen = Robolectric.buildActivity(VideoWallpaperActivity.class, started).setup().get();
            // Polls at most 1250 times at 20 ms, about 25 seconds, and stops as soon as videoItems
            // is filled. Each round idles the main looper so results posted from the fetch are
            // delivered.
            for (int i = 0; i < 1250 && unnamed.VideoStoreFragment.videoItems.isEmpty(); i++) {
                Thread.sleep(20);
                ShadowLooper.idleMainLooper();
            }
        } finally {
            // The property is cleared and the server stopped in finally, so a failed setup does
            // not leave a stale server address for later tests.
            System.clearProperty("launcher.config.server");
            server.stop(0);
        }
        GridView grid = screen.findViewById(R.id.store_grid);
        // The stub server lists four videos, and the first is Sea.
        assertEquals(4, grid.getAdapter().getCount());
        assertEquals("Sea", ((unnamed.VideoItem) grid.getAdapter().getItem(0)).name);
        // An empty file at the path the store checks for a downloaded video makes the click below
        // skip the download and go straight to the chooser.
        File file = new File(app.getExternalFilesDir(null), "VideoWallpaper/Sea.mp4");
        file.getParentFile().mkdirs();
        new FileOutputStream(file).close();
        grid.performItemClick(null, 0, 0);
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, chooser.getAction());
        assertEquals(VideoWallpaperService.class.getName(), ((ComponentName) chooser.getParcelableExtra(
                WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT)).getClassName());

        // setupService creates the service and runs its onCreate, which registers what receives
        // the change_video broadcast.
        VideoWallpaperService service = Robolectric.setupService(VideoWallpaperService.class);
        PlayerHolder engine = (PlayerHolder) service.onCreateEngine();
        // The surface callback is what builds the engine's first player.
        engine.onSurfaceCreated(new SurfaceView(app).getHolder());
        MediaPlayer first = engine.player;
        assertNotNull(first);
        // What the video preview sends after saving a new path.
        app.sendBroadcast(new Intent("change_video"));
        // Idling delivers the broadcast, and the test expects the receiver to have built a new
        // player on the same engine, reached here through service.holder.
        ShadowLooper.idleMainLooper();
        assertNotNull(service.holder.player);
        assertNotSame(first, service.holder.player);
    }
}
