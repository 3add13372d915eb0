/*
 * Places three battery views, cat, capsule and ring, in an activity and drives them with battery
 * broadcasts. Each view has to pick up the current state once attached and redraw on later
 * broadcasts only while it stays attached. A second test sets a colour background on the cat
 * view's container in native graphics mode and reads a pixel back.
 */
package com.dalnorio.lib.battery;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.r.launcher.cool.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The launcher-side battery views follow the battery broadcast through their receivers while attached. */
@RunWith(RobolectricTestRunner.class)

public class BatteryWidgetViewsTest {

    /**
     * Battery intent with level and status only; no scale extra is set.
     */
    private static Intent battery(int level, int status) {
        return new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_STATUS, status);
    }

    @Test
    public void attachedViewsRedrawOnBatteryBroadcasts() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Sent sticky before the views exist, so they show level 15 once attached, with no new
        // broadcast needed.
        activity.sendStickyBroadcast(battery(15, BatteryManager.BATTERY_STATUS_DISCHARGING));
        CatBatteryWidgetView cat = new CatBatteryWidgetView(activity);
        CapsuleBatteryWidgetView capsule = new CapsuleBatteryWidgetView(activity);
        RingBatteryWidgetView ring = new RingBatteryWidgetView(activity, null);
        LinearLayout host = new LinearLayout(activity);
        host.addView(cat, 300, 300);
        host.addView(capsule, 300, 300);
        host.addView(ring, 300, 300);
        activity.setContentView(host);
        // Running the main looper lets attaching finish before the first check.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("15", capsule.getLevel2Tv().getText().toString());

        activity.sendBroadcast(battery(77, BatteryManager.BATTERY_STATUS_CHARGING));
        shadowOf(Looper.getMainLooper()).idle();

        // Level 77 must map to battery_cat_70_80; charging must show the cat's charging mark and
        // put the charging string in the capsule's first label.
        assertEquals(R.drawable.battery_cat_70_80,
                shadowOf(cat.getCatBatteryPercent().getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, cat.getChargingView().getVisibility());
        assertEquals("77", capsule.getLevel2Tv().getText().toString());
        assertEquals(activity.getString(R.string.lib_battery_level_charging), capsule.getLevel1Tv().getText().toString());
        assertEquals("77%", ring.getRingBatteryPercentTv().getText().toString());

        // Removing the ring detaches it, so the broadcast of 50 must leave it at 77%.
        host.removeView(ring);
        activity.sendBroadcast(battery(50, BatteryManager.BATTERY_STATUS_CHARGING));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("77%", ring.getRingBatteryPercentTv().getText().toString());
    }

    /**
     * Native graphics mode gives bitmaps real pixels to read back.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void colourContainerBackgroundIsDrawn() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CatBatteryWidgetView cat = new CatBatteryWidgetView(activity);
        // A plain colour drawable goes in; the container is expected to end up with a
        // BitmapDrawable drawn from it.
        cat.setContainerBackground(new ColorDrawable(Color.RED));
        activity.setContentView(cat, new ViewGroup.LayoutParams(300, 300));
        shadowOf(Looper.getMainLooper()).idle();
        Bitmap bg = ((BitmapDrawable) cat.getWidgetContainer().getBackground()).getBitmap();
        // The centre pixel must be the colour that was set.
        assertEquals(Color.RED, bg.getPixel(bg.getWidth() / 2, bg.getHeight() / 2));
    }
}
