/*
 * Installs fake launchable apps, starts the manifest's HOME activity and tests its basic desktop
 * behaviour: icon taps, page dots, drags onto Remove and to other cells, and widget placement.
 * startHome registers the apps and then calls openHome. openHome resolves and builds a fresh
 * launcher and waits for the hotseat to fill. Calling openHome again after a change stands in for
 * a restart, so what a test stored must come back from the favorites table. dropOnRemove is a
 * shared helper for a drag that is already in progress.
 */
package com.r.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The README's start command: opens the activity that the manifest declares as HOME, with some
 * installed apps, and saves its window as target/screenshots/launcher.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LauncherStartTest {
    /**
     * Twenty-five names. Each one becomes package com.example.<lowercase name> with a .Main
     * activity, so "Maps" becomes com.example.maps/com.example.maps.Main.
     */
    private static final String[] APPS = {"Phone", "Messages", "Camera", "Browser", "Clock", "Maps", "Music", "Photos",
            "Calendar", "Mail", "Notes", "Weather", "Files", "Settings", "Store", "Contacts", "Radio", "Video",
            "Books", "News", "Chat", "Games", "Health", "Wallet", "Translate"};

    /** Starts HOME with the apps installed; other jobs' tests start there too. */
    public static Launcher startHome() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowPackageManager spm = shadowOf(app.getPackageManager());
        for (String name : APPS) {
            String pkg = "com.example." + name.toLowerCase();
            ComponentName cn = new ComponentName(pkg, pkg + ".Main");
            ApplicationInfo ai = new ApplicationInfo();
            ai.packageName = pkg;
            ai.name = name;
            // The label is set on both the application and the activity, so a lookup through
            // either one shows the plain name.
            ai.nonLocalizedLabel = name;
            PackageInfo pi = new PackageInfo();
            pi.packageName = pkg;
            pi.applicationInfo = ai;
            spm.installPackage(pi);
            ActivityInfo info = spm.addActivityIfNotPresent(cn);
            info.nonLocalizedLabel = name;
            // A double-brace anonymous IntentFilter adds the LAUNCHER category to MAIN, which is
            // what makes each app appear as launchable.
            spm.addIntentFilterForActivity(cn, new android.content.IntentFilter(Intent.ACTION_MAIN) {{
                addCategory(Intent.CATEGORY_LAUNCHER);
            }});
        }
        return openHome();
    }

    /** Starts HOME again (as after a restart): it shows what the favorites table holds. */
    public static Launcher openHome() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // setPackage limits resolution to this app, so none of the fake packages can be picked as
        // HOME.
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME).setPackage(app.getPackageName());
        ResolveInfo ri = app.getPackageManager().resolveActivity(home, 0);
        assertNotNull("the manifest declares a HOME activity", ri);
        // The class is loaded by the name the manifest gives. The cast below throws
        // ClassCastException if that class is not a Launcher.
        Class<?> cls = Class.forName(ri.activityInfo.name);
        Launcher launcher = (Launcher) Robolectric.buildActivity(cls.asSubclass(android.app.Activity.class),
                home.setComponent(new ComponentName(app, ri.activityInfo.name))).setup().get();
        // The hotseat fills in asynchronously. This polls up to 1000 times, sleeping 20 ms and
        // idling the looper each time (at most about 20 s), and stops at the first child. It
        // returns even if the hotseat is still empty and leaves that to the assertions.
        for (int i = 0; i < 1000 && launcher.hotseat.getChildCount() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return launcher;
    }

    @Test
    public void homeShowsWorkspaceAndHotseat() throws Exception {
        Launcher launcher = startHome();
        // The hotseat is expected to hold one icon per grid column.
        assertEquals(launcher.gridColumns, launcher.hotseat.getChildCount());
        assertTrue(launcher.workspace.getPageCount() >= 2);

        View root = launcher.getWindow().getDecorView();
        // The size comes from the decor view's laid-out size. Bitmap.createBitmap throws if either
        // side is 0.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // An opaque fill is drawn first, so parts of the window that draw nothing come out solid
        // rather than transparent.
        canvas.drawColor(0xff3a6ea5);
        root.draw(canvas);
        // The relative path resolves against the test's working directory, and mkdirs creates any
        // missing folders.
        File out = new File("target/screenshots/launcher.png").getAbsoluteFile();
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        System.out.println(out.getAbsolutePath());
    }

    @Test
    public void tapOnIconStartsItsApp() throws Exception {
        Launcher launcher = startHome();
        View icon = launcher.hotseat.getChildAt(0);
        icon.performClick();
        Intent started = shadowOf(launcher).getNextStartedActivity();
        // The started component must equal the one stored in the tapped icon's tag.
        assertEquals(((unnamed.ShortcutInfo2) icon.getTag()).intent.getComponent(), started.getComponent());
    }

    /** A tap on a page's dot turns to that page. */
    @Test
    public void tapOnPageIndicatorDotTurnsToItsPage() throws Exception {
        Launcher launcher = startHome();
        PageIndicator indicator = (PageIndicator) launcher.pageIndicator;
        // Exactly two page dots are expected. Tapping page 1 before page 0 makes each tap an
        // actual page change, because the launcher starts on page 0.
        assertEquals(2, indicator.markers.size());
        for (int page : new int[]{1, 0}) {
            View dot = (View) indicator.markers.get(page);
            // Sends only an ACTION_UP at the dot's horizontal center and y = 5, with no
            // ACTION_DOWN before it.
            indicator.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, dot.getLeft() + dot.getWidth() / 2f, 5, 0));
            assertEquals(page, launcher.workspace.getCurrentPage());
        }
    }

    @Test
    public void widgetPlacedOnTheDesktopStaysAfterRestart() throws Exception {
        Launcher launcher = startHome();
        android.appwidget.AppWidgetManager awm = android.appwidget.AppWidgetManager.getInstance(launcher);
        android.appwidget.AppWidgetProviderInfo info = new android.appwidget.AppWidgetProviderInfo();
        info.provider = new ComponentName("com.example.clock", "com.example.clock.Widget");
        // A fake provider is registered and binding is allowed, so bindAppWidgetIfAllowed succeeds
        // for the newly allocated id.
        shadowOf(awm).addInstalledProvider(info);
        shadowOf(awm).setAllowedToBindAppWidgets(true);
        int id = launcher.appWidgetHost.allocateAppWidgetId();
        awm.bindAppWidgetIdIfAllowed(id, info.provider);
        // addItemInfo carries the target cell and span that bindAppWidget uses. Here that is
        // column 0 of row 3, two cells wide and one high.
        launcher.addItemInfo = new unnamed.ShortcutInfo2();
        launcher.addItemInfo.cellX = 0;
        launcher.addItemInfo.cellY = 3;
        launcher.addItemInfo.spanX = 2;
        launcher.addItemInfo.spanY = 1;
        launcher.bindAppWidget(id, unnamed.ItemInfo2.CONTAINER_DESKTOP, 1, launcher.appWidgetHost.createView(launcher, id, info), info);

        // Column 1 of row 3 lies inside the 2-by-1 span placed at column 0. The view is taken from
        // a freshly opened launcher.
        View widget = openHome().workspace.getScreenWithId(1).getChildAt(1, 3);
        assertEquals(id, ((unnamed.AppWidgetItem) widget.getTag()).appWidgetId);
    }

    @Test
    public void dropOnDeleteTargetRemovesIcon() throws Exception {
        Launcher launcher = startHome();
        View icon = launcher.hotseat.getChildAt(0);
        // The long press starts a drag. Releasing at the center of the Remove label, in dragLayer
        // coordinates, drops the icon there.
        icon.performLongClick();
        android.graphics.Rect r = new android.graphics.Rect();
        launcher.dragLayer.getViewRectRelativeToSelf(r, launcher.findViewById(com.r.launcher.cool.R.id.delete_target_text));
        launcher.dragLayer.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, r.centerX(), r.centerY(), 0));
        // One second of looper time lets the drop finish before the view and the reopened hotseat
        // are checked.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(null, icon.getParent());
        // The reopened hotseat has one icon fewer, which shows the removal was stored and not only
        // taken off the screen.
        assertEquals(launcher.gridColumns - 1, openHome().hotseat.getChildCount());
    }

    /** The held item is moved onto Remove and let go there; the drop's animation is let run. */
    static void dropOnRemove(Launcher launcher) {
        android.graphics.Rect r = new android.graphics.Rect();
        launcher.dragLayer.getViewRectRelativeToSelf(r, launcher.findViewById(com.r.launcher.cool.R.id.delete_target_text));
        // The move comes first, so the target sees the item over it before the release.
        for (int action : new int[]{android.view.MotionEvent.ACTION_MOVE, android.view.MotionEvent.ACTION_UP}) {
            launcher.dragLayer.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, r.centerX(), r.centerY(), 0));
        }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    @Test
    public void iconHeldOverRemoveTakesItsHoverLookUntilItMovesOff() throws Exception {
        Launcher launcher = startHome();
        DeleteDropTarget remove = launcher.findViewById(com.r.launcher.cool.R.id.delete_target_text);
        // The text color is read before any drag starts, as the baseline to compare against after
        // moving off.
        int normal = remove.getCurrentTextColor();
        launcher.hotseat.getChildAt(0).performLongClick();
        android.graphics.Rect r = new android.graphics.Rect();
        launcher.dragLayer.getViewRectRelativeToSelf(r, remove);

        launcher.dragLayer.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_MOVE, r.centerX(), r.centerY(), 0));
        assertEquals(remove.hoverColor, remove.getCurrentTextColor());
        // Same x but at half the dragLayer's height, which moves the item off the Remove label.
        launcher.dragLayer.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_MOVE, r.centerX(), launcher.dragLayer.getHeight() / 2f, 0));
        assertEquals(normal, remove.getCurrentTextColor());
    }

    @Test
    public void dragPutsIconIntoAnotherCellOfAnotherPageAndItStaysAfterRestart() throws Exception {
        Launcher launcher = startHome();
        launcher.workspace.setCurrentPage(1);
        // Idling after the page change lets the workspace settle before the page's screen position
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        View icon = launcher.hotseat.getChildAt(0);
        unnamed.ShortcutInfo2 info = (unnamed.ShortcutInfo2) icon.getTag();
        CellLayout page = launcher.workspace.getScreenWithId(1);
        // Precondition: cell (3,3) on page 1 is free, so the drop has somewhere to land.
        assertTrue(page.isAreaFree(3, 3, 1, 1, null));

        icon.performLongClick();
        int[] pos = new int[2];
        page.getLocationInWindow(pos);
        int[] self = new int[2];
        launcher.dragLayer.getLocationInWindow(self);
        // The page's window offset is converted to dragLayer coordinates, and 3.5 cell widths and
        // heights reach the middle of cell (3,3). With a 100 px cell, that point is 350 px into
        // the page.
        float x = pos[0] - self[0] - launcher.workspace.getScrollX() + page.getLeft() + page.cellWidth * 3.5f;
        float y = pos[1] - self[1] + page.cellHeight * 3.5f;
        launcher.dragLayer.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, x, y, 0));

        assertEquals(page, icon.getParent());
        assertEquals(unnamed.ItemInfo2.CONTAINER_DESKTOP, info.container);
        assertEquals(1, info.screenId);
        assertEquals(3, info.cellX);
        assertEquals(3, info.cellY);
        // The icon's old hotseat cell (0,0) must now be empty.
        assertTrue(launcher.hotseat.isAreaFree(0, 0, 1, 1, null));

        // after a restart the icon is read back from the favorites table into the same cell
        Launcher again = openHome();
        // The titles are compared because the restarted launcher builds new tag objects from the
        // favorites table.
        assertEquals(info.title, ((unnamed.ShortcutInfo2) again.workspace.getScreenWithId(1).getChildAt(3, 3).getTag()).title);
    }
}
