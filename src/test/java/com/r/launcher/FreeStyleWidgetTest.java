package com.r.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.midelor.freestyle.FreeStyleSelectStyleActivity;
import com.midelor.freestyle.FreeStyleSettingActivity;
import com.r.launcher.cool.R;
import com.welrovan.select.PickAppsTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import unnamed.FreeStyleView;

/** The free-style widget placed from edit mode's widgets panel shows the style picked for it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class FreeStyleWidgetTest {

    /** The slots stand apart over the view: the farthest slot centre lies a quarter of its width from the middle. */
    private static void assertSlotsSpread(ViewGroup slots, int count) {
        assertEquals(count, slots.getChildCount());
        float far = 0;
        for (int i = 0; i < count; i++) {
            far = Math.max(far, Math.abs(slots.getChildAt(i).getTranslationX()));
        }
        assertTrue(far + " of " + slots.getWidth(), far > slots.getWidth() / 4f);
    }

    private Launcher launcher;
    private unnamed.AppWidgetItem item;
    private FreeStyleSelectStyleActivity styles;
    private Intent settings;

    /** Home, where a finger drops the free style from edit mode's widgets panel and picks its first style (29): its settings screen. */
    private FreeStyleSettingActivity dropStyle29() throws Exception {
        EditModeWidgetsTest.touchMode();
        launcher = LauncherStartTest.startHome();
        // six rows (a grid the desktop settings offer) hold the 4x4 widget under page 1's search bar and icon
        android.preference.PreferenceManager.getDefaultSharedPreferences(launcher).edit().putInt("pref_desktop_grid_row_size", 6).commit();
        // a finger holds the free style's entry of edit mode's widgets panel and drops it there
        item = EditModeWidgetsTest.dropFromPanel(launcher, "other", 8091, null, new int[]{0, 2});
        // the style list, a finger on its first style (29), the settings screen shows it
        Intent list = shadowOf(launcher).getNextStartedActivity();
        styles = Robolectric.buildActivity(FreeStyleSelectStyleActivity.class, list).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        HideAppsTest.touch(((RecyclerView) styles.findViewById(R.id.style_list)).getChildAt(0));
        settings = shadowOf(styles).getNextStartedActivity();
        FreeStyleSettingActivity setting = Robolectric.buildActivity(FreeStyleSettingActivity.class, settings).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return setting;
    }

    /** A finger on OK of the settings screen: its answer reaches the style list, which places the widget on home. */
    private FreeStyleView ok(FreeStyleSettingActivity setting) {
        HideAppsTest.touch(setting.findViewById(R.id.ok));
        shadowOf(styles).receiveResult(settings, shadowOf(setting).getResultCode(), shadowOf(setting).getResultIntent());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        return (FreeStyleView) item.kkHostView;
    }

    /** A finger on the Add of the placed widget's slot on home; the picker's app at position ticked, Done. */
    private void pickOnHome(FreeStyleView placed, int slot, int position) {
        launcher.workspace.setCurrentPage(1);
        shadowOf(Looper.getMainLooper()).idle();
        HideAppsTest.touch(placed.findViewById(slot));
        Intent pick = shadowOf(launcher).getNextStartedActivityForResult().intent;
        shadowOf(launcher).receiveResult(pick, Activity.RESULT_OK, PickAppsTest.pick(pick, position));
    }

    /** A finger on the settings preview's slot, and the app at position ticked in the picker it opens. */
    private static void pickInPreview(FreeStyleSettingActivity setting, int slot, int position) {
        HideAppsTest.touch(setting.preview.findViewById(slot));
        Intent pick = shadowOf(setting).getNextStartedActivityForResult().intent;
        shadowOf(setting).receiveResult(pick, Activity.RESULT_OK, PickAppsTest.pick(pick, position));
    }

    /** The slot shows the app of pkg (its picture), not Add. */
    private static void assertSlotShows(ViewGroup slots, int slot, String pkg) {
        View view = slots.findViewById(slot);
        assertEquals(pkg, view.getTag() instanceof ComponentName ? ((ComponentName) view.getTag()).getPackageName() : view.getTag());
        assertNotNull(((ImageView) view.findViewById(R.id.icon)).getDrawable());
    }

    @Test
    public void freeStyleWidgetPlacedFromEditModeKeepsItsPickedStyle() throws Exception {
        FreeStyleSettingActivity setting = dropStyle29();
        int slots = unnamed.MiscUtils.INSTANCE.createFreestyleShape(29, setting).getItemCount();
        assertSlotsSpread(setting.findViewById(R.id.free_style_preview), slots);
        FreeStyleView placed = ok(setting);

        // placed on home with that style, also when home starts again
        assertTrue(placed.getParent() instanceof CellLayout);
        assertEquals(29, placed.adapter.getSize());
        Launcher home = LauncherStartTest.openHome();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        FreeStyleView shown = (FreeStyleView) home.workspace.getScreenWithId(item.screenId).getChildAt(item.cellX, item.cellY);
        assertEquals(29, shown.adapter.getSize());
        assertSlotsSpread(shown, slots);

        // a finger on it opens the style list for this widget
        home.workspace.setCurrentPage(1);
        shadowOf(Looper.getMainLooper()).idle();
        HideAppsTest.touch(shown);
        Intent again = shadowOf(home).getNextStartedActivity();
        assertEquals(FreeStyleSelectStyleActivity.class.getName(), again.getComponent().getClassName());
        assertEquals(item.id, again.getIntExtra("appWidgetId", -1));
    }

    /** Each slot of the first style (29) in the settings preview stands at a place of its own, none on top of another. */
    @Test
    public void style29SlotsDoNotOverlap() throws Exception {
        ViewGroup slots = dropStyle29().findViewById(R.id.free_style_preview);
        for (int i = 0; i < slots.getChildCount(); i++) {
            for (int j = i + 1; j < slots.getChildCount(); j++) {
                View a = slots.getChildAt(i);
                View b = slots.getChildAt(j);
                assertFalse(i + " and " + j, a.getTranslationX() == b.getTranslationX() && a.getTranslationY() == b.getTranslationY());
            }
        }
    }

    /** A finger on a slot's Add, in the settings screen and on home, opens the app picker; the app ticked there shows in that slot, also when home starts again. */
    @Test
    public void slotsTakeTheAppsPickedForThem() throws Exception {
        FreeStyleSettingActivity setting = dropStyle29();
        pickInPreview(setting, 0, 0);
        assertSlotShows(setting.preview, 0, "com.example.books");
        FreeStyleView placed = ok(setting);
        assertSlotShows(placed, 0, "com.example.books");

        pickOnHome(placed, 3, 1);
        assertSlotShows(placed, 3, "com.example.browser");
        Launcher home = LauncherStartTest.openHome();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        FreeStyleView shown = (FreeStyleView) home.workspace.getScreenWithId(item.screenId).getChildAt(item.cellX, item.cellY);
        assertSlotShows(shown, 0, "com.example.books");
        assertSlotShows(shown, 3, "com.example.browser");
    }

    /** A finger held on a slot of the placed widget picks the widget up: dropped on Remove, it is gone after a restart, and so are its apps and style. */
    @Test
    public void heldWidgetDroppedOnRemoveIsGoneWithItsSettings() throws Exception {
        FreeStyleSettingActivity setting = dropStyle29();
        pickInPreview(setting, 0, 0);
        FreeStyleView placed = ok(setting);
        android.content.SharedPreferences prefs = launcher.getSharedPreferences("free_style_share_pre", 4);
        assertTrue(prefs.contains(item.id + "free_style_style"));
        launcher.workspace.setCurrentPage(1);
        shadowOf(Looper.getMainLooper()).idle();
        EditModeWidgetsTest.hold(placed.findViewById(0)); // on the app's slot, which a tap starts
        LauncherStartTest.dropOnRemove(launcher);

        assertEquals(null, LauncherStartTest.openHome().workspace.getScreenWithId(item.screenId).getChildAt(item.cellX, item.cellY));
        for (String key : prefs.getAll().keySet()) {
            assertFalse(key, key.startsWith(item.id + "free_style_"));
        }
    }

    /** A shape style's slot shows the picked app's picture cut to the shape: most of it is drawn, not left blank. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void shapeSlotDrawsThePickedAppsPicture() throws Exception {
        FreeStyleView placed = ok(dropStyle29());
        pickOnHome(placed, 0, 0);
        Bitmap drawn = ((BitmapDrawable) ((ImageView) placed.findViewById(0).findViewById(R.id.icon)).getDrawable()).getBitmap();
        int opaque = 0;
        for (int y = 0; y < drawn.getHeight(); y++) {
            for (int x = 0; x < drawn.getWidth(); x++) {
                opaque += Color.alpha(drawn.getPixel(x, y)) > 128 ? 1 : 0;
            }
        }
        assertTrue(opaque + " of " + drawn.getWidth() * drawn.getHeight(), opaque > drawn.getWidth() * drawn.getHeight() / 3);
    }
}
