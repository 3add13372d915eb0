/*
 * Drives the theme store end to end against the stub server. It fetches the online list, then
 * opens the store through KKStoreTabHostActivity.openTab; the host forwards to ThemeTabActivity
 * and finishes. The test checks the tab's page and indicator tint, downloads Forest by clicking
 * its online row and finds it in the refreshed installed list. Selecting Forest and leaving the
 * store must save its package name, broadcast ACTION_APPLY_THEME with it and set the changed-theme
 * flag.
 */
package com.welrovan.lib.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.sun.net.httpserver.HttpServer;
import com.welrovan.lib.theme.beans.ThemeDataBeans;
import com.welrovan.lib.theme.config.ThemeConfigService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.List;

import server.ThemeStubServer;

import static org.robolectric.Shadows.shadowOf;

/** The theme store lists installed and online themes, downloads one and applies the pick. */
@RunWith(RobolectricTestRunner.class)

public class ThemeTabActivityTest {
    private HttpServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        // Port 0 picks a free port, which is then written into configServer.
        server = ThemeStubServer.start(0);
        ThemeConfigService.configServer = "http://127.0.0.1:" + server.getAddress().getPort();
        app = RuntimeEnvironment.getApplication();
        // Downloads land under this base path, so each run writes into the test app's files
        // directory.
        KKStoreTabHostActivity.basePath = app.getFilesDir().getPath();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void listsThemesDownloadsOneAndAppliesThePick() throws Exception {
        // The service that the screen starts fetches the online list.
        Intent fetch = new Intent("com.nu.launcher.ACTION_GET_THEME_CONFIG");
        // Runs the fetch synchronously first, so the three online themes are already there when
        // the tab screen is set up.
        Robolectric.buildService(ThemeConfigService.class, fetch).create().get().onHandleIntent(fetch);

        // As the settings' theme preference does (ThemeClickListener), the store opens on its theme tab.
        com.r.launcher.Launcher launcher = Robolectric.buildActivity(com.r.launcher.Launcher.class).setup().get();
        KKStoreTabHostActivity.openTab(launcher, "THEME");
        Intent store = shadowOf(launcher).getNextStartedActivity();
        // resolveActivity finds the activity registered for the store's intent; its class name is
        // set as the component so the intent names it explicitly.
        store.setComponent(new android.content.ComponentName(app, app.getPackageManager().resolveActivity(store, 0).activityInfo.name));
        KKStoreTabHostActivity host = Robolectric.buildActivity(KKStoreTabHostActivity.class, store).setup().get();
        Intent tab = shadowOf(host).getNextStartedActivity();
        // The host only forwards to the tab screen and finishes itself.
        assertTrue(host.isFinishing());
        ActivityController<ThemeTabActivity> controller = Robolectric.buildActivity(ThemeTabActivity.class, tab).setup();
        ThemeTabActivity activity = controller.get();
        // Setting up the tab screen starts ThemeConfigService again.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(ThemeConfigService.class.getName(), started.getComponent().getClassName());
        // Opening with "THEME" selects page 1 of the pager.
        assertEquals(1, activity.viewPager.getCurrentItem());
        assertEquals(3, activity.onlineView.themes.size());
        assertEquals("Ocean", activity.onlineView.themes.get(0).mThemeName);
        // Only the selected tab's line is tinted; a touch on the online tab's middle moves the tint there.
        assertTabLines(activity, 1);
        com.r.launcher.HideAppsTest.touch(activity.tabIndicator.getChildAt(0));
        assertEquals(0, activity.viewPager.getCurrentItem());
        assertTabLines(activity, 0);
        // Only the launcher's own theme before anything is downloaded.
        assertEquals(1, activity.installedView.displayItems.size());

        // A tap on Forest in the online list downloads it into the folder named after the theme.
        ThemeDataBeans forest = activity.onlineView.themes.get(1);
        androidx.recyclerview.widget.RecyclerView online = activity.onlineView.recyclerView;
        // The RecyclerView creates view holders only after measure and layout; without them
        // findViewHolderForAdapterPosition would return null.
        online.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        online.layout(0, 0, 1080, 1920);
        // Position 1 is Forest, the second online theme read above.
        online.findViewHolderForAdapterPosition(1).itemView.performClick();
        File theme = new File(KKStoreTabHostActivity.getThemePath(), "Forest/theme.json");
        // The download runs off the main thread, so the test waits up to about 20 s, 1000 times at
        // 20 ms, for the file to appear.
        for (int i = 0; i < 1000 && !theme.exists(); i++) {
            Thread.sleep(20);
        }
        assertTrue(theme.exists());
        // refresh rereads the installed themes; Forest follows the launcher's own theme at index
        // 1.
        activity.installedView.refresh();
        List<ThemeDataBeans> installed = activity.installedView.displayItems;
        assertEquals(2, installed.size());
        assertEquals("Forest", installed.get(1).mThemeName);

        activity.installedView.selectTheme(installed.get(1));
        activity.onBackPressed();
        // Advances three seconds so the apply work posted on leaving the store runs before the
        // checks.
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(forest.mThemePackageName, PreferenceManager.getDefaultSharedPreferences(app)
                .getString("pref_theme_package_name", ""));
        // get() fails the test if no ACTION_APPLY_THEME broadcast was sent.
        Intent applied = shadowOf(app).getBroadcastIntents().stream()
                .filter(i -> "ACTION_APPLY_THEME".equals(i.getAction())).findFirst().get();
        assertEquals(forest.mThemePackageName, applied.getStringExtra("EXTRA_THEME_PKG"));
        // The home screen takes the applied theme (ThemeWidgetObserver).
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("pref_had_change_theme", false));
    }

    /** The tab at selected has its line in the primary colour, the other one a transparent line. */
    private static void assertTabLines(ThemeTabActivity activity, int selected) {
        // Checks both tab children; the filter is compared by value, colour and MULTIPLY mode.
        for (int i = 0; i < 2; i++) {
            android.view.View line = activity.tabIndicator.getChildAt(i).findViewById(com.r.launcher.cool.R.id.icon);
            // The selected tab's line is multiplied by the primary colour; the other line is
            // multiplied by TRANSPARENT.
            int color = i == selected ? activity.getColor(com.r.launcher.cool.R.color.theme_color_primary) : android.graphics.Color.TRANSPARENT;
            assertEquals(new android.graphics.PorterDuffColorFilter(color, android.graphics.PorterDuff.Mode.MULTIPLY), line.getBackground().getColorFilter());
        }
    }
}
