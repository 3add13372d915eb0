/*
 * Installs five apps in the package manager shadow, each with a launcher intent filter, starts
 * Launcher, and polls until the hotseat has children. The tests then drive the app drawer, the
 * drag layer, broadcasts and helper activities. Apps move from the drawer onto cells through
 * synthetic touch events, and the favorites provider is checked after model.flush. The home is
 * restarted as a new activity to check what survives. Hiding, folders, T9 search, the recent row
 * and widget spans are covered too. The public static helpers let other test classes reuse the
 * same drag, pick and menu steps.
 */
package com.r.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import com.r.launcher.cool.R;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppInfo;
import unnamed.ItemInfo2;
import unnamed.ShortcutInfo2;

/** An app chosen in the drawer lands on the home screen; hiding apps takes them out of the drawer's list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi", shadows = DrawerToWorkspaceTest.PlainWallpaperManager.class)
public class DrawerToWorkspaceTest {
    /** Robolectric's own WallpaperManager shadow names a class android-all 35 lacks (see WallpaperPickerTest). */
    @org.robolectric.annotation.Implements(android.app.WallpaperManager.class)
    public static class PlainWallpaperManager {
    }

    /**
     * Each package is com.example. plus the lowercased title, with activity Main: Maps becomes
     * com.example.maps/com.example.maps.Main.
     */
    private static final String[] APPS = {"Phone", "Camera", "Maps", "Mail", "Notes"};

    private Launcher startHome() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowPackageManager spm = shadowOf(app.getPackageManager());
        for (String name : APPS) {
            String pkg = "com.example." + name.toLowerCase();
            ComponentName cn = new ComponentName(pkg, pkg + ".Main");
            ApplicationInfo ai = new ApplicationInfo();
            ai.packageName = pkg;
            ai.nonLocalizedLabel = name;
            PackageInfo pi = new PackageInfo();
            pi.packageName = pkg;
            pi.applicationInfo = ai;
            spm.installPackage(pi);
            // addActivityIfNotPresent returns the activity's info, so the activity gets the title
            // as its label too.
            ActivityInfo info = spm.addActivityIfNotPresent(cn);
            info.nonLocalizedLabel = name;
            // MAIN plus LAUNCHER is the filter that the standard launcher-app query matches.
            spm.addIntentFilterForActivity(cn, new android.content.IntentFilter(Intent.ACTION_MAIN) {{
                addCategory(Intent.CATEGORY_LAUNCHER);
            }});
        }
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        // Sleeping between idles gives background loading time to finish. After 1000 rounds, about
        // 20 seconds, the launcher is returned anyway.
        for (int i = 0; i < 1000 && launcher.hotseat.getChildCount() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return launcher;
    }

    /**
     * Depth-first walk that collects every PagedViewIcon in view-tree child order.
     */
    private static void icons(View v, List<PagedViewIcon> out) {
        if (v instanceof PagedViewIcon) {
            out.add((PagedViewIcon) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                icons(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    @Test
    public void drawerListsAppsByNameAndTapStartsOne() throws Exception {
        Launcher launcher = startHome();
        launcher.showAppsView(false, true);
        // Five idles of 20 ms each advance the clock so that delayed posts from opening the drawer
        // run.
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        }
        List<PagedViewIcon> icons = new ArrayList<>();
        icons(launcher.appsCustomizePane, icons);
        List<String> titles = new ArrayList<>();
        for (PagedViewIcon icon : icons) {
            titles.add(((AppInfo) icon.getTag()).title.toString());
        }
        // The titles come out sorted by name, not in install order.
        assertEquals(java.util.Arrays.asList("Camera", "Mail", "Maps", "Notes", "Phone"), titles);

        // Index 2 in the sorted list is Maps.
        icons.get(2).performClick();
        assertEquals("com.example.maps", shadowOf(launcher).getNextStartedActivity().getComponent().getPackageName());
    }

    /** An app launched again from the drawer goes first in the recent row, ahead of one launched since its first launch. */
    @Test
    public void appLaunchedAgainLeadsTheRecentRow() throws Exception {
        Launcher launcher = startHome();
        launcher.showAppsView(false, true);
        shadowOf(Looper.getMainLooper()).idle();
        // The pool's task counters let the wait below tell when queued background work has
        // finished.
        java.util.concurrent.ThreadPoolExecutor pool = unnamed.BackgroundExecutor.FULL_EVENTS_EXECUTOR;
        for (String title : new String[]{"Camera", "Mail", "Camera"}) {
            List<PagedViewIcon> icons = new ArrayList<>();
            icons(launcher.appsCustomizePane, icons);
            for (PagedViewIcon icon : icons) {
                // Recent-row entries are skipped, so each click comes from the main list.
                if (!(icon.getTag() instanceof unnamed.RecentAppInfo) && title.equals(String.valueOf(((AppInfo) icon.getTag()).title))) {
                    icon.performClick();
                    break;
                }
            }
            // At least five rounds always run. After that the loop continues while the pool still
            // has unfinished tasks, up to 500 rounds.
            for (int i = 0; i < 500 && (i < 5 || pool.getCompletedTaskCount() < pool.getTaskCount()); i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
        // A new Launcher is built, so the drawer and its recent row are laid out from scratch.
        launcher = startHome();
        launcher.showAppsView(false, true);
        shadowOf(Looper.getMainLooper()).idle();
        List<PagedViewIcon> icons = new ArrayList<>();
        icons(launcher.appsCustomizePane, icons);
        // The launch history is a static that outlives this test's app: the next test starts without it.
        unnamed.SharedStateHolder.contextInstance = null;
        // The launch order is Camera, Mail, Camera. Camera's second launch puts it ahead of Mail,
        // so the first icon is a recent entry for Camera.
        assertTrue(icons.get(0).getTag() instanceof unnamed.RecentAppInfo);
        assertEquals("Camera", String.valueOf(((AppInfo) icons.get(0).getTag()).title));
    }

    @Test
    public void appDroppedFromTheDrawerOnEditOpensTheEditor() throws Exception {
        // Touch mode is set before the home starts, as in the other drag tests.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        Launcher launcher = startHome();
        launcher.showAppsView(false, true);
        shadowOf(Looper.getMainLooper()).idle();
        List<PagedViewIcon> icons = new ArrayList<>();
        icons(launcher.appsCustomizePane, icons);
        PagedViewIcon maps = null;
        for (PagedViewIcon icon : icons) {
            if (icon.getTag() instanceof AppInfo && "Maps".equals(String.valueOf(((AppInfo) icon.getTag()).title))) {
                maps = icon;
            }
        }
        assertTrue(maps.performLongClick());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        android.graphics.Rect r = new android.graphics.Rect();
        // The target's rect, in drag-layer coordinates, gives the point where the finger lifts.
        launcher.dragLayer.getViewRectRelativeToSelf(r, launcher.findViewById(R.id.edit_target_text));
        launcher.dragLayer.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, r.centerX(), r.centerY(), 0));

        Intent edit = null;
        // The editor may start only after background work, so the check polls up to 1000 times, 10
        // ms apart.
        for (int i = 0; i < 1000 && edit == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            edit = shadowOf(launcher).getNextStartedActivity();
        }
        assertEquals(com.welrovan.editlib.EditInfoActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("Maps", edit.getStringExtra(com.welrovan.editlib.EditInfoActivity.EXTRA_TITLE));
    }

    /** The drag under way moves over the page's cell and lifts there (the drag layer's touch, as a finger's). */
    public static void dropOnCell(Launcher launcher, CellLayout page, int[] cell) {
        int[] pos = new int[2];
        page.getLocationInWindow(pos);
        int[] self = new int[2];
        launcher.dragLayer.getLocationInWindow(self);
        // Converts the cell centre to drag-layer coordinates: page offset minus drag-layer offset,
        // plus (cell + 0.5) cell sizes. For example, a page at x 100, a drag layer at 0, cells 200
        // wide and column 1 give 100 + 300 = 400.
        float x = pos[0] - self[0] + page.cellWidth * (cell[0] + 0.5f);
        float y = pos[1] - self[1] + page.cellHeight * (cell[1] + 0.5f);
        // The move comes before the up event, so the drag is over the cell when it is released.
        launcher.dragLayer.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_MOVE, x, y, 0));
        launcher.dragLayer.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void appDraggedOutOfTheDrawerLandsInTheCellItIsDroppedOn() throws Exception {
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        Launcher launcher = startHome();
        CellLayout page = launcher.workspace.getCurrentDropLayout();
        int[] cell = new int[2];
        // findVacantCell writes a free 1x1 position into cell, and the drop aims there.
        assertTrue(page.findVacantCell(1, 1, cell));
        launcher.showAppsView(false, true);
        shadowOf(Looper.getMainLooper()).idle();
        List<PagedViewIcon> icons = new ArrayList<>();
        icons(launcher.appsCustomizePane, icons);
        PagedViewIcon maps = icons.get(2);
        assertEquals("Maps", String.valueOf(((AppInfo) maps.getTag()).title));
        assertTrue(maps.performLongClick());

        dropOnCell(launcher, page, cell);

        ShortcutInfo2 placed = (ShortcutInfo2) page.getChildAt(cell[0], cell[1]).getTag();
        assertEquals("Maps", placed.title.toString());
        // flush runs before the query, so the database read below sees the placed item.
        launcher.model.flush();
        // The row is matched by desktop container, screen and cell. The intent column holds the
        // component in short form, package/.Class.
        try (android.database.Cursor c = launcher.getContentResolver().query(unnamed.FavoritesContract.CONTENT_URI, new String[]{"intent"},
                "container=? AND screen=? AND cellX=? AND cellY=?", new String[]{"" + ItemInfo2.CONTAINER_DESKTOP, "" + page.screenId,
                        "" + cell[0], "" + cell[1]}, null)) {
            assertTrue(c.moveToFirst());
            assertTrue(c.getString(0).contains("com.example.maps/.Main"));
        }
    }

    @Test
    public void uninstalledAppLeavesTheDockAndThePagesAndStaysGoneAfterRestart() throws Exception {
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        Launcher launcher = startHome();
        CellLayout page = launcher.workspace.getCurrentDropLayout();
        int[] cell = new int[2];
        assertTrue(page.findVacantCell(1, 1, cell));
        launcher.showAppsView(false, true);
        shadowOf(Looper.getMainLooper()).idle();
        List<PagedViewIcon> icons = new ArrayList<>();
        icons(launcher.appsCustomizePane, icons);
        // the first app by name sits in the dock from the start; it also goes on the page
        ComponentName cn = ((AppInfo) icons.get(0).getTag()).componentName;
        String pkg = cn.getPackageName();
        assertTrue(icons.get(0).performLongClick());
        dropOnCell(launcher, page, cell);
        launcher.model.flush();

        // the system removes the package (Robolectric keeps its activity's filter unless it is removed too) and tells the launcher
        shadowOf(launcher.getPackageManager()).removeActivity(cn);
        shadowOf(launcher.getPackageManager()).removePackage(pkg);
        launcher.getApplicationContext().sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, android.net.Uri.fromParts("package", pkg, null)));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, launcher.workspace.getScreenWithId(page.screenId).getChildAt(cell[0], cell[1]));
        // gridColumns - 1 is the dock size expected once the removed app's icon is gone.
        assertEquals(launcher.gridColumns - 1, launcher.hotseat.getChildCount());

        launcher.model.flush();
        // openHome starts a new Launcher, so repeating the checks shows the removal was stored,
        // not only shown on screen.
        Launcher again = LauncherStartTest.openHome();
        assertEquals(null, again.workspace.getScreenWithId(page.screenId).getChildAt(cell[0], cell[1]));
        assertEquals(again.gridColumns - 1, again.hotseat.getChildCount());
    }

    /** An app update (removed with EXTRA_REPLACING, then added again) keeps its icon in the dock. */
    @Test
    public void updatedAppKeepsItsDockIcon() throws Exception {
        Launcher launcher = startHome();
        int docked = launcher.hotseat.getChildCount();
        // The package of the first docked icon is the one being updated.
        String pkg = ((ItemInfo2) launcher.hotseat.getChildAt(0, 0).getTag()).getIntent().getComponent().getPackageName();
        // EXTRA_REPLACING set to true marks the removal as part of an update. No add broadcast
        // follows in this test.
        launcher.getApplicationContext().sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, android.net.Uri.fromParts("package", pkg, null))
                .putExtra(Intent.EXTRA_REPLACING, true));
        shadowOf(Looper.getMainLooper()).idle();
        // flush, then a second idle, lets the stored writes and any callbacks they post finish
        // before the count.
        launcher.model.flush();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(docked, launcher.hotseat.getChildCount());
    }

    @Test
    public void appHeldInTheDrawerShowsTheDesktopAndTheBarWhileItMoves() throws Exception {
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        Launcher launcher = startHome();
        CellLayout page = launcher.workspace.getCurrentDropLayout();
        int[] cell = new int[2];
        assertTrue(page.findVacantCell(1, 1, cell));
        holdMapsInTheDrawer(launcher);
        // The drawer is expected to be hidden once the held app moves to (500, 900).
        moveTo(launcher, 500, 900);

        assertFalse(launcher.appsView.isShown());
        assertTrue(launcher.findViewById(R.id.edit_target_text).isShown());
        dropOnCell(launcher, page, cell);
        assertEquals("Maps", ((ShortcutInfo2) page.getChildAt(cell[0], cell[1]).getTag()).title.toString());
    }

    /** Held from the drawer over Uninstall and then Edit, each word takes its hover colour and still reads on the ground. */
    @Test
    public void hoverWordsOverUninstallAndEditCanBeRead() throws Exception {
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        Launcher launcher = startHome();
        holdMapsInTheDrawer(launcher);
        for (int id : new int[] {R.id.delete_target_text, R.id.edit_target_text}) {
            android.widget.TextView target = launcher.findViewById(id);
            android.graphics.Rect r = new android.graphics.Rect();
            launcher.dragLayer.getViewRectRelativeToSelf(r, target);
            moveTo(launcher, r.centerX(), r.centerY());
            // The colour is read while the drag hovers over the word.
            int hover = target.getCurrentTextColor();
            assertTrue(hover != android.graphics.Color.WHITE);
            // The contrast against 0xff3a6ea5 must be at least 4.5 to 1.
            assertTrue(com.collection.widgetbox.WidgetBoxFacesTest.contrast(hover, 0xff3a6ea5, 0) >= 4.5);
            // Moving away between targets clears the first hover before the second target is
            // checked.
            moveTo(launcher, 500, 900);
        }
    }

    private static void holdMapsInTheDrawer(Launcher launcher) {
        launcher.showAppsView(false, true);
        shadowOf(Looper.getMainLooper()).idle();
        List<PagedViewIcon> icons = new ArrayList<>();
        icons(launcher.appsCustomizePane, icons);
        PagedViewIcon maps = null;
        for (PagedViewIcon icon : icons) {
            // maps == null keeps the first Maps icon found.
            if (maps == null && icon.getTag() instanceof AppInfo && "Maps".equals(String.valueOf(((AppInfo) icon.getTag()).title))) {
                maps = icon;
            }
        }
        assertTrue(maps.performLongClick());
    }

    private static void moveTo(Launcher launcher, float x, float y) {
        launcher.dragLayer.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_MOVE, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void appDrawerShortcutMadeByShortcutActivityOpensTheDrawer() throws Exception {
        Launcher launcher = startHome();
        ShortcutActivity shortcuts = Robolectric.buildActivity(ShortcutActivity.class, new Intent(Intent.ACTION_CREATE_SHORTCUT)).setup().get();
        // Clicking item 0 fills the activity's result, whose EXTRA_SHORTCUT_INTENT is the intent
        // the placed shortcut fires.
        shortcuts.shortcutList.performItemClick(null, 0, 0);
        Intent open = shadowOf(shortcuts).getResultIntent().getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
        assertFalse(launcher.isAppsViewVisible);

        // the placed shortcut starts the (singleTask) launcher again, which gets it as a new intent
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(launcher, open);
        assertTrue(launcher.isAppsViewVisible);
    }

    private static List<String> found(TNineAppSearch search) throws Exception {
        // No completion flag is polled, so the wait is a fixed 100 rounds of 10 ms.
        for (int i = 0; i < 100; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < search.resultGrid.getAdapter().getCount(); i++) {
            titles.add(((AppInfo) search.resultGrid.getAdapter().getItem(i)).title.toString());
        }
        return titles;
    }

    @Test
    public void t9SearchFindsAppsByDigitsOrLetters() throws Exception {
        Launcher launcher = startHome();
        launcher.showAppsView(false, true);
        launcher.appsView.findViewById(R.id.search_button_apps_custom).performClick();
        TNineAppSearch search = (TNineAppSearch) launcher.searchPanel;

        // On a phone keypad, 6 holds m-n-o and 2 holds a-b-c, so 62 matches titles starting Ma:
        // Mail and Maps. Notes needs 66.
        search.findViewById(R.id.tnine_six).performClick();
        search.findViewById(R.id.tnine_two).performClick();
        assertEquals("62", search.inputText.getText().toString());
        assertEquals(java.util.Arrays.asList("Mail", "Maps"), found(search));
        // Letters are matched too: no finds Notes, and nx finds nothing.
        search.inputText.setText("no");
        assertEquals(java.util.Arrays.asList("Notes"), found(search));
        search.inputText.setText("nx");
        assertTrue(found(search).isEmpty());
    }

    /** The app picker started with pick lists the apps under its toolbar; the titled ones are ticked and done pressed. */
    public static ChoseAppsActivity pickApps(Intent pick, String... titles) throws Exception {
        assertEquals(ChoseAppsActivity.class.getName(), pick.getComponent().getClassName());
        ChoseAppsActivity picker = Robolectric.buildActivity(ChoseAppsActivity.class, pick).setup().get();
        android.widget.ListView list = picker.binding.listView;
        // The adapter appears only after loading; up to 750 rounds of 20 ms, about 15 seconds, are
        // allowed.
        for (int i = 0; i < 750 && list.getAdapter() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        View decor = picker.getWindow().getDecorView();
        // The decor view is measured at 1080x2400, so the list lays out rows and the toolbar has a
        // bottom edge to compare.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 2400);
        // The list's root starts at or below the toolbar's bottom, so the toolbar does not cover
        // the first rows.
        assertTrue(picker.binding.getRoot().getTop() >= picker.toolbar.getBottom());
        // Only rows laid out as children are checked, so every title asked for must be among them.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (java.util.Arrays.asList(titles).contains(((AppInfo) row.getTag()).title.toString())) {
                list.performItemClick(row, i, i);
            }
        }
        // Done finishes the picker; the caller reads its result through the shadow.
        picker.binding.positiveButton.performClick();
        assertTrue(picker.isFinishing());
        return picker;
    }

    /** The drawer menu's entry with that id, tapped in the menu's drop-down. */
    static void tapDrawerMenu(Launcher launcher, int id) {
        // The menu is a spinner with a popup list, and entries are matched by id, not by position.
        com.r.launcher.widget.SimpleSpinner menu = ((AppsCustomizeTabHost) launcher.appsView).menuButton;
        menu.performClick();
        for (int i = 0; i < menu.adapter.getCount(); i++) {
            if (((unnamed.FolderEvent) menu.adapter.getItem(i)).id == id) {
                menu.popup.getListView().performItemClick(null, i, i);
            }
        }
    }

    /** The drawer menu's "create folder" asks for the folder's apps; the two picked make a drawer folder and leave its list. */
    @Test
    public void newDrawerFolderPicksItsApps() throws Exception {
        Launcher launcher = startHome();
        launcher.showAppsView(false, true);
        tapDrawerMenu(launcher, 302);
        // The folder flow starts the picker for a result, so the intent is taken from that queue.
        Intent pick = shadowOf(launcher).getNextStartedActivityForResult().intent;
        ChoseAppsActivity picker = pickApps(pick, "Maps", "Mail");
        // receiveResult hands the picker's result code and intent back to the launcher, as
        // onActivityResult would.
        shadowOf(launcher).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();

        List<String> drawer = new ArrayList<>();
        FolderIcon folder = null;
        // Walks each drawer page's shortcuts-and-widgets container, keeping the folder and the
        // titles of apps outside it.
        for (int i = 0; i < ((ViewGroup) launcher.appsCustomizePane).getChildCount(); i++) {
            ViewGroup cells = ((CellLayout) ((ViewGroup) launcher.appsCustomizePane).getChildAt(i)).getShortcutsAndWidgets();
            for (int j = 0; j < cells.getChildCount(); j++) {
                if (cells.getChildAt(j) instanceof FolderIcon) {
                    folder = (FolderIcon) cells.getChildAt(j);
                } else if (cells.getChildAt(j).getTag() instanceof AppInfo) {
                    drawer.add(((AppInfo) cells.getChildAt(j).getTag()).title.toString());
                }
            }
        }
        List<String> inFolder = new ArrayList<>();
        for (Object item : folder.getFolderInfo().items) {
            inFolder.add(((ShortcutInfo2) item).title.toString());
        }
        // Rows are clicked in list order, so Mail is picked before Maps whatever order the titles
        // are given in.
        assertEquals(java.util.Arrays.asList("Mail", "Maps"), inFolder);
        // The three apps not picked remain, in name order.
        assertEquals(java.util.Arrays.asList("Camera", "Notes", "Phone"), drawer);
    }

    @Test
    public void appHiddenFromTheDrawerMenuLeavesTheDrawer() throws Exception {
        Launcher launcher = startHome();
        launcher.showAppsView(false, true);
        tapDrawerMenu(launcher, 303);
        HideAppsShowActivity hide = Robolectric.buildActivity(HideAppsShowActivity.class,
                shadowOf(launcher).getNextStartedActivity()).setup().get();
        // The edit button starts the picker with a plain start, which is read from the hide
        // screen's shadow.
        hide.findViewById(R.id.hide_app_edit_button).performClick();
        Intent pick = shadowOf(hide).getNextStartedActivity();
        ChoseAppsActivity picker = pickApps(pick, "Camera");
        shadowOf(hide).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();

        // The first pending hidden item is the app just picked, Camera.
        assertEquals("Camera", ((AppInfo) hide.hideAppsView.pendingItems.get(0)).title.toString());
        List<Object> drawer = ((AppsCustomizePagedView) launcher.appsCustomizePane).appList;
        // Four of the five apps remain, and none of them may carry Camera's package.
        assertEquals(APPS.length - 1, drawer.size());
        for (Object a : drawer) {
            assertFalse("com.example.camera".equals(((AppInfo) a).componentName.getPackageName()));
        }
        // HOME starts again: its drawer, swiped up from the dock, still leaves the hidden app out
        Launcher again = startHome();
        // The restarted home opens its drawer through the dock gesture rather than through
        // showAppsView.
        unnamed.DockGestureActionTest.flingOnDock(again, 0, -1);
        assertEquals(APPS.length - 1, ((AppsCustomizePagedView) again.appsCustomizePane).appList.size());
    }

    @Test
    public void chosenAppLandsOnFreeCellOfCurrentPage() throws Exception {
        Launcher launcher = startHome();
        CellLayout page = launcher.workspace.getCurrentDropLayout();
        int before = page.getChildCount();
        // makeShortcut turns the model's first app into a shortcut, which addAppShortcut then
        // places.
        ShortcutInfo2 info = launcher.model.apps.get(0).makeShortcut();

        assertTrue(launcher.addAppShortcut(info));

        assertEquals(ItemInfo2.CONTAINER_DESKTOP, info.container);
        assertEquals(page.screenId, info.screenId);
        assertEquals(before + 1, page.getChildCount());
        // The new view is the page's last child and carries the same info object.
        assertSame(info, page.getChildAt(page.getChildCount() - 1).getTag());
        // The area at the info's cell is no longer free, so the placement marked it as occupied.
        assertFalse(page.isAreaFree(info.cellX, info.cellY, 1, 1, null));
    }

    @Test
    public void hidingAppsRebindsTheListWithoutThem() throws Exception {
        Launcher launcher = startHome();
        List<AppInfo> bound = new ArrayList<>();
        // These callbacks capture the next bindAllApps list; bindItems is ignored.
        launcher.model.initialize(new LauncherModel.Callbacks() {
            @Override
            public void bindItems(List<ItemInfo2> items, boolean fromDatabase) {
            }

            @Override
            public void bindAllApps(List<AppInfo> apps) {
                bound.clear();
                bound.addAll(apps);
            }
        });

        // The list is semicolon-separated. An entry is either a package (camera) or a
        // package/class component (maps), and both forms hide their app.
        LauncherModel.applyHiddenApps(launcher, "com.example.camera;com.example.maps/com.example.maps.Main;");
        shadowOf(Looper.getMainLooper()).idle();

        // Five apps minus the two hidden ones leaves three bound.
        assertEquals(APPS.length - 2, bound.size());
        for (AppInfo a : bound) {
            String pkg = a.componentName.getPackageName();
            assertFalse(pkg, pkg.equals("com.example.camera") || pkg.equals("com.example.maps"));
        }
    }

    @Test
    public void appPickedInEditModeGoesIntoTheGivenCell() throws Exception {
        Launcher launcher = startHome();
        CellLayout page = launcher.workspace.getCurrentDropLayout();
        int[] cell = new int[2];
        assertTrue(page.findVacantCell(1, 1, cell));
        AppInfo maps = null;
        for (AppInfo a : launcher.model.apps) {
            if ("Maps".contentEquals(a.title)) {
                maps = a;
            }
        }

        // The container, screen and cell are given explicitly here, not searched for.
        launcher.addItemFromIntent(maps.intent, ItemInfo2.CONTAINER_DESKTOP, page.screenId, cell[0], cell[1]);

        ShortcutInfo2 placed = (ShortcutInfo2) page.getChildAt(page.getChildCount() - 1).getTag();
        assertEquals("Maps", placed.title.toString());
        assertEquals(cell[0], placed.cellX);
        assertEquals(cell[1], placed.cellY);
        assertFalse(page.isAreaFree(cell[0], cell[1], 1, 1, null));
    }

    @Test
    public void widgetSpanCoversItsSizeWithinTheGrid() throws Exception {
        Launcher launcher = startHome();
        CellLayout page = launcher.workspace.getCurrentDropLayout();
        ComponentName provider = new ComponentName("com.example.clock", "com.example.clock.Widget");

        // A zero size still gets at least one cell in each direction.
        int[] one = Launcher.computeWidgetSpan(launcher, provider, 0, 0);
        // One pixel over a cell in each direction rounds up to two cells.
        int[] two = Launcher.computeWidgetSpan(launcher, provider, page.cellWidth + 1, page.cellHeight + 1);
        // An oversized request is capped at the grid's column and row counts.
        int[] huge = Launcher.computeWidgetSpan(launcher, provider, 100000, 100000);

        assertEquals(1, one[0]);
        assertEquals(1, one[1]);
        assertEquals(2, two[0]);
        assertEquals(2, two[1]);
        assertEquals(launcher.gridColumns, huge[0]);
        assertEquals(launcher.gridRows, huge[1]);
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void cornerBitmapShowsOnAShadowedWhiteLabelIcon() throws Exception {
        Launcher launcher = startHome();
        launcher.showAppsView(false, true);
        shadowOf(Looper.getMainLooper()).idle();
        List<PagedViewIcon> icons = new ArrayList<>();
        icons(launcher.appsCustomizePane, icons);
        PagedViewIcon icon = icons.get(0);
        // Shadows on, with white text and white paint, is the case in which the corner bitmap must
        // still show.
        icon.shadowsEnabled = true;
        icon.setTextColor(android.graphics.Color.WHITE);
        icon.getPaint().setColor(android.graphics.Color.WHITE);
        // The bitmap is 6x6 and filled with 0xFFFF00FF, the colour the pixel count looks for.
        icon.cornerBitmap = android.graphics.Bitmap.createBitmap(6, 6, android.graphics.Bitmap.Config.ARGB_8888);
        icon.cornerBitmap.eraseColor(0xFFFF00FF);

        android.graphics.Bitmap out = android.graphics.Bitmap.createBitmap(icon.getWidth(), icon.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        icon.draw(new android.graphics.Canvas(out));
        int corner = 0;
        for (int y = 0; y < out.getHeight(); y++) {
            for (int x = 0; x < out.getWidth(); x++) {
                corner += out.getPixel(x, y) == 0xFFFF00FF ? 1 : 0;
            }
        }
        // 36 = 6 x 6, so the whole corner bitmap is drawn once, unscaled and with nothing covering
        // it.
        assertEquals(36, corner);
    }
}
