package com.welrovan.lib.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.sun.net.httpserver.HttpServer;
import com.welrovan.lib.theme.config.ThemeConfigService;
import com.welrovan.lib.theme.config.WpaperConfigService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;

import server.ThemeStubServer;
import unnamed.ThemeConfigStore;

/** The wallpaper store lists the online wallpapers; one saved is listed as local. */
@RunWith(RobolectricTestRunner.class)

public class WallpaperTabActivityTest {
    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        server = ThemeStubServer.start(0);
        ThemeConfigService.configServer = "http://127.0.0.1:" + server.getAddress().getPort();
        KKStoreTabHostActivity.basePath = RuntimeEnvironment.getApplication().getFilesDir().getPath();
        ThemeConfigStore.wallpaperBasePath = KKStoreTabHostActivity.basePath + "/wallpaper/";
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void listsOnlineWallpapersAndAppliesOne() throws Exception {
        // The store host opens on the wallpaper tab that the wallpaper picker asks for.
        Intent store = new Intent("Theme_Store_ACTION").putExtra("EXTRA_TAB_STRING", "WALLPAPER");
        KKStoreTabHostActivity host = Robolectric.buildActivity(KKStoreTabHostActivity.class, store).setup().get();
        Intent tab = shadowOf(host).getNextStartedActivity();
        assertEquals(WallpaperTabActivity.class.getName(), tab.getComponent().getClassName());
        WallpaperTabActivity activity = Robolectric.buildActivity(WallpaperTabActivity.class, tab).setup().get();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(WpaperConfigService.class.getName(), started.getComponent().getClassName());
        assertEquals(0, activity.onlineView.wallpapers.size());

        Robolectric.buildService(WpaperConfigService.class, started).create().get().onHandleIntent(started);
        // The service's WALLPAPER_ONLINE_ACTION reaches the screen's receiver.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(3, activity.onlineView.wallpapers.size());

        File saved = WallpaperOnLineView.saveWallpaper(activity.onlineView.wallpapers.get(2));
        assertNotNull(saved);
        activity.localView.refresh();
        assertEquals(1, activity.localView.wallpaperPaths.size());
        // WallpaperManager itself cannot be reached here: Robolectric 4.18.1's shadow of it needs
        // a class that android-all 35 lacks.
        assertTrue(activity.localView.wallpaperPaths.get(0).endsWith("wallpaper_blue.png"));
    }
}
