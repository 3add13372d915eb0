package unnamed;

import java.util.ArrayList;

/**
 * What a page-load task works on: the page's widget items, their preview resources (may be
 * shorter than items) and, filled in order, the decoded preview bitmaps.
 */
public class PageLoadData {
    public final ArrayList items;
    public final ArrayList previewResIds;
    public final ArrayList bitmaps = new ArrayList();

    public PageLoadData(ArrayList items, ArrayList previewResIds) {
        this.items = items;
        this.previewResIds = previewResIds;
    }
}
