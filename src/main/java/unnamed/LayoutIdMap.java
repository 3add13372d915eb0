/*
 * Holds one static entry, keyed by the tag string of the app list item layout. It is filled once
 * when the class loads.
 */
package unnamed;

import com.r.launcher.cool.R;

import java.util.HashMap;

public abstract class LayoutIdMap {
    public static final HashMap layoutIds;

    static {
        layoutIds = new HashMap(1);

        // 布局标签 -> 布局资源 id
        layoutIds.put("layout/lib_applist_item_layout_0", R.layout.lib_applist_item_layout);
    }
}
