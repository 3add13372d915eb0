/*
 * Static lookup from data binding layout tag strings to layout resource ids, filled once when the
 * class initializes.
 */
package unnamed;

import com.r.launcher.cool.R;

import java.util.HashMap;

/**
 * Maps data binding layout tags to layout ids.
 */
public abstract class LayoutIdMap3 {

    /**
     * The capacity of 3 matches the three tags added below, and each tag has the form
     * layout/<name>_0.
     */
    public static final HashMap layoutIds = new HashMap(3);

    static {
        CommonUtils.putPair(R.layout.libs_widget_themes_item_layout, layoutIds, "layout/libs_widget_themes_item_layout_0", R.layout.widget_sdk_clock_widget_layout, "layout/widget_sdk_clock_widget_layout_0");
        layoutIds.put("layout/widget_sdk_custom_text_clock_layout_0", R.layout.widget_sdk_custom_text_clock_layout);
    }

}
