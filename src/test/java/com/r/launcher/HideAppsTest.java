/*
 * Tests hiding apps at two levels. Launcher's static removal methods filter an AppInfo list
 * against preference strings. Full screen tests start the home screen and reach the hidden-apps
 * screen by synthetic touches: a swipe up on the workspace opens the drawer, then come a tap on
 * the drawer's menu button and a tap on the menu row whose id is 303. Robolectric only records the
 * intent the launcher asks to start, so the hidden-apps activity is built by hand from it. Guest
 * mode is a static flag on Launcher, so it is reset after every test. The public touch helper is
 * reused by other test classes.
 */
package com.r.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.r.launcher.cool.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import unnamed.AppInfo;

/** Hiding apps: the drawer's lists lose the apps the user hid (in guest mode also those hidden for guests); the hidden-apps screen lists them. */
@RunWith(RobolectricTestRunner.class)

public class HideAppsTest {
    /**
     * Sets only the component name, which is what these tests match hidden entries against.
     */
    private static AppInfo app(String pkg, String cls) {
        AppInfo a = new AppInfo();
        a.componentName = new ComponentName(pkg, cls);
        return a;
    }

    /**
     * Three apps with distinct packages, so each hidden entry can match at most one of them. Each
     * call returns a new list because the removal methods shrink the list they are given in place.
     */
    private static ArrayList<AppInfo> apps() {
        ArrayList<AppInfo> list = new ArrayList<>();
        list.add(app("a.mail", "a.mail.Main"));
        list.add(app("b.maps", "b.maps.Main"));
        list.add(app("c.game", "c.game.Main"));
        return list;
    }

    /**
     * Launcher.guestMode is static and outlives the test instance, so a test that turns it on
     * would otherwise leave guest filtering on for tests run after it.
     */
    @After
    public void leaveGuestMode() {
        Launcher.guestMode = false;
    }

    @Test
    public void hiddenAppsGoByPackageOrComponent() {
        Context context = RuntimeEnvironment.getApplication();
        // A semicolon-separated list that mixes a bare package (a.mail) with a package/class
        // component (b.maps/b.maps.Main), with a trailing separator.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("pref_hide_apps", "a.mail;b.maps/b.maps.Main;").commit();
        ArrayList<AppInfo> list = apps();
        // Both forms match: of the three apps only c.game is left, so a bare package removes its
        // app as a full component does.
        Launcher.removeHiddenApps(context, list);
        assertEquals(1, list.size());
        assertEquals("c.game", list.get(0).componentName.getPackageName());
    }

    @Test
    public void guestListAppliesOnlyInGuestMode() {
        Context context = RuntimeEnvironment.getApplication();
        // The guest list has its own key and is written in component form only.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("pref_common_set_hidden_apps_for_guest_mode", "c.game/c.game.Main;").commit();
        ArrayList<AppInfo> list = apps();
        // Outside guest mode the guest list is ignored, so all 3 apps remain.
        Launcher.removeHiddenComponents(context, list);
        assertEquals(3, list.size());
        // The same list is filtered again with the flag on: c.game goes and 2 remain.
        Launcher.guestMode = true;
        Launcher.removeHiddenComponents(context, list);
        assertEquals(2, list.size());
    }

