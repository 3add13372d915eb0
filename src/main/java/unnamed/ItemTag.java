package unnamed;

/**
 * Tag of a widget preview in the edit-mode widget list: the launcher widget it adds, with the
 * spans it takes on the workspace (item type 5).
 */
public class ItemTag extends ComponentItem {
    public AppWidgetItem widgetItem;
}
