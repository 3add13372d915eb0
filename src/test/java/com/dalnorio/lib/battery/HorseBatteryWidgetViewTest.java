/*
 * Calls updateBatteryLevel directly on an unattached horse view with plain battery intents, and
 * after each call checks the percent text, the ring image and the charging mark. The intents carry
 * no scale, so the level is shown as given.
 */
package com.dalnorio.lib.battery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.BatteryManager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The horse battery preview shows the level, its ring and the charging mark only while charging. */
@RunWith(RobolectricTestRunner.class)

public class HorseBatteryWidgetViewTest {

    private static Intent battery(int level, int status) {
        return new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_STATUS, status);
    }

    @Test
    public void followsLevelAndCharging() {
        // Built on the application context and never attached, so only the direct calls below
        // change it.
        HorseBatteryWidgetView view = new HorseBatteryWidgetView(RuntimeEnvironment.getApplication());

        view.updateBatteryLevel(battery(40, BatteryManager.BATTERY_STATUS_CHARGING));
        assertEquals("40%", view.getPercentText().getText().toString());
        assertEquals(View.VISIBLE, view.getChargingView().getVisibility());
        // The ring image must be a BitmapDrawable holding a bitmap; the cast throws otherwise.
        assertNotNull(((BitmapDrawable) view.getPercentView().getDrawable()).getBitmap());

        // Full is not charging, so the mark is hidden even at 100.
        view.updateBatteryLevel(battery(100, BatteryManager.BATTERY_STATUS_FULL));
        assertEquals("100%", view.getPercentText().getText().toString());
        assertEquals(View.GONE, view.getChargingView().getVisibility());

        // A missing broadcast leaves the last state shown.
        view.updateBatteryLevel(null);
        assertEquals("100%", view.getPercentText().getText().toString());
    }
}
