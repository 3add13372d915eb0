/*
 * Starts the home screen in touch mode and drops a clock from the edit-mode panel onto a free 2x2
 * area at the lower right of page 1. It then follows the started intent into the clock settings
 * activity. That activity's RecyclerView is laid out by hand so its third item exists, and the
 * item is clicked. A focus change and a looper idle then let the choice reach the home screen. The
 * placed ClockView's dial drawable is checked on the live page and again after the home is opened
 * anew, with the item id unchanged.
 */
package com.r.kkwidget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.r.kkwidget.clock.ClockSettingActivity;
import com.r.kkwidget.clock.ClockView;
import com.r.launcher.CellLayout;
import com.r.launcher.EditModeWidgetsTest;
import com.r.launcher.Launcher;
import com.r.launcher.LauncherStartTest;
import com.r.launcher.cool.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.AppWidgetItem;


/**
 * The clock style screen: a clock dragged out of the edit-mode panel opens it (WorkspaceItemDropTask), and
 * the style picked there is the one the clock placed on the cell it was dropped on draws, also after a restart.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class ClockSettingTest {

    @Test
    public void clockDroppedFromThePanelIsPlacedWithTheStylePickedForIt() throws Exception {
        EditModeWidgetsTest.touchMode();
        Launcher launcher = LauncherStartTest.startHome();
        // edit mode opens over page 1
        CellLayout page = (CellLayout) launcher.workspace.getPageAt(1);
        // The cell sits two columns and two rows from the far corner, so a 2x2 clock ends exactly
        // at the grid's edge. On a 4x5 grid, for example, it is (2,3), covering columns 2-3 and
        // rows 3-4.
        int[] cell = {page.cols - 2, page.rows - 2};
        assertTrue(page.isAreaFree(cell[0], cell[1], 2, 2, null));
        EditModeWidgetsTest.dropFromPanel(launcher, "clock", 8090, "kk_clock_theme_key_default_first", cell);

        // The settings activity is built from this very intent, so it gets the same extras the
        // drop put on it.
        Intent open = shadowOf(launcher).getNextStartedActivity();
        assertEquals(ClockSettingActivity.class.getName(), open.getComponent().getClassName());
        // nothing is placed before a style is picked
        assertNull(page.getChildAt(cell[0], cell[1]));
        ClockSettingActivity settings = Robolectric.buildActivity(ClockSettingActivity.class, open).setup().get();
        RecyclerView list = settings.findViewById(R.id.kk_clock_rv_view);
        // RecyclerView creates no view holders until it is measured and laid out; without this,
        // findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        // Adapter position 2 is the third style, which matches the default third dial asserted
        // below.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        // The settings activity is told it lost focus, and the idle then runs any work it posted,
        // before the page is checked.
        settings.onWindowFocusChanged(false);
        shadowOf(Looper.getMainLooper()).idle();

        ClockView clock = (ClockView) page.getChildAt(cell[0], cell[1]);
        assertEquals(R.drawable.clock_theme_default_third_dial, shadowOf(clock.dialView.getDrawable()).getCreatedFromResId());
        long id = ((AppWidgetItem) clock.getTag()).id;
        // openHome builds a new Launcher. Looking the page up by its screen id checks the stored
        // item rather than the live view.
        ClockView again = (ClockView) LauncherStartTest.openHome().workspace.getScreenWithId(page.screenId).getChildAt(cell[0], cell[1]);
        // The same id means the restarted home shows the stored row rather than a second
        // placement.
        assertEquals(id, ((AppWidgetItem) again.getTag()).id);
        assertEquals(R.drawable.clock_theme_default_third_dial, shadowOf(again.dialView.getDrawable()).getCreatedFromResId());
    }
}
