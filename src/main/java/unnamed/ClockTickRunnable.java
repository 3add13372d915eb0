package unnamed;

import android.content.Context;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.r.kkwidget.clock.ClockView;

import java.util.Calendar;

/**
 * The analog clock's posted jobs, chosen by kind: 0 loads the clock theme's dial and hands, 1
 * moves the second hand and comes back a second later, 2 turns the hands to the current time.
 */
public final class ClockTickRunnable implements Runnable {
    public final ClockView clockView;
    public final int kind;

    public ClockTickRunnable(ClockView clockView, int kind) {
        this.clockView = clockView;
        this.kind = kind;
    }

    /**
     * The widget's own theme key, else the theme chosen for all clocks; the key names the theme's
     * images, so "kk_clock_theme_key_default_third" draws clock_theme_default_third_dial and its
     * hands.
     */
    public static String themeKey(Context context, int widgetId) {
        String key = context.getSharedPreferences("widget_cfg_pref_name", Context.MODE_PRIVATE)
                .getString("pref_widget_clock_theme_key" + widgetId, null);
        if (TextUtils.isEmpty(key)) {
            key = PreferenceManager.getDefaultSharedPreferences(context)
                    .getString("pref_widget_clock_theme_key", "kk_clock_theme_key_default_first");
        }
        return key;
    }

    private int drawable(String theme, String part) {
        Context context = clockView.getContext();
        String name = theme.replace("kk_clock_theme_key_default_", "clock_theme_default_") + "_" + part;
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    @Override
    public void run() {
        ClockView view = clockView;
        Calendar calendar = Calendar.getInstance();
        int second = calendar.get(Calendar.SECOND);
        switch (kind) {
            case 0: {
                String theme = themeKey(view.getContext(), view.appWidgetId);
                int dial = drawable(theme, "dial");
                if (dial == 0) {
                    theme = "kk_clock_theme_key_default_first";
                    dial = drawable(theme, "dial");
                }
                view.dialView.setImageResource(dial);
                view.hourHand.setImageResource(drawable(theme, "hour"));
                view.minuteHand.setImageResource(drawable(theme, "minute"));
                view.secondHand.setImageResource(drawable(theme, "second"));
                // The new hands start at the current time.
                view.updateTask.run();
                return;
            }
            case 1:
                view.secondHand.setRotation(second * 6f);
                if (!ClockView.secondUpdatePaused && view.secondTickTask == this) {
                    view.postDelayed(this, 1000 - calendar.get(Calendar.MILLISECOND));
                }
                return;
            default: {
                int minute = calendar.get(Calendar.MINUTE);
                int hour = calendar.get(Calendar.HOUR);
                // The hour hand moves half a degree a minute, the minute hand a tenth a second.
                view.hourHand.setRotation(hour * 30f + minute * 0.5f);
                view.minuteHand.setRotation(minute * 6f + second * 0.1f);
                view.secondHand.setRotation(second * 6f);
                return;
            }
        }
    }
}
