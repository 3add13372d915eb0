package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Per-widget settings of the widget box, kept in the preference file "widget_data_" plus the widget
 * id (the file the providers read and SmallWidget.onDeleted clears).
 */
public final class WidgetPrefs {
    public static final String PREFIX = "widget_data_";

    private static SharedPreferences prefs(int widgetId, Context context) {
        return StringUtils2.getWidgetPreferences(context, widgetId, Context.MODE_PRIVATE, PREFIX);
    }

    /** A widget counts as configured once anything is stored for it, the default mark included. */
    public static boolean isConfigured(int widgetId, Context context) {
        return !prefs(widgetId, context).getAll().isEmpty();
    }

    /** Marks a new widget as showing the default placeholder, so later updates leave it alone. */
    public static void markDefault(int widgetId, Context context) {
        prefs(widgetId, context).edit().putBoolean("is_default", true).apply();
    }
}
