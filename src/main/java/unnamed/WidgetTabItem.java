package unnamed;

import com.welrovan.lib.theme.widget.model.WidgetEntry;

/**
 * One cell of the theme widget tab's grid: the widget entry it shows (GridSpanSizeLookup sizes the
 * cell from info's span).
 */
public final class WidgetTabItem {
    public final WidgetEntry info;

    public WidgetTabItem(WidgetEntry info) {
        this.info = info;
    }
}
