/*
 * Covers two ways into the label and icon editor. In the first, startActivity only fires an
 * intent; the opened editor shows the given label and bitmap, and save updates the favorites row
 * whose id ends the Uri. FavoritesRecorder is registered under the launcher's settings authority
 * to capture that update. In the second, the full home screen is driven: a drawer icon is dragged
 * onto the Edit target, renamed, and given an icon returned from a pack's list as PNG bytes. The
 * test then polls until the home screen draws that icon under the new name.
 */
package com.welrovan.editlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;

/** Changing one app's label and icon from the home screen's edit action. */
@RunWith(RobolectricTestRunner.class)

public class EditInfoActivityTest {

    /** Records the last update the favorites table receives. */
    public static class FavoritesRecorder extends ContentProvider {
        /**
         * Static, so the test can read what the provider received. The values are shared across
         * tests and overwritten by every update.
         */
        static Uri lastUri;
        static ContentValues lastValues;
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri u) { return null; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        /**
         * Returns 1 so the caller sees exactly one row updated.
         */
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { lastUri = u; lastValues = v; return 1; }
    }

    /**
     * setup() drives the activity through create, start and resume, so its views and extras are
     * ready before any getter is called.
     */
    private EditInfoActivity open(Intent intent) {
        return Robolectric.buildActivity(EditInfoActivity.class, intent).setup().get();
    }

    /**
     * An 8x8 bitmap of a single colour; pixel (0, 0) is enough to tell which bitmap the editor
     * holds.
     */
    private static Bitmap solid(int color) {
        Bitmap b = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        return b;
    }

    @Test
    public void desktopShortcutGetsNewLabelAndIconInItsRow() {
        // The editor's save reaches this recorder only because it is registered under the
        // "com.r.launcher.settings" authority.
        Robolectric.setupContentProvider(FavoritesRecorder.class, "com.r.launcher.settings");
        Activity launcher = Robolectric.buildActivity(Activity.class).setup().get();
        ComponentName cn = new ComponentName("com.example.mail", "com.example.mail.Main");
        // The red bitmap is the one the editor later shows; the blue one is not checked here. The
        // id 7 is the row that save updates.
        EditInfoActivity.startActivity(launcher, 7L, "Mail", solid(Color.RED), solid(Color.BLUE), cn, true, null, false);
        // The launcher activity only records the start, so the test builds the editor itself from
        // this intent.
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals(EditInfoActivity.class.getName(), started.getComponent().getClassName());

        EditInfoActivity activity = open(started);
        assertEquals("Mail", activity.getIconName());
        assertEquals(Color.RED, activity.getIconBitmap().getPixel(0, 0));
        activity.setIconName("Post");
        activity.save();

        assertTrue(activity.isFinishing());
        // Save writes the new title, iconType 1 and the encoded icon bytes to the row whose Uri
        // ends in the id "7".
        assertEquals("7", FavoritesRecorder.lastUri.getLastPathSegment());
        assertEquals("Post", FavoritesRecorder.lastValues.getAsString("title"));
        assertEquals(1, (int) FavoritesRecorder.lastValues.getAsInteger("iconType"));
        assertNotNull(FavoritesRecorder.lastValues.getAsByteArray("icon"));
    }

    /**
     * Depth-first search for the drawer icon whose AppInfo title equals title; it returns null
     * when no such icon exists. The loop condition ends at once for views that are not ViewGroups,
     * so leaves are safe to visit.
     */
    private static com.r.launcher.PagedViewIcon drawerIcon(android.view.View v, String title) {
        if (v instanceof com.r.launcher.PagedViewIcon && title.equals(String.valueOf(((unnamed.AppInfo) v.getTag()).title))) {
            return (com.r.launcher.PagedViewIcon) v;
        }
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            com.r.launcher.PagedViewIcon found = drawerIcon(((android.view.ViewGroup) v).getChildAt(i), title);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void appDroppedOnEditGetsTheNameAndPackIconGivenThereOnTheHomeScreen() throws Exception {
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        com.r.launcher.Launcher home = com.r.launcher.LauncherStartTest.startHome();
        // From the drawer, Phone is dragged onto the bar's Edit target.
        home.showAppsView(false, true);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        // The long click starts the drag; idling one second lets it begin before the drop.
        assertTrue(drawerIcon(home.appsCustomizePane, "Phone").performLongClick());
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        android.graphics.Rect r = new android.graphics.Rect();
        // Takes the Edit target's rectangle in drag-layer coordinates; an ACTION_UP at its centre
        // drops the dragged icon there.
        home.dragLayer.getViewRectRelativeToSelf(r, home.findViewById(com.r.launcher.cool.R.id.edit_target_text));
        home.dragLayer.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, r.centerX(), r.centerY(), 0));
        Intent started = null;
        // Polls up to 1000 times at 20 ms, about 20 s, idling the main looper each time until the
        // editor's start intent appears.
        for (int i = 0; i < 1000 && started == null; i++) {
            Thread.sleep(20);
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            started = shadowOf(home).getNextStartedActivity();
        }
        EditInfoActivity activity = open(started);
        activity.setIconName("Dialer");
        // A pack picked in the editor's dialog opens its icon list, which answers with the chosen icon.
        com.welrovan.lib.theme.beans.ThemeDataBeans pack = new com.welrovan.lib.theme.beans.ThemeDataBeans();
        pack.mThemePackageName = "com.example.iconpack";
        // Selecting a pack starts its icon list for a result. The test answers that request
        // directly, sending PNG bytes under "package_icon" as the list would.
        activity.onIconPackSelected(pack);
        Intent list = shadowOf(activity).getNextStartedActivityForResult().intent;
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        Bitmap green = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888); // the launcher's icon size, drawn as it is
        green.eraseColor(Color.GREEN);
        green.compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(activity).receiveResult(list, Activity.RESULT_OK, new Intent().putExtra("package_icon", png.toByteArray()));
        activity.save();
        home.onBackPressed(); // out of the drawer

        // iconColor returns 0 while no view titled Dialer exists, so the loop keeps waiting
        // through reloads until the green icon shows.
        for (int i = 0; i < 1000 && com.welrovan.lib.theme.ThemeApplyHomeIconsTest.iconColor(home, "Dialer") != Color.GREEN; i++) {
            Thread.sleep(20);
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
        }
        assertEquals(Color.GREEN, com.welrovan.lib.theme.ThemeApplyHomeIconsTest.iconColor(home, "Dialer"));
        // Saving a changed icon leaves a ".changeicon" directory under getChangeIconPath.
        assertTrue(new File(EditInfoActivity.getChangeIconPath(), ".changeicon").isDirectory());
    }
}
