/*
 * Places each battery widget provider through Robolectric's widget manager shadow, each with its
 * own layout, then sends sticky battery broadcasts and reads the drawn views. The redraw after a
 * broadcast runs on BackgroundExecutor.FULL_EVENTS_EXECUTOR, so redrawn waits for one widget's
 * text and for that pool to drain, and the other widgets are then read without waiting. Image
 * widgets are checked by resource id in level bands: at 42, the 40-50 cat and week images, the
 * 40-60 rainbow and the heart's 50.
 */
package com.dalnorio.lib.battery;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.r.launcher.cool.R;

import java.util.concurrent.ThreadPoolExecutor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAppWidgetManager;

import unnamed.BackgroundExecutor;

/** The battery widgets placed through the system's widget host draw the battery and follow its broadcasts. */
@RunWith(RobolectricTestRunner.class)

public class BatteryWidgetsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(context));

    /**
     * Sticky and with a scale of 100, so the level equals the percent shown: 42 shows "42%".
     */
    private void battery(int level, int status) {
        Intent intent = new Intent(Intent.ACTION_BATTERY_CHANGED);
        intent.putExtra(BatteryManager.EXTRA_LEVEL, level);
        intent.putExtra(BatteryManager.EXTRA_SCALE, 100);
        intent.putExtra(BatteryManager.EXTRA_STATUS, status);
        context.sendStickyBroadcast(intent);
    }

    /**
     * Creating the widget runs its provider's update, which draws it from the sticky battery
     * state.
     */
    private int place(Class<? extends AppWidgetProvider> provider, int layout) {
        return widgets.createWidget(provider, layout);
    }

    /** The widget's view once the launcher's battery receiver has had it redrawn (it runs off the main thread, on the app's pool, which is left idle). */
    private View redrawn(int id, int textView, String text) throws InterruptedException {
        // Runs up to 1250 passes 20 ms apart, about 25 seconds, until the text matches and the
        // pool's completed count has reached its task count; both counts are only approximate for
        // a ThreadPoolExecutor, and a timeout returns the view as it is.
        ThreadPoolExecutor pool = BackgroundExecutor.FULL_EVENTS_EXECUTOR;
        for (int i = 0; i < 1250 && (!text.equals(text(widgets.getViewFor(id), textView)) || pool.getCompletedTaskCount() < pool.getTaskCount()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return widgets.getViewFor(id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Compares images by the resource the drawable was created from, not by pixels.
     */
    private static int image(View root, int id) {
        return shadowOf(((ImageView) root.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static int visibility(View root, int id) {
        return root.findViewById(id).getVisibility();
    }

    @Test
    public void placedWidgetsFollowTheBatteryBroadcast() throws Exception {
        // Sent before placing, so every widget first draws 95 and discharging; the checks below
        // pass only after a redraw.
        battery(95, BatteryManager.BATTERY_STATUS_DISCHARGING);
        int blackYellow = place(BlackYellowBatteryWidget.class, R.layout.lib_black_yellow_battery_layout);
        int horse = place(HorseBatteryWidget.class, R.layout.lib_horse_battery_layout);
        int ring = place(RingBatteryWidget.class, R.layout.lib_ring_battery_layout);
        int cell = place(CellBatteryWidget.class, R.layout.lib_cell_battery_layout);
        int cell1 = place(Cell1BatteryWidget.class, R.layout.lib_cell_1_battery_layout);
        int capsule = place(CapsuleBatteryWidget.class, R.layout.lib_capsule_battery_layout);
        int capsule1 = place(Capsule1BatteryWidget.class, R.layout.lib_capsule_1_battery_layout);
        int capsule2 = place(Capsule2BatteryWidget.class, R.layout.lib_capsule_2_battery_layout);
        int capsule3 = place(Capsule3BatteryWidget.class, R.layout.lib_capsule_3_battery_layout);
        int cat = place(CatBatteryWidget.class, R.layout.lib_cat_battery_layout);
        int heart = place(HeartBatteryWidget.class, R.layout.lib_heart_battery_layout);
        int rainbow = place(RainbowBatteryWidget.class, R.layout.lib_rainbow_battery_layout);
        int week = place(WeekBatteryWidget.class, R.layout.lib_week_battery_layout);

        // the system's battery broadcast reaches the launcher's receiver, which has every provider redraw
        battery(42, BatteryManager.BATTERY_STATUS_CHARGING);
        // Only the ring is waited on; the other widgets are read right after, once the pool has
        // drained.
        assertEquals("42%", text(redrawn(ring, R.id.ring_battery_percent_tv, "42%"), R.id.ring_battery_percent_tv));
        View v = widgets.getViewFor(blackYellow);
        assertEquals("42%", text(v, R.id.black_yellow_battery_percent_tv));
        assertEquals(View.VISIBLE, visibility(v, R.id.black_yellow_battery_charging));
        v = widgets.getViewFor(horse);
        assertEquals("42%", text(v, R.id.horse_battery_percent_tv));
        assertEquals(View.VISIBLE, visibility(v, R.id.horse_battery_charging));
        assertEquals("42%", text(widgets.getViewFor(cell), R.id.lib_cell_battery_level));
        assertEquals("42%", text(widgets.getViewFor(cell1), R.id.lib_cell_battery_level));
        // The capsule widgets show the number without a percent sign.
        assertEquals("42", text(widgets.getViewFor(capsule), R.id.lib_capsule_battery_level2));
        assertEquals("42", text(widgets.getViewFor(capsule1), R.id.lib_capsule_battery_level2));
        assertEquals("42", text(widgets.getViewFor(capsule2), R.id.lib_capsule_battery_level2));
        assertEquals("42", text(widgets.getViewFor(capsule3), R.id.lib_capsule_battery_level2));
        v = widgets.getViewFor(cat);
        assertEquals(R.drawable.battery_cat_40_50, image(v, R.id.cat_battery_percent));
        assertEquals(View.VISIBLE, visibility(v, R.id.cat_battery_charging));
        v = widgets.getViewFor(heart);
        assertEquals(R.drawable.heart_battery_bg_50, image(v, R.id.heart_battery_percent));
        assertEquals(View.VISIBLE, visibility(v, R.id.heart_battery_charging));
        v = widgets.getViewFor(rainbow);
        assertEquals(R.drawable.battery_rainbow_40_60, image(v, R.id.rainbow_battery_percent));
        assertEquals(View.VISIBLE, visibility(v, R.id.rainbow_battery_charging));
        v = widgets.getViewFor(week);
        assertEquals(R.drawable.battery_week_40_50, image(v, R.id.week_battery_percent));
        assertEquals(View.VISIBLE, visibility(v, R.id.week_battery_charging));
    }

    /**
     * Native graphics mode so the background bitmap has pixels to read.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void widgetPlacedByTheHostDrawsTheBatteryAsItIs() {
        battery(5, BatteryManager.BATTERY_STATUS_DISCHARGING);
        View v = widgets.getViewFor(place(CatBatteryWidget.class, R.layout.lib_cat_battery_layout));
        // Level 5 must map to the 0-10 cat band, and discharging hides the charging mark.
        assertEquals(R.drawable.battery_cat_0_10, image(v, R.id.cat_battery_percent));
        assertEquals(View.GONE, visibility(v, R.id.cat_battery_charging));
        Bitmap bg = ((BitmapDrawable) ((ImageView) v.findViewById(R.id.lib_widget_background)).getDrawable()).getBitmap();
        // The background is drawn into a bitmap on an ImageView; its centre pixel must be
        // 0xFFFED9E2.
        assertEquals(0xFFFED9E2, bg.getPixel(bg.getWidth() / 2, bg.getHeight() / 2));
    }
}
