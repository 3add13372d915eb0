/*
 * Opens the search bar style screen from the desktop settings page. It checks the search bar both
 * on the running launcher and on a newly started one. The first test picks two styles by checking
 * radio buttons. The other tests turn "Show search bar" on through its list row, then check that
 * the bar and each style's frame have real sizes after the main looper has run. tapShowSearchBar
 * is the shared step that switches the bar on.
 */
package com.r.launcher.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.preference.PreferenceFragment;
import android.view.View;

import com.r.launcher.Launcher;
import com.r.launcher.LauncherStartTest;
import com.r.launcher.cool.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import unnamed.SearchBarDrawable;
import unnamed.SearchBarWidgetView;

/** The search bar style picked in SearchStyleActivity is the home screen's search bar, at once and after a restart; it shows while "Show search bar" is on. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SettingsPagesXmlTest.NoWallpaperManager.class)
public class SearchBarStyleTest {
    @Test
    public void styleChosenShowsOnTheHomeScreen() throws Exception {
        Launcher launcher = LauncherStartTest.startHome();
        PreferenceFragment desktop = HomeIconSettingsTest.openSettings(launcher, "desktop");
        // The entry's click listener starts SearchStyleActivity, and the started intent is taken
        // from the settings activity.
        desktop.findPreference("pref_search_bar_style").getOnPreferenceClickListener().onPreferenceClick(desktop.findPreference("pref_search_bar_style"));
        ActivityController<SearchStyleActivity> style = Robolectric.buildActivity(SearchStyleActivity.class,
                shadowOf(desktop.getActivity()).getNextStartedActivity()).setup();
        // round with logo (style 4, the date view), then rectangle (style 0, the logo bar)
        int[][] picks = {{R.id.search_round_g_bg, 4, R.id.search_widget_g_content}, {R.id.search_rectangle_bg, 0, R.id.search_widget}};
        // Each pick row holds a radio id, the layoutStyle the bar must report, and a view that
        // must be visible for that style.
        for (int[] pick : picks) {
            // Each pick is made between resume and pause, as if the user came back to the style
            // screen and then left it.
            style.resume();
            style.get().bgGroup.check(pick[0]);
            style.pause();
            // The same checks run on the launcher already open and on one started again, so the
            // style must hold both at once and after a restart.
            for (Launcher home : new Launcher[]{launcher, LauncherStartTest.startHome()}) {
                SearchBarWidgetView bar = (SearchBarWidgetView) home.getSearchBarView();
                assertEquals(pick[1], bar.layoutStyle);
                assertEquals(View.VISIBLE, bar.findViewById(pick[2]).getVisibility());
            }
        }
    }

    private static void tapShowSearchBar(Launcher launcher) throws Exception {
        PreferenceFragment desktop = HomeIconSettingsTest.openSettings(launcher, "desktop");
        android.widget.ListView list = desktop.getView().findViewById(android.R.id.list);
        int row = 0;
        // The "Show search bar" row is found by comparing the adapter's items with the preference
        // itself, since its position depends on the page's other entries; the loop assumes the
        // preference is on the page.
        while (list.getAdapter().getItem(row) != desktop.findPreference("pref_persistent_search_bar")) {
            row++;
        }
        // The row view is passed so the click goes through the list the way a tap would.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row); // the user taps "Show search bar"
    }

    @Test
    public void showSearchBarSwitchShowsTheBar() throws Exception {
        Launcher launcher = LauncherStartTest.startHome();
        // The bar starts hidden, as INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, launcher.getSearchBarView().getVisibility());
        tapShowSearchBar(launcher);
        for (Launcher home : new Launcher[]{launcher, LauncherStartTest.startHome()}) {
            assertEquals(View.VISIBLE, home.getSearchBarView().getVisibility());
        }
    }

    /** The default date style (4) draws its bar: the frame behind the date has a height and the bar drawable. */
    @Test
    public void dateStyleDrawsItsBar() throws Exception {
        Launcher launcher = LauncherStartTest.startHome();
        tapShowSearchBar(launcher);
        // Running the looper lets the bar lay out, so the frame's height is real.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View frame = launcher.getSearchBarView().findViewById(R.id.search_widget_g);
        assertTrue(frame.getHeight() > 0);
        assertTrue(frame.getBackground() instanceof SearchBarDrawable);
    }

    /** The logo styles (0, 1), each touched in the style screen, draw the bar's 48dp with its logo and mic, not a 16dp strip. */
    @Test
    public void logoStylesDrawTheWholeBar() throws Exception {
        Launcher launcher = LauncherStartTest.startHome();
        tapShowSearchBar(launcher);
        PreferenceFragment desktop = HomeIconSettingsTest.openSettings(launcher, "desktop");
        desktop.findPreference("pref_search_bar_style").getOnPreferenceClickListener().onPreferenceClick(desktop.findPreference("pref_search_bar_style"));
        ActivityController<SearchStyleActivity> style = Robolectric.buildActivity(SearchStyleActivity.class,
                shadowOf(desktop.getActivity()).getNextStartedActivity()).setup();
        // Each radio is touched rather than checked in code, so the style screen's own click path
        // is what applies it.
        for (int pick : new int[]{R.id.search_rectangle_bg, R.id.search_round_bg}) {
            style.resume();
            com.r.launcher.HideAppsTest.touch(style.get().findViewById(pick)); // the radio's click
            style.pause();
            shadowOf(android.os.Looper.getMainLooper()).idle();
            View bar = launcher.getSearchBarView().findViewById(R.id.search_widget);
            assertEquals(View.VISIBLE, bar.getVisibility());
            // This is 48 dp in pixels, rounded; at a density of 2.75 that is 132 px.
            assertEquals(Math.round(48 * launcher.getResources().getDisplayMetrics().density), bar.getHeight());
        }
    }
}
