/*
 * Starts ThemeStubServer on a free port before each test and points
 * ThemeConfigService.configServer at it. The store's static base paths are redirected into the
 * app's files directory, and the server is stopped after each test. Each test calls onHandleIntent
 * directly on the built service, so the fetch and the file and preference writes finish on the
 * test thread before the assertions. The tests cover three cases: an out-of-date caller, which
 * gets the stored and versioned theme list; an up-to-date caller, which gets nothing written; and
 * the wallpaper list.
 */
package com.welrovan.lib.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.sun.net.httpserver.HttpServer;
import com.welrovan.lib.theme.config.ThemeConfigService;
import com.welrovan.lib.theme.config.WpaperConfigService;

import org.json.JSONObject;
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

/** The config services fetch the theme and wallpaper lists from the (stub) store server. */
@RunWith(RobolectricTestRunner.class)

public class ThemeConfigServiceTest {
    /**
     * A fresh server per test, set in startServer and stopped in stopServer.
     */
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port; the real port is read back from getAddress.
        server = ThemeStubServer.start(0);
        ThemeConfigService.configServer = "http://127.0.0.1:" + server.getAddress().getPort();
        // These static paths are read by the services, so they must be set before any service
        // runs.
        KKStoreTabHostActivity.basePath = RuntimeEnvironment.getApplication().getFilesDir().getPath();
        ThemeConfigStore.wallpaperBasePath = KKStoreTabHostActivity.basePath + "/wallpaper/";
    }

    @After
    public void stopServer() {
        // A delay of 0 closes the server without waiting for open exchanges.
        server.stop(0);
    }

    @Test
    public void themeConfigIsFetchedStoredAndVersioned() throws Exception {
        Intent intent = new Intent("com.nu.launcher.ACTION_GET_THEME_CONFIG");
        // A caller version of 0 is below the server's version, so the service fetches and stores
        // the list.
        intent.putExtra("extra_theme_version", 0);
        ThemeConfigService service = Robolectric.buildService(ThemeConfigService.class, intent).create().get();
        // A direct call runs the work synchronously here, not on the service's worker thread.
        service.onHandleIntent(intent);

        String stored = ThemeConfigService.readConfigFile();
        assertEquals(3, new JSONObject(stored).getJSONArray("themes").length());
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(ThemeStubServer.THEME_CONFIG_VERSION,
                PreferenceManager.getDefaultSharedPreferences(app).getInt("extra_theme_version", 0));
        SharedPreferences store = app.getSharedPreferences("store_pref_file", 4);
        assertTrue(store.getBoolean("THEME_NEW", false));
        // The theme config also records where the wallpaper list is fetched from.
        assertTrue(store.getString("wallpaper_cfg_url", "").endsWith("/wallpaper_cfg.json"));
    }

    @Test
    public void themeConfigIsSkippedWhenCallerIsUpToDate() throws Exception {
        Intent intent = new Intent("com.nu.launcher.ACTION_GET_THEME_CONFIG");
        // The caller already has the server's version, so no config file may be written.
        intent.putExtra("extra_theme_version", ThemeStubServer.THEME_CONFIG_VERSION);
        ThemeConfigService service = Robolectric.buildService(ThemeConfigService.class, intent).create().get();
        service.onHandleIntent(intent);
        assertTrue(!new File(ThemeConfigService.getConfigPath()).exists());
    }

    @Test
    public void wallpaperConfigIsFetchedAndApplied() throws Exception {
        Intent intent = new Intent("ACTION_GET_THEME_CONFIG");
        WpaperConfigService service = Robolectric.buildService(WpaperConfigService.class, intent).create().get();
        service.onHandleIntent(intent);
        // Read back through ThemeConfigStore, whose wallpaperBasePath was set in startServer.
        JSONObject config = new JSONObject(ThemeConfigStore.getCurrentConfig());
        assertEquals(3, config.getJSONArray("wallpapers").length());
    }
}
