package com.dalnorio.lib.battery;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.r.launcher.cool.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAppWidgetManager;

/** Each battery widget draws the level and charging state of the battery broadcast. */
@RunWith(RobolectricTestRunner.class)

public class BatteryWidgetsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(context));

    private void battery(int level, int status) {
        Intent intent = new Intent(Intent.ACTION_BATTERY_CHANGED);
        intent.putExtra(BatteryManager.EXTRA_LEVEL, level);
        intent.putExtra(BatteryManager.EXTRA_SCALE, 100);
        intent.putExtra(BatteryManager.EXTRA_STATUS, status);
        context.sendStickyBroadcast(intent);
    }

    private View widget(Class<? extends AppWidgetProvider> provider, int layout) {
        return widgets.getViewFor(widgets.createWidget(provider, layout));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static int image(View root, int id) {
        return shadowOf(((ImageView) root.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static int visibility(View root, int id) {
        return root.findViewById(id).getVisibility();
    }

    @Test
    public void widgetsDrawLevelAndChargingOfTheBatteryBroadcast() {
        battery(42, BatteryManager.BATTERY_STATUS_CHARGING);

        View v = widget(BlackYellowBatteryWidget.class, R.layout.lib_black_yellow_battery_layout);
        assertEquals("42%", text(v, R.id.black_yellow_battery_percent_tv));
        assertEquals(View.VISIBLE, visibility(v, R.id.black_yellow_battery_charging));
        v = widget(HorseBatteryWidget.class, R.layout.lib_horse_battery_layout);
        assertEquals("42%", text(v, R.id.horse_battery_percent_tv));
        assertEquals(View.VISIBLE, visibility(v, R.id.horse_battery_charging));
        assertEquals("42%", text(widget(RingBatteryWidget.class, R.layout.lib_ring_battery_layout), R.id.ring_battery_percent_tv));
        assertEquals("42%", text(widget(CellBatteryWidget.class, R.layout.lib_cell_battery_layout), R.id.lib_cell_battery_level));
        assertEquals("42%", text(widget(Cell1BatteryWidget.class, R.layout.lib_cell_1_battery_layout), R.id.lib_cell_battery_level));
        assertEquals("42", text(widget(CapsuleBatteryWidget.class, R.layout.lib_capsule_battery_layout), R.id.lib_capsule_battery_level2));
        assertEquals("42", text(widget(Capsule1BatteryWidget.class, R.layout.lib_capsule_1_battery_layout), R.id.lib_capsule_battery_level2));
        assertEquals("42", text(widget(Capsule2BatteryWidget.class, R.layout.lib_capsule_2_battery_layout), R.id.lib_capsule_battery_level2));
        assertEquals("42", text(widget(Capsule3BatteryWidget.class, R.layout.lib_capsule_3_battery_layout), R.id.lib_capsule_battery_level2));
        v = widget(CatBatteryWidget.class, R.layout.lib_cat_battery_layout);
        assertEquals(R.drawable.battery_cat_40_50, image(v, R.id.cat_battery_percent));
        assertEquals(View.VISIBLE, visibility(v, R.id.cat_battery_charging));
        v = widget(HeartBatteryWidget.class, R.layout.lib_heart_battery_layout);
        assertEquals(R.drawable.heart_battery_bg_50, image(v, R.id.heart_battery_percent));
        assertEquals(View.VISIBLE, visibility(v, R.id.heart_battery_charging));
        v = widget(RainbowBatteryWidget.class, R.layout.lib_rainbow_battery_layout);
        assertEquals(R.drawable.battery_rainbow_40_60, image(v, R.id.rainbow_battery_percent));
        assertEquals(View.VISIBLE, visibility(v, R.id.rainbow_battery_charging));
        v = widget(WeekBatteryWidget.class, R.layout.lib_week_battery_layout);
        assertEquals(R.drawable.battery_week_40_50, image(v, R.id.week_battery_percent));
        assertEquals(View.VISIBLE, visibility(v, R.id.week_battery_charging));
    }

    @Test
    public void catWidgetRedrawsOnTheNextBatteryBroadcast() {
        battery(95, BatteryManager.BATTERY_STATUS_CHARGING);
        int id = widgets.createWidget(CatBatteryWidget.class, R.layout.lib_cat_battery_layout);

        battery(5, BatteryManager.BATTERY_STATUS_DISCHARGING);
        widgets.getAppWidgetProviderFor(id).onReceive(context, new Intent(Intent.ACTION_BATTERY_CHANGED));

        View v = widgets.getViewFor(id);
        assertEquals(R.drawable.battery_cat_0_10, image(v, R.id.cat_battery_percent));
        assertEquals(View.GONE, visibility(v, R.id.cat_battery_charging));
    }
}
