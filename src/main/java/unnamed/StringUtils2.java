package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Shared helpers of the widget box.
 */
public final class StringUtils2 {
    private StringUtils2() {
    }

    /**
     * The preferences of one widget: the file named prefix plus the widget id, e.g.
     * "widget_data_42" (the name that the providers clear in onDeleted).
     */
    public static SharedPreferences getWidgetPreferences(Context context, int widgetId, int mode, String prefix) {
        return context.getSharedPreferences(prefix + widgetId, mode);
    }
}
