package com.r.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.midelor.freestyle.FreeStyleSelectStyleActivity;
import com.midelor.freestyle.FreeStyleSettingActivity;
import com.r.launcher.cool.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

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

    @Test
    public void freeStyleWidgetPlacedFromEditModeKeepsItsPickedStyle() throws Exception {
        EditModeWidgetsTest.touchMode();
        Launcher launcher = LauncherStartTest.startHome();
        // six rows (a grid the desktop settings offer) hold the 4x4 widget under page 1's search bar and icon
        android.preference.PreferenceManager.getDefaultSharedPreferences(launcher).edit().putInt("pref_desktop_grid_row_size", 6).commit();
        // a finger holds the free style's entry of edit mode's widgets panel and drops it there
        unnamed.AppWidgetItem item = EditModeWidgetsTest.dropFromPanel(launcher, "other", 8091, null, new int[]{0, 2});
        // the style list, a finger on its first style (29), the settings screen shows it and OK keeps it
        Intent list = shadowOf(launcher).getNextStartedActivity();
        FreeStyleSelectStyleActivity styles = Robolectric.buildActivity(FreeStyleSelectStyleActivity.class, list).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        HideAppsTest.touch(((RecyclerView) styles.findViewById(R.id.style_list)).getChildAt(0));
        Intent settings = shadowOf(styles).getNextStartedActivity();
        FreeStyleSettingActivity setting = Robolectric.buildActivity(FreeStyleSettingActivity.class, settings).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        int slots = unnamed.MiscUtils.INSTANCE.createFreestyleShape(29, setting).getItemCount();
        assertSlotsSpread(setting.findViewById(R.id.free_style_preview), slots);
        HideAppsTest.touch(setting.findViewById(R.id.ok));
        shadowOf(styles).receiveResult(settings, shadowOf(setting).getResultCode(), shadowOf(setting).getResultIntent());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));

        // placed on home with that style, also when home starts again
        FreeStyleView placed = (FreeStyleView) item.kkHostView;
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
}
