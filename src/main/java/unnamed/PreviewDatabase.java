package unnamed;

import android.content.Context;

/**
 * The widget-preview cache database, widgetpreviews.db (table shortcut_and_widget_previews), opened
 * through its WidgetDatabaseHelper.
 */
public final class PreviewDatabase {
    public final WidgetDatabaseHelper helper;

    public PreviewDatabase(Context context) {
        helper = new WidgetDatabaseHelper(this, context);
    }
}
