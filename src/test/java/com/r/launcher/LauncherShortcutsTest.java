/*
 * Drives the launcher's own shortcuts through the same taps a user makes and checks the intent
 * each one produces. The edit-mode path opens the panel over home with appsPanel, then uses
 * openEntry to click a built-in entry so it lands on the desktop, find the placed icon by its
 * intent's host, tap it and read the activity that was started. The ShortcutActivity path uses
 * shortcut to take an entry's shortcut intent from the picker's result, and tap to hand that
 * intent back to the running launcher through onNewIntent. The system search service is replaced
 * with a proxy for one test, and @After swaps it back.
 */
package com.r.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.SearchManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;

import com.r.launcher.cool.R;
import com.r.launcher.setting.pref.SettingsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowServiceManager;

/**
 * The launcher's own desktop shortcuts (com.r.launcher.cool://host): edit mode's built-in entries open their screens,
 * ShortcutActivity's come back to HOME and run the action of their host.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LauncherShortcutsTest {

    /** The view under v whose tag is accepted. */
    private static View find(View v, java.util.function.Predicate<Object> tag) {
        // Searches depth-first and checks children before the view itself, so the first matching
        // descendant wins over a matching parent. A view that is not a ViewGroup skips the loop,
        // and null comes back when nothing matches.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), tag);
            if (found != null) {
                return found;
            }
        }
        // A null tag fails every predicate used here, because each one begins with an instanceof
        // check.
        return tag.test(v.getTag()) ? v : null;
    }

    /** Edit mode's apps tab (its built-in entries), open over home. */
    public static EditModeTabHost appsPanel(Launcher launcher) {
        EditModeTabHost host = EditModeWidgetsTest.openWidgetsPanel(launcher);
        launcher.findViewById(R.id.overview_panel).findViewWithTag("APP").performClick(); // the bar's apps entry
        // Advances the main looper by 500 ms in ten 50 ms steps, so work posted with a delay after
        // the tab switch also runs.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        }
        return host;
    }

    /** The apps tab's built-in entry placed on the desktop, whose icon (com.r.launcher.cool://name) is tapped: the intent it starts. */
    public static Intent openEntry(Launcher launcher, EditModeTabHost host, int entry, String name) {
        // The entry is matched by its actionId, and clicking it is what places it on the current
        // desktop page.
        find(host.pagedView, t -> t instanceof unnamed.AppInfo && ((unnamed.AppInfo) t).actionId == entry).performClick();
        // Only icons whose intent and intent data are both non-null can match, which skips
        // ordinary app icons. The host of the data then selects the entry.
        find(launcher.workspace.getCurrentDropLayout(), t -> t instanceof unnamed.ShortcutInfo2 && ((unnamed.ShortcutInfo2) t).intent != null
                && ((unnamed.ShortcutInfo2) t).intent.getData() != null && name.equals(((unnamed.ShortcutInfo2) t).intent.getData().getHost())).performClick();
        // Takes the next activity start that the shadow has recorded for the launcher.
        return shadowOf(launcher).getNextStartedActivity();
    }

    @Test
    public void editModeEntriesPlacedOnTheDesktopOpenTheirScreens() throws Exception {
        Launcher launcher = LauncherStartTest.startHome();
        EditModeTabHost host = appsPanel(launcher);
        // The three arrays line up by index: entries[i] is placed, its icon carries host hosts[i],
        // and it must open screens[i].
        int[] entries = {263, 264, 262, 272};
        String[] hosts = {"kk_setting", "kk_theme", "prime_points", "emoji_share"};
        Class<?>[] screens = {SettingsActivity.class, com.welrovan.lib.theme.KKStoreTabHostActivity.class,
                com.r.prime.PrimeActivity.class, com.example.emoji2.activitys.EmojiMainActivity.class};
        for (int i = 0; i < entries.length; i++) {
            Intent open = openEntry(launcher, host, entries[i], hosts[i]);
            // The intent is only resolved through the package manager, so this checks which
            // activity the manifest routes it to without launching it.
            assertEquals(screens[i].getName(), launcher.getPackageManager().resolveActivity(open, 0).activityInfo.name);
            // Index 1 is the kk_theme entry. The store is built from the same intent, and the test
            // checks that it goes on to start its themes tab.
            if (i == 1) { // the theme store opens on its themes
                com.welrovan.lib.theme.KKStoreTabHostActivity store = Robolectric.buildActivity(
                        com.welrovan.lib.theme.KKStoreTabHostActivity.class, open).setup().get();
                assertEquals(com.welrovan.lib.theme.ThemeTabActivity.class.getName(),
                        shadowOf(store).getNextStartedActivity().getComponent().getClassName());
            }
        }
    }

    /** ShortcutActivity's entry at position, picked as in the system's shortcut picker: the intent its desktop icon starts. */
    private static Intent shortcut(int position) {
        // setup() runs the activity through create, start and resume, with the
        // ACTION_CREATE_SHORTCUT intent a system shortcut picker sends.
        ShortcutActivity shortcuts = Robolectric.buildActivity(ShortcutActivity.class, new Intent(Intent.ACTION_CREATE_SHORTCUT)).setup().get();
        // No row view is passed, and the position also serves as the row id.
        shortcuts.shortcutList.performItemClick(null, position, position);
        // The chosen row's result carries, under EXTRA_SHORTCUT_INTENT, the intent that the
        // desktop icon would start.
        return shadowOf(shortcuts).getResultIntent().getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
    }

    /** The placed shortcut starts the (singleTask) launcher again, which gets it as a new intent. */
    private static Intent tap(Launcher launcher, int position) {
        // Calls onNewIntent on the running launcher instead of starting a second instance. Idling
        // the looper then lets any work that onNewIntent posted finish before the result is read.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(launcher, shortcut(position));
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(launcher).getNextStartedActivity();
    }

    /** The system's search service (hidden API), as Robolectric gives it: nothing answers it. */
    private static final Class<? extends android.os.IInterface> SEARCH = org.robolectric.util.ReflectionHelpers.loadClass(
            LauncherShortcutsTest.class.getClassLoader(), "android.app.ISearchManager").asSubclass(android.os.IInterface.class);

    @After
    public void noSearchApp() {
        // Registers a null proxy after each test, so the answering proxy from the search test does
        // not carry over to later tests in the same process.
        ShadowServiceManager.addBinderService(Context.SEARCH_SERVICE, SEARCH, org.robolectric.util.ReflectionHelpers.createNullProxy(SEARCH));
    }

    @Test
    public void shortcutActivityShortcutsRunTheirActionsInHome() throws Exception {
        // the device's search app: the global search activity, which also takes voice searches
        ComponentName search = new ComponentName("com.example.search", "com.example.search.Search");
        ComponentName voice = new ComponentName("com.example.search", "com.example.search.Voice");
        // The proxy answers only getGlobalSearchActivity, with the search component, and returns
        // null for every other method.
        ShadowServiceManager.addBinderService(Context.SEARCH_SERVICE, SEARCH, (android.os.IInterface) java.lang.reflect.Proxy.newProxyInstance(
                SEARCH.getClassLoader(), new Class<?>[]{SEARCH}, (proxy, method, args) -> "getGlobalSearchActivity".equals(method.getName()) ? search : null));
        Launcher launcher = LauncherStartTest.startHome();
        // The voice component gets a WEB_SEARCH intent filter so that a voice search resolves to
        // it.
        shadowOf(launcher.getPackageManager()).addActivityIfNotPresent(voice);
        shadowOf(launcher.getPackageManager()).addIntentFilterForActivity(voice, new IntentFilter("android.speech.action.WEB_SEARCH"));

        // Picker position 1 yields a shortcut that opens the system settings.
        assertEquals(Settings.ACTION_SETTINGS, tap(launcher, 1).getAction());
        // The workspace is moved off its default page first, so that position 6 has a page change
        // to make.
        launcher.workspace.setCurrentPage(1);
        tap(launcher, 6);
        // getNextPage is compared with the default page index.
        assertEquals(launcher.workspace.getDefaultPageIndex(true), launcher.workspace.getNextPage());
        // Position 7 starts a global search, which is sent to the component the proxy returned.
        Intent found = tap(launcher, 7);
        assertEquals(SearchManager.INTENT_ACTION_GLOBAL_SEARCH, found.getAction());
        assertEquals(search, found.getComponent());
        // Position 8 resolves to the voice component registered above.
        assertEquals(voice, tap(launcher, 8).getComponent());
        assertEquals("gueture", tap(launcher, 10).getStringExtra("fragment_title"));
        // Position 9 starts nothing that is checked here. Its effect is the sliding menu being
        // shown.
        tap(launcher, 9);
        assertTrue(launcher.getSlidingMenu().isMenuShowing());
    }
}
