/*
 * Click handler for a battery, RAM, storage and weather widget view. kind picks one of four
 * launches from the view's context: an alarm clock app, a calendar app, the power usage screen, or
 * internal storage settings. Failures are swallowed in the first and last cases, and the second
 * goes through UiUtils.startActivitySafely.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.r.kkwidget.clock.ClockView;
import com.r.launcher.setting.pref.SettingsActivity;
import com.r.launcher.widget.BlurBatteryRamStorageWeatherView;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

public final class QuickActionClickListener implements View.OnClickListener {

    public final int kind;
    public final BlurBatteryRamStorageWeatherView widgetView;

    public QuickActionClickListener(BlurBatteryRamStorageWeatherView widgetView, int index) {
        this.kind = index;
        this.widgetView = widgetView;
    }

    @Override
    public final void onClick(View view) {
        int i = kind;
        BlurBatteryRamStorageWeatherView widgetView = this.widgetView;
        switch (i) {
            case 0:
                int defaultValue = BlurBatteryRamStorageWeatherView.DEFAULT_VALUE;
                // Any failure to find or start the alarm activity is caught and wrapped in a
                // Result that is then discarded, so the click does nothing.
                try {
                    Result.Companion companion = Result.Companion;
                    widgetView.getContext().startActivity(
                            ClockView.findAlarmClockIntent(widgetView.getContext()));
                    Result.constructor_impl(Unit.INSTANCE);
                } catch (Throwable th) {
                    Result.Companion companion2 = Result.Companion;
                    Result.constructor_impl(ResultKt.createFailure(th));
                }
                return;
            case 1:
                int defaultValue2 = BlurBatteryRamStorageWeatherView.DEFAULT_VALUE;
                // Main selector intent for the calendar category, so the system resolves whichever
                // app handles calendars.
                Intent intentMakeMainSelectorActivity = Intent.makeMainSelectorActivity(
                        "android.intent.action.MAIN", "android.intent.category.APP_CALENDAR");
                Context context = widgetView.getContext();
                UiUtils.startActivitySafely(context, intentMakeMainSelectorActivity);
                return;
            case 2:
                int defaultValue3 = BlurBatteryRamStorageWeatherView.DEFAULT_VALUE;
                LauncherUtils3.openPowerUsage(widgetView.getContext());
                return;
            default:
                int defaultValue4 = BlurBatteryRamStorageWeatherView.DEFAULT_VALUE;
                Context context2 = widgetView.getContext();
                int defaultIndex = SettingsActivity.DEFAULT_INDEX;
                Intent intent2 = new Intent("android.settings.INTERNAL_STORAGE_SETTINGS");
                // Exceptions are ignored, for example when no activity handles the storage
                // settings action on this device.
                try {
                    context2.startActivity(intent2);
                } catch (Exception ignored) {
                }
                return;
        }
    }
}