    /** Drawer menu > Hidden apps lists the two hidden apps, each named under its icon, under its title; a tap on its edit button opens the picker. */
    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void hiddenAppsScreenListsThemAndReachesThePicker() throws Exception {
        // The packages are stored maps first, but the screen is expected to list Clock before
        // Maps, so it does not keep the preference's order.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("pref_hide_apps", "com.example.maps;com.example.clock;").commit();
        HideAppsShowActivity hide = openHiddenApps(LauncherStartTest.startHome()).get();
        // Runs the main looper's queued work so that the pages and cells exist before they are
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        ArrayList<String> listed = new ArrayList<>();
        // The view holds pages, and each page holds TextView cells. Reading page by page, then
        // cell by cell, gives the names in the order they are shown.
        for (int i = 0; i < hide.hideAppsView.getChildCount(); i++) {
            android.view.ViewGroup page = (android.view.ViewGroup) hide.hideAppsView.getChildAt(i);
            for (int j = 0; j < page.getChildCount(); j++) {
                TextView cell = (TextView) page.getChildAt(j);
                listed.add(cell.getText().toString());
                // the name has room under the icon: a line's height and its whole width
                assertTrue(cell.getHeight() - cell.getCompoundPaddingTop() - cell.getCompoundPaddingBottom() >= cell.getLineHeight());
                assertTrue(cell.getWidth() - cell.getCompoundPaddingLeft() - cell.getCompoundPaddingRight() >= cell.getPaint().measureText(cell.getText().toString()));
            }
        }
        assertEquals(java.util.Arrays.asList("Clock", "Maps"), listed);
        TextView title = hide.findViewById(R.id.hide_apps_show_title);
        assertEquals(hide.getString(R.string.hide_apps_show_title), title.getText().toString());
        // A height above zero shows that the title was laid out rather than collapsed.
        assertTrue(title.getHeight() > 0);

        // The edit button only requests a start, and the request is read back as the next started
        // activity.
        touch(hide.findViewById(R.id.hide_app_edit_button));
        assertEquals(ChoseAppsActivity.class.getName(), shadowOf(hide).getNextStartedActivity().getComponent().getClassName());

        // the notify button, beside it, asks in words
        touch(hide.findViewById(R.id.hide_app_notify_button));
        // getLatestDialog returns the dialog shown last, and android.R.id.message is the text view
        // an AlertDialog puts its message in.
        TextView message = ((android.app.Dialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).findViewById(android.R.id.message);
        assertEquals("Open settings for hidden apps?", message.getText().toString());
    }

    /** Drawer menu > Hidden apps, then Back: the drawer shows its apps again. */
    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void backFromHiddenAppsShowsTheDrawersApps() throws Exception {
        Launcher launcher = LauncherStartTest.startHome();
        org.robolectric.android.controller.ActivityController<HideAppsShowActivity> hide = openHiddenApps(launcher);
        View decor = hide.get().getWindow().getDecorView();
        // Back is sent as a key down and a key up through the window's decor view, the way the
        // system delivers it, not as a direct onBackPressed call.
        decor.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        decor.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
        assertTrue(hide.get().isFinishing());
        // Robolectric does not run a finishing activity's remaining lifecycle by itself, so the
        // controller takes it to destroyed before the launcher is checked.
        hide.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();

        View apps = launcher.appsCustomizePane;
        // isShown needs the view and all of its ancestors to be visible and attached, and a
        // non-zero size rules out an empty layout.
        assertTrue(apps.isShown() && apps.getWidth() > 0 && apps.getHeight() > 0);
    }

    /** From home, by touch: the drawer, its menu, Hidden apps; the screen that starts. */
    private static org.robolectric.android.controller.ActivityController<HideAppsShowActivity> openHiddenApps(Launcher launcher) {
        AppsCustomizeTabHost drawer = openDrawer(launcher);
        touch(drawer.menuButton); // its middle, beside the A-Z ruler
        assertTrue(drawer.menuButton.popup.isShowing());
        android.widget.ListView menu = drawer.menuButton.popup.getListView();
        // Only the menu's child views are scanned, that is the rows on screen, so the Hidden apps
        // row must be visible without scrolling.
        for (int i = 0; i < menu.getChildCount(); i++) {
            // Menu items are FolderEvent objects, matched by id rather than by position or label.
            if (((unnamed.FolderEvent) menu.getItemAtPosition(i)).id == 303) { // Hidden apps
                touch(menu.getChildAt(i));
            }
        }
        // The tap only requests the start. The recorded intent is checked and then used to build
        // the real activity.
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals(HideAppsShowActivity.class.getName(), started.getComponent().getClassName());
        // setup takes the new activity through create, start and resume, and makes it visible.
        return Robolectric.buildActivity(HideAppsShowActivity.class, started).setup();
    }

    /** A finger swipes up over home's pages (swipe up's default: the drawer). */
    private static AppsCustomizeTabHost openDrawer(Launcher launcher) {
        int[] at = new int[2];
        launcher.workspace.getLocationInWindow(at);
        // The centre of the workspace in window coordinates, because the events go to the decor
        // view, which starts at the window's origin.
        float x = at[0] + launcher.workspace.getWidth() / 2f, y = at[1] + launcher.workspace.getHeight() / 2f;
        View decor = launcher.getWindow().getDecorView();
        // Down, then a move and an up 300 px higher, 10 ms apart, so the gesture reads as a quick
        // upward swipe.
        decor.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        decor.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x, y - 300, 0));
        decor.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, x, y - 300, 0));
        // Lets the drawer finish opening before it is returned.
        shadowOf(Looper.getMainLooper()).idle();
        // The cast fails if the launcher's apps view is not an AppsCustomizeTabHost.
        return (AppsCustomizeTabHost) launcher.appsView;
    }

    /** A finger down and up at the middle of view, through its window. */
    public static void touch(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The window position plus half the size gives the view's centre in window coordinates,
        // which the root view reads directly because it sits at the window's origin.
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        View root = view.getRootView();
        // Down and up are 10 ms apart, far below the long-press timeout, so the touch counts as a
        // tap.
        root.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500)); // a list's tap clicks after its press shows
    }
}
