package model;

import com.dalnorio.lib.base.bean.WidgetCfgBean;

import java.util.ArrayList;

/**
 * What the widget box stores for one placed widget (EditActivity.saveWidgetInfo): its name (the
 * widget_name extra, e.g. "Quote" or "X_Panel5"), its category (e.g. "Battery_3"), the preview, the
 * chosen config and, for roll-photo widgets, the photos and their state.
 */
public class WidgetInfo {
    public String name;
    public String category;
    public String preview;
    public WidgetCfgBean cfgBean;
    public long updateTime;
    public ArrayList rollPhotoData;
    public ArrayList rollPhotoState;

    public WidgetInfo() {
    }

    public WidgetInfo(String name, String category) {
        this.name = name;
        this.category = category;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return "WidgetInfo{" + name + ", " + category + "}";
    }
}
