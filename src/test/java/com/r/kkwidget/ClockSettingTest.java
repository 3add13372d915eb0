package com.r.kkwidget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.r.kkwidget.clock.ClockSettingActivity;
import com.r.kkwidget.clock.ClockView;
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
 * The clock style screen: the theme tapped for a clock placed from the edit-mode panel is the one that
 * clock then draws. Nothing in the program opens the screen (its one opener, WorkspaceItemDropTask, is
 * out of the build), so the test opens it for the placed clock.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class ClockSettingTest {

    @Test
    public void pickedThemeIsDrawnByTheClockPlacedFromThePanel() throws Exception {
        Launcher launcher = LauncherStartTest.startHome();
        AppWidgetItem item = EditModeWidgetsTest.tapInPanel(launcher, "clock", 8090, "kk_clock_theme_key_default_first");
        ClockView clock = (ClockView) launcher.workspace.getScreenWithId(item.screenId).getChildAt(item.cellX, item.cellY);
        assertEquals(R.drawable.clock_theme_default_first_dial, shadowOf(clock.dialView.getDrawable()).getCreatedFromResId());

        ClockSettingActivity settings = Robolectric.buildActivity(ClockSettingActivity.class,
                new Intent(launcher, ClockSettingActivity.class).putExtra("extra_item_id", (int) item.id)).setup().get();
        RecyclerView list = settings.findViewById(R.id.kk_clock_rv_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        settings.onWindowFocusChanged(false);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(R.drawable.clock_theme_default_third_dial, shadowOf(clock.dialView.getDrawable()).getCreatedFromResId());
    }
}
