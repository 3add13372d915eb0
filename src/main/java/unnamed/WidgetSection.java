package unnamed;

import com.r.launcher.EditModePagedView;

import java.util.ArrayList;

/**
 * A tab of the edit-mode widget list ("clock", "weather", "stacks", "other"): its widgets and the
 * preview image of each, shown widgetColumns x widgetRows a page.
 */
public class WidgetSection {
    public final EditModePagedView owner;
    public final String tag;
    public final ArrayList items;
    public final ArrayList previewResIds;

    public WidgetSection(EditModePagedView owner, String tag, ArrayList items, ArrayList previewResIds) {
        this.owner = owner;
        this.tag = tag;
        this.items = items;
        this.previewResIds = previewResIds;
    }

    /** Pages the section fills, rounded up (5 widgets at 2 x 2 a page take 2 pages). */
    public static int getPageCount(WidgetSection section) {
        int perPage = section.owner.widgetColumns * section.owner.widgetRows;
        return (int) Math.ceil((float) section.items.size() / (float) perPage);
    }
}
