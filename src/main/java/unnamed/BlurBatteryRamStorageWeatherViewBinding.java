/*
 * Holds the weather-clock views of a layout with no binding expressions, so this class only keeps
 * the dirty-flag bookkeeping. The constructor hands every view straight to WeatherClockBinding in
 * the same order it receives them. executeBindings clears mDirtyFlags without touching any view,
 * and hasPendingBindings reports whether a flag is still set. Both take the object's lock, so a
 * check made during a rebind sees either the old flags or zero.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.r.launcher.cool.R;
import com.weather.widget.CustomInspectLiuDigitalClock;

/**
 * Generated-style implementation of WeatherClockBinding for blur_battery_ram_storage_weather_view. The
 * launcher's DataBinderMapperImpl maps the 21 slots itself (sViewsWithIds gives the slot of each id;
 * 8 and 14 are guidelines) and sets mDirtyFlags, the tags and the first invalidateAll; the layout has
 * no binding expressions.
 */
public class BlurBatteryRamStorageWeatherViewBinding extends WeatherClockBinding {
    /**
     * Static and shared by every instance: it maps a view id to the slot the mapper stores that
     * view in, and is filled once when the class loads.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.content_layout, 1);
        sViewsWithIds.put(R.id.humidity_icon, 2);
        sViewsWithIds.put(R.id.second_clock, 3);
        sViewsWithIds.put(R.id.hour_minute_clock, 4);
        sViewsWithIds.put(R.id.temperature_view, 5);
        sViewsWithIds.put(R.id.date_view, 6);
        sViewsWithIds.put(R.id.icon_view, 7);
        sViewsWithIds.put(R.id.guide_line_start, 8);
        sViewsWithIds.put(R.id.digital_clock, 9);
        sViewsWithIds.put(R.id.left_icon, 10);
        sViewsWithIds.put(R.id.condition_view, 11);
        sViewsWithIds.put(R.id.day_view, 12);
        sViewsWithIds.put(R.id.weather_icon, 13);
        sViewsWithIds.put(R.id.guide_line_end, 14);
        sViewsWithIds.put(R.id.high_temp_icon, 16);
        sViewsWithIds.put(R.id.city_view, 17);
        sViewsWithIds.put(R.id.high_temp_view, 18);
        sViewsWithIds.put(R.id.right_icon, 19);
        sViewsWithIds.put(R.id.low_temp_view, 20);
    }

    /**
     * Nonzero means a rebind is pending; it is read and written only under this object's lock.
     */
    public long mDirtyFlags;

    public BlurBatteryRamStorageWeatherViewBinding(Object component, View root, ImageView iconView, TextView dateView,
            TextView dayView, TextClock hourMinuteClock, TextClock secondClock, TextView temperatureView,
            TextView conditionView, ImageView weatherIcon, ConstraintLayout contentLayout, TextView cityView,
            TextView highTempView, ImageView highTempIcon, ImageView leftIcon, TextView rightIcon,
            TextView lowTempView, ImageView humidityIcon, CustomInspectLiuDigitalClock digitalClock,
            ConstraintLayout rootLayout) {
        // The cast of component throws ClassCastException for any non-null object that is not a
        // DataBindingComponent, while null passes through the cast unchanged.
        super((androidx.databinding.DataBindingComponent) component, root, iconView, dateView, dayView, hourMinuteClock,
                secondClock, temperatureView, conditionView, weatherIcon, contentLayout, cityView, highTempView,
                highTempIcon, leftIcon, rightIcon, lowTempView, humidityIcon, digitalClock, rootLayout);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing is the whole rebind, since no view takes a bound value.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // For example, after the mapper's first invalidateAll sets a flag, this returns true
            // until executeBindings runs once.
            return mDirtyFlags != 0L;
        }
    }
}
