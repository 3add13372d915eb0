package unnamed;

import android.content.Intent;

/** Keys and actions built from a prefix and a widget id. */
public final class PrefKeyUtils {

    /** prefix + id, e.g. "clicked_dates_12". */
    public static String buildKey(int id, String prefix) {
        return prefix + id;
    }

    /** prefix + index, e.g. "app_component_3". */
    public static String appendIndex(int index, String prefix) {
        return prefix + index;
    }

    /**
     * Gives the intent the action actionPrefix + widgetId (so each widget keeps its own
     * PendingIntent) and the id under extraKey.
     */
    public static void putUpdateAction(String actionPrefix, int widgetId, Intent intent, String extraKey, int extraValue) {
        intent.setAction(actionPrefix + widgetId);
        intent.putExtra(extraKey, extraValue);
    }
}
