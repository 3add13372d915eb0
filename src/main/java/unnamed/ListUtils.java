package unnamed;

import android.content.Intent;

import java.util.Collection;
import java.util.List;

/** List checks, and the per-widget fill-in action of the calendar grid. */
public final class ListUtils {

    public static boolean isEmpty(Collection c) {
        return c == null || c.isEmpty();
    }

    public static boolean isNotEmpty(Collection c) {
        return c != null && !c.isEmpty();
    }

    /** The element n places from the end (1 is the last); null when the list is shorter. */
    public static Object getFromEnd(int n, List list) {
        int i = list.size() - n;
        return i >= 0 && i < list.size() ? list.get(i) : null;
    }

    /** Same as PrefKeyUtils.putUpdateAction. */
    public static void setActionWithExtra(String actionPrefix, int widgetId, Intent intent, String extraKey, int extraValue) {
        PrefKeyUtils.putUpdateAction(actionPrefix, widgetId, intent, extraKey, extraValue);
    }
}
