package app;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;

/**
 * Keeps the ids of the widget box's configured widgets: the comma list "savedWidgetId" in
 * "WidgetConfigPreferences", which EditActivity extends when a widget is saved. One instance
 * serves the process; UpdateService refreshes it on every tick before it sorts the widgets into
 * its panel lists.
 */
public final class WidgetController {
    private static WidgetController instance;

    private final Context context;
    public final ArrayList<Integer> widgetIds = new ArrayList<>();

    private WidgetController(Context context) {
        this.context = context;
    }

    public static synchronized WidgetController getInstance(Context context) {
        if (instance == null) {
            instance = new WidgetController(context.getApplicationContext());
        }
        return instance;
    }

    /** Reads the saved ids again; entries that are not numbers are left out. */
    public void refresh() {
        widgetIds.clear();
        String saved = context.getSharedPreferences("WidgetConfigPreferences", Context.MODE_PRIVATE).getString("savedWidgetId", "");
        if (TextUtils.isEmpty(saved)) {
            return;
        }
        for (String id : saved.split(",")) {
            try {
                widgetIds.add(Integer.parseInt(id.trim()));
            } catch (NumberFormatException ignored) {
            }
        }
    }
}
