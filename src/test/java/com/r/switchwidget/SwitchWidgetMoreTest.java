package com.r.switchwidget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.r.kkwidget.ClockWidgetTest;
import com.r.launcher.Launcher;
import com.r.launcher.cool.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The switch widget's "more" button, on the home screen, opens its settings for that widget. */
@RunWith(RobolectricTestRunner.class)
public class SwitchWidgetMoreTest {
    @Test
    public void moreOpensTheSwitchSettingsOfThatWidget() throws Exception {
        Launcher launcher = ClockWidgetTest.home();
        View widget = ClockWidgetTest.place(launcher, 8089, 41);

        widget.findViewById(R.id.more).performClick();

        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals(SettingSwitchActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(((unnamed.AppWidgetItem) widget.getTag()).id, started.getIntExtra("WidgetId", -1));
    }
}
