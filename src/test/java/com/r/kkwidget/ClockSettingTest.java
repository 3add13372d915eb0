package com.r.kkwidget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.r.kkwidget.clock.ClockSettingActivity;
import com.r.kkwidget.clock.ClockView;
import com.r.launcher.Launcher;
import com.r.launcher.cool.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


/** The clock style screen: the theme tapped for a placed clock is the one that clock then draws. */
@RunWith(RobolectricTestRunner.class)
public class ClockSettingTest {

    @Test
    public void pickedThemeIsDrawnByThePlacedClock() throws Exception {
        Launcher launcher = ClockWidgetTest.home();
        ClockView clock = (ClockView) ClockWidgetTest.place(launcher, 8090, 11);
        assertEquals(R.drawable.clock_theme_default_first_dial, shadowOf(clock.dialView.getDrawable()).getCreatedFromResId());

        ClockSettingActivity settings = Robolectric.buildActivity(ClockSettingActivity.class,
                new Intent(launcher, ClockSettingActivity.class).putExtra("extra_item_id", (int) ((unnamed.AppWidgetItem) clock.getTag()).id)).setup().get();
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
