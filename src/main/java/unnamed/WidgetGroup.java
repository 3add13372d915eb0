/*
 * Pairs a shortcut item with its child entries and an optional label. toString prints the item's
 * uri and the child count, for example uri:3.
 */
package unnamed;

import java.util.ArrayList;

public final class WidgetGroup {
    public final ShortcutItemInfo widgetInfo;

    public final ArrayList children;

    public String label;

    public WidgetGroup(ShortcutItemInfo info, ArrayList children) {
        this.widgetInfo = info;
        this.children = children;
    }

    @Override
    public final String toString() {
        return widgetInfo.uri + ":" + children.size();
    }
}
