package unnamed;

/**
 * Tag of a widget preview in the edit-mode widget list: the launcher widget it adds, with the
 * spans it takes on the workspace (item type 5).
 */
public class ItemTag extends ComponentItem {
    public AppWidgetItem widgetItem;

    // --- WidgetSetupCallback builds the dragged widget's info from this ---
    /** The widget's provider info, where the list that made the tag knows it; null otherwise. */
    public com.r.launcher.LauncherAppWidgetProviderInfo cellInfo;
}
