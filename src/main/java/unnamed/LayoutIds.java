/*
 * Static map of layout entries, filled when the class loads by one CommonUtils.putPair call that
 * receives two layout ids with their "layout/..._0" names.
 */
package unnamed;

import com.r.launcher.cool.R;

import java.util.HashMap;

public abstract class LayoutIds {
    public static final HashMap layoutIds = new HashMap(2);

    static {
        CommonUtils.putPair(R.layout.live_color_gradient_picker_view_layout, layoutIds, "layout/live_color_gradient_picker_view_layout_0", R.layout.live_color_view_item, "layout/live_color_view_item_0");
    }
}
